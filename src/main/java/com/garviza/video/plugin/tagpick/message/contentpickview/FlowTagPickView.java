/*
 * Builds a row of single-choice tags like ContentPickView, but takes its icons from an array
 * resource, sizes each tag from its text length and remembers the previous pick. The constructor
 * reads the texts, background and colors from the ContentPickView styleable and calls addTags.
 * Each tag reports to onSelectionChanged, which moves selectedView, saves the old tag in
 * previousView and notifies the ContentPickedListener. selectPrevious restores that earlier pick.
 * onMeasure adds up the tag widths and uses the first tag's height plus 20 px. The
 * generateLayoutParams overrides give children MarginLayoutParams.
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

public class FlowTagPickView extends ViewGroup implements ContentSelectListener {

    private ContentTextView selectedView;
    /**
     * The tag that was selected before the last change of pick; it is set only when
     * onSelectionChanged moves the selection to a different tag.
     */
    private ContentTextView previousView;

    private CharSequence[] tagTexts;
    private Context context;

    private ContentPickedListener listener;


    public FlowTagPickView(Context context) {
        this(context, null);
    }

    public FlowTagPickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagPickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ContentPickView, defStyle, 0);
        CharSequence[] textStrings = a.getTextArray(R.styleable.ContentPickView_pick_texts);

        int[] iconStrings;
        // Icon ids come from the notify_message_filtrate_photo array; an entry that is not a
        // resource gives 0.
        TypedArray ta = context.getResources().obtainTypedArray(R.array.notify_message_filtrate_photo);
        iconStrings = new int[ta.length()];
        for (int i = 0; i < iconStrings.length; i++) {
            iconStrings[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();

        //选项的背景
        int textViewBackgroundResId = a.getResourceId(R.styleable.ContentPickView_pick_itemBackground, 0);

        //选项的文字颜色
        int VIEW_NORMAL_COLOR = a.getColor(R.styleable.ContentPickView_pick_textColor, getContext().getResources().getColor(android.R.color.black));
        // Both text colors fall back to platform black when they are not set.
        int VIEW_PRESSED_COLOR = a.getColor(R.styleable.ContentPickView_pick_textPressedColor, getContext().getResources().getColor(android.R.color.black));

        a.recycle();

        // The argument order differs from ContentPickView.addTags: the icons come before the
        // background id.
        addTags(textStrings, iconStrings, textViewBackgroundResId, VIEW_NORMAL_COLOR, VIEW_PRESSED_COLOR);

    }

    /**
     * Tag i uses icon i - 1 and the first tag has none, so singleTagTextIcons needs at least
     * textArray.length - 1 entries or the loop throws ArrayIndexOutOfBoundsException.
     */
    public void addTags(CharSequence[] textArray,
                        int[] singleTagTextIcons,
                        int singleTagBackgroundResId,
                        int singleTagTextColorResId,
                        int singleTagTextPressedColorResId) {

        // A null text array leaves the view empty, without logging.
        if (textArray == null) return;

        for (int i = 0; i < textArray.length; i++) {
            CharSequence text = textArray[i];
            ContentTextView view = new ContentTextView(getContext());
            view.setText(text);

            //设置文本图片
            if (i != 0) {
                Drawable drawable = getResources().getDrawable(singleTagTextIcons[i - 1]);
                // The icon is drawn at half its minimum size; for example, an 80 by 80 px image
                // gets 40 by 40 bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                view.setCompoundDrawables(drawable, null, null, null);
            }

            view.setBackgroundResource(singleTagBackgroundResId);

            //设置文本颜色
            view.setPickedColor(singleTagTextPressedColorResId);
            view.setNormalColor(singleTagTextColorResId);

            // Text is kept to a single line inside the fixed-size tag.
            view.setLines(1);
            view.setGravity(Gravity.CENTER);

            Log.d("testforjdoe","text.length()="+text.length()+"  getTextSize: "+view.getTextSize());

            // Width is the text length times the text size in px, doubled, plus 30; height is a
            // fixed 110 px. At 12sp with a scaled density of 3 the size is 36 px, so a
            // two-character tag is 2 * 36 * 2 + 30 = 174 px wide.
            MarginLayoutParams layoutParams = new MarginLayoutParams(
                    (int)(text.length() * view.getTextSize()) * 2 + 30, 110);
            // The margins are a fixed 20 px on every side and are not scaled by density.
            layoutParams.rightMargin = 20;
            layoutParams.leftMargin = 20;
            layoutParams.topMargin = 20;
            layoutParams.bottomMargin = 20;
            view.setLayoutParams(layoutParams);
            addView(view);
            // Attached before setDefaultSelected so the default pick runs through
            // onSelectionChanged.
            view.setOnContentPickedListener(this);
            //默认选择第一项
            if (i == 0) {
                view.setDefaultSelected(true);
                // The callback has already stored this view, so selectedView holds it either way;
                // previousView stays null until a different tag is picked.
                selectedView = view;
            }
        }
    }

    /**
     * Uses the same single-row placement as ContentPickView: each tag starts at currentLeft plus
     * its left margin, and currentLeft then grows by that margin plus the tag width. Two 174 px
     * tags land at 20 to 194 and 214 to 388.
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

        // Each tag has fixed pixel sizes in its layout params, so measureChildren gives it exactly
        // those sizes here.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int count = getChildCount();
        int tv_width = 0;
        int tv_height = 0;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            MarginLayoutParams param = (MarginLayoutParams) childView.getLayoutParams();

            int marginWidth = childView.getMeasuredWidth() + param.leftMargin + param.rightMargin;
            int marginHeight = childView.getMeasuredHeight() + param.topMargin + param.bottomMargin;
            // The last tag's right margin is left out; two 174 px tags give (174 + 40) + (174 +
            // 20) = 408 px. The width spec is not applied.
            if (i == count - 1) {
                marginWidth -= param.rightMargin;
                tv_width += marginWidth;
            } else {
                tv_width += marginWidth;
            }
            // Height comes from the first tag only.
            if (tv_height == 0) {
                tv_height = marginHeight;
            }
        }
        // For example, a 110px child with 20px margins gives 150 + 20 = 170px, capped at the spec
        // size unless the height spec is unspecified.
        tv_height += 20;//额外增加20
        setMeasuredDimension(tv_width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? tv_height : Math.min(tv_height, viewHeight));
    }

    public void setOnContentPickedListener(ContentPickedListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the pick without notifying the listener and without touching previousView.
     */
    public void clearSelection() {
        if (selectedView != null) {
            selectedView.applySelected(false);
            selectedView = null;
        }
    }

    /**
     * Moves the selected look back to previousView without notifying the listener or updating
     * previousView, so a second call keeps the same tag. For example: the default pick is A, the
     * user clicks B, and selectPrevious then shows A selected, with getCurrentSelected returning
     * A's text.
     */
    public void selectPrevious() {
        if (selectedView != null) {
            selectedView.applySelected(false);
        }

        if (previousView != null) {
            previousView.applySelected(true);
            selectedView = previousView;
        }

    }

    /**
     * Returns the message_filtrate_tag_all string when nothing is selected, and otherwise the
     * trimmed tag text.
     */
    public String getCurrentSelected() {
        if (selectedView == null)
            return context.getResources().getString(R.string.message_filtrate_tag_all);
        return selectedView.getText().toString().trim();
    }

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
                    // previousView changes only on a switch between two different tags; clearing
                    // to null and then picking again leaves it as it was.
                    previousView = selectedView;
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

    /**
     * These overrides give children added without params, or with plain params,
     * MarginLayoutParams, which onMeasure and onLayout cast to.
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(
                p);
    }

    /**
     * Reads margin attributes from the XML of children inflated into this group.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(
                getContext(), attrs);
    }
}
