/*
 * Compound title bar built on a LinearLayout that inflates its own layout containing a left icon,
 * a title, a right icon and right text. Every constructor chains to the three-argument one, which
 * inflates the layout, looks up the four child views and then attaches a click listener to the two
 * icons and the right text. A client registers one OnTitleItemClickListener, whose callback
 * receives a TitleBarIcon value naming an item. Theme, visibility and text setters act directly on
 * the looked-up child views.
 */
package com.velravik.cloud.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velravik.cloud.R;

public class CloudTitleBar2 extends LinearLayout {

    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView title;
    private TextView rightText;

    /**
     * Package-private and null until setOnTitleItemClickListener is called.
     */
    OnTitleItemClickListener itemClickListener = null;

    public interface OnTitleItemClickListener {
        void onItemClick(TitleBarIcon titleBarIcon);
    }

    /**
     * Returns the right text's current content, or null only when that view was not found in the
     * inflated layout.
     */
    public String getRightText() {
        if (rightText != null) {
            return rightText.getText().toString();
        }
        return null;
    }

    /**
     * Switches the background, title color and right-text color between the dark and light color
     * resources. Neither icon is changed.
     */
    public void setDarkTheme(boolean isDark) {
        if (isDark) {
            setBackgroundColor(getResources().getColor(R.color.titlebar2_background_dark));
            title.setTextColor(getResources().getColor(R.color.titlebar2_text_primary_dark));
            rightText.setTextColor(getResources().getColor(R.color.titlebar2_text_secondary_dark));
        } else {
            setBackgroundColor(getResources().getColor(R.color.titlebar2_background_light));
            title.setTextColor(getResources().getColor(R.color.titlebar2_text_primary_light));
            rightText.setTextColor(getResources().getColor(R.color.titlebar2_text_secondary_light));
        }
    }

    public enum TitleBarIcon {
        LEFT_ICON,
        RIGHT_ICON,
        RIGHT_TEXT
    }

    /**
     * Chains with null attributes and a zero default style.
     */
    public CloudTitleBar2(Context context) {
        this(context, null, 0);
    }

    public CloudTitleBar2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudTitleBar2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, the layout's children are added under this bar, so the
        // findViewById calls below can find them. The inflation must run before those calls.
        LayoutInflater.from(context).inflate(R.layout.velravik_cloud_layout_title_bar_2, this, true);
        leftIcon = findViewById(R.id.img_titlebar_left);
        rightIcon = findViewById(R.id.img_titlebar_right);
        title = findViewById(R.id.tv_titlebar_title);
        rightText = findViewById(R.id.tv_titlebar_right_text);
        // Must run after the four lookups above, because it uses the found views.
        initClickListeners();
    }

    private void initClickListeners() {
        leftIcon.setOnClickListener(new LeftIconClickListener(this));
        rightIcon.setOnClickListener(new RightIconClickListener(this));
        rightText.setOnClickListener(new RightTextClickListener(this));
    }

    /**
     * Replaces any previously registered listener, so only one listener is held at a time.
     */
    public void setOnTitleItemClickListener(OnTitleItemClickListener onTitleItemClickListener) {
        this.itemClickListener = onTitleItemClickListener;
    }

    /**
     * False uses GONE rather than INVISIBLE, so the hidden icon takes up no layout space.
     */
    public void setRightImageVisibility(boolean isVisibility) {
        if (isVisibility) {
            rightIcon.setVisibility(VISIBLE);
        } else {
            rightIcon.setVisibility(GONE);
        }
    }

    /**
     * resId is a string resource id passed to TextView.setText. The same applies to setTitleText.
     */
    public void setRightText(int resId) {
        rightText.setText(resId);
    }

    public void setTitleText(int resId) {
        title.setText(resId);
    }

}
