/*
 * Draws the two horizontal divider lines around a wheel's selected row. Width, y positions and
 * paint are read from the wheel on every draw.
 */
package com.garviza.video.plugin.setting.cruise.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class DividerDrawable extends Drawable {
    final WheelView wheel;

    DividerDrawable(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void draw(Canvas canvas) {
        // A dividerWidth of zero or less draws nothing.
        if (this.wheel.dividerWidth > 0) {
            // Centres the line: with a viewWidth of 300 and a dividerWidth of 200, startX is 50
            // and endX is 250.
            float startX = (float) ((this.wheel.viewWidth - this.wheel.dividerWidth) / 2.0D);
            float endX = this.wheel.viewWidth - startX;
            canvas.drawLine(startX, this.wheel.getSelectedAreaBorder()[0], endX, this.wheel.getSelectedAreaBorder()[0], this.wheel.dividerPaint);
            canvas.drawLine(startX, this.wheel.getSelectedAreaBorder()[1], endX, this.wheel.getSelectedAreaBorder()[1], this.wheel.dividerPaint);
        }
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
