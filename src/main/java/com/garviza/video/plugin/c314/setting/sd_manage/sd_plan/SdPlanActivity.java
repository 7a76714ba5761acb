/*
 * Lets the user edit one SD-card recording plan for a device: a start time, an end time and the
 * weekdays it repeats on. The finished plan goes to a RecordPlanSetter presenter. The device id,
 * an optional existing plan, a record number and a channel number arrive as intent extras. The
 * plan's times are parsed into four int fields, and the picker dialogs update these fields and
 * copy them into the plan and the text views. On save, devices that DeviceFeatureHelper reports as
 * supporting multi-card record plans may get two plans, with a range that crosses midnight split
 * at 24:00; other devices refuse any range that does not end after it starts.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sd_plan;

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
import com.garviza.video.plugin.setting.cruise.widget.CruisePspDialog;
import com.garviza.video.plugin.c314.setting.sd_manage.plan.RepeatCustomDialog;
import com.garviza.video.plugin.c314.setting.sd_manage.plan.RepeatPickerDialog;
import com.garviza.video.plugin.c314.setting.sd_manage.plan.PlanTimePickerDialog;
import com.garviza.video.plugin.c314.setting.sd_manage.sd_plan.record_plan.RecordPlanSetter;
import com.garviza.video.plugin.c314.setting.sd_manage.sd_plan.record_plan.RecordPlanSetterImpl;
import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.settings.repeat.model.RepeatBean;
import com.zendanor.video.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 计划录像  添加
 */
public class SdPlanActivity extends BaseActivity implements SdPlanView {

    @BindView(R.id.img_title_right)
    ImageView imgEnsure;

    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;

    /**
     * Extra keys carry the class name as a prefix to keep them apart from other extras in the same
     * intent.
     */
    private static final String KEY_DEVICE_ID = SdPlanActivity.class.getName() + ".KEY_DEVICE_ID";
    private static final String KEY_PLAN = SdPlanActivity.class.getName() + ".KEY_PLAN";
    private static final String KEY_RECORD_NO = SdPlanActivity.class.getName() + ".KEY_RECORD_NO";
    private static final String KEY_CHANNEL_NO = SdPlanActivity.class.getName() + ".KEY_CHANNEL_NO";

    private static final int MAX_HOUR = 23;

    private static final int MIN_HOUR = 0;
    private static final int MAX_MINUTE = 59;
    private static final int MIN_MINUTE = 0;

    /**
     * Working copy of the chosen times. With no plan passed in they stay 00:00 to 23:59, a whole
     * day. Every comparison turns them into minutes since midnight, hour*60+minute.
     */
    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = MAX_HOUR;
    private int endMinute = MAX_MINUTE;

    private String deviceId;
    /**
     * The plan being edited. After initDataFromIntent it is non-null, and the time and week
     * callbacks write into it directly.
     */
    private RecordPlan plan;
    /**
     * 由于多卡录像排程,如果将该自然日划分为2段的录像排程时需要额外调用一次接口
     */
    private RecordPlan extraPlan;

    /**
     * Result of plan.copy() for the plan passed in, taken before any edits; it stays null when the
     * screen opened without a plan. isPlanChanged and the midnight cleanup in onClickEnsure both
     * read it.
     */
    private RecordPlan originalPlan;
    /**
     * Record number sent on save by devices without multi-card support. It defaults to 1 when the
     * extra is absent; the channel number is sent with every plan.
     */
    private int recordNo;
    private int channelNo;

    @BindView(R.id.velravik_setting_sd_plan_start_time_tv)
    TextView startTv;

    @BindView(R.id.velravik_setting_sd_plan_end_time_tv)
    TextView endTv;

    @BindView(R.id.velravik_setting_sd_plan_repeat_tv)
    TextView repeatTv;

    RecordPlanSetter presenter;

    private Device device;


    /**
     * plan may be null to add a new plan; it is read back with getSerializableExtra.
     */
    public static void start(Context context, String deviceId, RecordPlan plan, int recordNo, int channelNo) {
        Intent intent = new Intent(context, SdPlanActivity.class);
        intent.putExtra(KEY_DEVICE_ID, deviceId);
        intent.putExtra(KEY_PLAN, plan);
        intent.putExtra(KEY_RECORD_NO, recordNo);
        intent.putExtra(KEY_CHANNEL_NO, channelNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sd_plan);
        // Views must be bound before initDataFromIntent, because that method pushes the parsed
        // times and weekdays into startTv, endTv and repeatTv.
        ButterKnife.bind(this);


        initDataFromIntent();
        initTitleBar();

        presenter = new RecordPlanSetterImpl(this);

    }

    private void initTitleBar() {
        tvTitle.setText(R.string.add_plan);
        imgEnsure.setVisibility(View.VISIBLE);
        imgEnsure.setImageResource(R.drawable.public_selected_ok);
    }

    /**
     * 判断计划录像是否发生变化
     */
    private boolean isPlanChanged() {
        // Both null means there is nothing to compare. Otherwise the answer comes from
        // RecordPlan.equals against the snapshot.
        if (plan == null && this.originalPlan == null) {
            return false;
        } else if (plan != null){
            return !plan.equals(this.originalPlan);
        }
        return false;
    }



    private void initDataFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }

        String deviceId = intent.getStringExtra(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(deviceId)) {
            finish();
        }

        this.deviceId = deviceId;
        this.device = DeviceCache.getInstance().getDevice(this.deviceId);

        // Times are colon-separated strings and only the first two parts are read. A part with
        // non-digit characters keeps the default. Example: "08:15:00" gives startHour 8 and
        // startMinute 15.
        Serializable plan = intent.getSerializableExtra(KEY_PLAN);
        if (plan != null) {
            this.plan = (RecordPlan) plan;
            String[] split = this.plan.getStart_time().split(":");
            if (split != null && split.length > 1){
                String startHourStr = split[0];
                if (TextUtils.isDigitsOnly(startHourStr)) {
                    startHour = Integer.parseInt(startHourStr);
                }
                String startMinuteStr = split[1];
                if (TextUtils.isDigitsOnly(startMinuteStr)) {
                    startMinute = Integer.parseInt(startMinuteStr);
                }
            }

            String[] endSplit = this.plan.getEnd_time().split(":");
            if (endSplit != null && endSplit.length > 1){
                String endHourStr = endSplit[0];
                if (TextUtils.isDigitsOnly(endHourStr)) {
                    endHour = Integer.parseInt(endHourStr);
                }
                String endMinuteStr = endSplit[1];
                if (TextUtils.isDigitsOnly(endMinuteStr)) {
                    endMinute = Integer.parseInt(endMinuteStr);
                }
            }
            // The snapshot is taken before the callbacks below write the week and the reformatted
            // times into plan.
            this.originalPlan = this.plan.copy();
        }

        recordNo = intent.getIntExtra(KEY_RECORD_NO,1);
        channelNo = intent.getIntExtra(KEY_CHANNEL_NO ,1);

        // A new plan starts as every day, from 00:00 to 23:59.
        if (this.plan == null) {
            this.plan = new RecordPlan();
            this.plan.setWeek(RepeatBean.everyday().getWeek());
        }

        // These three callbacks fill the text views and write the week and the formatted times
        // back into plan, so plan must be non-null by this point.
        List<Weekday> week = this.plan.getWeek();
        onRepeatSelected(new RepeatBean(week));

        onStartTimeSelected(startHour, startMinute);
        onEndTimeSelected(endHour, endMinute);
    }

    @Override
    public void onBackPressed() {
        onClickBack();
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        // Unsaved edits bring up a confirm dialog. Confirming finishes the activity; cancelling
        // keeps the screen open.
        if (isPlanChanged()) {
            CruisePspDialog cruiseDialog = new CruisePspDialog(this);
            String msg = this.getResources().getString(R.string.abandon_all_changes);
            cruiseDialog.setMessage(msg);
            cruiseDialog.setListener(new CruisePspDialog.ActionListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
            cruiseDialog.show();
        } else {
            finish();
        }
    }

    @OnClick(R.id.velravik_setting_sd_plan_start_time_rl)
    void onClickStartTime() {
        // The picker opens at the current start time, and the chosen value goes through
        // onStartTimeSelected, just as the initial value did.
        PlanTimePickerDialog timePicker = PlanTimePickerDialog.create(this, this.getResources().getString(R.string.sd_plan_set_start_time));
        timePicker.selectTime(startHour, startMinute);
        timePicker.setListener(new PlanTimePickerDialog.TimeSelectListener() {
            @Override
            public void onTimeSelected(int hour, int minute) {
                onStartTimeSelected(hour, minute);
            }
        });
        timePicker.show();
    }

    @OnClick(R.id.velravik_setting_sd_plan_end_time_rl)
    void onClickEndTime() {
        // Same flow for the end time, through onEndTimeSelected.
        PlanTimePickerDialog timePicker = PlanTimePickerDialog.create(this, this.getResources().getString(R.string.sd_plan_set_stop_time));
        timePicker.selectTime(endHour, endMinute);
        timePicker.setListener(new PlanTimePickerDialog.TimeSelectListener() {
            @Override
            public void onTimeSelected(int hour, int minute) {
                onEndTimeSelected(hour, minute);
            }
        });
        timePicker.show();
    }

    /**
     * 设置星期
     */
    @OnClick(R.id.velravik_setting_sd_plan_repeat_rl)
    void onClickRepeat() {
        RepeatBean repeatBean = null;
        if (plan != null) {
            repeatBean = new RepeatBean(plan.getWeek());
        }
        RepeatPickerDialog dialog = RepeatPickerDialog.create(this, "");
        dialog.setRepeat(repeatBean);
        dialog.setListener(new RepeatPickerDialog.RepeatListener() {
            @Override
            public void onCustomSelected(boolean isCustom, RepeatBean repeatBean) {
                // The custom option passes the current selection to a second dialog for picking
                // single days.
                showRepeatDialog(repeatBean);

            }

            @Override
            public void onRepeatSelected(String repeatName, RepeatBean repeatBean) {
                // repeatTv first shows the dialog's name, then onRepeatSelected replaces it with
                // RepeatBean.getRepeatString().
                repeatTv.setText(repeatName);
                SdPlanActivity.this.onRepeatSelected(repeatBean);
            }
        }).show();
    }

    public void showRepeatDialog(RepeatBean repeatBean) {
        RepeatCustomDialog dialog = RepeatCustomDialog.create(this, "");
        dialog.setRepeat(repeatBean);
        dialog.setListener(new RepeatCustomDialog.CustomRepeatListener() {
            @Override
            public void onRepeatSelected(String repeatName, RepeatBean repeatBean) {
                // A null result is ignored and the week stays as it was.
                if (repeatBean!= null && repeatBean instanceof RepeatBean) {
                    SdPlanActivity.this.onRepeatSelected(repeatBean);
                }
            }
        }).show();
    }

    /**
     * 保存计划录像
     */
    @OnClick(R.id.img_title_right)
    void onClickEnsure() {
        if (this.plan == null) {
            ToastUtil.showShortResource(this, R.string.not_valid_params);
            return;
        }

        // A plan without weekdays falls back to RepeatBean.once().
        if (this.plan.getWeek() == null) {
            this.plan.setWeek(RepeatBean.once().getWeek());
        }

        if(DeviceFeatureHelper.isSupportMulitSdcardRecordPlan(device)){
            // Reset on every save so that an extra plan built by an earlier tap is not sent again.
            extraPlan = null;
            //跨自然日，需要分2次
            if(startHour*60+startMinute>=endHour*60+endMinute){
                plan.setStart_time(String.format("%02d:%02d:00", startHour, startMinute));
                plan.setEnd_time(String.format("%02d:%02d:00", 24, 0));

                extraPlan = new RecordPlan();
                extraPlan.setStart_time(String.format("%02d:%02d:00", 0, 0));
                extraPlan.setEnd_time(String.format("%02d:%02d:00", endHour, endMinute));
                extraPlan.setStatus_open(true);
                extraPlan.setRecord_no(2);
                extraPlan.setWeek(this.plan.getWeek());

            }else{
                // If the plan as received crossed midnight and the new range does not, its
                // record_no 2 part is sent again closed. Example: original 22:00:00-06:00:00
                // edited to 08:00-18:00 sends extraPlan 00:00:00-06:00:00 with status_open false.
                if(isStartNotBeforeEnd(originalPlan)){
                    //关闭旧计划在次日的那一段
                    extraPlan = new RecordPlan();
                    extraPlan.setStart_time(String.format("%02d:%02d:00", 0, 0));
                    extraPlan.setEnd_time(originalPlan.getEnd_time());
                    extraPlan.setStatus_open(false);
                    extraPlan.setRecord_no(2);
                    extraPlan.setWeek(this.plan.getWeek());
                }
                plan.setStart_time(String.format("%02d:%02d:00", startHour, startMinute));
                plan.setEnd_time(String.format("%02d:%02d:00", endHour, endMinute));
            }
            plan.setStatus_open(true);
            plan.setRecord_no(1);
            // The main plan is sent first, then the extra one if there is one, on the same device
            // and channel.
            presenter.setRecordPlan(deviceId, channelNo, plan);

            if(extraPlan!=null){
                presenter.setRecordPlan(deviceId, channelNo, extraPlan);
            }
        } else {

        if (this.plan.getWeek() == null) {
            this.plan.setWeek(RepeatBean.once().getWeek());
        }

        // Without multi-card support the range must end after it starts on the same day. Equal
        // times and a start after the end each show their own toast and send nothing.
        if (startHour * 60 + startMinute == endHour * 60 + endMinute) {
            ToastUtil.showShortResource(this, R.string.air_night_mode_toast);
            return;
        } else if (startHour * 60 + startMinute > endHour * 60 + endMinute) {
            ToastUtil.showShortResource(this, R.string.air_night_mode_toast1);
            return;
        }

        this.plan.setStart_time(String.format("%02d:%02d:00", startHour, startMinute));
        this.plan.setEnd_time(String.format("%02d:%02d:00", endHour, endMinute));
        this.plan.setStatus_open(true);
        // Here record_no comes from the intent extra, not the fixed 1 and 2 used in the multi-card
        // branch.
        this.plan.setRecord_no(recordNo);
        presenter.setRecordPlan(deviceId, channelNo, this.plan);
        }
    }

    @Override
    public void onStartTimeSelected(int hour, int minute) {
        this.startHour = hour;
        this.startMinute = minute;
        startTv.setText(String.format("%02d:%02d", hour, minute));

        // On multi-card devices an end not after the start is shown with the morrow prefix,
        // because save will split it at midnight. The end label is refreshed here too, since
        // moving the start can change this.
        if(DeviceFeatureHelper.isSupportMulitSdcardRecordPlan(device) && startHour*60+startMinute>=endHour*60+endMinute){
            endTv.setText(this.getString(R.string.morrow)+" "+String.format("%02d:%02d", endHour, endMinute));
        }else{
            endTv.setText(String.format("%02d:%02d", endHour, endMinute));
        }


        // Writing the time into plan on every pick keeps plan in step with the fields that
        // isPlanChanged relies on.
        plan.setStart_time(String.format("%02d:%02d:00", startHour, startMinute));
    }

    @Override
    public void onEndTimeSelected(int hour, int minute) {
        this.endHour = hour;
        this.endMinute = minute;

        if(DeviceFeatureHelper.isSupportMulitSdcardRecordPlan(device) && startHour*60+startMinute>=endHour*60+endMinute){
            endTv.setText(this.getString(R.string.morrow)+" "+String.format("%02d:%02d", hour, minute));
        }else{
            endTv.setText(String.format("%02d:%02d", hour, minute));
        }

        plan.setEnd_time(String.format("%02d:%02d:00", endHour, endMinute));
    }

    @Override
    public void onRepeatSelected(RepeatBean repeat) {
        repeatTv.setText(repeat.getRepeatString());
        plan.setWeek(repeat.getWeek());
    }

    @Override
    public void onSaveFailed(String errorCode) {
        // Failures are shown only while the activity is not paused. An error code containing 3001
        // shows the net_time_out_failed text and any other code shows set_sd_plan_failed;
        // errorCode must be non-null.
        if (!this.isPaused()) {
            if (errorCode.contains("3001")) {
                ToastUtil.showShortMessage(this, this.getResources().getString(R.string.net_time_out_failed));
            } else {
                ToastUtil.showShortMessage(this, this.getResources().getString(R.string.set_sd_plan_failed));
            }
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showLoading() {
        onLifecycleHook();
    }

    @Override
    public void dismissLoading() {
        onPauseHook();
    }

    /**
     * Parses a plan's stored times the same way initDataFromIntent does, with unreadable parts
     * left at 0, and reports whether that plan ran past midnight. Null gives false. Example:
     * 22:00:00 to 06:00:00 gives 1320 >= 360, so true. An end of 24:00:00 parses to 1440, so a
     * plan already split there reads as false.
     */
    private boolean isStartNotBeforeEnd(RecordPlan plan){
        if(plan==null){
            return false;
        }

        // These locals shadow the fields, so the editor's current times are not touched.
        int startHour = 0;
        int startMinute = 0;
        int endHour = 0;
        int endMinute = 0;
        String[] split = plan.getStart_time().split(":");
        if (split != null && split.length > 1) {
            String startHourStr = split[0];
            if (TextUtils.isDigitsOnly(startHourStr)) {
                startHour = Integer.parseInt(startHourStr);
            }
            String startMinuteStr = split[1];
            if (TextUtils.isDigitsOnly(startMinuteStr)) {
                startMinute = Integer.parseInt(startMinuteStr);
            }
        }

        String[] endSplit = plan.getEnd_time().split(":");
        if (endSplit != null && endSplit.length > 1) {
            String endHourStr = endSplit[0];
            if (TextUtils.isDigitsOnly(endHourStr)) {
                endHour = Integer.parseInt(endHourStr);
            }
            String endMinuteStr = endSplit[1];
            if (TextUtils.isDigitsOnly(endMinuteStr)) {
                endMinute = Integer.parseInt(endMinuteStr);
            }
        }

        return startHour*60+startMinute>=endHour*60+endMinute;

    }
}
