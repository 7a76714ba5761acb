package host;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Shadows;

/**
 * The system's window manager for SurfaceViews, which Robolectric leaves without a surface: each SurfaceView on
 * screen gets a surface of its own size, and its holder's callbacks hear that it was created, as on a phone.
 */
public final class HostSurfaces {
    private HostSurfaces() {
    }

    /** Creates the surface of each SurfaceView under root that has none yet. */
    public static void create(View root) {
        if (root instanceof SurfaceView && root.getVisibility() == View.VISIBLE) {
            SurfaceView view = (SurfaceView) root;
            Holder holder = new Holder(view);
            for (SurfaceHolder.Callback callback : Shadows.shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, holder.getSurfaceFrame().width(),
                        holder.getSurfaceFrame().height());
            }
            Shadows.shadowOf(view).getFakeSurfaceHolder().getCallbacks().clear();
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                create(group.getChildAt(i));
            }
        }
    }

    /** The holder of a created surface: the view's frame and a surface on a texture of that size. */
    private static final class Holder implements SurfaceHolder {
        private final SurfaceView view;
        private final Surface surface;

        Holder(SurfaceView view) {
            this.view = view;
            SurfaceTexture texture = new SurfaceTexture(0);
            texture.setDefaultBufferSize(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1));
            this.surface = new Surface(texture);
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1));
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
