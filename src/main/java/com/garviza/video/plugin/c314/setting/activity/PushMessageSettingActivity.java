/*
 * Screen for one device's push-message settings. It covers which event types are pushed, the
 * minimum gap between pushes, the push time plan and the push on/off switch. onCreate reads the
 * device id and product code from the Intent, creates four presenters with this activity as their
 * view, and builds the type and interval option lists. Each onResume asks the presenters to
 * reload, and their callbacks (showSwitchStates, setSelectedHour, onPlanLoaded, setPushChecked,
 * onPushSwitchChanged) fill in the rows. typeSelections and pushDuration hold the last loaded
 * state and seed the type and interval dialogs. Build and model flags decide how many types and
 * intervals are offered and which rows show.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.annotation.SuppressLint;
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
import com.garviza.video.plugin.c314.aiprotocal.AiProtocolPresenter;
import com.garviza.video.plugin.c314.aiprotocal.AiProtocolView;
import com.garviza.video.plugin.c314.compat.DeviceModel;
import com.garviza.video.plugin.c314.setting.safeguard.plan.MergedPlatformGuardPlan;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.MsgTypePushSwitchContract;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.MsgTypePushSwitchPresenter;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.PushDurationPresenter;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.PushDurationView;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.SafeGuardPlanApi;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.MergedGuardPlanPresenter;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.MergedGuardPlanView;
import com.garviza.video.plugin.c314.setting.safeguard.view.SafeGuardStatusView;
import com.garviza.video.plugin.c314.setting.safeguard.view.SafeGuardInputView;
import com.garviza.video.plugin.c314.setting.timespan.RepeatTimeSpan;
import com.garviza.video.plugin.setting.widget.CheckListDialog;
import com.garviza.video.plugin.setting.widget.IntervalPickerDialog;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.util.ToastUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PushMessageSettingActivity extends BaseActivity implements AiProtocolView, SafeGuardInputView,
        View.OnClickListener, SafeGuardStatusView, MergedGuardPlanView {
    /**
     * Status codes in the map passed to showSwitchStates. Only a value equal to ENABLED marks a
     * type as selected, so DISABLED or any other code clears it.
     */
    static final Integer ENABLED = 1;
    static final Integer DISABLED = 2;
    static final String TAG = "PushMessageSettingActivity";
    /**
     * Set in onCreate only for share builds whose cached device is an oversea product. It must be
     * settled before initTypeOptions runs, because it removes the face type.
     */
    boolean isOversea;

    @BindView(R.id.tv_titlebar_title)
    TextView title;

    @BindView(R.id.push_msg_type_item)
    NormalSettingItem messageTypeItem;
    @BindView(R.id.push_msg_interval_item)
    NormalSettingItem messageIntervalItem;

    @BindView(R.id.phone_push_item)
    SwitchableSettingItem phoneMessageItem;

    @BindView(R.id.push_msg_switch)
    SwitchableSettingItem pushMsgSwitch;

    @BindView(R.id.push_msg_time_divider)
    View pushTimeDividerView;

    @BindView(R.id.push_msg_time_item)
    NormalSettingItem messagePushTimeItem;

    private CheckListDialog typeDialog;
    private IntervalPickerDialog intervalDialog;
    private List<String> typeLabels;
    /**
     * Static, so all instances share it and each onCreate resets it: 5 when the face type is
     * offered, else 4. It is used only as the starting capacity of the two lists.
     */
    static int typeCount = 5;
    /**
     * One flag per entry of typeLabels, at the same index: 0 baby cry, 1 human movement, 2 view
     * change, 3 sound, and 4 face, which exists only in five-type mode.
     */
    List<Boolean> typeSelections;
    private List<String> intervalLabels;
    /**
     * Static and replaced by initIntervalOptions. Entry i matches intervalLabels entry i, so a
     * picker index maps straight back to a value here.
     */
    static int[] intervalValues; // min

    /**
     * Last loaded interval in minutes, set by setSelectedHour and used to preselect the picker
     * entry.
     */
    private int pushDuration;

    AiProtocolPresenter protocolManager;
    PushDurationView pushSettingManager;
    MsgTypePushSwitchContract planManager;
    private SafeGuardPlanApi soundManager;

    String deviceId;
    private String productCode;

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        onBackPressed();
    }

    private static final int TYPE_FACE_OR_SOUND_START = 6;
    private static final int TYPE_SOUND_START = 7;

    @OnClick(R.id.push_msg_time_item)
    void onClickPushMessageTime() {
        PushMessageTimePlanActivity.start(this, deviceId);
    }

    @OnClick(R.id.push_msg_type_item)
    void onClickPushMessageType() {
        // An already showing dialog is dismissed before a new one is built, so two are never
        // stacked. The new dialog starts from the current typeSelections.
        if (typeDialog != null && typeDialog.isShowing()) {
            typeDialog.dismiss();
        }
        typeDialog = CheckListDialog.create(this).setTitle(R.string.push_msg_type).setItems(typeLabels, typeSelections).setListener(new PushTypeSelectListener(this));
        typeDialog.show();
    }

    @OnClick(R.id.push_msg_interval_item)
    void onClickPushInterval() {
        if (intervalDialog != null && intervalDialog.isShowing()) {
            intervalDialog.dismiss();
        }
        // Falls back to index 0 when pushDuration matches no entry. With values {2, 5, 10, 15} and
        // pushDuration 10, the loop picks index 2.
        int initSelection = 0;
        for (int i = 0; i < intervalValues.length; i++) {
            if (pushDuration == intervalValues[i]) {
                initSelection = i;
            }
        }
        Log.d(TAG, "PUSH initSelection " + initSelection);
        // setAutoDismiss(true) closes the picker after a choice. PushIntervalListener receives
        // this activity so it can act on the pick.
        intervalDialog = IntervalPickerDialog.create(this).setAutoDismiss(true).setTitle(R.string.push_msg_interval).setItems(intervalLabels).setSelectedIndex(initSelection).setListener(new PushIntervalListener(this));
        intervalDialog.show();
    }

    @Override
    public void onAllDayPlanEnabled() {
    }

    @Override
    public void onSaveSuccess() {
        ToastUtil.showShortMessage(this, getString(R.string.setting_push_msg_type_set_success));
    }

    @Override
    public void onSaveError(Throwable e) {
    }

    @Override
    public void setAgreementChecked(boolean checked) {
    }

    @Override
    public void onAgreementAccepted() {
    }

    @Override
    public void onAcceptError() {
    }

    @Override
    public void onAgreementCheckError() {
    }

    @Override
    public void showSaveError(Throwable e) {
        ToastUtil.showShortMessage(this, getString(R.string.setting_push_msg_type_set_fail));
    }

    @Override
    public void showSwitchStates(Map<String, Integer> map) {
        updateSelectionMap(map);
    }

    @Override
    public void showLoadError(Throwable e) {
        ToastUtil.showShortMessage(this, getString(R.string.setting_push_msg_type_get_fail));
    }

    @Override
    public void showErrorCode(int code) {
        ToastUtil.showShortMessage(this, getString(R.string.set_huawei_push_msg_status_fail)
                + "(" + code + ")");
    }

    @Override
    public void showStartTime(String startTime) {
        ToastUtil.showShortMessage(this, getString(R.string.error_set_push_interval));
    }

    @Override
    public void showEndTime(String endTime) {
        ToastUtil.showShortMessage(this, getString(R.string.error_get_push_interval));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. ButterKnife.bind must run before any bound view is touched,
        // isOversea must be known before initTypeOptions, and productCode must be read before
        // initIntervalOptions checks it. Data is loaded in onResume, not here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_guard_push_message);
        ButterKnife.bind(this);
        title.setText(R.string.msg_push);
        deviceId = this.getIntent().getStringExtra("device_id");
        productCode = this.getIntent().getStringExtra("product_code");
        protocolManager = new AiProtocolPresenter(this);
        pushSettingManager = new PushDurationPresenter(this);
        planManager = new MsgTypePushSwitchPresenter(this);
        soundManager = new MergedGuardPlanPresenter(this);
        // Oversea detection needs both a device id and a cached Device; if either is missing,
        // isOversea stays false.
        if (VelravikApplication.isShareVersion() && !TextUtils.isEmpty(deviceId)) {
            Device deviceBean = DeviceCache.getInstance().getDevice(deviceId);
            if (deviceBean != null) {
                if (deviceBean.isOverseaProduct()) {
                    isOversea = true;
                }
            }
        }
        // On this host and model, the phone row is relabelled with the phone-and-smart-screen text
        // and tip.
        if (VelravikApplication.isHuaweiHost() && DeviceModel.isGd01Model()) {
            phoneMessageItem.setText(R.string.push_msg_phone_and_smart_screen);
            phoneMessageItem.setSubText(R.string.push_msg_phone_tip_hw);
        }
        initTypeOptions();
        initIntervalOptions();
        setupSwitchListeners();
        // For this model the layout_push block is hidden, and the separate pushMsgSwitch row and
        // its divider line are shown instead.
        if (DeviceModel.isHq5sModel()) {
            findViewById(R.id.layout_push).setVisibility(View.GONE);
            pushMsgSwitch.setVisibility(View.VISIBLE);
            findViewById(R.id.push_msg_switch_line).setVisibility(View.VISIBLE);
            messageTypeItem.setSubText(R.string.push_msg_phone_tip);
        }
    }

    /**
     * Both switch rows use this activity as their reload listener, so a reload tap on either one
     * calls onClick and refreshes both.
     */
    private void setupSwitchListeners() {
        phoneMessageItem.setOnSwitchCheckedChangeListener(new PushMessageCheckedListener(this));
        phoneMessageItem.setOnReloadClickListener(this);
        pushMsgSwitch.setOnSwitchCheckedChangeListener(new PushMsgSwitchListener(this));
        pushMsgSwitch.setOnReloadClickListener(this);
    }

    /**
     * Reloads on every resume, so changes made in PushMessageTimePlanActivity appear when the user
     * returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    @SuppressLint("DefaultLocale")
    private void initIntervalOptions() {
        intervalLabels = new ArrayList<>();
        String gapString = getString(R.string.minute_gap);
        // Share builds offer 0 (labelled no_gap) up to 15 minutes, older HQ8 devices (by product
        // code) start at 1, and all others start at 2. Labels are formatted from the array so the
        // two stay aligned; for example, 5 becomes "5 " followed by the minute_gap text.
        if (VelravikApplication.isShareVersion()) {
            intervalValues = new int[]{0, 2, 5, 10, 15};
            intervalLabels.add(getString(R.string.no_gap));
            intervalLabels.add(String.format("%d %s", intervalValues[1], gapString));
            intervalLabels.add(String.format("%d %s", intervalValues[2], gapString));
            intervalLabels.add(String.format("%d %s", intervalValues[3], gapString));
            intervalLabels.add(String.format("%d %s", intervalValues[4], gapString));
        } else if (DeviceHelper.isHQ8OldDevice(productCode)) {
            intervalValues = new int[]{1, 2, 5, 10, 15};
            intervalLabels.add(String.format("%d %s", intervalValues[0], gapString));
            intervalLabels.add(String.format("%d %s", intervalValues[1], gapString));
            intervalLabels.add(String.format("%d %s", intervalValues[2], gapString));
            intervalLabels.add(String.format("%d %s", intervalValues[3], gapString));
            intervalLabels.add(String.format("%d %s", intervalValues[4], gapString));
        } else {
            intervalValues = new int[]{2, 5, 10, 15};
            intervalLabels.add(String.format("%d %s", intervalValues[0], gapString));
            intervalLabels.add(String.format("%d %s", intervalValues[1], gapString));
            intervalLabels.add(String.format("%d %s", intervalValues[2], gapString));
            intervalLabels.add(String.format("%d %s", intervalValues[3], gapString));
        }
    }

    /**
     * Builds the four common types in a fixed order, then appends face recognition as index 4 only
     * in share builds that are not oversea. updateSelectionMap depends on this order.
     */
    private void initTypeOptions() {
        // 推送类型
        if (VelravikApplication.isShareVersion() && !isOversea) {
            typeCount = 5;
        } else {
            typeCount = 4;
        }
        typeLabels = new ArrayList<>(typeCount);
        typeLabels.add(getString(R.string.babycry));
        typeLabels.add(getString(R.string.house_guard_human_move));
        typeLabels.add(getString(R.string.guard_view_change));
        typeLabels.add(getString(R.string.sound_detect));

        typeSelections = new ArrayList<>(typeCount);
        typeSelections.add(false);
        typeSelections.add(false);
        typeSelections.add(false);
        typeSelections.add(false);

        if (VelravikApplication.isShareVersion() && !isOversea) {
            typeLabels.add(getString(R.string.face_recognize));
            typeSelections.add(false);
        }
    }

    private void refreshData() {
        // queryPushSwitch always runs. The three device queries need deviceId; when it is null
        // they are skipped with a log and the rows keep their current values.
        protocolManager.queryPushSwitch();
        if (deviceId != null) {
            pushSettingManager.showMessage(deviceId);
            planManager.fetchMsgTypePushSwitch(6, deviceId);
            soundManager.getPlan(7, deviceId);
        } else {
            LogUtil.s(TAG, "pxl||setting push message: updateData failed (null)");
        }
    }

    // Shows whether any push type is selected
    final void updateTypeStatus() {
        boolean anySelected = false;
        for (Boolean selected : typeSelections) {
            if (selected) {
                anySelected = true;
                break;
            }
        }
        // An empty or all-false list gives not_set.
        messageTypeItem.setStatusText(anySelected ? R.string.setting_push_msg_type_modify
                : R.string.setting_push_msg_type_not_set);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void setSelectedHour(int hour) {
        Log.d(TAG, "PUSH onGetPushDuration " + hour);
        // The incoming value is divided by 60 to get minutes: 300 gives 5, shown as "5 " plus the
        // minute_gap text. Any value below 60 gives 0 and shows no_gap.
        pushDuration = hour / 60;
        if (pushDuration == 0) {
            messageIntervalItem.setStatusText(R.string.no_gap);
        } else {
            String gapString = getString(R.string.minute_gap);
            messageIntervalItem.setStatusText(String.format("%d %s", pushDuration, gapString));
        }
    }

    @Override
    public void setSelectedMinute(int minute) {
        // Handled exactly like setSelectedHour, including the division by 60.
        setSelectedHour(minute);
    }

    /**
     * Passes both extras that onCreate reads; product_code feeds the interval choice.
     */
    public static void start(Context context, String deviceId, String model) {
        Intent intent = new Intent(context, PushMessageSettingActivity.class);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("product_code", model);
        context.startActivity(intent);
    }

    private void updateSelectionMap(Map<String, Integer> map) {
        // Each key is parsed with PushMsgType.getMsgType, and its flag is written at the matching
        // index. Keys of types not listed in the switch leave typeSelections unchanged. The row
        // status is refreshed once, after all entries.
        Log.i(TAG, "PUSH updateSelectionMap:" + map);
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            PushMsgType msgType = PushMsgType.getMsgType(entry.getKey());
            switch (msgType) {
                case VOICEDET_BABYCRY:
                    typeSelections.set(0, entry.getValue().equals(ENABLED));
                    break;
                case HUMAN_DETECTG:
                    typeSelections.set(1, entry.getValue().equals(ENABLED));
                    break;
                case MOTION:
                    typeSelections.set(2, entry.getValue().equals(ENABLED));
                    break;
                case SOUND: // sound
                    typeSelections.set(3, entry.getValue().equals(ENABLED));
                    break;
                case FACE_DETECT:// 人脸检测
                    // Same condition as initTypeOptions, so set(4) never runs on a four-entry
                    // list, where it would throw IndexOutOfBoundsException.
                    if (VelravikApplication.isShareVersion() && !isOversea) {
                        typeSelections.set(4, entry.getValue().equals(ENABLED));
                    }
                    break;
            }
        }
        updateTypeStatus();
    }

    @Override
    public void onPlanLoaded(MergedPlatformGuardPlan plan) {
        // Named plans (all day, daylight, night) show a single label. Any other plan is shown as
        // its time range and repeat days on two lines.
        if (plan.isAllDayPlan()) {
            messagePushTimeItem.setStatusText(R.string.allday);
        } else if (plan.isDayLightPlan()) {
            messagePushTimeItem.setStatusText(R.string.house_guard_daylight);
        } else if (plan.isNightPlan()) {
            messagePushTimeItem.setStatusText(R.string.house_guard_night);
        } else {
            RepeatTimeSpan repeatPlan = buildTimeSpan(plan);
            CharSequence timeString = repeatPlan.getTimeString();
            CharSequence repeatString = repeatPlan.getRepeatString();
            messagePushTimeItem.setTwoLineStatus(timeString, repeatString);
        }
    }

    @Override
    public void onLoadError(Throwable e) {
        ToastUtil.showShortResource(this, R.string.setting_push_msg_plan_get_fail);
    }

    /**
     * 设置开关
     */
    @Override
    public void setPushChecked(boolean status) {
        LogUtil.d(TAG, "onSetMsgListener status = " + status);
        // The time row is enabled only while push is on; when push is off it is faded to 0.2 alpha
        // and made unclickable. Both switch rows receive the state through setSwitchAndMarkLoaded.
        if (status) {
            messagePushTimeItem.setAlpha(1f);
            messagePushTimeItem.setClickable(true);
        } else {
            messagePushTimeItem.setAlpha(0.2f);
            messagePushTimeItem.setClickable(false);
        }
        phoneMessageItem.setSwitchAndMarkLoaded(status);
        pushMsgSwitch.setSwitchAndMarkLoaded(status);
    }

    private RepeatTimeSpan buildTimeSpan(MergedPlatformGuardPlan plan) {
        RepeatTimeSpan repeatPlan = new RepeatTimeSpan();
        // A null plan yields a RepeatTimeSpan with none of the setters called.
        if (plan != null) {
            repeatPlan.setStartHour(plan.getMergedStartHour());
            repeatPlan.setStartMinute(plan.getMergedStartMinute());
            repeatPlan.setEndHour(plan.getMergedEndHour());
            repeatPlan.setEndMinute(plan.getMergedEndMinute());
            repeatPlan.setDaySwitches(plan.getWeekDaySwitches());
        }
        return repeatPlan;
    }

    public static void startForDevice(Context context, String deviceId) {
        Intent intent = new Intent(context, PushMessageSettingActivity.class);
        // Omits product_code, so productCode is null for screens opened this way.
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    @Override
    public void onPushSwitchChanged(boolean status) {
        LogUtil.d(TAG, "plugin-push onSetHuaweiPushMsgStatus status = " + status);
        // Makes the same row updates as setPushChecked. When isHuaweiHost is true, it also passes
        // the state to SmarthomeManager2.setNotification for the app's smart-home device id, and
        // PushNotificationCallback receives the outcome.
        if (status) {
            messagePushTimeItem.setAlpha(1f);
            messagePushTimeItem.setClickable(true);
        } else {
            messagePushTimeItem.setAlpha(0.2f);
            messagePushTimeItem.setClickable(false);
        }
        phoneMessageItem.setSwitchAndMarkLoaded(status);
        pushMsgSwitch.setSwitchAndMarkLoaded(status);
        LogUtil.d(TAG, "plugin-push SmarthomeManager2 setNotification begin");
        if (VelravikApplication.isHuaweiHost()) {
            SmarthomeManager2
                    .getInstance(VelravikApplication.getInstance().getAppContext())
                    .setNotification(VelravikApplication.getInstance().getSmarthomeDeviceId(), status,
                            new PushNotificationCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        // Called by reload taps on either switch row. Both switches show LOADING until new results
        // arrive through refreshData.
        phoneMessageItem.setState(SwitchableSettingItem.State.LOADING);
        pushMsgSwitch.setState(SwitchableSettingItem.State.LOADING);
        refreshData();
    }
}
