/*
 * Checks that dragging the crop frame's pan-and-zoom view moves the photo under the frame, and
 * that pressing Done opens Activity_Mirror with a source bitmap equal to the frame as drawn after
 * the drag.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreeCropTest {
    @Test
    public void aDragMovesThePhotoAndDoneHandsOnTheFrameAsShown() throws Exception {
        Activity_FreeCrop crop = AppDriver.pickPhoto(AppDriver.startApp(), AppDriver.twoColourPhoto());
        View frame = crop.findViewById(R.id.cropView);
        int middle = frame.getHeight() / 2;
        // The photo fills the frame's width: red on its left half, blue on its right.
        assertEquals(0xff0000ff, AppDriver.draw(frame).getPixel(frame.getWidth() / 2 + 20, middle));

        // A 60-pixel drag to the right moves the red/blue boundary from the middle to middle+60,
        // so the pixel at middle+20 turns from blue to red.
        AppDriver.drag(crop.findViewById(R.id.cropPanZoom), 100, middle, 160, middle);
        Bitmap shown = AppDriver.draw(frame);
        assertEquals(0xffff0000, shown.getPixel(frame.getWidth() / 2 + 20, middle));

        crop.findViewById(R.id.cropDone).performClick();
        AppDriver.idle();
        Activity_Mirror mirror = AppDriver.follow(crop, Activity_Mirror.class);
        // Compared with the frame's pixels after the drag, not with the picked photo.
        assertTrue(mirror.sourceBitmap.sameAs(shown));
    }
}
