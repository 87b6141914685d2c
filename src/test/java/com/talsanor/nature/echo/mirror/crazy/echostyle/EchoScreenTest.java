/*
 * Opens the echo screen through the app's real path, with the photo whose left half is red and
 * right half blue, and checks its two panels, its twelve styles, the flip, pinch and drag gestures
 * and the save. All twelve style layouts are in the screen at once, and a chosen style is the only
 * VISIBLE one while the rest are INVISIBLE. Helpers read a style's visibility by id, the
 * background through the resource id its drawable was created from, and the bitmap that each copy
 * of the photo shows.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EchoScreenTest {
    /**
     * Ordered so that index i holds style i + 1.
     */
    private static final int[] STYLES = {R.id.relativeEchoView1, R.id.relativeEchoView2,
            R.id.relativeEchoView3, R.id.relativeEchoView4, R.id.relativeEchoView5,
            R.id.relativeEchoView6, R.id.relativeEchoView7, R.id.relativeEchoView8,
            R.id.relativeEchoView9, R.id.relativeEchoView10, R.id.relativeEchoView11,
            R.id.relativeEchoView12};

    /**
     * Checks all twelve layouts: the given 1-based style must be VISIBLE and each other one
     * INVISIBLE rather than GONE.
     */
    private static void assertOnlyStyleShows(Activity_Mirror mirror, int style) {
        for (int i = 0; i < STYLES.length; i++) {
            assertEquals("style " + (i + 1), i + 1 == style ? View.VISIBLE : View.INVISIBLE,
                    mirror.findViewById(STYLES[i]).getVisibility());
        }
    }

    private static int backgroundOf(Activity_Mirror mirror) {
        // The Robolectric shadow gives the resource id the drawable was loaded from, so
        // backgrounds are compared by resource and not by pixels.
        return shadowOf(((ImageView) mirror.findViewById(R.id.imgEcho1)).getDrawable()).getCreatedFromResId();
    }

    private static Bitmap copy(Activity_Mirror mirror, int id) {
        // The bitmap a single copy shows; the cast assumes the copy holds a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) mirror.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void stylePanelChoosesStyleFiveAlone() throws Exception {
        Activity_Mirror mirror = AppDriver.openEchoScreen();
        // A fresh echo screen starts on style 1 with the first background.
        assertOnlyStyleShows(mirror, 1);
        assertEquals(R.drawable.echo_bg_1, backgroundOf(mirror));

        // Background then Mirror switches panels: the style strip shows and the background strip
        // is hidden.
        mirror.findViewById(R.id.ibEchoBackground).performClick();
        mirror.findViewById(R.id.ibEchoMirror).performClick();
        assertEquals(View.VISIBLE, mirror.findViewById(R.id.hscEchoView).getVisibility());
        assertEquals(View.INVISIBLE, mirror.findViewById(R.id.hscCropImage).getVisibility());

        mirror.findViewById(R.id.ibEchoMirrorType5).performClick();
        assertOnlyStyleShows(mirror, 5);
        // Style 5 is laid out as nine copies of the photo.
        assertEquals(9, ((android.view.ViewGroup) mirror.findViewById(R.id.relativeEchoView5)).getChildCount());
        // assertSame checks the ninth copy holds the very Bitmap object in mirror.scaledBitmap,
        // not just equal pixels.
        assertSame(mirror.scaledBitmap, copy(mirror, R.id.imageViewEchoView5_9));
    }

    @Test
    public void backgroundPanelChangesOnlyTheBackground() throws Exception {
        Activity_Mirror mirror = AppDriver.openEchoScreen();
        mirror.findViewById(R.id.ibEchoBackground).performClick();
        assertEquals(View.VISIBLE, mirror.findViewById(R.id.hscCropImage).getVisibility());

        // Picking background 7 swaps only the background resource; style 1 stays the only style
        // shown.
        mirror.findViewById(R.id.ibEchoBackground7).performClick();
        assertEquals(R.drawable.echo_bg_7, backgroundOf(mirror));
        assertOnlyStyleShows(mirror, 1);
    }

    @Test
    public void flipMirrorsEveryCopy() throws Exception {
        Activity_Mirror mirror = AppDriver.openEchoScreen();
        Bitmap before = copy(mirror, R.id.imageViewEchoView1_1);
        // Samples the middle row at a quarter and three quarters of the width, one point in each
        // colour half, so the two must differ.
        int y = before.getHeight() / 2;
        int left = before.getPixel(before.getWidth() / 4, y);
        int right = before.getPixel(before.getWidth() * 3 / 4, y);
        assertNotEquals(left, right);

        // After the flip, copies from styles 1, 5 and 12 all show the halves swapped.
        mirror.findViewById(R.id.ibEchoFlip).performClick();
        for (int id : new int[]{R.id.imageViewEchoView1_1, R.id.imageViewEchoView5_9, R.id.imageViewEchoView12_9}) {
            Bitmap after = copy(mirror, id);
            assertEquals(right, after.getPixel(after.getWidth() / 4, y));
            assertEquals(left, after.getPixel(after.getWidth() * 3 / 4, y));
        }
        // The mirrored half of style 9 turns back the other way.
        assertEquals(left, copy(mirror, R.id.imageViewEchoView9_4).getPixel(before.getWidth() / 4, y));
    }

    @Test
    public void aPinchZoomsTheEchoAndADragThenMovesIt() throws Exception {
        Activity_Mirror mirror = AppDriver.openEchoScreen();
        // relativeEcho2 is the view the pinch scales and the drag moves.
        View echo = mirror.findViewById(R.id.relativeEcho2);
        // Pinch: the fingers start 200 px apart at 60 and 260, each step pulls them 4 px further
        // apart, ending at 20 and 300, 280 px apart, a 1.4 ratio; the test only needs the scale
        // above 1.05 and the translation still 0.
        mirror.onTouchEvent(AppDriver.fingers(MotionEvent.ACTION_DOWN, 60));
        mirror.onTouchEvent(AppDriver.fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 260));
        for (int step = 1; step <= 10; step++) {
            mirror.onTouchEvent(AppDriver.fingers(MotionEvent.ACTION_MOVE, 60 - 4 * step, 260 + 4 * step));
        }
        mirror.onTouchEvent(AppDriver.fingers(MotionEvent.ACTION_POINTER_UP, 20, 300));
        mirror.onTouchEvent(AppDriver.fingers(MotionEvent.ACTION_UP, 300));
        assertTrue(echo.getScaleX() > 1.05f);
        assertEquals(0f, echo.getTranslationX(), 0f);

        // One finger moving from 100 to 140 then shifts the echo by exactly 40 px.
        mirror.onTouchEvent(AppDriver.fingers(MotionEvent.ACTION_DOWN, 100));
        mirror.onTouchEvent(AppDriver.fingers(MotionEvent.ACTION_MOVE, 140));
        mirror.onTouchEvent(AppDriver.fingers(MotionEvent.ACTION_UP, 140));
        assertEquals(40f, echo.getTranslationX(), 0f);

        // A second pinch locks panning, so once it has begun its fingers' moves leave the echo be.
        mirror.onTouchEvent(AppDriver.fingers(MotionEvent.ACTION_DOWN, 100));
        // The second finger spreads from 300 to 400 over ten steps; the later move of both fingers
        // must leave the translation where the pinch left it.
        mirror.onTouchEvent(AppDriver.fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300));
        for (int step = 1; step <= 10; step++) {
            mirror.onTouchEvent(AppDriver.fingers(MotionEvent.ACTION_MOVE, 100, 300 + 10 * step));
        }
        float pinched = echo.getTranslationX();
        mirror.onTouchEvent(AppDriver.fingers(MotionEvent.ACTION_MOVE, 160, 460));
        assertEquals(pinched, echo.getTranslationX(), 0f);
    }

    @Test
    public void saveOpensTheEditorWithTheCapturedEcho() throws Exception {
        Activity_Mirror mirror = AppDriver.openEchoScreen();
        Activity_Editor editor;
        // Save captures the echo in the background and opens the editor, so the looper is run
        // until that screen is started.
        mirror.findViewById(R.id.ibEchoSave).performClick();
        AppDriver.awaitBackground(mirror);
        editor = AppDriver.follow(mirror, Activity_Editor.class);
        Bitmap photo = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imgSuitMain)).getDrawable()).getBitmap();
        View echo = mirror.findViewById(R.id.relativeEcho1);
        // The editor's photo is the capture of relativeEcho1: same width, a fixed colour at pixel
        // (1, 1), and identical to a fresh drawing of that view.
        assertEquals(echo.getWidth(), photo.getWidth());
        assertEquals(0xffffcdd2, photo.getPixel(1, 1));
        assertTrue(photo.sameAs(AppDriver.draw(echo)));
    }
}
