/*
 * Exercises the editor reached through the app's real path: stickers, the photo's touch handling,
 * overlays, the text dialog and saving. The sticker tests rely on each corner control and the
 * sticker body showing in its own colour, listed in the constants; find averages where a colour
 * shows in a drawing to get a point, and touch drags from that point through the main frame as a
 * finger would. Editor fields such as stickers, mainFrame, seekbar and the text dialog's buttons
 * and grids are read straight off the activity to check its state after each step.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.lib.common.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * DELETE, FLIP, TO_FRONT and ROTATE_SCALE show only while a sticker is in edit mode; STICKER
     * is the body, which shows either way.
     */
    private static final int DELETE = 0xffe53935, FLIP = 0xff1e88e5, TO_FRONT = 0xff43a047,
            ROTATE_SCALE = 0xfffb8c00, STICKER = 0xffffb300;

    /** Where the colour shows in the view's drawing, as {x, y, pixel count}; null where it doesn't. */
    private static float[] find(View view, int colour) {
        // Scans every pixel and sums the coordinates of the matches; for matches only at (10, 20)
        // and (12, 20) it returns {11, 20, 2}, and the count also serves as a measure of size.
        Bitmap drawn = AppDriver.draw(view);
        float x = 0, y = 0, n = 0;
        for (int j = 0; j < drawn.getHeight(); j++) {
            for (int i = 0; i < drawn.getWidth(); i++) {
                if (drawn.getPixel(i, j) == colour) {
                    x += i;
                    y += j;
                    n++;
                }
            }
        }
        return n == 0 ? null : new float[]{x / n, y / n, n};
    }

    private static void touch(View frame, float[] from, float dx, float dy) {
        // A zero offset makes the drag a tap at the given point.
        AppDriver.drag(frame, from[0], from[1], from[0] + dx, from[1] + dy);
    }

    /** Opens the sticker grid and taps its cell, as the user does. */
    private static StickerView addSticker(Activity_Editor editor, int cell) {
        // The sticker button opens a grid dialog; tapping a cell's sticker image must close the
        // dialog, and the looper then runs so the sticker is added.
        editor.findViewById(R.id.sticker).performClick();
        Dialog grid = ShadowDialog.getLatestDialog();
        GridView cells = (GridView) grid.findViewById(R.id.gridViewSticker);
        View item = cells.getAdapter().getView(cell, null, cells);
        item.findViewById(Globals.stickers[cell]).performClick();
        assertFalse(grid.isShowing());
        AppDriver.idle();
        // The newest sticker is the last one in editor.stickers.
        return editor.stickers.get(editor.stickers.size() - 1);
    }

    @Test
    public void stickersAreAddedMovedFlippedRaisedTurnedAndDeleted() throws Exception {
        Activity_Editor editor = AppDriver.openEditor();
        View frame = editor.mainFrame;
        StickerView first = addSticker(editor, 0);
        assertSame(frame, first.getParent());
        // A new sticker starts in edit mode, which the delete control's colour showing proves.
        assertNotNull("in edit mode", find(first, DELETE));

        float[] body = find(first, STICKER);
        touch(frame, body, -30, 0);
        // Dragging the body 30 px left moves the body's centre by 30 px, within 1 px.
        assertEquals(body[0] - 30, find(first, STICKER)[0], 1f);

        float[] toFront = find(first, TO_FRONT);
        touch(frame, find(first, FLIP), 0, 0);
        // The flip moves the to-front control more than 50 px to the right, so the left and right
        // corners have swapped.
        assertTrue("the flip swaps the left and right corners", find(first, TO_FRONT)[0] > toFront[0] + 50);

        float[] size = find(first, STICKER);
        float[] corner = find(first, ROTATE_SCALE);
        // Dragging the rotate-and-scale corner by (40, 60) must grow the body's pixel count by
        // more than a fifth.
        touch(frame, corner, 40, 60);
        assertTrue("bigger", find(first, STICKER)[2] > size[2] * 1.2f);

        // The first sticker's control positions are kept before the second is added, since adding
        // it takes the first out of edit mode and its controls stop showing.
        float[] firstToFront = find(first, TO_FRONT);
        float[] firstDelete = find(first, DELETE);
        StickerView second = addSticker(editor, 1);
        assertNotNull(find(second, DELETE));
        assertNull("one sticker in edit mode", find(first, DELETE));
        // The first sticker's (0,0) corner brings it to the front.
        touch(frame, firstToFront, 0, 0);
        // Raising puts the sticker last both in editor.stickers and among the frame's children,
        // the last child being drawn on top.
        assertSame(first, editor.stickers.get(1));
        assertSame(first, editor.mainFrame.getChildAt(editor.mainFrame.getChildCount() - 1));

        // A tap on the kept delete position removes the sticker from the list and detaches it from
        // the frame.
        touch(frame, firstDelete, 0, 0);
        assertFalse(editor.stickers.contains(first));
        assertNull(first.getParent());
    }

    @Test
    public void aTapOnThePhotoEndsEditMode() throws Exception {
        Activity_Editor editor = AppDriver.openEditor();
        StickerView sticker = addSticker(editor, 0);
        // A tap on the photo takes the sticker out of edit mode but keeps it on screen.
        editor.findViewById(R.id.imgSuitMain).performClick();
        assertNull(find(sticker, DELETE));
        assertNotNull(find(sticker, STICKER));
    }

    @Test
    public void whenThePhotoComesBackOneFingerDragsItAndTwoScaleIt() throws Exception {
        Activity_Editor editor = AppDriver.openEditor();
        // Delivers an OK result for request code 1008 with no data; after it the photo answers
        // touches.
        editor.onActivityResult(1008, android.app.Activity.RESULT_OK, null);
        View photo = editor.findViewById(R.id.imgSuitMain);
        photo.dispatchTouchEvent(AppDriver.fingers(MotionEvent.ACTION_DOWN, 100));
        // One finger moving from 100 to 130 translates the photo by 30.
        photo.dispatchTouchEvent(AppDriver.fingers(MotionEvent.ACTION_MOVE, 130));
        assertEquals(30f, photo.getTranslationX(), 0.01f);
        // Two fingers 100 px apart (100 and 200) move to 50 and 250, 200 px apart, giving a scale
        // of 2, while the translation stays at 30.
        photo.dispatchTouchEvent(AppDriver.fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200));
        photo.dispatchTouchEvent(AppDriver.fingers(MotionEvent.ACTION_MOVE, 50, 250));
        assertEquals(2f, photo.getScaleX(), 0.01f);
        assertEquals(30f, photo.getTranslationX(), 0.01f);
    }

    @Test
    public void anOverlayShowsOverThePhotoAndTheSeekBarSetsItsOpacity() throws Exception {
        Activity_Editor editor = AppDriver.openEditor();
        editor.findViewById(R.id.overlay123).performClick();
        Dialog grid = ShadowDialog.getLatestDialog();
        GridView cells = (GridView) grid.findViewById(R.id.gridViewSticker);
        // The overlay grid is picked through an item click, which must close the dialog and load
        // that cell's image from Globals.overlayImages.
        cells.performItemClick(cells.getAdapter().getView(1, null, cells), 1, 0);
        assertFalse(grid.isShowing());
        ImageView overlay = (ImageView) editor.findViewById(R.id.imgSuitOverLay);
        assertEquals(Globals.overlayImages[1], shadowOf(overlay.getDrawable()).getCreatedFromResId());

        // A seek bar progress of 325 must give the overlay an alpha of 0.5.
        editor.seekbar.setProgress(325);
        assertEquals(0.5f, overlay.getAlpha(), 0.001f);
    }

    private static boolean marked(View button) {
        // A tab counts as marked only with a plain black ColorDrawable background; any other
        // drawable or colour counts as unmarked.
        return button.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) button.getBackground()).getColor() == 0xff000000;
    }

    private static void tapCell(GridView grid, int position) {
        ListAdapter adapter = grid.getAdapter();
        View cell = adapter.getView(position, null, grid);
        // Taps the cell's inner image when it has one, otherwise the whole cell, so both kinds of
        // colour cell can be tapped.
        View tappable = cell.findViewById(R.id.item_sticker_img) != null
                ? cell.findViewById(R.id.item_sticker_img) : cell;
        tappable.performClick();
    }

    private static int backgroundColour(View view) {
        // Assumes a ColorDrawable background; the returned colour includes its alpha byte.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static void pickerOk() {
        // Confirms the latest alert dialog, the colour picker, and runs the looper so the colour
        // is applied.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    @Test
    public void theTextDialogStylesTheText() throws Exception {
        Activity_Editor editor = AppDriver.openEditor();
        editor.findViewById(R.id.text).performClick();
        AppDriver.idle();

        // Each tab marks itself and unmarks the others, and shows only its own grid.
        editor.fontButton.performClick();
        assertTrue(marked(editor.fontButton));
        assertFalse(marked(editor.keyboardButton));
        assertEquals(View.VISIBLE, editor.fontListGrid.getVisibility());
        Typeface before = editor.textEdit.getTypeface();
        editor.fontListGrid.getAdapter().getView(2, null, editor.fontListGrid).performClick();
        assertNotEquals(before, editor.textEdit.getTypeface());

        editor.colorButton.performClick();
        assertTrue(marked(editor.colorButton));
        assertFalse(marked(editor.fontButton));
        assertEquals(View.VISIBLE, editor.colorGrid.getVisibility());
        assertEquals(View.GONE, editor.fontListGrid.getVisibility());
        // Cell 7 of the text colour grid sets a fixed colour at once, while cell 0 opens the
        // picker, whose OK sets red.
        tapCell(editor.colorGrid, 7);
        assertEquals(0xff43a047, editor.textEdit.getCurrentTextColor());
        tapCell(editor.colorGrid, 0);
        pickerOk();
        assertEquals(0xffff0000, editor.textEdit.getCurrentTextColor());

        editor.colorBgButton.performClick();
        assertTrue(marked(editor.colorBgButton));
        assertEquals(View.VISIBLE, editor.backgroundColorGrid.getVisibility());
        assertEquals(View.VISIBLE, editor.textDialogLayout.getVisibility());
        tapCell(editor.backgroundColorGrid, 8);
        assertEquals(0xff1e88e5, backgroundColour(editor.textEdit));
        android.widget.SeekBar opacity = (android.widget.SeekBar) editor.textDialog.findViewById(R.id.textdialog_seekbar1);
        // Opacity progress 128 becomes the alpha byte 0x80 while the red, green and blue stay
        // those of cell 8.
        opacity.setProgress(128);
        assertEquals(0x801e88e5, backgroundColour(editor.textEdit));
        tapCell(editor.backgroundColorGrid, 1);
        pickerOk();
        assertEquals(0xffff0000, backgroundColour(editor.textEdit));
        // Cell 0 of the background grid clears the background to 0, fully transparent.
        tapCell(editor.backgroundColorGrid, 0);
        assertEquals(0, backgroundColour(editor.textEdit));

        // Each tap on the align button steps to the next horizontal gravity, in this order; the
        // mask drops the vertical bits.
        int[] steps = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL};
        for (int gravity : steps) {
            editor.alignButton.performClick();
            assertTrue(marked(editor.alignButton));
            assertEquals(gravity, editor.textEdit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }

        editor.keyboardButton.performClick();
        assertTrue(marked(editor.keyboardButton));
        assertFalse(marked(editor.alignButton));
    }

    @Test
    public void doneAddsTheTextAsAStickerButNotWhenEmpty() throws Exception {
        Activity_Editor editor = AppDriver.openEditor();
        editor.findViewById(R.id.text).performClick();
        AppDriver.idle();
        // Done on empty text only shows a toast: no sticker is added and the dialog stays open.
        editor.doneButton.performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.stickers.isEmpty());
        assertTrue(editor.textDialog.isShowing());

        editor.textEdit.setText("Hello");
        AppDriver.idle();
        // With text, Done closes the dialog and adds one sticker to the main frame.
        editor.doneButton.performClick();
        AppDriver.idle();
        assertFalse(editor.textDialog.isShowing());
        assertEquals(1, editor.stickers.size());
        StickerView first = editor.stickers.get(0);
        assertSame(editor.mainFrame, first.getParent());

        // A second text, moved off the first one's (0,0) corner, which then raises the first.
        float[] firstToFront = find(first, TO_FRONT);
        editor.findViewById(R.id.text).performClick();
        AppDriver.idle();
        editor.textEdit.setText("Hi");
        AppDriver.idle();
        editor.doneButton.performClick();
        AppDriver.idle();
        // The second sticker's centre is the midpoint of its (0, 0) and (w, h) controls; dragging
        // it by (60, 60) moves it off the first sticker's to-front corner.
        float[] origin = find(editor.stickers.get(1), TO_FRONT), corner = find(editor.stickers.get(1), ROTATE_SCALE);
        touch(editor.mainFrame, new float[]{(origin[0] + corner[0]) / 2, (origin[1] + corner[1]) / 2}, 60, 60);
        // Corners are hit-tested where they were last drawn, as a device draws after each move.
        AppDriver.draw(editor.mainFrame);
        touch(editor.mainFrame, firstToFront, 0, 0);
        // Tapping the first sticker's to-front position moves it to index 1, the top of the two.
        assertSame(first, editor.stickers.get(1));
    }

    /** Pixels of the colour in the view's drawing, on a canvas three times its size so that what lies past its edges counts. */
    private static int pixelsOf(View view, int colour) {
        // The canvas is three times the view's size and shifted by (w, h), so the view sits in the
        // middle and anything drawn up to a full width or height past its edges is still counted;
        // for a 100 by 50 view that is a 300 by 150 bitmap of 45000 pixels.
        int w = view.getWidth(), h = view.getHeight();
        Bitmap drawn = Bitmap.createBitmap(3 * w, 3 * h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        canvas.translate(w, h);
        view.draw(canvas);
        int[] pixels = new int[9 * w * h];
        drawn.getPixels(pixels, 0, 3 * w, 0, 0, 3 * w, 3 * h);
        int n = 0;
        for (int pixel : pixels) {
            n += pixel == colour ? 1 : 0;
        }
        return n;
    }

    private static MotionEvent at(int action, double x, double y) {
        // A single-pointer event at the given point, with both times 0.
        return MotionEvent.obtain(0, 0, action, (float) x, (float) y, 0);
    }

    @Test
    public void aStickerTurnedAQuarterStillStopsGrowingAtItsLimit() throws Exception {
        Activity_Editor editor = AppDriver.openEditor();
        View frame = editor.mainFrame;
        StickerView sticker = addSticker(editor, 0);
        // The (w,h) corner goes a quarter round the sticker's centre.
        float[] origin = find(sticker, TO_FRONT), corner = find(sticker, ROTATE_SCALE);
        // The sticker's centre is the midpoint of its (0, 0) and (w, h) controls; r and start are
        // the radius and angle of the (w, h) control about that centre.
        double cx = (origin[0] + corner[0]) / 2, cy = (origin[1] + corner[1]) / 2;
        double r = Math.hypot(corner[0] - cx, corner[1] - cy), start = Math.atan2(corner[1] - cy, corner[0] - cx);
        frame.dispatchTouchEvent(at(MotionEvent.ACTION_DOWN, corner[0], corner[1]));
        for (int step = 1; step <= 9; step++) {
            // Nine steps of a ninth of a quarter turn, 10 degrees each, carry the finger 90
            // degrees round the centre.
            double angle = start + Math.PI / 2 * step / 9;
            frame.dispatchTouchEvent(at(MotionEvent.ACTION_MOVE, cx + r * Math.cos(angle), cy + r * Math.sin(angle)));
        }
        frame.dispatchTouchEvent(at(MotionEvent.ACTION_UP, cx - r, cy));
        AppDriver.idle();
        float[] turned = find(sticker, TO_FRONT);
        // After the quarter turn the to-front control sits at the old (w, h) control's x and the
        // old to-front's y, within 2 px.
        assertEquals(corner[0], turned[0], 2);
        assertEquals(origin[1], turned[1], 2);

        float x = (float) cx;
        int before = pixelsOf(sticker, STICKER);
        frame.dispatchTouchEvent(AppDriver.fingers(MotionEvent.ACTION_DOWN, x));
        // Pinch: the fingers start 40 px apart, and each of twenty steps adds 10 px, ending 240 px
        // apart, six times the start, far past the limit; the sticker is drawn after each move as
        // a device would.
        frame.dispatchTouchEvent(AppDriver.fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, x + 40));
        for (int step = 1; step <= 20; step++) {
            frame.dispatchTouchEvent(AppDriver.fingers(MotionEvent.ACTION_MOVE, x, x + 40 + 10 * step));
            AppDriver.draw(sticker);
        }
        frame.dispatchTouchEvent(AppDriver.fingers(MotionEvent.ACTION_UP, x));
        // The longer side grows at most to the screen's height / 1.2.
        int limit = (int) (frame.getResources().getDisplayMetrics().heightPixels / 1.2);
        int after = pixelsOf(sticker, STICKER);
        assertTrue(after > before);
        assertTrue(after + " pixels", after <= limit * limit);
    }

    @Test
    public void aFileThatCannotBeOpenedIsNotReportedSaved() throws Exception {
        Activity_Editor editor = AppDriver.openEditor();
        Globals.fileName = "taken";
        // A directory already sits at taken.png in the saved folder, so with Globals.fileName set
        // to "taken" the file cannot be written and saveBitmap must return false.
        assertTrue(new File(AppDriver.savedFolder(), "taken.png").mkdirs());
        assertFalse(editor.saveBitmap("", 100, AppDriver.twoColourPhoto()));
    }

    @Test
    public void saveWritesThePngAndOpensTheShareScreenShowingIt() throws Exception {
        Activity_Editor editor = AppDriver.openEditor();
        // Adds sticker 3 before saving, whose colour is then looked for in the saved file.
        addSticker(editor, 3);
        editor.findViewById(R.id.freeCropLinDone).performClick();
        AppDriver.awaitBackground(editor);
        assertEquals("Saving photo in your Creations", ShadowToast.getTextOfLatestToast());
        Activity_Share share = AppDriver.follow(editor, Activity_Share.class);

        // The save writes exactly one file into the saved folder, and Globals.savedPath holds its
        // absolute path.
        File[] saved = AppDriver.savedFolder().listFiles();
        assertEquals(1, saved.length);
        assertEquals(saved[0].getAbsolutePath(), Globals.savedPath);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        // The sticker's colour must show on the editor; the loops below then stop at the first
        // pixel of that colour in the saved PNG.
        assertNotNull(find(editor.stickers.get(0), 0xff5e35b1));
        boolean stickerSaved = false;
        for (int x = 0; x < png.getWidth() && !stickerSaved; x++) {
            for (int y = 0; y < png.getHeight() && !stickerSaved; y++) {
                stickerSaved = png.getPixel(x, y) == 0xff5e35b1;
            }
        }
        assertTrue("the sticker is in the saved photo", stickerSaved);
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.shareImage)).getDrawable()).getBitmap();
        // The share screen shows exactly the saved PNG, pixel for pixel.
        assertTrue(shown.sameAs(png));
    }
}
