/*
 * Lets the user view and edit a device's sleep plan, made of a master switch, a repeat-days row,
 * and start and end time rows. onResume asks a SleepPlanSource presenter for the plan, and
 * showShutdownConf receives the GetShutdownConfResponse and wraps it in a ShutdownPlanBuilder,
 * which is the object later saved. That method then renders the builder and copies its days and
 * times into a SleepPlan, which the repeat and time dialogs are given. applyPlanData copies a
 * SleepPlan back into the builder and re-renders, and savePlan sends the builder's request through
 * the presenter. The detail rows become actionable only after a load that reports the master
 * switch on, and a failed load disables them again.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.sleep.RepeatCustomDialog;
import com.garviza.video.plugin.c314.setting.sleep.RepeatPlanDialog;
import com.garviza.video.plugin.c314.setting.sleep.ShutdownConfView;
import com.garviza.video.plugin.c314.setting.sleep.ShutdownPlanBuilder;
import com.garviza.video.plugin.c314.setting.sleep.SleepPlan;
import com.garviza.video.plugin.c314.setting.sleep.SleepPlanPresenter;
import com.garviza.video.plugin.c314.setting.sleep.SleepPlanSource;
import com.garviza.video.plugin.c314.setting.timespan.TimeSpanDialog;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;
import com.velravik.sdk.device.service.response.GetShutdownConfResponse;
import com.zendanor.video.base.context.BaseActivity;

public class SleepPlanManageActivity extends BaseActivity implements ShutdownConfView {
    @BindView(R.id.tv_titlebar_title)
    TextView title;

    @BindView(R.id.sleep_plan_switch_item)
    SwitchableSettingItem sleepPlanSwitchItem;

    @BindView(R.id.sleep_plan_repeat_item)
    NormalSettingItem sleepPlanRepeatItem;
    @BindView(R.id.sleep_plan_start_time_item)
    NormalSettingItem sleepPlanStartTimeItem;
    @BindView(R.id.sleep_plan_end_time_item)
    NormalSettingItem sleepPlanEndTimeItem;
    @BindView(R.id.sleep_plan_detail_section)
    LinearLayout detailSection;

    SleepPlanSource presenter;
    String deviceId;
    /**
     * Holds the plan as loaded, and it stays null until the first showShutdownConf, so savePlan
     * and applyPlanData need a completed load.
     */
    ShutdownPlanBuilder sleepPlan;
    /**
     * The dialogs receive this object; it is filled only in showShutdownConf, and the click
     * handlers below dereference it, so they also rely on a completed load.
     */
    SleepPlan sleepPlanData;

    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, SleepPlanManageActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2_sleep_plan_manage);
        ButterKnife.bind(this);
        title.setText(R.string.setting_sleep_plan);

        // Rows start non-actionable until a loaded plan reports the master switch on.
        setDetailEnabled(false);
        presenter = new SleepPlanPresenter(this);
        deviceId = getIntent().getStringExtra("device_id");

        sleepPlanSwitchItem.setEventListener(new SleepPlanSwitchListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (deviceId != null && presenter != null) {
            // Fetches on every resume rather than once in onCreate, so the rows are refreshed each
            // time the screen comes back to the foreground.
            presenter.getSleepPlan(deviceId, 1);
        }
    }

    @Override
    public void showLoading() {
        sleepPlanSwitchItem.setState(SwitchableSettingItem.State.FAILED);
        setDetailEnabled(false);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showShutdownConf(GetShutdownConfResponse response) {
        // A fresh builder replaces any earlier one, so edits applied through applyPlanData but not
        // yet saved are discarded on reload.
        sleepPlan = new ShutdownPlanBuilder(response);
        sleepPlanSwitchItem.setSwitchAndMarkLoaded(sleepPlan.isMasterSwitchOn());
        renderPlan(sleepPlan);
        setDetailEnabled(sleepPlan.isMasterSwitchOn());

        // Dialogs get this SleepPlan rather than the builder, and the builder changes only through
        // applyPlanData; times are carried in seconds.
        sleepPlanData = new SleepPlan();
        sleepPlanData.setDaySwitches(sleepPlan.getDaySwitches());
        sleepPlanData.setStartTimeSeconds(sleepPlan.getStartTime());
        sleepPlanData.setEndTimeSeconds(sleepPlan.getEndTime());
    }

    @OnClick(R.id.sleep_plan_repeat_item)
    void onClickRepeat() {
        // The repeat dialog opens on the working plan, and its result comes back through a
        // SleepPlanDaysListener that holds this activity.
        RepeatPlanDialog dialog = RepeatPlanDialog.create(this, "");
        dialog.setSchedule(sleepPlanData);
        dialog.setListener(new SleepPlanDaysListener(this)).show();
    }

    @OnClick(R.id.sleep_plan_end_time_item)
    void onClickEndTime() {
        // Preselects the current end hour and minute taken from the working plan, with the result
        // going to SleepPlanEndTimeListener.
        TimeSpanDialog.create(this)
                .setTitle(R.string.end_time)
                .setTime(sleepPlanData.getEndHour(), sleepPlanData.getEndMinute())
                .setListener(new SleepPlanEndTimeListener(this))
                .show();
    }

    @OnClick(R.id.sleep_plan_start_time_item)
    void onClickStartTime() {
        // Same as the end time dialog, but preselects the start hour and minute and reports to
        // SleepPlanStartTimeListener.
        TimeSpanDialog.create(this)
                .setTitle(R.string.start_time)
                .setTime(sleepPlanData.getStartHour(), sleepPlanData.getStartMinute())
                .setListener(new SleepPlanStartTimeListener(this))
                .show();
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        onBackPressed();
    }

    /**
     * Toggles only the three detail rows; detailSection itself is left unchanged.
     */
    final void setDetailEnabled(boolean enabled) {
        if (enabled) {
            sleepPlanRepeatItem.setActionable(true);
            sleepPlanStartTimeItem.setActionable(true);
            sleepPlanEndTimeItem.setActionable(true);
        } else {
            sleepPlanRepeatItem.setActionable(false);
            sleepPlanStartTimeItem.setActionable(false);
            sleepPlanEndTimeItem.setActionable(false);
        }
    }

    /**
     * Sends whatever the builder currently holds, so edits must be copied in through applyPlanData
     * first to be included.
     */
    final void savePlan() {
        presenter.setSleepPlan(deviceId, sleepPlan.buildRequest());
    }

    @Override
    public void onLoadFailed() {
        sleepPlanSwitchItem.setState(SwitchableSettingItem.State.FAILED);
        setDetailEnabled(false);
    }

    /**
     * Opens the custom repeat dialog on the same working plan, and SleepPlanLoadListener receives
     * its result.
     */
    public void showDeleteNotice() {
        RepeatCustomDialog dialog = RepeatCustomDialog.create(this, "");
        dialog.setSchedule(sleepPlanData);
        dialog.setListener(new SleepPlanLoadListener(this));
        dialog.show();
    }

    /**
     * Times are in seconds. For example, a start of 79200 gives 22 hours and 0 minutes, shown as
     * "22:00", and an end of 27000 gives 7 and 30, shown as "07:30". Seconds left over after whole
     * minutes are dropped.
     */
    private void renderPlan(final ShutdownPlanBuilder plan) {
        int start = plan.getStartTime();
        final int startHour = start / 3600;
        final int startMinute = (start % 3600) / 60;
        final String startText = String.format("%02d:%02d", startHour, startMinute);
        int end = plan.getEndTime();
        final int endHour = end / 3600;
        final int endMinute = (end % 3600) / 60;
        // Every plan type other than 1638 puts the next_day_with_braces text before the end time;
        // with 1638 the end time is shown bare.
        final String endText = String.format("%s%02d:%02d", plan.getPlanType() == 1638 ? "" : getString(R.string.next_day_with_braces), endHour, endMinute);
        sleepPlanStartTimeItem.setStatusText(startText);
        sleepPlanEndTimeItem.setStatusText(endText);
        sleepPlanRepeatItem.setStatusText(describeRepeat(plan));
    }

    /**
     * Named patterns win in the order all days, weekdays only, then weekends only. Otherwise each
     * enabled index is listed, with index 0 for Monday through 6 for Sunday; indices past 6 add
     * nothing. Example: switches on at 0 and 2 give the Monday and Wednesday strings joined by ",
     * ".
     */
    private String describeRepeat(final ShutdownPlanBuilder sleepPlan) {
        if (sleepPlan.isAllDaysEnabled()) {
            return getString(R.string.everyday);
        }
        if (sleepPlan.isWeekDaysOnly()) {
            return getString(R.string.workday);
        }
        if (sleepPlan.isWeekendsOnly()) {
            return getString(R.string.weekend);
        }
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < sleepPlan.getDaySwitches().length; i++) {
            if (sleepPlan.getDaySwitches()[i]) {
                switch (i) {
                    case 0: {
                        builder.append(getString(R.string.calendar_monday));
                        builder.append(", ");
                        break;
                    }
                    case 1: {
                        builder.append(getString(R.string.calendar_tuesday));
                        builder.append(", ");
                        break;
                    }
                    case 2: {
                        builder.append(getString(R.string.calendar_wednesday));
                        builder.append(", ");
                        break;
                    }
                    case 3: {
                        builder.append(getString(R.string.calendar_thursday));
                        builder.append(", ");
                        break;
                    }
                    case 4: {
                        builder.append(getString(R.string.calendar_friday));
                        builder.append(", ");
                        break;
                    }
                    case 5: {
                        builder.append(getString(R.string.calendar_saturday));
                        builder.append(", ");
                        break;
                    }
                    case 6: {
                        builder.append(getString(R.string.calendar_sunday));
                        builder.append(", ");
                        break;
                    }
                }
            }
        }
        if (builder.length() > 2) {
            // remove last ', '
            builder.delete(builder.length() - 2, builder.length());
        }
        // With no day enabled the builder is still empty, so the row shows an empty string.
        return builder.toString();
    }

    private static final int defaultValue = 1;

    /**
     * Copies days and start and end seconds from a dialog's SleepPlan into the builder and
     * re-renders the rows; nothing is sent until savePlan runs.
     */
    void applyPlanData(SleepPlan plan) {
        sleepPlan.setDaySwitches(plan.getDaySwitches());
        sleepPlan.setStartTime(plan.getStartTimeSeconds());
        sleepPlan.setEndTime(plan.getEndTimeSeconds());
        renderPlan(sleepPlan);
    }
}
