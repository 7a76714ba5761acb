/*
 * Computes a zoom crop rectangle in view coordinates, kept as four insets measured inward from the
 * view's edges. zoomIn sizes the insets from the scale, splits them by the focus point's place in
 * the source and folds in any pending drag. zoomOut pans the inset window, clamps it inside the
 * view and stores the shift actually applied in dragX and dragY for the next zoomIn. Both report
 * the resulting rect to the listener, or null after a reset.
 */
package app.screenshot;

import android.graphics.PointF;
import android.graphics.Rect;

/**
 * 按四个insets计算放大后的视口区域,并累积拖动的位移(dragX/dragY)
 */

public class ZoomViewport implements ZoomController {
    /**
     * 最大放大倍数
     */
    private final float maxScale = 4f;
    /**
     * 当前视口的视图位置
     */
    private volatile Rect cropRect;
    /**
     * 源大小
     */
    private float sourceWidth = -1, sourceHeight = -1;
    /**
     * 以左上角为原点
     * 放大区域大小
     */
    private float leftInset, rightInset, topInset, bottomInset;

    /**
     * 窗口区域
     */
    private float viewWidth = -1, viewHeight = -1;
    /**
     * 水平拖动位移
     */
    private float dragX;
    /**
     * 垂直拖动位移
     */
    private float dragY;
    private ZoomRectListener listener;

    public ZoomViewport(float viewWidth, float viewHeight, float sourceWidth, float sourceHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;

        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
    }

    public void setListener(ZoomRectListener listener) {
        this.listener = listener;
    }

    public void setSourceSize(float sourceWidth, float sourceHeight) {
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
    }

    public void setViewSize(float viewWidth, float viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    @Override
    public void zoomOut(PointF focus, float zoom) {

        // Pans only while zoomed; any other scale leaves cropRect as is, and it is still reported
        // below.
        if (zoom > 1 && zoom <= maxScale) {
            // 如果放大倍数在(1,4]

            if (cropRect == null) {
                cropRect = new Rect();
            }

            float newVLeft = leftInset;
            float newVRight = viewWidth - rightInset;

            float newVTop = topInset;
            float newVBottom = viewHeight - bottomInset;

            newVLeft -= focus.x;
            newVRight -= focus.x;

            newVTop -= focus.y;
            newVBottom -= focus.y;

            // Insets stay unchanged here; the next zoomIn subtracts the recorded shift. For
            // example, leftInset 100 and a drag of 150 put the left edge at -50, which is clamped
            // to 0, so dragX ends at 100.
            dragX = focus.x;
            dragY = focus.y;

            if (newVLeft < 0) {

                newVRight -= newVLeft;
                dragX += newVLeft;

                newVLeft = 0;
            }

            if (newVRight > viewWidth) {

                newVLeft -= newVRight - viewWidth;
                dragX += newVRight - viewWidth;

                newVRight = viewWidth;
            }

            if (newVTop < 0) {

                newVBottom -= newVTop;
                dragY += newVTop;

                newVTop = 0;
            }

            if (newVBottom > viewHeight) {

                newVTop -= newVBottom - viewHeight;
                dragY += newVBottom - viewHeight;

                newVBottom = viewHeight;
            }

            cropRect.left = (int) newVLeft;
            cropRect.right = (int) newVRight;

            cropRect.top = (int) newVTop;
            cropRect.bottom = (int) newVBottom;
        }

        if (listener != null) {
            listener.onRectChanged(cropRect);
        }
    }


    @Override
    public void zoomIn(PointF focus, float zoom) {

        if (zoom > 1 && zoom <= maxScale) {
            //如果放大倍数在（1,4]
            if (cropRect == null) {
                cropRect = new Rect();
            }

            // 计算新的左侧插页和水平距离。
            float newHW = viewWidth / 2 * (1 - 1 / zoom);
            // The crop is the view size divided by zoom: a 1000x500 view at zoom 2 gives newHW 250
            // and newHH 125, so the insets total 500 and 250.
            float newHH = viewHeight / viewWidth * newHW;

            // 在手势移动的距离赋值到放大的拖动上
            // 向前位移
            leftInset -= dragX;
            // Pending drag moves the inset window before the focus weighting.
            rightInset += dragX;

            topInset -= dragY;
            bottomInset += dragY;

            // 计算当前视窗中放大的焦点
            leftInset = ((focus.x + leftInset) * (newHW * 2 - rightInset) + (sourceWidth - focus.x + rightInset) * leftInset)
                    / (sourceWidth + rightInset + leftInset);

            // With zero insets, source width 1000 and focus x 500, the left inset becomes
            // 500*500/1000 = 250 and the right 250, a centred crop from 250 to 750.
            rightInset = newHW * 2 - leftInset;

            topInset = ((focus.y + topInset) * (newHH * 2 - bottomInset) + (sourceHeight - focus.y + bottomInset) * topInset)
                    / (sourceHeight + bottomInset + topInset);

            bottomInset = newHH * 2 - topInset;

            // 重置向前位移
            if (dragX != 0) {
                dragX = 0;
            }
            if (dragY != 0) {
                dragY = 0;
            }

            // 放大后计算视图大小(默认是全屏)
            float vLeft = leftInset;
            float vRight = viewWidth - rightInset;

            float vTop = topInset;
            float vBottom = viewHeight - bottomInset;

            // Clamping keeps the crop size and slides it back inside the view; the insets keep
            // their unclamped values.
            if (vLeft < 0) {
                vRight -= vLeft;
                vLeft = 0;
            }

            if (vRight > viewWidth) {
                vLeft -= vRight - viewWidth;
                vRight = viewWidth;
            }

            if (vTop < 0) {
                vBottom -= vTop;
                vTop = 0;
            }

            if (vBottom > viewHeight) {
                vTop -= vBottom - viewHeight;
                vBottom = viewHeight;
            }

            cropRect.left = (int) vLeft;
            cropRect.right = (int) vRight;

            cropRect.top = (int) vTop;
            cropRect.bottom = (int) vBottom;

        } else {
            // Zoom exactly 1 resets the crop and insets and reports null; other out-of-range
            // values change nothing.
            if (zoom == 1) {
                cropRect = null;
                // reset
                leftInset = 0;
                rightInset = 0;

                topInset = 0;
                bottomInset = 0;
            }
        }
        if (listener != null) {
            listener.onRectChanged(cropRect);
        }
    }

    public interface ZoomRectListener {
        void onRectChanged(Rect rect);
    }
}
