/*
 * Binds SleepPlanManageActivity's views with ButterKnife. The title, master switch item, the
 * repeat, start and end time rows, and the detail section are looked up by id and stored in the
 * activity's fields. The three rows and the title-bar back icon also get click listeners built
 * from this binding and the activity, and their views are kept in fields so unbind can detach them
 * later. unbind nulls the activity fields and the listeners, and throws if it is called a second
 * time.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

public class SleepPlanManageActivity_ViewBinding implements Unbinder {
    private SleepPlanManageActivity target;

    private View repeatView;
    private View endTimeView;
    private View startTimeView;
    private View backView;

    @UiThread
    public SleepPlanManageActivity_ViewBinding(SleepPlanManageActivity target) {
        // Uses the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SleepPlanManageActivity_ViewBinding(final SleepPlanManageActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
        target.sleepPlanSwitchItem = Utils.findRequiredViewAsType(source, R.id.sleep_plan_switch_item, "field 'sleepPlanSwitchItem'", SwitchableSettingItem.class);
        // findRequiredView throws if the layout lacks this id, and castView then checks that the
        // view is a NormalSettingItem before it is stored.
        view = Utils.findRequiredView(source, R.id.sleep_plan_repeat_item, "field 'sleepPlanRepeatItem' and method 'onClickRepeat'");
        target.sleepPlanRepeatItem = Utils.castView(view, R.id.sleep_plan_repeat_item, "field 'sleepPlanRepeatItem'", NormalSettingItem.class);
        repeatView = view;
        view.setOnClickListener(new SleepPlanRepeatClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.sleep_plan_start_time_item, "field 'sleepPlanStartTimeItem' and method 'onClickStartTime'");
        target.sleepPlanStartTimeItem = Utils.castView(view, R.id.sleep_plan_start_time_item, "field 'sleepPlanStartTimeItem'", NormalSettingItem.class);
        startTimeView = view;
        view.setOnClickListener(new SleepPlanStartTimeClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.sleep_plan_end_time_item, "field 'sleepPlanEndTimeItem' and method 'onClickEndTime'");
        target.sleepPlanEndTimeItem = Utils.castView(view, R.id.sleep_plan_end_time_item, "field 'sleepPlanEndTimeItem'", NormalSettingItem.class);
        endTimeView = view;
        view.setOnClickListener(new SleepPlanEndTimeClickListener(this, target));

        // The detail section is only stored, so it gets no click listener and has no saved view to
        // clean up.
        target.detailSection = Utils.findRequiredViewAsType(source, R.id.sleep_plan_detail_section, "field 'detailSection'", LinearLayout.class);

        // The back icon has no field in the activity; only its listener is attached, and the view
        // is kept for unbind.
        view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new SleepPlanBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SleepPlanManageActivity target = this.target;
        // A second call finds target null here and throws, because the first call clears it on the
        // next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.sleepPlanSwitchItem = null;
        target.sleepPlanRepeatItem = null;
        target.sleepPlanStartTimeItem = null;
        target.sleepPlanEndTimeItem = null;
        target.detailSection = null;

        // Listeners are removed through the saved views because the activity's own fields were
        // nulled just above.
        repeatView.setOnClickListener(null);
        repeatView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
