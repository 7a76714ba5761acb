package com.velravik.video.player.edition1.half_talk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the level of the talk audio as bars and/or pixel dots, drawn into an off-screen bitmap
 * that fades or clears between levels.
 */
public class VisualizerView extends View {

    /**
     * The ways a level is drawn; their flags are combined in {@link #flags}.
     */
    public enum RenderType {
        BAR(1), PIXEL(2), FADE(4);

        private final int flag;

        RenderType(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The highest level AudioVisualizer gives: 10 * log10 of the largest 16-bit amplitude.
     */
    private static final int MAX_LEVEL = 45;
    private static final int BAR_COUNT = 16;

    Bitmap bitmap;
    Canvas canvas;
    int flags = RenderType.BAR.getFlag() | RenderType.FADE.getFlag();
    final Paint fadePaint = new Paint();
    private final Paint barPaint = new Paint();
    private final Paint pixelPaint = new Paint();

    public VisualizerView(Context context) {
        super(context);
        init();
    }

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        fadePaint.setColor(Color.argb(200, 255, 255, 255));
        barPaint.setColor(Color.WHITE);
        barPaint.setAntiAlias(true);
        pixelPaint.setColor(Color.WHITE);
        pixelPaint.setAntiAlias(true);
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
    }

    /**
     * Draws the new level on the view's thread.
     */
    public void updateVisualizer(int level) {
        post(new VisualizerDrawer(this, level));
    }

    private float fraction(int level) {
        return Math.max(0f, Math.min(1f, level / (float) MAX_LEVEL));
    }

    /**
     * Bars from the centre out: the louder, the more and the taller bars.
     */
    void drawBars(int level) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float barWidth = width / (float) (BAR_COUNT * 2);
        float amount = fraction(level);
        int lit = Math.round(amount * BAR_COUNT);
        for (int i = 0; i < lit; i++) {
            float barHeight = height * amount * (1f - i / (float) (BAR_COUNT + 1));
            float left = i * 2 * barWidth + barWidth / 2;
            float top = (height - barHeight) / 2;
            canvas.drawRect(left, top, left + barWidth, top + barHeight, barPaint);
        }
    }

    /**
     * One row of dots along the middle, as wide as the level.
     */
    void drawPixels(int level) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float radius = Math.max(1f, height / 16f);
        float extent = width * fraction(level);
        for (float x = radius; x < extent; x += radius * 3) {
            canvas.drawCircle(x, height / 2f, radius, pixelPaint);
        }
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        super.onDraw(viewCanvas);
        if (bitmap != null) {
            viewCanvas.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
