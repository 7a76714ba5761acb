/*
 * Runs the AI settings screen for one device. It binds the rows and switches, looks up the device
 * in DeviceCache on each resume, and asks three presenters (motion track, alarm and AI protocol)
 * for the current state; the answers come back through the view callbacks implemented here. Each
 * remote switch is grouped with a progress view and a reload label in a CloudControlView.
 * Callbacks set state 1 on a result and state 2 on a failed load or a missing device, and reload
 * taps set state 0 before asking again. User changes go to a presenter, and a failed change flips
 * the matching switch back and shows a toast.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.aiprotocal.AiProtocolPresenter;
import com.garviza.video.plugin.c314.aiprotocal.AiProtocolView;
import com.garviza.video.plugin.c314.config.ProductConfig;
import com.garviza.video.plugin.c314.setting.activity.PushMessageSettingActivity;
import com.garviza.video.plugin.c314.setting.face_manage.FaceManangeActivity;
import com.garviza.video.plugin.setting.widget.CloudControlView;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.constant.MotionTrackStatus;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;
import com.zendanor.video.agreement.PrivacyAlarmDialog;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.settings.configure.presenter.MotionTrackPresenter;
import com.zendanor.video.settings.configure.listener.MotionTrackListener;
import com.zendanor.video.settings.hqfrs.FaceUserView;
import com.zendanor.video.settings.security.AlarmLevelDialog;
import com.zendanor.video.settings.security.SecuritySettingView;
import com.zendanor.video.settings.security.SoundAlarmDialog;
import com.zendanor.video.settings.security.alarm.AlarmRepositoryImpl;
import com.zendanor.video.settings.security.presenter.AlarmPresenter;
import com.zendanor.video.settings.security.presenter.AlarmPresenterImpl;
import com.zendanor.video.util.ToastUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

/**
 * Listens to the human-move and baby-cry switches, and serves as the view for the security,
 * motion-track, face-user and AI-protocol presenters; of the face-user callbacks, only
 * showFRSState and onFRSStateChanged have bodies.
 */
public class SettingAIActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, SecuritySettingView, MotionTrackListener, FaceUserView, AiProtocolView {

    @BindView(R.id.security_sound_rl)
    RelativeLayout securitySoundRl;
    @BindView(R.id.face_manage_rl)
    RelativeLayout faceManageRL;
    @BindView(R.id.velravik_setting_motion_track_rl)
    RelativeLayout rlMotionTrackLayout;
    @BindView(R.id.velravik_setting_motion_track_stb)
    SwitchButton motionTrackStb;
    @BindView(R.id.baby_cry_rl)
    RelativeLayout rlBabyCryLayout;
    @BindView(R.id.toggle_baby_cry)
    SwitchButton babyCryTrackStb;
    @BindView(R.id.human_move_rl)
    RelativeLayout rlHumanMoveLayout;
    @BindView(R.id.human_move_recognize)
    SwitchButton humanMoveToggle;
    @BindView(R.id.toggle_face_recognize)
    SwitchButton faceRecognizeToggle;

    /**
     * Built in initViews rather than bound, so setState can drive the row's progress view, switch
     * and reload label together.
     */
    CloudControlView motionTrackState;
    CloudControlView humanDectonState;
    CloudControlView babyDectonState;
    @BindView(R.id.baby_decton_progress)
    HMLoadingAnimView babyDectonProgress;
    @BindView(R.id.huamna_decton_progress)
    HMLoadingAnimView humanDectonProgress;
    @BindView(R.id.motion_track_progress)
    HMLoadingAnimView motionTrackProgress;
    @BindView(R.id.baby_decton_reload)
    TextView babyDectonReload;
    @BindView(R.id.huamna_decton_reload)
    TextView humanDectonReload;
    @BindView(R.id.motion_track_reload)
    TextView motionTrackfaceReload;
    @BindView(R.id.face_recogized_rl)
    RelativeLayout faceRecogizedRL;
    @BindView(R.id.physics_move_rl)
    RelativeLayout physicsMoveRl;
    @BindView(R.id.physics_move_tv)
    TextView motionTv;

    @BindView(R.id.security_sound_tv)
    TextView soundTv;

    @BindView(R.id.msg_push_recognize)
    SwitchButton MsgRecognizeToggle;
    CloudControlView msgPushState;
    @BindView(R.id.msg_push_rl)
    RelativeLayout msgPushRl;
    @BindView(R.id.msg_push_progress)
    HMLoadingAnimView MsgProgress;
    @BindView(R.id.msg_push_reload)
    TextView MsgReload;
    @BindView(R.id.face_status_reload)
    TextView faceReload;
    @BindView(R.id.face_status_progress)
    HMLoadingAnimView faceProgress;
    int unusedCount;
    private boolean unusedFlag;
    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;
    @BindView(R.id.push_message_rl)
    NormalSettingItem msgPushSetting;
    /**
     * This app's own version code, read in checkHuaweiPush and compared against a fixed minimum
     * there.
     */
    private int versionCode;

    /**
     * The dialog can't be dismissed by tapping outside it, so the user has to answer through
     * ConfirmDialogListener.
     */
    private void showPrivacyDialog() {
        PrivacyAlarmDialog dialog = PrivacyAlarmDialog.create(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentRes(R.string.ai_privacy)
                .setListener(new ConfirmDialogListener(this))
                .show();
    }

    /**
     * A push row is shown only when all three checks pass: the flavor check, the version code at
     * or above the fixed minimum, and device support for hilink push. If any check fails, both
     * push rows are hidden. Needs device to be set, so it is called from onResume only after the
     * cache lookup succeeds.
     */
    private void checkHuaweiPush() {
        try {
            versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
            LogUtil.e("plugin-push","version code :" + versionCode);
            LogUtil.e("plugin-push","support :" + DeviceFeatureHelper.isSupportHilinkPush(device));
            if (VelravikApplication.isHuaWeiFlavor() && versionCode >= 2000132800 && DeviceFeatureHelper.isSupportHilinkPush(device)) {
                showPushSetting();
            } else {
                msgPushRl.setVisibility(View.GONE);
                msgPushSetting.setVisibility(View.GONE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup throws, the rows are shown without the flavor and support
            // checks.
            showPushSetting();
        }
    }

    private void showPushSetting() {
        // RQ3L models show the NormalSettingItem row, and all other models show the toggle row,
        // whose state is asked for. The agreement is accepted every time either row is shown.
        if (ProductConfig.isRq3lModel()) {
            msgPushSetting.setVisibility(View.VISIBLE);
        } else {
            msgPushRl.setVisibility(View.VISIBLE);
            aiProtocol.queryPushSwitch();
        }
        aiProtocol.acceptAgreement();
    }

    /**
     * Created in showDeleteNotice during onCreate, so it exists before onResume reaches
     * showPushSetting.
     */
    AiProtocolPresenter aiProtocol;

    /**
     * Creates the three presenters, then shows the privacy dialog unless the shared flag is
     * already true. onAgreementAccepted sets that flag, so after acceptance the dialog no longer
     * opens.
     */
    public void showDeleteNotice() {
        configureHelper = new MotionTrackPresenter(this);
        securityPresenter = new AlarmPresenterImpl(new AlarmRepositoryImpl(), this);
        aiProtocol = new AiProtocolPresenter(this);
        if (!VelravikApplication.getInstance().isSharedFlag()) {
            showPrivacyDialog();
        }
    }

    /**
     * Reads device_id from the extra that start puts in the intent. The face manage row is hidden
     * in both branches. When isFirstRun is false, the face recognize row is also hidden, and the
     * human-move, motion, motion-track, baby-cry and sound rows are disabled and drawn at half
     * alpha.
     */
    public void initViews() {
        msgTitle.setText(R.string.ai_set);
        deviceId = getIntent().getStringExtra("device_id");
        boolean isFirst = VelravikApplication.getInstance().isFirstRun();
        if (isFirst) {
            faceManageRL.setVisibility(View.GONE);
        } else {
            faceRecogizedRL.setVisibility(View.GONE);
            faceManageRL.setVisibility(View.GONE);
        }
        motionTrackState = new CloudControlView(motionTrackProgress, motionTrackStb, motionTrackfaceReload);
        humanDectonState = new CloudControlView(humanDectonProgress, humanMoveToggle, humanDectonReload);
        babyDectonState = new CloudControlView(babyDectonProgress, babyCryTrackStb, babyDectonReload);
        msgPushState= new CloudControlView(MsgProgress, MsgRecognizeToggle, MsgReload);
        if (!isFirst) {
            Log.w("SettingAI", "devOnline is false, disable ui elements");
            rlHumanMoveLayout.setEnabled(false);
            rlHumanMoveLayout.setAlpha(0.5F);
            humanDectonState.setEnabled(false);
            physicsMoveRl.setEnabled(false);
            physicsMoveRl.setAlpha(0.5F);
            rlMotionTrackLayout.setEnabled(false);
            rlMotionTrackLayout.setAlpha(0.5F);
            motionTrackState.setEnabled(false);
            rlBabyCryLayout.setEnabled(false);
            rlBabyCryLayout.setAlpha(0.5F);
            babyDectonState.setEnabled(false);

            securitySoundRl.setEnabled(false);
            securitySoundRl.setAlpha(0.5F);
        }
    }

    @OnClick(R.id.face_manage_rl)
    void onClickFace() {
        FaceManangeActivity.launch(this, deviceId);
    }

    @OnClick(R.id.arc_termnial_backward)
    void onClickBack() {
        finish();
    }

    /**
     * Opens the level dialog preselected with the last level from showMotionLevel, or -1 if none
     * has arrived yet. The user's choice comes back through AlarmLevelDialogListener.
     */
    @OnClick(R.id.physics_move_tv)
    void onClickMotion() {
        AlarmLevel level = motionAlarmLevel;
        int levelValue = level != null ? level.getIntVal() : -1;
        AlarmLevelDialog.create(this, getResources().getString(R.string.setting_security_motion))
                .setListener(new AlarmLevelDialogListener(this))
                .setSelectedLevel(levelValue)
                .show();
    }

    /**
     * Same as onClickMotion, but for the sound level, using soundAlarmLevel and
     * SecurityDialogListener.
     */
    @OnClick(R.id.security_sound_rl)
    void onClickSound() {
        AlarmLevel level = soundAlarmLevel;
        int levelValue = level != null ? level.getIntVal() : -1;
        SoundAlarmDialog.show(this, getResources().getString(R.string.sound_detect))
                .setListener(new SecurityDialogListener(this))
                .selectLevel(levelValue)
                .show();
    }

    /**
     * The order matters. ButterKnife.bind fills the fields that initViews uses, and
     * showDeleteNotice must create the presenters before onResume calls them.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_ai);
        ButterKnife.bind(this);
        initViews();
        showDeleteNotice();
    }

    /**
     * A single loadAlarm request refreshes both the human-move and the baby-cry rows. Results
     * arrive in setMotionEnabled and setSoundEnabled, and failures arrive in showError.
     */
    @OnClick(R.id.huamna_decton_reload)
    void onHumanDectonReload() {
        // device stays null until onResume finds it in the cache, and then the tap does nothing.
        if (device != null) {
            humanDectonState.setState(humanDectonState, 0);
            securityPresenter.loadAlarm(deviceId, channel);
        }
    }

    @OnClick(R.id.baby_decton_reload)
    void onBabyCryReload() {
        if (device != null) {
            babyDectonState.setState(babyDectonState, 0);
            securityPresenter.loadAlarm(deviceId, channel);
        }
    }

    /**
     * The status arrives in onTrackStatus, and a failed load arrives in onTrackError.
     */
    @OnClick(R.id.motion_track_reload)
    void onMotionTRrackReload() {
        if (device != null) {
            motionTrackState.setState(motionTrackState, 0);
            configureHelper.loadMotionTrackStatus(deviceId);
        }
    }

    @OnClick(R.id.msg_push_reload)
    void onMsgReload() {
    }

    MotionTrackPresenter configureHelper;
    AlarmPresenter securityPresenter;
    private AlarmLevel motionAlarmLevel;
    private AlarmLevel soundAlarmLevel;

    /**
     * Needs device for its product code, so the tap is ignored until onResume has found the
     * device.
     */
    @OnClick({R.id.push_message_rl})
    void onClickPushMessage() {
        if (device == null) {
            return;
        }
        PushMessageSettingActivity.start(this, deviceId, device.getProductCode());
    }


    /**
     * The alarm channel passed to every load and set call made here.
     */
    int channel = 1;
    String deviceId;
    private Device device;

    /**
     * The device is looked up again on every resume, so coming back from a sub-screen refreshes
     * all rows. With no cached device, the four remote rows go to state 2 and no request is sent.
     * Otherwise the push, motion-track and alarm states are requested.
     */
    @Override
    protected void onResume() {
        super.onResume();
        device = DeviceCache.getInstance().getDevice(deviceId);
        LogUtil.e("plugin-push","device :" + device);
        if (device == null) {
            msgPushState.setState(msgPushState, 2);
            motionTrackState.setState(motionTrackState, 2);
            humanDectonState.setState(humanDectonState, 2);
            babyDectonState.setState(babyDectonState, 2);
        } else {
            checkHuaweiPush();
            configureHelper.loadMotionTrackStatus(deviceId);
            securityPresenter.loadAlarm(deviceId, channel);
        }
    }

    /**
     * motionUpdating and faceUpdating are set to true just before a revert that keeps the switch's
     * listener attached.
     */
    boolean humanUpdating = false;
    boolean faceUpdating = false;
    boolean motionUpdating = false;

    @Override
    public void reloadSettings() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * A message containing "get====" means loading the status failed, so only the row goes to
     * state 2. Any other message means a change failed. The switch is flipped back with its
     * listener still attached, and the toast shows the timeout text when the message contains
     * 3001, or the generic failure text otherwise.
     */
    @Override
    public void onTrackError(String msg) {
        if (!msg.contains("get====")) {
            motionUpdating = true;
            motionTrackStb.setChecked(!motionTrackStb.isChecked());
            if (msg.contains("3001")) {
                ToastUtil.showShortMessage(this, getResources().getString(R.string.net_time_out_failed));
            } else {
                ToastUtil.showShortMessage(this, getResources().getString(R.string.set_status_failed));
            }
        } else {
            motionTrackState.setState(motionTrackState, 2);
        }
    }

    /**
     * Puts the device_id extra that initViews reads back.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, SettingAIActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    @Override
    public void onTrackStarted() {

    }

    /**
     * Baby-cry result from loadAlarm. The listener is removed around setChecked so that showing
     * the device's state isn't sent back as a user change, then it is restored.
     */
    @Override
    public void setSoundEnabled(boolean enabled) {
        babyDectonState.setState(babyDectonState, 1);
        babyCryTrackStb.setOnCheckedChangeListener(null);
        babyCryTrackStb.setChecked(enabled);
        babyCryTrackStb.setOnCheckedChangeListener(this);
    }


    @Override
    public void showFaceUserList(List<UserFaceInfo> userFaceInfos) {

    }

    @Override
    public void onFaceUserAdded(String uid) {

    }

    /**
     * Any state above zero shows as on, and zero or below as off. The listener attached afterwards
     * is CheckChangeGuardListener, not this activity.
     */
    @Override
    public void showFRSState(int state) {
        faceRecognizeToggle.setOnCheckedChangeListener(null);
        faceRecognizeToggle.setChecked(state > 0);
        faceRecognizeToggle.setOnCheckedChangeListener(new CheckChangeGuardListener(this));
    }

    @Override
    public void onFaceUserUpdated(String uid) {

    }

    @Override
    public void onFaceUserDeleted(int index) {

    }

    @Override
    public void onFaceImagesDeleted(List<String> fids) {

    }

    @Override
    public void setAgreementChecked(boolean agree) {

    }

    /**
     * Human-move result from loadAlarm, handled with the same detach, set and reattach steps as
     * setSoundEnabled.
     */
    @Override
    public void setMotionEnabled(boolean enabled) {
        humanDectonState.setState(humanDectonState, 1);
        humanMoveToggle.setOnCheckedChangeListener(null);
        humanMoveToggle.setChecked(enabled);
        humanMoveToggle.setOnCheckedChangeListener(this);
    }

    /**
     * Answers queryPushSwitch from showPushSetting. After the value is shown, SoundToggleListener
     * takes over user changes on the push switch.
     */
    @Override
    public void setPushChecked(boolean enabled) {
        msgPushState.setState(msgPushState, 1);
        MsgRecognizeToggle.setOnCheckedChangeListener(null);
        LogUtil.e("plugin-push","boolean status : " + enabled);
        MsgRecognizeToggle.setChecked(enabled);
        MsgRecognizeToggle.setOnCheckedChangeListener(new SoundToggleListener(this));
    }

    /**
     * Maps Close, Low, Medium and High to their motion strings, and any other value to the close
     * text. Switching on a null enum throws NullPointerException, so callers must pass a level;
     * showMotionLevel checks for null first.
     */
    private int motionLevelText(AlarmLevel level) {
        int resid;
        switch (level) {
            case Close:
                resid = R.string.alarm_level_close;
                break;
            case Low:
                resid = R.string.alarm_level_low;
                break;
            case Medium:
                resid = R.string.alarm_level_medium;
                break;
            case High:
                resid = R.string.alarm_level_high;
                break;
            default:
                resid = R.string.alarm_level_close;
                break;
        }
        return resid;
    }

    /**
     * Same mapping as motionLevelText, but with the sound strings; showSoundLevel guards against
     * null.
     */
    private int soundLevelText(AlarmLevel level) {
        int resid;
        switch (level) {
            case Close:
                resid = R.string.sound_alarm_level_close;
                break;
            case Low:
                resid = R.string.sound_alarm_level_low;
                break;
            case Medium:
                resid = R.string.sound_alarm_level_medium;
                break;
            case High:
                resid = R.string.sound_alarm_level_high;
                break;
            default:
                resid = R.string.sound_alarm_level_close;
                break;
        }
        return resid;
    }

    /**
     * Messages containing neither phrase are only logged.
     */
    @Override
    public void showError(String msg) {
        LogUtil.e("dev-ai", "err: " + msg);
        // One loadAlarm call loads both human-move and baby-cry, so a "human_decton" failure
        // marks both rows as failed.
        if (msg.contains("human_decton")) {
            humanDectonState.setState(humanDectonState, 2);
            babyDectonState.setState(babyDectonState, 2);
        } else if (msg.contains("setAlarm")) {
            switch (lastToggleType) {
                case 0:
                    humanMoveToggle.setOnCheckedChangeListener(null);
                    humanMoveToggle.setChecked(!humanMoveToggle.isChecked());
                    humanMoveToggle.setOnCheckedChangeListener(this);
                    ToastUtil.showShortMessage(this, getResources().getString(R.string.set_status_failed));
                    break;
                case 1:
                    babyCryTrackStb.setOnCheckedChangeListener(null);
                    babyCryTrackStb.setChecked(!babyCryTrackStb.isChecked());
                    babyCryTrackStb.setOnCheckedChangeListener(this);
                    ToastUtil.showShortMessage(this, getResources().getString(R.string.set_status_failed));
                    break;
                default:
                    ToastUtil.showShortMessage(this, getResources().getString(R.string.set_fail));
                    break;
            }
        }
    }

    /**
     * Adds the code in parentheses after the push failure text; for example, code 5 shows that
     * text followed by "(5)". The toast uses the application context rather than this activity.
     */
    @Override
    public void showErrorCode(int errorCode) {
        ToastUtil.showShortMessage(BaseApplication.appContext, getString(R.string.set_huawei_push_msg_status_fail) + "(" + errorCode + ")");
    }

    /**
     * A null level is ignored, so the previous level and text stay in place, and onClickMotion
     * keeps preselecting them.
     */
    @Override
    public void showMotionLevel(AlarmLevel level) {
        if (level != null) {
            motionAlarmLevel = level;
            motionTv.setText(motionLevelText(level));
        }
    }

    /**
     * Stores the level that onClickSound preselects, and ignores null the same way.
     */
    @Override
    public void showSoundLevel(AlarmLevel level) {
        if (level != null) {
            soundAlarmLevel = level;
            soundTv.setText(soundLevelText(level));
        }
    }

    // 0: human move toggle, 1: baby cry toggle, -1: none
    private int lastToggleType = -1;

    /**
     * Only the human-move and baby-cry switches have this activity as their listener, and only
     * after setMotionEnabled or setSoundEnabled first attach it, so any other id goes to default.
     * lastToggleType is recorded before the request is sent, so that showError can revert the
     * right switch.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.human_move_recognize:
                lastToggleType = 0;
                securityPresenter.setPersonDetection(deviceId, isChecked, channel);
                break;
            case R.id.toggle_baby_cry:
                lastToggleType = 1;
                securityPresenter.setBabyCryDetection(deviceId, isChecked, channel);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAcceptError() {
    }

    /**
     * Any status other than OPEN shows as off. This callback also sets the baby-cry row to state
     * 1. The listener is detached while the switch is set, and MotionTrackToggleListener is
     * attached afterwards for user changes.
     */
    @Override
    public void onTrackStatus(MotionTrackStatus status) {
        motionTrackState.setState(motionTrackState, 1);
        babyDectonState.setState(babyDectonState, 1);
        motionTrackStb.setOnCheckedChangeListener(null);
        if (status == MotionTrackStatus.OPEN) {
            motionTrackStb.setChecked(true);
        } else {
            motionTrackStb.setChecked(false);
        }
        motionTrackStb.setOnCheckedChangeListener(new MotionTrackToggleListener(this));
    }

    /**
     * "open" or "close", in any case, means the change succeeded. Any other string reverts the
     * face switch with its listener attached, and uses the same 3001 timeout check as
     * onTrackError.
     */
    @Override
    public void onFRSStateChanged(String status) {
        if ("open".equalsIgnoreCase(status) || "close".equalsIgnoreCase(status)) {
            // ok
        } else {
            faceUpdating = true;
            faceRecognizeToggle.setChecked(!faceRecognizeToggle.isChecked());
            if (status.contains("3001")) {
                ToastUtil.showShortMessage(this, getResources().getString(R.string.net_time_out_failed));
            } else {
                ToastUtil.showShortMessage(this, getResources().getString(R.string.set_status_failed));
            }
        }
    }

    /**
     * Sets the shared flag, so showDeleteNotice skips the privacy dialog on later visits.
     */
    @Override
    public void onAgreementAccepted() {
        VelravikApplication.getInstance().setSharedFlag(true);
    }

    @Override
    public void onAgreementCheckError() {

    }

    /**
     * Does nothing on the HaiQue flavor. Otherwise it forwards the new value and the app's region
     * code to SmarthomeManager2, which is obtained with the client key, and PushCallback receives
     * the result.
     */
    @Override
    public void onPushSwitchChanged(boolean var) {
        if (VelravikApplication.isHaiQueFlavor()) {
            return;
        }
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).setNotification(VelravikApplication.getInstance().getRegionCode(), var, new PushCallback(this));
    }
}
