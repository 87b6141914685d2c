package com.talsanor.nature.echo.mirror.crazy.echostyle;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The app's start, as the README's start command runs it: from the launcher activity to the main
 * menu, whose screen is written to a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsAtTheMainMenu() throws Exception {
        Activity_Slash menu = AppDriver.startApp();
        System.out.println("Showing: " + menu.getClass().getSimpleName());
        View screen = menu.getWindow().getDecorView();
        Bitmap shown = AppDriver.draw(screen);
        File png = AppDriver.writePng(new File("target/screen-main-menu.png").getAbsoluteFile(), shown);
        System.out.println("Screen: " + png);
        assertTrue(menu.findViewById(R.id.slashPlay).isShown());
    }
}
