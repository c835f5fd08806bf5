package com.cyronia.ahoymatey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The pay rules a spin rests on, read off the reels at chosen stop points. The strip (the same on
 * every reel but at stop 40) holds 3 at stop 0, 6 at 1, 1 at 2, 3 at 7, 7 at 8, 10 (wild) at 14
 * and 26, 8 (flag) at 17, 11 (chest) at 19, 6 at 20, 7 at 23, 2 at 99.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayRulesTest {
    private AhoyMateyView.GameThread thread;

    @Before
    public void buildGame() {
        thread = Game.idleThread();
    }

    private void stops(int... stops) {
        int[] stopPoints = ReflectionHelpers.getField(thread, "mReelStopPoint");
        System.arraycopy(stops, 0, stopPoints, 0, 5);
    }

    private double middleLine(int... stops) {
        stops(stops);
        return thread.GetPay(0);
    }

    @Test
    public void wildsStandInForTheSymbolOfTheRun() {
        // 10 10 3 3 1: four threes
        assertEquals(5.0, middleLine(14, 26, 0, 7, 2), 0);
        // 3 10 3 10 1: four threes again
        assertEquals(5.0, middleLine(0, 14, 7, 26, 2), 0);
        // 10 3 1: two threes pay nothing
        assertEquals(0.0, middleLine(14, 0, 2, 2, 2), 0);
    }

    @Test
    public void sixesAndSevensPayFromTwo() {
        assertEquals(0.5, middleLine(1, 20, 2, 2, 2), 0);
        assertEquals(1.0, middleLine(8, 23, 2, 2, 2), 0);
        assertEquals(0.0, middleLine(0, 7, 2, 2, 2), 0);
    }

    private double[] scatterAndBonus(int symbolStop, int count) {
        int[] stops = {2, 2, 2, 2, 2};
        for (int i = 0; i < count; i++) {
            stops[i] = symbolStop;
        }
        stops(stops);
        thread.CheckScattersAndBonuses();
        return new double[] {ReflectionHelpers.getField(thread, "mScattera"),
                (int) ReflectionHelpers.getField(thread, "mBonus")};
    }

    @Test
    public void flagsPayByTheirCount() {
        assertEquals(0.0, scatterAndBonus(17, 1)[0], 0);
        assertEquals(0.5, scatterAndBonus(17, 2)[0], 0);
        assertEquals(2.0, scatterAndBonus(17, 3)[0], 0);
        assertEquals(10.0, scatterAndBonus(17, 4)[0], 0);
        assertEquals(100.0, scatterAndBonus(17, 5)[0], 0);
    }

    @Test
    public void threeToFiveChestsSetTheBonusLevel() {
        assertEquals(0.0, scatterAndBonus(19, 2)[1], 0);
        assertEquals(1.0, scatterAndBonus(19, 3)[1], 0);
        assertEquals(2.0, scatterAndBonus(19, 4)[1], 0);
        assertEquals(3.0, scatterAndBonus(19, 5)[1], 0);
    }

    @Test
    public void stopsWrapRoundTheStrip() {
        // above stop 0 stands stop 99 (symbol 2): five twos on the top line
        stops(0, 0, 0, 0, 0);
        assertEquals(50.0, thread.GetPay(1), 0);
        // below stop 99 stands stop 0 (symbol 3): five threes on the bottom line
        stops(99, 99, 99, 99, 99);
        assertEquals(100.0, thread.GetPay(2), 0);
    }

    private String shown(String amount) {
        return ReflectionHelpers.callInstanceMethod(thread, "FormatBet", from(String.class, amount));
    }

    @Test
    public void amountsShowWithoutTrailingZero() {
        assertEquals("10000", shown("10000.0"));
        assertEquals(".50", shown("0.5"));
        assertEquals("12.50", shown("12.5"));
        assertEquals("10.50", shown("10.5"));
        assertEquals("10000.50", shown("10000.5"));
    }
}
