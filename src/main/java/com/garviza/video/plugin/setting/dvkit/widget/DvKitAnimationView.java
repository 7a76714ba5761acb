/*
 * Plays a stepped tutorial animation over five stacked image layers, above a description text. In
 * that text the [icon] placeholder is drawn as the wireless projection icon. start resets the
 * layers, so layers 1 to 3 are visible and layers 4 and 5 are hidden. It then sets step to
 * press-down and runs it. runCurrentStep builds a fresh ValueAnimator for the current step. Its
 * update listener changes layer alphas, and a per-step animator listener is attached to it.
 * cancelAnimation stops the animator if it has started.
 */
package com.garviza.video.plugin.setting.dvkit.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garviza.video.plugin.R;
import com.velravik.sdk.utils.LogUtil;

public class DvKitAnimationView extends LinearLayout {

    private static final String TAG = "DvKitAnimation";
    private static final String ICON_PLACEHOLDER = "[icon]";

    /**
     * Values stored in step. runCurrentStep acts only on 1 to 3, so STEP_IDLE or any other value
     * starts nothing.
     */
    private static final int STEP_IDLE = 0;
    private static final int STEP_PRESS_DOWN = 1;
    private static final int STEP_PRESS_UP = 2;
    private static final int STEP_SHOW_DIALOG = 3;

    private ImageView layer1;
    /**
     * Layers 2 to 5 are package-private so the update listeners in this package can set their
     * alpha.
     */
    ImageView layer2;
    ImageView layer3;
    ImageView layer4;
    ImageView layer5;
    private TextView descView;

    /**
     * Read by runCurrentStep; package-private, so other classes in this package can read or change
     * it.
     */
    int step = STEP_IDLE;

    /**
     * Replaced on each runCurrentStep call that matches a step; null until the first step runs.
     */
    private ValueAnimator animator;

    public DvKitAnimationView(Context context) {
        this(context, null);
    }

    public DvKitAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.setting_widget_dvkit_animation, this , true);
        layer1 = findViewById(R.id.animation_layer_1);
        layer2 = findViewById(R.id.animation_layer_2);
        layer3 = findViewById(R.id.animation_layer_3);
        layer4 = findViewById(R.id.animation_layer_4);
        layer5 = findViewById(R.id.animation_layer_5);
        descView = findViewById(R.id.dvkit_text_desc);

        // The text is set once here; resetting the layers makes layers 4 and 5 start hidden even
        // before start is called.
        setupDescText();
        resetLayers();
    }

    private void resetLayers() {
        layer1.setAlpha(1.0f);
        layer2.setAlpha(1.0f);
        layer3.setAlpha(1.0f);

        layer4.setAlpha(0.0f);
        layer5.setAlpha(0.0f);
    }

    private void setupDescText() {
        String desc = getContext().getString(R.string.dvkit_tip_click_top_left_html);
        // This is -1 when the string has no placeholder; the text is then shown unchanged, without
        // an icon.
        int beginIndex = desc.indexOf(ICON_PLACEHOLDER);
        SpannableString spannableString = new SpannableString(desc);
        LogUtil.d(TAG, "pxl||beginIndex of " + ICON_PLACEHOLDER + " = " + beginIndex);
        Drawable drawable = getContext().getDrawable(R.drawable.ic_wireless_projection);
        if (drawable != null && beginIndex != -1) {
            // replace the placeholder text with the projection icon
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            // Example: a placeholder at index 10 is covered from 10 to 16, since [icon] is 6
            // characters. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            spannableString.setSpan(imageSpan, beginIndex, beginIndex + ICON_PLACEHOLDER.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        descView.setText(spannableString);
    }

    final void runCurrentStep() {
        if (step == STEP_PRESS_DOWN) {
            LogUtil.d(TAG, "STEP_PRESS_DOWN");
            // Press down fades layer 4 in, from alpha 0 to 1, over one second.
            animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(1000);
            // Repeat count 0 plays the animation exactly once.
            animator.setRepeatCount(0);
            animator.addUpdateListener(new PressDownUpdateListener(this));
            animator.addListener(new PressDownAnimatorListener(this));
            animator.start();
        } else if (step == STEP_PRESS_UP) {
            LogUtil.d(TAG, "STEP_PRESS_UP");
            // Press up runs the same layer from 1 back to 0 over one second.
            animator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(1000);
            animator.setRepeatCount(0);
            animator.addUpdateListener(new PressUpUpdateListener(this));
            animator.addListener(new PressUpAnimatorListener(this));
            animator.start();
        } else if (step == STEP_SHOW_DIALOG) {
            LogUtil.d(TAG, "STEP_SHOW_DIALOG");
            // Over 1.5 seconds, layers 2 and 3 fade out while layer 5 fades in; see
            // ShowDialogUpdateListener.
            animator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(1500);
            animator.setRepeatCount(0);
            animator.addUpdateListener(new ShowDialogUpdateListener(this));
            animator.addListener(new ShowDialogAnimatorListener(this));
            animator.start();
        }
    }

    public void cancelAnimation() {
        // isStarted is true for a running or delayed animator. cancel stops it at its current
        // value and calls the listeners' onAnimationCancel, then onAnimationEnd.
        if (animator.isStarted()) {
            animator.cancel();
        }
    }

    public void start() {
        LogUtil.d(TAG, "beginAnimationSeries");
        // Reset first, so a restart begins from the initial alphas rather than from where a
        // previous run stopped.
        resetLayers();

        int beginStep = STEP_PRESS_DOWN;

        // Assigned before running because runCurrentStep chooses its animation from the step field
        // alone.
        step = beginStep;
        runCurrentStep();
    }
}
