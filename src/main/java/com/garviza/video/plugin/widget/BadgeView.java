/*
 * Draws an optional filled red dot over an ImageView. setShowCilcle flips a flag and invalidates
 * the view, and onDraw paints the dot after the image so that it sits on top.
 */
package com.garviza.video.plugin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon that can carry a red dot at its top-right corner, e.g. for an unread questionnaire.
 */
public class BadgeView extends AppCompatImageView {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showCircle;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotPaint.setColor(Color.RED);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    public void setShowCilcle(boolean show) {
        // The view redraws only when the flag really changes, so repeated calls with the same
        // value do nothing.
        if (showCircle != show) {
            showCircle = show;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showCircle) {
            // The radius is 4dp converted to pixels. At density 3 it is 12px, and the circle
            // centred at (width-12, 12) touches the top and right edges.
            float radius = 4 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(getWidth() - radius, radius, radius, dotPaint);
        }
    }
}
