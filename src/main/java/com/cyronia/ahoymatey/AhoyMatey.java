package com.cyronia.ahoymatey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

/**
 * Pirates!!! *arr*
 */
public class AhoyMatey extends Activity {
    private static final int MENU_RELOAD = 1;
    private static final int MENU_MORE_APPS = 2;
    private static final int MENU_ENABLE_SOUND = 3;
    private static final int MENU_DISABLE_SOUND = 4;
    private static final int MENU_EXIT = 5;

    private AhoyMateyView.GameThread mGameThread;
    private AhoyMateyView mGameView;

    /**
     * Invoked during init to give the Activity a chance to set up its Menu.
     *
     * @param menu the Menu to which entries may be added
     * @return true
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(0, MENU_RELOAD, 0, R.string.menu_reload);
        menu.add(0, MENU_MORE_APPS, 0, R.string.menu_more_apps);
        menu.add(0, MENU_ENABLE_SOUND, 0, R.string.menu_enable_sound);
        menu.add(0, MENU_DISABLE_SOUND, 0, R.string.menu_disable_sound);
        menu.add(0, MENU_EXIT, 0, R.string.menu_exit);
        menu.findItem(MENU_ENABLE_SOUND).setVisible(false); // sound is on at first, so not ever showing this by default
        return true;
    }

    /**
     * Invoked when the user selects an item from the Menu.
     *
     * @param item the Menu entry which was selected
     * @return true if the Menu item was legit (and we consumed it), false
     *         otherwise
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean toReturn = true;

        switch (item.getItemId()) {
            case MENU_RELOAD:
                // Reloading sets credits to 10,000, so above that it would lower the balance. Only
                // then does the player confirm first; below it the reload runs at once.
                if (mGameThread.mBalance > 10000) { // if it's too good to believe, it's vaguely suspicious :)
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Are you sure you want to restore your credits to 10,000?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // This runs on the button click, after onOptionsItemSelected
                                    // has already returned true.
                                    mGameThread.ReloadCredits();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Cancelling leaves the balance as it is.
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    mGameThread.ReloadCredits();
                }
                break;
            case MENU_MORE_APPS:
                GetMoreApps();
                break;
            case MENU_ENABLE_SOUND:
                mGameThread.mAudioEnabled = true;
                break;
            case MENU_DISABLE_SOUND:
                mGameThread.mAudioEnabled = false;
                break;
            case MENU_EXIT:
                finish();
                break;
            default:
                // Unknown ids return false so the framework can offer the item elsewhere.
                toReturn = false;
        }

        return toReturn;
    }

    /**
     * Invoked just before the user brings up this Activity's Menu.
     *
     * @param featureId the integer representing the display Feature which was selected
     * @param menu the Menu that will be shown
     * @return true
     */
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // reload credits is only offered when nearly broke or above 10k
        if (mGameThread.mBalance < 200 | mGameThread.mBalance > 10000) {
            // Both bounds are exclusive, so 150 or 12,000 enables reload, while exactly 200, 5,000
            // or 10,000 disables it.
            menu.findItem(MENU_RELOAD).setEnabled(true);
        } else {
            menu.findItem(MENU_RELOAD).setEnabled(false);
        }

        // This runs each time the menu opens, so only the sound item that would change the current
        // state is shown.
        if (mGameThread.mAudioEnabled) {
            menu.findItem(MENU_ENABLE_SOUND).setVisible(false);
            menu.findItem(MENU_DISABLE_SOUND).setVisible(true);
        } else {
            menu.findItem(MENU_ENABLE_SOUND).setVisible(true);
            menu.findItem(MENU_DISABLE_SOUND).setVisible(false);
        }

        return true;
    }

    /**
     * Invoked when the Activity is created.
     *
     * @param savedInstanceState a Bundle containing state saved from a
     *        previous execution, or null if this is a new execution
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // tell system to use the layout defined in our XML file
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before setContentView, because the platform throws if a
        // feature is requested after content is set.
        setContentView(R.layout.main);

        // get handles to the AhoyMateyView from XML, and its game thread
        mGameView = findViewById(R.id.game);
        // The thread comes from the inflated view, so this needs setContentView and findViewById
        // to have run first.
        mGameThread = mGameView.getThread();

        // set up a new game in the ready state
        mGameThread.setState(AhoyMateyView.GameThread.STATE_RUNNING);
        Log.w(this.getClass().getName(), "SIS is null");

    }
    
    public void GetFull() {
        Uri url = Uri.parse("market://search?q=pname:com.cyronia.ahoymatey");
        startActivity(new Intent(Intent.ACTION_VIEW, url));
        // Launching the store ends this Activity.
        finish();
    }

    public void GetMoreApps() {
        Uri url = Uri.parse("market://search?q=pub:%22Example%20Studio%22");
        startActivity(new Intent(Intent.ACTION_VIEW, url));
        finish();
    }

    /**
     * Invoked when the Activity loses user focus, though that's a lie since it
     * goes away completely so the Thread gets paused and the Activity finishes
     */
    @Override
    protected void onPause() {
        super.onPause();
        mGameView.getThread().pause(); // pause game when Activity pauses
        // Finishing on every pause means the game never resumes. A later launch goes through
        // onCreate and setState(1) again.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmaps are released before the references are dropped. After this, mGameThread is
        // null for any callback still using it.
        mGameThread.DestroyBitmaps();
        mGameThread = null;
        mGameView = null;
    }
}
