/*
 * Builds a settings row with a title, an optional status text, an optional sub text and a right
 * arrow icon. It can also run a load cycle with a spinner and a reload link. Every text or state
 * setter funnels into refreshVisibility, which recomputes all child visibilities from the current
 * texts, displayOnly, showLoadingStyle and state. The loading style is fixed by an XML attribute,
 * and without it state has no visible effect. The spinner is an animated PNG from the
 * loading48.png asset and runs only while shown.
 */
package com.garviza.video.plugin.setting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garviza.video.plugin.R;

/**
 * 普通类型的 Setting item
 */

public class NormalSettingItem extends LinearLayout{


    private TextView titleText;
    private TextView statusText;
    private TextView subText;
    private ImageView rightIcon;
    private boolean showLoadingStyle = false;
    private boolean displayOnly = false;

    private com.github.penfeizhou.animation.loader.AssetStreamLoader loadingSource;
    private com.github.penfeizhou.animation.apng.APNGDrawable loadingDrawable;
    private AppCompatImageView loadingView;
    /**
     * Starts as LOADED, so a row with the loading style shows its status until it is set to
     * LOADING.
     */
    private State state = State.LOADED;
    private TextView reloadText;
    /**
     * Only decides whether the reload text appears in FAILED, and storing it does not refresh, so
     * set it before setState.
     */
    View.OnClickListener reloadListener = null;
    boolean actionable = true;

    public CharSequence getText() {
        return titleText.getText();
    }

    /**
     * A non-actionable row is disabled and drawn at half opacity; ViewGroup.setEnabled does not
     * change the children's own enabled state.
     */
    public void setActionable(boolean actionable) {
        this.actionable = actionable;
        if (actionable) {
            setEnabled(true);
            setAlpha(1.0f);
        } else {
            setEnabled(false);
            setAlpha(0.5f);
        }
    }

    public void setDisplayOnly(boolean displayOnly) {
        this.displayOnly = displayOnly;
        refreshVisibility();
    }

    public void setOnReloadClickListener(OnClickListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public void setSingleLineStatus(boolean singleLine) {
        this.statusText.setSingleLine(singleLine);
    }

    public void setState(State state) {
        this.state = state;
        refreshVisibility();
    }

    public enum State {
        LOADING,
        LOADED,
        FAILED
    }

    public NormalSettingItem(Context context) {
        this(context, null);
    }

    public NormalSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_widget_setting_normal_item, this, true);
        titleText = (TextView) findViewById(R.id.normal_item_text);
        statusText = (TextView) findViewById(R.id.normal_status_text);
        subText = (TextView) findViewById(R.id.normal_item_sub_text);
        rightIcon = (ImageView) findViewById(R.id.normal_right_icon);
        reloadText = (TextView) findViewById(R.id.normal_item_reload_text);
        loadingView = (AppCompatImageView) findViewById(R.id.loading_apng_view);
        setClickable(true);
        setFocusable(true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalSettingItem);
        // Attributes are read by index from the NormalSettingItem styleable: 4 is the title, 3 the
        // sub text, 2 the status, 1 the display-only flag and 0 the loading style. Title and
        // status keep the layout's text when their attribute is missing or empty.
        String title = typedArray.getString(4);
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        String status = typedArray.getString(2);
        if (!TextUtils.isEmpty(status)) {
            statusText.setText(status);
        }
        String sub = typedArray.getString(3);
        // Set even when the attribute is missing, so a null value clears the layout's sub text and
        // refreshVisibility then hides it.
        subText.setText(sub);

        // 只展示
        displayOnly = typedArray.getBoolean(1, false);
        showLoadingStyle = typedArray.getBoolean(0, false);
        // Must come after the last read, since a TypedArray is returned to a shared pool on
        // recycle.
        typedArray.recycle();

        // reload click
        reloadText.setClickable(true);
        // The handler receives this item; the reload text is the clickable element in the FAILED
        // state.
        reloadText.setOnClickListener(new NormalReloadHandler(this));

        // loading drawable
        loadingSource = new com.github.penfeizhou.animation.loader.AssetStreamLoader(context, "loading48.png");
        // Created before refreshVisibility, which starts or stops it.
        loadingDrawable = new com.github.penfeizhou.animation.apng.APNGDrawable(loadingSource);

        refreshVisibility();
    }

    private void refreshVisibility() {
        // Later branches override these checks. For example, without the loading style the status
        // ends up VISIBLE even when empty, and with it, LOADED shows the right icon even when
        // displayOnly is set.
        if (subText.length() == 0) {
            subText.setVisibility(GONE);
        } else {
            subText.setVisibility(VISIBLE);
        }

        if (statusText.length() == 0) {
            statusText.setVisibility(GONE);
        } else {
            statusText.setVisibility(VISIBLE);
        }

        if (displayOnly) {
            rightIcon.setVisibility(GONE);
        } else {
            rightIcon.setVisibility(VISIBLE);
        }

        if (showLoadingStyle) {
            // Each state shows one right-side element: LOADED shows the icon and the status,
            // LOADING shows the spinner, and FAILED shows the reload text only when a reload
            // listener exists. The drawable is detached and stopped whenever it is hidden.
            switch (state) {
                case LOADED:
                    rightIcon.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    reloadText.setVisibility(GONE);
                    statusText.setVisibility(VISIBLE);
                    loadingView.setImageDrawable(null);
                    loadingDrawable.stop();
                    break;
                case LOADING:
                    rightIcon.setVisibility(GONE);
                    loadingView.setVisibility(VISIBLE);
                    reloadText.setVisibility(GONE);
                    statusText.setVisibility(GONE);
                    loadingView.setImageDrawable(loadingDrawable);
                    loadingDrawable.start();
                    break;
                case FAILED:
                    rightIcon.setVisibility(GONE);
                    loadingView.setVisibility(GONE);
                    if (reloadListener != null) {
                        reloadText.setVisibility(VISIBLE);
                    }else {
                        reloadText.setVisibility(GONE);
                    }
                    statusText.setVisibility(GONE);
                    loadingView.setImageDrawable(null);
                    loadingDrawable.stop();
                    break;
            }
        } else {
            loadingView.setVisibility(GONE);
            reloadText.setVisibility(GONE);
            statusText.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置主标题
     *
     * @param resId
     */
    public void setText(int resId) {
        titleText.setText(resId);
        refreshVisibility();
    }

    /**
     * 设置主标题
     *
     * @param resId
     */
    public void setText(CharSequence resId) {
        titleText.setText(resId);
        refreshVisibility();
    }

    /**
     * 设置状态
     *
     * @param text
     */
    public void setStatusText(int text) {
        statusText.setText(text);
        refreshVisibility();
    }

    /**
     * 设置状态
     *
     * @param text
     */
    public void setStatusText(CharSequence text) {
        statusText.setText(text);
        refreshVisibility();
    }

    /**
     * 设置 sub 标题
     *
     * @param resId
     */
    public void setSubText(int resId) {
        subText.setText(resId);
        refreshVisibility();
    }

    /**
     * 设置状态，同时将 state 记为 loaded
     *
     * @param text
     */
    public void setStatusTextAndMarkLoaded(CharSequence text) {
        statusText.setText(text);
        setState(State.LOADED);
        refreshVisibility();
    }

    /**
     * 设置状态显示两行，同时将 state 记为 loaded
     *
     * @param a
     * @param b
     */
    public void setLoadedStatus(CharSequence a, CharSequence b) {
        // setState refreshes before the text changes, and setTwoLineStatus refreshes again
        // afterwards.
        setState(State.LOADED);
        setTwoLineStatus(a, b);
    }

    /**
     * 将 state 记为 loaded
     *
     * @param textRes
     */
    public void setStatusTextAndMarkLoaded(int textRes) {
        // Resolves the string through the context and delegates to the CharSequence overload.
        setStatusTextAndMarkLoaded(getContext().getString(textRes));
    }

    public void setTwoLineStatus(CharSequence a, CharSequence b) {
        setSingleLineStatus(false);
        // For example, a = "Wi-Fi" and b = "Strong" give two lines, Wi-Fi and Strong. Single-line
        // mode is turned off first so the second line is not cut.
        statusText.setText(String.format("%s\n%s", a, b));
        refreshVisibility();
    }

}
