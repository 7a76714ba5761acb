/*
 * Lays out the whole dialog in code in onCreate: a title, two wheels side by side and cancel and
 * OK buttons, docked full width at the bottom. The hour and minute fields are the only state.
 * setInterval clamps them, the wheel callbacks overwrite them as the user scrolls, and confirm
 * hands them to the listener. setInterval may be called before or after show; values given early
 * are applied once the wheels are built.
 */
package com.garviza.video.plugin.setting.cruise.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviza.video.plugin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog that picks the pause between two cruise rounds as hours and minutes on two
 * wheels. OK reports the pair through Listener.onGapSelected. HQ1/HQ5 devices get the hour wheel;
 * on other devices the gap is picked in minutes only and the hour stays 0.
 */
public class CruiseGapDialog extends Dialog {

    public interface Listener {
        void onGapSelected(int hour, int minute);
    }

    private static final int WHEEL_OFFSET = 2;

    private final String title;
    private final boolean hourPickable;
    private int hour;
    private int minute;
    private Listener listener;
    WheelView hourWheel;
    WheelView minuteWheel;

    public CruiseGapDialog(Context context, String title, boolean hourPickable) {
        super(context);
        this.title = title;
        this.hourPickable = hourPickable;
    }

    /**
     * isHqDevice becomes hourPickable; nothing else in this class tells the two kinds of device
     * apart.
     */
    public static CruiseGapDialog create(Context context, String title, boolean isHqDevice) {
        return new CruiseGapDialog(context, title, isHqDevice);
    }

    public void setInterval(int hour, int minute) {
        // Clamping example: setInterval(30, 75) stores 23 and 59, or 0 and 59 when the hour is not
        // pickable.
        this.hour = hourPickable ? Math.max(0, Math.min(23, hour)) : 0;
        this.minute = Math.max(0, Math.min(59, minute));
        // Before onCreate the wheels do not exist yet; the stored values are applied there once
        // the wheels have their items.
        if (hourWheel != null) {
            hourWheel.setSeletion(this.hour);
            minuteWheel.setSeletion(this.minute);
        }
    }

    public CruiseGapDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 32, 0, 16);
        root.addView(titleView);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        hourWheel = new WheelView(context);
        hourWheel.setOffset(WHEEL_OFFSET);
        hourWheel.setItems(numbers(24));
        hourWheel.setUnitLabel(context.getString(R.string.hour_gap));
        hourWheel.setOnWheelViewListener(new WheelView.WheelChangeListener() {
            @Override
            public void onItemSelected(int index, String item) {
                // The index is taken as shifted by WHEEL_OFFSET, so index 7 is stored as 5 hours.
                hour = index - WHEEL_OFFSET;
            }
        });
        // A hidden hour wheel is GONE, so the weighted row gives the minute wheel the full width,
        // and the hour stays where setInterval left it.
        hourWheel.setVisibility(hourPickable ? View.VISIBLE : View.GONE);
        wheels.addView(hourWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        minuteWheel = new WheelView(context);
        minuteWheel.setOffset(WHEEL_OFFSET);
        minuteWheel.setItems(numbers(60));
        minuteWheel.setUnitLabel(context.getString(R.string.minute_gap));
        minuteWheel.setOnWheelViewListener(new WheelView.WheelChangeListener() {
            @Override
            public void onItemSelected(int index, String item) {
                minute = index - WHEEL_OFFSET;
            }
        });
        wheels.addView(minuteWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels);
        // Selection comes after setItems so that each wheel has items to stand on; an early
        // setInterval takes effect here.
        hourWheel.setSeletion(hour);
        minuteWheel.setSeletion(minute);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = new TextView(context);
        cancel.setText(R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(v -> dismiss());
        // Button heights and the title padding are raw pixels, not dp.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, 144, 1f));
        TextView ok = new TextView(context);
        ok.setText(R.string.ok);
        ok.setGravity(Gravity.CENTER);
        ok.setOnClickListener(v -> confirm());
        buttons.addView(ok, new LinearLayout.LayoutParams(0, 144, 1f));
        root.addView(buttons);

        setContentView(root);
        // Full width and bottom gravity make the dialog a sheet along the lower screen edge;
        // getWindow is checked because it may return null.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Reports the wheels' hour and minute and closes the dialog.
     */
    public void confirm() {
        // With no listener the dialog just closes; the listener is called before dismiss, while
        // the dialog is still showing.
        if (listener != null) {
            listener.onGapSelected(hour, minute);
        }
        dismiss();
    }

    /**
     * Labels have no leading zeros; for example, numbers(24) gives "0" to "23", so an item's
     * position equals its value.
     */
    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
