package com.garviza.video.plugin.c314.player;

import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.player.constant.ScreenConstants;
import com.garviza.video.plugin.camera.player.view.PlayerControllerUi;
import com.garviza.video.plugin.pipwindow.FloatView;
import com.garviza.video.plugin.specialvideo.SpecialVideoFragment2;
import com.velravik.player.video.MainThreadHandler;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.service.request.SetPlayRecordSpeedRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.player.view.PlayerView;
import com.zendanor.video.snap.playback.PlaybackState;
import com.zendanor.video.widget.RockerView;

/**
 * Drives the C314 player of one screen: which source plays (live, cloud or SD card), whether the
 * screen is in the foreground, the device's online state and the dialogs around playback.
 * The playing itself is done by the screen's video presenter; the controls are reached through
 * playerViewAdapter.
 */
public class PlayerPresenter {

    static final String TAG = "PlayerPresenter";

    /** Window width divided by height. */
    public static final float SCREEN_SCALE_4_3 = ScreenConstants.SCREEN_SCALE_4_3;
    public static final float SCREEN_SCALE_16_9 = ScreenConstants.SCREEN_SCALE_16_9;

    /** The source that plays. */
    public enum PlayerMode {
        LIVE_PLAYER_MODE,
        CLOUD_PLAYER_MODE,
        SD_CARD_PLAYER_MODE
    }

    /** The device's state as the player shows it. */
    public enum PlayerStatus {
        ONLINE,
        OFFLINE,
        SLEEP
    }

    /** The screen the presenter runs for. */
    final Fragment host;
    /** Set when the screen is the live page with cloud and SD records. */
    final SpecialVideoFragment2 fragment;
    final Handler handler = new Handler(Looper.getMainLooper());

    String deviceId;
    PlayerView videoPresenter;
    PlayerViewAdapter playerViewAdapter;
    FloatView floatView;
    PlaybackState sdCardInfo;
    CloudRecordInfo cloudRecordInfo;
    PlayerMode playerMode = PlayerMode.LIVE_PLAYER_MODE;
    boolean paused;
    boolean lastAudioRunning;
    boolean replay;
    Long selectedTime;
    boolean scheduleChecked;
    private boolean running;
    private boolean talking;
    private Runnable centerDirectionTask;

    public PlayerPresenter(Fragment host) {
        this.host = host;
        this.fragment = null;
    }

    public PlayerPresenter(SpecialVideoFragment2 fragment) {
        this.host = fragment;
        this.fragment = fragment;
    }

    /** Hands over the screen's video presenter, its controls and the device played. */
    public void attach(PlayerView videoPresenter, PlayerControllerUi controls, String deviceId) {
        this.videoPresenter = videoPresenter;
        this.playerViewAdapter = new PlayerViewAdapter(controls);
        this.deviceId = deviceId;
    }

    public void start() {
        running = true;
        paused = false;
        if (playerViewAdapter != null) {
            MainThreadHandler.getInstance().setListener(new PlayerMessageHandler(this));
        }
        Log.i(TAG, "start, mode=" + playerMode);
    }

    public void stop() {
        running = false;
        paused = true;
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stop();
        MainThreadHandler.getInstance().setListener(null);
        if (videoPresenter != null) {
            videoPresenter.release();
        }
        if (floatView != null) {
            floatView.closeView();
            floatView = null;
        }
    }

    public boolean isRunning() {
        return running;
    }

    public PlayerMode getPlayerMode() {
        return playerMode;
    }

    public void setPlayerMode(PlayerMode mode) {
        playerMode = mode;
    }

    /** True when the player runs a source of its own rather than waiting for the user. */
    boolean startByPlayerMode() {
        return running && playerMode != null;
    }

    public void setReplay(boolean replay) {
        this.replay = replay;
    }

    /** Starts the current source again. */
    public void startPlayback() {
        if (videoPresenter == null) {
            return;
        }
        if (playerMode == PlayerMode.SD_CARD_PLAYER_MODE && sdCardInfo != null) {
            setRecordInfo(sdCardInfo);
        } else if (playerMode == PlayerMode.LIVE_PLAYER_MODE) {
            startLiveVideo();
        } else {
            videoPresenter.startPlay();
        }
    }

    public void startLiveVideo() {
        playerMode = PlayerMode.LIVE_PLAYER_MODE;
        if (videoPresenter != null) {
            // prepare and resume start live video, as on the live screen (startPlay takes a picture).
            videoPresenter.prepare();
            videoPresenter.resume();
        }
        if (playerViewAdapter != null) {
            playerViewAdapter.showPlayerView();
        }
    }

    /** Starts live video only when the device can stream; a sleeping or offline device shows its state. */
    public void startLiveVideoChecked() {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null && device.getOnlineType() != OnlineType.ONLINE) {
            Log.i(TAG, "startLiveVideoChecked, device not online: " + device.getOnlineType());
            if (fragment != null && device.getOnlineType() == OnlineType.OFFLINE) {
                fragment.handleDeviceOffline();
            }
            return;
        }
        startLiveVideo();
    }

    /** Plays an SD-card record. */
    public void setRecordInfo(PlaybackState state) {
        sdCardInfo = state;
        playerMode = PlayerMode.SD_CARD_PLAYER_MODE;
        if (videoPresenter != null) {
            videoPresenter.startPlay();
        }
    }

    /** Plays a cloud record. */
    public void setCloudRecord(CloudRecordInfo info) {
        cloudRecordInfo = info;
        playerMode = PlayerMode.CLOUD_PLAYER_MODE;
        if (videoPresenter != null) {
            videoPresenter.startPlay();
        }
    }

    public PlaybackState getRecordInfo() {
        return sdCardInfo;
    }

    /** The record time the user picked on the cloud page; -3 marks the customer-service default. */
    public void setSelectedTime(Long time) {
        selectedTime = time;
    }

    /** Opens the host's customer service about the record at the given time. */
    public void contactCustomerService(Long time) {
        selectedTime = time;
        com.huawei.smarthome.external.devicecontrol.SmarthomeManager2
                .getInstance(app.VelravikApplication.getInstance().getClientKey())
                .openHostOnLineService(new com.huawei.smarthome.plugin.communicate.ICallback() {
                    @Override
                    public void onFailure(int code, String msg, String detail) {
                        Log.e(TAG, "openHostOnLineService failed " + code);
                    }

                    @Override
                    public void onSuccess(int code, String msg, String detail) {
                        Log.i(TAG, "openHostOnLineService " + code);
                    }
                });
    }

    public void setLandscape(boolean landscape) {
        if (fragment != null) {
            fragment.setLandscape(landscape);
        }
    }

    /** The user accepted notifications: push messages are switched on. */
    public void confirmNotify() {
        if (fragment != null) {
            fragment.setPush(true);
        }
    }

    /** Whether the scheduled playback is to be kept. */
    public void updateCheckState(boolean checked) {
        scheduleChecked = checked;
    }

    /** Replays after time ms, once the stream is up again. */
    public void rePlayVideo(long time) {
        handler.postDelayed(new RePlayVideoTask(this, time), time);
    }

    /** 1: the device went to sleep, 0: it is online again. */
    public void showStatus(int status) {
        handler.post(new ShowStatusTask(this, status));
    }

    public void onRockerDirection(RockerView.RockerDirection direction) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device == null || host.getActivity() == null) {
            return;
        }
        if (direction != RockerView.RockerDirection.DIRECTION_CENTER) {
            handler.removeCallbacks(centerDirectionTask);
            centerDirectionTask = new CenterDirectionRunnable(this);
            handler.postDelayed(centerDirectionTask, 1000);
        }
    }

    public boolean isTalking() {
        return talking;
    }

    public void setTalking(boolean talking) {
        this.talking = talking;
    }

    public boolean stopTalk() {
        if (!talking) {
            return false;
        }
        talking = false;
        return true;
    }

    /** Shows the playing video in a floating window over other apps. */
    public void showFloatWindow() {
        if (floatView == null) {
            floatView = new FloatView(BaseApplication.context);
            floatView.setListener(new PipWindowListener(this));
        }
        floatView.show();
    }

    /** Sets the SD-card playback speed code (2, 3 or 4). */
    public void setSdcardSpeed(int speed) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device == null) {
            return;
        }
        SdkManager.get().command().setPlayRecordSpeed(device.getCmdDeviceInfo(), new SetPlayRecordSpeedRequest())
                .subscribe(new SdcardSpeedSuccessAction(this, speed), new SdcardSpeedErrorAction(this));
    }

    /** Makes a saved capture or record visible to the gallery. */
    public void scanMedia(String path) {
        MediaScannerConnection.scanFile(BaseApplication.context, new String[]{path}, null, new MediaScanListener(this));
    }

    /** First capture or record: tells where the files go, once. */
    public void showCaptureTip() {
        if (ConfigStore.getInstance(host.getActivity()).getInt("capture_record_tips", 0) == 1) {
            return;
        }
        CommonDialog.create(host.getActivity()).setTitleRes(R.string.captured_tip)
                .setListener(new CaptureTipDialogListener(this)).show();
    }

    /** Asks before leaving to the floating window. */
    public void showExitDialog() {
        CommonDialog.create(host.getActivity()).setTitleRes(R.string.open_float_window_tip)
                .setListener(new ExitDialogListener(this)).show();
    }

    public void showLogoutDialog() {
        CommonDialog.create(host.getActivity()).setTitleRes(R.string.login_expired)
                .setListener(new LogoutDialogListener(this)).show();
    }

    /** Asks before a long recording starts. */
    public void showRecordConfirm() {
        CommonDialog.create(host.getActivity()).setTitleRes(R.string.record_confirm_tip)
                .setListener(new RecordConfirmDialogListener(this)).show();
    }

    /** Asks before the SD-card record stops and live video comes back. */
    public void showLeaveSdCardDialog() {
        CommonDialog.create(host.getActivity()).setTitleRes(R.string.back_to_live_tip)
                .setListener(playerMode == PlayerMode.SD_CARD_PLAYER_MODE
                        ? new LeaveSdCardDialogListener(this) : new OtherModeLeaveSdCardDialogListener(this)).show();
    }

    /** Asks before the cloud record stops and live video comes back. */
    public void showLeaveCloudDialog() {
        CommonDialog.create(host.getActivity()).setTitleRes(R.string.back_to_live_tip)
                .setListener(playerMode == PlayerMode.CLOUD_PLAYER_MODE
                        ? new LeaveCloudDialogListener(this) : new OtherModeLeaveCloudDialogListener(this)).show();
    }

    /** Live video was stopped (for example over mobile data): asks to start it again. */
    public void showStopDialog(boolean landscape) {
        CommonDialog.create(host.getActivity()).setTitleRes(R.string.mobile_play_tip)
                .setListener(landscape ? new LandStopDialogListener(this) : new StopDialogListener(this)).show();
    }

    /** Cloud playback needs a signed address; a failed signing shows a network error. */
    public com.velravik.player.listener.CompleteListener signErrorListener() {
        return new PlayerCallbackListener(this);
    }

    /** Leaves the SD-card record: it is dropped and live video plays again. */
    static void leaveSdCardRecord(PlayerPresenter presenter, PlaybackState state) {
        Log.i(TAG, "leave sd record " + state);
        if (presenter.sdCardInfo == state) {
            presenter.sdCardInfo = null;
        }
        presenter.startLiveVideo();
    }

    /** Leaves the cloud record: it is dropped and live video plays again. */
    static void leaveCloudRecord(PlayerPresenter presenter, CloudRecordInfo info) {
        Log.i(TAG, "leave cloud record " + info);
        if (presenter.cloudRecordInfo == info) {
            presenter.cloudRecordInfo = null;
        }
        presenter.startLiveVideo();
    }
}
