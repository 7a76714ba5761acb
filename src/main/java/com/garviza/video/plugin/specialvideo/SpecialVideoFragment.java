/*
 * Runs the live view of one camera and its controls on a single screen, judged by what the code
 * does. onCreateView binds the views and builds the presenters, adapters and touch listeners. It
 * then starts the background loads: push switch, cloud state, firmware, quality and the NPS check.
 * onResume and onPause pair their registrations, and resumeDevice decides between the sleep
 * layout, the offline layout, the mobile-data prompt and playback. Presenter callbacks and
 * Runnables posted on handler update the shared view and state fields on the main thread, so every
 * field set in onCreateView must exist before any other method runs.
 */
package com.garviza.video.plugin.specialvideo;

import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.VelravikApplication;

import butterknife.ButterKnife;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.AudioToggleDialogListener;
import com.garviza.video.plugin.c314.CalibrationListener;
import com.garviza.video.plugin.c314.nps.NpsCheckPresenterImpl;
import com.garviza.video.plugin.c314.nps.NpsContract;
import com.garviza.video.plugin.c314.setting.devstatus.DevStatusPresenterImpl;
import com.garviza.video.plugin.c314.setting.devstatus.DevStatusView;
import com.garviza.video.plugin.c314.OverallLocationRunnable;
import com.garviza.video.plugin.c314.status.DevStatusCallbackManager;
import com.garviza.video.plugin.c314.status.StatusListener;
import com.zendanor.video.mobilenet.presenter.MobileNetPresenter;
import com.zendanor.video.mobilenet.view.MobileNetView;
import com.zendanor.video.settings.configure.presenter.PtzCalibrationPresenter;
import com.garviza.video.plugin.c314.VmallOpenClickListener;
import com.garviza.video.plugin.huawei.ir.HuaweiIRBean;
import com.garviza.video.plugin.c314.psp.model.PspPoint;
import com.garviza.video.plugin.c314.psp.presenter.PspPresenter;
import com.garviza.video.plugin.c314.psp.view.PspView;
import com.garviza.video.plugin.c314.pspui.PspEditDialog;
import com.garviza.video.plugin.c314.pspui.PspGuideDialog;
import com.garviza.video.plugin.c314.setting.firmware.FirmwareNotifierImpl;
import com.garviza.video.plugin.c314.setting.firmware.FirmwareView;
import com.garviza.video.plugin.widget.OptionPopupWindow;
import com.velravik.video.player.control.PlayerControl;
import com.velravik.video.player.panorama.PanoramaPresenter;
import com.zendanor.video.dialog.ConfirmCheckDialog;
import com.zendanor.video.dialog.FirmwareUpdateDialog;
import com.zendanor.video.settings.frame.presenter.QualityPresenter;
import com.zendanor.video.settings.frame.view.QualityView;
import com.garviza.video.plugin.c314.pspui.PspPointAdapter;
import com.garviza.video.plugin.cloudsd.SpecialCloudAndSDActivity;
import com.garviza.video.plugin.device.setting.SettingActivity;
import com.garviza.video.plugin.message.MessageNotifyActivity;
import com.garviza.video.plugin.pipwindow.FloatView;
import com.garviza.video.plugin.ptz.PtzCallback;
import com.garviza.video.plugin.ptz.PtzPresenter;
import com.garviza.video.plugin.setting.cruise.TimingCruiseActivity;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.garviza.foundation.device.DeviceIdSanitizer;
import com.velravik.sdk.platform.constant.cloud.ServiceType;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.cloud.CloudState;
import com.velravik.sdk.platform.entity.cloud.DeviceChannel;
import com.velravik.sdk.platform.entity.iotdevice.VisitPoint;
import com.velravik.sdk.platform.service.CloudService;
import com.velravik.sdk.platform.service.PushStatusService;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.device.videotype.BaseVideoFragment;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.player.view.PlayerView;
import com.zendanor.video.util.PreferenceUtil;
import com.zendanor.video.util.ToastUtil;
import com.zendanor.video.widget.RockerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Live video of one C314 device with its controls: voice, talk, capture, record, quality,
 * full screen, pan/tilt rockers, preset points (PSP), the panorama strip, infrared, sleep,
 * cloud jump and the first-use tips. The video itself runs through BaseVideoFragment's presenter.
 */
public class SpecialVideoFragment extends BaseVideoFragment implements PtzCallback, PspView, QualityView, FirmwareView, MobileNetView, StatusListener,
        NpsContract.NpsQuestionCallback, DevStatusView {

    /**
     * Tag for the Log.d calls in this class and in PanoramaCallback.
     */
    static final String TAG = "SpecialVideoFragment";
    /**
     * Channel number sent with the device id when loading the cloud state and when asking the PSP
     * presenter for points.
     */
    static final int CHANNEL = 1;

    // ---- views (SpecialVideoFragment_ViewBinding) ----
    RelativeLayout directionRl;
    RelativeLayout rlVideoBottom1;
    RelativeLayout rlVideoBottom3;
    RelativeLayout overallLayout;
    public ImageView overall;
    View coverOverall;
    View imgOverDraw;
    View overFirstDraw;
    View panoLoadingRl;
    TextView tvPanoLoading;
    View panoShade;
    RelativeLayout pspControlRl;
    RecyclerView pspRecyclerView;
    TextView tvPspMostTip;
    RelativeLayout irControlRl;
    RelativeLayout sleepRl;
    RelativeLayout openSleepRl;
    View slideGuideRl;
    View pipFloatViewTip;
    View firstTalkTip;
    TextView tvScale;
    RelativeLayout verticalCmdRl;
    ScrollView videoScroll;
    RockerView rockerView;
    RockerView verticalRockerView;
    View mobilePlayRl;
    View offlineRl;
    View npsRl;
    View yunRl;
    ImageView ivVoice;
    ImageView ivTalk;
    ImageView ivRecord;
    TextView tvVideoQuality;
    View voiceRl;

    // ---- state ----
    public final Handler handler = new Handler(Looper.getMainLooper());
    final PanoramaLogger logger = new PanoramaLogger();
    final List<HuaweiIRBean> irBeans = new ArrayList<>();
    /**
     * The same list object is handed to PspPointAdapter in onCreateView, and showPspList refills
     * it in place before notifying the adapter.
     */
    final List<PspPoint> pspPoints = new ArrayList<>();
    /**
     * Starts as deviceId in onCreateView, is replaced by setTrafficText, and is what getDeviceDid
     * returns.
     */
    String did;
    /**
     * Alias of the base class's presenter, taken right after initPresenter has run.
     */
    PlayerView player;
    PtzPresenter ptzController;
    TalkBackPresenter talkPresenter;
    PspPresenter pspPresenter;
    PspPointAdapter pspAdapter;
    PanoramaPresenter panoramaPlayer;
    /**
     * Calibration presenter; onCalibrationStarted asks it for the calibration status of deviceId.
     */
    public PtzCalibrationPresenter startVideo;
    /**
     * Quality presenter; onCreateView asks it for the device's current video quality.
     */
    QualityPresenter playerControl;
    FirmwareNotifierImpl upgradePresenter;
    NpsCheckPresenterImpl npsCheck;
    final OverlayChecker overlayChecker = new OverlayChecker();
    public FloatView floatView;
    /**
     * Set to RUNNING when resumeDevice starts playback or onVideoRunning arrives, and to STOPPED
     * by the sleep layout, onVideoEnd and onVideoFailed; the player callbacks may also overwrite
     * it.
     */
    PlayerState playState;
    /**
     * Kept current by onConfigurationChanged; onClickBack and onClickCloseIR read it to pick the
     * portrait or landscape controls.
     */
    int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Per-device zoom read in onCreateView from preferences, with a default of 1.0 when the key is
     * missing.
     */
    float scale = 1.0F;
    long rockerStartTime;
    /**
     * Becomes false only when a cached device exists and is a shared device; a device missing from
     * the cache keeps it true.
     */
    boolean hasShareVideoCtrlPermission = true;
    /**
     * True between onPause and onResume, so a Wi-Fi switch does not start video in the background.
     */
    boolean isBackground;
    /**
     * True while a preset point is being added; closing the add panel or onPspSet clears it.
     */
    boolean isSetPsp;
    /**
     * Raised by onClickScreenshot and lowered by setPlayerWithPath once a saved path arrives.
     */
    boolean isScreenshotMode;
    /**
     * Id given to a new preset point in onClickPspAddDone.
     */
    int pspId;
    boolean pushMsgEnabled;
    /**
     * True only when the last cloud-state load returned OPENED; it hides the cloud tip.
     */
    boolean cloudOpened;
    boolean setFullscreenUi;
    /** The first-use tip now shown, or null once all were seen. */
    View isFirstLaunch;
    String panoramaUrl;
    /**
     * Horizontal bounds of the panorama strip; scrollPanoTo maps a touch x between them to an
     * angle.
     */
    int panoLeft;
    int panoRight;
    public int overallLeft;
    public int overallRight;
    int leftOutCount;
    int rightOutCount;
    /**
     * Toggled by onClickVoice; toFloatWindow opens the floating window without asking only when
     * the sound is muted.
     */
    private boolean muted;
    private MobileNetPresenter cellularChecker;
    private DevStatusCallbackManager statusManager;
    private DevStatusPresenterImpl settingPresenter;
    /** The user chose to play over mobile data for this visit. */
    private boolean mobileAllowed;
    /**
     * Flipped by clickRecord before each onClickRecord call; the record button's selected state
     * mirrors it.
     */
    private boolean recording;
    private boolean talking;
    /**
     * Reset before each talk question; when it is true, startTalk ignores a late start.
     */
    private boolean talkCancelled;
    private boolean calibrating;
    /**
     * Raised by showPanoLoading and lowered only by showPanoramaDialog; while it is true,
     * onClickOverallDraw does nothing.
     */
    private boolean panoramaProcessing;
    private boolean irMode;
    /**
     * Last quality value shown; it starts at 100 until showQuality stores a reported one.
     */
    private int quality = 100;

    /**
     * Sets the device id, the ONLINE_IPC play type and the user-visible flag on the fragment
     * before it is attached.
     */
    public static SpecialVideoFragment newInstance(String deviceId) {
        SpecialVideoFragment fragment = new SpecialVideoFragment();
        fragment.setDeviceId(deviceId);
        fragment.setPlayType(DeviceType2.ONLINE_IPC);
        fragment.setUserVisible(true);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_special_video, container, false);
        // Binds the view fields, so it must come before any use of pspRecyclerView, the rockers,
        // overall or the tip views below.
        ButterKnife.bind(this, rootView);
        did = deviceId;
        initPresenter();
        player = presenter;
        // Runs after initPresenter, which creates the presenter the default player uses.
        startDefaultPlayer();
        ptzController = new PtzPresenter(splayer, this);
        talkPresenter = new TalkBackPresenter(this);
        pspPresenter = new PspPresenter(this);
        panoramaPlayer = new PanoramaPresenter(new PanoramaCallback());
        playerControl = new QualityPresenter(this);
        startVideo = new PtzCalibrationPresenter(new CalibrationListener(this));
        upgradePresenter = new FirmwareNotifierImpl(this);
        // The adapter gets pspPoints itself, so later refills of that list show up after
        // notifyDataSetChanged.
        pspAdapter = new PspPointAdapter(getActivity(), pspPoints, true);
        pspAdapter.setItemActionListener(new PspListener(this));
        pspRecyclerView.setLayoutManager(new NoVerticalScrollLayoutManager(this, getActivity(), 4));
        pspRecyclerView.setAdapter(pspAdapter);
        // Both rockers use the same four-direction, 45-degree-rotated mode; they differ only in
        // listener class.
        rockerView.setDirectionListener(RockerView.RockerDirection2.DIRECTION_4_ROTATE_45, new RockerListener(this, false));
        verticalRockerView.setDirectionListener(RockerView.RockerDirection2.DIRECTION_4_ROTATE_45, new VerticalRockerListener(this, false));
        splayer.setOnScreenTouchListener(new PlayerGestureListener(this));
        overall.setOnTouchListener(new PanoTouchListener(this));
        // Posted, not run at once, so the Runnables read the panorama view's position after it has
        // been laid out.
        overall.post(new PanoLayoutRunnable(this));
        overall.post(new OverallLocationRunnable(this));
        // One listener serves all three first-use tips, which lets it step from one tip to the
        // next.
        ViewHintClickListener hintListener = new ViewHintClickListener(this);
        slideGuideRl.setOnClickListener(hintListener);
        pipFloatViewTip.setOnClickListener(hintListener);
        firstTalkTip.setOnClickListener(hintListener);
        // The device may be missing from the cache; the permission check treats null as an own
        // device, and the firmware, quality and NPS steps below are skipped.
        device = DeviceCache.getInstance().getDevice(deviceId);
        hasShareVideoCtrlPermission = device == null || !DeviceHelper.isShareDevice(device);
        // The key is "SCALE_" plus the sanitized device id, so each camera keeps its own zoom,
        // with 1.0 when nothing is saved.
        scale = PreferenceUtil.getDefaultFloat("SCALE_" + DeviceIdSanitizer.sanitize(deviceId), 1.0F);
        // When the host activity was opened with invokeIntent "add_psp", the preset menu opens at
        // once; this works here because pspPresenter and device are already set.
        if (getActivity() instanceof SpecialVideoActivity && "add_psp".equals(((SpecialVideoActivity) getActivity()).invokeIntent)) {
            onClickFavoritePositionMenu();
        }
        cellularChecker = new MobileNetPresenter(this);
        // Starts mobile-network monitoring, which drives onSwitchToMobile and onSwitchToWifi;
        // onDestroy unsubscribes it.
        cellularChecker.subscribe();
        statusManager = new DevStatusCallbackManager(this);
        settingPresenter = new DevStatusPresenterImpl(this);
        loadPushSwitch();
        loadCloudState();
        // Queued behind the current main-thread work, so the voice setup runs after onCreateView
        // returns.
        handler.post(new VoiceControlRunnable(this));
        if (device != null) {
            upgradePresenter.checkFirmwareVersion(device.getDeviceId());
            playerControl.getVideoQuality(device);
            // the host's questionnaire for the device, offered on nps_rl (onLoadingChanged)
            Locale locale = getResources().getConfiguration().locale;
            npsCheck = new NpsCheckPresenterImpl(this);
            // The language tag is built from the locale; for example, language "en" and country
            // "US" give "en-us" and "US".
            npsCheck.commitNps(device.getDeviceBindTime(), deviceId,
                    (locale.getLanguage() + "-" + locale.getCountry()).toLowerCase(), locale.getCountry(), "");
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Marks the screen as foreground and takes back the status callbacks, then the two
        // receivers, then starts video; onPause undoes each step in the same order.
        super.onResume();
        isBackground = false;
        statusManager.setCallbackTargetToSelf();
        registerScreenShotReceiver();
        registerCalibratingReceiver();
        resumeDevice();
    }

    @Override
    public void onPause() {
        super.onPause();
        isBackground = true;
        statusManager.resignCallbackTarget();
        unregisterScreenShotReceiver();
        unregisterCalibratingReceiver();
        // Skips stopping when no presenter was created.
        if (presenter != null) {
            stopLiveVideo();
        }
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending Runnable and message, including the delayed sleep
        // tip, so none of them touch views after destroy.
        handler.removeCallbacksAndMessages(null);
        cellularChecker.unsubscribe();
        // The floating window exists only if showFloatWindow has run.
        if (floatView != null) {
            floatView.closeView();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        // In landscape, rlVideoBottom3 shows while rlVideoBottom1 and the back bar's container
        // hide; in portrait it is the reverse.
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        rlVideoBottom1.setVisibility(landscape ? View.GONE : View.VISIBLE);
        rlVideoBottom3.setVisibility(landscape ? View.VISIBLE : View.GONE);
        ((View) rootView.findViewById(R.id.iv_back).getParent().getParent()).setVisibility(landscape ? View.GONE : View.VISIBLE);
        // the player sizes itself and its picture to the turned screen, as the other live screens turn it
        presenter.setZoomEnabled(landscape,
                landscape ? com.garviza.video.plugin.c314.player.constant.ScreenConstants.SCREEN_SCALE_16_9
                        : com.garviza.video.plugin.c314.player.constant.ScreenConstants.SCREEN_SCALE_4_3);
    }

    String getDeviceDid() {
        return did;
    }

    /** Starts live video of the device, or shows why it cannot play. */
    void resumeDevice() {
        // Reads the device again so a state change since onCreateView is seen. Sleep is checked
        // before offline, and each returns without starting video; a device missing from the cache
        // skips both checks.
        device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null && device.getOnlineType() == OnlineType.SLEEP) {
            initSleepLayout();
            return;
        }
        if (device != null && device.getOnlineType() == OnlineType.OFFLINE) {
            offlineRl.setVisibility(View.VISIBLE);
            return;
        }
        offlineRl.setVisibility(View.GONE);
        sleepRl.setVisibility(View.GONE);
        // Playback waits behind the mobile-data prompt only when on mobile data and neither the
        // per-visit allowance nor the app-wide flag is set. For example, mobile data with both
        // flags false shows mobilePlayRl and returns.
        if (cellularChecker.isUsingMobileData() && !mobileAllowed && !VelravikApplication.getInstance().isAlarmEnabled()) {
            mobilePlayRl.setVisibility(View.VISIBLE);
            return;
        }
        // State is marked RUNNING before prepare and resume are asked of the presenter.
        playState = PlayerState.RUNNING;
        presenter.prepare();
        presenter.resume();
        // the live sound plays with the picture (the voice button mutes it)
        presenter.onStop();
    }

    @Override
    public void onSwitchToMobile() {
        // Stops and prompts only when mobile playback has not been allowed; otherwise the video
        // keeps running.
        if (!mobileAllowed && !VelravikApplication.getInstance().isAlarmEnabled()) {
            stopLiveVideo();
            mobilePlayRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSwitchToWifi() {
        mobilePlayRl.setVisibility(View.GONE);
        // Hides the prompt in any case, but restarts video only while the screen is in the
        // foreground.
        if (!isBackground) {
            resumeDevice();
        }
    }

    /** Device state pushed by the device SDK: 1 asleep, 0 online. */
    @Override
    public void onStatusChanged(int status) {
        showStatus(status);
    }

    /** Device state pushed from outside: 1 asleep, 0 online. */
    public void showStatus(int status) {
        // Posting makes a status that arrives on any thread apply to the views on the main thread.
        handler.post(new ShowStatusRunnable(this, status));
    }

    void initSleepLayout() {
        playState = PlayerState.STOPPED;
        sleepRl.setVisibility(View.VISIBLE);
        // The waking layout is hidden, so only the sleep layout is left.
        openSleepRl.setVisibility(View.GONE);
    }

    /** The cloud tip shows while cloud storage is not opened; firstOpen forces it. */
    void initYunFirstOpenDialog(boolean firstOpen) {
        // For example, firstOpen false with cloudOpened true hides the tip, and firstOpen true
        // shows it whatever the cloud state.
        yunRl.setVisibility(firstOpen || !cloudOpened ? View.VISIBLE : View.GONE);
    }

    static void showOnlineStatus(SpecialVideoFragment fragment, OnlineType onlineType) {
        // Any type other than SLEEP, online included, gets the offline toast.
        if (onlineType == OnlineType.SLEEP) {
            ToastUtil.showShortResource(BaseApplication.context, R.string.device_sleep);
        } else {
            ToastUtil.showShortResource(BaseApplication.context, R.string.dev_offline);
        }
    }

    // ---- push switch and cloud state ----

    void loadPushSwitch() {
        // The result is delivered on the main thread to PushSwitchCallback, and a failure goes to
        // ErrorLogAction.
        PushStatusService.getInstance().getMsgPushSwitch(1, deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PushSwitchCallback(this), new ErrorLogAction(this));
    }

    static void updatePushSwitch(SpecialVideoFragment fragment, boolean enabled) {
        // Stores the flag first, then sends it to the smart-home manager; PushCallback receives
        // the outcome.
        fragment.pushMsgEnabled = enabled;
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                .setNotification(deviceId, enabled, new PushCallback(fragment));
    }

    void loadCloudState() {
        // Asks for one channel only: the device id paired with CHANNEL.
        List<DeviceChannel> channels = Collections.singletonList(new DeviceChannel(deviceId, CHANNEL));
        CloudService.getService().getCloudState(1, channels)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CloudStateSubscriber(this), new CloudStateErrorSubscriber(this));
    }

    void updateCloudState(CloudState cloudState) {
        // Any state other than OPENED counts as not opened, and the cloud tip is then re-evaluated
        // without forcing it.
        cloudOpened = cloudState == CloudState.OPENED;
        initYunFirstOpenDialog(false);
    }

    /** Shows how many days of cloud service are left when the plan is near its end. */
    void showYunExpireTip(List<?> infoList) {
        // Only shows the tip: a null or empty list, or an opened cloud, leaves the tip as it is.
        if (infoList != null && !infoList.isEmpty() && !cloudOpened) {
            yunRl.setVisibility(View.VISIBLE);
        }
    }

    void onDismissRlYun() {
        yunRl.setVisibility(View.GONE);
    }

    void onClickCloudJump() {
        // An opened cloud asks to open it; any other state asks about the expired service instead.
        if (cloudOpened) {
            CommonDialog.create(getActivity()).setTitleRes(R.string.live_cloud_open_ask)
                    .setListener(new CloudOpenDialogListener(this)).show();
        } else {
            CommonDialog.create(getActivity()).setTitleRes(R.string.live_cloud_expired_ask)
                    .setListener(new OkDialogCloseListener(this)).show();
        }
    }

    void openCloudAndSd() {
        ((SpecialVideoActivity) getActivity()).showCloudAndSdFragment();
    }

    void openOrderDetail() {
        OrderDetailWebViewActivity.launchWithDevice(getActivity(), deviceId, ServiceType.IPCAM,
                VelravikApplication.getInstance().getProductName(), null, false, 0);
    }

    void onClickHistory() {
        SpecialCloudAndSDActivity.launch(getActivity(), deviceId);
    }

    void turn2MessageActivity() {
        MessageNotifyActivity.start(getActivity(), deviceId);
    }

    void onClickLocalFile() {
        CommonDialog.create(getActivity()).setTitleRes(R.string.manage_local_recordings)
                .setListener(new LocalFileDialogListener(this)).show();
    }

    void openSetting() {
        SettingActivity.start(getActivity(), deviceId);
    }

    public void onClickBack() {
        // In landscape, Back first returns to portrait; only in portrait does it leave the screen.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().onBackPressed();
        }
    }

    void onClickFullscreen() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        ((SpecialVideoActivity) getActivity()).setFullScreenUi();
        // The screen-view question is offered only when the cache holds more than one device; for
        // example, two devices show it and one does not.
        if (DeviceCache.getInstance().getAllDevices().size() > 1) {
            CommonDialog.create(getActivity()).setTitleRes(R.string.change_screen_view)
                    .setListener(new FragmentShareListener(this)).show();
        }
    }

    public void onClickSetLand() {
        CommonDialog.create(getActivity()).setTitleRes(R.string.set)
                .setListener(new FragmentExitDialogListener(this)).show();
    }

    // ---- audio, talk, capture, record ----

    public void onClickVoice() {
        // Flips the flag, tells the presenter and swaps the icon, so the three always agree.
        muted = !muted;
        presenter.setMute(muted);
        ivVoice.setImageResource(muted ? R.drawable.icon_sound_off : R.drawable.icon_sound_on);
    }

    boolean isMuting() {
        return muted;
    }

    void clickTalk() {
        // A tap while talking ends the talk; otherwise the cancel flag is reset before asking, so
        // an earlier cancel does not block this talk.
        if (talking) {
            stopTalk();
            return;
        }
        talkCancelled = false;
        CommonDialog.create(getActivity()).setTitleRes(R.string.talk_ask)
                .setListener(new ConfirmTalkDialogListener(this)).show();
    }

    /** The microphone permission that the talk asked for: granted, the talk starts. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues only for the microphone request code with a first result of
        // PERMISSION_GRANTED; an empty result array, as from a cancelled request, does nothing.
        if (requestCode == TalkBackPresenter.MICROPHONE_REQUEST && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            talkPresenter.confirmTalk(device);
        }
    }

    void setTalkCancelled(boolean cancelled) {
        talkCancelled = cancelled;
    }

    boolean isTalking() {
        return talking;
    }

    @Override
    public void startTalk() {
        // A start that arrives after the user cancelled is dropped, and no talk UI is shown.
        if (talkCancelled) {
            return;
        }
        talking = true;
        ivTalk.setSelected(true);
        verticalCmdRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopTalk() {
        // Resets the flag and the UI before asking the presenter to end the talk with the device.
        talking = false;
        ivTalk.setSelected(false);
        verticalCmdRl.setVisibility(View.GONE);
        talkPresenter.stopTalk(device);
    }

    /** Landscape controls slide in again; true when a talk was running and must end first. */
    boolean animateLandscapeControls() {
        toggleView(rlVideoBottom3, true, true);
        return talking;
    }

    void onClickScreenshot() {
        // The flag lets setPlayerWithPath tell a screenshot's saved path apart from other paths.
        isScreenshotMode = true;
        takeScreenshot();
        ToastUtil.showShortResource(BaseApplication.context, R.string.capture_save);
    }

    void onClcikCaptureThumb() {
        onClickLocalFile();
    }

    /** The screenshot just saved shows in the capture thumbnail. */
    @Override
    public void showDeviceName(String filePath) {
        // Glide decodes the file at filePath as a bitmap into the capture thumbnail, and the load
        // is tied to this fragment's lifecycle.
        com.bumptech.glide.Glide.with(this).asBitmap().load(new java.io.File(filePath))
                .into((ImageView) rootView.findViewById(R.id.capture_thumb));
    }

    void clickRecord() {
        // Both branches flip the flag before calling onClickRecord, so the call sees the new
        // recording state.
        if (recording) {
            recording = false;
            onClickRecord();
        } else {
            recording = true;
            onClickRecord();
        }
        ivRecord.setSelected(recording);
    }

    boolean isRecording() {
        return recording;
    }

    /** Recording was stopped by a deleted file: tells the user. */
    void showDeleteNotice() {
        ToastUtil.showShortResource(BaseApplication.context, R.string.operation_recording_stop);
    }

    // ---- quality, mobile data ----

    void onClickVideoQuality() {
        showVideoQualityWindow(tvVideoQuality);
    }

    void onClickLandVideoQuality() {
        showVideoQualityWindow(rootView.findViewById(R.id.tv_land_video_quality));
    }

    private void showVideoQualityWindow(View anchor) {
        // The three levels are listed super, HD, standard and paired by position with the string
        // array, which must hold them in the same order.
        OptionPopupWindow window = new OptionPopupWindow(getActivity(), OptionPopupWindow.buildItems(
                new int[]{QualityPresenter.QUALITY_SUPER, QualityPresenter.QUALITY_HD, QualityPresenter.QUALITY_STANDARD},
                getResources().getStringArray(R.array.live_bitrate_selection_texts)));
        window.setOnItemClickListener(new QualityItemClickListener(this));
        window.showAsDropDown(anchor);
    }

    @Override
    public void onQualitySet(int quality) {
        showQuality(quality);
    }

    @Override
    public void showQuality(int quality) {
        this.quality = quality;
        String[] names = getResources().getStringArray(R.array.live_bitrate_selection_texts);
        // Thresholds are checked from the highest: at or above QUALITY_SUPER gives index 0, at or
        // above QUALITY_HD gives 1, anything lower gives 2. Both quality labels show the same
        // name.
        int index = quality >= QualityPresenter.QUALITY_SUPER ? 0 : quality >= QualityPresenter.QUALITY_HD ? 1 : 2;
        tvVideoQuality.setText(names[index]);
        ((TextView) rootView.findViewById(R.id.tv_land_video_quality)).setText(names[index]);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showShortMessage(BaseApplication.context, msg);
    }

    // ---- firmware ----

    @Override
    public void showUpgradePrompt(String currentVersion, String newVersion, String description) {
        FirmwareUpdateDialog dialog = FirmwareUpdateDialog.create(getActivity());
        // setVersions takes the new version before the current one.
        dialog.setVersions(newVersion, currentVersion, description);
        dialog.setListener(new UpgradeDialogListener(this, newVersion)).show();
    }

    @Override
    public void hideFirmwareLoading() {
        hidePanoLoading();
    }

    void OnClickMobilePlay() {
        // The allowance is set before resumeDevice so its mobile-data check lets playback through.
        mobileAllowed = true;
        mobilePlayRl.setVisibility(View.GONE);
        resumeDevice();
    }

    void onClcikMobileControl() {
        mobilePlayRl.setVisibility(View.VISIBLE);
        stopLiveVideo();
    }

    void onClickAutoPlay() {
        // Flips the app-wide flag, then plays as if allowed; even turning the flag off sets the
        // per-visit allowance.
        boolean auto = !VelravikApplication.getInstance().isAlarmEnabled();
        VelravikApplication.getInstance().setAlarmEnabled(auto);
        OnClickMobilePlay();
    }

    void onClickOfflineRetry() {
        resumeDevice();
    }

    /** Ends the live video, its sound and talk, as the multi-channel screen stops its players (setLowDelay(false)). */
    void stopLiveVideo() {
        presenter.setLowDelay(false);
    }

    // ---- sleep ----

    void onClickSleep() {
        // Sends status 1, stops video and shows the sleep layout without waiting for the reply;
        // onDevStatusSet or showError follows.
        settingPresenter.setDevStatus(deviceId, 1);
        stopLiveVideo();
        initSleepLayout();
    }

    void onClickOpenTip() {
        // The tip waits 500 ms; onDestroy removes it if it is still queued.
        handler.postDelayed(new SleepTipRunnable(this), 500);
    }

    /** Status 0 is sent, and the waking layout stays until onDevStatusSet or showError. */
    void onClickOpenDev() {
        settingPresenter.setDevStatus(deviceId, 0);
        sleepRl.setVisibility(View.GONE);
        openSleepRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDevStatusLoaded(int status) {
    }

    /** The camera took the status that Sleep or Turn on sent: the screen shows it as the camera's own report. */
    @Override
    public void onDevStatusSet(int status) {
        showStatus(status);
    }

    @Override
    public void showError(String error) {
        // Any failed status change returns to the sleep layout, a failed wake included.
        initSleepLayout();
        ToastUtil.showShortResource(BaseApplication.context, R.string.set_status_failed);
    }

    // ---- pan/tilt and calibration ----

    void onClickLandDirection() {
        // The panel is made visible before either animation starts. Showing animates 0 to 180,
        // hiding animates 180 to 0 with its own listener.
        boolean show = directionRl.getVisibility() != View.VISIBLE;
        ValueAnimator animator = show ? ValueAnimator.ofInt(0, 180) : ValueAnimator.ofInt(180, 0);
        animator.addUpdateListener(show ? new DirectionHeightUpdateListener(this) : new DirectionHideUpdateListener(this));
        directionRl.setVisibility(View.VISIBLE);
        animator.start();
    }

    void onClickChangePtzOverall() {
        // Swaps the panorama strip and the direction panel: the strip fades, while the panel
        // changes at once to the opposite state.
        boolean showOverall = overallLayout.getVisibility() != View.VISIBLE;
        toggleView(overallLayout, showOverall, true);
        toggleView(directionRl, !showOverall, false);
    }

    void onClickCruise() {
        CommonDialog.create(getActivity()).setTitleRes(R.string.set)
                .setListener(new CruiseSettingListener(this)).show();
    }

    void onClickFavoritePositionMenu() {
        // The panel is made visible before its height animates from 0 to 120, and the PSP
        // presenter is asked about the device's points on CHANNEL.
        ValueAnimator animator = ValueAnimator.ofInt(0, 120);
        animator.addUpdateListener(new PspHeightUpdateListener(this));
        animator.addListener(new PspAnimatorListener(this));
        pspControlRl.setVisibility(View.VISIBLE);
        animator.start();
        pspPresenter.notifyPspDeleted(device, CHANNEL);
    }

    @Override
    public void onStatusChanged(Boolean calibratingNow) {
        // A null value counts as not calibrating and ends the calibration.
        if (Boolean.TRUE.equals(calibratingNow)) {
            onCalibrationStarted();
        } else {
            finishCalibration();
        }
    }

    // ---- PlayerControlView, StatusView ----

    @Override
    public void setArguments(int code, String[] args) {
        Log.d(TAG, "setArguments " + code);
        // Shows the first argument only for a non-zero code with at least one argument; code 0
        // only logs.
        if (args != null && args.length > 0 && code != 0) {
            ToastUtil.showShortMessage(BaseApplication.context, args[0]);
        }
    }

    @Override
    public void setPlayerWithPath(PlayerState state, String path) {
        playState = state;
        // A path that arrives while the screenshot flag is raised lowers the flag and confirms the
        // save; other paths only update the state.
        if (path != null && isScreenshotMode) {
            isScreenshotMode = false;
            ToastUtil.showShortResource(BaseApplication.context, R.string.capture_save);
        }
    }

    @Override
    public void removePlayer(PlayerState state) {
        playState = state;
    }

    @Override
    public void setTrafficText(String deviceId) {
        did = deviceId;
    }

    @Override
    public void play() {
        resumeDevice();
    }

    @Override
    public void pause() {
        stopLiveVideo();
    }

    @Override
    public void hideWatchers() {
        // Releases the base presenter.
        presenter.release();
    }

    @Override
    public void showMessage(String message, int time) {
        ToastUtil.showShortMessage(BaseApplication.context, message);
    }

    @Override
    public void onFinish() {
        getActivity().finish();
    }

    @Override
    public void onVideoEnd() {
        playState = PlayerState.STOPPED;
    }

    @Override
    public void onVideoFailed() {
        playState = PlayerState.STOPPED;
        // A failed video shows the offline layout, and the user can retry it with
        // onClickOfflineRetry.
        offlineRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoRunning() {
        playState = PlayerState.RUNNING;
        // Running video hides the offline and waking layouts, then scrolls after the layout change
        // has been applied.
        offlineRl.setVisibility(View.GONE);
        openSleepRl.setVisibility(View.GONE);
        handler.post(new ScrollToBottomTask(this));
    }

    /** Pan/tilt calibration was started from the settings: polls its state until it ends. */
    void onCalibrationStarted() {
        calibrating = true;
        startVideo.queryCalibrationStatus(deviceId);
    }

    public void finishCalibration() {
        calibrating = false;
    }

    void onCalibrationFinished() {
        finishCalibration();
        ToastUtil.showShortResource(BaseApplication.context, R.string.setting_calibrating_completed);
    }

    /** Shows or hides a control row, sliding it when animate. */
    void toggleView(View view, boolean show, boolean animate) {
        // Without animation the visibility changes at once. With animation a 300 ms fade runs, and
        // ViewVisibilityAnimationListener gets the view and the target state.
        if (!animate) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            return;
        }
        Animation animation = show ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        animation.setAnimationListener(new ViewVisibilityAnimationListener(this, view, show));
        view.startAnimation(animation);
    }

    /** Folds a panel's height to nothing, or opens it again. */
    void foldView(View view, boolean fold) {
        // Folding animates the height from 120 to 0, and opening animates it from 0 to 120.
        ValueAnimator animator = fold ? ValueAnimator.ofInt(120, 0) : ValueAnimator.ofInt(0, 120);
        animator.addUpdateListener(new LayoutHeightUpdateListener(this));
        animator.start();
    }

    // ---- preset points (PSP) ----

    public void onClickFirstAddPsp() {
        isSetPsp = true;
        // Enters add mode and shows the preset panel.
        pspControlRl.setVisibility(View.VISIBLE);
    }

    void onClickPspAddDone() {
        // The id is whole seconds since the epoch cast to int; for example, 12,345,678 ms gives
        // 12,345.
        pspId = (int) (System.currentTimeMillis() / 1000);
        Psp_PspInfo info = new Psp_PspInfo();
        info.setPsp_id(pspId);
        info.setIs_set(true);
        // The new point is marked as set and handed to the name dialog with an empty starting
        // name.
        PspEditDialog.create(getActivity()).setCallback(new PspNameInputListener(this, info, "")).show();
    }

    void onClcikPspAddClose() {
        isSetPsp = false;
        // Leaves add mode and hides the panel without animation.
        pspControlRl.setVisibility(View.GONE);
    }

    void onClickClosePsp() {
        foldView(pspControlRl, true);
        pspControlRl.setVisibility(View.GONE);
    }

    void onClickPspCover() {
        pspAdapter.cancelSelect();
    }

    public void onClcikPspHelp() {
        PspGuideDialog.create(getActivity()).setListener(new DismissDialogListener(this)).show();
    }

    void onClickPspTip1() {
        tvPspMostTip.setText(R.string.special_add_psp_tip);
    }

    void onClickPspTip2() {
        tvPspMostTip.setText(R.string.special_add_psp_tip2);
    }

    void onClickPspTip3() {
        tvPspMostTip.setText(R.string.special_add_psp_tip3);
    }

    void onClickPspmostTip() {
        tvPspMostTip.setVisibility(View.GONE);
    }

    @Override
    public void showPspImage(int pspId, String image) {
        // The arguments are not used; the whole list is redrawn.
        pspAdapter.notifyDataSetChanged();
    }

    @Override
    public void showVisitPoints(List<VisitPoint> visitPoints) {
        pspAdapter.setVisitPoints(visitPoints);
    }

    @Override
    public void onPspSet(boolean isDel, boolean isNull, boolean isMod) {
        // Any add, delete or change ends add mode and asks the presenter about the points again,
        // as opening the menu does.
        isSetPsp = false;
        pspPresenter.notifyPspDeleted(device, CHANNEL);
    }

    @Override
    public void hidePspLoading() {
        hidePanoLoading();
    }

    @Override
    public void showPspList(List<Psp_PspInfo> pspList) {
        // Rebuilds the shared list, wrapping each info in a PspPoint in the given order, then
        // redraws once.
        pspPoints.clear();
        for (Psp_PspInfo info : pspList) {
            PspPoint point = new PspPoint();
            point.setPsp_pspInfo(info);
            pspPoints.add(point);
        }
        pspAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPspError(String message) {
        ToastUtil.showShortMessage(BaseApplication.context, message);
    }

    @Override
    public void dismissDialog() {
        hidePanoLoading();
    }

    @Override
    public void showSaveSuccess() {
        ToastUtil.showShortResource(BaseApplication.context, R.string.save_success);
    }

    // ---- infrared ----

    void onClickIR() {
        // Entering IR mode needs the OK answer to the question; leaving it happens at once.
        if (!irMode) {
            CommonDialog.create(getActivity()).setTitleRes(R.string.live_ir_ask)
                    .setListener(new LockPtzDialogListener(this)).show();
        } else {
            setIRMode(false);
        }
    }

    /** IR mode begins once its question is answered OK (LockPtzDialogListener). */
    void setIRMode(boolean on) {
        irMode = on;
        irControlRl.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    /** Leaves IR mode: the controls of the screen's orientation come back. */
    void onClickCloseIR() {
        irMode = false;
        irControlRl.setVisibility(View.GONE);
        // For example, leaving IR mode in landscape brings back rlVideoBottom3 and hides
        // rlVideoBottom1.
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        rlVideoBottom1.setVisibility(landscape ? View.GONE : View.VISIBLE);
        rlVideoBottom3.setVisibility(landscape ? View.VISIBLE : View.GONE);
    }

    void onClickDoneIR() {
        onClickCloseIR();
    }

    void onClcikFirstAddIR() {
        irControlRl.setVisibility(View.VISIBLE);
    }

    public void onClickIRAddDone() {
        onClickCloseIR();
    }

    void onClickIRAddClose() {
        onClickCloseIR();
    }

    void onClickIRGuide() {
        CommonDialog.create(getActivity()).setTitleRes(R.string.live_ir_ask)
                .setListener(new ResumeControlDialogListener(this)).show();
    }

    void onClickIrHelp() {
        PspGuideDialog.create(getActivity()).setListener(new DismissDeviceDialogListener(this)).show();
    }

    /** Parses the device's infrared remote list that the host returns. */
    void loadIrList(String json) {
        // Parsing is posted, so the JSON list is read on the main thread after the current work.
        handler.post(new JsonListLoader(this, json));
    }

    // ---- panorama ----

    static String getPanoramaSourcePath() {
        return deviceId;
    }

    static String getPanoramaTargetPath() {
        return deviceId;
    }

    static void setPanoramaProcessing(SpecialVideoFragment fragment, boolean processing) {
        // Sets the flag that onClickOverallDraw checks.
        fragment.panoramaProcessing = processing;
    }

    /** Turns the camera to the point x of the panorama strip; y is the tilt angle. */
    static void scrollPanoTo(SpecialVideoFragment fragment, int x, int y) {
        // The width is clamped to at least 1, so equal or unset bounds cannot divide by zero. For
        // example, panoLeft 100, panoRight 460 and x 280 give width 360 and angle 180*360/360 =
        // 180. A touch left of panoLeft gives a negative angle, and integer division drops any
        // fraction.
        int width = Math.max(1, fragment.panoRight - fragment.panoLeft);
        int angle = (x - fragment.panoLeft) * 360 / width;
        fragment.panoramaPlayer.setDirection(fragment.device, angle, y);
    }

    /** Panorama drawing events of PanoramaPresenter, handed to the UI thread. */
    class PanoramaCallback implements PlayerControl {
        @Override
        public void play(String url) {
            onPanoramaUrl(url);
        }

        @Override
        public void stop() {
            onPanoramaTransmitFinish();
        }

        @Override
        public void release() {
            logger.logStep("drawPanorama start");
        }

        @Override
        public void setViewport(int width, int height) {
            Log.d(TAG, "panorama viewport " + width + "x" + height);
        }

        @Override
        public void setSource(String checksum, int progress) {
            Log.d(TAG, "panorama progress " + progress);
        }

        @Override
        public void setUrl(String url) {
            onPanoramaSuccess(url);
        }

        @Override
        public void setName(String name) {
            onPanoramaFailure();
        }
    }

    /** True while the panorama strip is shown, so it is folded with the other controls. */
    boolean isSpecialFeatureEnabled() {
        return overallLayout.getVisibility() == View.VISIBLE;
    }

    void onClickChangeOverall() {
        // The bounds are read in a posted Runnable, after the strip's visibility has changed.
        toggleView(overallLayout, overallLayout.getVisibility() != View.VISIBLE, true);
        overall.post(new PanoBoundsRunnable(this));
    }

    void onClickOverallDraw() {
        // A second draw request is ignored while one is still being processed.
        if (panoramaProcessing) {
            return;
        }
        CommonDialog.create(getActivity()).setTitleRes(R.string.pano_moving)
                .setListener(new PanoramaConfirmDialogCallback(this)).show();
    }

    void onClickOverFirstDraw() {
        CommonDialog.create(getActivity()).setTitleRes(R.string.pano_moving)
                .setListener(new PanoramaStartDialogCallback(this)).show();
    }

    void onClcikShade() {
        cancelPanoShade();
    }

    void showPanoLoading() {
        // Raises the processing flag; hidePanoLoading does not lower it again, only
        // showPanoramaDialog does.
        panoramaProcessing = true;
        panoLoadingRl.setVisibility(View.VISIBLE);
        panoShade.setVisibility(View.VISIBLE);
    }

    void hidePanoLoading() {
        // Hides only the loading view and leaves the shade and the processing flag unchanged; the
        // firmware and PSP callbacks also end their loading here.
        panoLoadingRl.setVisibility(View.GONE);
    }

    void cancelPanoShade() {
        panoShade.setVisibility(View.GONE);
    }

    /** failed: no panorama could be drawn, so the first-draw button shows. */
    void showPanoramaDialog(boolean failed) {
        // For example, failed true shows the first-draw button and hides the redraw button and the
        // cover, while failed false does the opposite; both end the processing state.
        panoramaProcessing = false;
        overFirstDraw.setVisibility(failed ? View.VISIBLE : View.GONE);
        imgOverDraw.setVisibility(failed ? View.GONE : View.VISIBLE);
        coverOverall.setVisibility(failed ? View.GONE : View.VISIBLE);
    }

    void onPanoramaUrl(String url) {
        handler.post(new PanoramaUrlRunnable(this, url));
    }

    void onPanoramaSuccess(String url) {
        handler.post(new PanoramaSuccessRunnable(this, url));
    }

    void onPanoramaTransmitFinish() {
        handler.post(new PanoramaCompoundRunnable(this));
    }

    void onPanoramaFailure() {
        handler.post(new PanoramaFailureRunnable(this));
    }

    // ---- floating window, guides, others ----

    void toFloatWindow() {
        // Without the overlay permission, the tip is shown unless the user chose to ignore it, and
        // the method returns either way.
        if (!overlayChecker.canDrawOverlays(getActivity())) {
            if (!overlayChecker.isTipIgnored(getActivity())) {
                new ConfirmCheckDialog(getActivity()).setTitleText(getString(R.string.smarthome_pip_permission_tip, VelravikApplication.getInstance().getAppName()))
                        .setListener(new OverlayPermissionCheckDialogListener(this)).show();
            }
            return;
        }
        // With the sound muted, the window opens at once; otherwise the user is asked first
        // through AudioToggleDialogListener.
        if (muted) {
            showFloatWindow();
        } else {
            CommonDialog.create(getActivity()).setTitleRes(R.string.talk_tip)
                    .setListener(new AudioToggleDialogListener(this)).show();
        }
    }

    public void showFloatWindow() {
        // The window is created once and reused. It then shows, starts this device's video and
        // sends the task to the back.
        if (floatView == null) {
            floatView = FloatView.create(BaseApplication.context, deviceId);
            floatView.setListener(new FragmentFloatViewListener(this));
        }
        floatView.show();
        floatView.startVideo(deviceId);
        getActivity().moveTaskToBack(true);
    }

    void showSlideGuideIfNeeded() {
        // The stored flag is written as 1 as soon as the guide is shown, so it appears only once
        // even if it is never tapped.
        if (ConfigStore.getInstance(getActivity()).getInt("slide_guide_shown", 0) == 0) {
            slideGuideRl.setVisibility(View.VISIBLE);
            isFirstLaunch = slideGuideRl;
            setFullscreenUi = true;
            ConfigStore.getInstance(getActivity()).saveInt("slide_guide_shown", 1);
        }
    }

    void onClickSlideGuide() {
        // Hides the slide guide and shows the floating-window tip, which becomes the tip now
        // shown.
        slideGuideRl.setVisibility(View.GONE);
        pipFloatViewTip.setVisibility(View.VISIBLE);
        isFirstLaunch = pipFloatViewTip;
    }

    void onClickNps() {
        // Shows the questionnaire offer.
        npsRl.setVisibility(View.VISIBLE);
    }

    /** The NPS check's answer: true when a questionnaire is due and its offer shows. */
    @Override
    public void onLoadingChanged(boolean show) {
        npsRl.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void onClickNpsLater() {
        npsRl.setVisibility(View.GONE);
    }

    void onClickNpsNow() {
        // Hides the offer before opening the questionnaire for this device and product.
        npsRl.setVisibility(View.GONE);
        com.garviza.video.plugin.c314.nps.NpsQAActivity.start(getActivity(), deviceId, VelravikApplication.getInstance().getProductName());
    }

    void toCustomerService() {
        // BindServiceCallback receives the outcome of binding the smart-home service.
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                .bindService(new BindServiceCallback(this));
    }

    void onClickDecorate() {
        CommonDialog.create(getActivity()).setTitleRes(R.string.ai_face_tip)
                .setListener(new ConfirmDialogListener(this)).show();
    }

    void openFaceDecorate() {
        // Runs the click listener directly, with the panorama view as the clicked view.
        VmallOpenClickListener listener = new VmallOpenClickListener(this);
        listener.onClick(overall);
    }

    public void onClickFace() {
        com.garviza.video.plugin.c314.setting.face_manage.FaceManangeActivity.launch(getActivity(), deviceId);
    }
}
