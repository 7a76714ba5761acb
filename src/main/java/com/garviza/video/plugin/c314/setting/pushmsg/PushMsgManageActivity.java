/*
 * Shows and edits push-message settings for one device: the master push switch, the push time plan
 * label, the push types label and the push interval. onCreate binds views, reads the device id,
 * dims the time plan row and creates the type and plan presenters. onResume then creates the AI
 * protocol and interval presenters and fires four presenter requests each time the screen comes
 * back. Results arrive through the view callbacks, which fill the labels and store pushTypeMap and
 * the interval fields for the dialogs. The rows open PsuhTimingActivity, PushTypeDialog or
 * DurationDialog, whose outcomes return through listener classes and the same callbacks.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import com.kyleduo.switchbutton.SwitchButton;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.aiprotocal.AiProtocolPresenter;
import com.garviza.video.plugin.c314.aiprotocal.AiProtocolView;
import com.garviza.video.plugin.c314.setting.safeguard.plan.MergedPlatformGuardPlan;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.MsgTypePushSwitchContract;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.MsgTypePushSwitchPresenter;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.PushDurationPresenter;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.PushDurationView;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.SafeGuardPlanApi;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.MergedGuardPlanPresenter;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.MergedGuardPlanView;
import com.garviza.video.plugin.c314.setting.safeguard.view.SafeGuardInputView;
import com.garviza.video.plugin.c314.setting.safeguard.view.SafeGuardStatusView;
import com.garviza.video.plugin.setting.widget.CloudControlView;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushMsgManageActivity extends BaseActivity
        implements CompoundButton.OnCheckedChangeListener, AiProtocolView, SafeGuardInputView, SafeGuardStatusView, MergedGuardPlanView {

    private static final String TAG = "PushMsgManageActivity";
    /**
     * Taken from the "device_id" extra in initViews and passed to every presenter call and to
     * PsuhTimingActivity.
     */
    String deviceId;

    @BindView(R.id.phone_push_progress)
    HMLoadingAnimView MsgProgress;

    @BindView(R.id.phone_push_switch)
    SwitchButton MsgRecognizeToggle;

    @BindView(R.id.phone_push_reload)
    TextView MsgReload;

    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;

    @BindView(R.id.push_phone_timer_tv)
    TextView pushTimePlanTv;

    @BindView(R.id.push_timer_tv)
    TextView pushTimerTv;

    @BindView(R.id.push_phone_timer_rl)
    RelativeLayout pushTimerPlan;

    @BindView(R.id.push_type_tv)
    TextView pushTypeText;

    @BindView(R.id.push_type_rl)
    RelativeLayout pushTypeRl;

    /**
     * Keys are PushMsgType number strings; a value of 1 marks a selected type and any other value
     * counts as off. Null until showSwitchStates delivers a map.
     */
    Map<String, Integer> pushTypeMap;

    /**
     * Wraps the progress view, push toggle and reload text; setPushChecked updates its state when
     * the switch value arrives.
     */
    CloudControlView loadingHelper;

    MsgTypePushSwitchContract pushTypePresenter;

    private SafeGuardPlanApi safeGuardPresenter;

    AiProtocolPresenter aiPresenter;

    PushDurationView pushDurationPresenter;

    int pushMode;
    /**
     * Interval value from setSelectedHour; the labels divide it by 60 to get minutes, so 300 shows
     * as 5 followed by the minute_gap text.
     */
    private int pushDuration = 0;
    /**
     * Copy used to preselect DurationDialog and to restore pushDuration in setSelectedMinute.
     */
    int pushDurationCache = 0;

    /**
     * Gives four types the value 2, which refreshPushTypeText treats as off, so a map built here
     * shows the unset tip.
     */
    final Map<String, Integer> buildPushTypeMap() {
        Map<String, Integer> map = new HashMap<>();
        map.put(PushMsgType.HUMAN_DETECTG.getNumString(), 2);
        map.put(PushMsgType.MOTION.getNumString(), 2);
        map.put(PushMsgType.VOICEDET_BABYCRY.getNumString(), 2);
        map.put(PushMsgType.SOUND.getNumString(), 2);
        return map;
    }

    /**
     * A single entry equal to 1 is enough to switch the label to the edit text, while a null or
     * empty map keeps the tip; a map with one entry at 1 and the rest at 2 shows
     * push_type_tv_tip_edit.
     */
    private void refreshPushTypeText() {
        boolean allShut = true;
        if (pushTypeMap != null) {
            for (Map.Entry<String, Integer> entry : pushTypeMap.entrySet()) {
                if (entry.getValue().equals(1)) {
                    allShut = false;
                }
            }
        }

        // allShut == true 为从未设置或全部为空
        if (allShut) {
            pushTypeText.setText(R.string.push_type_tv_tip);
        } else {
            pushTypeText.setText(R.string.push_type_tv_tip_edit);
        }
    }

    /**
     * Must run before onResume, which calls both presenters; onCreate calls it right after
     * initViews.
     */
    public void showDeleteNotice() {
        pushTypePresenter = new MsgTypePushSwitchPresenter(this);
        safeGuardPresenter = new MergedGuardPlanPresenter(this);
    }

    /**
     * Uses bound fields, so it has to run after ButterKnife.bind.
     */
    public void initViews() {
        msgTitle.setText(R.string.msg_push);
        deviceId = getIntent().getStringExtra("device_id");
        // The time plan row starts dimmed and disabled; setPushChecked(true) unlocks it.
        pushTimerPlan.setAlpha(0.2f);
        pushTimerPlan.setEnabled(false);

        loadingHelper = new CloudControlView(MsgProgress, MsgRecognizeToggle, MsgReload);
    }

    @Override
    public void showStartTime(String startTime) {
        // This shows pushDuration in minutes, formatted the same way as in setSelectedHour.
        int miniuteNumber = pushDuration / 60;
        // For example 150 gives 2 minutes and the minute text, while anything under 60 gives 0 and
        // the no_gap text.
        String minutteTxt = miniuteNumber == 0 ? "" : miniuteNumber + getResources().getString(R.string.minute_gap);
        if (miniuteNumber == 0) {
            pushTimerTv.setText(R.string.no_gap);
        } else {
            pushTimerTv.setText(minutteTxt);
        }
        ToastUtil.showShortMessage(BaseApplication.appContext, getString(R.string.set_push_timer_tv));
    }

    @Override
    public void showEndTime(String endTime) {
        ToastUtil.showShortMessage(BaseApplication.appContext, getString(R.string.get_push_timer_tv));
    }

    /**
     * Redraws the type label from pushTypeMap as last delivered by showSwitchStates; this callback
     * does not replace the map.
     */
    @Override
    public void onSaveSuccess() {
        LogUtil.d(TAG, "onSetMessagePushTypeSuccess");
        ToastUtil.showShortResource(PushMsgManageActivity.this, R.string.setting_push_message_type_set_success);
        refreshPushTypeText();
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.push_phone_timer_rl)
    void onClickPushTimerPlan() {
        // On return, onResume requests the plan again with 7112, which refreshes the plan label.
        PsuhTimingActivity.start(this, deviceId);
    }

    @OnClick(R.id.push_type_rl)
    void onClickPushType() {
        // Entries with value 1 become the dialog's preselected types, turned back into PushMsgType
        // values with getMsgType.
        List<PushMsgType> selectedTypes = new ArrayList<>();
        if (pushTypeMap != null) {
            for (Map.Entry<String, Integer> entry : pushTypeMap.entrySet()) {
                if (entry.getValue().equals(1)) {
                    selectedTypes.add(PushMsgType.getMsgType(entry.getKey()));
                }
            }
        }
        PushTypeDialog.create(this, getString(R.string.push_type_tv))
                .setSelectedTypes(selectedTypes)
                .setListener(new PushTypeListener(this))
                .show();
    }

    @OnClick(R.id.push_timer_rl)
    void onClickTimer() {
        // Preselects the dialog with pushDurationCache divided by 60, so 600 preselects 10;
        // PushTimerDurationListener receives the choice.
        DurationDialog.create(this)
                .selectDuration(pushDurationCache / 60)
                .setListener(new PushTimerDurationListener(this))
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_push);
        ButterKnife.bind(this);
        initViews();
        showDeleteNotice();
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtil.e(TAG, "dbg||onResume mDeviceId :" + deviceId);

        // Both presenters are rebuilt on every resume and all four requests repeat, so settings
        // changed on other screens are read again.
        aiPresenter = new AiProtocolPresenter(this);
        pushDurationPresenter = new PushDurationPresenter(this);
        pushDurationPresenter.showMessage(deviceId);
        aiPresenter.queryPushSwitch();
        // 获得推送类型列表
        pushTypePresenter.fetchMsgTypePushSwitch(106, deviceId);

        // 获取消息推送的时间计划
        safeGuardPresenter.getPlan(7112, deviceId);
    }

    /**
     * Stores the value in both fields and labels it in minutes: 300 shows 5 with the minute text,
     * and 45 shows no_gap.
     */
    @Override
    public void setSelectedHour(int timerGap) {
        Log.i("Push", "onGetPushDuration=" +timerGap);
        pushDuration = timerGap;
        pushDurationCache = pushDuration;
        int miniuteNumber = pushDurationCache / 60;
        String minutteTxt = miniuteNumber == 0 ? "" : miniuteNumber + getResources().getString(R.string.minute_gap);
        if (miniuteNumber == 0) {
            pushTimerTv.setText(R.string.no_gap);
        } else {
            pushTimerTv.setText(minutteTxt);
        }
    }

    @Override
    public void setSelectedMinute(int minutes) {
        // Restores pushDuration from the cache; the minutes argument changes neither field.
        pushDuration = pushDurationCache;
    }

    @Override
    public void onLoadError(Throwable throwable) {
        // Clears the plan label so no earlier value stays on screen, then toasts the failure.
        pushTimePlanTv.setText("");
        ToastUtil.showShortResource(this, R.string.get_lockhome_plan);
    }

    @Override public void onAllDayPlanEnabled() {

    }

    @Override public void onAcceptError() {

    }

    @Override public void onAgreementAccepted() {

    }

    @Override public void onAgreementCheckError() {

    }

    @Override
    public void onPushSwitchChanged(boolean checked) {
        //wake smarthome when push option changed.
        if(VelravikApplication.isStandaloneFlavor()){
            // Standalone builds stop here and never call SmarthomeManager2.
            return;
        }
        // Sends the new switch state for the app's device group; PushCallback receives the
        // outcome.
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).setNotification(VelravikApplication.getInstance().getDeviceGroup(), checked, new PushCallback(this));
    }

    @Override
    public void setAgreementChecked(boolean checked) {

    }

    @Override
    public void setPushChecked(boolean checked) {
        loadingHelper.setState(loadingHelper, 1);
        // Detaching the listener first keeps the setChecked call below from firing
        // PushTimerSwitchListener; the listener is attached again after the value is set.
        MsgRecognizeToggle.setOnCheckedChangeListener(null);
        LogUtil.e("camera-push","boolean status : " + checked);
        // True enables the time plan row, and false dims and disables it.
        if(checked){
            pushTimerPlan.setAlpha(1f);
            pushTimerPlan.setEnabled(true);
        } else {
            pushTimerPlan.setAlpha(0.2f);
            pushTimerPlan.setEnabled(false);
        }
        MsgRecognizeToggle.setChecked(checked);
        MsgRecognizeToggle.setOnCheckedChangeListener(new PushTimerSwitchListener(this));
    }

    /**
     * Switch changes go to PushTimerSwitchListener, attached in setPushChecked, not to this
     * method.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    @Override
    public void showErrorCode(int code) {
        // Appends the code in parentheses, so code 3 gives the failure text followed by (3).
        ToastUtil.showShortMessage(BaseApplication.appContext, getString(R.string.set_huawei_push_msg_status_fail) + "(" + code + ")");
    }

    @Override
    public void showLoadError(Throwable throwable) {
        LogUtil.d(TAG, "onSetMessagePushTypeFailed throwable = " + throwable);
        ToastUtil.showShortResource(this, R.string.setting_push_message_type_set_fail);
    }

    @Override
    public void showSaveError(Throwable throwable) {
        LogUtil.d(TAG, "onGetMessagePushTypeFailed throwable = " + throwable);
        ToastUtil.showShortResource(this, R.string.setting_push_message_type_get_fail);
    }

    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, PushMsgManageActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    @Override
    public void showSwitchStates(Map<String, Integer> map) {
        // Replaces the map that onClickPushType and the type label read.
        pushTypeMap = map;
        LogUtil.d(TAG, "onGetMessagePushTypeSuccess map = " + map.toString());
        refreshPushTypeText();
    }

    @Override
    public void onPlanLoaded(MergedPlatformGuardPlan plan) {
        // Checks run all day, daytime, night, and anything else is labelled custom, the same order
        // PsuhTimingActivity uses for its dots.
        if (plan.isAllDayPlan()) {
            pushTimePlanTv.setText(R.string.allday);
        } else if (plan.isDayLightPlan()) {
            pushTimePlanTv.setText(R.string.baitian);
        } else if (plan.isNightPlan()) {
            pushTimePlanTv.setText(R.string.night);
        } else {
            pushTimePlanTv.setText(R.string.custom);
        }
    }

    @Override public void onSaveError(Throwable throwable) {
        // 保存报警时间计划失败（但没有Toast）
    }
}
