/*
 * Edits one guard plan's start time, end time and repeat days, and hands the plan back through the
 * activity result. start() packs the device id, plan and numbers into the intent; onCreate binds
 * views, then readIntentExtras parses the plan's colon-separated times into four int fields and
 * pushes them through the setters. The time pickers and SelectWeekActivity (request 91) report
 * back through setStartTime, setEndTime and updateRepeat, and each of these writes straight into
 * plan. finish is overridden so every exit returns RESULT_OK with plan; back compares plan with
 * savedPlan and shows a confirmation dialog when they differ.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.VelravikInfoDialog;
import com.zendanor.video.dialog.ErrorDialog;
import com.zendanor.video.settings.repeat.RepeatPlanSelectActivity;
import com.zendanor.video.settings.repeat.model.RepeatBean;
import com.zendanor.video.settings.repeat.selectweek.SelectWeekActivity;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardPlan;

import java.io.Serializable;
import java.util.List;

public class AlarmPlanActivity extends BaseActivity {
    /**
     * Result extra under which finish returns the edited plan; callers must read it with this
     * constant because the key carries the class-name prefix.
     */
    public static final String KEY_RECORD_PLAN = AlarmPlanActivity.class.getName() + ".KEY_RECORDEPLAN";
    public static final String KEY_LIST_POSITION = AlarmPlanActivity.class.getName() + ".KEY_LIST_POSITION";

    private static final int MAX_HOUR = 23;
    private static final int MAX_MINUTE = 59;

    private String deviceId;
    private Device device;

    @BindView(R.id.velravik_setting_sd_plan_start_time_tv)
    TextView startTv;

    @BindView(R.id.velravik_setting_sd_plan_end_time_tv)
    TextView endTv;
    private int startHour;
    private int startMinute;
    /**
     * Because startHour and startMinute stay at 0, a plan whose times are not parsed spans 00:00
     * to 23:59.
     */
    private int endHour = MAX_HOUR;
    private int endMinute = MAX_MINUTE;

    @BindView(R.id.velravik_setting_sd_plan_repeat_tv)
    TextView repeatTv;

    /**
     * Working plan: every setter and onClickEnsure change it in place, and finish returns it.
     */
    GuardPlan plan;
    private GuardPlan originalPlan;

    /**
     * Snapshot that isPlanChanged compares against; it stays null when no plan arrives in the
     * intent.
     */
    GuardPlan savedPlan;
    private int channelNo;
    private int listPosition;
    private int recordNo;

    /**
     * Unsaved edits bring up a dialog handled by AlarmPlanExitDialogListener; otherwise finish
     * runs, which still sends plan back with RESULT_OK.
     */
    @OnClick(R.id.velravik_socket_title_back)
    void onClickBack() {
        if(isPlanChanged()){
            new VelravikInfoDialog(this)
                    .setTitleVisible(false)
                    .setMessageText(R.string.abandon_all_changes)
                    .setListener(new AlarmPlanExitDialogListener(this))
                    .show();
        }
        else finish();
    }

    @OnClick(R.id.velravik_setting_sd_plan_start_time_rl)
    void onClickStartTime() {
        TimePickerDialog dialog = new TimePickerDialog(AlarmPlanActivity.this, new AlarmPlanStartTimeListener(this), startHour, startMinute, true);
        dialog.show();
    }

    @OnClick(R.id.velravik_setting_sd_plan_end_time_rl)
    void onClickEndTime() {
        TimePickerDialog dialog = new TimePickerDialog(AlarmPlanActivity.this, new AlarmPlanEndTimeListener(this), endHour, endMinute, true);
        dialog.show();
    }

    @OnClick(R.id.velravik_setting_sd_plan_repeat_rl)
    void onClickRepeat() {
        // Must match the request code checked in onActivityResult.
        int requestCode = 91;
        // With no plan, SelectWeekActivity receives null instead of a preselected week.
        RepeatBean repeat = (plan != null) ? new RepeatBean(plan.getWeek()) : null;
        SelectWeekActivity.start(this, requestCode, repeat);
    }

    @OnClick(R.id.title_ensure)
    void onClickEnsure() {
        if (plan == null) {
            ErrorDialog.createFromResId(this, R.string.not_valid_params).show();
            return;
        }
        // A plan without weekdays falls back to the one-time repeat.
        if (plan.getWeek() == null) plan.setWeek(RepeatBean.once().getWeek());
        // Seconds are always written as 00; for example 7:05 becomes "07:05:00".
        plan.setStart_time(String.format("%02d:%02d:%02d", startHour, startMinute, 0));
        plan.setEnd_time(String.format("%02d:%02d:%02d", endHour, endMinute, 0));

        plan.setStatus_open(true);
        // plan_num comes from the RecordNo extra, which is 2 when absent.
        plan.setPlan_num(recordNo);
        finish();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        String deviceId = intent.getStringExtra("mDeviceId");
        if (TextUtils.isEmpty(deviceId)) {
            finish();
        }
        this.deviceId = deviceId;
        device = DeviceCache.getInstance().getDevice(deviceId);

        // Defaults when extras are missing: RecordNo 2, channelNo 1, listPosition 1.
        recordNo = intent.getIntExtra("RecordNo", 2);
        channelNo = intent.getIntExtra("channelNo", 1);
        listPosition = intent.getIntExtra("listPosition", 1);

        Serializable planObj = intent.getSerializableExtra("plan");
        if (planObj != null) {
            // Both fields briefly share the incoming object; savedPlan is replaced by a copy once
            // parsing is done, so later edits to plan leave it untouched.
            savedPlan = plan = (GuardPlan) planObj;
            // "08:30:00" splits into ["08","30","00"]; only the first two parts are read, and a
            // part with non-digit characters leaves its field at the previous value (0 for start,
            // 23 or 59 for end).
            String[] startParts = plan.getStart_time().split(":");
            if (startParts != null && startParts.length > 1) {
                String startHourStr = startParts[0];
                String startMinuteStr = startParts[1];

                if (TextUtils.isDigitsOnly(startHourStr)) startHour = Integer.parseInt(startHourStr);
                if (TextUtils.isDigitsOnly(startMinuteStr)) startMinute = Integer.parseInt(startMinuteStr);
            }
            String[] endParts = plan.getEnd_time().split(":");
            if (endParts != null && endParts.length > 1) {
                String endHourStr = endParts[0];
                String endMinuteStr = endParts[1];

                if (TextUtils.isDigitsOnly(endHourStr)) endHour = Integer.parseInt(endHourStr);
                if (TextUtils.isDigitsOnly(endMinuteStr)) endMinute = Integer.parseInt(endMinuteStr);
            }
            // keep an untouched copy to detect unsaved changes
            savedPlan = plan.copy();
        }
        // No plan in the intent: start a fresh one that repeats every day and is switched on.
        if (plan == null) {
            plan = new GuardPlan();
            plan.setWeek(RepeatBean.everyday().getWeek());
            plan.setStatus_open(true);
        }
        // Running the setters fills the text views and rewrites plan's time strings in HH:MM:00
        // form, so the views must already be bound.
        List<Weekday> week = plan.getWeek();
        updateRepeat (new RepeatBean(week));
        setStartTime(startHour, startMinute);
        setEndTime(endHour, endMinute);
    }

    public static final int REQUEST_CODE_SOUND = 0x5c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aarm_plan);
        // Binding must come before readIntentExtras because the setters write to startTv, endTv
        // and repeatTv.
        ButterKnife.bind(this);
        readIntentExtras();
    }

    /**
     * The extra keys here must match those read in readIntentExtras; plan may be null, which leads
     * to the new-plan path.
     */
    public static void start(Activity context, String deviceId, GuardPlan plan, int listPosition, int recordNo, int channelNo, int requestCode) {
        Intent intent = new Intent(context, AlarmPlanActivity.class);
        intent.putExtra("mDeviceId", deviceId);
        intent.putExtra("plan", plan);
        intent.putExtra("listPosition", listPosition);
        intent.putExtra("RecordNo", recordNo);
        intent.putExtra("channelNo", channelNo);
        context.startActivityForResult(intent, requestCode);
    }

    public void setStartTime(int startHour, int startMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        startTv.setText(String.format("%02d:%02d", startHour, startMinute));
        // Times compare as minutes of the day: start 22:00 (1320) against end 06:00 (360) gives
        // the end the next-day prefix, but only on devices that support multiple record plans;
        // equal times also count as next-day.
        if (DeviceFeatureHelper.isSupportMulitSdcardRecordPlan(device) && this.startHour * 60 + this.startMinute >= endHour * 60 + endMinute) {
            endTv.setText(getString(R.string.morrow) + " " + String.format("%02d:%02d", endHour, endMinute));
        } else {
            endTv.setText(String.format("%02d:%02d", endHour, endMinute));
        }

        plan.setStart_time(String.format("%02d:%02d:%02d", this.startHour, this.startMinute, 0));
    }

    public void setEndTime(int endHour, int endMinute) {
        this.endHour = endHour;
        this.endMinute = endMinute;

        // Same next-day rule as setStartTime, so the label stays correct whichever end of the
        // range changes.
        if (DeviceFeatureHelper.isSupportMulitSdcardRecordPlan(device) && this.startHour * 60 + this.startMinute >= endHour * 60 + endMinute) {
            endTv.setText(getString(R.string.morrow) + " " + String.format("%02d:%02d", endHour, endMinute));
        } else {
            endTv.setText(String.format("%02d:%02d", endHour, endMinute));
        }
        plan.setEnd_time(String.format("%02d:%02d:%02d", this.endHour, this.endMinute, 0));
    }

    public void updateRepeat(RepeatBean repeat) {
        String str = repeat.getRepeatString();
        repeatTv.setText(str);
        plan.setWeek(repeat.getWeek());
    }

    @Override
    public void finish() {
        // Every path out goes through here, so the caller always gets RESULT_OK with plan and
        // listPosition, even after backing out without edits.
        Intent data = new Intent();
        data.putExtra(KEY_RECORD_PLAN, plan);
        data.putExtra(KEY_LIST_POSITION, listPosition);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the week picker's result is handled, and anything that is not a RepeatBean is
        // ignored.
        if (requestCode == 91 && resultCode == RESULT_OK && data != null) {
            Serializable repeatObj = data.getSerializableExtra(RepeatPlanSelectActivity.repeatBeanExtraKey);
            if (repeatObj != null && (repeatObj instanceof RepeatBean)) {
                updateRepeat((RepeatBean) repeatObj);
            }
        }

    }

    private boolean isPlanChanged() {
        // Relies on GuardPlan.equals to detect edits made since readIntentExtras.
        return !plan.equals(savedPlan);
    }

    @Override
    public void onBackPressed() {
        // Hardware back goes through the same unsaved-changes check as the title bar button.
        onClickBack();
    }

    public void showMessage(String message) {
        // Skips the dialog while the activity is paused.
        if (!isPaused()) {
            ErrorDialog.createFromCode(this, message).show();
        }
    }
}
