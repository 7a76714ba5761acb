package app.screenshot;

import android.graphics.PointF;

/**
 * 放大和平移
 */
public interface ZoomController {

    /**
     * 按拖动位移平移放大后的视口
     *
     * @param dragPoint 拖动位移
     * @param scale     当前放大的倍数,仅在 (1,4] 内生效
     */
    void zoomOut(PointF dragPoint, float scale);

    /**
     * 放大
     *
     * @param dragPoint 放大的焦点
     * @param scale     放大的倍数 (1,4],为 1 时还原
     */
    void zoomIn(PointF dragPoint, float scale);
}
