/*
 * Edits the hours and repeat days of the first entry of a guard settings plan sent by the caller,
 * then hands a plan back as the result. start launches the screen for a result. onCreate binds the
 * views, fills both hour wheels, and then loadIntent reads the plan and moves the wheels to its
 * stored hours. Wheel and repeat choices write into cruisePlan as they happen, while originalPlan
 * holds a copy taken at load. finish returns cruisePlan with RESULT_OK after a confirm, and
 * originalPlan with RESULT_CANCELED otherwise.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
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
import com.garviza.video.plugin.c314.setting.safeguard.model.DeviceGuardSettings;
import com.garviza.video.plugin.c314.setting.sd_manage.plan.RepeatCustomDialog;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.settings.repeat.model.RepeatBean;
import com.zendanor.video.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LockHomeTimePlanActivity extends BaseActivity {
    /**
     * EXTRA_CRUISE_PLAN carries the plan in, EXTRA_HAVE says whether one was sent, and
     * EXTRA_SET_HAVE carries the plan back in the result.
     */
    public static final String EXTRA_CRUISE_PLAN = "intentCruisePlan";
    public static final String EXTRA_HAVE = "HAVE";
    public static final String EXTRA_SET_HAVE = "SET_HAVE";

    @BindView(R.id.velravik_setting_cruise_plan_repeat_tv)
    TextView repeatTv;
    @BindView(R.id.img_titlebar_left)
    ImageView imgClose;
    @BindView(R.id.img_title_right)
    ImageView imgEnsure;

    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;

    @BindView(R.id.wheel_rl)
    LinearLayout wheelRL;
    @BindView(R.id.wheel_selected_cruise_from)
    WheelView wheelCruiseFrom;
    @BindView(R.id.wheel_selected_cruise_to)
    WheelView wheelCruiseTo;

    /**
     * Returned on cancel, so the caller gets the values from before the wheels wrote into
     * cruisePlan.
     */
    private DeviceGuardSettings originalPlan;

    protected RepeatBean repeatSettings;

    /**
     * The plan being edited. The hour setters and applyRepeatBean write into its first guard
     * entry, so loadIntent must set it before they run.
     */
    private DeviceGuardSettings cruisePlan;
    /**
     * The hours selected on the start and end wheels, with 24 folded to 0. updateEnsureVisibility
     * reads them.
     */
    int startHour;
    int endHour;

    /**
     * The parts written into the time strings. The setters reset the minutes to defaultMinute, 0,
     * so saved times fall on the whole hour.
     */
    private int defaultMinute = 0;
    private int startHourValue = 0;
    private int startMinute = defaultMinute;
    private int endHourValue = 0;
    private int endMinute = defaultMinute;

    /**
     * One two-digit label per hour, so a label's index equals its parsed value. For example, "08"
     * sits at index 8 and parses to 8, which lets the listeners pass the hour straight to
     * setSeletion.
     */
    final String[] hourLabels = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    final String[] endHourLabels = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};

    /**
     * Set by onClickEnsure; finish reads it to pick which plan to return.
     */
    private boolean saved = false;

    /**
     * When this is true, onClickBack asks before leaving. ExitDialogListener clears the flag so
     * that the next onClickBack finishes.
     */
    private boolean hasChanges() {
        return changed;
    }

    boolean changed = false;

    /**
     * Makes a separate instance by writing the plan into a Parcel as a Serializable, rewinding to
     * 0 and reading it back. The finally block recycles the Parcel even if a step throws.
     */
    private static DeviceGuardSettings copyOf(DeviceGuardSettings plan) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeSerializable(plan);
            parcel.setDataPosition(0);
            return (DeviceGuardSettings) parcel.readSerializable();
        } finally {
            parcel.recycle();
        }
    }


    // Index 0 is Sunday (weekday 7), indices 1..6 are Monday..Saturday.
    private int[] toWeekdayFlags(List<Weekday> plan) {
        // Sets one 0/1 flag per day. For example, a list holding weekdays 7 and 3 gives
        // {1,0,0,1,0,0,0}.
        int[] flags = new int[7];
        for (int i = 0; i < flags.length; i++) {
            if (i == 0) {
                flags[i] = plan.contains(Weekday.getWeekday(7)) ? 1 : 0;
            } else {
                flags[i] = plan.contains(Weekday.getWeekday(i)) ? 1 : 0;
            }
        }
        return flags;
    }

    /**
     * Sets up the title bar and the two wheels. Each wheel gets offset 2, an hour unit label, the
     * 24 labels and selection 0. Each also gets a listener that writes picked hours into
     * cruisePlan, the field that loadIntent sets.
     */
    public void initViews() {
        imgEnsure.setVisibility(View.VISIBLE);
        imgEnsure.setImageResource(R.drawable.public_selected_ok);
        tvTitle.setText(R.string.set_the_custom_time);
        imgClose.setImageResource(R.drawable.icon_close);
        wheelCruiseFrom.setLineWidth(0);
        wheelCruiseFrom.setOffset(2);
        wheelCruiseFrom.setUnitLabel(getResources().getString(R.string.hour));
        wheelCruiseFrom.setSeletion(0);
        startHour = 0;
        wheelCruiseFrom.setItems(Arrays.asList(hourLabels));

        wheelCruiseTo.setLineWidth(0);
        wheelCruiseTo.setOffset(2);
        wheelCruiseTo.setUnitLabel(getResources().getString(R.string.hour));
        wheelCruiseTo.setSeletion(0);
        endHour = 0;
        wheelCruiseTo.setItems(Arrays.asList(endHourLabels));

        wheelCruiseFrom.setOnWheelViewListener(new com.garviza.video.plugin.camera.setting.ai.StartWheelListener(this));
        wheelCruiseTo.setOnWheelViewListener(new com.garviza.video.plugin.camera.setting.ai.EndWheelListener(this));
    }

    /**
     * Handles a pick on the end wheel. It parses the label to an hour and writes it into the end
     * time, with 24 folded to 0. It then re-selects that index, stores the hour in endHour and
     * refreshes the confirm button.
     */
    static class EndWheelListener implements WheelView.OnWheelViewListener {
        final LockHomeTimePlanActivity activity;

        EndWheelListener(LockHomeTimePlanActivity owner) {
            this.activity = owner;
        }

        @Override
        public void onSelected(boolean selected, int index, String item) {
            int value = Integer.parseInt(item);
            activity.setEndHour(value);
            value = Integer.parseInt(item);
            if (value == 24) {
                activity.setEndHour(0);
                activity.wheelCruiseTo.setSeletion(0);
                activity.endHour = 0;
            } else {
                activity.setEndHour(value);
                activity.wheelCruiseTo.setSeletion(value);
                activity.endHour = value;
            }
            activity.updateEnsureVisibility();
        }
    }

    /**
     * Works like EndWheelListener for the start wheel: the parsed hour becomes the start time,
     * startHour and the wheel selection.
     */
    static class StartWheelListener implements WheelView.OnWheelViewListener {
        final LockHomeTimePlanActivity activity;

        StartWheelListener(LockHomeTimePlanActivity owner) {
            this.activity = owner;
        }

        @Override
        public void onSelected(boolean selected, int index, String item) {
            int value = Integer.parseInt(item);
            activity.setStartHour(value);
            value = Integer.parseInt(item);
            if (value == 24) {
                activity.setStartHour(0);
                activity.startHour = 0;
                activity.wheelCruiseFrom.setSeletion(0);
            } else {
                activity.setStartHour(value);
                activity.wheelCruiseFrom.setSeletion(value);
                activity.startHour = value;
            }
            activity.updateEnsureVisibility();
        }
    }

    /**
     * Hides and disables confirm only when both hours are 0, as in 00 to 00. Any other pair, such
     * as 22 to 0, shows it.
     */
    public void updateEnsureVisibility() {
        if (startHour == 0 && endHour == 0) {
            imgEnsure.setClickable(false);
            imgEnsure.setVisibility(View.GONE);
        } else {
            imgEnsure.setClickable(true);
            imgEnsure.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reads the plan and puts its first guard entry on screen. Each time string is cut at its
     * first colon, and the part before the colon is parsed as the hour. The hour then goes through
     * the setters, which rewrite the plan's times before any edit. If EXTRA_HAVE is false, a toast
     * is shown and the activity finishes.
     */
    public void loadIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        boolean hasplan = intent.getBooleanExtra(EXTRA_HAVE, false);
        if (hasplan) {
            DeviceGuardSettings guard = (DeviceGuardSettings) intent.getSerializableExtra(EXTRA_CRUISE_PLAN);
            // originalPlan keeps a separate copy, so changes made through cruisePlan do not
            // show through it.
            originalPlan = copyOf(guard);
            cruisePlan = guard;
            Log.d("dev-cebufang", "loadIntent: " + originalPlan.toString());


            // For "22:15" the colon sits at 2 and substring(0, 2) is "22", so start_hour is 22.
            int colon = guard.getGuardPlen().get(0).getStart_time().indexOf(":");
            int start_hour = Integer.parseInt(guard.getGuardPlen().get(0).getStart_time().substring(0, colon));
            // This rewrites cruisePlan's start time at once. For example, "08:30" becomes
            // "08:00".
            this.setStartHour(start_hour);
            wheelCruiseFrom.setSeletion(start_hour);
            startHour = start_hour;


            colon = guard.getGuardPlen().get(0).getEnd_time().indexOf(":");
            int end_hour = Integer.parseInt(guard.getGuardPlen().get(0).getEnd_time().substring(0, colon));
            // An end time of 24:00 is shown as hour 0 on the wheel.
            if (end_hour == 24) {
                this.setEndHour(0);
                wheelCruiseTo.setSeletion(0);
                endHour = 0;
            } else {
                this.setEndHour(end_hour);
                wheelCruiseTo.setSeletion(end_hour);
                endHour = end_hour;
            }

            // The week goes through flags and back to a list, which puts weekday 7 first, before
            // the repeat text is built.
            int[] weekDay = toWeekdayFlags(guard.getGuardPlen().get(0).getWeek());
            String weeks = RepeatBean.getRepeatStringNoOnce(this, toWeekdayList(weekDay));
            repeatTv.setText(weeks);
            LogUtil.e("CruisePlanActivity", "startHour : " + start_hour
                    + " endHour: " + end_hour + " weeks : " + weeks
            );

        } else {
            ToastUtil.showShortResource(this, R.string.get_lockhome_plan);
            finish();
        }
    }


    @Override
    public void finish() {
        Intent intent = new Intent();
        if (saved) {
            intent.putExtra(EXTRA_SET_HAVE, cruisePlan);
            setResult(Activity.RESULT_OK, intent);
        } else {
            intent.putExtra(EXTRA_SET_HAVE, originalPlan);
            setResult(Activity.RESULT_CANCELED, intent);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        onClickBack();
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        if (hasChanges()) {
            CommonDialog.create(this)
                    .setTitleRes(R.string.abandon_all_changes)
                    .setListener(new com.garviza.video.plugin.camera.setting.ai.ExitDialogListener(this))
                    .show();
        } else {
            finish();
        }
    }

    @OnClick(R.id.img_title_right)
    void onClickEnsure() {
        if (cruisePlan == null) {
            ToastUtil.showShortResource(this, R.string.not_valid_params);
            return;
        }
        if (cruisePlan.getGuardPlen().get(0).getWeek() == null) {
            List<Weekday> weekday = RepeatBean.once().getWeek();
            cruisePlan.getGuardPlen().get(0).setWeek(weekday);
        }
        cruisePlan.getGuardPlen().get(0).setStart_time(String.format("%02d:%02d", startHourValue, startMinute));
        cruisePlan.getGuardPlen().get(0).setEnd_time(String.format("%02d:%02d", endHourValue, endMinute));
        saved = true;
        finish();
    }

    @OnClick(R.id.velravik_setting_cruise_plan_repeat_rl)
    void onClickRepeat() {
        RepeatBean repeatBean = null;
        if (cruisePlan != null) {
            if (cruisePlan.getGuardPlen().get(0).getWeek() != null) {
                int[] weekday = toWeekdayFlags(cruisePlan.getGuardPlen().get(0).getWeek());
                Log.d("onGetCurrentBean", "onGetCurrentSelectedBean: repeatBean.weekDays() =" + weekday);
                List<Weekday> l = new ArrayList<>();
                for (int i = 0; i < weekday.length; i++) {
                    if (i == 0) {
                        if (weekday[i] == 1) {
                            l.add(Weekday.getWeekday(7));
                        }
                    } else {
                        if (weekday[i] == 1) {
                            l.add(Weekday.getWeekday(i));
                        }
                    }
                }
                repeatBean = new RepeatBean(l);
            }
        }
        RepeatPickerDialog repeatDialog = RepeatPickerDialog.create(this, "");
        repeatDialog.setRepeatBean(repeatBean);
        repeatDialog.setListener(new com.garviza.video.plugin.camera.setting.ai.RepeatSelectListener(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_plan);
        ButterKnife.bind(this);
        initViews();
        loadIntent();

    }

    /**
     * Compares the bean by reference with RepeatBean.custom(). If it is that same instance, the
     * custom day dialog opens; any other bean is applied to the plan. The picker is dismissed
     * either way.
     */
    static class RepeatSelectListener implements RepeatPickerDialog.RepeatSelectListener {
        final LockHomeTimePlanActivity activity;
        RepeatSelectListener(LockHomeTimePlanActivity owner) {
            this.activity = owner;
        }

        @Override
        public void onRepeatSelect(RepeatPickerDialog dialog, RepeatBean bean) {
            if (bean == RepeatBean.custom()) {
                activity.showCustomRepeat(bean);
                dialog.dismiss();
            } else {
                activity.applyRepeatBean(bean);
                dialog.dismiss();
            }
        }

        @Override
        public void onRepeatCancel(RepeatPickerDialog dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Writes "HH:mm" into the first entry's end time right away, for example "09:00" for hour 9.
     * cruisePlan and its first entry must exist.
     */
    public void setEndHour(int hour) {

        endHourValue = hour;
        endMinute = defaultMinute;
        cruisePlan.getGuardPlen().get(0).setEnd_time(String.format("%02d:%02d",
                endHourValue, endMinute));
    }


    /**
     * Does for the start time what setEndHour does for the end time, for example "23:00" for hour
     * 23.
     */
    public void setStartHour(int hour) {

        startHourValue = hour;
        startMinute = defaultMinute;
        cruisePlan.getGuardPlen().get(0).setStart_time(String.format("%02d:%02d",
                startHourValue, startMinute));
    }

    /**
     * On confirm it clears changed before calling onClickBack again, so that call finishes and
     * returns the original copy unless saved was set. Cancel only closes the dialog.
     */
    static class ExitDialogListener implements CommonDialog.CommonDialogListener {
        final LockHomeTimePlanActivity activity;

        ExitDialogListener(LockHomeTimePlanActivity owner) {
            this.activity = owner;
        }

        @Override
        public void onConfirm(CommonDialog dialog) {
            dialog.dismiss();
            activity.changed = false;
            activity.onClickBack();
        }

        @Override
        public void onCancel(CommonDialog dialog) {
            dialog.dismiss();
        }
    }

    /**
     * The chosen days come back through RepeatResultListener.
     */
    public void showCustomRepeat(RepeatBean repeatBean) {
        RepeatCustomDialog customDialog = RepeatCustomDialog.create(this, "");
        customDialog.setRepeat(repeatBean);
        customDialog.setListener(new RepeatResultListener(this)).show();
    }

    /**
     * set_have goes under EXTRA_HAVE and must be true, or loadIntent ends the screen with a toast.
     * cp goes under EXTRA_CRUISE_PLAN.
     */
    public static void start(Activity activity, int requestCode, boolean set_have, DeviceGuardSettings cp) {
        Intent starter = new Intent(activity, LockHomeTimePlanActivity.class);
        starter.putExtra(EXTRA_HAVE, set_have);
        starter.putExtra(EXTRA_CRUISE_PLAN, cp);
        activity.startActivityForResult(starter, requestCode);
    }

    /**
     * Replaces the first entry's week list with the bean's week, which onClickEnsure later
     * returns.
     */
    public void applyRepeatBean(RepeatBean bean) {
        this.repeatSettings = bean;

        String repeatString = bean.getRepeatStringNoOnce();
        repeatTv.setText(repeatString);
        List<Weekday> list = bean.getWeek();
        cruisePlan.getGuardPlen().get(0).setWeek(list);
    }
    /**
     * Turns flags back into a list. For example, {1,0,1,0,0,0,0} gives [weekday 7, weekday 2].
     */
    private List<Weekday> toWeekdayList(int[] day) {
        List<Weekday> week = new ArrayList<>();
        for (int i = 0; i < day.length; i++) {
            if (i == 0) {
                if (day[i] == 1) {
                    week.add(Weekday.getWeekday(7));
                }
            } else {
                if (day[i] == 1) {
                    week.add(Weekday.getWeekday(i));
                }
            }
        }
        return week;
    }
}
