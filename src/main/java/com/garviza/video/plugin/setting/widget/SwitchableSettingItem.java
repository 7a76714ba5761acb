/*
 * Builds a settings row with a title, an optional sub text and a switch. The switch is replaced by
 * a spinner while LOADING and by a reload text when FAILED. The row starts in LOADING, so callers
 * show the switch by setting LOADED, for example through setSwitchAndMarkLoaded. User toggles and
 * reload clicks go to SwitchCheckListener and ItemClickListener, which are given this item;
 * listeners passed to the public setters are only stored in this class.
 */
package com.garviza.video.plugin.setting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garviza.video.plugin.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 类型的 Setting item
 */

public class SwitchableSettingItem extends LinearLayout {

    private TextView titleText;
    private TextView subText;
    private SwitchButton switchButton;
    private AppCompatImageView loadingView;
    private TextView reloadText;

    public interface SwitchEventListener {
        void onItemClicked(SwitchableSettingItem item);

        void onSwitchChanged(SwitchableSettingItem ssi, boolean b);
    }

    private com.github.penfeizhou.animation.loader.AssetStreamLoader loadingSource;
    private com.github.penfeizhou.animation.apng.APNGDrawable loadingDrawable;

    private State state = State.LOADING;

    /**
     * When false, dispatchTouchEvent swallows every touch on the row.
     */
    private boolean actionable = true;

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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ViewGroup.setEnabled does not disable children, so touches are consumed here to keep the
        // switch and the reload text from reacting. Returning true marks each event as handled.
        if (actionable) {
            return super.dispatchTouchEvent(ev);
        } else {
            return true;
        }
    }

    private CompoundButton.OnCheckedChangeListener internalCheckedListener;
    CompoundButton.OnCheckedChangeListener checkedListener;
    View.OnClickListener reloadListener;
    private View.OnClickListener internalClickListener;
    SwitchEventListener eventListener;

    public boolean getSwitchChecked() {
        return switchButton.isChecked();
    }

    public void setEventListener(SwitchEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setOnReloadClickListener(View.OnClickListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public void setOnSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkedListener = listener;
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

    public SwitchableSettingItem(Context context) {
        this(context, null);
    }

    public SwitchableSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_widget_setting_switchable_item, this, true);
        titleText = (TextView) findViewById(R.id.switchable_item_text);
        subText = (TextView) findViewById(R.id.switchable_item_sub_text);
        switchButton = (SwitchButton) findViewById(R.id.switchable_item_switch);
        loadingView = (AppCompatImageView) findViewById(R.id.loading_apng_view);
        reloadText = (TextView) findViewById(R.id.switchable_item_reload_text);
        // Read by index: 1 is the title and 0 the sub text; the layout's text stays when the
        // attribute is missing or empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchableSettingItem);
        String text = typedArray.getString(1);
        if (!TextUtils.isEmpty(text)) {
            titleText.setText(text);
        }
        String sub = typedArray.getString(0);
        if (!TextUtils.isEmpty(sub)) {
            subText.setText(sub);
        }
        typedArray.recycle();

        // Runs once; setSwitchChecked relies on internalCheckedListener being assigned here so it
        // can be reattached.
        setupListeners();

        loadingSource = new com.github.penfeizhou.animation.loader.AssetStreamLoader(context, "loading48.png");
        loadingDrawable = new com.github.penfeizhou.animation.apng.APNGDrawable(loadingSource);

        // Needs loadingDrawable to exist already, since the default LOADING state starts it.
        refreshVisibility();
    }

    private void setupListeners() {
        internalCheckedListener = new SwitchCheckListener(this);
        switchButton.setOnCheckedChangeListener(internalCheckedListener);
        internalClickListener = new ItemClickListener(this);
        reloadText.setClickable(true);
        reloadText.setOnClickListener(internalClickListener);
    }

    /**
     * 设置主标题
     *
     * @param resId
     */
    public void setText(int resId) {
        // Unlike the sub text setters, the title setters skip refreshVisibility, because no
        // visibility rule depends on the title.
        titleText.setText(resId);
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
     * 设置 sub 标题
     *
     * @param text
     */
    public void setSubText(CharSequence text) {
        subText.setText(text);
        refreshVisibility();
    }

    private void refreshVisibility() {
        if (subText.length() == 0) {
            subText.setVisibility(GONE);
        } else {
            subText.setVisibility(VISIBLE);
        }

        // Exactly one of the spinner, the reload text and the switch is visible in each state, and
        // outside LOADING the drawable is detached and stopped.
        switch (state) {
            case LOADED:
                loadingView.setVisibility(GONE);
                reloadText.setVisibility(GONE);
                switchButton.setVisibility(VISIBLE);
                loadingView.setImageDrawable(null);
                loadingDrawable.stop();
                break;
            case LOADING:
                loadingView.setVisibility(VISIBLE);
                reloadText.setVisibility(GONE);
                switchButton.setVisibility(GONE);
                loadingView.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
                break;
            case FAILED:
                loadingView.setVisibility(GONE);
                reloadText.setVisibility(VISIBLE);
                switchButton.setVisibility(GONE);
                loadingView.setImageDrawable(null);
                loadingDrawable.stop();
                break;
        }
    }

    public void setSwitchChecked(boolean checked) {
        // Removing the listener first keeps a programmatic change from being reported like a user
        // toggle; the listener is restored right after.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(checked);
        switchButton.setOnCheckedChangeListener(internalCheckedListener);
    }

    /**
     * 设置标题
     *
     * @param text
     */
    public void setText(String text) {
        titleText.setText(text);
    }

    /**
     * Sets the value without notifying, then switches to LOADED so the switch replaces the spinner
     * or reload text.
     */
    public void setSwitchAndMarkLoaded(boolean checked) {
        setSwitchChecked(checked);
        setState(State.LOADED);
    }
}
