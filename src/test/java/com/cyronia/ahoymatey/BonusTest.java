/*
 * Drives the bonus path from start to finish. chestsThenRound queues Draws values: reel stops that
 * land three chests, the pre-bonus draw that picks the round, and any draws the round itself uses.
 * Each test then taps the round's buttons, waiting for a game state before each tap because the
 * game thread moves on by itself. assertPaidAndSaved then checks that the payout reached both the
 * balance and settings.dat once the reels screen (state 3) is back.
 */
package com.cyronia.ahoymatey;

import static com.cyronia.ahoymatey.ReelsTest.BUTTONS_Y;
import static com.cyronia.ahoymatey.ReelsTest.SPIN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 6: three chests lead through the pre-bonus to one of four bonus rounds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitmapSurfaceShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BonusTest {
    /**
     * Touch points on the 800x480 surface. WALK takes another walk along the plank and WALK_EXIT
     * leaves with the multiplier reached so far. CHEST_BEGIN starts the chest round, and
     * CANNON_BUTTON both starts the cannon round and fires each shot.
     */
    static final int[] WALK = {300, 420}, WALK_EXIT = {600, 420};
    static final int[] CHEST_BEGIN = {400, 230}, CANNON_BUTTON = {400, 420};

    private Game game;

    /**
     * Destroying the surface and closing the activity after each test stops one test's game thread
     * from running on into the next.
     */
    @After
    public void stopGame() {
        game.stop();
    }

    private void tap(int[] at) {
        game.tap(at[0], at[1]);
    }


    /**
     * Spins chests onto the first three reels (stop 19) of the one-credit line bet, then the
     * pre-bonus draws the given round (1 plank, 2 chest, 3 cannon, 4 free spins).
     */
    private void chestsThenRound(int round, int... laterDraws) {
        game = Game.atReels();
        // The first five values are the reel stops 19, 19, 19, 2, 2, so only the first three reels
        // show a chest. The sixth, round - 1, is the pre-bonus pick, and laterDraws follow for the
        // round itself.
        game.set("generator", new Draws(19, 19, 19, 2, 2, round - 1).then(laterDraws));
        game.tap(SPIN, BUTTONS_Y);
        game.waitFor(8);
        // A bonus level of 1 and a balance of 9999 show that the spin took the one-credit stake
        // and paid no line: 10000 - 1 + 0.
        assertEquals(1, (int) game.get("mBonus"));
        assertEquals(9999, game.thread.mBalance, 0);
    }

    /**
     * The reels screen, state 3, is where the payout has been credited. Double.toString gives
     * "10000.0" for a payout of 1, the same text the balance is saved as.
     */
    private void assertPaidAndSaved(double paid) throws Exception {
        game.waitFor(3);
        assertEquals(9999 + paid, game.thread.mBalance, 0);
        assertEquals(Double.toString(9999 + paid), game.settings());
    }

    @Test
    public void walkThePlankPaysItsMultiplierOnExit() throws Exception {
        // The draw of 4 after the round pick becomes a walk of 5 steps, which the multiplier table
        // sets at 1.5.
        chestsThenRound(1, 4);
        // each chest reel chimed, and the pre-bonus buzzes and plays the chests' sound
        MediaPlayer[] chimes = game.get("mChimes");
        assertTrue(chimes[0].isPlaying() && chimes[1].isPlaying() && chimes[2].isPlaying());
        game.waitUntil(((MediaPlayer) game.get("mChestsOpen"))::isPlaying, 2000, "the chests' sound");
        Vibrator vibrator = (Vibrator) game.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Robolectric's vibrator shadow records the length of the last vibration, here 500 ms.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());

        // State 11 is awaited before every walk tap. The tap must move the game to state 12 at
        // once, and after the walk the game is back at 11 for the next choice.
        game.waitFor(11);
        tap(WALK);
        assertEquals(12, game.state());
        game.waitFor(11);
        assertEquals(5, (int) game.get("mAnimatedWalkPlankTotalStepsTaken"));
        assertEquals(1.5, (double) game.get("mWalkPlankNumbersMultiplier"), 0);
        tap(WALK_EXIT);
        assertEquals(14, game.state());
        assertPaidAndSaved(1);
    }

    @Test
    public void walkingOffThePlankSplashesWithoutPay() throws Exception {
        // Three draws of 8 carry the player so far that the third walk ends in state 13 instead of
        // 11, with the step total at 21, one past step 20.
        chestsThenRound(1, 8, 8, 8);
        for (int walk = 0; walk < 2; walk++) {
            game.waitFor(11);
            tap(WALK);
        }
        game.waitFor(11);
        tap(WALK);
        game.waitFor(13);
        assertEquals(21, (int) game.get("mAnimatedWalkPlankTotalStepsTaken"));
        // A tap mid-screen at that point leads to state 15, and nothing is paid.
        game.tap(400, 240);
        assertEquals(15, game.state());
        assertPaidAndSaved(0);
    }

    /**
     * Taps 20 px inside the chest's top-left location and checks that the chest is selected. It
     * then waits up to 5 s for the selection to go back to -1 before the next pick.
     */
    private void pick(int chest) {
        android.graphics.Point[] locations = game.get("mPickChestLocs");
        game.tap(locations[chest].x + 20, locations[chest].y + 20);
        assertEquals(chest, (int) game.get("mPickChestSelect"));
        game.waitUntil(() -> (int) game.get("mPickChestSelect") == -1, 5000, "the chest to open");
    }

    @Test
    public void pickAChestPaysItsPrizesUntilTheCollectChest() throws Exception {
        chestsThenRound(2);
        game.waitFor(18);
        tap(CHEST_BEGIN);
        assertEquals(19, game.state());
        pick(0);
        // The contents are read after the first pick, when they hold collect chests (value 0).
        // Both scans start at index 1 so that chest 0, already opened, is skipped.
        int[] contents = game.get("mPickChestContents");
        int first = contents[0];
        assertTrue("the first chest holds a prize", first > 0);
        int prize = 1;
        while (contents[prize] == 0) {
            prize++;
        }
        int collect = 1;
        while (contents[collect] != 0) {
            collect++;
        }
        pick(prize);
        // The win adds up across picks, for example 2 + 3 = 5. The round stays at state 19 until
        // the collect chest moves it to 20.
        assertEquals(first + contents[prize], (int) game.get("mPickChestWin"));
        assertEquals(19, game.state());
        pick(collect);
        assertEquals(20, game.state());
        assertPaidAndSaved(first + contents[prize]);
    }

    @Test
    public void fireTheCannonShootsFiveTimesAndPaysEachHit() throws Exception {
        chestsThenRound(3);
        // State 24 waits for the first tap, and the same button then fires the shots in state 25.
        game.waitFor(24);
        tap(CANNON_BUTTON);
        assertEquals(25, game.state());
        int hits = 0;
        // For each shot the bullet count must match before firing. While the press flag stays set,
        // the loop polls every 20 ms for an explosion frame, so a hit counts once per shot however
        // many frames show it.
        for (int shot = 5; shot > 0; shot--) {
            assertEquals(shot, (int) game.get("mFireCannonBulletsLeft"));
            tap(CANNON_BUTTON);
            assertTrue(game.get("mFireCannonButtonPressed"));
            boolean hit = false;
            while ((boolean) game.get("mFireCannonButtonPressed")) {
                hit |= (boolean) game.get("mFireCannonDrawExplosion");
                game.pause(20);
            }
            hits += hit ? 1 : 0;
        }
        game.waitFor(3);
        // a hit pays total bet x 5 x bonus level: 1 x 5 x 1
        int bonus = game.get("mFireCannonTotalBonus");
        assertEquals(hits * 5, bonus);
        assertPaidAndSaved(bonus);
    }

    @Test
    public void freeSpinsSpinTenTimesWithoutStakeAndPayTheirTotal() throws Exception {
        // the first free spin wins 750, doubled in the free spins; the other nine win nothing
        int[] draws = new int[50];
        java.util.Arrays.fill(draws, 0, 5, 8);
        for (int i = 5; i < 50; i++) {
            draws[i] = i % 2 == 1 ? 2 : 8;
        }
        chestsThenRound(4, draws);
        // The counter is read before the free spins so the test can check that exactly ten ran.
        int spins = game.get("mSpinCounter");
        // Waits for state 32, then up to 120 s for the free-spin flag to drop after the tenth
        // spin.
        game.waitFor(32);
        game.waitUntil(() -> !(boolean) game.get("mFreeSpinFlag"), 120000, "the last free spin");
        // The balance gets the whole 1500 with no stake taken for the ten spins: 9999 + 1500.
        assertPaidAndSaved(1500);
        assertEquals(10, (int) game.get("mSpinCounter") - spins);
        assertEquals(1500, (double) game.get("mFreeSpinWinAmount"), 0);
        assertFalse(game.get("mFreeSpinFlag"));
    }
}
