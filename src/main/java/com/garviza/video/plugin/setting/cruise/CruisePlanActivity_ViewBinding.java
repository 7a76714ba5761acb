/*
 * Connects CruisePlanActivity to its layout. The constructor looks up seven views by id and stores
 * each in the activity's package-visible field. For six of them it also installs a click listener
 * that calls the matching handler. Those six views are kept here so unbind can detach their
 * listeners and drop every reference, after which the binding cannot be used again.
 */
package com.garviza.video.plugin.setting.cruise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;

public class CruisePlanActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and null afterwards marks the binding as released.
     */
    private CruisePlanActivity target;

    /**
     * Kept only so unbind can remove their listeners.
     */
    private View ensureView;
    private View closeView;
    private View repeatView;
    private View startTimeView;
    private View endTimeView;
    private View intervalView;

    /**
     * Binds against the window's decor view, so the layout must already be set, as onCreate does
     * with setContentView before ButterKnife.bind.
     */
    @UiThread
    public CruisePlanActivity_ViewBinding(CruisePlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CruisePlanActivity_ViewBinding(final CruisePlanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception that quotes this description when the id is not in
        // the layout, and castView likewise checks the view type.
        view = Utils.findRequiredView(source, R.id.img_title_right, "field 'imgEnsure' and method 'onClickEnsure'");
        target.imgEnsure = Utils.castView(view, R.id.img_title_right, "field 'imgEnsure'", ImageView.class);
        ensureView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one is reset,
        // so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEnsure();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_titlebar_left, "field 'imgClose' and method 'onClickBack'");
        target.imgClose = Utils.castView(view, R.id.img_titlebar_left, "field 'imgClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        // The title is only bound and gets no click handler.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setting_cruise_plan_repeat_item, "field 'repeatItem' and method 'onClickRepeat'");
        target.repeatItem = Utils.castView(view, R.id.setting_cruise_plan_repeat_item, "field 'repeatItem'", NormalSettingItem.class);
        repeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRepeat();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_cruise_plan_start_time_item, "field 'startTimeItem' and method 'onClickStartTime'");
        target.startTimeItem = Utils.castView(view, R.id.setting_cruise_plan_start_time_item, "field 'startTimeItem'", NormalSettingItem.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStartTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_cruise_plan_end_time_item, "field 'endTimeItem' and method 'onClickEndTime'");
        target.endTimeItem = Utils.castView(view, R.id.setting_cruise_plan_end_time_item, "field 'endTimeItem'", NormalSettingItem.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEndTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_cruise_plan_interval_item, "field 'intervalItem' and method 'selectedCruiseGap'");
        target.intervalItem = Utils.castView(view, R.id.setting_cruise_plan_interval_item, "field 'intervalItem'", NormalSettingItem.class);
        intervalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectedCruiseGap();
            }
        });
    }
    @CallSuper
    @Override
    public void unbind() {
        CruisePlanActivity target = this.target;
        // A second call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgEnsure = null;
        target.imgClose = null;
        target.tvTitle = null;
        target.repeatItem = null;
        target.startTimeItem = null;
        target.endTimeItem = null;
        target.intervalItem = null;

        // Removing the listeners releases the anonymous classes that hold target.
        ensureView.setOnClickListener(null);
        ensureView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        repeatView.setOnClickListener(null);
        repeatView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        intervalView.setOnClickListener(null);
        intervalView = null;
    }
}
