/*
 * Image span that positions its drawable against the text line when drawing, and reshapes the
 * line's font metrics when measuring so the line is as tall as the drawable. Drawing supports
 * bottom, baseline and centre alignment, and the width reported is the drawable's right edge.
 */
package com.garviza.video.plugin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class VerticalImageSpan extends ImageSpan {
    /**
     * Checked against mVerticalAlignment alongside the framework's bottom (0) and baseline (1)
     * values.
     */
    private static final int ALIGN_CENTER = 2;

    public VerticalImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public VerticalImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The starting offset puts the drawable's bottom on the line bottom, which is the result
        // kept for bottom alignment.
        int transY = bottom - drawable.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= fm.descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // center the drawable on the middle of the text line
            transY = (y + fm.descent + (y + fm.ascent)) / 2 - drawable.getBounds().bottom / 2;
        }
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // The drawable's centre sits a quarter of the font height above the baseline. With
            // font height 40 and drawable height 24, ascent becomes -22 and descent 2, which
            // together span the drawable height.
            int centerY = fontHeight / 4;
            int offsetHeight = drHeight / 2 - centerY;
            fm.ascent = -(drHeight / 2 + centerY);
            fm.descent = offsetHeight;
            fm.bottom = offsetHeight;
            fm.top = fm.ascent;
        }
        return rect.right;
    }
}
