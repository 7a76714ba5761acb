/*
 * Stores each rect from the gesture helper as the renderer's renderRect, then redraws the current
 * bitmap with a null buffer.
 */
package app.screenshot;

import android.graphics.Rect;

import java.nio.ByteBuffer;

class RenderRectCallback implements TargetGestureHelper.RectListener {

    private final NormalRenderer renderer;

    RenderRectCallback(NormalRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onRectChanged(Rect rect) {
        renderer.renderRect = rect;

        renderer.renderFrame((ByteBuffer) null);
    }
}
