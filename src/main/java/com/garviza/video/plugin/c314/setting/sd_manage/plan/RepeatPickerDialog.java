/*
 * Offers five repeat choices: once, every day, workdays, weekends and custom days. Clicking one of
 * the first four rows marks its dot and clears the others, while the custom row clears all four.
 * selectType records the type as 0 to 4, builds the matching RepeatBean and reports it, with
 * custom going to onCustomSelected with customRepeat. The dialog then closes 500 ms later through
 * a DismissHandler message. setRepeat preloads a bean: applyRepeat classifies its week list and
 * marks that dot, while null becomes a once bean with no dot marked.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.plan;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.constant.Weekday;
import com.zendanor.video.settings.repeat.model.RepeatBean;

import java.util.List;

public class RepeatPickerDialog extends Dialog implements View.OnClickListener {
    private TextView cancelButton, titleView;//取消、标题
    private RepeatListener listener;
    private RelativeLayout onceLayout, dailyLayout, workdayLayout, weekendLayout, customLayout;
    private ImageView onceCheck, dailyCheck, workdayCheck, weekendCheck;
    /**
     * Holds the bean last chosen or preloaded; each selectType branch for types 0 to 4 replaces
     * it.
     */
    protected RepeatBean currentRepeat;
    /**
     * Type codes shared by applyRepeat and selectType: 0 once, 1 every day, 2 workday, 3 weekend,
     * 4 custom.
     */
    protected int repeatType;
    /**
     * Starts as RepeatBean.custom() and is replaced when applyRepeat meets a custom week list.
     * Choosing the custom row hands this bean to the listener, so a preloaded custom set comes
     * back unchanged.
     */
    protected RepeatBean customRepeat = RepeatBean.custom();

    public RepeatPickerDialog(Context context) {
        super(context, R.style.common_dialog_style);
        LayoutInflater inflater = getLayoutInflater();
        final View layout = inflater.inflate(R.layout.setting_sd_plan_repeat_popup, null);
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
        cancelButton = (TextView) v.findViewById(R.id.velravik_setting_alarm_popup_cancel);
        titleView = (TextView) v.findViewById(R.id.popup_repeat_title);
        onceLayout = (RelativeLayout) v.findViewById(R.id.velravik_setting_alarm_popup_repeat_once);
        dailyLayout = (RelativeLayout) v.findViewById(R.id.velravik_setting_alarm_popup_repeat_daily);
        workdayLayout = (RelativeLayout) v.findViewById(R.id.velravik_setting_alarm_popup_repeat_workday);
        weekendLayout = (RelativeLayout) v.findViewById(R.id.velravik_setting_alarm_popup_repeat_weekend);
        customLayout = (RelativeLayout) v.findViewById(R.id.velravik_setting_alarm_popup_repeat_custom);

        onceCheck = (ImageView) v.findViewById(R.id.velravik_setting_sd_plan_once);
        dailyCheck = (ImageView) v.findViewById(R.id.velravik_setting_sd_plan_daily);
        workdayCheck = (ImageView) v.findViewById(R.id.velravik_setting_sd_plan_workday);
        weekendCheck = (ImageView) v.findViewById(R.id.velravik_setting_sd_plan_weekend);

        onceLayout.setOnClickListener(this);
        dailyLayout.setOnClickListener(this);
        workdayLayout.setOnClickListener(this);
        weekendLayout.setOnClickListener(this);
        customLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Built in a field initializer, so it runs during construction. The no-argument Handler
     * constructor binds to the current thread's Looper, so the dialog must be created on a thread
     * that has one.
     */
    Handler dismissHandler = new DismissHandler(this);

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.velravik_setting_alarm_popup_cancel) {
            dismiss();
        } else if (i == R.id.velravik_setting_alarm_popup_repeat_once) {
            onceCheck.setImageResource(R.drawable.dot_choose);
            dailyCheck.setImageResource(R.drawable.dot_not_choose);
            workdayCheck.setImageResource(R.drawable.dot_not_choose);
            weekendCheck.setImageResource(R.drawable.dot_not_choose);
            selectType(0);
        } else if (i == R.id.velravik_setting_alarm_popup_repeat_daily) {
            onceCheck.setImageResource(R.drawable.dot_not_choose);
            dailyCheck.setImageResource(R.drawable.dot_choose);
            workdayCheck.setImageResource(R.drawable.dot_not_choose);
            weekendCheck.setImageResource(R.drawable.dot_not_choose);
            selectType(1);
        } else if (i == R.id.velravik_setting_alarm_popup_repeat_workday) {
            onceCheck.setImageResource(R.drawable.dot_not_choose);
            workdayCheck.setImageResource(R.drawable.dot_choose);
            dailyCheck.setImageResource(R.drawable.dot_not_choose);
            weekendCheck.setImageResource(R.drawable.dot_not_choose);
            selectType(2);
        } else if (i == R.id.velravik_setting_alarm_popup_repeat_weekend) {
            onceCheck.setImageResource(R.drawable.dot_not_choose);
            weekendCheck.setImageResource(R.drawable.dot_choose);
            dailyCheck.setImageResource(R.drawable.dot_not_choose);
            workdayCheck.setImageResource(R.drawable.dot_not_choose);
            selectType(3);
        } else if (i == R.id.velravik_setting_alarm_popup_repeat_custom) {
            // The custom row has no dot of its own, so choosing it leaves all four dots cleared.
            onceCheck.setImageResource(R.drawable.dot_not_choose);
            dailyCheck.setImageResource(R.drawable.dot_not_choose);
            workdayCheck.setImageResource(R.drawable.dot_not_choose);
            weekendCheck.setImageResource(R.drawable.dot_not_choose);
            selectType(4);
        }
    }

    /**
     * Must be called after construction, when the check views are bound; null falls back to a once
     * bean.
     */
    public void setRepeat(final RepeatBean repeat) {
        this.currentRepeat = repeat;
        showCurrent();
    }

    private void showCurrent() {
        if (currentRepeat != null) {
            applyRepeat(currentRepeat);
        } else {
            selectOnce();
        }
    }

    public static RepeatPickerDialog create(Context context, String title) {
        RepeatPickerDialog dialog = new RepeatPickerDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }

        return dialog;
    }

    /**
     * Sets only the bean: no dot is marked and repeatType keeps its value.
     */
    private void selectOnce() {
        currentRepeat = RepeatBean.once();
    }

    /**
     * Tests run in order and the first match wins, so a list that passes two tests gets the
     * earlier type. Only the matched dot is set and the others keep their state, and a custom list
     * marks no dot. If no test matches, repeatType and the dots stay as they were, yet
     * currentRepeat has still been replaced.
     */
    protected void applyRepeat(final RepeatBean repeat) {
        currentRepeat = repeat;
        List<Weekday> weeks = repeat.getWeek();
        if (RepeatBean.isOnce(weeks)) {
            repeatType = 0;
            onceCheck.setImageResource(R.drawable.dot_choose);
        } else if (RepeatBean.isEveryday(weeks)) {
            repeatType = 1;
            dailyCheck.setImageResource(R.drawable.dot_choose);
        } else if (RepeatBean.isWorkday(weeks)) {
            repeatType = 2;
            workdayCheck.setImageResource(R.drawable.dot_choose);
        } else if (RepeatBean.isWeekend(weeks)) {
            repeatType = 3;
            weekendCheck.setImageResource(R.drawable.dot_choose);
        } else if (RepeatBean.isCustom(weeks)) {
            repeatType = 4;
            customRepeat = repeat;
        }
    }

    /**
     * The listener is called without a null check. A type outside 0 to 4 calls no listener and
     * leaves currentRepeat as it was, but the delayed dismiss is still scheduled.
     */
    public void selectType(int type) {
        this.repeatType = type;
        if (repeatType == 4) {
            currentRepeat = customRepeat;
            listener.onCustomSelected(true, currentRepeat);
        } else if (repeatType == 0) {
            currentRepeat = RepeatBean.once();
            listener.onRepeatSelected(
                    getContext().getResources().getString(R.string.once), currentRepeat);
        } else if (repeatType == 1) {
            currentRepeat = RepeatBean.everyday();
            listener.onRepeatSelected(
                    getContext().getResources().getString(R.string.everyday), currentRepeat);
        } else if (repeatType == 2) {
            currentRepeat = RepeatBean.workday();
            listener.onRepeatSelected(getContext().getResources().getString(R.string.workday), currentRepeat);
        } else if (repeatType == 3) {
            currentRepeat = RepeatBean.weekend();
            listener.onRepeatSelected(getContext().getResources().getString(R.string.weekend), currentRepeat);
        }

        // Posts message 0 to be handled 500 ms later. DismissHandler dismisses on any message, so
        // each click within that window queues its own dismiss.
        dismissHandler.sendEmptyMessageDelayed(0, 500);
    }

    public RepeatPickerDialog setTitle(String titleStr) {
        if (titleView != null && titleStr != null) {
            titleView.setText(titleStr);
        }
        return this;
    }

    public RepeatPickerDialog setListener(RepeatListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onRepeatSelected gets the string-resource label of a preset choice. This class calls
     * onCustomSelected only with true and the custom bean.
     */
    public interface RepeatListener {
        void onRepeatSelected(String repeatType, RepeatBean repeatBean);
        void onCustomSelected(boolean selectCustom, RepeatBean repeatBean);
    }
}
