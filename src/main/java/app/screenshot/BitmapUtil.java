package app.screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Bitmap helpers for screenshots.
 */
final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * Returns an opaque copy of bitmap: transparent pixels become black, as the video shows them.
     * A null bitmap gives null.
     */
    static Bitmap removeAlpha(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(opaque);
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return opaque;
    }
}
