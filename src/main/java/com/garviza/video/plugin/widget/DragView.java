/*
 * A relative layout the user drags with a finger. It moves itself by rewriting its left and top
 * margins, clamped to the screen's real pixel size read at construction. A touch counts as a tap
 * only if the finger stayed within the touch slop and was lifted before the long-press timeout; a
 * tap then fires the view's own click callback. The margin casts assume the parent gives it
 * RelativeLayout params, or they throw ClassCastException.
 */
package com.garviza.video.plugin.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.util.DensityUtil;

public class DragView extends RelativeLayout {

    /**
     * Full display size in pixels, including system bar areas, set once by whichever constructor
     * ran.
     */
    private int screenWidth;
    private int screenHeight;

    private Context context;

    private int touchOffsetX; //触摸的时候的偏移量，用它可以算出开始点击的点的在自身坐标系的位置
    private int touchOffsetY; //触摸的时候的偏移量，用它可以算出开始点击的点的在自身坐标系的位置

    /**
     * Press time and raw down point, kept from ACTION_DOWN so ACTION_UP can tell a tap from a
     * drag.
     */
    private long pressTime;

    private int downX;
    private int downY;
    private boolean moved;

    private OnClickCallListener clickListener;

    public DragView(Context context) {
        super(context);
        this.context = context;
        WindowManager wmManager=(WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
        Point sizePoint = new Point();
        wmManager.getDefaultDisplay().getRealSize(sizePoint);
        screenWidth = sizePoint.x;
        screenHeight = sizePoint.y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are screen-relative, so they stay steady while the view itself moves
        // under the finger.
        int eventX = (int) event.getRawX();
        int eventY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:       //因为是相对于父view，所以这里不能用getX()和getY()
                pressTime = System.currentTimeMillis();
                downX = eventX;
                downY = eventY;
                moved = false;
                LayoutParams layoutParams1 = (LayoutParams) getLayoutParams();
                // Example: a down at raw (300, 500) with margins (200, 400) gives offsets (100,
                // 100). A move to (350, 520) then sets margins (250, 420), keeping the grabbed
                // point under the finger.
                touchOffsetX = eventX - layoutParams1.leftMargin;
                touchOffsetY = eventY - layoutParams1.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                int endX = eventX - touchOffsetX;
                int endY = eventY - touchOffsetY;
                int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
                // Once the finger passes the slop on either axis, moved latches true for the rest
                // of the gesture, even if the finger comes back.
                if (Math.abs(eventX - downX) > touchSlop || Math.abs(eventY - downY) > touchSlop) {
                    moved = true;
                }
                // Negative results clamp to 0 so the view cannot pass the left or top edge.
                layoutParams.leftMargin = (endX < 0) ? 0 : endX;
                layoutParams.topMargin = (endY < 0) ? 0 : endY;
                //这里要注意了，我们不希望给用户的视觉感觉是t突然越过了一个块，而是从这一边一直拖到另一边，所以应该设置一个最大距离
                //不要用getWidth()和getHeight()方法，因为它会在view绘制到ViewGroup的时候才会被赋值
                if (endX > (screenWidth - DensityUtil.dipToPx(context, 65f))) {
                    layoutParams.leftMargin = screenWidth -  DensityUtil.dipToPx(context, 65f);

                }
                if (endY > (screenHeight -DensityUtil.dipToPx(context, 140f))) {
                    layoutParams.topMargin = screenHeight - DensityUtil.dipToPx(context, 140f);
                }
                LogUtil.e("GRAG","xDistance : " + endX + " yDistance: " + endY + " screenWidth : " + screenWidth + " screenHight : " + screenHeight);
                // Applying the edited params triggers a relayout at the new margins.
                setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                int leftMargin = touchOffsetX;
                int topMargin = touchOffsetY;
                //处理点击事件
                if (!moved && (System.currentTimeMillis() - pressTime) < ViewConfiguration.getLongPressTimeout()) {
                    // Only this custom callback fires; a listener set through setOnClickListener
                    // is not called from this touch path.
                    if (clickListener != null){
                        //自定义点击事件
                        clickListener.onClick(this);
                    }
                }
                break;
            default:
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    public void setOnClickCallListener(OnClickCallListener listener) {
        this.clickListener = listener;
    }

    /**
     * Same screen-size read as the other constructors.
     */
    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        WindowManager wmManager=(WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
        Point sizePoint = new Point();
        wmManager.getDefaultDisplay().getRealSize(sizePoint);
        screenWidth = sizePoint.x;
        screenHeight = sizePoint.y;
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        WindowManager wmManager=(WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
        Point sizePoint = new Point();
        wmManager.getDefaultDisplay().getRealSize(sizePoint);
        screenWidth = sizePoint.x;
        screenHeight = sizePoint.y;
    }

    /**
     * Tap callback, called from ACTION_UP with this view as its argument.
     */
    public interface OnClickCallListener {
        void onClick(View view);
    }

}
