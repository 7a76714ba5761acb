/*
 * Bottom-anchored dialog offering four repeat choices for a SleepPlan: every day, workdays,
 * weekends or custom. setSchedule marks the dot that matches the plan, or creates an empty plan
 * when given null. Picking a row updates the dots, then selectMode applies the preset to the same
 * plan object. It reports the plan and a localized label through RepeatPlanListener and closes the
 * dialog. The custom row only notifies the listener. setListener and setSchedule must both be
 * called before a row is picked, because selectMode uses both.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviza.video.plugin.R;

public class RepeatPlanDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout dailyRow, workdayRow, weekendRow, customRow;
    private TextView cancelButton, titleView;
    private ImageView dailyCheck, workdayCheck, weekendCheck;
    private RepeatPlanListener listener;
    /**
     * Plan changed in place by selectMode; applySchedule makes sure it is non-null once
     * setSchedule has run.
     */
    SleepPlan schedule;
    /**
     * Mode numbers: 1 every day, 2 workdays, 3 weekends, 4 custom. Set by updateChecks and by
     * selectMode.
     */
    protected int repeatMode;

    public RepeatPlanDialog(Context context) {
        super(context, R.style.common_dialog_style);
        View view = getLayoutInflater().inflate(R.layout.setting_sleep_time_popup, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Full width, bottom gravity and zero decor padding anchor the popup to the bottom edge;
        // setAttributes applies the edited attributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);

        bindViews(view);
    }

    private void bindViews(View view) {
        cancelButton = (TextView) view.findViewById(R.id.velravik_setting_alarm_popup_cancel);
        titleView = (TextView) view.findViewById(R.id.popup_repeat_title);
        dailyRow = (RelativeLayout) view.findViewById(R.id.velravik_setting_alarm_popup_repeat_daily);
        workdayRow = (RelativeLayout) view.findViewById(R.id.velravik_setting_alarm_popup_repeat_workday);
        weekendRow = (RelativeLayout) view.findViewById(R.id.velravik_setting_alarm_popup_repeat_weekend);
        customRow = (RelativeLayout) view.findViewById(R.id.velravik_setting_alarm_popup_repeat_custom);
        dailyCheck = (ImageView) view.findViewById(R.id.velravik_setting_sd_plan_daily);
        workdayCheck = (ImageView) view.findViewById(R.id.velravik_setting_sd_plan_workday);
        weekendCheck = (ImageView) view.findViewById(R.id.velravik_setting_sd_plan_weekend);
        // The custom row has no check image of its own; choosing it clears the three preset dots
        // instead.
        dailyRow.setOnClickListener(this);
        workdayRow.setOnClickListener(this);
        weekendRow.setOnClickListener(this);
        customRow.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Must run before any row click. A null plan is replaced with a new SleepPlan.
     */
    public void setSchedule(SleepPlan schedule) {
        this.schedule = schedule;
        applySchedule();
    }

    @Override
    public void onClick(View v) {
        // Cancel closes without calling the listener, so the plan stays unchanged.
        if (v.getId() == R.id.velravik_setting_alarm_popup_cancel) {
            dismiss();
        } else if (v.getId() == R.id.velravik_setting_alarm_popup_repeat_daily) {
            // Each preset row marks its own dot and clears the other two before selectMode runs;
            // selectMode also dismisses the dialog.
            dailyCheck.setImageResource(R.drawable.dot_choose);
            workdayCheck.setImageResource(R.drawable.dot_not_choose);
            weekendCheck.setImageResource(R.drawable.dot_not_choose);
            selectMode(1);
        } else if (v.getId() == R.id.velravik_setting_alarm_popup_repeat_workday) {
            workdayCheck.setImageResource(R.drawable.dot_choose);
            dailyCheck.setImageResource(R.drawable.dot_not_choose);
            weekendCheck.setImageResource(R.drawable.dot_not_choose);
            selectMode(2);
        } else if (v.getId() == R.id.velravik_setting_alarm_popup_repeat_weekend) {
            weekendCheck.setImageResource(R.drawable.dot_choose);
            dailyCheck.setImageResource(R.drawable.dot_not_choose);
            workdayCheck.setImageResource(R.drawable.dot_not_choose);
            selectMode(3);
        } else if (v.getId() == R.id.velravik_setting_alarm_popup_repeat_custom) {
            dailyCheck.setImageResource(R.drawable.dot_not_choose);
            workdayCheck.setImageResource(R.drawable.dot_not_choose);
            weekendCheck.setImageResource(R.drawable.dot_not_choose);
            selectMode(4);
        }
    }

    /**
     * Builds the dialog and sets the title only for a non-empty string; null or empty keeps the
     * layout's title.
     */
    public static RepeatPlanDialog create(Context context, String title) {
        RepeatPlanDialog dialog = new RepeatPlanDialog(context);
        if (!TextUtils.isEmpty(title)) dialog.setTitleText(title);
        return dialog;
    }

    /**
     * A supplied plan drives the dots. Without one, a blank SleepPlan is created so that later
     * presets have an object to change.
     */
    private void applySchedule() {
        if (schedule != null) {
            updateChecks(schedule);
        } else {
            schedule = new SleepPlan();
        }
    }

    /**
     * The checks run in this order, so a plan for which both isEnableAllDays and isEnableWeekDays
     * hold reports mode 1. Only the matching dot is set to chosen. A plan that fits no preset gets
     * mode 4 and no dot.
     */
    protected void updateChecks(SleepPlan schedule) {
        if (schedule.isEnableAllDays()) {
            repeatMode = 1;
            dailyCheck.setImageResource(R.drawable.dot_choose);
        } else if (schedule.isEnableWeekDays()) {
            repeatMode = 2;
            workdayCheck.setImageResource(R.drawable.dot_choose);
        } else if (schedule.isEnableWeekends()) {
            repeatMode = 3;
            weekendCheck.setImageResource(R.drawable.dot_choose);
        } else {
            repeatMode = 4;
        }
    }


    public interface RepeatPlanListener {
        void onCustomRepeatSelected();

        void onRepeatSelected(String repeat, SleepPlan schedule);
    }

    /**
     * Mode 4 only notifies the listener and leaves the plan alone. Modes 1 to 3 first overwrite
     * the plan's days through the matching setter, then pass the localized label and the plan. Any
     * other value just dismisses. Example: mode 2 calls setEnableWeekDays, then onRepeatSelected
     * with the R.string.workday text.
     */
    public void selectMode(int repeat) {
        repeatMode = repeat;
        if (repeatMode == 4) {
            listener.onCustomRepeatSelected();
        } else if (repeatMode == 1) {
            schedule.setEnableAllDays();
            listener.onRepeatSelected(getContext().getResources().getString(R.string.everyday), schedule);
        } else if (repeatMode == 2) {
            schedule.setEnableWeekDays();
            listener.onRepeatSelected(getContext().getResources().getString(R.string.workday), schedule);
        } else if (repeatMode == 3) {
            schedule.setEnableWeekends();
            listener.onRepeatSelected(getContext().getResources().getString(R.string.weekend), schedule);
        }
        dismiss();
    }

    /**
     * Chainable; a null text, or a missing title view, leaves the current title unchanged.
     */
    public RepeatPlanDialog setTitleText(String text) {
        if (this.titleView != null && text != null) {
            titleView.setText(text);
        }
        return this;
    }

    /**
     * Chainable; the listener is required before any row click, because selectMode calls it.
     */
    public RepeatPlanDialog setListener(RepeatPlanListener listener) {
        this.listener = listener;
        return this;
    }
}
