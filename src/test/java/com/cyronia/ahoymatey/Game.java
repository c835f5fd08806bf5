package com.cyronia.ahoymatey;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Plays the game as a phone would: starts AhoyMatey, brings up its 800x480 surface, touches the
 * screen and lets the UI thread run while the game thread plays.
 */
final class Game {
    static final int WIDTH = 800;
    static final int HEIGHT = 480;

    final ActivityController<AhoyMatey> controller;
    final AhoyMatey activity;
    final AhoyMateyView view;
    final AhoyMateyView.GameThread thread;
    final BitmapSurfaceShadow.BitmapHolder surface;

    private Game() {
        // media stand-in: lets MediaPlayer.create return a player for every sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(AhoyMatey.class).setup();
        activity = controller.get();
        view = activity.findViewById(R.id.game);
        thread = view.getThread();
        surface = ((BitmapSurfaceShadow) Shadow.extract(view)).bitmapHolder();
        surface.create(WIDTH, HEIGHT);
    }

    /** The game thread of a started activity whose surface never came up, so nothing runs it. */
    static AhoyMateyView.GameThread idleThread() {
        AhoyMatey activity = Robolectric.buildActivity(AhoyMatey.class).setup().get();
        return ((AhoyMateyView) activity.findViewById(R.id.game)).getThread();
    }

    /** The activity is up and its surface created: the logo shows. */
    static Game start() {
        return new Game();
    }

    /** From the logo through the splash to the reels screen, as a player taps through it. */
    static Game atReels() {
        Game game = start();
        game.waitFor(1);
        game.tap(WIDTH / 2, HEIGHT / 2);
        game.waitFor(3);
        return game;
    }

    void tap(int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        idle();
    }

    /** Waits, running the UI thread's queue meanwhile, until the game reaches the state. */
    void waitFor(int state) {
        waitUntil(() -> state() == state, 20000, "state " + state);
    }

    void waitUntil(BooleanSupplier condition, long timeoutMillis, String what) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("state " + state() + " while waiting for " + what);
            }
            pause(20);
        }
        idle();
    }

    /** Lets the game run for the given time. */
    void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    int state() {
        return get("mGameState");
    }

    <T> T get(String field) {
        return ReflectionHelpers.getField(thread, field);
    }

    <T> T call(String method, ClassParameter<?>... arguments) {
        return ReflectionHelpers.callInstanceMethod(thread, method, arguments);
    }

    void set(String field, Object value) {
        ReflectionHelpers.setField(thread, field, value);
    }

    /** What settings.dat holds. */
    String settings() throws IOException {
        try (FileInputStream in = activity.openFileInput("settings.dat")) {
            return new String(in.readAllBytes()).trim();
        }
    }

    Bitmap screen() {
        pause(100);
        return surface.screen();
    }

    /** The surface goes away and the activity closes, as when the player leaves. */
    void stop() {
        surface.destroy();
        controller.pause().stop().destroy();
    }
}
