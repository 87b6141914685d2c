/*
 * Drives the app through Robolectric from its main menu into the share, exit, My Creations, view
 * and delete screens, checking what each one shows and which screen it starts next. A save runs
 * the whole path through AppDriver.openEditor and the editor's done button, after which the shared
 * static Globals.savedPath names the written PNG, and the share intent and share screen are
 * checked against it. The creations tests instead write files straight into the saved folder
 * before the menu opens, then read the grid through its adapter. Grid cells are told apart by
 * their titles, since the tests do not assume the order in which files are listed.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.common.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    /**
     * Casts without a check, so a view still showing a drawable other than a BitmapDrawable throws
     * ClassCastException; the thumbnail test polls for a BitmapDrawable before calling this.
     */
    private static Bitmap shownIn(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Goes from app start through the echo screen into the editor, taps its done button, runs the
     * looper until the save has started the next screen, and returns that share screen;
     * Globals.savedPath then holds the path of the PNG just written.
     */
    private static Activity_Share saveFromEditor() throws Exception {
        Activity_Editor editor = AppDriver.openEditor();
        editor.findViewById(R.id.freeCropLinDone).performClick();
        AppDriver.awaitBackground(editor);
        return AppDriver.follow(editor, Activity_Share.class);
    }

    @Test
    public void shareSendsTheSavedPngAndBackLeadsToTheExitScreen() throws Exception {
        Activity_Share share = saveFromEditor();
        share.findViewById(R.id.shareButton).performClick();
        // The share button starts a chooser that wraps the real send intent in EXTRA_INTENT, so
        // the send intent's type and stream are read from inside it.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The stream must be a file Uri built from Globals.savedPath, which ties what is shared to
        // the file the save wrote.
        assertEquals(Uri.fromFile(new File(Globals.savedPath)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The first back opens the exit screen; its editAds2 button finishes only the exit screen,
        // so the share screen behind it is still running.
        share.onBackPressed();
        Activity_Exit exit = AppDriver.follow(share, Activity_Exit.class);
        WebView banner = (WebView) exit.findViewById(R.id.appWebAds);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("http://localhost/exit/photo_suit_exit.html", shadowOf(banner).getLastLoadedUrl());
        exit.findViewById(R.id.editAds2).performClick();
        assertTrue(exit.isFinishing());
        assertFalse(share.isFinishing());

        // A second back opens a new exit screen; editAds3 goes on to the main menu and finishes
        // the exit screen.
        share.onBackPressed();
        exit = AppDriver.follow(share, Activity_Exit.class);
        exit.findViewById(R.id.editAds3).performClick();
        AppDriver.follow(exit, Activity_Slash.class);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void offlineTheExitScreenHidesItsBanner() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network info leaves the app with no connection; the exit screen is
        // built alone, without going through the rest of the app.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity_Exit exit = Robolectric.setupActivity(Activity_Exit.class);
        assertEquals(View.GONE, exit.findViewById(R.id.appWebAds).getVisibility());
    }

    /**
     * Writes two PNGs, one with an upper-case extension, and a three-byte .jpg next to them; the
     * listing test expects both PNGs and not the .jpg, so a file counts by a case-insensitive .png
     * ending.
     */
    private static File[] makeCreations() throws Exception {
        File folder = AppDriver.savedFolder();
        File first = AppDriver.writePng(new File(folder, "first.png"), AppDriver.twoColourPhoto());
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(0xff00ff00);
        File second = AppDriver.writePng(new File(folder, "second.PNG"), green);
        Files.write(new File(folder, "photo.jpg").toPath(), new byte[]{1, 2, 3});
        return new File[]{first, second};
    }

    private static Activity_Creation openCreations() throws Exception {
        Activity_Slash menu = AppDriver.startApp();
        // The storage permission is granted on the running application before the creations button
        // is tapped.
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu.findViewById(R.id.slashCreation).performClick();
        return AppDriver.follow(menu, Activity_Creation.class);
    }

    private static String titleAt(GridView grid, int position) {
        // Builds a fresh cell from the adapter instead of reading an on-screen child, so any
        // position can be read whether or not it is laid out.
        View cell = grid.getAdapter().getView(position, null, grid);
        return ((TextView) cell.findViewById(R.id.gridview_txt)).getText().toString();
    }

    @Test
    public void myCreationsListsThePngsWithNamesAndThumbnails() throws Exception {
        makeCreations();
        Activity_Creation creations = openCreations();
        GridView grid = (GridView) creations.findViewById(R.id.creationGrid);
        // Two cells for the three files written: the .jpg is left out.
        assertEquals(2, grid.getAdapter().getCount());
        java.util.Set<String> names = new java.util.HashSet<String>();
        names.add(titleAt(grid, 0));
        names.add(titleAt(grid, 1));
        // Names are compared as a set, so the test holds whatever order the grid lists them in.
        assertEquals(new java.util.HashSet<String>(java.util.Arrays.asList("first.png", "second.PNG")), names);

        ImageView thumbnail = (ImageView) grid.getChildAt(0).findViewById(R.id.gridview_img);
        // The thumbnail loads in the background: up to 300 rounds of 10 ms sleep and a looper run,
        // stopping once a bitmap wider than 8 pixels shows.
        for (int i = 0; i < 300 && !(thumbnail.getDrawable() instanceof BitmapDrawable
                && shownIn(thumbnail).getWidth() > 8); i++) {
            Thread.sleep(10);
            AppDriver.idle();
        }
        assertTrue("the thumbnail is loaded", shownIn(thumbnail).getWidth() > 8);
    }

    private static Activity_Delete openFirst(Activity_Creation creations, File wanted) {
        GridView grid = (GridView) creations.findViewById(R.id.creationGrid);
        // Takes position 0 when the first cell's title matches the wanted file, otherwise 1, which
        // relies on the grid holding exactly two cells.
        int position = titleAt(grid, 0).equals(wanted.getName()) ? 0 : 1;
        grid.performItemClick(grid.getChildAt(position), position, 0);
        Activity_Delete view = AppDriver.follow(creations, Activity_Delete.class);
        // The view screen must show the picked file pixel for pixel, as sameAs compares size,
        // config and every pixel.
        assertTrue(shownIn((ImageView) view.findViewById(R.id.deleteImage))
                .sameAs(android.graphics.BitmapFactory.decodeFile(wanted.getPath())));
        return view;
    }

    private static void answerDelete(Activity_Delete view, int button) {
        view.findViewById(R.id.deleteButton).performClick();
        // The delete button opens a confirmation; the latest alert dialog is answered with the
        // given button and the looper runs so its action completes.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(button).performClick();
        AppDriver.idle();
    }

    @Test
    public void deleteAsksFirstThenRemovesTheCreation() throws Exception {
        File[] files = makeCreations();
        Activity_Creation creations = openCreations();
        Activity_Delete view = openFirst(creations, files[0]);

        // Answering no keeps both the file and the view screen.
        answerDelete(view, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(files[0].exists());
        assertFalse(view.isFinishing());

        // Answering yes removes the file, shows a toast and finishes the view screen.
        answerDelete(view, DialogInterface.BUTTON_POSITIVE);
        assertFalse(files[0].exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(view.isFinishing());

        // onResume is called by hand, as going back to the creations screen would; the grid then
        // lists only the file that is left.
        creations.onResume();
        GridView grid = (GridView) creations.findViewById(R.id.creationGrid);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("second.PNG", titleAt(grid, 0));
    }

    @Test
    public void shareFromTheViewScreenShowsThatCreationThenASaveShowsItsOwn() throws Exception {
        File[] files = makeCreations();
        Activity_Delete view = openFirst(openCreations(), files[1]);
        // Sharing from the view screen opens the share screen on that creation's own picture.
        view.findViewById(R.id.deleteShare).performClick();
        Activity_Share share = AppDriver.follow(view, Activity_Share.class);
        assertTrue(shownIn((ImageView) share.findViewById(R.id.shareImage))
                .sameAs(android.graphics.BitmapFactory.decodeFile(files[1].getPath())));

        // A later save through the editor opens a share screen showing the newly saved PNG, whose
        // path differs from the creation shared before, so the share screen follows whichever
        // image was handed to it last.
        Activity_Share afterSave = saveFromEditor();
        assertTrue(shownIn((ImageView) afterSave.findViewById(R.id.shareImage))
                .sameAs(android.graphics.BitmapFactory.decodeFile(Globals.savedPath)));
        assertFalse(Globals.savedPath.equals(files[1].getPath()));
    }
}
