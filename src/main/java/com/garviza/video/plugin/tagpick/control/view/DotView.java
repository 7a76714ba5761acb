/*
 * Keeps a page count and a selected index, and redraws whenever either changes; onDraw centres the
 * row of dots in the view.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of page dots under the function panel's pager; the selected page's dot is drawn opaque.
 */
public class DotView extends View implements PageIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int total;
    private int currentIndex;

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void setNum(int num) {
        total = num;
        // A shrinking count resets a selection that no longer exists; with num 3 and index 4, the
        // index becomes 0.
        if (currentIndex >= total) {
            currentIndex = 0;
        }
        invalidate();
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setSelected(int index) {
        // Out-of-range indices, including every index while total is 0, leave the selection
        // unchanged.
        if (index < 0 || index >= total) {
            return;
        }
        currentIndex = index;
        invalidate();
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (total <= 0) {
            return;
        }
        // The radius is 3 dp in pixels, and the gap between dot centres is four radii.
        float radius = 3 * getResources().getDisplayMetrics().density;
        float gap = 4 * radius;
        // With density 2, the radius is 6 px and the gap 24 px; 3 dots in a 200 px view give
        // startX = (200 - 48) / 2 = 76, so centres fall at 76, 100 and 124.
        float startX = (getWidth() - gap * (total - 1)) / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < total; i++) {
            // Unselected dots use alpha 100 of 255.
            paint.setAlpha(i == currentIndex ? 255 : 100);
            canvas.drawCircle(startX + gap * i, centerY, radius, paint);
        }
    }
}
