/*
 * Draws a dark translucent mask over the whole view with a rounded, see-through hole whose
 * top-left comes from setHolePosition. onDraw works in an offscreen layer: it paints the mask,
 * then paints the hole with CLEAR so those pixels turn transparent, then merges the layer back.
 * One paint serves both steps, so drawMask resets the transfer mode that drawHole leaves behind on
 * the previous pass.
 */
package com.garviza.video.plugin.c314.intro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendanor.video.util.DensityUtil;

public class GuideView2 extends View {

    private Paint paint;

    private int holeX;
    private int holeY;

    /**
     * An ARGB colour: black at alpha 0xD9, roughly 85% opaque.
     */
    private int maskColor = 0xD9000000;

    public GuideView2(@NonNull Context context) {
        this(context, null);
    }

    public GuideView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private void drawMask(Canvas canvas) {
        paint.setXfermode(null);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    // Clears a rounded rectangle out of the mask at the hole position
    private void drawHole(Canvas canvas) {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF rectF = new RectF();
        rectF.left = holeX;
        // The hole is 100dp wide and 36dp tall, starting 6dp below holeY. At density 2 with holeY
        // 200, it spans y 212 to 284 px and x holeX to holeX + 200 px. An 18dp radius on a 36dp
        // height makes both ends fully round.
        rectF.top = holeY + DensityUtil.dpToPx(6.0F);
        rectF.right = holeX + DensityUtil.dpToPx(100.0F);
        rectF.bottom = holeY + DensityUtil.dpToPx(36.0F) + DensityUtil.dpToPx(6.0F);
        canvas.drawRoundRect(rectF, DensityUtil.dpToPx(18.0F), DensityUtil.dpToPx(18.0F), paint);
    }

    /**
     * Only stores the position. The hole moves on the next onDraw.
     */
    public void setHolePosition(int holeX, int holeY) {
        this.holeX = holeX;
        this.holeY = holeY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without this separate layer, CLEAR would also erase what the parent drew beneath this
        // view, instead of only the mask painted here.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        Log.i("GuideView", " getWidth(): " + getWidth() + "  getHeight: " + getHeight());
        drawMask(canvas);
        drawHole(canvas);

        canvas.restoreToCount(saveCount);
    }
}
