/*
 * Applies pinch zoom to a TimeRuler. onScaleBegin and onScaleEnd bracket the gesture through the
 * ruler's scaling flag. Each onScale multiplies zoomLevel by the gesture factor and clamps it. It
 * then derives zoomIndex, the tick step, pixelsPerTick and a scrollOffset that keeps currentTime
 * at rulerY, and asks the view to relayout and redraw.
 */
package com.zendanor.timeaxisview;

import android.view.ScaleGestureDetector;

class RulerScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    final TimeRuler ruler;

    RulerScaleListener(TimeRuler ruler) {
        this.ruler = ruler;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();

        float minZoomLevel, maxZoomLevel;
        int lastIndex = TimeRuler.ZOOM_LEVELS.length - 1;
        maxZoomLevel = TimeRuler.ZOOM_LEVELS[lastIndex];
        minZoomLevel = TimeRuler.ZOOM_LEVELS[0];
        // ZOOM_LEVELS descends, so index 0 (6) is the largest level. Spreading the fingers stops
        // changing anything once zoomLevel reaches 6, and pinching stops at 0.07.
        if ((factor > 1 && ruler.zoomLevel >= minZoomLevel) ||
                (factor < 1 && ruler.zoomLevel <= maxZoomLevel)) {
            return true;
        }

        ruler.zoomLevel *= factor;
        // Example: zoomLevel 0.07 and factor 1.5 give 0.105, which lies inside [0.07, 6].
        // indexForZoom returns 8 for it, so ticks stay 600 s apart.
        ruler.zoomLevel = Math.max(maxZoomLevel, Math.min(minZoomLevel, ruler.zoomLevel));
        ruler.zoomIndex = ruler.indexForZoom(ruler.zoomLevel);

        ruler.secondsPerTick = ruler.getTickStep();
        ruler.pixelsPerTick = ruler.zoomLevel * ruler.pixelsPerSecond * ruler.secondsPerTick;
        // Recomputed from currentTime at the new scale, so the same instant stays under the
        // indicator.
        ruler.scrollOffset = ((TimeRuler.SECONDS_PER_DAY - ruler.currentTime) / ruler.secondsPerTick) * ruler.pixelsPerTick;
        ruler.axisView.onScaleChanged(ruler.zoomIndex, factor);

        ruler.axisView.requestLayout();
        ruler.axisView.invalidate();

        ruler.axisView.onScaleStart();
        // Makes the touch handler treat the rest of this gesture as neither a tap nor a scroll.
        ruler.suppressTap = true;
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        ruler.scaling = true;

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        ruler.scaling = false;
        ruler.axisView.updateItemsOnScaleEnd();
    }
}
