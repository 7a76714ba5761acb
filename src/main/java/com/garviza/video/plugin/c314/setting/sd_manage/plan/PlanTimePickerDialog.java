/*
 * Shows a full-width dialog at the bottom of the window with two wheels: one for hours 0 to 23 and
 * one for a fixed set of seven minute values. Both wheels start on their first entry. selectTime
 * moves each wheel to the entry whose parsed number equals the given value. Pressing OK parses
 * both selected strings to ints, hands them to the listener and dismisses, while cancel only
 * dismisses. The listener is called without a null check, so setListener must run before OK can be
 * pressed.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.plan;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.cruise.widget.WheelView;

import java.util.Arrays;

public class PlanTimePickerDialog extends Dialog implements
        View.OnClickListener {
    private CheckedTextView okButton, cancelButton;
    private TextView titleView;//标题
    private TimeSelectListener listener;

    private Context context;
    /**
     * Entry i holds the text of hour i, so selectTime(h, m) lands the hour wheel on index h for
     * any h from 0 to 23.
     */
    private static final String[] HOURS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};

    /**
     * Only these values can be picked or restored. selectTime with minute 15 matches no entry and
     * leaves the minute wheel where it was, while 30 selects index 3.
     */
    private static final String[] MINUTES = {"00", "10", "20","30", "40", "50", "59"};

    private WheelView hourWheel;
    private WheelView minuteWheel;

    public PlanTimePickerDialog(Context context) {
        super(context, R.style.common_dialog_style);

        this.context = context;
        LayoutInflater inflater = getLayoutInflater();
        final View layout = inflater.inflate(
                R.layout.setting_plan_select_time_popup, null);

        setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        // 设置window风格
        final WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;     // 宽度
        params.gravity = Gravity.BOTTOM;     // 设置对话框显示在底部
        // Removing the decor view padding lets the MATCH_PARENT width set below reach the window
        // edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

        bindViews(layout);
    }

    private void bindViews(View v) {
        okButton = (CheckedTextView) v
                .findViewById(R.id.velravik_setting_cruise_popup_ok);
        cancelButton = (CheckedTextView) v
                .findViewById(R.id.velravik_setting_cruise_popup_cancel);
        titleView = (TextView) v
                .findViewById(R.id.c314_setting_cruise_time_popup_title);
        hourWheel = v.findViewById(R.id.wheel_selected_hour_time);
        minuteWheel = v.findViewById(R.id.wheel_selected_minute_time);

        // onClick tells the buttons apart by these tags, not by view id: tag 0 confirms and any
        // other tag cancels.
        okButton.setTag(0);
        cancelButton.setTag(1);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        hourWheel.setOffset(2);
        hourWheel.setItems(Arrays.asList(HOURS));
        // Both wheels default to index 0, which is hour "0" and minute "00", until selectTime is
        // called.
        hourWheel.setSeletion(0);
        hourWheel.setUnitLabel(context.getResources().getString(R.string.hour));

        minuteWheel.setOffset(2);
        minuteWheel.setItems(Arrays.asList(MINUTES));
        minuteWheel.setSeletion(0);
        minuteWheel.setUnitLabel(context.getResources().getString(R.string.minute));
    }

    @Override
    public void onClick(View v) {
        int tag = (int) v.getTag();
        if (tag == 0) {
            String selectedHour = hourWheel.getSeletedItem();
            String selectedMinute = minuteWheel.getSeletedItem();

            // The strings come from the arrays above, so "00" reaches the listener as 0 and "10"
            // as 10.
            listener.onTimeSelected(Integer.parseInt(selectedHour), Integer.parseInt(selectedMinute));
            dismiss();
        } else {
            dismiss();
        }

    }

    /**
     * The title is applied after construction because titleView is only bound inside the
     * constructor's bindViews call; a null title keeps the layout's own text.
     */
    public static PlanTimePickerDialog create(Context context, String title) {
        PlanTimePickerDialog dialog = new PlanTimePickerDialog(context);
        dialog.setTitle(title);

        return dialog;
    }


    public PlanTimePickerDialog setTitle(String titleStr) {
        if (titleView != null && titleStr != null) {
            titleView.setText(titleStr);
        }
        return this;
    }

    public PlanTimePickerDialog setListener(TimeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public void selectTime(int hour, int minute) {
        for (int i = 0; i < HOURS.length; i++) {
            if (Integer.parseInt(HOURS[i]) == hour) {
                Log.i("", "setDefaultSelect:i== " + i);
                hourWheel.setSeletion(i);
                break;
            }
        }

        for (int i = 0; i < MINUTES.length; i++) {
            if (Integer.parseInt(MINUTES[i]) == minute) {
                Log.i("", "setDefaultSelect:i== " + i);
                this.minuteWheel.setSeletion(i);
                break;
            }
        }
    }

    public interface TimeSelectListener {
        void onTimeSelected(int hour, int minute);
    }
}
