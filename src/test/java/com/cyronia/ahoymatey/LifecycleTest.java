/*
 * Drives focus changes and the activity's pause, stop and destroy on a live game. It checks the
 * run mode, whether the reels move and which bitmaps are left.
 */
package com.cyronia.ahoymatey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 8: focus pauses and resumes the game; leaving pauses, ends the thread, frees the bitmaps. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitmapSurfaceShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LifecycleTest {

    @Test
    public void focusLossHoldsTheSpinningReelsAndFocusBackResumesThem() {
        Game game = Game.atReels();
        game.tap(ReelsTest.SPIN, ReelsTest.BUTTONS_Y);
        game.waitFor(5);

        // Losing focus sets mode 0. Over the next 300 ms the last reel's head stays put and the
        // game stays in state 5.
        game.view.dispatchWindowFocusChanged(false);
        assertEquals(0, (int) game.get("mMode"));
        int[] held = ((int[]) game.get("mReelHeadPos")).clone();
        game.pause(300);
        assertEquals(5, game.state());
        assertEquals(held[4], ((int[]) game.get("mReelHeadPos"))[4]);

        // Getting focus back sets mode 1 and the same reel moves again. The spin is allowed to
        // finish at state 3 before teardown.
        game.view.dispatchWindowFocusChanged(true);
        assertEquals(1, (int) game.get("mMode"));
        game.pause(300);
        assertNotEquals(held[4], ((int[]) game.get("mReelHeadPos"))[4]);
        game.waitFor(3);
        game.stop();
    }

    @Test
    public void leavingPausesAndFinishesEndsTheThreadAndFreesTheBitmaps() {
        Game game = Game.atReels();
        // Pausing alone already sets mode 0 and marks the activity as finishing.
        game.controller.pause();
        assertEquals(0, (int) game.get("mMode"));
        assertTrue(game.activity.isFinishing());

        // The game thread has ended by the time the surface's destroy returns.
        game.surface.destroy();
        assertFalse(game.thread.isAlive());

        // Stop and destroy release the bitmaps and set these fields to null.
        game.controller.stop().destroy();
        assertNull(game.get("mSlotBackgroundImage"));
        assertNull(game.get("mReelStrip"));
        // with the gamble screen unloaded, teardown goes on to the last animation frame
        assertNull(((Bitmap[]) game.get("mAnimatedChest"))[15]);
    }
}
