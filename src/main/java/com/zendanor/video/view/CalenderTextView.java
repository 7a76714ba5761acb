/*
 * Draws two strings side by side near the horizontal centre of a TextView, on top of its normal
 * drawing, each with its own colour and size read from styled attributes. The constructor reads
 * the attributes, and initPaints then builds one Paint per string. onDraw measures both texts to
 * place them. The extra text also gets attributes and a Paint, but onDraw draws only the left and
 * right texts.
 */
package com.zendanor.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garviza.video.plugin.R;

public class CalenderTextView extends TextView {

    //默认文字大小
    private final float DEFAULT_LEFT_TEXT_SIZE = 32;
    private final float DEFAULT_EXTRA_TEXT_SIZE = 34;
    private final float DEFAULT_RIGHT_TEXT_SIZE = 20;

    Paint leftPaint, rightPaint, extraPaint;
    private String rightText = "";
    private int rightColor;
    private float rightSize;
    private String leftText = "";
    private int leftColor;
    private float leftSize;
    private String extraText;
    private int extraColor;
    private float extraSize;

    public CalenderTextView(Context context) {
        this(context, null);
    }

    public CalenderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalenderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CalenderTextView,
                defStyle, 0);

        // getString gives null when an attribute is absent; the texts fall back to empty strings.
        // The size defaults are used directly as pixel values.
        rightText = ta.getString(R.styleable.CalenderTextView_right_text);
        rightColor = ta.getColor(R.styleable.CalenderTextView_right_text_color, Color.WHITE);
        rightSize = ta.getDimension(R.styleable.CalenderTextView_right_text_size, DEFAULT_RIGHT_TEXT_SIZE);
        leftText = ta.getString(R.styleable.CalenderTextView_left_text);
        leftColor = ta.getColor(R.styleable.CalenderTextView_left_text_color, Color.WHITE);
        leftSize = ta.getDimension(R.styleable.CalenderTextView_left_text_size, DEFAULT_LEFT_TEXT_SIZE);
        extraText = ta.getString(R.styleable.CalenderTextView_extra_text);
        extraColor = ta.getColor(R.styleable.CalenderTextView_extra_text_color, Color.WHITE);
        extraSize = ta.getDimension(R.styleable.CalenderTextView_extra_text_size, DEFAULT_EXTRA_TEXT_SIZE);
        if (rightText == null) rightText = "";
        if (leftText == null) leftText = "";

        // The typed array is recycled once every attribute has been read, and only then are the
        // paints built from the stored values.
        ta.recycle();
        initPaints();
    }


    private void initPaints() {
        leftPaint = new Paint();
        leftPaint.setTextSize(leftSize);
        leftPaint.setColor(leftColor);
        leftPaint.setAntiAlias(false);
        leftPaint.setTextAlign(Paint.Align.RIGHT);

        rightPaint = new Paint();
        rightPaint.setTextSize(rightSize);
        rightPaint.setColor(rightColor);
        rightPaint.setAntiAlias(false);

        extraPaint = new Paint();
        extraPaint.setTextSize(extraSize);
        extraPaint.setColor(extraColor);
        extraPaint.setAntiAlias(false);

        // This overrides the RIGHT alignment set above, so the left text is drawn starting at its
        // x coordinate.
        leftPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * 这里计算的时候。要将右边一个的宽度，加到左边
     */

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getWidth() / 2 is integer division, so a width of 301 gives 150.
        float x = getWidth() / 2 - leftPaint.measureText(leftText);
        float y = getHeight() / 2;

        FontMetrics fontMetrics = leftPaint.getFontMetrics();
        // ascent is negative, so this lowers the baseline by half its size. With a height of 100
        // and an ascent of -30, the baseline is at 65.
        y = y - fontMetrics.ascent / 2;
        float rwidth = rightPaint.measureText(rightText);

        // With a width of 200, a left text 40 px wide and a right text 20 px wide, x is 60. The
        // left text spans 80 to 120 and the right text starts at 120, so the left text always ends
        // where the right one begins.
        canvas.drawText(leftText, x + rwidth, y, leftPaint);
        canvas.drawText(rightText, getWidth() / 2 + rwidth, y, rightPaint);

        invalidate();
    }

    /**
     * Both setters only store the text, and onDraw reads it on the next draw.
     */
    public void setLeft_text(String left_text) {
        leftText = left_text;
    }

    public void setRight_text(String right_text) {
        rightText = right_text;
    }
}
