package com.garviza.video.plugin.setting.cruise.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: a scroll view over a column of text items, with offset blank rows above and
 * below so that the first and last items can sit in the middle row. selectedIndex counts those
 * leading blanks, so the item at list position p has selectedIndex p + offset. When a scroll
 * settles (ScrollSettleRunnable) the wheel snaps to the nearest row and reports it.
 */
public class WheelView extends ScrollView {

    /**
     * Told the selected index (leading blanks included) and its label.
     */
    public interface OnWheelViewListener {
        default void onSelected(int selectedIndex, String item) {
        }

        /** The wheel calls this form; by default it hands on to the two-argument one. */
        default void onSelected(boolean selected, int selectedIndex, String item) {
            onSelected(selectedIndex, item);
        }
    }

    /**
     * Listener base class; subclasses override onItemSelected (or onSelected) and may call super.
     */
    public static class WheelChangeListener implements OnWheelViewListener {
        @Override
        public void onSelected(int selectedIndex, String item) {
            onItemSelected(selectedIndex, item);
        }

        public void onItemSelected(int selectedIndex, String item) {
            // base of the listener chain: subclasses react, the wheel itself needs nothing more
        }
    }

    private static final int ITEM_TEXT_SIZE_SP = 20;

    LinearLayout itemsLayout;
    List<String> items = new ArrayList<>();
    int offset = 1;
    int displayItemCount;
    int selectedIndex = 1;
    int lastScrollY;
    int itemHeight;
    int viewWidth;
    int dividerWidth;
    Paint dividerPaint;
    String suffix = "";
    int selectedTextColor = Color.parseColor("#007DFF");
    int normalTextColor = Color.parseColor("#999999");
    long checkDelay = 50L;
    Runnable scrollerTask;
    private int[] selectedAreaBorder;
    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout);
        scrollerTask = new ScrollSettleRunnable(this);
        dividerPaint = new Paint();
        dividerPaint.setColor(selectedTextColor);
        dividerPaint.setStrokeWidth(dip2px(1));
        dividerWidth = 0;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<>();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        if (list != null) {
            items.addAll(list);
        }
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        rebuildItems();
    }

    public List<String> getItems() {
        return items;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Text shown after the selected item, e.g. a unit such as "h".
     */
    public void setUnitLabel(String unit) {
        this.suffix = unit == null ? "" : unit;
        refreshItemView(getScrollY());
    }

    /**
     * Width of the two divider lines around the middle row; 0 draws none.
     */
    public void setLineWidth(int lineWidth) {
        this.dividerWidth = lineWidth;
        invalidate();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    public OnWheelViewListener getOnWheelViewListener() {
        return onWheelViewListener;
    }

    /**
     * Selects the item at list position position (blanks not counted) and scrolls to it.
     */
    public void setSeletion(int position) {
        selectedIndex = position + offset;
        refreshItemView(position * itemHeight);
        post(new ItemUpdateRunnable(this, position, 0));
    }

    public String getSeletedItem() {
        if (selectedIndex < 0 || selectedIndex >= items.size()) {
            return "";
        }
        return items.get(selectedIndex);
    }

    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    /**
     * Top and bottom y of the middle row, where the divider lines go.
     */
    int[] getSelectedAreaBorder() {
        if (selectedAreaBorder == null) {
            selectedAreaBorder = new int[2];
            selectedAreaBorder[0] = itemHeight * offset;
            selectedAreaBorder[1] = itemHeight * (offset + 1);
        }
        return selectedAreaBorder;
    }

    void notifySelected() {
        refreshItemView(getScrollY());
        if (onWheelViewListener != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            onWheelViewListener.onSelected(true, selectedIndex, items.get(selectedIndex));
        }
    }

    public void startScrollerTask() {
        lastScrollY = getScrollY();
        postDelayed(scrollerTask, checkDelay);
    }

    private void rebuildItems() {
        displayItemCount = offset * 2 + 1;
        itemsLayout.removeAllViews();
        for (String item : items) {
            itemsLayout.addView(createView(item));
        }
        refreshItemView(0);
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, ITEM_TEXT_SIZE_SP);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = dip2px(15);
        tv.setPadding(padding, padding, padding, padding);
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
            if (itemHeight <= 0) {
                itemHeight = dip2px(ITEM_TEXT_SIZE_SP) + padding * 2;
            }
            selectedAreaBorder = null;
            requestLayout();
        }
        return tv;
    }

    /**
     * Colours the row under the middle band as selected (with the unit suffix) and the rest as
     * normal.
     */
    private void refreshItemView(int y) {
        if (itemsLayout == null) {
            return;
        }
        int position = offset;
        if (itemHeight > 0) {
            int remainder = y % itemHeight;
            int divided = y / itemHeight;
            position = remainder == 0 ? divided + offset
                    : (remainder > itemHeight / 2 ? divided + offset + 1 : divided + offset);
        }
        int childSize = itemsLayout.getChildCount();
        for (int i = 0; i < childSize; i++) {
            TextView itemView = (TextView) itemsLayout.getChildAt(i);
            if (itemView == null || i >= items.size()) {
                continue;
            }
            String text = items.get(i);
            if (position == i) {
                itemView.setText(text.isEmpty() ? text : text + suffix);
                itemView.setTextColor(selectedTextColor);
            } else {
                itemView.setText(text);
                itemView.setTextColor(normalTextColor);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    /**
     * The wheel shows exactly displayItemCount rows, whatever height its layout asks for.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0 && displayItemCount > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * displayItemCount, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        setBackground(new DividerDrawable(this));
    }

    @Override
    public void fling(int velocityY) {
        // a third of the speed, so a flick moves a few rows rather than the whole list
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            startScrollerTask();
        }
        return super.onTouchEvent(ev);
    }

    private int dip2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
