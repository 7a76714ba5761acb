/*
 * Bottom-anchored dialog for picking any set of weekdays for a SleepPlan. Each day's check image
 * keeps its on/off state in its view tag, 0 or 1. Row clicks flip that state, and setSchedule
 * pre-ticks the plan's enabled days. On OK the ticked days are gathered as numbers 1 to 7, the
 * plan's day switches are rewritten, and the plan goes to the CustomRepeatListener. Call
 * setSchedule and setListener before the user can press OK, because saveSelection dereferences
 * both.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviza.video.plugin.R;

import java.util.ArrayList;
import java.util.List;

public class RepeatCustomDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout mondayRow, tuesdayRow, wednesdayRow, thursdayRow, fridayRow, saturdayRow, sundayRow;
    private CheckedTextView okButton, cancelButton;
    private TextView titleView;

    private ImageView mondayCheck, tuesdayCheck, wednesdayCheck, thursdayCheck, fridayCheck, saturdayCheck, sundayCheck;

    private CustomRepeatListener listener;

    /**
     * Plan edited in place by saveSelection; refreshChecks does nothing while it is null.
     */
    private SleepPlan schedule;
    /**
     * Day numbers gathered on OK, from Monday as 1 to Sunday as 7. saveSelection subtracts one
     * from each to reach the daySwitches index.
     */
    List<Integer> selectedDays = new ArrayList<>();

    public RepeatCustomDialog(Context context) {
        super(context, R.style.common_dialog_style);
        View view = getLayoutInflater().inflate(R.layout.setting_sd_plan_repeat_custom_popup, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Full width, bottom gravity and zero decor padding pin the popup to the bottom edge. The
        // transparent background lets the layout's own shape show. setAttributes is what applies
        // the edited attributes to the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);

        bindViews(view);
    }

    private void bindViews(View view) {
        okButton = (CheckedTextView) view.findViewById(R.id.velravik_setting_popup_ok);
        cancelButton = (CheckedTextView) view.findViewById(R.id.velravik_setting_popup_cancel);
        titleView = (TextView) view.findViewById(R.id.popup_repeat_title);
        mondayRow = (RelativeLayout) view.findViewById(R.id.velravik_setting_sd_plan_custom_monday);
        tuesdayRow = (RelativeLayout) view.findViewById(R.id.velravik_setting_sd_plan_custom_tuesday);
        wednesdayRow = (RelativeLayout) view.findViewById(R.id.velravik_setting_sd_plan_custom_wednesday);
        thursdayRow = (RelativeLayout) view.findViewById(R.id.velravik_setting_sd_plan_custom_thursday);
        fridayRow = (RelativeLayout) view.findViewById(R.id.velravik_setting_sd_plan_custom_friday);
        saturdayRow = (RelativeLayout) view.findViewById(R.id.velravik_setting_sd_plan_custom_saturday);
        sundayRow = (RelativeLayout) view.findViewById(R.id.velravik_setting_sd_plan_custom_sunday);

        mondayCheck = (ImageView) view.findViewById(R.id.velravik_setting_alarm_popup_custom_monday);
        tuesdayCheck = (ImageView) view.findViewById(R.id.velravik_setting_alarm_popup_custom_tuesday);
        wednesdayCheck = (ImageView) view.findViewById(R.id.velravik_setting_alarm_popup_custom_wedneaday);
        thursdayCheck = (ImageView) view.findViewById(R.id.velravik_setting_alarm_popup_custom_thurday);
        fridayCheck = (ImageView) view.findViewById(R.id.velravik_setting_alarm_popup_custom_friday);
        saturdayCheck = (ImageView) view.findViewById(R.id.velravik_setting_alarm_popup_custom_saturday);
        sundayCheck = (ImageView) view.findViewById(R.id.velravik_setting_alarm_popup_custom_sunday);

        // Every check starts as the Integer 0, meaning off. onClick compares each tag's toString
        // with "0" and "1", so tags must only ever hold the Integers 0 or 1.
        mondayCheck.setTag(0);
        tuesdayCheck.setTag(0);
        wednesdayCheck.setTag(0);
        thursdayCheck.setTag(0);
        fridayCheck.setTag(0);
        saturdayCheck.setTag(0);
        sundayCheck.setTag(0);

        // One listener serves all seven rows and both buttons; onClick tells them apart by view
        // id.
        mondayRow.setOnClickListener(this);
        tuesdayRow.setOnClickListener(this);
        wednesdayRow.setOnClickListener(this);
        thursdayRow.setOnClickListener(this);
        fridayRow.setOnClickListener(this);
        saturdayRow.setOnClickListener(this);
        sundayRow.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    //响应受点击事件
    @Override
    public void onClick(View v) {
        // OK appends each ticked day in week order, from Monday 1 to Sunday 7. saveSelection then
        // applies the list and the dialog closes. Example: Tuesday and Saturday ticked give [2,
        // 6].
        if (v.getId() == R.id.velravik_setting_popup_ok) {

            if (mondayCheck.getTag().toString().equals("1")){
                selectedDays.add(1);
            }
            if (tuesdayCheck.getTag().toString().equals("1")){
                selectedDays.add(2);
            }
            if (wednesdayCheck.getTag().toString().equals("1")){
                selectedDays.add(3);
            }
            if (thursdayCheck.getTag().toString().equals("1")){
                selectedDays.add(4);
            }
            if (fridayCheck.getTag().toString().equals("1")){
                selectedDays.add(5);
            }
            if (saturdayCheck.getTag().toString().equals("1")){
                selectedDays.add(6);
            }
            if (sundayCheck.getTag().toString().equals("1")){
                selectedDays.add(7);
            }
            saveSelection();
            dismiss();
        } else if (v.getId() == R.id.velravik_setting_popup_cancel) {
            dismiss();
        } else if (v.getId() == R.id.velravik_setting_sd_plan_custom_monday) {
            // Both lines read the old tag. The image is chosen first and the tag flips after it.
            // So a tag of 0 shows ic_check_on and becomes 1, and a tag of 1 shows ic_check_off and
            // becomes 0. The other six rows toggle the same way.
            mondayCheck.setImageResource(mondayCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on : R.drawable.ic_check_off);
            mondayCheck.setTag(mondayCheck.getTag().toString().equals("0") ? 1 : 0);
        } else if (v.getId() == R.id.velravik_setting_sd_plan_custom_tuesday) {
            tuesdayCheck.setImageResource(tuesdayCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on : R.drawable.ic_check_off);
            tuesdayCheck.setTag(tuesdayCheck.getTag().toString().equals("0") ? 1 : 0);
        } else if (v.getId() == R.id.velravik_setting_sd_plan_custom_wednesday) {
            wednesdayCheck.setImageResource(wednesdayCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on : R.drawable.ic_check_off);
            wednesdayCheck.setTag(wednesdayCheck.getTag().toString().equals("0") ? 1 : 0);
        } else if (v.getId() == R.id.velravik_setting_sd_plan_custom_thursday) {
            thursdayCheck.setImageResource(thursdayCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on : R.drawable.ic_check_off);
            thursdayCheck.setTag(thursdayCheck.getTag().toString().equals("0") ? 1 : 0);
        } else if (v.getId() == R.id.velravik_setting_sd_plan_custom_friday) {
            fridayCheck.setImageResource(fridayCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on : R.drawable.ic_check_off);
            fridayCheck.setTag(fridayCheck.getTag().toString().equals("0") ? 1 : 0);
        } else if (v.getId() == R.id.velravik_setting_sd_plan_custom_saturday) {
            saturdayCheck.setImageResource(saturdayCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on : R.drawable.ic_check_off);
            saturdayCheck.setTag(saturdayCheck.getTag().toString().equals("0") ? 1 : 0);
        } else if (v.getId() == R.id.velravik_setting_sd_plan_custom_sunday) {
            // Sunday is gathered as day 7 on OK, so it lands on the last daySwitches index, 6.
            sundayCheck.setImageResource(sundayCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on : R.drawable.ic_check_off);
            sundayCheck.setTag(sundayCheck.getTag().toString().equals("0") ? 1 : 0);
        }
    }

    /**
     * Builds the dialog and sets the title only for a non-empty string; null or empty keeps the
     * layout's own title text.
     */
    public static RepeatCustomDialog create(Context context, String title) {
        RepeatCustomDialog dialog = new RepeatCustomDialog(context);
        if (!TextUtils.isEmpty(title)) dialog.setTitleText(title);
        return dialog;
    }

    /**
     * Stores the plan and ticks its enabled days at once. Pass the plan before showing the dialog
     * so the checks match it.
     */
    public void setSchedule(SleepPlan schedule) {
        this.schedule = schedule;
        refreshChecks();
    }

    /**
     * Walks daySwitches from index 0 as Monday to 6 as Sunday. Only true entries get the on image
     * and tag 1. False entries leave the check as it was, which is off after construction. Indices
     * past 6 match no case and are ignored.
     */
    private void refreshChecks() {
        if (schedule == null) return;
        for (int i = 0; i < schedule.daySwitches.length; i++) {
            switch (i) {
                case 0:
                    if (schedule.daySwitches[i]) {
                        mondayCheck.setImageResource(R.drawable.ic_check_on);
                        mondayCheck.setTag(1);
                    }
                    break;
                case 1:
                    if (schedule.daySwitches[i]) {
                        tuesdayCheck.setImageResource(R.drawable.ic_check_on);
                        tuesdayCheck.setTag(1);
                    }
                    break;
                case 2:
                    if (schedule.daySwitches[i]) {
                        wednesdayCheck.setImageResource(R.drawable.ic_check_on);
                        wednesdayCheck.setTag(1);
                    }
                    break;
                case 3:
                    if (schedule.daySwitches[i]) {
                        thursdayCheck.setImageResource(R.drawable.ic_check_on);
                        thursdayCheck.setTag(1);
                    }
                    break;
                case 4:
                    if (schedule.daySwitches[i]) {
                        fridayCheck.setImageResource(R.drawable.ic_check_on);
                        fridayCheck.setTag(1);
                    }
                    break;
                case 5:
                    if (schedule.daySwitches[i]) {
                        saturdayCheck.setImageResource(R.drawable.ic_check_on);
                        saturdayCheck.setTag(1);
                    }
                    break;
                case 6:
                    if (schedule.daySwitches[i]) {
                        sundayCheck.setImageResource(R.drawable.ic_check_on);
                        sundayCheck.setTag(1);
                    }
                    break;
            }
        }
    }

    /**
     * Called on each OK press with the edited plan.
     */
    public interface CustomRepeatListener {
        void onScheduleChanged(SleepPlan schedule);
    }

    /**
     * Clears every day, then turns on index day - 1 for each gathered day. So [2, 6] sets indices
     * 1 and 5 only. The same plan object, now changed, goes to the listener.
     */
    public void saveSelection() {
        schedule.setDisableAllDays();
        for (Integer day : selectedDays) {
            schedule.setDaySwitches(day - 1, true);
        }
        listener.onScheduleChanged(schedule);
    }

    /**
     * Chainable; a null text, or a missing title view, leaves the current title unchanged.
     */
    public RepeatCustomDialog setTitleText(String text) {
        if (this.titleView != null && text != null) {
            titleView.setText(text);
        }
        return this;
    }

    /**
     * Chainable; the listener receives the plan when OK is pressed.
     */
    public RepeatCustomDialog setListener(CustomRepeatListener listener) {
        this.listener = listener;
        return this;
    }
}
