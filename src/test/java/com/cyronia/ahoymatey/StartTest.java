/*
 * Starts the game, waits twice with a tap in between, then checks the opening balance and bet,
 * saves the screen as a PNG and tests its pixels, with countDark counting dark pixels in a box.
 */
package com.cyronia.ahoymatey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 1: the game starts, shows the logo and the splash, and a tap opens the reels screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitmapSurfaceShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startsThroughLogoAndSplashToTheReels() throws Exception {
        long started = System.currentTimeMillis();
        Game game = Game.start();
        assertEquals(0, game.state());

        game.waitFor(1);
        // At least 5000 ms must pass between the start time and the return of waitFor(1).
        assertTrue("the logo shows for five seconds", System.currentTimeMillis() - started >= 5000);
        game.tap(400, 240);
        game.waitFor(3);

        // A delta of 0 requires the balance to be exactly 10000.
        assertEquals(10000.0, game.thread.mBalance, 0);
        assertEquals(1, (int) game.get("mTotalBetAmount"));
        Bitmap screen = game.screen();
        try (FileOutputStream out = new FileOutputStream(new File("target", "ahoy-matey.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the reels show through the window of the background
        int[] top = (int[]) game.get("REEL_RECT_LEFT");
        // A pixel five in from the reel rectangle's left edge must differ from one near the
        // screen's left border.
        assertTrue(screen.getPixel(top[0] + 5, 240) != screen.getPixel(2, 240));
        // the top bar carries the balance text
        assertTrue(countDark(screen, game.get("mBalance_x"), 30, 90, 20) > 0);
        game.stop();
    }

    /**
     * Counts pixels in the box from (x0, y0) whose red, green and blue sum below 200; (60,60,60)
     * sums to 180 and counts, (70,70,70) gives 210 and does not.
     */
    private static int countDark(Bitmap screen, int x0, int y0, int width, int height) {
        int dark = 0;
        for (int x = x0; x < x0 + width; x++) {
            for (int y = y0; y < y0 + height; y++) {
                int c = screen.getPixel(x, y);
                if (Color.red(c) + Color.green(c) + Color.blue(c) < 200) {
                    dark++;
                }
            }
        }
        return dark;
    }
}
