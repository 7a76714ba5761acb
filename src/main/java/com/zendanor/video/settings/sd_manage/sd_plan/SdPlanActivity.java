/*
 * Edits one SD card record plan for a device channel: it reads a device id, an optional existing
 * plan, a record number and a channel from the intent, lets the user pick start and end times and
 * repeat days, and on confirm sends one or two plans through RecordPlanSetter. The time and repeat
 * show methods update a label and also write the value into the working plan. On multi SD card
 * devices a span may cross midnight and is then split into a record 1 plan ending 24:00 and a
 * record 2 plan starting 00:00; other devices need start strictly before end.
 */
package com.zendanor.video.settings.sd_manage.sd_plan;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.VelravikInfoDialog;
import com.zendanor.video.settings.repeat.RepeatPlanSelectActivity;
import com.zendanor.video.settings.repeat.model.RepeatBean;
import com.zendanor.video.settings.sd_manage.sd_plan.a.RecordPlanPresenter;
import com.zendanor.video.settings.sd_manage.sd_plan.a.RecordPlanSetter;
import com.zendanor.video.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

public class SdPlanActivity extends BaseActivity implements SdPlanView {

    /**
     * Each key is the class name plus a suffix, and start and readIntent must use the same ones.
     */
    private static final String EXTRA_DEVICE_ID = SdPlanActivity.class.getName() + ".KEY_DEVICE_ID";
    private static final String EXTRA_PLAN = SdPlanActivity.class.getName() + ".KEY_PLAN";
    private static final String EXTRA_RECORD_NO = SdPlanActivity.class.getName() + ".KEY_RECORD_NO";
    private static final String EXTRA_CHANNEL_NO = SdPlanActivity.class.getName() + ".KEY_CHANNEL_NO";
    /**
     * Used as the default end time, so a new plan runs from 00:00 to 23:59.
     */
    private static final int MAX_HOUR = 23;
    private static final int MAX_MINUTE = 59;

    private String deviceId;
    private int channelNo;
    /**
     * plan is the working copy sent on confirm; originalPlan is a snapshot of the incoming plan
     * for change detection and the overnight check; nightPlan is the second half built on confirm.
     */
    private RecordPlan plan, nightPlan, originalPlan;
    private int recordNo;
    /**
     * Current picker values in 24-hour form; they seed the dialogs, the labels and the times saved
     * on confirm.
     */
    private int startHour, startMinute, endHour = MAX_HOUR, endMinute = MAX_MINUTE;

    @BindView(R.id.velravik_setting_sd_plan_start_time_tv)
    TextView startTv;
    @BindView(R.id.velravik_setting_sd_plan_end_time_tv)
    TextView endTv;
    @BindView(R.id.velravik_setting_sd_plan_repeat_tv)
    TextView repeatTv;
    @BindView(R.id.img_title_right)
    ImageView imgEnsure;
    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;

    RecordPlanSetter planPresenter;

    private Device device;

    /**
     * Compares the working plan with the snapshot taken in readIntent; with neither present
     * nothing counts as changed.
     */
    private boolean hasChanges() {
        boolean hasChanges = false;
        if (plan == null && originalPlan == null) {
            hasChanges = false;
        } else {
            if (plan != null) {
                hasChanges = !plan.equals(originalPlan);
            }
        }
        return hasChanges;
    }

    private void setupTitle() {
        tvTitle.setText(R.string.add_plan);
        imgEnsure.setVisibility(View.VISIBLE);
        imgEnsure.setImageResource(R.drawable.cancel_green);
    }

    /**
     * Must run after the views are bound, since it ends by filling the repeat and time labels, and
     * it leaves plan non-null for the show methods.
     */
    private void readIntent() {

        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        String deviceId = intent.getStringExtra(EXTRA_DEVICE_ID);
        if (TextUtils.isEmpty(deviceId)) {
            finish();
        }

        this.deviceId = deviceId;
        // The cached device decides every multi SD card check made later on this screen.
        device = DeviceCache.getInstance().getDevice(this.deviceId);

        Serializable p = intent.getSerializableExtra(EXTRA_PLAN);
        if (p != null) {
            plan = (RecordPlan) p;
            // Times are parsed as HH:mm with optional seconds; e.g. "22:30:00" splits into 22, 30
            // and 00, giving start 22:30. Parts that are not digits keep the defaults, 00:00 for
            // start and 23:59 for end.
            String[] ssHHmm = plan.getStart_time().split(":");
            if (ssHHmm != null && ssHHmm.length > 1) {
                String hour = ssHHmm[0];
                if (TextUtils.isDigitsOnly(hour)) {
                    startHour = Integer.parseInt(hour);
                }

                String minute = ssHHmm[1];
                if (TextUtils.isDigitsOnly(minute)) {
                    startMinute = Integer.parseInt(minute);
                }
            }

            String[] eehhmm = plan.getEnd_time().split(":");
            if (eehhmm != null && eehhmm.length > 1) {
                String hour = eehhmm[0];
                if (TextUtils.isDigitsOnly(hour)) {
                    endHour = Integer.parseInt(hour);
                }

                String minute = eehhmm[1];
                if (TextUtils.isDigitsOnly(minute)) {
                    endMinute = Integer.parseInt(minute);
                }
            }
            //修改录制时间计划，需要保存修改前的录制计划
            originalPlan = plan.copy();
        }
        recordNo = intent.getIntExtra(EXTRA_RECORD_NO, 1);
        channelNo = intent.getIntExtra(EXTRA_CHANNEL_NO, 1);
        // Without an incoming plan a new one repeats every day, and originalPlan stays null.
        if (plan == null) {
            plan = new RecordPlan();
            plan.setWeek(RepeatBean.everyday().getWeek());
        }

        List<Weekday> week = plan.getWeek();

        // These calls also write week, start and end back into plan, with times in the HH:mm:00
        // form.
        showRepeat(new RepeatBean(week));
        showStartTime(startHour, startMinute);
        showEndTime(endHour, endMinute);

    }

    /**
     * 结束时间小于起始时间，结束时间为第二天
     *
     * @param plan
     * @return true 结束时间小于起始时间，false 结束时间大于起始时间
     */
    private boolean isEndBeforeStart(RecordPlan plan) {
        // Called only with originalPlan, to tell whether the plan being edited crossed midnight.
        // Parts that fail to parse count as 0, and equal times also count: e.g. 22:00:00 to
        // 06:00:00 gives 1320 ≥ 360, true; 08:00:00 to 24:00:00 gives 480 < 1440, false.
        if (plan == null) {
            return false;
        }
        int startHour = 0;
        int startMinute = 0;
        int endHour = 0;
        int endMinute = 0;
        String[] ssHHmm = plan.getStart_time().split(":");
        if (ssHHmm != null && ssHHmm.length > 1) {
            String hour = ssHHmm[0];
            if (TextUtils.isDigitsOnly(hour)) {
                startHour = Integer.parseInt(hour);
            }

            String minute = ssHHmm[1];
            if (TextUtils.isDigitsOnly(minute)) {
                startMinute = Integer.parseInt(minute);
            }
        }
        String[] eehhmm = plan.getEnd_time().split(":");
        if (eehhmm != null && eehhmm.length > 1) {
            String hour = eehhmm[0];
            if (TextUtils.isDigitsOnly(hour)) {
                endHour = Integer.parseInt(hour);
            }

            String minute = eehhmm[1];
            if (TextUtils.isDigitsOnly(minute)) {
                endMinute = Integer.parseInt(minute);
            }
        }
        if (startHour * 60 + startMinute < endHour * 60 + endMinute) {
            return false;
        }

        return true;
    }

    @Override
    public void showEndTime(int hour, int minute) {
        this.endHour = hour;
        this.endMinute = minute;

        // The next-day text is added only on multi SD card devices when the end is at or before
        // the start in minutes since midnight; e.g. start 22:00 (1320) and end 06:05 (365) shows
        // the morrow text before 06:05.
        if (DeviceFeatureHelper.isSupportMulitSdcardRecordPlan(device) && startHour * 60 + startMinute >= endHour * 60 + endMinute) {
            endTv.setText(getString(R.string.morrow) + " " + String.format("%02d:%02d", hour, minute));
        } else {
            endTv.setText(String.format("%02d:%02d", hour, minute));
        }
        // The seconds are always written as 00, so 6 and 5 become 06:05:00.
        plan.setEnd_time(String.format("%02d:%02d:00", endHour, endMinute));
    }

    @Override
    public void showError(String message) {
        if (!isPaused()) {
            ToastUtil.showShortMessage(SdPlanActivity.this, message);
        }
    }

    @Override
    public void hideLoading() {
        onPauseHook();
    }

    @Override
    public void showLoading() {
        onLifecycleHook();
    }

    @Override
    public void onPlanSaved() {
        // The toast uses the application context, which outlives this activity as it finishes on
        // the next line.
        ToastUtil.showShortResource(getApplicationContext(), R.string.success);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 90 must match the request code passed in onClickRepeat; a cancelled pick or missing data
        // leaves the repeat days untouched.
        if (requestCode == 90 && resultCode == RESULT_OK && data != null) {
            Serializable dataExtra = data.getSerializableExtra(RepeatPlanSelectActivity.repeatBeanExtraKey);
            if (dataExtra != null && dataExtra instanceof RepeatBean) {
                showRepeat((RepeatBean) dataExtra);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same unsaved-changes check as the title bar back button.
        onClickBack();
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        // With changes, a dialog without a title asks to abandon them and ExitConfirmListener
        // receives this activity; otherwise the screen closes at once.
        if (hasChanges()) {
            new VelravikInfoDialog(this).setTitleVisible(false).setMessageText(R.string.abandon_all_changes).setListener(new ExitConfirmListener(this)).show();
        } else {
            finish();
        }
    }

    @OnClick(R.id.velravik_setting_sd_plan_end_time_rl)
    void onClickEndTime() {
        // The picker opens at the current end time in 24-hour mode and reports through
        // EndTimeSetListener.
        TimePickerDialog dialog = new TimePickerDialog(this, new EndTimeSetListener(this), endHour, endMinute, true);
        dialog.show();
    }

    @OnClick(R.id.img_title_right)
    void onClickEnsure() {
        if (plan == null) {
            ToastUtil.showShortResource(this, R.string.not_valid_params);
            return;
        }

        // A plan with no repeat days is saved as a one-time plan.
        if (plan.getWeek() == null) {
            plan.setWeek(RepeatBean.once().getWeek());
        }
        if (DeviceFeatureHelper.isSupportMulitSdcardRecordPlan(device)) {
            // Start at or after end means the span crosses midnight and is split. E.g. 22:00 to
            // 06:00: plan becomes 22:00:00–24:00:00 and nightPlan 00:00:00–06:00:00 as record 2,
            // open, with the same days; equal times such as 08:00 to 08:00 cover the whole day.
            if (startHour * 60 + startMinute >= endHour * 60 + endMinute) {
                plan.setStart_time(String.format("%02d:%02d:00", startHour, startMinute));
                plan.setEnd_time(String.format("%02d:%02d:00", 24, 0));
                nightPlan = new RecordPlan();
                nightPlan.setStart_time(String.format("%02d:%02d:00", 0, 0));
                nightPlan.setEnd_time(String.format("%02d:%02d:00", endHour, endMinute));
                nightPlan.setStatus_open(true);
                nightPlan.setRecord_no(2);
                nightPlan.setWeek(plan.getWeek());
            } else {
                nightPlan = null;
                // When the edited plan used to cross midnight but no longer does, a closed record
                // 2 plan keeps the old end time; e.g. an original 22:00:00–06:00:00 edited to
                // 08:00–18:00 also sends record 2 as 00:00:00–06:00:00 switched off.
                if (isEndBeforeStart(originalPlan)) {
                    nightPlan = new RecordPlan();
                    nightPlan.setStart_time(String.format("%02d:%02d:00", 0, 0));
                    nightPlan.setEnd_time(originalPlan.getEnd_time());
                    nightPlan.setStatus_open(false);
                    nightPlan.setRecord_no(2);
                    nightPlan.setWeek(plan.getWeek());
                }
                //原始录制计划的结束时间小于开始时间，编辑结束时间和开始时间未做调整，需要保存原始录制计划的结束时间
                plan.setStart_time(String.format("%02d:%02d:00", startHour, startMinute));
                plan.setEnd_time(String.format("%02d:%02d:00", endHour, endMinute));
            }
            // In this branch the main plan is saved open as record 1, whatever recordNo the intent
            // gave, and it is sent before nightPlan.
            plan.setStatus_open(true);
            plan.setRecord_no(1);
            planPresenter.setRecordPlan(deviceId, channelNo, plan);
            if (nightPlan != null) {
                planPresenter.setRecordPlan(deviceId, channelNo, nightPlan);
            }
        } else {
            if (plan.getWeek() == null) {
                plan.setWeek(RepeatBean.once().getWeek());
            }
            int saveStartHour = startHour;
            int saveStartMinute = startMinute;
            int saveEndHour = endHour;
            int saveEndMinute = endMinute;
            // Devices without multi SD card plans reject a zero-length span and a span that
            // crosses midnight, each with its own toast, and nothing is saved.
            if (saveStartHour * 60 + saveStartMinute == saveEndHour * 60 + saveEndMinute) {
                ToastUtil.showShortResource(this, R.string.air_night_mode_toast);
                return;
            }
            if (saveStartHour * 60 + saveStartMinute > saveEndHour * 60 + saveEndMinute) {
                ToastUtil.showShortResource(this, R.string.air_night_mode_toast1);
                return;
            }
            plan.setStart_time(String.format("%02d:%02d:00", saveStartHour, saveStartMinute));
            plan.setEnd_time(String.format("%02d:%02d:00", saveEndHour, saveEndMinute));
            plan.setStatus_open(true);
            // Here the record number comes from the intent, default 1.
            plan.setRecord_no(recordNo);

            planPresenter.setRecordPlan(deviceId, channelNo, plan);
        }

    }

    @OnClick(R.id.velravik_setting_sd_plan_repeat_rl)
    void onClickRepeat() {
        // Opens the repeat picker without the one-time option, with request code 90 and the
        // current days; the result returns in onActivityResult.
        RepeatPlanSelectActivity.startWithoutOnce(this, 90, plan != null ? new RepeatBean(plan.getWeek()) : null);
    }

    @OnClick(R.id.velravik_setting_sd_plan_start_time_rl)
    void onClickStartTime() {
        // Opens at the current start time; StartTimeSetListener routes the pick to showStartTime.
        TimePickerDialog dialog = new TimePickerDialog(this, new StartTimeSetListener(this), startHour, startMinute, true);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sd_plan);
        ButterKnife.bind(this);
        readIntent();
        setupTitle();
        planPresenter = new RecordPlanPresenter(this);
    }

    /**
     * Pass a null plan to create a new one; recordNo and channelNo are carried through to the
     * save.
     */
    public static void start(Context context, String deviceId, RecordPlan plan, int recordNo, int channelNo) {
        Intent intent = new Intent(context, SdPlanActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        intent.putExtra(EXTRA_PLAN, plan);
        intent.putExtra(EXTRA_RECORD_NO, recordNo);
        intent.putExtra(EXTRA_CHANNEL_NO, channelNo);
        context.startActivity(intent);
    }

    @Override
    public void showStartTime(int hour, int minute) {
        this.startHour = hour;
        this.startMinute = minute;

        startTv.setText(String.format("%02d:%02d", hour, minute));

        // The end label is redrawn too, since whether it shows the next-day text depends on the
        // start as well.
        if (DeviceFeatureHelper.isSupportMulitSdcardRecordPlan(device) && startHour * 60 + startMinute >= endHour * 60 + endMinute) {
            endTv.setText(getString(R.string.morrow) + " " + String.format("%02d:%02d", endHour, endMinute));
        } else {
            endTv.setText(String.format("%02d:%02d", endHour, endMinute));
        }
        plan.setStart_time(String.format("%02d:%02d:00", startHour, startMinute));
    }

    @Override
    public void showRepeat(RepeatBean repeatBean) {
        String repeatString = repeatBean.getRepeatString();
        repeatTv.setText(repeatString);
        plan.setWeek(repeatBean.getWeek());
    }
}
