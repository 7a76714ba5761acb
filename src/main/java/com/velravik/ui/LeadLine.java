/*
 * Draws a dotted leader line: a large dot at the bottom-left corner, six small dots on a circular
 * arc curving up and to the right, then ten dots rising in a column to the top edge. onDraw always
 * paints this bottom-left shape. draw mirrors the canvas about the view's centre to give the other
 * three directions chosen by setDirection.
 */
package com.velravik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class LeadLine extends View {
    public static final int UP_LEFT = 1, UP_RIGHT = 2, DOWN_LEFT = 3, DOWN_RIGHT = 4;
    private int mPaddingDefault = 6;

    private float mBDotRadius = 6;//大点的半径
    private float mSDotRadius = 1;//小点的半径

    private static final int ARC_DOT_NUMBER = 6;//圆弧上的点的数目
    private static final int LINE_DOT_NUMBER = 10;//直线上的点的数目


    private float dot_u = 12;//圆弧上点的间距
    private float dot_v = 8;//直线上点的间距

    private int mDirection = DOWN_LEFT;

    public LeadLine(Context context) {
        super(context);
    }

    public LeadLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LeadLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mDirection == DOWN_LEFT) {
            super.draw(canvas);
        } else if (mDirection == DOWN_RIGHT) {
            canvas.save();
            canvas.scale(-1, 1, getWidth() / 2, getHeight() / 2);
            super.draw(canvas);
            canvas.restore();
        } else if (mDirection == UP_LEFT) {
            canvas.save();
            canvas.scale(1, -1, getWidth() / 2, getHeight() / 2);
            super.draw(canvas);
            canvas.restore();
        } else if (mDirection == UP_RIGHT) {
            canvas.save();
            canvas.scale(-1, -1, getWidth() / 2, getHeight() / 2);
            super.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        float x0 = mPaddingDefault;
        float y0 = measuredHeight - mPaddingDefault;

        canvas.drawCircle(x0, y0, mBDotRadius, paint);

        //在圆弧上画6个点
        int arcSquare = (measuredWidth >> 1) - mPaddingDefault;
        float arcRadius = arcSquare - mBDotRadius; //圆弧的半径
        dot_u = arcRadius / ARC_DOT_NUMBER;
        double r = Math.pow(arcRadius, 2);//半径平方
        double ox = x0 + mBDotRadius + dot_u;//圆心横坐标
        double oy = y0 - arcRadius;//圆心纵坐标
        float lastPointX = 0;//记录最后一个点的横坐标 用于确定下面直线上第一个点的横坐标
        float lastPointY = 0;//记录最后一个点的纵坐标 用于确定下面直线第一个点的纵坐标
        // Runs ARC_DOT_NUMBER times. The first dot lies directly below the centre, level with the
        // large dot. By the sixth dot the horizontal offset is 5 * dot_u, five sixths of the
        // radius, so the square root argument stays positive. In the example the last dot is about
        // 21.5 pixels above the large dot.
        for (int i = 1; i < 7; i++) {
            //旋转90度 切换坐标系
            float u_n = x0 + mBDotRadius + i * dot_u;//圆弧的定义域
            lastPointX = u_n;
            double pow = Math.pow(u_n - ox, 2);
            lastPointY = (float) (oy + Math.sqrt(r - pow));//圆弧的值
            canvas.drawCircle(lastPointX, lastPointY, mSDotRadius, paint);

        }

        //在直线上画10个点
        dot_v = lastPointY / LINE_DOT_NUMBER;
        for (int i = 1; i < 11; i++) {
            canvas.drawCircle(lastPointX, lastPointY - i * dot_v, mSDotRadius, paint);
        }

    }

    public void setDirection(int direction) {
        // invalidate makes draw apply the new mirroring.
        mDirection = direction;
        invalidate();
    }
}
