/*
 * Lets the user edit one SafeGuardPlan's start hour, end hour and weekdays, passed in and returned
 * through intent extras. launch starts the screen for a result, and onCreate first sets up both
 * hour wheels. loadPlanFromIntent then reads the plan and moves the wheels and the repeat text to
 * its values. Wheel picks and repeat choices write straight into the plan, which is also the
 * original object, so its start time, keep time and day flags are copied first. finish either
 * returns the plan as saved, or puts the copies back and returns it unsaved.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import android.annotation.SuppressLint;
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
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.platform.entity.v5.SafeGuardPlan;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.settings.repeat.model.RepeatBean;
import com.zendanor.video.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PushTimePlanActivity extends BaseActivity {
    /**
     * Result extra carrying the plan. EXTRA_HAVE is paired with it: on launch it says whether a
     * plan is passed in, and on return it says whether the plan was saved.
     */
    public static final String EXTRA_SET_HAVE = "SET_HAVE";
    public static final String EXTRA_HAVE = "HAVE";
    /**
     * Input extra carrying the plan as a Serializable.
     */
    public static final String EXTRA_CRUISE_PLAN = "intentCruisePlan";
    private static final int DEFAULT_HOUR = 0;
    private static final int HOURS_PER_DAY = 24;

    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;
    @BindView(R.id.img_title_right)
    ImageView imgEnsure;
    @BindView(R.id.img_titlebar_left)
    ImageView imgClose;

    @BindView(R.id.wheel_selected_cruise_from)
    WheelView wheelCruiseFrom;//开始时间
    @BindView(R.id.wheel_selected_cruise_to)
    WheelView wheelCruiseTo;//结束时间
    @BindView(R.id.wheel_rl)
    LinearLayout wheelRL;

    @BindView(R.id.velravik_setting_cruise_plan_repeat_tv)
    TextView repeatTv;

    /**
     * After loading, both fields point to the same object; the three original fields below keep
     * its loaded values so finish can restore them.
     */
    private SafeGuardPlan originalPlan;
    private SafeGuardPlan editedPlan;
    private String originalStartTime;
    private String originalKeepTime;
    private int[] originalDays;
    protected RepeatBean repeatBean;

    /**
     * Always 0 here, so every time this screen writes ends in :00.
     */
    private int defaultMinute = 0;
    /**
     * Hours written into the plan by setStartHour and isLightColor, and used again by
     * onClickEnsure; the end hour can be 24.
     */
    private int startHour = DEFAULT_HOUR;
    private int startMinute = defaultMinute;
    private int endHour = DEFAULT_HOUR;
    private int endMinute = defaultMinute;

    /**
     * Wheel positions as hours, tested by updateEnsureVisibility; selectedEndHour stays 24 while a
     * loaded end of 24 has not been changed.
     */
    int selectedStartHour;
    int selectedEndHour;
    /**
     * Wheel labels; each item's index equals its hour, and the listeners rely on that.
     */
    final String[] fromHours = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    final String[] toHours = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};

    /**
     * Only the repeat dialog callbacks set modified, so back asks for confirmation only after a
     * repeat change; saved is set by onClickEnsure and read by finish.
     */
    boolean modified = false;
    boolean saved = false;


    private boolean isModified() {
        return modified;
    }

    /**
     * Turns weekdays into seven 0/1 flags, where slot i stands for Weekday.getWeekday(i + 1). For
     * example, a list holding getWeekday(1) and getWeekday(3) gives [1,0,1,0,0,0,0]. This is the
     * reverse of toWeekdays.
     */
    private int[] toDayFlags(List<Weekday> weeks) {
        int[] weekDays = new int[7];
        for (int i = 0; i < weekDays.length; i++) {
            weekDays[i] = weeks.contains(Weekday.getWeekday(i + 1)) ? 1 : 0;
        }
        return weekDays;
    }


    /**
     * Sets up the title bar and both hour wheels at index 0, with 24 items each, and installs
     * their selection listeners; it does not read the plan.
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
        wheelCruiseFrom.setItems(Arrays.asList(fromHours));

        wheelCruiseTo.setLineWidth(0);
        wheelCruiseTo.setOffset(2);
        wheelCruiseTo.setUnitLabel(getResources().getString(R.string.hour));
        wheelCruiseTo.setSeletion(0);
        selectedEndHour = 0;
        wheelCruiseTo.setItems(Arrays.asList(toHours));


        // Each pick writes the new hour into editedPlan at once, so editedPlan must be assigned
        // before the user can scroll.
        wheelCruiseFrom.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                setStartHour(selectedIndex);
                selectedStartHour = selectedIndex;
                updateEnsureVisibility();
            }
        });

        wheelCruiseTo.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                isLightColor(selectedIndex);
                selectedEndHour = selectedIndex;
                updateEnsureVisibility();
            }
        });

    }

    /**
     * Reads the plan from the intent and shows it. When the intent is missing or EXTRA_HAVE is
     * false, the screen finishes at once, and finish then returns a null plan.
     */
    public void loadPlanFromIntent() {
        // This local shadows the startHour field; the field itself is updated through
        // setStartHour.
        int startHour;
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        } else if (!intent.getBooleanExtra(EXTRA_HAVE, false)) {
            ToastUtil.showShortResource(PushTimePlanActivity.this, R.string.get_push_time_tv);
            finish();
            return;
        }
        this.originalPlan = (SafeGuardPlan) intent.getSerializableExtra(EXTRA_CRUISE_PLAN);
        // This is the same object, not a copy; finish() puts these loaded values back when the
        // plan is not saved.
        this.editedPlan = originalPlan;
        // Copied before setStartHour and isLightColor below rewrite the same object.
        originalStartTime = originalPlan.getStartTime();
        originalKeepTime = originalPlan.getKeepTime();
        originalDays = originalPlan.getPlanIntOfDays();
        // The hour is the text before the first colon: "08:00" gives index 2, substring "08", hour
        // 8.
        int colon = originalPlan.getStartTime().indexOf(":");
        startHour = Integer.parseInt(originalPlan.getStartTime().substring(0, colon));
        setStartHour(startHour);
        wheelCruiseFrom.setSeletion(startHour);
        selectedStartHour = startHour;
        colon = originalPlan.getKeepTime().indexOf(":");
        int endHour = Integer.parseInt(originalPlan.getKeepTime().substring(0, colon));
        // an end of 24 is shown as 00 on the wheel
        if (endHour == 24) {
            // The end stays 24 until the user picks another hour on the wheel.
            isLightColor(endHour);
            wheelCruiseTo.setSeletion(0);
            selectedEndHour = endHour;
        } else {
            isLightColor(endHour);
            wheelCruiseTo.setSeletion(endHour);
            selectedEndHour = endHour;
        }

        // toWeekdays needs a non-null day array here.
        List<Weekday> weeks = toWeekdays(originalPlan.getPlanIntOfDays());
        String repeatString = RepeatBean.getRepeatStringNoOnce(PushTimePlanActivity.this, weeks);

        repeatTv.setText(repeatString);
        LogUtil.e("CruisePlanActivity", "startHour : " + startHour + " endHour: " + endHour + " weeks : " + repeatString);
    }

    /**
     * Hides and disables the ensure button when the range is 00 to 00. A loaded end of 24 keeps
     * selectedEndHour at 24, so the button stays visible until the end wheel reports 00.
     */
    public void updateEnsureVisibility() {
        if ((selectedStartHour == 0 && selectedEndHour == 0)) {
            imgEnsure.setClickable(false);
            imgEnsure.setVisibility(View.GONE);
        } else {
            imgEnsure.setClickable(true);
            imgEnsure.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void finish() {
        // RESULT_OK is set in both cases; EXTRA_HAVE tells the caller whether the plan was saved.
        Intent result = new Intent();
        if (saved) {
            result.putExtra(EXTRA_SET_HAVE, editedPlan);
            result.putExtra(EXTRA_HAVE, true);
        } else {
            // editedPlan is this same object, so putting the copies back undoes every wheel and
            // repeat edit before the plan is returned.
            if (originalPlan != null) {
                originalPlan.setStartTime(originalStartTime);
                originalPlan.setKeepTime(originalKeepTime);
                originalPlan.setPlanExistOfDays(originalDays);
            }
            result.putExtra(EXTRA_SET_HAVE, originalPlan);
            result.putExtra(EXTRA_HAVE, false);
        }
        setResult(Activity.RESULT_OK, result);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        onClickBack();
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        if (isModified()) {
            CommonDialog.create(PushTimePlanActivity.this)
                    .setTitleRes(R.string.abandon_all_changes)
                    .setListener(new CommonDialog.Listener() {
                        @Override
                        public void onButtonClick(CommonDialog commonDialog, View v, CommonDialog.ButtonType which) {
                            commonDialog.dismiss();
                            // Any button other than OK only closes the dialog, and the screen
                            // stays open.
                            if (which == CommonDialog.ButtonType.OK) {
                                finish();
                            }
                        }
                    }).show();
        } else {
            finish();
        }
    }


    @SuppressLint("DefaultLocale")
    @OnClick(R.id.img_title_right)
    void onClickEnsure() {
        // editedPlan is null when loading never assigned a plan.
        if (editedPlan == null) {
            ToastUtil.showShortResource(PushTimePlanActivity.this, R.string.not_valid_params);
            return;
        }


        // A plan without day flags gets the flags of RepeatBean.once() before saving.
        if (editedPlan.getPlanIntOfDays() == null) {
            RepeatBean repeatBean = RepeatBean.once();
            List<Weekday> weekdays = repeatBean.getWeek();
            int[] weekDays = PushTimePlanActivity.this.toDayFlags(weekdays);
            editedPlan.setPlanExistOfDays(weekDays);
        }
        // Uses the hour fields, not the wheel indices: an unchanged loaded end of 24 is saved as
        // "24:00", and a start of 7 as "07:00".
        editedPlan.setStartTime(String.format("%02d:%02d", startHour, startMinute));
        editedPlan.setKeepTime(String.format("%02d:%02d", endHour, endMinute));
        saved = true;
        finish();
    }


    @OnClick(R.id.velravik_setting_cruise_plan_repeat_rl)
    void onClickRepeat() {
        // Rebuilt from the plan's 0/1 flags; it stays null, and the dialog gets null, when there
        // is no plan or no flags.
        RepeatBean currentRepeatBean = null;
        if (editedPlan != null && editedPlan.getPlanIntOfDays() != null) {
            int[] weekDays = editedPlan.getPlanIntOfDays();
            Log.d("onGetCurrentBean", "onGetCurrentSelectedBean: repeatBean.weekDays() =" + Arrays.toString(weekDays));
            List<Weekday> weekdays = new ArrayList<>();
            for (int i = 0; i < weekDays.length; i++) {
                if (weekDays[i] == 1) {
                    weekdays.add(Weekday.getWeekday(i + 1));
                }
            }
            currentRepeatBean = new RepeatBean(weekdays);
        }
        RepeatPickerDialog dialog = RepeatPickerDialog.create(PushTimePlanActivity.this, "");
        dialog.setRepeatBean(currentRepeatBean);
        dialog.setListener(new RepeatPickerDialog.RepeatPickerListener() {
            @Override
            public void onOptionSelected(String title, RepeatBean repeatBean) {
                PushTimePlanActivity.this.onRepeatSelected(repeatBean);
                modified = true;
            }

            @Override
            public void onCustomSelected(boolean custom, RepeatBean repeatBean) {
                showSdRepeatDialog(repeatBean);
                modified = true;
            }
        }).show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before setup. The wheel setup runs before loadPlanFromIntent so the
        // loaded hours replace the index-0 defaults.
        setContentView(R.layout.activity_time_plan);
        ButterKnife.bind(this);

        showDeleteNotice();
        loadPlanFromIntent();
    }

    @SuppressLint("DefaultLocale")
    public void isLightColor(int selectedIndex) {
        endHour = selectedIndex;
        endMinute = defaultMinute;
        editedPlan.setKeepTime(String.format("%02d:%02d", endHour, endMinute));
    }

    @SuppressLint("DefaultLocale")
    public void setStartHour(int startHour) {
        this.startHour = startHour;
        startMinute = defaultMinute;
        editedPlan.setStartTime(String.format("%02d:%02d", startHour, startMinute));
    }

    public void showSdRepeatDialog(RepeatBean
                                           repeatBean) {
        RepeatCustomDialog dialog = RepeatCustomDialog.create(PushTimePlanActivity.this, "");
        dialog.setRepeat(repeatBean);
        dialog.setListener(new RepeatCustomDialog.CustomRepeatListener() {
            @Override
            public void onRepeatSelected(String repeatType, RepeatBean repeatBean) {
                PushTimePlanActivity.this.onRepeatSelected(repeatBean);
            }
        }).show();
    }

    /**
     * Starts the screen for a result; with have false, the screen only shows a notice and returns
     * at once.
     */
    public static void launch(Activity context, int requestCode, boolean have, SafeGuardPlan sdRecordPlan) {
        Intent intent = new Intent(context, PushTimePlanActivity.class);
        intent.putExtra(EXTRA_HAVE, have);
        intent.putExtra(EXTRA_CRUISE_PLAN, sdRecordPlan);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Keeps the chosen RepeatBean, shows its text, and stores its weekdays in editedPlan as 0/1
     * flags.
     */
    public void onRepeatSelected(RepeatBean repeatBean) {
        this.repeatBean = repeatBean;
        String repeatString = repeatBean.getRepeatStringNoOnce();
        repeatTv.setText(repeatString);
        List<Weekday> weeks = repeatBean.getWeek();
        int[] weekDays = toDayFlags(weeks);
        editedPlan.setPlanExistOfDays(weekDays);
    }

    /**
     * Reverse of toDayFlags: each slot i equal to 1 becomes Weekday.getWeekday(i + 1), and any
     * other value is skipped; ints must not be null.
     */
    private List<Weekday> toWeekdays(int[] ints) {
        List<Weekday> list = new ArrayList<>();
        for (int i = 0; i < ints.length; i++) {
            if (ints[i] == 1) {
                list.add(Weekday.getWeekday(i + 1));
            }
        }
        return list;
    }

}
