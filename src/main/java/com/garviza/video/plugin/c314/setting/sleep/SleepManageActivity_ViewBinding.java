/*
 * Connects SleepManageActivity to its layout. Each required view is looked up by id under a root
 * view, cast to its field type and stored in the activity. The reload, plan-timer and back views
 * get click listeners that hold this binding and the activity. unbind reverses all of this once,
 * clearing the fields and detaching the listeners.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.kyleduo.switchbutton.SwitchButton;

public class SleepManageActivity_ViewBinding implements Unbinder {
    private SleepManageActivity target;

    /**
     * Views that carry listeners are kept here so unbind can detach them.
     */
    private View sleepReloadView;
    private View sleepPlanTimerView;
    private View backView;

    @UiThread
    public SleepManageActivity_ViewBinding(SleepManageActivity target) {
        // Without an explicit root, the window's decor view is searched, which puts the whole
        // activity layout in scope.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SleepManageActivity_ViewBinding(final SleepManageActivity target, View source) {
        this.target = target;

        target.msgTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
        target.sleepProgress = Utils.findRequiredViewAsType(source,
                R.id.sleep_status_progress, "field 'sleepProgress'", HMLoadingAnimView.class);
        target.sleepRecognizeToggle = Utils.findRequiredViewAsType(source,
                R.id.toggle_sleep_recognize, "field 'sleepRecognizeToggle'", SwitchButton.class);
        // The description string names the field and method this view serves. It appears in the
        // error raised when the id is missing from the layout.
        sleepReloadView = Utils.findRequiredView(source,
                R.id.sleep_status_reload, "field 'sleepReload' and method 'onSleepReload'");
        // The same view is cast into the field, so the field and the click listener refer to one
        // object.
        target.sleepReload = Utils.castView(sleepReloadView,
                R.id.sleep_status_reload, "field 'sleepReload'", TextView.class);
        sleepReloadView.setOnClickListener(new SleepReloadClickListener(this, target));
        sleepPlanTimerView = Utils.findRequiredView(source,
                R.id.slee_plan_timer_rl, "field 'sleepPlanRl' and method 'onSleepPlanTimer'");
        target.sleepPlanRl = Utils.castView(sleepPlanTimerView,
                R.id.slee_plan_timer_rl, "field 'sleepPlanRl'", RelativeLayout.class);
        // The plan-timer row is handled the same way: found once, stored as sleepPlanRl and given
        // its click listener.
        sleepPlanTimerView.setOnClickListener(new SleepPlanTimerClickListener(this, target));
        target.sleepPlanTv = Utils.findRequiredViewAsType(source,
                R.id.slee_plan_timer_tv, "field 'sleepPlanTv'", TextView.class);
        target.sleepPlanTimeLayout = Utils.findRequiredViewAsType(source,
                R.id.sleep_plan_time_layout, "field 'sleepPlanTimeLayout'", LinearLayout.class);

        // The back button is needed only for its click, so no field is assigned.
        backView = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
        backView.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing it, so the fields can still be nulled
        // below.
        SleepManageActivity target = this.target;
        if (null == target) {
            // A second unbind fails here instead of running on cleared fields.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.msgTitle = null;
        target.sleepProgress = null;
        target.sleepRecognizeToggle = null;
        target.sleepReload = null;
        target.sleepPlanRl = null;
        target.sleepPlanTv = null;
        target.sleepPlanTimeLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the activity.
        sleepReloadView.setOnClickListener(null);
        sleepReloadView = null;
        sleepPlanTimerView.setOnClickListener(null);
        sleepPlanTimerView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
