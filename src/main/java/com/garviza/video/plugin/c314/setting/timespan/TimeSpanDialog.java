/*
 * Builds a full-width bottom dialog from a layout resource. It fills an hour wheel with "00" to
 * "23" and a minute wheel with "00" to "59", and lets callers chain setTitle, setTime and
 * setListener before show. The wheel listeners keep selectedStart and selectedEnd in step with the
 * wheels. onClick turns those two texts into numbers for onTimeSet, and the dismiss listener then
 * reports onDismiss, so an OK tap gives onTimeSet followed by onDismiss.
 */
package com.garviza.video.plugin.c314.setting.timespan;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.cruise.widget.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Bottom sheet that picks one time of day on an hour wheel and a minute wheel. OK hands the
 * picked pair to the TimeSpanListener; any way of closing the sheet ends in onDismiss.
 */
public class TimeSpanDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    private final Dialog dialog;
    private final Context context;
    private TextView titleView;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private TimeSpanListener listener;

    /**
     * Wheel labels, filled once in the constructor; each label's index equals its value, so
     * setTime can look an item up by hour or minute directly.
     */
    private final List<String> hours = new ArrayList<>();
    private final List<String> minutes = new ArrayList<>();

    /**
     * Texts of the items the wheels stand on, written by StartWheelListener (hours) and
     * EndWheelListener (minutes).
     */
    String selectedStart = "00";
    String selectedEnd = "00";

    private TimeSpanDialog(Context context) {
        this.context = context;
        for (int i = 0; i < 24; i++) {
            // Locale.US keeps each label as two plain digits whatever the device language, and
            // Integer.parseInt in onClick reads them back.
            hours.add(String.format(Locale.US, "%02d", i));
        }
        for (int i = 0; i < 60; i++) {
            minutes.add(String.format(Locale.US, "%02d", i));
        }

        dialog = new Dialog(context, R.style.common_dialog_style);
        View layout = dialog.getLayoutInflater().inflate(R.layout.setting_plan_select_time_popup, null);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A transparent window background and zero decor padding let the inflated layout reach the
        // screen edges; the width and bottom gravity only take effect once setAttributes writes
        // the changed params back.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);
        // Registering here means that OK, cancel and the back key all end in onDismiss below.
        dialog.setOnDismissListener(this);

        bindViews(layout);
    }

    private void bindViews(View v) {
        View okButton = v.findViewById(R.id.velravik_setting_cruise_popup_ok);
        View cancelButton = v.findViewById(R.id.velravik_setting_cruise_popup_cancel);
        titleView = (TextView) v.findViewById(R.id.c314_setting_cruise_time_popup_title);
        hourWheel = v.findViewById(R.id.wheel_selected_hour_time);
        minuteWheel = v.findViewById(R.id.wheel_selected_minute_time);

        // onClick tells the buttons apart by these tags: 0 is OK, 1 is cancel.
        okButton.setTag(0);
        cancelButton.setTag(1);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        hourWheel.setOffset(2);
        hourWheel.setItems(hours);
        // Both wheels start on the first item, which matches the "00" defaults of selectedStart
        // and selectedEnd.
        hourWheel.setSeletion(0);
        hourWheel.setUnitLabel(context.getResources().getString(R.string.hour));
        hourWheel.setOnWheelViewListener(new StartWheelListener(this));

        minuteWheel.setOffset(2);
        minuteWheel.setItems(minutes);
        minuteWheel.setSeletion(0);
        minuteWheel.setUnitLabel(context.getResources().getString(R.string.minute));
        minuteWheel.setOnWheelViewListener(new EndWheelListener(this));
    }

    public static TimeSpanDialog create(Context context) {
        return new TimeSpanDialog(context);
    }

    public TimeSpanDialog setTitle(@StringRes int titleRes) {
        titleView.setText(titleRes);
        return this;
    }

    /**
     * Puts both wheels on the given time. Values outside 0-23 and 0-59 leave that wheel as it was.
     */
    public TimeSpanDialog setTime(int hour, int minute) {
        // The check is against the list size. For example, setTime(7, 30) moves the wheels to "07"
        // and "30" and sets both fields to match, while setTime(24, 30) only moves the minute
        // wheel.
        if (hour >= 0 && hour < hours.size()) {
            hourWheel.setSeletion(hour);
            selectedStart = hours.get(hour);
        }
        if (minute >= 0 && minute < minutes.size()) {
            minuteWheel.setSeletion(minute);
            selectedEnd = minutes.get(minute);
        }
        return this;
    }

    public TimeSpanDialog setListener(TimeSpanListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        int tag = (int) v.getTag();
        // Only OK reports a time: selectedStart "07" and selectedEnd "30" give onTimeSet(7, 30).
        // Either button then closes the dialog, which triggers onDismiss.
        if (tag == 0 && listener != null) {
            listener.onTimeSet(Integer.parseInt(selectedStart), Integer.parseInt(selectedEnd));
        }
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface TimeSpanListener {
        void onTimeSet(int hourOfDay, int minute);

        void onDismiss();
    }
}
