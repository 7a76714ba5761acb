package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;

/**
 * Stand-in for the phone's display buffer behind a TextureView, which Robolectric, having no hardware layer, leaves
 * out: what the app draws between lockCanvas and unlockCanvasAndPost is kept, the size of the view, and getBitmap
 * gives the last picture posted (null before the first), which the view draws where it stands, under the views
 * drawn after it. Once the buffer is there, a new size of the view is told to its listener, as the system tells it
 * when the view is resized. Registered by HostLauncher for its own run only.
 */
@Implements(TextureView.class)
public class DisplayTextureShadow extends ShadowTextureView {

    @RealObject
    private TextureView realTextureView;

    private Bitmap buffer;
    private Bitmap posted;

    @Implementation
    protected synchronized Canvas lockCanvas() {
        return lockCanvas(null);
    }

    @Implementation
    protected synchronized Canvas lockCanvas(Rect dirty) {
        int width = realTextureView.getWidth();
        int height = realTextureView.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        if (buffer == null || buffer.getWidth() != width || buffer.getHeight() != height) {
            buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return new Canvas(buffer);
    }

    @Implementation
    protected synchronized void unlockCanvasAndPost(Canvas canvas) {
        if (buffer != null) {
            posted = buffer.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    @Implementation
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (buffer != null && realTextureView.getSurfaceTextureListener() != null) {
            realTextureView.getSurfaceTextureListener().onSurfaceTextureSizeChanged(null, w, h);
        }
    }

    @Implementation
    protected synchronized Bitmap getBitmap() {
        return posted;
    }

    @Implementation
    protected synchronized void draw(Canvas canvas) {
        if (posted != null) {
            canvas.drawBitmap(posted, null, new Rect(0, 0, realTextureView.getWidth(), realTextureView.getHeight()), null);
        }
    }
}
