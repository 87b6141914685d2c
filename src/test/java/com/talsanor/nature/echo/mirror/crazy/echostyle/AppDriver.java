package com.talsanor.nature.echo.mirror.crazy.echostyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Runs the app as a user would: from the manifest's launcher activity, following each screen that
 * the one showing opens.
 */
final class AppDriver {
    private AppDriver() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the background work that a screen started has answered. */
    static void awaitBackground(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** The screen that the given one opened, created and shown. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return next;
    }

    /** Starts the app from its launcher activity and runs it until the main menu is up. */
    static Activity_Slash startApp() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return follow(splash, Activity_Slash.class);
    }

    /** From the main menu, with the storage permission granted, picks the given photo. */
    static Activity_FreeCrop pickPhoto(Activity_Slash slash, Bitmap photo) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        slash.findViewById(R.id.slashPlay).performClick();
        Intent pick = shadowOf(slash).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = writePng(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"), photo);
        shadowOf(slash).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return follow(slash, Activity_FreeCrop.class);
    }

    /** A photo of two halves, red on the left and blue on the right, so a flip or a move shows. */
    static Bitmap twoColourPhoto() {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff0000ff);
        Paint red = new Paint();
        red.setColor(0xffff0000);
        new Canvas(photo).drawRect(0, 0, 100, 200, red);
        return photo;
    }

    /** Runs the app from its start through the free-crop screen to the echo screen. */
    static Activity_Mirror openEchoScreen() throws Exception {
        Activity_FreeCrop crop = pickPhoto(startApp(), twoColourPhoto());
        crop.findViewById(R.id.cropDone).performClick();
        idle();
        return follow(crop, Activity_Mirror.class);
    }

    /** Runs the app from its start to the editor, through the echo screen's Save. */
    static Activity_Editor openEditor() throws Exception {
        Activity_Mirror mirror = openEchoScreen();
        mirror.findViewById(R.id.ibEchoSave).performClick();
        awaitBackground(mirror);
        return follow(mirror, Activity_Editor.class);
    }

    static File savedFolder() {
        return new File(Environment.getExternalStorageDirectory(), "DCIM/"
                + RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/saved");
    }

    static File writePng(File file, Bitmap bitmap) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** What the view shows, drawn at its laid-out size. */
    static Bitmap draw(View view) {
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown;
    }

    /** A one-finger drag on the view, from one point to another, in its own coordinates. */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = 1000;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 4, fromY + (toY - fromY) * step / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    /** A touch of one finger or more, at the given x positions on one line. */
    static MotionEvent fingers(int action, float... xs) {
        int n = xs.length;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
