/*
 * Host stand-in, not part of the game: the phone's surface. Robolectric's own SurfaceView shadow
 * hands out a holder whose lockCanvas returns null, so the game loop would have nothing to draw
 * on. This shadow's holder draws into a Bitmap instead, keeps the last posted frame, and raises
 * the surface callbacks the way the window system does.
 */
package com.cyronia.ahoymatey;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class BitmapSurfaceShadow extends ShadowSurfaceView {
    private final BitmapHolder holder = new BitmapHolder();

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    public BitmapHolder bitmapHolder() {
        return holder;
    }

    public static class BitmapHolder extends FakeSurfaceHolder {
        private Bitmap back;
        private Bitmap front;

        /** The surface comes up at the given size: surfaceCreated, then surfaceChanged. */
        public void create(int width, int height) {
            back = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            front = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (SurfaceHolder.Callback callback : getCallbacks()) {
                callback.surfaceCreated(this);
            }
            emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
        }

        public void destroy() {
            for (SurfaceHolder.Callback callback : getCallbacks()) {
                callback.surfaceDestroyed(this);
            }
        }

        @Override
        public Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return back == null ? null : new Canvas(back);
        }

        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            new Canvas(front).drawBitmap(back, 0, 0, null);
        }

        /** A copy of the last frame the game posted. */
        public synchronized Bitmap screen() {
            return front.copy(Bitmap.Config.ARGB_8888, false);
        }
    }
}
