/*
 * A clickable text tag that keeps a selected state and shows one of two text colors to match it.
 * Clicks and default selection go through applySelected and are then reported to the
 * ContentSelectListener; the parent group decides which other tag to deselect.
 */
package com.garviza.video.plugin.tagpick.message.contentpickview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class ContentTextView extends TextView implements View.OnClickListener {

    private static final int BLACK_COLOR = 0x000000;
    private static final int WHITE_COLOR = 0xffffff;

    private int normalColor = BLACK_COLOR;
    private int pickedColor = WHITE_COLOR;
    private ContentSelectListener selectListener;

    public ContentTextView(Context context) {
        this(context, null);
    }

    public ContentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text is a fixed 12sp with 40 by 10 px padding, and the view is its own click listener.
        setClickable(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setPadding(40, 10, 40, 10);
        setOnClickListener(this);
    }

    public void applySelected(boolean value){
        setSelected(value);
        if (value){
            setTextColor(pickedColor);
        }else {
            setTextColor(normalColor);
        }
    }

    @Override
    public void onClick(View v) {
        // A click on a tag that is already selected leaves it selected, so the reported state is
        // true either way; deselecting is left to the parent.
        if (!isSelected()){
            applySelected(true);
        }
        if (selectListener != null){
            selectListener.onSelectionChanged(this, isSelected());
        }
    }

    /**
     * Passing false does nothing; true selects the tag and reports it just like a click.
     */
    public void setDefaultSelected(boolean isSelected){
        if (isSelected){
            applySelected(true);
            if (selectListener != null){
                selectListener.onSelectionChanged(this, isSelected());
            }
        }
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // The new color shows at once only while the tag is unselected, and setPickedColor does
        // the reverse, so the two setters can be called in either order.
        if (!isSelected()){
            setTextColor(normalColor);
        }
    }

    public void setOnContentPickedListener(ContentSelectListener listener) {
        this.selectListener = listener;
    }

    public void setPickedColor(int pickedColor) {
        this.pickedColor = pickedColor;
        if (isSelected()){
            setTextColor(pickedColor);
        }
    }
}
