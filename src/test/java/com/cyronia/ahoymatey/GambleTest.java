/*
 * Drives the gamble screen after a known win. winAndGamble wins 750 with one spin, opens the
 * gamble and waits for its number. Each test then taps picks and YES, NO or EXIT, and checks the
 * win amount, the balance and settings.dat. Draws queues the reel stops first and the gamble
 * numbers after them, so the numbers come out in the order given.
 */
package com.cyronia.ahoymatey;

import static com.cyronia.ahoymatey.ReelsTest.BUTTONS_Y;
import static com.cyronia.ahoymatey.ReelsTest.GAMBLE;
import static com.cyronia.ahoymatey.ReelsTest.SPIN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 5: gambling a win on a number from 1 to 10. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitmapSurfaceShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GambleTest {
    // the gamble screen's buttons on an 800x480 screen
    static final int[] ODD = {450, 100}, EVEN = {700, 100}, ONE_OR_TWO = {440, 355};
    /**
     * YES gambles the win again, NO collects it, and EXIT leaves from the pick screen.
     */
    static final int[] YES = {470, 400}, NO = {690, 400}, EXIT = {250, 460};

    private Game game;

    @After
    public void stopGame() {
        game.stop();
    }

    /** A spin of five sevens on the one line bet wins 750; the gamble then draws these numbers. */
    private void winAndGamble(int... numbers) {
        game = Game.atReels();
        Draws draws = new Draws(8, 8, 8, 8, 8);
        for (int number : numbers) {
            // Each number is queued one lower because the gamble shows the drawn value plus one:
            // queuing 6 shows 7.
            draws.then(number - 1);
        }
        game.set("generator", draws);
        game.tap(SPIN, BUTTONS_Y);
        // The game is in state 5 while the reels spin, then in state 3 once the win is paid: 10000
        // - 1 + 750 = 10749.
        game.waitFor(5);
        game.waitFor(3);
        assertEquals(10749, game.thread.mBalance, 0);
        game.tap(GAMBLE, BUTTONS_Y);
        assertEquals(28, game.state());
        drawn();
    }

    /** The gamble screen is up and its number drawn. */
    private int drawn() {
        game.waitFor(30);
        // The number reads 0 until it is drawn, so reaching state 30 is not enough.
        game.waitUntil(() -> (int) game.get("mGambleNumber") != 0, 5000, "the gamble number");
        return game.get("mGambleNumber");
    }

    private void tap(int[] button) {
        game.tap(button[0], button[1]);
    }


    @Test
    public void rightPicksMultiplyTheWinAndNoCollectsIt() throws Exception {
        winAndGamble(7, 2);
        tap(ODD);
        assertEquals(31, game.state());
        assertTrue(game.get("mGambleWin"));
        // Picking odd on a 7 doubles the 750 to 1500.
        assertEquals(1500, (double) game.get("mGambleWinAmount"), 0);

        tap(YES);
        assertEquals(2, drawn());
        // A pick of one pair out of five pays five times the win: 1500 x 5 = 7500.
        tap(ONE_OR_TWO);
        assertEquals(7500, (double) game.get("mGambleWinAmount"), 0);

        tap(NO);
        assertEquals(29, game.state());
        // NO collects: the 750 already credited is replaced by the gambled 7500, and that total is
        // saved.
        assertEquals(10749 - 750 + 7500, game.thread.mBalance, 0);
        assertEquals(7500, (double) game.get("mTotalWinAmount"), 0);
        assertEquals("17499.0", game.settings());
        game.waitFor(3);
    }

    @Test
    public void aWrongPickTakesTheWinBack() throws Exception {
        winAndGamble(4);
        tap(ODD);
        assertEquals(31, game.state());
        assertFalse(game.get("mGambleWin"));
        // 4 is not odd, so the 750 is taken back out of both the balance and the save.
        assertEquals(10749 - 750, game.thread.mBalance, 0);
        assertEquals(0, (double) game.get("mTotalWinAmount"), 0);
        assertEquals("9999.0", game.settings());
        game.waitFor(3);
    }

    @Test
    public void exitAndBackLeaveTheGambleScreen() throws Exception {
        winAndGamble(7, 3);
        tap(ODD);
        tap(YES);
        drawn();
        // leaving the pick screen takes the doubled win so far
        tap(EXIT);
        assertEquals(29, game.state());
        assertEquals(10749 - 750 + 1500, game.thread.mBalance, 0);
        assertEquals(1500, (double) game.get("mTotalWinAmount"), 0);
        assertEquals("11499.0", game.settings());
        game.waitFor(3);

        // The gamble is reopened on the 1500 win, and Back then returns to the reels at state 3
        // without changing the balance.
        game.tap(GAMBLE, BUTTONS_Y);
        drawn();
        assertTrue(game.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(3, game.state());
        assertEquals(11499, game.thread.mBalance, 0);
    }
}
