/*
 * Builds the options menu into a RoboMenu through the activity's own onCreateOptionsMenu. Before
 * each check it reopens the menu through onMenuOpened, so the items follow the current balance and
 * sound setting. Items are selected through onOptionsItemSelected, and the UI queue is run after
 * each selection.
 */
package com.cyronia.ahoymatey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.Window;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 7: the options menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitmapSurfaceShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
    /**
     * Item ids as passed to findItem.
     */
    static final int RELOAD = 1, MORE_APPS = 2, SOUND_ON = 3, SOUND_OFF = 4, EXIT = 5;

    private Game game;
    private Menu menu;

    @Before
    public void startGame() {
        game = Game.start();
        menu = new RoboMenu(game.activity);
        game.activity.onCreateOptionsMenu(menu);
    }

    @After
    public void stopGame() {
        game.stop();
    }

    private Menu open() {
        // onMenuOpened sets which items are enabled and visible, so each check reads the menu only
        // after calling it.
        game.activity.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, menu);
        return menu;
    }

    private void select(int item) {
        assertTrue(game.activity.onOptionsItemSelected(menu.findItem(item)));
        game.idle();
    }

    @Test
    public void reloadIsOfferedUnder200OrOver10000AndAsksFirstAboveIt() {
        // At the starting 10000 and at exactly 200, reload stays off; it turns on only below 200.
        assertFalse(open().findItem(RELOAD).isEnabled());
        game.thread.mBalance = 200;
        assertFalse(open().findItem(RELOAD).isEnabled());

        game.thread.mBalance = 150;
        assertTrue(open().findItem(RELOAD).isEnabled());
        // Below 200 the reload happens at once, with no dialog, and sets the balance back to
        // 10000.
        select(RELOAD);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(10000, game.thread.mBalance, 0);

        game.thread.mBalance = 12000;
        assertTrue(open().findItem(RELOAD).isEnabled());
        select(RELOAD);
        // Above 10000 the reload asks first. The negative button keeps 12000, and the positive one
        // reloads to 10000.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        game.idle();
        assertEquals(12000, game.thread.mBalance, 0);
        select(RELOAD);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        game.idle();
        assertEquals(10000, game.thread.mBalance, 0);
    }

    @Test
    public void soundSwitchesOffAndOnShowingOnlyTheItemThatChangesIt() {
        assertTrue(game.thread.mAudioEnabled);
        // Only the item that changes the current setting is visible: with sound on, SOUND_OFF
        // shows and SOUND_ON is hidden.
        assertFalse(open().findItem(SOUND_ON).isVisible());
        assertTrue(menu.findItem(SOUND_OFF).isVisible());
        select(SOUND_OFF);
        assertFalse(game.thread.mAudioEnabled);
        assertTrue(open().findItem(SOUND_ON).isVisible());
        assertFalse(menu.findItem(SOUND_OFF).isVisible());
        select(SOUND_ON);
        assertTrue(game.thread.mAudioEnabled);
    }

    @Test
    public void moreAppsOpensTheStoreSearchAndFinishes() {
        select(MORE_APPS);
        Intent store = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent uses the market scheme, and the activity finishes after starting it.
        assertEquals("market", store.getData().getScheme());
        assertTrue(game.activity.isFinishing());
    }

    @Test
    public void exitIsOfferedAndFinishes() {
        // The exit item's title comes from the menu_exit string resource.
        assertEquals(game.activity.getString(R.string.menu_exit), menu.findItem(EXIT).getTitle().toString());
        select(EXIT);
        assertTrue(game.activity.isFinishing());
    }
}
