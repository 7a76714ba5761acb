/*
 * Drives a device's guard-mode settings screen, where each row mirrors one device setting that is
 * loaded or changed through a presenter. onCreate reads the "device_id" extra, looks the device up
 * in DeviceCache, binds the views, creates the presenters, wires the switch and reload listeners,
 * and hides rows the model does not support. On every onResume the rows are enabled or disabled by
 * online status, and refreshStates marks them LOADING and fires one query per presenter. The
 * presenters answer through the view callbacks here, which mark each row loaded or failed and
 * cache the levels and switch states that the time-plan screen and level pickers read later.
 */
package com.garviza.video.plugin.device.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.aiprotocal.PushSwitchPresenter;
import com.garviza.video.plugin.c314.aiprotocal.PushSwitchView;
import com.garviza.video.plugin.c314.compat.DeviceModel;
import com.garviza.video.plugin.c314.setting.activity.HouseGuardTimePlanActivity;
import com.garviza.video.plugin.c314.setting.activity.PushMessageSettingActivity;
import com.garviza.video.plugin.setting.cruise.TimingCruiseActivity;
import com.garviza.video.plugin.setting.safeguard.SafeGuardUtils;
import com.garviza.video.plugin.c314.setting.safeguard.model.DeviceGuardSettings;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardPlan;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardStatus;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.SafeGuardPlanSync;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.DeviceGuardPlanApi;
import com.garviza.video.plugin.c314.setting.safeguard.view.SafeGuardDetailView;
import com.garviza.video.plugin.c314.setting.timespan.RepeatTimeSpan;
import com.garviza.video.plugin.setting.widget.IntervalPickerDialog;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;
import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.constant.MotionTrackStatus;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.dialog.HwInfoDialog;
import com.zendanor.video.settings.configure.presenter.MotionTrackPresenter;
import com.zendanor.video.settings.configure.presenter.MotionTrackView;
import com.zendanor.video.settings.configure.listener.MotionTrackListener;
import com.zendanor.video.settings.hqfrs.FaceUserView;
import com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenter;
import com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenterImpl;
import com.zendanor.video.settings.security.SecuritySettingView;
import com.zendanor.video.settings.security.alarm.AlarmRepositoryImpl;
import com.zendanor.video.settings.security.presenter.AlarmPresenter;
import com.zendanor.video.settings.security.presenter.AlarmPresenterImpl;
import com.zendanor.video.util.ToastUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.util.Arrays;
import java.util.List;

/**
 * 守护模式设置页面
 */
public class HouseGuardSettingActivity extends BaseActivity implements SecuritySettingView, SafeGuardDetailView,
        MotionTrackListener,
        FaceUserView,
        PushSwitchView,
        View.OnClickListener {

    private static final String logTag = "HouseGuardSettingActivity";

    /**
     * Replaced in onCreate by the "device_id" extra, which can be null, so readers such as
     * setItemsActionable and onClickGuardTimePlan check it first.
     */
    String deviceId = "DEVICE_ID";

    @BindView(R.id.tv_titlebar_title)
    TextView title;
    @BindView(R.id.tv_house_guard)
    TextView tvHouseGuard;

    @BindView(R.id.house_guard_push_message_switch)
    SwitchableSettingItem mPushMsgSwitch;

    @BindView(R.id.house_guard_time_plan_rl)
    NormalSettingItem houseGuardPlanItem;

    @BindView(R.id.house_guard_time_cruise_rl)
    NormalSettingItem cruiseItem;

    AlarmPresenter securityPresenter;

    MotionTrackView configPresenter;

    FaceUserPresenter hqfrsPresenter;

    DeviceGuardPlanApi safeguardPresenter;

    PushSwitchPresenter pushPresenter;
    // error code of the last failed host notification call; PushCallback sets it, PushFailureRunnable shows it
    int count;

    /**
     * 声音检测
     */
    @BindView(R.id.house_guard_sound_detect_rl)
    NormalSettingItem mSoundDetectView;
    /**
     * 画面改变守护
     */
    @BindView(R.id.house_guard_view_change_rl)
    NormalSettingItem mViewChangeGuardView;

    /**
     * 人体移动
     */
    @BindView(R.id.house_guard_human_move_rl)
    SwitchableSettingItem mHumanMoveView;

    /**
     * 宝宝哭声
     */
    @BindView(R.id.house_guard_baby_cry_rl)
    SwitchableSettingItem mBabyCryView;

    /**
     * 人脸检测
     */
    @BindView(R.id.house_guard_face_detect_rl)
    SwitchableSettingItem mFaceDetectView;

    /**
     * 智能移动跟踪
     */
    @BindView(R.id.house_guard_motion_track_rl)
    SwitchableSettingItem mMotionTrackView;

    /**
     * Stays null when the extra is empty or the cache has no entry; hideUnsupportedItems,
     * onClickPushMessage and refreshStates all check it before reading it.
     */
    private Device device = null;

    /**
     * Channel passed to the alarm presenter's loadAlarm on every refresh.
     */
    int channel = 1;

    /**
     * Last sound and motion levels and switch states reported by the alarm presenter; the
     * time-plan screen is opened only once both levels have arrived, and the pickers preselect
     * from them.
     */
    AlarmLevel soundLevel;
    AlarmLevel motionLevel;
    boolean humanMoveOn;
    boolean babyCryOn;
    int selectedLevel;

    /**
     * Re-reads the cache on each call (the local device shadows the field), so a device that went
     * offline since onCreate disables all eight rows on resume; a null id or a missing or offline
     * device disables them too, and the push switch is left as it is.
     */
    private void setItemsActionable() {
        if (deviceId != null) {
            Device device = DeviceCache.getInstance().getDevice(deviceId);
            if (device != null && OnlineType.ONLINE.equals(device.getOnlineType())) {
                houseGuardPlanItem.setActionable(true);
                mBabyCryView.setActionable(true);
                mFaceDetectView.setActionable(true);
                mHumanMoveView.setActionable(true);
                mMotionTrackView.setActionable(true);
                mViewChangeGuardView.setActionable(true);
                mSoundDetectView.setActionable(true);
                cruiseItem.setActionable(true);
            } else {
                houseGuardPlanItem.setActionable(false);
                mBabyCryView.setActionable(false);
                mFaceDetectView.setActionable(false);
                mHumanMoveView.setActionable(false);
                mMotionTrackView.setActionable(false);
                mViewChangeGuardView.setActionable(false);
                mSoundDetectView.setActionable(false);
                cruiseItem.setActionable(false);
            }
        } else {
            houseGuardPlanItem.setActionable(false);
            mBabyCryView.setActionable(false);
            mFaceDetectView.setActionable(false);
            mHumanMoveView.setActionable(false);
            mMotionTrackView.setActionable(false);
            mViewChangeGuardView.setActionable(false);
            mSoundDetectView.setActionable(false);
            cruiseItem.setActionable(false);
        }
    }

    /**
     * Every presenter gets this activity as its view, so its results come back through the
     * callbacks below; this must run before hideUnsupportedItems, which uses pushPresenter, and
     * before refreshStates.
     */
    private void initPresenters() {
        safeguardPresenter = new SafeGuardPlanSync(this);

        securityPresenter = new AlarmPresenterImpl(new AlarmRepositoryImpl(), this);
        configPresenter = new MotionTrackPresenter(this);

        hqfrsPresenter = new FaceUserPresenterImpl(this);

        pushPresenter = new PushSwitchPresenter(this);
    }

    /**
     * Sound detection and picture change have no switch, only a reload button; every reload button
     * goes to onClick, which reloads all rows, not just the one tapped.
     */
    private void bindSwitchListeners() {
        mMotionTrackView.setOnSwitchCheckedChangeListener(new MotionTrackSwitchListener(this));
        mMotionTrackView.setOnReloadClickListener(this);
        mHumanMoveView.setOnSwitchCheckedChangeListener(new HumanMoveSwitchListener(this));
        mHumanMoveView.setOnReloadClickListener(this);
        mBabyCryView.setOnSwitchCheckedChangeListener(new BabyCrySwitchListener(this));
        mBabyCryView.setOnReloadClickListener(this);
        mFaceDetectView.setOnSwitchCheckedChangeListener(new FaceDetectSwitchListener(this));
        mFaceDetectView.setOnReloadClickListener(this);
        mViewChangeGuardView.setOnReloadClickListener(this);
        mSoundDetectView.setOnReloadClickListener(this);
    }

    /**
     * Must run after device is looked up and pushPresenter exists. For HQ1/HQ5 devices the inline
     * push switch replaces the push-message row, the guard heading and the time-plan section, and
     * its state is queried at once.
     */
    private void hideUnsupportedItems() {
        if (DeviceModel.isDz01Model()) {
            cruiseItem.setVisibility(View.GONE);
            mFaceDetectView.setVisibility(View.GONE);
            findViewById(R.id.house_guard_face_detect_rl_bottom_line).setVisibility(View.GONE);
        }

        if (VelravikApplication.isStandaloneApp() && device != null && device.isOverseaProduct()) {
            mFaceDetectView.setVisibility(View.GONE);
            findViewById(R.id.house_guard_face_detect_rl_bottom_line).setVisibility(View.GONE);
        }
        if (device != null && DeviceHelper.isHQ1_HQ5Device(device)) {
            Log.i(logTag, "isHQ1_HQ5Device getProductCode: " + device.getProductCode());
            mPushMsgSwitch.setVisibility(View.VISIBLE);
            mPushMsgSwitch.setOnSwitchCheckedChangeListener(new PushMsgSwitchListener(this));
            mPushMsgSwitch.setOnReloadClickListener(this);
            pushPresenter.queryPushSwitch();

            //隐藏主动守护和守护计划
            findViewById(R.id.house_guard_push_message_rl).setVisibility(View.GONE);
            tvHouseGuard.setVisibility(View.GONE);
            findViewById(R.id.ll_house_guard_time_plan).setVisibility(View.GONE);
        }
    }

    /**
     * Kept so an earlier tip dialog is dismissed before a new one is shown, which stops them
     * stacking.
     */
    private HwInfoDialog goSettingDialog;

    /**
     * Shows the tip only in the smart-home plugin on the Gd01 model; anywhere else the call does
     * nothing.
     */
    private void showBabyCryNotificationTip() {
        if (VelravikApplication.isSmartHomePlugin() && DeviceModel.isGd01Model()) {
            if (goSettingDialog != null) goSettingDialog.dismiss();
            goSettingDialog = HwInfoDialog.create(this)
                    .setOkText(R.string.go_setting)
                    .setCancelText(R.string.cancel)
                    .setTitleText(R.string.feature_tip)
                    .setMessageText(R.string.set_baby_cry_notification_tip)
                    .setListener(new PushMessageDialogListener(this));
            goSettingDialog.show();
        }
    }

    /**
     * Every row is set to LOADING first, and each stays so until its callback marks it loaded or
     * failed; a callback that ignores a null value leaves its row in LOADING.
     */
    private void refreshStates() {
        mMotionTrackView.setState(SwitchableSettingItem.State.LOADING);
        mHumanMoveView.setState(SwitchableSettingItem.State.LOADING);
        mBabyCryView.setState(SwitchableSettingItem.State.LOADING);
        mFaceDetectView.setState(SwitchableSettingItem.State.LOADING);
        mViewChangeGuardView.setState(NormalSettingItem.State.LOADING);
        mSoundDetectView.setState(NormalSettingItem.State.LOADING);
        mPushMsgSwitch.setState(SwitchableSettingItem.State.LOADING);
        configPresenter.loadMotionTrackStatus(deviceId);
        securityPresenter.loadAlarm(deviceId, channel);
        hqfrsPresenter.getFRSState(deviceId);
        safeguardPresenter.loadPlan(1, device);
        // Push state is queried here in the smart-home plugin and for HQ1/HQ5 devices. HQ1/HQ5
        // devices also query it once from hideUnsupportedItems.
        if (VelravikApplication.isSmartHomePlugin() || (device != null && DeviceHelper.isHQ1_HQ5Device(device))) {
            pushPresenter.queryPushSwitch();
        }
    }

    @Override
    public void onTrackStarted() {
        mMotionTrackView.setState(SwitchableSettingItem.State.LOADED);
    }

    /**
     * Chooses which row a "setAlarm" failure in showError falls on: 0 is human movement, 1 is baby
     * cry, and any other value fails all four alarm rows.
     */
    int pendingItem = 0;
    /**
     * Routes by substring, so errorCode must be non-null. A "human_decton" error is a failed load
     * and marks the four alarm rows failed. A "setAlarm" error is a failed write: with pendingItem
     * 1 the baby-cry switch is flipped back to its state before the tap, marked failed and a toast
     * shown. Any other code is taken as a face-detection failure.
     */
    @Override
    public void showError(String errorCode) {
        if (errorCode.contains("human_decton")) {
            mHumanMoveView.setState(SwitchableSettingItem.State.FAILED);
            mBabyCryView.setState(SwitchableSettingItem.State.FAILED);
            mSoundDetectView.setState(NormalSettingItem.State.FAILED);
            mViewChangeGuardView.setState(NormalSettingItem.State.FAILED);
        } else if (errorCode.contains("setAlarm")) {
            if (pendingItem == 0) {
                mHumanMoveView.setState(SwitchableSettingItem.State.FAILED);
                mHumanMoveView.setSwitchChecked(!mHumanMoveView.getSwitchChecked());
                ToastUtil.showShortMessage(this, getResources().getString(R.string.set_status_failed));
            } else if (pendingItem == 1) {
                mBabyCryView.setState(SwitchableSettingItem.State.FAILED);
                mBabyCryView.setSwitchChecked(!mBabyCryView.getSwitchChecked());
                ToastUtil.showShortMessage(this, getResources().getString(R.string.set_status_failed));
            } else {
                mSoundDetectView.setState(NormalSettingItem.State.FAILED);
                mViewChangeGuardView.setState(NormalSettingItem.State.FAILED);
                mHumanMoveView.setState(SwitchableSettingItem.State.FAILED);
                mBabyCryView.setState(SwitchableSettingItem.State.FAILED);
                ToastUtil.showShortMessage(this, getResources().getString(R.string.set_fail));
            }
        } else {
            mFaceDetectView.setState(SwitchableSettingItem.State.FAILED);
        }
    }

    private int alarmLevelRes(AlarmLevel alarmLevel) {
        return mapAlarmLevelToRes(alarmLevel);
    }

    /**
     * A null level is ignored, so the cached level and the row keep their previous state.
     */
    @Override
    public void showSoundLevel(AlarmLevel alarmLevel) {
        if (alarmLevel != null) {
            soundLevel = alarmLevel;
            mSoundDetectView.setStatusTextAndMarkLoaded(alarmLevelRes(alarmLevel));
        }
    }

    @Override
    public void showMotionLevel(AlarmLevel alarmLevel) {
        if (alarmLevel != null) {
            motionLevel = alarmLevel;
            mViewChangeGuardView.setStatusTextAndMarkLoaded(mapAlarmLevelToRes(alarmLevel));
        }
    }

    @Override
    public void setMotionEnabled(boolean enable) {
        humanMoveOn = enable;
        mHumanMoveView.setSwitchAndMarkLoaded(enable);
    }

    /**
     * One-shot flag: the next setSoundEnabled clears it, and shows the notification tip only if
     * baby-cry detection came back enabled.
     */
    boolean waitingForBabyCryEnable = false;

    @Override
    public void setSoundEnabled(boolean enable) {
        babyCryOn = enable;
        mBabyCryView.setSwitchAndMarkLoaded(enable);

        if(waitingForBabyCryEnable){
            waitingForBabyCryEnable = false;
            if(enable){
                showBabyCryNotificationTip();
            }
        }
    }

    @Override
    public void reloadSettings() {
    }

    @Override
    public void onTrackStatus(MotionTrackStatus status) {
        mMotionTrackView.setSwitchAndMarkLoaded(status == MotionTrackStatus.OPEN);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * A "get====" error is a failed query and only marks the row failed. Any other error is a
     * failed toggle, so the switch is flipped back before marking it failed; a code containing
     * "3001" gets the timeout toast and all others the generic one.
     */
    @Override
    public void onTrackError(String errorCode) {
        if (errorCode.contains("get====")) {
            //当查询状态失败时显示“失败”图标，告知用户出现错误，切换才显示开/关状态。
            mMotionTrackView.setState(SwitchableSettingItem.State.FAILED);
        } else {
            mMotionTrackView.setSwitchChecked(!mMotionTrackView.getSwitchChecked());
            mMotionTrackView.setState(SwitchableSettingItem.State.FAILED);
            if (errorCode.contains("3001")) {
                ToastUtil.showShortMessage(this, getResources().getString(R.string.net_time_out_failed));
            } else {
                ToastUtil.showShortMessage(this, getResources().getString(R.string.set_status_failed));
            }
        }
    }

    @Override
    public void showErrorCode(int code) {
        ToastUtil.showShortMessage(BaseApplication.appContext,
                getString(R.string.set_huawei_push_msg_status_fail) + "(" + code + ")");
    }

    /**
     * Only the reload buttons use this listener, and any one of them reloads every row.
     */
    @Override
    public void onClick(View v) {
        refreshStates();
    }

    @OnClick(R.id.back_iv)
    void onClickBack(){
        onBackPressed();
    }

    @OnClick(R.id.house_guard_time_cruise_rl)
    void onClickCruise(){
        TimingCruiseActivity.start(HouseGuardSettingActivity.this, deviceId);
    }

    @OnClick(R.id.house_guard_push_message_rl)
    void onClickPushMessage(){
        if (device == null) {
            return;
        }
        PushMessageSettingActivity.start(HouseGuardSettingActivity.this, deviceId, device.getProductCode());
    }

    /**
     * Does nothing until both the sound and the motion level have been reported, so taps during
     * loading or after a failed load are ignored.
     */
    @OnClick(R.id.house_guard_time_plan_rl)
    void onClickGuardTimePlan(){
        if (deviceId != null && motionLevel != null && soundLevel != null) {
            HouseGuardTimePlanActivity.start(HouseGuardSettingActivity.this,
                    deviceId,
                    motionLevel.getIntVal(),
                    soundLevel.getIntVal(),
                    humanMoveOn,
                    babyCryOn);
        }
    }

    /**
     * Any open picker is dismissed before a new one is built. The level's int value is used
     * directly as the row index into the close, low, medium, high list, and -1 is passed when no
     * level has been reported yet.
     */
    @OnClick(R.id.house_guard_sound_detect_rl)
    void onClickSound(){
        if (soundLevelDialog != null && soundLevelDialog.isShowing()) {
            soundLevelDialog.dismiss();
        }
        int currentLevel = soundLevel != null ? soundLevel.getIntVal() : -1;
        List<String> alarmLevelList = Arrays.asList(new String[]{getString(R.string.alarm_level_close),
                getString(R.string.alarm_level_low),
                getString(R.string.alarm_level_medium),
                getString(R.string.alarm_level_high)});
        soundLevelDialog = IntervalPickerDialog.create(this)
                .setSingleChoice(true)
                .setTitleText(mSoundDetectView.getText())
                .setTipText(R.string.sound_level_tip)
                .setItems(alarmLevelList)
                .setSelectedIndex(currentLevel)
                .setListener(new SoundAlarmLevelListener(this));
        soundLevelDialog.show();
    }

    /**
     * Same flow as onClickSound, but reads and preselects the motion level.
     */
    @OnClick(R.id.house_guard_view_change_rl)
    void onClickViewChange(){
        if (motionLevelDialog != null && motionLevelDialog.isShowing()) {
            motionLevelDialog.dismiss();
        }
        int currentLevel = motionLevel != null ? motionLevel.getIntVal() : -1;
        List<String> alarmLevelList = Arrays.asList(new String[]{getString(R.string.alarm_level_close),
                getString(R.string.alarm_level_low),
                getString(R.string.alarm_level_medium),
                getString(R.string.alarm_level_high)});
        motionLevelDialog = IntervalPickerDialog.create(this)
                .setSingleChoice(true)
                .setTitleText(mViewChangeGuardView.getText())
                .setTipText(R.string.motion_level_tip)
                .setItems(alarmLevelList)
                .setSelectedIndex(currentLevel)
                .setListener(new MotionAlarmLevelListener(this));
        motionLevelDialog.show();
    }

    /**
     * Kept between clicks so an open picker can be dismissed before another is created.
     */
    private IntervalPickerDialog motionLevelDialog;
    private IntervalPickerDialog soundLevelDialog;

    /**
     * Order matters: views must be bound before any presenter or row is touched, and device must
     * be looked up before hideUnsupportedItems reads it; data loading is left to onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_guard_setting);
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("device_id");
        if (!TextUtils.isEmpty(deviceId)) {
            device = DeviceCache.getInstance().getDevice(deviceId);
        }

        title.setText(R.string.guard_house);

        initPresenters();
        bindSwitchListeners();
        hideUnsupportedItems();
    }

    /**
     * Runs on every return to the screen, e.g. back from the time-plan page, so online state and
     * every row are re-queried each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setItemsActionable();
        refreshStates();
    }

    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, HouseGuardSettingActivity.class);
        // The key must match the one onCreate reads, or deviceId ends up null.
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    /**
     * Medium, High and Low have their own labels and every other value shows as closed; callers
     * pass non-null levels, since a switch on null throws a NullPointerException.
     */
    private int mapAlarmLevelToRes(AlarmLevel alarmLevel) {
        switch (alarmLevel) {
            case Medium:
                return R.string.alarm_level_medium;
            case High:
                return R.string.alarm_level_high;
            case Low:
                return R.string.alarm_level_low;
            default:
                return R.string.alarm_level_close;

        }
    }

    /**
     * Preset plans are checked in order (all day, then daytime, then night); anything else shows
     * the first plan's times and repeat days on two lines.
     */
    private void updateGuardPlanStatus(DeviceGuardSettings settings) {
        if (SafeGuardUtils.isAllDayPlan(settings)) {
            houseGuardPlanItem.setStatusText(R.string.allday);
        } else if (SafeGuardUtils.isWorkHoursPlan(settings)) {
            houseGuardPlanItem.setStatusText(R.string.house_guard_daylight);
        } else if (SafeGuardUtils.isNightPlan(settings)) {
            houseGuardPlanItem.setStatusText(R.string.house_guard_night);
        } else {
            RepeatTimeSpan repeatTimeSpan = buildTimeSpan(settings);
            houseGuardPlanItem.setTwoLineStatus(repeatTimeSpan.getTimeString(), repeatTimeSpan.getRepeatString());
        }
    }

    /**
     * Uses only the first plan, so the list must not be empty or get(0) throws. Times are
     * "hour:minute" strings, e.g. "08:30" sets hour 8 and minute 30. With fewer than two parts the
     * times keep RepeatTimeSpan's defaults; a bad number stops at the failing field, so "08:xx"
     * sets start hour 8 only.
     */
    private RepeatTimeSpan buildTimeSpan(DeviceGuardSettings deviceGuardSettings) {
        RepeatTimeSpan repeatTimeSpan = new RepeatTimeSpan();
        GuardPlan bean = deviceGuardSettings.getGuardPlen().get(0);
        String startTime = bean.getStart_time();
        String endTime = bean.getEnd_time();
        String[] startSplited = startTime.split(":");
        String[] endSplited = endTime.split(":");
        if (startSplited.length >= 2 && endSplited.length >= 2) {
            try {
                repeatTimeSpan.setStartHour(Integer.parseInt(startSplited[0]));
                repeatTimeSpan.setStartMinute(Integer.parseInt(startSplited[1]));
                repeatTimeSpan.setEndHour(Integer.parseInt(endSplited[0]));
                repeatTimeSpan.setEndMinute(Integer.parseInt(endSplited[1]));
            } catch (NumberFormatException e) {
                LogUtil.e(logTag, "getBean NumberFormatException = " + e.getMessage());

            }
        }

        for (Weekday day : bean.getWeek()) {
            // Weekday values are shifted to zero-based switch indexes, so a day value of 1 sets
            // switch 0.
            repeatTimeSpan.setDaySwitches(day.getDayValue() - 1, true);
        }
        return repeatTimeSpan;
    }

    @Override
    public void showPlanList(GuardStatus listS) {

    }

    @Override
    public void showPlanResult(DeviceGuardSettings deviceGuardSettings) {
        updateGuardPlanStatus(deviceGuardSettings);
    }

    @Override
    public void showFaceUserList(List<UserFaceInfo> userList) {

    }

    @Override
    public void onGetPlanError(String message) {
    }

    @Override
    public void onSetPlanError(String message) {
    }
    @Override
    public void onFaceUserDeleted(int code) {

    }

    @Override
    public void onFaceUserUpdated(String userName) {

    }

    @Override
    public void onFaceUserAdded(String userId) {

    }

    @Override
    public void onFaceImagesDeleted(List<String> imageIdList) {

    }

    /**
     * "open" and "close" are matched ignoring case; any other status is treated as error text and
     * must be non-null, and a "3001" code gets the timeout toast.
     */
    @Override
    public void onFRSStateChanged(String status) {
        if ("open".equalsIgnoreCase(status)) {
            mFaceDetectView.setSwitchAndMarkLoaded(true);
        } else if ("close".equalsIgnoreCase(status)) {
            mFaceDetectView.setSwitchAndMarkLoaded(false);
        } else {
            mFaceDetectView.setState(SwitchableSettingItem.State.FAILED);
            if (status.contains("3001")) {
                ToastUtil.showShortMessage(this, getResources().getString(R.string.net_time_out_failed));
            } else {
                ToastUtil.showShortMessage(this, getResources().getString(R.string.set_status_failed));
            }
        }
    }

    @Override
    public void showFRSState(int state) {
        // Only 1 counts as on; every other state shows the switch off.
        mFaceDetectView.setSwitchAndMarkLoaded(state == 1);
    }

    /**
     * In the standalone app this returns early, so neither the switch nor the host notification
     * setting changes. Otherwise the switch is updated first and the value is then sent to the
     * host for the device group, with PushCallback receiving the result.
     */
    @Override
    public void onPushSwitchChanged(boolean pushSwitchValue) {
        if (VelravikApplication.isStandaloneApp()) {
            return;
        }
        mPushMsgSwitch.setSwitchAndMarkLoaded(pushSwitchValue);
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).setNotification(VelravikApplication.getInstance().getDeviceGroup(), pushSwitchValue,
                new PushCallback(this));
    }

    /**
     * Updates only the switch and, unlike onPushSwitchChanged, sends nothing to the host.
     */
    @Override
    public void setPushChecked(boolean pushSwitchValue) {
        mPushMsgSwitch.setSwitchAndMarkLoaded(pushSwitchValue);
    }
}
