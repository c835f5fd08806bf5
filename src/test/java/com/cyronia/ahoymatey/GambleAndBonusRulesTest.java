/*
 * Checks the gamble's number tests and its draw, the plank's step multiplier and the chest fill.
 * The calls go straight to a game thread that never runs, and private methods and fields are
 * reached through Robolectric's ReflectionHelpers.
 */
package com.cyronia.ahoymatey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The rules the gamble and the bonus rounds rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GambleAndBonusRulesTest {
    /**
     * The surface of idleThread never comes up, so no game loop changes the fields these calls
     * read.
     */
    private AhoyMateyView.GameThread thread;

    @Before
    public void buildGame() {
        thread = Game.idleThread();
    }

    @Test
    public void gamblePicksCoverTheNumbersOneToTen() {
        StringBuilder picks = new StringBuilder();
        for (int n = 1; n <= 10; n++) {
            // Each number yields a nine-letter code and a space, one letter for each pick it
            // satisfies. For example, 6 gives "-e-h--c--": even, the 6-to-10 half and the 5-or-6
            // pair.
            picks.append(thread.IsOdd(n) ? 'o' : '-').append(thread.IsEven(n) ? 'e' : '-')
                    .append(thread.Is1To5(n) ? 'l' : '-').append(thread.Is6To10(n) ? 'h' : '-')
                    .append(thread.Is1or2(n) ? 'a' : '-').append(thread.Is3or4(n) ? 'b' : '-')
                    .append(thread.Is5or6(n) ? 'c' : '-').append(thread.Is7or8(n) ? 'd' : '-')
                    .append(thread.Is9or10(n) ? 'f' : '-').append(' ');
        }
        assertEquals("o-l-a---- -el-a---- o-l--b--- -el--b--- o-l---c-- "
                + "-e-h--c-- o--h---d- -e-h---d- o--h----f -e-h----f ", picks.toString());
        // Fifty draws give the draw a fair chance to land outside 1 to 10.
        for (int i = 0; i < 50; i++) {
            int drawn = thread.Random1to10();
            assertEquals(true, drawn >= 1 && drawn <= 10);
        }
    }

    private double multiplier(int steps) {
        return ReflectionHelpers.callInstanceMethod(thread, "GetMultiplierFromSteps", from(int.class, steps));
    }

    @Test
    public void plankStepsSetARisingMultiplier() {
        // The multiplier is 1 with no steps and drops to 0.5 on the first step. It climbs to 25 at
        // step 20 and falls back to 1 at step 21.
        assertEquals(1, multiplier(0), 0);
        assertEquals(0.5, multiplier(1), 0);
        assertEquals(1.5, multiplier(5), 0);
        assertEquals(2.75, multiplier(8), 0);
        assertEquals(25, multiplier(20), 0);
        assertEquals(1, multiplier(21), 0);
    }

    private int[] fill(int collectFlag) {
        ReflectionHelpers.callInstanceMethod(thread, "FillChests", from(int.class, collectFlag));
        return ReflectionHelpers.getField(thread, "mPickChestContents");
    }

    private static int[] sorted(int[] contents) {
        int[] copy = contents.clone();
        Arrays.sort(copy);
        return copy;
    }

    @Test
    public void chestsHoldOnlyPrizesAtFirstAndKeepThePickedPrizeOnRefill() {
        // the first fill holds no collect chest, so the first pick always wins
        assertArrayEquals(new int[] {1, 1, 1, 2, 2, 2, 3, 3, 3, 5}, sorted(fill(0)));

        // Setting chest 4's state to 1 marks it as picked, and its prize is read from the fill
        // that follows.
        int[] state = ReflectionHelpers.getField(thread, "mPickChestState");
        state[4] = 1;
        int prize = fill(0)[4];
        // refill with an unshuffled draw: the collect set, but chest 4 keeps its prize
        ReflectionHelpers.setField(thread, "generator", new Draws(0, 1, 2, 3, 4, 5, 6, 7, 8, 9));
        // With the draws unshuffled, the other slots come out in the fixed order 1, 1, 2, 3, 7,
        // 15, with the three collect zeros at the end.
        assertArrayEquals(new int[] {1, 1, 2, 3, prize, 7, 15, 0, 0, 0}, fill(1));
    }
}
