/*
 * Plays the reels screen through taps, a trackball move and the Back key on a live game. It checks
 * the bet fields, line wins, balance, settings.dat, drawn pixels and game states. Draws is set as
 * the generator to fix each spin's stops, so each line's win is known in advance. BUTTONS_Y and
 * the x positions here are shared with BonusTest and GambleTest.
 */
package com.cyronia.ahoymatey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.HashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 2, 3 and 4 on the reels screen: bet and lines, spin and pay, reload, paytable. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitmapSurfaceShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReelsTest {
    // the bottom buttons on an 800x480 screen, as setSurfaceSize lays them out
    static final int BUTTONS_Y = 440;
    /**
     * X positions of the bottom buttons, all tapped at BUTTONS_Y.
     */
    static final int BET_UP = 40, BET_DOWN = 130, LINES_UP = 220, LINES_DOWN = 320, MAX_BET = 420;
    static final int SPIN = 530, GAMBLE = 640, PAYTABLE = 750;

    private Game game;

    @After
    public void stopGame() {
        // game is null if Game.atReels threw before it was assigned.
        if (game != null) {
            game.stop();
        }
    }

    /**
     * Checks the total against bet per line times lines, for example 2 x 2 = 4.
     */
    private void assertBet(int perLine, int lines) {
        assertEquals(perLine, (int) game.get("mBetPerLine"));
        assertEquals(lines, (int) game.get("mLinesBet"));
        assertEquals(perLine * lines, (int) game.get("mTotalBetAmount"));
    }

    @Test
    public void betAndLinesButtonsSetTheTotalBet() {
        game = Game.atReels();
        // One tap down on each button reaches the floor of 1 per line on 1 line. Two ups and one
        // down then leave 2 per line.
        game.tap(BET_DOWN, BUTTONS_Y);
        game.tap(LINES_DOWN, BUTTONS_Y);
        assertBet(1, 1);
        game.tap(BET_UP, BUTTONS_Y);
        game.tap(BET_UP, BUTTONS_Y);
        game.tap(BET_DOWN, BUTTONS_Y);
        assertBet(2, 1);
        game.tap(LINES_UP, BUTTONS_Y);
        game.tap(LINES_UP, BUTTONS_Y);
        game.tap(LINES_DOWN, BUTTONS_Y);
        assertBet(2, 2);

        // the twentieth line's number stands in the right margin only once it is bet
        int[] linesText = game.get("mLinesText");
        int x = (int) game.get("mLinesBetTextX2") - 10 + 5;
        int margin = game.screen().getPixel(x, linesText[19] + 5);
        game.tap(MAX_BET, BUTTONS_Y);
        assertBet(10, 20);
        assertTrue(game.screen().getPixel(x, linesText[19] + 5) != margin);
        // MAX_BET gives 10 per line on 20 lines, and further taps up leave both at those limits.
        game.tap(BET_UP, BUTTONS_Y);
        game.tap(LINES_UP, BUTTONS_Y);
        assertBet(10, 20);
    }


    @Test
    public void spinTakesTheStakePaysTheLinesAndSavesTheBalance() throws Exception {
        game = Game.atReels();
        // Two taps up from the starting single line make 3 lines at 1 each, a stake of 3.
        game.tap(LINES_UP, BUTTONS_Y);
        game.tap(LINES_UP, BUTTONS_Y);
        // every reel stops on stop 8: sevens across the middle, threes above, ones below
        game.set("generator", new Draws(8, 8, 8, 8, 8));
        game.tap(SPIN, BUTTONS_Y);
        game.waitFor(5);
        MediaPlayer loop = game.get("mp");
        // The spin sound must start within 2 s of state 5 and must have stopped by the time the
        // reels screen returns.
        game.waitUntil(loop::isPlaying, 2000, "the spin loop");
        game.waitFor(3);
        assertFalse(loop.isPlaying());

        double[] lineWin = game.get("mLineWin");
        assertEquals(750, lineWin[0], 0);
        assertEquals(100, lineWin[1], 0);
        assertEquals(20, lineWin[2], 0);
        assertEquals(870, (double) game.get("mTotalWinAmount"), 0);
        // The lines pay 750 + 100 + 20 = 870, added to 10000 - 3.
        assertEquals(10000 - 3 + 870, game.thread.mBalance, 0);
        assertEquals("10867.0", game.settings());
        int[] heads = game.get("mReelHeadPos");
        // Each reel's head position must equal the one GetHeadPosFromStopPoint gives for stop 8.
        int stop8 = game.call("GetHeadPosFromStopPoint", from(int.class, 8));
        for (int head : heads) {
            assertEquals(stop8, head);
        }
        // each winning line blinks in turn
        Set<Integer> blinked = new HashSet<>();
        // Polls every 100 ms, for up to 4 s, until each of the three winning lines has been the
        // blinking line.
        for (int i = 0; i < 40 && blinked.size() < 3; i++) {
            blinked.add(game.get("mLastLineBlinkIndex"));
            game.pause(100);
        }
        assertEquals(Set.of(0, 1, 2), blinked);

        // a trackball move spins too: stop 2 has fours, ones and sixes across
        game.set("generator", new Draws(2, 2, 2, 2, 2));
        long now = SystemClock.uptimeMillis();
        game.view.dispatchTrackballEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0, 1, 0));
        game.waitFor(5);
        game.waitFor(3);
        // The three lines pay 20 + 500 + 150 = 670, so the balance is 10867 - 3 + 670 = 11534.
        assertEquals(10867 - 3 + 20 + 500 + 150, game.thread.mBalance, 0);

        // the next start reads the saved balance back
        game.stop();
        // A fresh start reads settings.dat, so the balance comes back as 11534.
        game = Game.start();
        assertEquals(11534, game.thread.mBalance, 0);
    }

    @Test
    public void spinWithNoCreditsOffersTheReload() {
        game = Game.atReels();
        game.thread.mBalance = 0;
        // With no credits the spin does not start: the game stays at state 3 and shows the reload
        // dialog, whose positive button refills the balance to 10000.
        game.tap(SPIN, BUTTONS_Y);
        assertEquals(3, game.state());
        AlertDialog reload = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(reload);
        reload.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        game.idle();
        assertEquals(10000, game.thread.mBalance, 0);
    }

    @Test
    public void paytableShowsAndTapOrBackReturns() {
        game = Game.atReels();
        game.tap(PAYTABLE, BUTTONS_Y);
        assertEquals(6, game.state());
        // State 6 loads the paytable at the full 800 px width. A tap returns to state 3 and
        // unloads the image to null, and Back also returns to state 3.
        Bitmap paytable = game.get("mPaytableImage");
        assertEquals(Game.WIDTH, paytable.getWidth());
        game.tap(400, 240);
        assertEquals(3, game.state());
        assertNull(game.get("mPaytableImage"));

        game.tap(PAYTABLE, BUTTONS_Y);
        assertEquals(6, game.state());
        assertTrue(game.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(3, game.state());
    }
}
