package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The system's window manager for SurfaceViews, which Robolectric leaves without a surface: each SurfaceView on
 * screen, once laid out, gets a valid surface of its own size, and its holder's callbacks hear that it was created,
 * as on a phone. What the app posts to the surface is kept (the display buffer), and the screen's picture shows it
 * where the view stands.
 */
public final class HostSurfaces {
    /** The holder of each SurfaceView that has its surface. */
    private static final Map<SurfaceView, Holder> CREATED = new HashMap<>();

    private HostSurfaces() {
    }

    /** Creates the surface of each laid-out SurfaceView under root that has none yet; whether it created one. */
    public static boolean create(View root) {
        boolean created = false;
        if (root instanceof SurfaceView && root.getVisibility() == View.VISIBLE && root.getWidth() > 0
                && root.getHeight() > 0 && !CREATED.containsKey(root)) {
            SurfaceView view = (SurfaceView) root;
            Holder holder = new Holder(view);
            CREATED.put(view, holder);
            for (SurfaceHolder.Callback callback
                    : new ArrayList<>(Shadows.shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, holder.getSurfaceFrame().width(),
                        holder.getSurfaceFrame().height());
            }
            created = true;
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                created |= create(group.getChildAt(i));
            }
        }
        return created;
    }

    /**
     * Draws on the window's canvas the last picture that the app posted to the surface of each SurfaceView under
     * root, in the view's place, cut where its parents cut it, as the phone shows a surface in its window.
     */
    static void drawPosted(View root, Canvas canvas) {
        Holder holder = root instanceof SurfaceView ? CREATED.get(root) : null;
        Bitmap posted = holder == null ? null : holder.surface.posted();
        Rect shown = new Rect();
        if (posted != null && root.isShown() && root.getGlobalVisibleRect(shown)) {
            int[] at = new int[2];
            root.getLocationInWindow(at);
            canvas.save();
            canvas.clipRect(shown);
            canvas.drawBitmap(posted, null, new Rect(at[0], at[1], at[0] + root.getWidth(), at[1] + root.getHeight()), null);
            canvas.restore();
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                drawPosted(group.getChildAt(i), canvas);
            }
        }
    }

    /**
     * The display buffer behind a SurfaceView, of the view's size when its surface was created: valid until
     * released; what the app draws between lockCanvas and unlockCanvasAndPost is kept.
     */
    private static final class DisplayBuffer extends Surface {
        private final Bitmap buffer;
        private Bitmap posted;
        private boolean released;

        DisplayBuffer(int width, int height) {
            buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        @Override
        public synchronized boolean isValid() {
            return !released;
        }

        @Override
        public synchronized void release() {
            released = true;
            super.release();
        }

        @Override
        public synchronized Canvas lockCanvas(Rect dirty) {
            if (released) {
                throw new IllegalStateException("Surface has already been released.");
            }
            return new Canvas(buffer);
        }

        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            posted = buffer.copy(Bitmap.Config.ARGB_8888, false);
        }

        synchronized Bitmap posted() {
            return posted;
        }
    }

    /** The holder of a created surface: the view's frame and the display buffer of that size. */
    private static final class Holder implements SurfaceHolder {
        private final SurfaceView view;
        private final DisplayBuffer surface;

        Holder(SurfaceView view) {
            this.view = view;
            this.surface = new DisplayBuffer(view.getWidth(), view.getHeight());
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, surface.buffer.getWidth(), surface.buffer.getHeight());
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void addCallback(Callback callback) {
            view.getHolder().addCallback(callback);
        }

        @Override
        public void removeCallback(Callback callback) {
            view.getHolder().removeCallback(callback);
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        @Override
        public Canvas lockCanvas() {
            return surface.lockCanvas(null);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return surface.lockCanvas(dirty);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            surface.unlockCanvasAndPost(canvas);
        }
    }
}
