/*
 * Drives the main menu's buttons and back key under Robolectric. Play leads to a permission
 * request and then a photo pick that opens Activity_FreeCrop. A cancelled or unreadable pick
 * leaves the menu in place, and My Creations opens Activity_Creation. Rate opens a dialog whose
 * store link falls back to a toast when no activity can take it, and back opens a yes/no exit
 * question.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.lib.common.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void playAsksForStorageThenPicksAPhotoToFrame() throws Exception {
        Activity_Slash menu = AppDriver.startApp();
        menu.findViewById(R.id.slashPlay).performClick();
        // Index 1 is checked, so the last permission request holds at least two permissions, with
        // storage second.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(menu).getLastRequestedPermission().requestedPermissions[1]);
        // Robolectric records a permission request as a started activity with this action; the
        // next call finds no further start, so the picker is not launched before storage is
        // granted.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(menu).getNextStartedActivity().getAction());
        assertNull(shadowOf(menu).getNextStartedActivity());

        Bitmap photo = AppDriver.twoColourPhoto();
        Activity_FreeCrop crop = AppDriver.pickPhoto(menu, photo);
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable)
                ((ImageView) crop.findViewById(R.id.cropImage)).getDrawable()).getBitmap();
        // The crop screen's image view holds a bitmap equal to the picked photo.
        assertTrue(shown.sameAs(photo));
    }

    @Test
    public void aCancelledOrUnreadablePickStaysOnTheMenu() throws Exception {
        Activity_Slash menu = AppDriver.startApp();
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu.findViewById(R.id.slashPlay).performClick();
        Intent pick = shadowOf(menu).getNextStartedActivity();
        shadowOf(menu).receiveResult(pick, Activity.RESULT_CANCELED, null);
        File notAnImage = new File(menu.getCacheDir(), "notes.png");
        java.nio.file.Files.write(notAnImage.toPath(), "not an image".getBytes());
        // The file has an image name but text bytes, so it cannot be decoded as a photo.
        shadowOf(menu).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAnImage)));
        // Neither the cancelled nor the unreadable result starts a screen, and the menu keeps
        // running.
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void myCreationsOpensTheCreations() throws Exception {
        Activity_Slash menu = AppDriver.startApp();
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu.findViewById(R.id.slashCreation).performClick();
        AppDriver.follow(menu, Activity_Creation.class);
    }

    @Test
    public void rateSendsTheStoreIntentOrToastsAndLaterCloses() throws Exception {
        Activity_Slash menu = AppDriver.startApp();
        menu.findViewById(R.id.slashRate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.rateNow).performClick();
        Intent market = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + menu.getPackageName(), market.getDataString());

        // With activity checking on, Robolectric fails a start that no installed activity
        // resolves, so the same click now reaches the toast fallback.
        shadowOf(menu.getApplication()).checkActivities(true);
        rate.findViewById(R.id.rateNow).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        rate.findViewById(R.id.rateLater).performClick();
        assertFalse(rate.isShowing());
    }

    @Test
    public void backAsksToExitNoStaysYesFinishes() throws Exception {
        Activity_Slash menu = AppDriver.startApp();
        // Each back press shows a new question; idling lets the dialog's click handling run before
        // the checks.
        menu.onBackPressed();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertFalse(question.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(menu.isFinishing());
    }
}
