/*
 * Abstract fragment for video pages that builds a VideoPresenter around the bound splayer view,
 * passing itself as the view, and then sets up the player window according to playType. Callers
 * set the static deviceId, playType and, for the multi-channel type, devices before initPresenter.
 * initPresenter must run before initPlayer or any other method that calls presenter. The
 * PlayerControlView and StatusView callbacks map PlayerState values either to empty hooks or to
 * the abstract onVideo* methods that subclasses supply. Two broadcast receivers, one for
 * screenshot results and one for calibrating status, register against the attached activity. Each
 * is kept in a field so it registers only once until it is unregistered.
 */
package com.zendanor.video.device.videotype;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import butterknife.BindView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.player.constant.ScreenConstants;
import com.velravik.player.PlayerTiming;
import com.velravik.player.SPlayer;
import com.velravik.player.listener.PlayerState;
import com.velravik.player.window.ScreenType;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;
import com.zendanor.video.base.context.BaseFragment;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.device.suspend.SuspendManager;
import com.zendanor.video.device.battery.BatteryMonitor;
import com.zendanor.video.dialog.LoadingDialog;
import com.zendanor.video.playback.view.PlayerControlView;
import com.zendanor.video.playback.view.StatusView;
import com.zendanor.video.player.view.PlayerView;
import com.zendanor.video.playback.sdrecord.VideoPresenter;
import com.zendanor.video.util.ToastUtil;

import java.util.List;

public abstract class BaseVideoFragment extends BaseFragment implements PlayerControlView, StatusView {
    /**
     * These are the action and the extra key of the calibrating broadcast. STATUS_EXTRA carries a
     * boolean that CalibratingStatusReceiver reads.
     */
    public final static String CALIBRATING_STATUS_ACTION = "CalibratingStatus";
    public final static String STATUS_EXTRA = "Status";
    private static final String TAG = "BaseVideoF";
    /**
     * Static, so every instance shares one device id; setDeviceId on any fragment changes it for
     * all, and initPresenter and initPlayer read it.
     */
    public static String deviceId;
    /**
     * Null until setPlayType is called. initPresenter replaces null with ONLINE_IPC, and
     * initPlayer picks the window type from this value.
     */
    public DeviceType2 playType;
    /**
     * BaseVideoFragment_ViewBinding fills this from R.id.splayer and sets it back to null in
     * unbind.
     */
    @BindView(R.id.splayer)
    public SPlayer splayer;
    /**
     * Created by initPresenter as a VideoPresenter. Every method here that calls it needs it set
     * first, except the null-checked close in onDestroy.
     */
    public PlayerView presenter;
    public int screenCount = 1;
    /**
     * Receives the start-up log lines written by initPresenter and initPlayer.
     */
    private DeviceLogReportCache logReportCache = DeviceLogReportCache.getInstance();
    public Device device;
    protected View rootView;
    protected BatteryMonitor talkHelper;
    /**
     * Read only for ONLINE_IPC_MULTI_CHANEL_SAME_SCREEN, by initPresenter and initPlayer. Nothing
     * in this class assigns it, so it has to be set from outside before those calls for that type.
     */
    protected List<Device> devices;
    /**
     * Set in onAttach. The receivers, the loading dialog and onBackClick all go through it, so
     * they need the fragment attached.
     */
    public Activity activity;
    /**
     * Each receiver field is non-null exactly while that receiver is registered. The register and
     * unregister methods check this to avoid registering twice or unregistering twice.
     */
    ScreenShotReceiver screenShotReceiver;
    CalibratingStatusReceiver calibratingReceiver;
    /**
     * True between onResume and onPause; isPageResumed reads it.
     */
    private boolean resumed = false;
    /**
     * Changed only through setUserVisible; the setUserVisibleHint override does not touch it.
     */
    private boolean userVisible;

    /**
     * This method and the next two delegate straight to the presenter (cancelLoading, startPlay,
     * hide). Each throws NullPointerException if initPresenter has not run.
     */
    public void stopVideoPlay() {
        presenter.cancelLoading();
    }

    public void takeScreenshot() {
        presenter.startPlay();
    }

    public void startRecord() {
        presenter.hide();
    }

    /**
     * The null check keeps a second call from registering another receiver. The method needs
     * activity, which onAttach sets.
     */
    protected void registerScreenShotReceiver() {
        if (screenShotReceiver == null) {
            screenShotReceiver = new ScreenShotReceiver();
            IntentFilter filter = new IntentFilter();
            // Success and failure share one receiver, which branches on the action.
            filter.addAction("Action_Screent_Shot");
            filter.addAction("Action_Screent_Shot_Fail");
            // From API 33 (TIRAMISU) the receiver is registered as not exported, so broadcasts
            // from other apps do not reach it. Older releases take no flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(screenShotReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(screenShotReceiver, filter);
            }
        }
    }

    /**
     * The filter is built on every call, but a receiver is created and registered only when none
     * is held.
     */
    public void registerCalibratingReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(CALIBRATING_STATUS_ACTION);
        if (calibratingReceiver == null) {
            calibratingReceiver = new CalibratingStatusReceiver();
            activity.registerReceiver(calibratingReceiver, filter);
        }
    }

    /**
     * Writes the static field, so it changes the id for every instance. Call it before
     * initPresenter and initPlayer.
     */
    public void setDeviceId(String id) {
        deviceId = id;
    }

    /**
     * Clearing the field after unregistering lets a later register call work again and turns a
     * repeated unregister into a no-op.
     */
    protected void unregisterScreenShotReceiver() {
        if (screenShotReceiver != null) {
            activity.unregisterReceiver(screenShotReceiver);
            screenShotReceiver = null;
        }
    }

    /**
     * Same pattern as the screenshot receiver: unregister only if one is held, then clear the
     * field.
     */
    protected void unregisterCalibratingReceiver() {
        if (calibratingReceiver != null) {
            activity.unregisterReceiver(calibratingReceiver);
            calibratingReceiver = null;
        }
    }

    public void setPlayType(DeviceType2 type) {
        playType = type;
    }

    /**
     * Height is width divided by factor, truncated to int; for example, width 1080 and factor 1.5
     * give height 720. The proportions passed to splayer are that width and the untruncated
     * height, each divided by the application screen size from PlayerTiming.
     */
    protected void adjustPlayerSize(int screenWidth, float factor) {
        int screenHeight = (int) ((float) screenWidth / factor);
        LogUtil.d(TAG, "adjustPlayerSize, width: " + screenWidth + "height: " + screenHeight + "factor: " + factor);
        splayer.setProportion(screenWidth / (float) PlayerTiming.getScreenWidth(VelravikApplication.getInstance()),
                ((float) screenWidth / factor) / PlayerTiming.getScreenHeight(VelravikApplication.getInstance()));
        splayer.setAspectRatio(factor);
        // The existing layout params are edited in place and then set again, so the view is laid
        // out at the new size.
        ViewGroup.LayoutParams params = splayer.getLayoutParams();
        params.width = screenWidth;
        params.height = screenHeight;
        splayer.setLayoutParams(params);
    }

    /**
     * Stores the value that isUserVisible later returns; nothing else in this class sets it.
     */
    public void setUserVisible(boolean isFirst) {
        userVisible = isFirst;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the context is not an Activity.
        activity = (Activity) context;
    }

    public void onClickRecord() {
        presenter.startRecord();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter exists only after initPresenter, so a fragment destroyed before that point
        // skips close.
        if (presenter != null) {
            presenter.close();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void showDeviceName(String deviceName) {
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public View getRootView() {
        return rootView;
    }

    public PlayerView getPresenter() {
        return presenter;
    }

    /**
     * The page's loading dialog while a record or stream is being fetched.
     */
    public void showLoading() {
        LoadingDialog dialog = LoadingDialog.createLoading(activity);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideLoading() {
        LoadingDialog dialog = LoadingDialog.createLoading(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Returns false whatever the dialog's state; subclasses can override it.
     */
    public boolean isLoadingShown() {
        return false;
    }

    /**
     * 初始化presenter
     */
    protected void initPresenter() {
        logReportCache.addAppStartLog("BaseVideoFragment  onCreateView");
        // deviceId is the shared static field, so setDeviceId must have run before this lookup.
        device = DeviceCache.getInstance().getDevice(deviceId);
        // The ONLINE_IPC default is written back into playType, so a later initPlayer sees the
        // same type.
        if (playType == null)
            playType = DeviceType2.ONLINE_IPC;
        // Only the multi-channel type passes the devices list. Every other type uses the
        // single-device constructor.
        if (playType == DeviceType2.ONLINE_IPC_MULTI_CHANEL_SAME_SCREEN) {
            presenter = new VideoPresenter(this, playType, splayer, devices);
        } else {
            presenter = new VideoPresenter(this, playType, splayer);
        }
    }


    protected void startDefaultPlayer() {
        // Uses the 16:9 constant as the factor, so presenter must already exist.
        initPlayer(ScreenConstants.SCREEN_SCALE_16_9);
    }

    public boolean isPageResumed() {
        return resumed;
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    /**
     * Needs presenter from initPresenter. Any playType not matched below, including null, keeps
     * ScreenType.One.
     */
    protected void initPlayer(float factor) {
        logReportCache.addAppStartLog("BaseVideoFragment  initPlayer");
        ScreenType type = ScreenType.One;
        if (playType == DeviceType2.ONLINE_IPC) {
            type = ScreenType.One;
        } else if (playType == DeviceType2.ONLINE_IPC_FOUR) {
            type = ScreenType.Four;
        } else if (playType == DeviceType2.ONLINE_IPC_MULTI_CHANEL_SAME_SCREEN) {
            type = ScreenType.MultiChannelSameScreen;
            // Multi-channel hands the 16:9 constant and devices to showAdvancedWindow and returns,
            // so the zoom, scale and setData steps below never run for it.
            presenter.showAdvancedWindow(true, ScreenConstants.SCREEN_SCALE_16_9, type, devices);

            return;

        } else if (playType == DeviceType2.ONLINE_NVR) {
            type = ScreenType.Channel;
        } else if (playType == DeviceType2.RECORD) {
            type = ScreenType.LocalRecord;
        }
        LogUtil.s("RemoteControlService", "loading-dingwei  SpecialVideoFragment  initPlayer");
        // The zoom call always gets the 4:3 constant; only setScale uses the factor argument,
        // together with the display width in pixels. setData receives the shared deviceId after
        // the window is configured.
        presenter.setVideoWindowZoom(false, ScreenConstants.SCREEN_SCALE_4_3, type);
        presenter.setScale(getResources().getDisplayMetrics().widthPixels, factor);
        presenter.setData(deviceId);
    }

    /**
     * The talk state that the presenter reports (its removePlayer callback).
     */
    @Override
    public void removePlayer(PlayerState state) {
        LogUtil.e(TAG, "showTalkState " + state);
        // STOPPED, IDLE and TALK_DIS_CONNECTED all end in onTalkStopped. States not listed here,
        // such as END or TIME_OUT, trigger no hook.
        switch (state) {
            case STARTED:
                onTalkStarted();
                break;
            case START_FAIL:
                onTalkStartFailed("start talk failed");
                break;
            case RUNNING:
                onTalkRunning();
                break;
            case STOPPED:
            case IDLE:
            case TALK_DIS_CONNECTED:
                onTalkStopped();
                break;
            case STOP_FAIL:
                onTalkStopFailed("stop talk failed");
                break;
            case TALK_ALREADY:
                onTalkAlready("talk already");
                break;
        }
    }

    /**
     * Same sizing as adjustPlayerSize, with the log written afterwards. screenWidth / factor is
     * float division because factor is a float, so 1080 and 1.5 give a height of 720.
     */
    protected void resizeSplayer(int screenWidth, float factor) {
        splayer.setProportion(screenWidth / (float) PlayerTiming.getScreenWidth(VelravikApplication.getInstance()),
                (screenWidth / factor) / PlayerTiming.getScreenHeight(VelravikApplication.getInstance()));
        splayer.setAspectRatio(factor);
        ViewGroup.LayoutParams params = splayer.getLayoutParams();
        params.width = screenWidth;
        params.height = (int) ((float) screenWidth / factor);
        LogUtil.s("Mobile_play", "width: " + params.width + "height: " + params.height + "factor: " + factor);
        splayer.setLayoutParams(params);
    }

    public void onViewClick(View view) {
        //do nothing
    }

    /**
     * Forwards to the activity's back handling, so the fragment must be attached.
     */
    public void onBackClick(View view) {
        activity.onBackPressed();
    }

    /**
     * This and the other onAudio* hooks are empty. setRecordInfo routes audio states to them, so a
     * subclass overrides only the ones it reacts to.
     */
    public void onAudioStarted() {

    }

    /**
     * Subclasses must implement this and the two abstract methods below. setPlayerByName calls
     * this one for END, onVideoFailed for START_FAIL or TIME_OUT, and onVideoRunning for RUNNING.
     */
    public abstract void onVideoEnd();

    /**
     * Empty hook that CalibratingStatusReceiver calls with the boolean extra.
     */
    public void onStatusChanged(Boolean isTest) {

    }

    public void onAudioStopped() {
    }

    public void onAudioRunning() {
    }

    public void onAudioStartFailed(String msg) {
    }

    public void onAudioStopFailed(String msg) {
    }

    /**
     * The onTalk* hooks are empty; removePlayer routes talk states to them.
     */
    public void onTalkStarted() {

    }

    public void onTalkAlready(String msg) {

    }

    public void onTalkStopped() {
    }

    public void onTalkStartFailed(String msg) {
    }

    public void onTalkRunning() {
    }

    public void onTalkStopFailed(String msg) {
    }

    /**
     * onIdle and onRunning are empty hooks that setPlayerWithPaths calls with the file path and
     * the second string.
     */
    public void onIdle(String filepath, String s) {

    }

    public abstract void onVideoFailed();

    public abstract void onVideoRunning();

    public void onRunning(String filepath, String s) {

    }

    @Override
    public void setPlayerByName(String name, PlayerState state) {
        LogUtil.e(TAG, "showVideoState " + state);
        switch (state) {
            case STARTED:
                // On STARTED the name is used as a device id. If that cached device has the
                // suspend feature, its SuspendManager countdown is stopped. No subclass hook runs
                // for STARTED.
                if (DeviceFeatureHelper.isSuspend(DeviceCache.getInstance().getDevice(name))) {
                    SuspendManager.getInstance(name).stopCountdown();
                }
                break;
            case START_FAIL:
                onVideoFailed();
                break;
            case RUNNING:
                onVideoRunning();
                break;
            // A timeout is handled the same way as a start failure.
            case TIME_OUT:
                onVideoFailed();
                break;
            case END:
                onVideoEnd();
                break;
        }
    }

    @Override
    public void setRecordInfo(PlayerState state) {
        LogUtil.e(TAG, "showAudioState " + state);
        switch (state) {
            case STARTED:
                onAudioStarted();
                break;
            case START_FAIL:
                // A start failure passes a single space as the message; a stop failure passes a
                // fixed text.
                onAudioStartFailed(" ");
                break;
            case RUNNING:
                onAudioRunning();
                break;
            case STOPPED:
            case AUDIO_DIS_CONNECTED:
            case IDLE:
                onAudioStopped();
                break;
            case STOP_FAIL:
                onAudioStopFailed("stop talk failed");
                break;
        }
    }

    @Override
    public void setPlayerWithPaths(PlayerState state, String filePath, String s) {
        // Only IDLE and RUNNING are forwarded; every other state is ignored.
        switch (state) {
            case IDLE:
                onIdle(filePath, s);
                break;
            case RUNNING:
                onRunning(filePath, s);
                break;
        }
    }

    /**
     * The traffic and watcher callbacks below are for pages that show those views; a page without
     * them only logs what the presenter reported.
     */
    @Override
    public void setTrafficText(String trafficText) {
        LogUtil.d(TAG, "traffic " + trafficText);
    }

    @Override
    public void play() {
        LogUtil.d(TAG, "traffic shown");
    }

    @Override
    public void pause() {
        LogUtil.d(TAG, "traffic hidden");
    }

    @Override
    public void setArguments(int totalWatchers, String[] nicknames) {
        LogUtil.d(TAG, "watchers " + totalWatchers);
    }

    @Override
    public void hideWatchers() {
        LogUtil.d(TAG, "watchers hidden");
    }

    /**
     * Like the traffic and watcher callbacks, this method and showMessage only log.
     */
    @Override
    public void setPlayerWithPath(PlayerState state, String path) {
        LogUtil.d(TAG, "player " + state + " " + path);
    }

    @Override
    public void showMessage(String message, int time) {
        LogUtil.d(TAG, "message " + message + " " + time);
    }

    /**
     * Handles the two screenshot actions added in registerScreenShotReceiver, and runs only while
     * that receiver is registered.
     */
    class ScreenShotReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("Action_Screent_Shot".equals(action)) {
                String filePath = intent.getStringExtra("Extra_File_Path");
                LogUtil.s("Often watch position", "Click the screenshot CaptureBroadcastReceiver");
                // The saved image path goes to showDeviceName, which does nothing here unless
                // overridden. A broadcast without a path is skipped.
                if (filePath != null) {
                    showDeviceName(filePath);
                }
            } else if ("Action_Screent_Shot_Fail".equals(action)) {
                // A broadcast without the code extra reads as -1.
                int errorCode = intent.getIntExtra("Extra_Screent_Shot_Fail_Code", -1);
                LogUtil.s("Often watch position", "Click the screenshot CaptureBroadcastReceiver fail " + errorCode);
                // Codes 1 to 6 pick a specific message, and any other code keeps the unknown one.
                // The toast appears only for codes above zero, so 7 shows the unknown text while
                // -1 or 0 shows nothing.
                int errorRes = R.string.screen_shot_error_unknown;
                switch (errorCode) {
                    case 1:
                        errorRes = R.string.screen_shot_error_path;
                        break;
                    case 2:
                        errorRes = R.string.screen_shot_error_bitmap;
                        break;
                    case 3:
                        errorRes = R.string.screen_shot_error_save;
                        break;
                    case 4:
                        errorRes = R.string.screen_shot_error_balck;
                        break;
                    case 5:
                        errorRes = R.string.screen_shot_error_device;
                        break;
                    case 6:
                        errorRes = R.string.screen_shot_error_stream;
                        break;
                }
                if (errorCode > 0) {
                    ToastUtil.showShortResource(getContext(), errorRes);
                }
            }
        }
    }

    class CalibratingStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as false. The value is boxed to Boolean for onStatusChanged.
            Boolean isTest = intent.getBooleanExtra(STATUS_EXTRA, false);
            onStatusChanged(isTest);
        }
    }
}
