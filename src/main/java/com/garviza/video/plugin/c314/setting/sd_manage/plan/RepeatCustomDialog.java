/*
 * Lets the user tick any of the seven weekdays and returns them as a RepeatBean through
 * CustomRepeatListener. Each day row flips its check image and that image's tag between 0 and 1,
 * and these tags are the only record of which days are ticked. On OK the tags are scanned from
 * Monday to Sunday into selectedDays as 1 to 7. submit then maps them to Weekday values in
 * customRepeat and calls the listener before the dialog closes. setRepeat only copies a week list
 * into initialRepeat, which submit reads when usingSelectedDays is false; it ticks no rows.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.plan;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.constant.Weekday;
import com.zendanor.video.settings.repeat.model.RepeatBean;

import java.util.ArrayList;
import java.util.List;

public class RepeatCustomDialog extends Dialog implements View.OnClickListener {
    private CheckedTextView okButton, cancelButton;
    private TextView titleView;//标题

    private CustomRepeatListener listener;
    private RelativeLayout mondayLayout, tuesdayLayout, wednesdayLayout, thursdayLayout,
            fridayLayout, saturdayLayout, sundayLayout;
    private ImageView mondayCheck, tuesdayCheck, wednesdayCheck, thursdayCheck, fridayCheck,
            saturdayCheck, sundayCheck;
    /**
     * initialRepeat holds the week list passed to setRepeat. customRepeat is created on the first
     * submit and reused, so each OK hands the listener the same object with a new week list set on
     * it.
     */
    private RepeatBean initialRepeat, customRepeat;
    /**
     * Starts true and nothing in this class sets it otherwise, so submit reports the ticked days
     * rather than initialRepeat's week.
     */
    private boolean usingSelectedDays = true;

    public RepeatCustomDialog(Context context) {
        super(context, R.style.common_dialog_style);
        LayoutInflater inflater = getLayoutInflater();
        final View layout = inflater.inflate(R.layout.setting_sd_plan_repeat_custom_popup, null);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        bindViews(layout);
    }

    private void bindViews(View v) {
        okButton = (CheckedTextView) v.findViewById(R.id.velravik_setting_popup_ok);
        cancelButton = (CheckedTextView) v.findViewById(R.id.velravik_setting_popup_cancel);
        titleView = (TextView) v.findViewById(R.id.popup_repeat_title);

        mondayLayout = v.findViewById(R.id.velravik_setting_sd_plan_custom_monday);
        tuesdayLayout = v.findViewById(R.id.velravik_setting_sd_plan_custom_tuesday);
        wednesdayLayout = v.findViewById(R.id.velravik_setting_sd_plan_custom_wednesday);
        thursdayLayout = v.findViewById(R.id.velravik_setting_sd_plan_custom_thursday);
        fridayLayout = v.findViewById(R.id.velravik_setting_sd_plan_custom_friday);
        saturdayLayout = v.findViewById(R.id.velravik_setting_sd_plan_custom_saturday);
        sundayLayout = v.findViewById(R.id.velravik_setting_sd_plan_custom_sunday);

        mondayCheck = (ImageView) v.findViewById(R.id.velravik_setting_alarm_popup_custom_monday);
        tuesdayCheck = (ImageView) v.findViewById(R.id.velravik_setting_alarm_popup_custom_tuesday);
        wednesdayCheck = (ImageView) v.findViewById(R.id.velravik_setting_alarm_popup_custom_wedneaday);
        thursdayCheck = (ImageView) v.findViewById(R.id.velravik_setting_alarm_popup_custom_thurday);
        fridayCheck = (ImageView) v.findViewById(R.id.velravik_setting_alarm_popup_custom_friday);
        saturdayCheck = (ImageView) v.findViewById(R.id.velravik_setting_alarm_popup_custom_saturday);
        sundayCheck = (ImageView) v.findViewById(R.id.velravik_setting_alarm_popup_custom_sunday);
        // A tag of 0 means unticked and 1 means ticked. The tags are Integers, so onClick compares
        // their toString form with "0" and "1".
        mondayCheck.setTag(0);
        tuesdayCheck.setTag(0);
        wednesdayCheck.setTag(0);
        thursdayCheck.setTag(0);
        fridayCheck.setTag(0);
        saturdayCheck.setTag(0);
        sundayCheck.setTag(0);

        // Clicks go to the whole row layout, not to the check image, and onClick picks the day by
        // the row's id.
        mondayLayout.setOnClickListener(this);
        tuesdayLayout.setOnClickListener(this);
        wednesdayLayout.setOnClickListener(this);
        thursdayLayout.setOnClickListener(this);
        fridayLayout.setOnClickListener(this);
        saturdayLayout.setOnClickListener(this);
        sundayLayout.setOnClickListener(this);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Creates initialRepeat on first use and copies the given week list into it; the check images
     * and tags are left untouched.
     */
    private void applyRepeat(final RepeatBean repeat) {
        if (initialRepeat == null) {
            initialRepeat = new RepeatBean();
        }
        initialRepeat.setWeek(repeat.getWeek());
    }

    /**
     * Holds the day numbers gathered on the last OK, Monday as 1 through Sunday as 7, in that
     * order; submit reads them.
     */
    List<Integer> selectedDays = new ArrayList<>();

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.velravik_setting_popup_ok) {
            StringBuilder repeatString = new StringBuilder();
            // Cleared first so days from an earlier OK on the same dialog are not carried over.
            selectedDays.clear();
            if (mondayCheck.getTag().toString().equals("1")) {
                repeatString.append(getContext().getResources().getString(R.string.calendar_monday)
                        + ",");
                selectedDays.add(1);
            }
            if (tuesdayCheck.getTag().toString().equals("1")) {
                repeatString.append(getContext().getResources().getString(R.string.calendar_tuesday) + ",");
                selectedDays.add(2);
            }
            if (wednesdayCheck.getTag().toString().equals("1")) {
                repeatString.append(getContext().getResources().getString(R.string.calendar_wednesday) + ",");
                selectedDays.add(3);
            }
            if (thursdayCheck.getTag().toString().equals("1")) {
                repeatString.append(getContext().getResources().getString(R.string.calendar_thursday) + ",");
                selectedDays.add(4);
            }
            if (fridayCheck.getTag().toString().equals("1")) {
                repeatString.append(getContext().getResources().getString(R.string.calendar_friday) + ",");
                selectedDays.add(5);
            }
            if (saturdayCheck.getTag().toString().equals("1")) {
                repeatString.append(getContext().getResources().getString(R.string.calendar_saturday) + ",");
                selectedDays.add(6);
            }
            if (sundayCheck.getTag().toString().equals("1")) {
                // Sunday is appended without a comma since it comes last in the scan. Any other
                // last day leaves a trailing comma for the step below.
                repeatString.append(getContext().getResources().getString(R.string.calendar_sunday));
                selectedDays.add(7);
            }
            String repeatName = repeatString.toString();
            // Drops one trailing comma. With Monday and Friday ticked, the text is the Monday
            // label, a comma, the Friday label and a comma, and that final comma is cut.
            if (!TextUtils.isEmpty(repeatName)
                    && repeatName.substring(repeatName.length() - 1)
                    .equalsIgnoreCase(",")) {
                repeatName = repeatName.substring(0, repeatName.length() - 1);
            }
            // submit runs before dismiss, so the listener gets the result while the dialog is
            // still showing. If no day is ticked, an empty week list is sent.
            submit();
            dismiss();
        } else if (i == R.id.velravik_setting_popup_cancel) {
            dismiss();
        } else if (i == R.id.velravik_setting_sd_plan_custom_monday) {
            // This line and the next both read the old tag, so the image must be set before the
            // tag flips. If reversed, a row going from 0 to 1 would show the off image. Each of
            // the other six day branches keeps the same order.
            mondayCheck.setImageResource(mondayCheck
                    .getTag().toString().equals("0") ? R.drawable.ic_check_on
                    : R.drawable.ic_check_off);
            mondayCheck.setTag(mondayCheck.getTag().toString().equals("0") ? 1 : 0);

        } else if (i == R.id.velravik_setting_sd_plan_custom_tuesday) {
            tuesdayCheck.setImageResource(tuesdayCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on
                    : R.drawable.ic_check_off);
            tuesdayCheck.setTag(tuesdayCheck.getTag().toString().equals("0") ? 1 : 0);

        } else if (i == R.id.velravik_setting_sd_plan_custom_wednesday) {
            wednesdayCheck
                    .setImageResource(wednesdayCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on
                            : R.drawable.ic_check_off);
            wednesdayCheck.setTag(wednesdayCheck.getTag().toString().equals("0") ? 1 : 0);

        } else if (i == R.id.velravik_setting_sd_plan_custom_thursday) {
            thursdayCheck.setImageResource(thursdayCheck
                    .getTag().toString().equals("0") ? R.drawable.ic_check_on
                    : R.drawable.ic_check_off);
            thursdayCheck.setTag(thursdayCheck.getTag().toString().equals("0") ? 1 : 0);

        } else if (i == R.id.velravik_setting_sd_plan_custom_friday) {
            fridayCheck
                    .setImageResource(fridayCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on
                            : R.drawable.ic_check_off);
            fridayCheck.setTag(fridayCheck.getTag().toString().equals("0") ? 1 : 0);

        } else if (i == R.id.velravik_setting_sd_plan_custom_saturday) {
            saturdayCheck.setImageResource(saturdayCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on
                    : R.drawable.ic_check_off);
            saturdayCheck.setTag(saturdayCheck.getTag().toString().equals("0") ? 1 : 0);

        } else if (i == R.id.velravik_setting_sd_plan_custom_sunday) {
            sundayCheck.setImageResource(
                    sundayCheck.getTag().toString().equals("0") ? R.drawable.ic_check_on
                            : R.drawable.ic_check_off);
            sundayCheck.setTag(sundayCheck.getTag().toString().equals("0") ? 1 : 0);

        }
    }

    /**
     * A null or empty title keeps whatever title the layout defines.
     */
    public static RepeatCustomDialog create(Context context, String title) {
        RepeatCustomDialog dialog = new RepeatCustomDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        return dialog;
    }

    /**
     * A null repeat is ignored, leaving any earlier initialRepeat in place.
     */
    public void setRepeat(final RepeatBean repeat) {
        if (repeat == null || !(repeat instanceof RepeatBean)) {
            return;
        }
        applyRepeat(repeat);
    }

    /**
     * Turns selectedDays into Weekday values and drops any number for which Weekday.getWeekday
     * returns null. Ticking Monday and Sunday yields the Weekday for 1 and then for 7. The
     * listener is called without a null check and gets an empty string as the repeat type.
     */
    public void submit() {
        List<Weekday> weekdays = new ArrayList<>();
        Weekday weekday;
        for (Integer id : selectedDays) {
            weekday = Weekday.getWeekday(id);
            if (weekday != null) {
                weekdays.add(weekday);
            }
        }
        if (customRepeat == null) {
            customRepeat = new RepeatBean();
        }
        customRepeat.setWeek(weekdays);
        // Reaching this branch needs initialRepeat to have been set through setRepeat, since
        // getWeek is called on it directly.
        if (!usingSelectedDays) {
            customRepeat.setWeek(initialRepeat.getWeek());
        }
        listener.onRepeatSelected("", customRepeat);
    }


    public RepeatCustomDialog setTitle(String titleStr) {
        if (titleView != null && titleStr != null) {
            titleView.setText(titleStr);
        }
        return this;
    }

    public RepeatCustomDialog setListener(CustomRepeatListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives the chosen days; from this dialog the repeatType argument is only ever the empty
     * string.
     */
    public interface CustomRepeatListener {
        void onRepeatSelected(String repeatType, RepeatBean repeatBean);
    }
}
