/*
 * Lets the user edit a RecordPlan's start hour, end hour and repeat weekdays, then hands the
 * result back to the caller. launch starts it for a result with the plan in the intent. onCreate
 * sets up the two hour wheels, then loadPlanFromIntent keeps the received plan as originalPlan and
 * edits a copy, currentPlan. The wheel and dialog listener objects are given this activity, whose
 * setters write hours and weekdays into currentPlan. onClickEnsure writes the times into the plan
 * and marks it saved; finish then returns currentPlan, or originalPlan when nothing was saved.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.cruise.widget.RepeatPickerDialog;
import com.garviza.video.plugin.setting.cruise.widget.WheelView;
import com.garviza.video.plugin.c314.setting.sd_manage.plan.RepeatCustomDialog;
import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.settings.repeat.model.RepeatBean;
import com.zendanor.video.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SdTimePlanActivity extends BaseActivity {
    /**
     * Read from the launch intent to tell whether a plan was passed in, and written back in the
     * result as true only after the user confirmed with the ensure button.
     */
    public static final String EXTRA_HAVE = "HAVE";
    /**
     * Key of the serialized RecordPlan that launch passes in and loadPlanFromIntent reads.
     */
    public static final String EXTRA_CRUISE_PLAN = "intentCruisePlan";
    /**
     * Result key for the plan handed back by finish: the edited currentPlan after a save,
     * otherwise the untouched originalPlan.
     */
    public static final String EXTRA_SET_HAVE = "SET_HAVE";
    private RecordPlan originalPlan;
    private RecordPlan currentPlan;
    /**
     * Minutes cannot be edited here, and every time written to the plan uses this value, so an
     * input start of 08:30:00 is stored back as 08:00:00.
     */
    private int defaultMinute =0;
    /**
     * startHour through endMinute hold the values that onClickEnsure formats into the plan;
     * setStartHour and isLightColor are the methods that change them.
     */
    private int startHour = 0;
    private int startMinute =defaultMinute;
    private int endHour = 0;
    private int endMinute = defaultMinute;

    @BindView(R.id.img_title_right)
    ImageView imgEnsure;
    @BindView(R.id.img_titlebar_left)
    ImageView imgClose;
    @BindView(R.id.velravik_setting_cruise_plan_repeat_tv)
    TextView repeatTv;
    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;
    @BindView(R.id.wheel_selected_cruise_from)
    WheelView wheelCruiseFrom;
    @BindView(R.id.wheel_selected_cruise_to)
    WheelView wheelCruiseTo;
    @BindView(R.id.wheel_rl)
    LinearLayout wheelRL;

    //设置起始时间
    final String[] hoursFrom = new String[]{
        "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13",
        "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};

    //设置结束时间
    final String[] hoursTo = new String[]{
        "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13",
        "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};

    /**
     * Holds the last bean chosen through applyRepeat; onClickRepeat builds its own bean from
     * currentPlan and does not read this field.
     */
    protected RepeatBean repeatBean;
    /**
     * The wheel hours as last recorded; updateEnsureVisibility reads only these, not startHour or
     * endHour.
     */
    int selectedStartHour;
    int selectedEndHour;
    /**
     * The only flag hasChanges consults; while it is false, back closes the screen at once with no
     * discard dialog.
     */
    boolean changed = false;
    /**
     * Set only by onClickEnsure, and read by finish to choose which plan to return.
     */
    boolean saved = false;

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        // With pending changes, the dialog's listener is given this activity to leave or stay;
        // otherwise finish returns the original plan.
        if (hasChanges()) {
            CommonDialog dialog = CommonDialog.create(this)
                    .setTitleRes(R.string.abandon_all_changes )
                    .setListener(new SdTimePlanExitListener(this));
            dialog.show();
        } else {
            finish();
        }
    }

    private boolean hasChanges() {
        return changed;
    }

    @OnClick(R.id.img_title_right)
    void onClickEnsure() {
        // currentPlan stays null when no plan arrived, so there is nothing to save.
        if (currentPlan == null) {
            ToastUtil.showShortResource(this, R.string.not_valid_params);
            return;
        }
        // A plan without weekdays gets the weekdays of RepeatBean.once(), so the saved plan always
        // carries a week list.
        if (currentPlan.getWeek()==null){
            RepeatBean repeatbean = RepeatBean.once();
            List<Weekday> week = repeatbean.getWeek();
            currentPlan.setWeek(week);
        }
        // Example: startHour 8 and endHour 0 give 08:00:00 to 00:00:00; the seconds are always 00.
        currentPlan.setStart_time(String.format("%02d:%02d:00", startHour, startMinute));
        currentPlan.setEnd_time(String.format("%02d:%02d:00", endHour, endMinute));
        saved = true;
        finish();
    }

    @OnClick(R.id.velravik_setting_cruise_plan_repeat_rl)
    void onClickRepeat() {
        RepeatBean repeatBean = null;
        // Rebuilds the selection in flag order, so the dialog's bean lists Weekday.getWeekday(7)
        // first, then 1 to 6, whatever order the plan stored them in. With no plan or no week, the
        // dialog gets null.
        if(currentPlan!=null&&currentPlan.getWeek()!=null) {
            int[] repeatBeans = toWeekdayFlags(currentPlan.getWeek());
            Log.d("onGetCurrentBean", "onGetCurrentSelectedBean: repeatBean.weekDays() =" + repeatBeans);
            List<Weekday> weeks = new ArrayList<>();
            for (int i = 0; i < repeatBeans.length; i++) {
                if (i == 0) {
                    if (repeatBeans[i] == 1) weeks.add(Weekday.getWeekday(7));
                } else {
                    if (repeatBeans[i] == 1) weeks.add(Weekday.getWeekday(i));
                }
            }
            repeatBean = new RepeatBean(weeks);
        }
        RepeatPickerDialog dialog = RepeatPickerDialog.create(this, "");
        dialog.setRepeatBean(repeatBean);
        dialog.setListener(new SdTimePlanRepeatSelectListener(this))
                .show();
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same check, so unsaved edits can raise the discard dialog.
        onClickBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_plan);
        ButterKnife.bind(this);
        // The wheels get their items and listeners first, so loadPlanFromIntent can then move them
        // to the plan's hours.
        showDeleteNotice();
        loadPlanFromIntent();
    }
    /**
     * Sets up the title bar and both hour wheels; each wheel starts at index 0, which equals hour
     * 0 in its label array, with its selected hour reset to 0.
     */
    public void showDeleteNotice() {
        imgEnsure.setVisibility(View.VISIBLE);
        imgEnsure.setImageResource(R.drawable.public_selected_ok);
        tvTitle.setText(R.string.set_the_custom_time);
        imgClose.setImageResource(R.drawable.icon_close);
        wheelCruiseFrom.setLineWidth(0);
        wheelCruiseFrom.setOffset(2);
        wheelCruiseFrom.setUnitLabel(getResources().getString(R.string.hour));
        wheelCruiseFrom.setSeletion(0);
        selectedStartHour = 0;
        wheelCruiseFrom.setItems(Arrays.asList(hoursFrom));
        wheelCruiseTo.setLineWidth(0);
        wheelCruiseTo.setOffset(2);
        wheelCruiseTo.setUnitLabel(getResources().getString(R.string.hour));
        wheelCruiseTo.setSeletion(0);
        selectedEndHour = 0;
        wheelCruiseTo.setItems(Arrays.asList(hoursTo));
        wheelCruiseFrom.setOnWheelViewListener(new SdTimePlanStartWheelListener(this));
        wheelCruiseTo.setOnWheelViewListener(new SdTimePlanEndWheelListener(this));
    }

    /**
     * Copies the passed plan into currentPlan and moves both wheels and the repeat label to match
     * it; without a plan it shows a failure toast and closes.
     */
    public void loadPlanFromIntent() {
        Intent mIntent = this.getIntent();
        if (mIntent == null) this.finish();
        boolean have = mIntent.getBooleanExtra(EXTRA_HAVE, false);
        if (have) {
            originalPlan = (RecordPlan) mIntent.getSerializableExtra(EXTRA_CRUISE_PLAN);
            // currentPlan is a copy, so edits leave originalPlan as it came for a discard.
            currentPlan = originalPlan.copy();
            // Only the text before the first colon is used. For 08:30:00 the index is 2, the
            // substring is 08 and the hour is 8; the minutes are dropped.
            int indexOfStart = originalPlan.getStart_time().indexOf(":");
            int startHour = Integer.parseInt(originalPlan.getStart_time().substring(0, indexOfStart));
            // Updates startHour and rewrites currentPlan's start time at once, before any user
            // input.
            setStartHour(startHour);
            wheelCruiseFrom.setSeletion(startHour);
            selectedStartHour = startHour;
            String[] endTime = originalPlan.getEnd_time().split(":");

            // 23:59:59 means the end of the day, shown as hour 0
            if(endTime.length == 3 && "23".equals(endTime[0]) &&"59".equals(endTime[1])  && "59".equals(endTime[2])) {
                isLightColor(0);
                wheelCruiseTo.setSeletion(0);
                // isLightColor(0) has just set the endHour field to 0, so this records 0.
                selectedEndHour = endHour;

            } else {
                int indexOfEnd = originalPlan.getEnd_time().indexOf(":");
                // This local shadows the endHour field; the isLightColor call below stores the
                // value in the field and in the plan.
                int endHour = Integer.parseInt(originalPlan.getEnd_time().substring(0, indexOfEnd));
                isLightColor(endHour);
                wheelCruiseTo.setSeletion(endHour);
                selectedEndHour = endHour;
            }
            // A plan without weekdays is labelled as once. Otherwise the list passes through the
            // flag array, which puts weekday 7 first and keeps only weekdays 1 to 7.
            String repeatString = RepeatBean.getRepeatString(this, originalPlan.getWeek() == null ? RepeatBean.once().getWeek() : weekdaysFromFlags(toWeekdayFlags(originalPlan.getWeek())));
            repeatTv.setText(repeatString);
            LogUtil.d("SdTimePlan", "startHour : " + startHour + " endHour: " + endHour+" weeks : "+repeatString);
        } else {
            ToastUtil.showShortResource(this, R.string.setting_sd_record_time_get_failed);
            this.finish();
        }
    }
    /**
     * The ensure button is hidden and unclickable only when both selected hours are 0, as in 00 to
     * 00; any other pair shows it.
     */
    public void updateEnsureVisibility() {
        if(selectedStartHour == 0 && selectedEndHour == 0) {
            imgEnsure.setClickable(false);
            imgEnsure.setVisibility(View.GONE);
        } else {
            imgEnsure.setClickable(true);
            imgEnsure.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void finish() {
        Intent i = new Intent();
        if (saved) {
            i.putExtra(EXTRA_SET_HAVE, currentPlan);
            i.putExtra(EXTRA_HAVE, true);
        } else {
            i.putExtra(EXTRA_SET_HAVE, originalPlan);
            i.putExtra(EXTRA_HAVE, false);
        }
        this.setResult(RESULT_OK, i);
        super.finish();
    }


    // Sets the end hour and writes the end time to the current plan
    public void isLightColor(int isLightColor) {
        endHour = isLightColor;
        endMinute = defaultMinute;
        // Example: isLightColor(0) writes 00:00:00, so a loaded end of 23:59:59 reads as 00:00:00
        // in currentPlan.
        currentPlan.setEnd_time(String.format("%02d:%02d:00", endHour, endMinute));
    }

    /**
     * Stores the hour, resets the minute to defaultMinute and writes HH:00:00 as the plan's start
     * time; currentPlan must already be set.
     */
    public void setStartHour(int hour) {
        startHour = hour;
        startMinute =defaultMinute;
        currentPlan.setStart_time(String.format("%02d:%02d:00",startHour,startMinute));
    }

    /**
     * Opens the custom repeat dialog preset with bean; its listener is given this activity.
     */
    public void showRepeatPicker( RepeatBean bean){
        RepeatCustomDialog dialog = RepeatCustomDialog.create(this, "");
        dialog.setRepeat(bean);
        dialog.setListener(new SdTimePlanRepeatCallbackListener(this))
                .show();
    }


    /**
     * Starts this screen for a result under requestCode; the result extras are the ones written in
     * finish.
     */
    public static void launch(Activity context, int requestCode, boolean have, RecordPlan recordPlan) {
        Intent i = new Intent(context, SdTimePlanActivity.class);
        i.putExtra(EXTRA_HAVE, have);
        i.putExtra(EXTRA_CRUISE_PLAN, recordPlan);
        context.startActivityForResult(i, requestCode);
    }

    /**
     * Keeps the bean, shows its text and puts its weekdays straight into currentPlan, which must
     * not be null.
     */
    public void applyRepeat(RepeatBean bean){
        repeatBean = bean;
        String repeatString = repeatBean.getRepeatString();
        repeatTv.setText(repeatString);
        List<Weekday> week = repeatBean.getWeek();
        currentPlan.setWeek(week);
    }

    /**
     * Maps weekdays to seven 0/1 flags: index 0 is Weekday.getWeekday(7), and index i is
     * getWeekday(i) for 1 to 6. Example: getWeekday(7) and getWeekday(2) give [1,0,1,0,0,0,0].
     */
    private int[] toWeekdayFlags(List<Weekday> weekdays) {
        int[] flags = new int[7];
        for (int i = 0; i < flags.length; i++) {
            if (i == 0) {
                flags[i] = weekdays.contains(Weekday.getWeekday(7)) ? 1 : 0;
            } else {
                flags[i] = weekdays.contains(Weekday.getWeekday(i)) ? 1 : 0;
            }
        }
        return flags;
    }

    /**
     * The inverse of toWeekdayFlags. Only flags equal to 1 count, and they are returned in index
     * order, so [1,0,1,0,0,0,0] gives getWeekday(7), then getWeekday(2).
     */
    private List<Weekday> weekdaysFromFlags(int[] weekDays) {
        List<Weekday> weekdays = new ArrayList<>();
        for (int i = 0; i < weekDays.length; i++) {
            if (i == 0) {
                if (weekDays[i] == 1) weekdays.add(Weekday.getWeekday(7));
            } else {
                if (weekDays[i] == 1) weekdays.add(Weekday.getWeekday(i));
            }
        }

        return weekdays;
    }

}
