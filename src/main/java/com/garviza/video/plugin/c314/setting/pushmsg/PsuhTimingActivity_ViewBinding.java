/*
 * Binds PsuhTimingActivity's views and click handlers in the ButterKnife style. The constructor
 * looks up each required view from the given root, casts it and assigns it to the activity's
 * fields. It then attaches one listener object to each clickable view, built with this binding and
 * the activity. The clickable views are kept in fields so unbind can detach their listeners and
 * clear the activity's references; unbind may run once per binding, and a second call throws.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class PsuhTimingActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, so it doubles as the flag that rejects a second unbind.
     */
    private PsuhTimingActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View backView;
    private View planTimerView;
    private View allView;
    private View dayView;
    private View nightView;
    private View customView;

    @UiThread
    public PsuhTimingActivity_ViewBinding(PsuhTimingActivity activity) {
        // Uses the window's decor view as the root, so lookups cover the activity's whole layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PsuhTimingActivity_ViewBinding(final PsuhTimingActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing or the view has another type;
        // the description string names the field in that error.
        target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
        // The back button is both a field and a click target, so it is found once, then cast,
        // stored and given a listener.
        View imgBackView = Utils.findRequiredView(source, R.id.img_titlebar_left, "field 'imgBack' and method 'onClickBack'");
        target.imgBack = Utils.castView(imgBackView, R.id.img_titlebar_left, "field 'imgBack'", ImageView.class);
        backView = imgBackView;
        imgBackView.setOnClickListener(new TimingBackClickListener(this, target));
        target.imgAll = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'imgAll'", ImageView.class);
        target.img8_18 = Utils.findRequiredViewAsType(source, R.id.img_8_18, "field 'img8_18'", ImageView.class);
        target.img20_6 = Utils.findRequiredViewAsType(source, R.id.img_20_6, "field 'img20_6'", ImageView.class);
        target.imgCustom = Utils.findRequiredViewAsType(source, R.id.custom_timer_iv, "field 'imgCustom'", ImageView.class);
        // cruise_gap_rl works the same way: it fills customRl, and its clicks go to onPlanTimer
        // through the listener on planTimerView.
        View customRlView = Utils.findRequiredView(source, R.id.cruise_gap_rl, "field 'customRl' and method 'onPlanTimer'");
        target.customRl = Utils.castView(customRlView, R.id.cruise_gap_rl, "field 'customRl'", RelativeLayout.class);
        planTimerView = customRlView;

        customRlView.setOnClickListener(new TimingPlanClickListener(this, target));
        // The remaining rows only have click handlers, so they are kept in this binding and not
        // written to the activity.
        allView = Utils.findRequiredView(source, R.id.rl_all, "method 'onAll'");
        allView.setOnClickListener(new TimingAllClickListener(this, target));
        dayView = Utils.findRequiredView(source, R.id.rl_8_18, "method 'onDayTime'");
        dayView.setOnClickListener(new TimingDayClickListener(this, target));
        nightView = Utils.findRequiredView(source, R.id.rl_20_6, "method 'onNight'");
        nightView.setOnClickListener(new TimingNightClickListener(this, target));
        customView = Utils.findRequiredView(source, R.id.custom_timer_rl, "method 'onCustomPlanTimer'");
        customView.setOnClickListener(new TimingCustomPlanClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        PsuhTimingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind hit the check above.
        this.target = null;

        target.msgTitle = null;
        target.imgBack = null;
        target.imgAll = null;
        target.img8_18 = null;
        target.img20_6 = null;
        target.imgCustom = null;
        target.customRl = null;

        // Each listener was built with the activity, so removing it stops the views from still
        // referencing the activity.
        backView.setOnClickListener(null);
        backView = null;
        planTimerView.setOnClickListener(null);
        planTimerView = null;
        allView.setOnClickListener(null);
        allView = null;
        dayView.setOnClickListener(null);
        dayView = null;
        nightView.setOnClickListener(null);
        nightView = null;
        customView.setOnClickListener(null);
        customView = null;
    }
}
