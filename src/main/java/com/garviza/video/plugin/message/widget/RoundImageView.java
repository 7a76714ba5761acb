/*
 * Clips the image to a rounded rectangle inside the view's padding on every draw, with the corner
 * radius fixed in dp.
 */
package com.garviza.video.plugin.message.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its picture with rounded corners (message thumbnails, snapshots,
 * preset-position pictures).
 */
public class RoundImageView extends AppCompatImageView {

    private static final float CORNER_DP = 4f;

    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts dp to pixels on each draw; for example, 4 dp on a density 3 screen gives a 12
        // px radius.
        float radius = CORNER_DP * getResources().getDisplayMetrics().density;
        // The clip follows the padded content area and is rebuilt on every draw, so a change of
        // size is picked up.
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Saving before the clip and restoring after the image is drawn keeps the clip off any
        // later drawing on this canvas.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
