/*
 * Draws one visualizer frame for a given level on a view's canvas. Level 0 always clears the
 * canvas. Otherwise the FADE flag darkens the old frame and its absence clears it. Bars and/or
 * pixels are then drawn as the flags select, and the view is invalidated.
 */
package com.velravik.video.player.edition1.half_talk;

import android.graphics.Color;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;

class VisualizerDrawer implements Runnable {
final VisualizerView view;
final int level;

VisualizerDrawer(VisualizerView view, int level) {
    this.view = view;
    this.level = level;
}
@Override
public void run() {
    // While the view has no canvas, nothing is drawn and no invalidate is issued.
    if (view.canvas == null) {
        return;
    }

    if (level == 0) {
        view.canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);

    } else if ((view.flags & VisualizerView.RenderType.FADE.getFlag()) != 0) {
        // Drawing with MULTIPLY scales the existing pixels by fadePaint's colour instead of
        // erasing them.
        view.fadePaint.setXfermode(new PorterDuffXfermode(
                Mode.MULTIPLY));
        view.canvas.drawPaint(view.fadePaint);

    } else {
        view.canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
    }

    if ((view.flags & VisualizerView.RenderType.BAR.getFlag()) != 0) {
    	view.drawBars(level);
    }
    if ((view.flags & VisualizerView.RenderType.PIXEL.getFlag()) != 0) {
    	view.drawPixels(level);
    }

    view.invalidate();
}
}
