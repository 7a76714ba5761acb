/*
 * Builds a single row of single-choice text tags from styled XML attributes and reports which tag
 * the user picks. The constructor reads the texts, the item background, up to nine icons and two
 * text colors, then calls addTags. addTags creates one ContentTextView per text and registers this
 * group as its ContentSelectListener. Each tag reports its clicks to onSelectionChanged, which
 * keeps one tag in selectedView, deselects the old one and forwards the text to the external
 * ContentPickedListener. onMeasure and onLayout size the tags and place them side by side.
 */
package com.garviza.video.plugin.tagpick.message.contentpickview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.tagpick.control.view.ScreenUtil;

public class ContentPickView extends ViewGroup implements ContentSelectListener {

    private static final String TAG = "ContentPickView";
    /**
     * The tag currently shown as selected, or null after clearSelection or a deselect;
     * onSelectionChanged keeps it in step with the tags' selected state.
     */
    private ContentTextView selectedView;

    private CharSequence[] tagTexts;
    /**
     * Kept for getCurrentSelected, which reads a string resource through it.
     */
    private Context context;

    /**
     * External receiver of picks; it is still null during the constructor, so the default pick of
     * the first tag is not forwarded to it.
     */
    private ContentPickedListener listener;


    public ContentPickView(Context context) {
        this(context, null);
    }

    public ContentPickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentPickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Attributes come from the ContentPickView styleable, with defStyle as the default style
        // attribute; the TypedArray is recycled once all values are read, before addTags runs.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ContentPickView, defStyle, 0);
        CharSequence[] textStrings = a.getTextArray(R.styleable.ContentPickView_pick_texts);
        //选项的背景
        int textViewBackgroundResId = a.getResourceId(R.styleable.ContentPickView_pick_itemBackground, 0);
        //选项的图片
        int[] iconStrings = new int[9];
        // Each missing icon attribute yields -1, which addTags treats as no icon for that tag.
        int icon1 = a.getResourceId(R.styleable.ContentPickView_pick_icon1, -1);
        int icon2 = a.getResourceId(R.styleable.ContentPickView_pick_icon2, -1);
        int icon3 = a.getResourceId(R.styleable.ContentPickView_pick_icon3, -1);
        int icon4 = a.getResourceId(R.styleable.ContentPickView_pick_icon4, -1);
        int icon5 = a.getResourceId(R.styleable.ContentPickView_pick_icon5, -1);
        int icon6 = a.getResourceId(R.styleable.ContentPickView_pick_icon6, -1);
        int icon7 = a.getResourceId(R.styleable.ContentPickView_pick_icon7, -1);
        int icon8 = a.getResourceId(R.styleable.ContentPickView_pick_icon8, -1);
        int icon9 = a.getResourceId(R.styleable.ContentPickView_pick_icon9, -1);
        iconStrings[0] = icon1;
        iconStrings[1] = icon2;
        iconStrings[2] = icon3;
        iconStrings[3] = icon4;
        iconStrings[4] = icon5;
        iconStrings[5] = icon6;
        iconStrings[6] = icon7;
        iconStrings[7] = icon8;
        iconStrings[8] = icon9;

        //选项的文字颜色
        int VIEW_NORMAL_COLOR = a.getColor(R.styleable.ContentPickView_pick_textColor, getContext().getResources().getColor(android.R.color.black));
        // Both colors fall back to platform black when the attribute is absent, so a tag with no
        // pressed color set looks the same picked or not.
        int VIEW_PRESSED_COLOR = a.getColor(R.styleable.ContentPickView_pick_textPressedColor, getContext().getResources().getColor(android.R.color.black));

        a.recycle();

        // The two color values go into the parameters whose names end in ResId; addTags hands them
        // to ContentTextView as colors, not as resource ids.
        addTags(textStrings, textViewBackgroundResId, iconStrings, VIEW_NORMAL_COLOR, VIEW_PRESSED_COLOR);
    }

    /**
     * Appends one tag per text. Calling it again adds tags after the existing ones and selects the
     * new first tag, which deselects the earlier pick and notifies the listener if one is set.
     */
    public void addTags(CharSequence[] textArray,
                        int singleTagBackgroundResId,
                        int[] singleTagTextIcons,
                        int singleTagTextColorResId,
                        int singleTagTextPressedColorResId) {

        // A missing pick_texts attribute gives null here, and the view stays empty.
        if (textArray == null) {
            Log.d(TAG, "textArray is empty ");
            return;
        }

        for (int i = 0; i < textArray.length; i++) {
            CharSequence text = textArray[i];
            ContentTextView view = new ContentTextView(getContext());
            view.setText(text);
            view.setBackgroundResource(singleTagBackgroundResId);

            //设置文本图片
            if (i != 0 && i < singleTagTextIcons.length && singleTagTextIcons[i] != -1) {
                // Icon i belongs to tag i, so the first tag never gets an icon; a tag past the end
                // of the icon array, or with -1, shows text only.
                Drawable drawable = getResources().getDrawable(singleTagTextIcons[i]);
                // The bounds are fixed at 40 by 40 px whatever the image's own size;
                // setCompoundDrawables draws nothing without bounds.
                drawable.setBounds(0, 0, 40, 40);
                view.setCompoundDrawables(drawable, null, null, null);
            }

            //设置文本颜色
            view.setPickedColor(singleTagTextPressedColorResId);
            // The new view is not selected yet, so setPickedColor only stores the pressed color
            // and setNormalColor applies the visible text color.
            view.setNormalColor(singleTagTextColorResId);
            view.setGravity(Gravity.CENTER);
            // Each tag gets a fixed 30dp height, its content width and 3dp margins on every side;
            // the casts in onMeasure and onLayout depend on these being MarginLayoutParams.
            MarginLayoutParams layoutParams = new MarginLayoutParams(
                    LayoutParams.WRAP_CONTENT, ScreenUtil.dpToPx(30));
            layoutParams.rightMargin = ScreenUtil.dpToPx(3);
            layoutParams.leftMargin = ScreenUtil.dpToPx(3);
            layoutParams.topMargin = ScreenUtil.dpToPx(3);
            layoutParams.bottomMargin = ScreenUtil.dpToPx(3);
            view.setLayoutParams(layoutParams);
            addView(view);
            // The listener must be attached before setDefaultSelected below; otherwise the default
            // pick would not reach onSelectionChanged and selectedView would stay null.
            view.setOnContentPickedListener(this);
            //默认选择第一项
            if (i == 0) {
                view.setDefaultSelected(true);
            }
        }
    }

    /**
     * Places every tag in one row from the top-left. Each child is offset from currentLeft by its
     * left and top margins, and currentLeft then grows by that left margin plus the child width.
     * If dpToPx(3) returns 9 and two tags are 100 px wide, the first spans 9 to 109 and the second
     * 118 to 218.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int count = getChildCount();
        int currentLeft = 0;
        int currentTop = 0;
        int currentBottom = 0;
        int maxHeight = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();

            currentBottom = currentTop + childHeight;

            child.layout(currentLeft + margin.leftMargin, currentTop + margin.topMargin,
                    currentLeft + childWidth + margin.leftMargin, currentBottom + margin.topMargin);
            // 记录当前行的最大高度
            maxHeight = Math.max(maxHeight, margin.topMargin + childHeight + margin.bottomMargin);
            // 叠加当前的宽度
            currentLeft += margin.leftMargin + childWidth;
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Children are measured against the group's own specs before their measured sizes are
        // added up below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int count = getChildCount();
        int tv_width = 0;
        int tv_height = 0;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            MarginLayoutParams param = (MarginLayoutParams) childView.getLayoutParams();
            // Width adds each child's measured width and both margins; for example, two 100 px
            // tags with 9 px margins give 236 px.
            tv_width += childView.getMeasuredWidth() + param.leftMargin + param.rightMargin;
            // Height is overwritten on each pass, so the last child's height plus its vertical
            // margins wins; all tags built here share the same fixed height.
            tv_height = childView.getMeasuredHeight() + param.topMargin + param.bottomMargin;
        }
        // Width ignores the width spec. Height is capped at the spec size unless the spec is unspecified.
        setMeasuredDimension(tv_width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? tv_height : Math.min(tv_height, viewHeight));
    }

    public void setOnContentPickedListener(ContentPickedListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the selected look without calling the ContentPickedListener, so the listener is not
     * told of this change.
     */
    public void clearSelection() {
        if (selectedView != null) {
            selectedView.applySelected(false);
            selectedView = null;
        }
    }

    /**
     * With nothing selected it returns the message_filtrate_tag_all text rather than an empty
     * string; a selected tag's text is trimmed here but not when it is sent to the listener.
     */
    public String getCurrentSelected() {
        if (selectedView == null) {
            return context.getResources().getString(R.string.message_filtrate_tag_all);
        }
        return selectedView.getText().toString().trim();
    }

    /**
     * With no selection, a pick stores the view and notifies. A pick of another tag first
     * deselects the old one, then notifies with the new text. A pick of the already selected tag
     * does nothing, which is what a repeated click on it produces, since ContentTextView only
     * passes true. A false for the selected view clears it and sends an empty string.
     */
    @Override
    public void onSelectionChanged(ContentTextView view, boolean isPicked) {
        if (selectedView == null) {
            if (isPicked) {
                selectedView = view;
                if (listener != null) {
                    listener.onContentPicked(selectedView.getText().toString());
                }
            }
        } else {
            if (isPicked) {
                if (selectedView != view) {
                    selectedView.applySelected(false);
                    selectedView = view;
                    if (listener != null) {
                        listener.onContentPicked(selectedView.getText().toString());
                    }
                }
            } else {
                if (selectedView == view) {
                    selectedView.applySelected(false);
                    selectedView = null;
                    if (listener != null) {
                        listener.onContentPicked("");
                    }
                }
            }
        }
    }
}
