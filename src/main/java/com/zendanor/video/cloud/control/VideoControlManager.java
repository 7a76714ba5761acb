/*
 * Drives an SDK video player for live cameras, NVR/DVR channels, cloud clips, SD-card records and
 * local files. It picks and orders devices from DeviceCache, hands them to the player, and turns
 * UI, lifecycle and settings callbacks into player or device-command calls. Those calls are keyed
 * by sdStatus, a UniqueId built for the current playback mode. Player callbacks write PlayerStates
 * into the current channel's slots A to D, and toggle methods read them back to choose between
 * starting and stopping. Most actions first call prepareDevice to resolve device and channel. The
 * per-mode source setters must run before onAttach, which builds sdStatus from the values they
 * store.
 */
package com.zendanor.video.cloud.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.VelravikApplication;

import com.garviza.foundation.storage.FilePathUtil;
import com.garviza.foundation.logger.Log;
import com.garviza.foundation.format.DeviceIdLogFormatter;
import com.garviza.video.plugin.R;
import com.velravik.player.PlayerTiming;
import com.velravik.player.SPlayer;
import com.velravik.player.video.FrameCallback;
import com.velravik.player.video.UniqueId;
import com.velravik.player.listener.PlayerEventListener;
import com.velravik.player.listener.PlayerState;
import com.velravik.player.listener.PlayerStatusListener;
import com.velravik.player.listener.ViewClickListener;
import com.velravik.player.listener.ViewCreatedListener;
import com.velravik.player.bean.ChannelDevice;
import com.velravik.player.bean.CloudRecordItem;
import com.velravik.player.bean.LocalRecord;
import com.velravik.player.bean.MultiChannelDevice;
import com.velravik.player.bean.SdRecord;
import com.velravik.player.bean.SdRecordDevice;
import com.velravik.player.window.ScreenType;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.device.service.request.GetBaseInfoRequest;
import com.velravik.sdk.device.service.request.GetFlipRequest;
import com.velravik.sdk.device.service.request.SetFlipRequest;
import com.velravik.sdk.device.service.request.SetVideoRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.cloud.CloudRecordStorageType;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.video.controller.TrafficMonitorHelper;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.player.BasePlayer;
import com.zendanor.video.callback.PermissionCallback;
import com.zendanor.video.data.bean.BasePlayerSlots;
import com.zendanor.video.localfile.DeviceGalleryId;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.util.CacheDirs;
import com.zendanor.video.util.ToastUtil;

import app.screenshot.ScreenshotHelper;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the four player listener interfaces, and setListeners registers it on the SDK player,
 * so media-state, click and connect callbacks arrive in the onPlay*, onView* and status methods
 * below.
 */
public class VideoControlManager extends BasePlayer implements PlayerEventListener, ViewClickListener, ViewCreatedListener, PlayerStatusListener {
    private static final String TAG = "VideoControlManager";
    /**
     * sortDevicesByScreen reads the remembered four-screen ids under this key's text followed by
     * "_1" to "_4" and the app token, written there as string literals.
     */
    public static final String FOUR_VIDEO_DEVICE_ID_KEY = "Four_video_device_id";
    /**
     * onWindowChanged appends the window index to this prefix, giving the ids "4444-0" to "4444-3"
     * for the four-screen source.
     */
    public static final String FOUR_SCREEN_DEVICE_ID_PREFIX = "4444-";
    /**
     * onWindowChanged appends the window index 0 to 3 to this alias for each four-screen device.
     */
    public static final String FOUR_SCREEN_DEVICE_ALIAS = "这是虚构的device";
    /**
     * playFile sets this before its prepareDevice check, so it holds the latest path even when
     * nothing was played; onPlayStopped reports it to statusListener.
     */
    private String lastPlayPath;
    /**
     * Holds the repeating poll made by startPolling. onDataReceived cancels it before starting a
     * new one, and onReady cancels it.
     */
    private Subscription pollSubscription;
    /**
     * Path of the mp4 set by startRecording. onPlayPaused passes it to statusListener and the
     * media scanner on IDLE, START_FAIL or STOPPED, and it stays set after that.
     */
    private String capturePath;
    /**
     * Set to true after the first successful getBaseInfo response; later onDataReceived calls skip
     * that request and start polling at once. The shown code never resets it.
     */
    boolean baseInfoLoaded;
    /**
     * Non-null ("startRecord") from the moment onRecordStart starts a recording; onPlayError
     * clears it on the first non-RUNNING state and then stops playback.
     */
    String recordAction = null;

    /**
     * Every branch except ONLINE_IPC_MULTI_CHANEL_SAME_SCREEN replaces the devices argument with a
     * list from DeviceCache. That branch keeps the caller's list and leaves playerConfig
     * unassigned here.
     */
    public VideoControlManager(DeviceType2 videoDataType, SPlayer sdkPlayer, boolean recording, List<Device> devices) {
        this.sdkPlayer = sdkPlayer;
        this.recording = recording;

        switch (videoDataType) {
            case ONLINE_IPC:
                // ONLINE_IPC merges the filtered IPC and DV lists. DOORBELL, IPC_HUB and GARAGE
                // below also map to the ONLINE_IPC config, so later switches on playerConfig treat
                // all four alike. IPC_HUB alone skips filterDevices.
                devices = filterDevices(DeviceCache.getInstance().getDeviceByProductType(ProductType.IPC, false));
                devices.addAll(filterDevices(DeviceCache.getInstance().getDeviceByProductType(ProductType.DV, false)));
                playerConfig = DeviceType2.ONLINE_IPC;
                break;
            case ONLINE_IPC_MULTI_CHANEL_SAME_SCREEN:
                break;
            case DOORBELL:
                devices = filterDevices(DeviceCache.getInstance().getDeviceByProductType(ProductType.DOORBELL, false));
                playerConfig = DeviceType2.ONLINE_IPC;
                break;
            case IPC_HUB:
                devices = DeviceCache.getInstance().getDeviceByDeviceType(DeviceType.IPC_HUB, false, true);
                playerConfig = DeviceType2.ONLINE_IPC;
                break;
            case GARAGE:
                devices = filterDevices(DeviceCache.getInstance().getDeviceByProductType(ProductType.VISUAL_GARAGE_DOOR, false));
                playerConfig = DeviceType2.ONLINE_IPC;
                break;
            // Any other type loads the filtered IPC list but keeps its own config, e.g. ONLINE_NVR
            // or CLOUD; the source for those modes is set later in onAttach.
            default:
                devices = filterDevices(DeviceCache.getInstance().getDeviceByProductType(ProductType.IPC, false));
                playerConfig = videoDataType;
                break;
        }
        // The model is built from the requested type, not from the mapped playerConfig, so
        // DOORBELL gives VideoPlayerModel(DOORBELL) while playerConfig is ONLINE_IPC.
        channelProvider = new VideoPlayerModel(videoDataType);
        if (devices != null && devices.size() > 0) {
            // The comparator sort runs first so that sortDevicesByScreen can then pull the current
            // device and the remembered four-screen devices to the front of the sorted list.
            DeviceHelper.sortVideoDevice(devices, new DeviceHelper.DeviceComparator());
            devices=sortDevicesByScreen(devices);
            Log.save(TAG, "<init> with list, devices[0]=" + DeviceIdLogFormatter.format(devices.get(0).getDeviceId()));
            channelProvider.setDevices(devices);
            // For NVR the player's source is not set here; onAttach later gives it renderSettings
            // or playbackState. In the other modes the player takes the device list, and the
            // model's index mirrors the player's current selection.
            if (playerConfig == DeviceType2.ONLINE_NVR) {
                channelProvider.setChannelIndex(0);
            } else {
                sdkPlayer.setSource(devices);
                channelProvider.setChannelIndex(sdkPlayer.getCurrentSelectedIndex());
            }
        }

        // Listeners are registered even when no device was found.
        setListeners();
    }

    /**
     * Resolves device and channel before a command and returns false if either is null. ONLINE_IPC
     * takes the player's selected item and looks up its channel by device id; other configs take
     * the first channel. An out-of-range index or an empty list leaves the previous values in
     * place, so earlier values can still make it return true.
     */
    private boolean prepareDevice() {
        LinkedList<BasePlayerSlots> devices = channelProvider.getChannels();
        if (devices != null && devices.size() > 0) {
            switch (playerConfig) {
                case ONLINE_IPC:
                    Log.i(TAG, "prepareData   ONLINE_IPC   sPlayer.getCurrentSelectedIndex()" + sdkPlayer.getCurrentSelectedIndex()+"devices.size() : "+devices.size());
                    // The selected index must be below the channel count. With 3 channels and
                    // index 3, the block is skipped and the old device and channel stay.
                    if (sdkPlayer.getCurrentSelectedIndex() < devices.size()) {
                        int currentSelectedIndex = sdkPlayer.getCurrentSelectedIndex();
                        Log.i(TAG, "prepareData   ONLINE_IPC  currentSelectedIndex" + currentSelectedIndex);
                        device = (Device) sdkPlayer.getItemAt(currentSelectedIndex);
                        Log.i(TAG, "prepareData   ONLINE_IPC  device.getDeviceId()" + device.getDeviceId());
                        // A device id missing from channelMap gives a null channel, so the method
                        // returns false.
                        setChannel(channelProvider.getChannelMap().get(device.getDeviceId()));
                        Log.i(TAG, "prepareData   ONLINE_IPC  currentVideoDevice!=NULL" + (channel != null));
                    }
                    break;
                default:
                    // An empty Device is created only so that non-IPC configs pass the null check
                    // below.
                    if (device == null) {
                        device = new Device();
                    }
                    setChannel(devices.get(0));
                    break;
            }
        }
        if (channel == null || device == null) return false;
        return true;
    }

    /**
     * The gallery id stays null unless a local file model with a gallery id exists. The file name
     * is built from the device's channel number, and capturePath keeps the mp4 path for
     * onPlayPaused.
     */
    private void startRecording() {
        String galleyID = null;
        if (VelravikApplication.getInstance().getLocalFileModel() != null) {
            if (VelravikApplication.getInstance().getLocalFileModel().getGalleryId() != null) {
                galleyID = VelravikApplication.getInstance().getLocalFileModel().getGalleryId();
            }
        }
        String captureName = FilePathUtil.generateRecordingFileName(device.getChannelNum(), "mp4");
        capturePath = FilePathUtil.getRecordingFilePath(VelravikApplication.getInstance().getApplicationContext(), galleyID, captureName);
        String thumb = FilePathUtil.getThumbnailFilePath(VelravikApplication.getInstance().getApplicationContext(), galleyID, captureName);
        // sdkPlayer.playFile gets the mp4 path. The thumbnail path then goes through this class's
        // playFile, which stores it as lastPlayPath and needs prepareDevice to succeed.
        sdkPlayer.playFile(sdStatus, capturePath);
        playFile(thumb, false, false);
    }

    @Override
    public void onPlayStart() {
        // Goes through onPreviewChanged(false), which reaches onToggleAll with landscape false.
        onPreviewChanged(false);
    }

    @Override
    public void onPlayStop() {
        super.onPlayStop();
        // The target is paused only after the base class has handled the stop.
        sdkPlayer.pauseTarget(sdStatus);
    }

    @Override
    public void onPause() {
        // Toggles the layout: a busy window is split, otherwise the screens merge.
        // onViewCreated(null) then rebuilds sdStatus for the new layout, and it reads device, so
        // device must be set.
        if (sdkPlayer.isWindowBusy()) {
            sdkPlayer.split();
        } else {
            sdkPlayer.mergeScreens();
        }
        Log.i(TAG, "sPlayer.isIntegrate() :" + sdkPlayer.isWindowBusy());
        onViewCreated(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A message with what 1 and arg1 1 makes the handler hide the player's image view; it is
        // queued and runs after this method returns.
        Message message = new Message();
        message.what = 1;
        message.arg1 = 1;
        handler.sendMessage(message);

        // The fish screen is refreshed only when an id exists.
        if (this.sdStatus != null)
            sdkPlayer.updateFishScreen(sdStatus);
    }

    /**
     * Registers this object for media-state, single-click, double-click and connect callbacks;
     * both constructors call it.
     */
    public void setListeners() {
        sdkPlayer.setOnMediaStateChangedListener(this);
        sdkPlayer.setOnSingleClickListener(this);
        sdkPlayer.setOnDoubleClickListener(this);
        sdkPlayer.setOnConnectListener(this);
    }

    /**
     * Toggles talk by the state in slot C, which onPlayResumed writes. An active talk is closed. A
     * failed, stopped or idle one is started through onLowMemory, followed by the talk tip toast.
     * Any other state is ignored.
     */
    @Override
    public void onRecordStop() {
        LogUtil.s("clickTalk", "isTalking   clickTalk");
        if (!prepareDevice()) return;

        switch (channel.getSlotC(channel.getSlotCount())) {
            case RUNNING:
            case STARTING:
            case STARTED:
            case STOP_FAIL:
                LogUtil.s("clickTalk", "isTalking   clickTalk STOP_FAIL");
                onCloseSession();
                break;
            case START_FAIL:
            case STOPPED:
            case IDLE:
                LogUtil.s("clickTalk", "isTalking   clickTalk IDLE");
                onLowMemory();
                ToastUtil.showShortResource(BaseApplication.instance, R.string.talk_tip);
                break;
            default:
                break;
        }
    }

    /**
     * Each of these four setters needs prepareDevice. The requested flag goes into one position of
     * the two-flag call, and the other position is fixed: audio sends (enabled, true), video
     * (false, enabled), mic (enabled, true) and speaker (false, enabled).
     */
    public void setAudioEnabled(boolean enabled) {
        if (!prepareDevice()) return;
        sdkPlayer.stopTargetVideo(sdStatus, enabled, true);
    }

    public void setVideoEnabled(boolean enabled) {
        if (!prepareDevice()) return;
        sdkPlayer.stopTargetVideo(sdStatus, false, enabled);
    }

    public void setMicEnabled(boolean enabled) {
        if (!prepareDevice()) return;
        sdkPlayer.stopTalk(sdStatus, enabled, true);
    }

    public void setSpeakerEnabled(boolean enabled) {
        if (!prepareDevice()) return;
        sdkPlayer.stopTalk(sdStatus, false, enabled);
    }

    /**
     * Reads slot A without calling prepareDevice, so channel must already be set. It returns true
     * only for RUNNING, STARTING and STARTED.
     */
    @Override
    public boolean isSeekable() {
        switch (channel.getSlotA(channel.getSlotCount())) {
            case RUNNING:
            case STARTING:
            case STARTED:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class tear-down, with whatever sdStatus is current, which is null if
        // onAttach never built one.
        sdkPlayer.stopRecord(sdStatus);
    }

    /**
     * Builds sdStatus and the player source for the current mode. NVR needs playbackState from
     * onPlaybackStateChanged (split types) or videoSize and renderSettings from setDeviceId. CLOUD
     * needs url and audioParams from onAudioParams, DISK needs token and videoParams from
     * onVideoParams, and RECORD needs deviceUid and displayParams from onNameChanged. These
     * setters must run first.
     */
    @Override
    public void onAttach() {
        if (!prepareDevice()) return;
        // Card play is enabled for every mode except RECORD; the IPC branch sets it again.
        if (playerConfig != DeviceType2.RECORD) {
            sdkPlayer.setCardPlay(true);
        }
        switch (playerConfig) {
            case ONLINE_IPC:
            case DOORBELL:
            case GARAGE:
                sdkPlayer.setCardPlay(true);
                // Live streams are keyed by deviceId, the same key that onError, onSnapshotSaved
                // and onStatusChanged build.
                sdStatus = new UniqueId.StreamUniqueId(deviceId);
                if (channel.getOnlineType() != OnlineType.ONLINE) {
                }
                break;
            case ONLINE_NVR:
                switch (device.getDeviceType()) {
                    case NVR_SPLIT:
                    case DVR_SPLIT:
                        // Split recorders use the whole channel matrix as their key; other NVRs
                        // use the channel array that setDeviceId fills.
                        sdStatus = new UniqueId.IntMatrixUniqueId(playbackState.getMatrix());
                        sdkPlayer.setSource(playbackState);
                        break;
                    default:
                        sdStatus = new UniqueId.IntArrayUniqueId(videoSize);
                        sdkPlayer.setSource(renderSettings);
                        break;
                }
                break;
            case CLOUD_SINGLE:
            case CLOUD:
                sdStatus = new UniqueId.UserUniqueId(url);
                sdkPlayer.setSource(audioParams);
                sdkPlayer.setCloudRecordStorageType(CloudRecordStorageType.FILE_STORAGE);
                break;
            case DISK:
                sdStatus = new UniqueId.ChannelUniqueId(token);
                sdkPlayer.setSource(videoParams);
                break;
            case RECORD:
                sdStatus = new UniqueId.DeviceUniqueId(deviceUid);
                sdkPlayer.setSource(displayParams);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        // Does nothing until onAttach or a later callback has set an id.
        if (sdStatus == null) return;

        // Suspend devices enable audio and mic and then begin a preview. The other devices enable
        // video and speaker, stop the progress timer and refresh the target through onLogout, and
        // then end the preview through onPlayStart.
        if (DeviceFeatureHelper.isSuspend(device)) {
            setAudioEnabled(true);
            setMicEnabled(true);
            onPreviewChanged(true);
        } else {
            setVideoEnabled(true);
            setSpeakerEnabled(true);
            onLogout();
            onPlayStart();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Recording restarts on the current target once the base class has refreshed.
        sdkPlayer.startRecord(sdStatus);
    }

    @Override
    public void onBackground() {
        // No prepareDevice check here; the player times out whatever target sdStatus names.
        sdkPlayer.handleOnTimeout(sdStatus);
    }

    /**
     * onBufferEnd calls this when slot A holds an inactive or disconnected state.
     */
    @Override
    public void onForeground() {
        if (!prepareDevice()) return;
        sdkPlayer.stopVideo(sdStatus);
    }

    @Override
    public void onLowMemory() {
        // onRecordStop calls this to start talk when slot C shows no active talk.
        if (!prepareDevice()) return;
        sdkPlayer.onClickTalk(sdStatus);
    }

    @Override
    protected void startProgressTimer() {
        super.startProgressTimer();
    }

    @Override
    public void onNetworkChanged() {
        // Leads to startVideo(true, true), a landscape start with resume set.
        onFullScreenChanged(true);
    }

    @Override
    public void onLoginSuccess() {
        // Turns audio off; onBufferEnd uses it when slot A shows audio active.
        setAudioEnabled(false);
    }

    @Override
    public void onLogout() {
        // The progress timer stops before the target is refreshed. onRecordStart and onPlayError
        // use this pair to end a recording.
        stopProgressTimer();
        sdkPlayer.refreshTarget(sdStatus);
    }

    @Override
    public void onCloseSession() {
        if (!prepareDevice()) return;
        // Both talk flags are sent as false; onRecordStop uses this to end an active talk.
        sdkPlayer.stopTalk(sdStatus, false, false);
    }

    @Override
    public void onFlagsChanged(boolean audio, boolean speak) {
        onToggleAll(audio, speak, true);
    }

    /**
     * Starts playback for the current mode, then selects sdStatus on the player. An offline NVR
     * channel skips the start but is still selected. Only a failed prepareDevice or a missing
     * deviceId returns early.
     */
    public void startVideo(boolean landscape, boolean resume) {
        boolean prepared = prepareDevice();
        Log.i(TAG, "prepareData() : " + prepared + "  videoDataType: " + playerConfig);
        if (!prepared) return;

        switch (playerConfig) {
            case ONLINE_NVR:
                // For an online NVR channel the target starts, then the channel set is cached
                // under a key built the same way onAttach builds it.
                if (channel.getOnlineType() == OnlineType.ONLINE) {
                    sdkPlayer.startTarget(sdStatus, landscape);
                    UniqueId uniqueId;
                    switch (device.getDeviceType()) {
                        case NVR_SPLIT:
                        case DVR_SPLIT:
                            uniqueId = new UniqueId.IntMatrixUniqueId(playbackState.getMatrix());
                            break;
                        default:
                            uniqueId = new UniqueId.IntArrayUniqueId(videoSize);
                            break;
                    }
                    sdkPlayer.cacheChannels(uniqueId);
                }
                break;
            case RECORD:
                sdkPlayer.startTarget(sdStatus, landscape);
                break;
            default:
                if (deviceId == null) {
                    Log.save(TAG, "startVideo, id == null, skip");
                    return;
                }

                // Slot D holds the state that onPlayError writes.
                PlayerState state = channel.getSlotD(channel.getSlotCount());
                Log.save(TAG, "startVideo, videoState " + state);
                // A restart happens when the channel shows another device or the state is
                // stopping, stopped, idle, timed out or failed. Because && binds tighter than ||,
                // DIS_CONNECTED restarts only in DISK mode. For example, RUNNING on the same
                // device, or DIS_CONNECTED in ONLINE_IPC, leaves the stream alone.
                if (!TextUtils.equals(deviceId, channel.getName()) ||
                        state == PlayerState.STOPPING || state == PlayerState.STOPPED || state == PlayerState.IDLE ||
                        state == PlayerState.TIME_OUT ||
                        state == PlayerState.START_FAIL ||
                        state == PlayerState.DIS_CONNECTED && playerConfig.equals(DeviceType2.DISK)) {
                    Log.save(TAG, "startVideo, startVideo ");
                    sdkPlayer.startTargetLoading(sdStatus, landscape, resume);
                }
                break;
        }
        sdkPlayer.selectIndex(sdStatus);
    }
    /**
     * Reorders the given list in place and returns it. The device whose id equals getSdkVersion()
     * goes first, then the devices stored for screens 1 to 4. For [A,B,C,D] with current C, screen
     * 1 A and screen 2 D, the steps give [C,A,B,D], then [C,A,B,D], then [C,A,D,B].
     */
    public List<Device> sortDevicesByScreen( List<Device> devices){
        Device currentVideoDevice = null;
        Device currentVideoDevice1 = null;
        Device currentVideoDevice2 = null;
        Device currentVideoDevice3 = null;
        Device currentVideoDevice4 = null;
        for (Object o : devices) {
            Device device;

            device = (Device)o;
            Log.i(TAG, "setPlayDeviceToUp.devices.getDeviceId: " + device.getDeviceId());
            Log.i(TAG, "setPlayDeviceToUp.VelravikApplication.get().getDeviceId2(): " + VelravikApplication.getInstance().getSdkVersion());
            // If several devices share the id, the last match in the list wins.
            if (TextUtils.equals(device.getDeviceId(),VelravikApplication.getInstance().getSdkVersion())) {
                currentVideoDevice = device;
            }
        }

        // Devices remembered for the other screens of the four-screen view follow the current one
        for (Object o : devices) {
            Device device;

            device = (Device)o;
            if(ConfigStore.
                    getInstance(BaseApplication.instance).
                    getStringOr("Four_video_device_id_1"+VelravikApplication.getInstance().getAppToken(), "")
                    .equals(device.getDeviceId())){
                // A remembered device that is also the current device is skipped, so it keeps slot
                // 0.
                if(currentVideoDevice == null || !device.getDeviceId().equals(currentVideoDevice.getDeviceId())){
                    currentVideoDevice1=device;
                }
            }

            if(ConfigStore.
                    getInstance(BaseApplication.instance).
                    getStringOr("Four_video_device_id_2"+VelravikApplication.getInstance().getAppToken(), "")
                    .equals(device.getDeviceId())){
                if(currentVideoDevice == null || !device.getDeviceId().equals(currentVideoDevice.getDeviceId())){
                    currentVideoDevice2 = device;
                }
            }
            if(ConfigStore.
                    getInstance(BaseApplication.instance).
                    getStringOr("Four_video_device_id_3"+VelravikApplication.getInstance().getAppToken(), "")
                    .equals(device.getDeviceId())){
                if(currentVideoDevice == null || !device.getDeviceId().equals(currentVideoDevice.getDeviceId())){
                    currentVideoDevice3 = device;
                }
            }
            if(ConfigStore.
                    getInstance(BaseApplication.instance).
                    getStringOr("Four_video_device_id_4"+VelravikApplication.getInstance().getAppToken(), "")
                    .equals(device.getDeviceId())){
                if(currentVideoDevice == null || !device.getDeviceId().equals(currentVideoDevice.getDeviceId())){
                    currentVideoDevice4 = device;
                }
            }


        }
        // i is the next insertion slot. It starts at 0 when no current device was found, so the
        // remembered devices fill from the front.
        int i=0;
        if (currentVideoDevice != null) {
            Log.i(TAG,"当前设备  "+currentVideoDevice.getDeviceId());
            devices.remove(currentVideoDevice);
            devices.add(0, currentVideoDevice);
            i = 1;

        }
        if (currentVideoDevice1 != null) {
            Log.i(TAG,"第二屏  "+currentVideoDevice1.getDeviceId());
            devices.remove(currentVideoDevice1);
            devices.add(i, currentVideoDevice1);
            i++;

        }
        if (currentVideoDevice2 != null) {
            Log.i(TAG,"第三屏  "+currentVideoDevice2.getDeviceId());
            devices.remove(currentVideoDevice2);
            devices.add(i, currentVideoDevice2);
            i++;

        }
        if (currentVideoDevice3 != null) {
            Log.i(TAG,"第四屏  "+currentVideoDevice3.getDeviceId());
            devices.remove(currentVideoDevice3);
            devices.add(i, currentVideoDevice3);
            i++;

        }
        if (currentVideoDevice4 != null) {
            Log.i(TAG,"第四屏  "+currentVideoDevice4.getDeviceId());
            devices.remove(currentVideoDevice4);
            // The last move needs no increment, since nothing is inserted after it.
            devices.add(i, currentVideoDevice4);

        }
        return devices;
    }
    @Override
    public void onRecordingChanged(boolean isChecked) {
        // Always starts in landscape, and the checked state becomes the resume flag.
        startVideo(true, isChecked);
    }

    @Override
    public void onLoadingChanged(boolean isChecked) {

        // RECORD mode mutes the current target only; the other modes use the player-wide silence
        // setting.
        if (playerConfig == DeviceType2.RECORD) {
            sdkPlayer.setMute(sdStatus, isChecked);
        } else {
            sdkPlayer.setSilence(isChecked);
        }
    }

    /**
     * Running, starting or started stops the recording and clears recordAction. Stopped or idle starts one
     * and marks recordAction. Other states do nothing.
     */
    @Override
    public void onRecordStart() {
        // The progress timer starts before the prepareDevice check, so it runs even if the method
        // returns early; the stop branch's onLogout stops it again.
        startProgressTimer();
        if (!prepareDevice()) return;
        LogUtil.e(TAG, "click currentVideoDevice = " + channel.toString());
        LogUtil.e(TAG, "click mediaState = " + channel.getSlotB(channel.getSlotCount()));
        // Slot B is written by onPlayPaused.
        switch (channel.getSlotB(channel.getSlotCount())) {
            case RUNNING:
            case STARTING:
            case STARTED:
                LogUtil.e(TAG, "click stopRecord");
                LogUtil.s(TAG, "click stopRecord");
                this.onLogout();
                recordAction = null;
                break;
            case STOPPED:
            case IDLE:
                LogUtil.e(TAG, "click startRecord");
                LogUtil.s(TAG, "click startRecord");
                startRecording();
                // The flag is set after the start so that onPlayError can detect a recording that
                // fails to reach RUNNING.
                recordAction = "startRecord";
                break;
            default:
                LogUtil.e(TAG, "click default");
                LogUtil.s(TAG, "click default");
                break;
        }
    }

    /**
     * Switches device, stream key and channel to the given device id. A channelMap miss leaves
     * channel null. onViewCreated calls this with the selected device's id.
     */
    @Override
    public void onSnapshotSaved(String url) {
        super.onSnapshotSaved(url);
        device = DeviceCache.getInstance().getDevice(url);
        sdStatus = new UniqueId.StreamUniqueId(url);
        this.setChannel(channelProvider.getChannelMap().get(url));
    }

    @Override
    public int getPlayerState() {
        return sdkPlayer.getStateCode(sdStatus);
    }

    @Override
    public int getPlaybackSpeed() {
        // Returns the player's getRecordId value for the current key.
        return sdkPlayer.getRecordId(sdStatus);
    }

    /**
     * Skipped for a missing or offline device. It queries the flip setting of channel 1 on the io
     * scheduler and delivers the result on the main thread to FlipTypeResponseAction, or the error
     * to SilentErrorAction.
     */
    @Override
    public void onPrepare() {
        super.onPrepare();
        if (device == null) return;
        if (device.getOnlineType() == OnlineType.OFFLINE) return;
        GetFlipRequest request = new GetFlipRequest();
        request.setCh_no(1);
        Velravik.get().getDeviceSdk().command().getFlip(device.getCmdDeviceInfo(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlipTypeResponseAction(this), new SilentErrorAction(this));
    }

    /**
     * Asks the platform media scanner to index the file as video/mp4. onPlayPaused calls it with
     * the recording path once a recording stops.
     */
    public static void scanMediaFile(String filePath) {
        Uri.fromFile(new File(filePath));
        MediaScannerConnection.scanFile(BaseApplication.instance, new String[]{filePath}, new String[]{"video/mp4"},

                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    @Override
    public void onStateChanged(boolean mute) {
        // Goes through onToggle with userInitiated set to true.
        onToggle(mute, true);
    }

    @Override
    public void onToggle(boolean toggle, boolean userInitiated) {
        super.onToggle(toggle, userInitiated);
        // After the base class has handled the toggle, a missing id stops here. Otherwise audio
        // goes off, talk closes, and the timer stops with a target refresh, each in turn, before
        // onToggleAll runs with userInitiated set to true.
        if (sdStatus == null) return;
        onLoginSuccess();
        onCloseSession();
        onLogout();
        onToggleAll(toggle, true, userInitiated);
    }

    @Override
    public void onStop() {
        // Without a local file model nothing is saved. Otherwise a png path is built from the
        // gallery id and the device's channel number, so device must be non-null.
        DeviceGalleryId localFileModel = VelravikApplication.getInstance().getLocalFileModel();
        if (localFileModel != null) {
            String galleryID = localFileModel.getGalleryId();
            String captureName = FilePathUtil.generateSnapshotFilePath(VelravikApplication.getInstance().getApplicationContext(), galleryID, device.getChannelNum(), "png");
            playFile(captureName, false, true);
        }
    }

    @Override
    public void onPreviewChanged(boolean beginPreview) {
        // Goes into onToggleAll with userInitiated false and proactive true.
        onToggleAll(beginPreview, false, true);
    }

    /**
     * Moves the stream key from the player's selected device to deviceId. old stays null when
     * nothing is selected. A visible target is reset first, and then the player swaps the old key
     * for the new one.
     */
    @Override
    public void onError(String deviceId) {
        Device device = (Device) sdkPlayer.getItemAt(sdkPlayer.getCurrentSelectedIndex());
        UniqueId.StreamUniqueId old = null;
        if (device != null) {
            old = new UniqueId.StreamUniqueId(device.getDeviceId());
        }
        this.deviceId = deviceId;
        this.device = DeviceCache.getInstance().getDevice(deviceId);
        sdStatus = new UniqueId.StreamUniqueId(this.deviceId);

        if (sdkPlayer.isTargetVisible(sdStatus, true)) {
            sdkPlayer.resetTarget(sdStatus, false);
        }
        sdkPlayer.swapTargets(old, sdStatus);
    }

    @Override
    public void onOrientationChanged(final int videoQuality) {
        super.onOrientationChanged(videoQuality);
        // Sends the new quality for channel 1. VideoConfigSaver receives the response together
        // with the requested quality, and device must be non-null.
        SetVideoRequest request = new SetVideoRequest();
        request.setCh_no(1);
        request.setVideo_quality(videoQuality);
        Velravik.get().getDeviceSdk().command().setVideo(device.getCmdDeviceInfo(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoConfigSaver(this, videoQuality), new LogErrorAction(this));
    }

    @Override
    public void onToggleAll(boolean landscape, boolean userInitiated, boolean proactive) {
        // A hide-image message is queued first; it is handled only after this method returns.
        Message message = new Message();
        message.what = 1;
        message.arg1 = 1;
        handler.sendMessage(message);
        // Calls the base class's onPreviewChanged directly; this class's own override would call
        // onToggleAll again and recurse.
        super.onPreviewChanged(landscape);
        if (channel == null) return;
        // An NVR channel plays directly unless it is offline. Other modes need a deviceId.
        if (playerConfig == DeviceType2.ONLINE_NVR) {
            if (channel.getOnlineType() != OnlineType.OFFLINE) {
                sdkPlayer.playDirect(sdStatus, landscape);
            }
        } else {
            if (deviceId == null) {
                Log.save(TAG, "stopVideo, id == null, skip");
                return;
            }

            PlayerState state = channel.getSlotD(channel.getSlotCount());
            if (TextUtils.equals(deviceId, channel.getName()) && state != PlayerState.RUNNING && state != PlayerState.STARTED) {
                PlayerState pendingState = PlayerState.STARTING;
            }
            // In the four-screen layout with no busy window, only the loading view is shown and no
            // single target is started.
            if (sdkPlayer.getScreenType() == ScreenType.Four && !sdkPlayer.isWindowBusy()) {
                sdkPlayer.showLoadingView(landscape);
            }else{
                sdkPlayer.startVideoAt(sdStatus, landscape, false, userInitiated, proactive);
            }
        }
    }

    /**
     * Sizes the player from the screen and the aspect ratio. Landscape swaps the dimensions so
     * that width is at least height, then fits the height. For a 2400x1080 screen at ratio 2, the
     * width becomes 2160 and the proportion 1080*2/2400 = 0.9. Portrait keeps the full width:
     * 1080x2400 at ratio 2 gives height 540 and a vertical proportion of 540/2400 = 0.225.
     */
    private void adjustSize(boolean isLandscape, float aspectRatio) {
        int width;
        int height;
        sdkPlayer.setAspectRatio(aspectRatio);
        width = PlayerTiming.getScreenWidth(VelravikApplication.getInstance());
        height = PlayerTiming.getScreenHeight(VelravikApplication.getInstance());
        Log.i(TAG, " setSize screenWidth: " + width + "  screenHeight: " + height + "  isLandscape: " + isLandscape);
        if (isLandscape && width < height) {
            int temp = width;
            width = height;
            height = temp;
            Log.save(TAG, "setSize corrected (land) screenWidth: " + width + "  screenHeight: " + height + "  isLandscape: " + isLandscape);
        }
        ViewGroup.LayoutParams layoutParams = sdkPlayer.getLayoutParams();
        if (isLandscape) {
            if (width / height < 1) {
                sdkPlayer.setProportion(1, 1);
                layoutParams.width = width;
            } else {
                sdkPlayer.setProportion(height * aspectRatio / width, 1);
                layoutParams.width = (int) (aspectRatio * height);
            }
            layoutParams.height = height;
        } else {
            layoutParams.width = width;
            float newHeight = width / aspectRatio;
            //注意，这里设置的是高度
            layoutParams.height = (int) (newHeight);
            sdkPlayer.setProportion(1, newHeight / height);
        }
        Log.i(TAG, "setSize layoutParams  width: " + layoutParams.width + "  height: " + layoutParams.height + "  isLandscape: " + isLandscape);
        sdkPlayer.setLayoutParams(layoutParams);
    }

    /**
     * Rebuilds the key from one channel number: a 1x1 matrix for split recorders, a one-element
     * array otherwise. The player is not told here, while onSizeChanged calls changeChannel.
     */
    @Override
    public void onLayoutChanged(int matrix) {
        DeviceType type = device.getDeviceType();
        switch (type) {
            case DVR_SPLIT:
            case NVR_SPLIT:
                sdStatus = new UniqueId.IntMatrixUniqueId(new int[][]{new int[]{matrix}});
                break;
            default:
                sdStatus = new UniqueId.IntArrayUniqueId(new int[]{matrix});
                break;
        }
    }

    @Override
    public void onAddressChanged(String sn) {
        // Releases all playback for this serial through DevicePlayHelper.
        com.velravik.video.controller.DevicePlayHelper.getInstance().releaseAll(sn);
    }

    @Override
    public void setDeviceId(String deviceId) {
        // Rebuilds the channel model around the one cached device for this id, then selects its
        // first channel if one exists.
        super.setDeviceId(deviceId);
        device = DeviceCache.getInstance().getDevice(deviceId);
        List<Device> devices = new ArrayList<Device>();
        devices.add(device);
        channelProvider = new VideoPlayerModel(playerConfig);
        channelProvider.setDevices(devices);

        // NVR mode fills videoSize with [1,2,3,4] and builds renderSettings from it; onAttach uses
        // both for NVRs that are not split types.
        if (playerConfig == DeviceType2.ONLINE_NVR) {
            videoSize = new int[4];
            for (int index = 0; index < videoSize.length && index < 4; index++) {
                videoSize[index] = index + 1;
            }
            renderSettings = new ChannelDevice(device, videoSize);
        }
        if (channelProvider.getChannels().size() > 0) {
            setChannel(channelProvider.getChannels().get(0));
        }
    }

    /**
     * Writes a capture of the current target to the per-device image path. ScreenshotHelper gets
     * code 1 when no path could be built, for instance when there is no local file model, and code
     * 5 when prepareDevice fails.
     */
    @Override
    public void onTitleChanged(String deviceId) {
        LogUtil.s("Often watch position", "setPspImage");
        Context context = VelravikApplication.getInstance().getApplicationContext();
        DeviceGalleryId localFileModel = VelravikApplication.getInstance().getLocalFileModel();
        String capturePath = null;
        if (localFileModel != null) {
            String galleryID = localFileModel.getGalleryId();
            capturePath = FilePathUtil.getPspImagePath(context, galleryID, deviceId);
        }

        if (!TextUtils.isEmpty(capturePath)) {
            if (prepareDevice()) {
                LogUtil.s("Often watch position", "sPlayer.capture");
                sdkPlayer.playRecording(sdStatus, capturePath, false, true);
            } else {
                ScreenshotHelper.notifyScreenshotFailure(5);
            }
        } else {
            ScreenshotHelper.notifyScreenshotFailure(1);
        }
    }

    @Override
    public void onPlayerEvent(FrameCallback audio) {
        super.onPlayerEvent(audio);
        // The frame callback is handed to the player as its audio data callback after the base
        // class sees it.
        sdkPlayer.setAudioDataCallback(audio);

    }

    /**
     * Matches the list constructor except that it has no devices parameter and no
     * ONLINE_IPC_MULTI_CHANEL_SAME_SCREEN branch, so that type falls into default: it gets the IPC
     * list and keeps its own config.
     */
    public VideoControlManager(DeviceType2 videoDataType, SPlayer sdkPlayer, boolean recording) {
        this.sdkPlayer = sdkPlayer;
        this.recording = recording;

        List<Device> devices;
        switch (videoDataType) {
            case ONLINE_IPC:
                devices = filterDevices(DeviceCache.getInstance().getDeviceByProductType(ProductType.IPC, false));
                devices.addAll(filterDevices(DeviceCache.getInstance().getDeviceByProductType(ProductType.DV, false)));
                playerConfig = DeviceType2.ONLINE_IPC;
                break;
            case DOORBELL:
                devices = filterDevices(DeviceCache.getInstance().getDeviceByProductType(ProductType.DOORBELL, false));
                playerConfig = DeviceType2.ONLINE_IPC;
                break;
            case GARAGE:
                devices = filterDevices(DeviceCache.getInstance().getDeviceByProductType(ProductType.VISUAL_GARAGE_DOOR, false));
                playerConfig = DeviceType2.ONLINE_IPC;
                break;
            case IPC_HUB:
                devices = DeviceCache.getInstance().getDeviceByDeviceType(DeviceType.IPC_HUB, false, true);
                playerConfig = DeviceType2.ONLINE_IPC;
                break;
            default:
                devices = filterDevices(DeviceCache.getInstance().getDeviceByProductType(ProductType.IPC, false));
                playerConfig = videoDataType;
                break;
        }

        channelProvider = new VideoPlayerModel(videoDataType);
        if (devices != null && devices.size() > 0) {
            DeviceHelper.sortVideoDevice(devices, new DeviceHelper.DeviceComparator());
            devices=sortDevicesByScreen(devices);
            Log.save(TAG, "<init>, devices[0]=" + DeviceIdLogFormatter.format(devices.get(0).getDeviceId()));
            channelProvider.setDevices(devices);
            if (playerConfig == DeviceType2.ONLINE_NVR) {
                channelProvider.setChannelIndex(0);
            } else {
                sdkPlayer.setSource(devices);
                channelProvider.setChannelIndex(sdkPlayer.getCurrentSelectedIndex());
            }
        }

        setListeners();
    }

    @Override
    public void onSizeChanged(int[] size) {
        // Split recorders take only size[0], wrapped in a 1x1 matrix, so the array must hold at
        // least one element; other devices use the whole array. changeChannel then applies the new
        // key.
        super.onSizeChanged(size);
        DeviceType type = device.getDeviceType();
        switch (type) {
            case DVR_SPLIT:
            case NVR_SPLIT:
                sdStatus = new UniqueId.IntMatrixUniqueId(new int[][]{new int[]{size[0]}});
                break;
            default:
                sdStatus = new UniqueId.IntArrayUniqueId(size);
                break;
        }
        sdkPlayer.changeChannel(sdStatus);
    }

    @Override
    public void onFullScreenChanged(boolean landscape) {
        // Resume is always set when the orientation changes.
        startVideo(landscape, true);
    }

    /**
     * Reads slot A, written by onPlayStarted and onPlayerStatus. Active states turn audio off
     * through onLoginSuccess; stopped, failed or disconnected states go to onForeground. Any other
     * state is ignored.
     */
    @Override
    public void onBufferEnd() {
        LogUtil.d(TAG, "clickAudio state: " + channel.getSlotA(channel.getSlotCount()));
        switch (channel.getSlotA(channel.getSlotCount())) {
            case RUNNING:
            case STARTING:
            case STARTED:
                onLoginSuccess();
                break;
            case STOPPING:
            case TIME_OUT:
            case START_FAIL:
            case STOPPED:
            case IDLE:
            case DIS_CONNECTED:
                onForeground();
                break;
            default:
                break;
        }
    }

    /**
     * Fixes the width and derives height = width / aspectRatio, with proportions taken against the
     * screen. For width 1080, ratio 2 and a 1080x2400 screen, the height is 540 and the
     * proportions are (1.0, 0.225).
     */
    private void setLayoutWidth(int width, float aspectRatio) {
        sdkPlayer.setProportion(width * 1f / PlayerTiming.getScreenWidth(VelravikApplication.getInstance()), (width / aspectRatio) / PlayerTiming.getScreenHeight(VelravikApplication.getInstance()));
        sdkPlayer.setAspectRatio(aspectRatio);
        ViewGroup.LayoutParams layoutParams = sdkPlayer.getLayoutParams();
        layoutParams.width = width;
        float height = width / aspectRatio;
        layoutParams.height = (int) height;
        LogUtil.s("Mobile_play", "width: " + width + "height: " + layoutParams.height + "factor: " + aspectRatio);
        sdkPlayer.setLayoutParams(layoutParams);
        LogUtil.s("RemoteControlService", "loading-dingwei  SpecialVideoFragment  sPlayer.setLayoutParams ");
    }

    /**
     * The returned list is the one passed to DeviceListCollector; it holds whatever that collector
     * adds while subscribe() runs the flatMap.
     */
    List<Device> filterDevices(List<Device> devices) {
        final List<Device> list = new ArrayList<>();
        Observable.from(devices)
                .flatMap(new DeviceListCollector(this, list))
                .subscribe();
        return list;
    }

    @Override
    public void seekTo(int seekTime) {
        super.seekTo(seekTime);
        // After the base class records the seek, the time goes to the player for the current key.
        sdkPlayer.stopVideoAt(sdStatus, seekTime);
    }

    @Override
    public void onErrorCode(int code) {

    }

    @Override
    public void onPlayError(UniqueId key, PlayerState mediaState) {
        // Slot D is the state that startVideo and onToggleAll read.
        if (channel != null)
            channel.setSlotD(channel.getSlotCount(), mediaState);
        // The flag is cleared before the stop is posted, so a second non-RUNNING callback does not
        // post ShowNoRecordToastRunnable again.
        if ((mediaState != PlayerState.RUNNING) && recordAction != null) {
            recordAction = null;
            new Handler(Looper.getMainLooper()).post(new ShowNoRecordToastRunnable(this));
            onLogout();
        }
        // The first RUNNING state of a live, non-recording player caches a thumbnail for that key.
        if (mediaState == PlayerState.RUNNING && !recording) {
            captureThumb(key);
        }
        if (statusListener != null) {
            // Only in the four-screen layout on RUNNING: each window gets its own preview file,
            // any old one is deleted, and the player writes to that path. A null file returns
            // early without notifying the listener.
            if (key != null && sdkPlayer.getScreenType() == ScreenType.Four && mediaState == PlayerState.RUNNING) {
                File captureFile = FilePathUtil.getDevicePreviewFile(VelravikApplication.getInstance().getApplicationContext(), String.valueOf(key.getUniqueId()));
                if (captureFile == null) {
                    Log.save(TAG, "captureLocalThumb, returned null");
                    return;
                }
                if (captureFile.exists()) {
                    Log.d(TAG, "captureLocalThumb, delete capture flag=" + captureFile.delete());
                }
                sdkPlayer.playRecording(key, captureFile.getAbsolutePath(), false, true);
            }
            // The listener gets the key's id as text, or "" when there is no key.
            statusListener.onEvent(key != null ? String.valueOf(key.getUniqueId()) : "", mediaState);
        }
    }

    @Override
    public void onMessage(String path) {
        // An empty path is ignored; otherwise it goes to the player for the current key.
        if (!TextUtils.isEmpty(path)) {
            LogUtil.d(TAG, "capture, path: " + path);
            sdkPlayer.playRecording(sdStatus, path, false, true);
        }
    }

    @Override
    public void onNameChanged(String deviceId) {
        // Prepares RECORD playback from a local file. device becomes the first cached IPC device,
        // or a new Device typed IPC. The argument is both the id prefix and the LocalRecord file
        // path, and the current milliseconds are appended so each call gets a new id, e.g. "x"
        // with 12345 gives "x12345".
        super.onNameChanged(deviceId);
        List<Device> devices = DeviceCache.getInstance().getDeviceByProductType(ProductType.IPC, false);
        if (devices != null && devices.size() != 0)
            device = devices.get(0);
        else {
            device = new Device();
            List<ProductType> types = new ArrayList<>();
            types.add(ProductType.IPC);
            device.setProductTypes(types);
        }
        channelProvider.setDevices(devices);
        this.deviceId = deviceUid = deviceId + System.currentTimeMillis();
        displayParams = new LocalRecord();
        displayParams.setContext(VelravikApplication.getInstance());
        displayParams.setFilePath(deviceId);
        displayParams.setId(deviceUid);
    }

    @Override
    public void onPlayResumed(UniqueId key, PlayerState mediaState) {
        // Slot C holds the talk state that onRecordStop reads.
        if (channel != null)
            channel.setSlotC(channel.getSlotCount(), mediaState);
        if (statusListener != null)
            statusListener.onClosed(mediaState);
    }

    void playFile(String filePath, boolean forward, boolean resume) {
        // The path is stored before any check, so onPlayStopped reports it even when prepareDevice
        // fails or the path is empty.
        lastPlayPath = filePath;
        if (!prepareDevice()) return;
        if (!TextUtils.isEmpty(filePath)) {
            sdkPlayer.playRecording(sdStatus, filePath, forward, resume);
        }
    }

    @Override
    public void onWindowChanged(boolean isLandscape, float aspectRatio, ScreenType screenType) {
        // For the four-screen layout, the source is replaced by four devices built from the cached
        // device whose id is getSdkVersion(), each with a "4444-" id and an indexed alias. Window
        // init passes false only in CLOUD mode.
        adjustSize(isLandscape, aspectRatio);
        if (screenType == ScreenType.Four) {
            List<Device> devices = new ArrayList<Device>();
            for (int i = 0; i < 4; i++) {
                Device fourDevice = new Device(DeviceCache.getInstance().getDevice(VelravikApplication.getInstance().getSdkVersion()));
                fourDevice.setDeviceId(FOUR_SCREEN_DEVICE_ID_PREFIX + i);
                fourDevice.setAlias(FOUR_SCREEN_DEVICE_ALIAS + i);
                devices.add(fourDevice);
            }
            sdkPlayer.setSource(devices);
        }
        sdkPlayer.initWindows(screenType, !(playerConfig == DeviceType2.CLOUD));
    }

    @Override
    public void onViewClick(View view) {
        // Only runs when a listener is set. A selected Device reports its own id; another non-null
        // item reports the current deviceId; nothing selected reports null and -1.
        if (eventListener != null) {
            Log.i(TAG, "sPlayer.getCurrentSelectedIndex()  :" + sdkPlayer.getCurrentSelectedIndex());
            if (sdkPlayer.getItemAt(sdkPlayer.getCurrentSelectedIndex()) != null) {
                if (sdkPlayer.getItemAt(sdkPlayer.getCurrentSelectedIndex()) instanceof Device) {
                    Device device = (Device) sdkPlayer.getItemAt(sdkPlayer.getCurrentSelectedIndex());
                    eventListener.onCommand(device.getDeviceId(), sdkPlayer.getCurrentSelectedIndex());
                } else {
                    eventListener.onCommand(deviceId, sdkPlayer.getCurrentSelectedIndex());
                }
            } else {
                eventListener.onCommand(null, -1);
            }
        }
    }

    @Override
    public void onBufferStart() {
        // Hides the image view, as a handler message with arg1 1 does.
        sdkPlayer.hideImageView();
    }

    @Override
    public void onSoundChanged(boolean soundChanged) {
        // Focus is set on the current key only.
        sdkPlayer.setScreenFocus(sdStatus, soundChanged);
    }

    /**
     * Rebuilds the device list and model for a new type, as the constructors do, but does not
     * register listeners again. ONLINE_NVR runs on into default, so its list is the filtered IPC
     * list and playerConfig ends as ONLINE_NVR. An empty list leaves the player's previous source
     * in place.
     */
    @Override
    public void onConfigCleared(DeviceType2 deviceType2) {
        List<Device> devices;
        switch (deviceType2) {
            case ONLINE_IPC:
                devices = filterDevices(DeviceCache.getInstance().getDeviceByProductType(ProductType.IPC, false));
                devices.addAll(filterDevices(DeviceCache.getInstance().getDeviceByProductType(ProductType.DV, false)));
                playerConfig = DeviceType2.ONLINE_IPC;
                break;
            case DOORBELL:
                devices = filterDevices(DeviceCache.getInstance().getDeviceByProductType(ProductType.DOORBELL, false));
                playerConfig = DeviceType2.ONLINE_IPC;
                break;
            case IPC_HUB:
                devices = DeviceCache.getInstance().getDeviceByDeviceType(DeviceType.IPC_HUB, false, true);
                playerConfig = DeviceType2.ONLINE_IPC;
                break;
            case GARAGE:
                devices = filterDevices(DeviceCache.getInstance().getDeviceByProductType(ProductType.VISUAL_GARAGE_DOOR, false));
                playerConfig = DeviceType2.ONLINE_IPC;
                break;
            case ONLINE_NVR:
                DeviceCache.getInstance().getDeviceByProductType(ProductType.NVR, false)
                        .addAll(DeviceCache.getInstance().getDeviceByProductType(ProductType.DVR, false));
                playerConfig = DeviceType2.ONLINE_NVR;
            default:
                devices = filterDevices(DeviceCache.getInstance().getDeviceByProductType(ProductType.IPC, false));
                playerConfig = deviceType2;
                break;
        }
        channelProvider = new VideoPlayerModel(deviceType2);
        if (devices != null && devices.size() > 0) {
            DeviceHelper.sortVideoDevice(devices, new DeviceHelper.DeviceComparator());
            devices=sortDevicesByScreen(devices);
            Log.save(TAG, "updateSource, devices[0]=" + DeviceIdLogFormatter.format(devices.get(0).getDeviceId()));
            channelProvider.setDevices(devices);
            if (playerConfig == DeviceType2.ONLINE_NVR) {
                channelProvider.setChannelIndex(0);
            } else {
                sdkPlayer.setSource(devices);
                channelProvider.setChannelIndex(sdkPlayer.getCurrentSelectedIndex());
            }
        }
    }

    /**
     * The parameter hides the field of the same name. The listener gets the state together with
     * lastPlayPath, the last path given to playFile.
     */
    @Override
    public void onPlayStopped(UniqueId sdStatus, PlayerState mediaState) {
        if (statusListener != null) {
            statusListener.onMessage(mediaState, lastPlayPath);
        }
    }

    @Override
    public void onWindowDevicesChanged(boolean isLandscape, float aspectRatio, ScreenType screenType, List<Device> devices) {
        // Same as onWindowChanged, except that the caller supplies the window devices instead of
        // the four generated ones.
        adjustSize(isLandscape, aspectRatio);
        sdkPlayer.initWindowsWithDevices(screenType, !(playerConfig == DeviceType2.CLOUD), devices);
    }

    @Override
    public void onScaleChanged(int width, float aspectRatio) {
        super.onScaleChanged(width, aspectRatio);
        setLayoutWidth(width, aspectRatio);
        // A layout pass is requested so the new layout params take effect.
        sdkPlayer.requestLayout();
    }

    @Override
    public void onVolumeChanged(boolean isFullScreen, float aspectRatio) {
        Log.i(TAG, "resize aspectRatio: " + aspectRatio + "  isLandscape: " + isFullScreen);
        adjustSize(isFullScreen, aspectRatio);
        // Resizes with the full-screen flag used as landscape; switching is allowed only in full
        // screen.
        sdkPlayer.setCanSwitch(isFullScreen);
    }

    @Override
    public void onAudioParams(CloudRecordItem audioParams) {
        // A null item is ignored. url comes from the first play info, which onAttach uses as the
        // CLOUD key, so the play-info list must hold at least one entry. The model is replaced by
        // the record's device, and its first channel is selected.
        if (audioParams == null) return;
        this.audioParams = audioParams;
        url = audioParams.getPlayInfos().get(0).getId();
        Device recordDevice = audioParams.getDevice();
        List<Device> devices = new ArrayList<>();
        devices.add(recordDevice);
        channelProvider.setDevices(devices);
        channel = channelProvider.getChannels().get(0);
    }

    @Override
    public void onVideoParams(SdRecordDevice videoParams) {
        // token comes from the first SD record, which onAttach uses as the DISK key, so the record
        // list must not be empty. The model is replaced by the record's device.
        super.onVideoParams(videoParams);
        this.videoParams = videoParams;
        Device videoDevice = videoParams.getDevice();
        List<Device> devices = new ArrayList<>();
        devices.add(videoDevice);
        channelProvider.setDevices(devices);
        List<SdRecord> records = videoParams.getRecords();
        token = records.get(0).getId();
        channel = channelProvider.getChannels().get(0);
    }

    @Override
    public void onPlayPaused(UniqueId key, PlayerState mediaState) {
        // Slot B holds the recording state that onRecordStart reads.
        if (channel != null) {
            LogUtil.e(TAG, "cb currentVideoDevice = " + channel.toString());
            LogUtil.e(TAG, "cb mediaState = " + mediaState);
            channel.setSlotB(channel.getSlotCount(), mediaState);
        }
        switch (mediaState) {
            case IDLE:
            case START_FAIL:
            case STOPPED:
                // When a recording ends or fails to start, the listener gets capturePath, and the
                // file is scanned only when a listener exists and the path is set. The progress
                // timer stops in every one of these states.
                if (statusListener != null) {
                    statusListener.onError(mediaState, 0, capturePath);
                    if (capturePath != null) {
                        scanMediaFile(capturePath);
                    }
                }
                stopProgressTimer();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlaybackStateChanged(MultiChannelDevice playbackState) {
        super.onPlaybackStateChanged(playbackState);
        // getMatrix of this state supplies the split-recorder keys in onAttach, startVideo and
        // onViewCreated.
        this.playbackState = playbackState;
    }

    /**
     * Rebuilds sdStatus after a layout change; onPause calls it with a null view, and device must
     * be non-null. In a busy window it switches to the selected device, then picks a
     * single-channel key for recorders, or starts every other device on the page for cameras.
     * Otherwise it restores the full key, or resets audio, talk and the timer for cameras and
     * selects the screen group.
     */
    @Override
    public void onViewCreated(View view) {

        if (eventListener != null)
            eventListener.onStart();
        // The type is read before device is replaced by the selected item, so the switch follows
        // the previous device's type.
        DeviceType type = device.getDeviceType();
        if (sdkPlayer.isWindowBusy()) {
            device = (Device) sdkPlayer.getItemAt(sdkPlayer.getCurrentSelectedIndex());
            onSnapshotSaved(device.getDeviceId());
            switch (type) {
                case DVR_SPLIT:
                case NVR_SPLIT:
                    sdStatus = new UniqueId.IntMatrixUniqueId(new int[][]{new int[]{sdkPlayer.getSelectedScreenChannel()}});
                    // Slot getters are indexed by getSlotCount(), so this moves the state reads to
                    // the selected screen channel.
                    channel.setSlotCount( sdkPlayer.getSelectedScreenChannel());
                    break;
                case FISH_EYE_IPC:
                case GARAGE_DOOR_OPENER_WITH_CAMERA:
                case NVR:
                case IPC:
                case RING:
                case IPC_HUB:
                    List<Object> selectItems = sdkPlayer.getCurrentPage(sdkPlayer.getPageIndex(sdkPlayer.getCurrentSelectedIndex()));
                    Device selectDevice = (Device) sdkPlayer.getItemAt(sdkPlayer.getCurrentSelectedIndex());
                    for (Object device : selectItems) {
                        Device sourceAt = (Device)device;
                        // The selected device is skipped; every other device on the same page is
                        // played directly.
                        if (!sourceAt.getDeviceId().equals(selectDevice.getDeviceId())) {
                            sdkPlayer.playDirect(new UniqueId.StreamUniqueId(sourceAt.getDeviceId()), true);
                        }

                    }
                    break;
                default:
                    sdStatus = new UniqueId.IntArrayUniqueId(new int[]{sdkPlayer.getSelectedScreenChannel()});
                    channel.setSlotCount( sdkPlayer.getSelectedScreenChannel());
                    break;
            }
        } else {
            switch (type) {
                case DVR_SPLIT:
                case NVR_SPLIT:
                    sdStatus = new UniqueId.IntMatrixUniqueId(playbackState.getMatrix());
                    break;
                case FISH_EYE_IPC:
                case GARAGE_DOOR_OPENER_WITH_CAMERA:
                case NVR:
                case IPC:
                case RING:
                case IPC_HUB:
                    onLogout();
                    onCloseSession();
                    onLoginSuccess();
                    // Runs after onLogout, onCloseSession and onLoginSuccess have used the current
                    // key.
                    sdkPlayer.setSelectedIndex(sdkPlayer.getScreenGroup(sdStatus));
                    break;
                default:
                    sdStatus = new UniqueId.IntArrayUniqueId(videoSize);
                    break;
            }
        }
    }

    @Override
    public void onStatusChanged(int pageIndex) {
        // In ONLINE_IPC the index names a player item, and that device's stream is closed. Other
        // modes restart through onNetworkChanged, which leads to startVideo(true, true).
        switch (playerConfig) {
            case ONLINE_IPC:
                Device device = (Device) sdkPlayer.getItemAt(pageIndex);
                UniqueId uniqueId = new UniqueId.StreamUniqueId(device.getDeviceId());
                sdkPlayer.closeTarget(uniqueId);
                break;
            default:
                onNetworkChanged();
                break;
        }
    }


    @Override
    public void onFlipChanged(final FlipType flipInfo) {
        super.onFlipChanged(flipInfo);

        // Sends the flip type for channel 1. The response goes to NoOpResponseAction and the error
        // to NoOpErrorAction, both on the main thread, and device must be non-null.
        SetFlipRequest request = new SetFlipRequest();
        request.setCh_no(1);
        request.setFlip_type(flipInfo);

        com.velravik.sdk.Velravik.get().getDeviceSdk().command().setFlip(device.getCmdDeviceInfo(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoOpResponseAction(this), new NoOpErrorAction(this));
    }

    @Override
    public void onTrafficUpdate(String sn, TrafficMonitorHelper.TrafficListener listener) {
        // Starts traffic monitoring for this serial through DevicePlayHelper, reporting to the
        // given listener.
        com.velravik.video.controller.DevicePlayHelper.getInstance().startTrafficMonitor(sn, listener);
    }

    @Override
    public void onDataReceived(final String deviceId, final PermissionCallback callback) {
        // Any running poll is cancelled first, so DVR/NVR devices, which return early below, also
        // stop the earlier poll.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
            pollSubscription = null;
        }
        final Device localDevice = DeviceCache.getInstance().getDevice(deviceId);
        if (DeviceHelper.isDvrOrNvr(localDevice)) {
            return;
        }
        GetBaseInfoRequest request = new GetBaseInfoRequest();
        request.setCh_no(1);
        // getBaseInfo is requested only until the first success; a failed request starts no
        // polling.
        if (baseInfoLoaded) {
            startPolling(callback, localDevice);
        } else {
            Velravik.get().getDeviceSdk().command().getBaseInfo(localDevice.getCmdDeviceInfo(), request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object response) {
                            baseInfoLoaded = true;
                            startPolling(callback, localDevice);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                        }
                    });
        }
    }

    /**
     * Polls at once and then every 3000 ms, fetching through ConnectionInfoFetcher on io and
     * delivering to ConnectionInfoCallback on the main thread. An error that reaches this
     * subscriber ends the interval until onDataReceived runs again. The field is overwritten, so
     * callers cancel any earlier poll first.
     */
    void startPolling(final PermissionCallback callback, final Device localDevice) {
        pollSubscription = Observable.interval(0, 3000, TimeUnit.MILLISECONDS)
                .flatMap(new ConnectionInfoFetcher(this, localDevice))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConnectionInfoCallback(this, callback), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public void onReady() {
        super.onReady();
        // The field is not cleared; onDataReceived's isUnsubscribed check handles the stale
        // reference.
        if (pollSubscription != null) {
            pollSubscription.unsubscribe();
        }
    }

    @Override
    public void onPlayStarted(UniqueId sdStatus, PlayerState mediaState) {
        LogUtil.d(TAG, "onAudioStateChanged state: " + mediaState);
        // Slot A is what isSeekable and onBufferEnd read.
        if (channel != null)
            channel.setSlotA(channel.getSlotCount(), mediaState);
        if (statusListener != null)
            statusListener.onConnected(mediaState);
    }

    @Override
    public void onPlayerStatus(PlayerState state) {
        LogUtil.d(TAG, "setAudioState state: " + state);
        // Updates slot A only, without notifying the listener.
        if (channel != null)
            channel.setSlotA(channel.getSlotCount(), state);
    }

    /**
     * Caches a thumbnail only for stream, int-array or int-matrix keys. A stream key gives the uid
     * itself with channel 0; the others use the current device and the selected screen channel. A
     * black 100x100 image is saved under the cache path first, then the path is looked up, and the
     * player writes the frame to it through the handler.
     */
    private void captureThumb(final UniqueId key) {
        if (key == null) return;
        boolean isStreamKey = key instanceof UniqueId.StreamUniqueId;
        if (!isStreamKey && !(key instanceof UniqueId.IntArrayUniqueId) && !(key instanceof UniqueId.IntMatrixUniqueId))
            return;
        String uid;
        int channel;
        if (isStreamKey) {
            uid = (String)key.getUniqueId();
            channel = 0;
        } else {
            uid = device.getDeviceId();
            channel = sdkPlayer.getSelectedScreenChannel();
        }
        long delay = 0;
        Bitmap bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_4444);
        bmp.eraseColor(Color.BLACK);
        CacheDirs.saveBitmap(UserCache.getCache().getUser().getAccountName(), uid, channel, bmp, false, false);
        // The bitmap is recycled only after saveBitmap has used it.
        bmp.recycle();
        String capturePath = CacheDirs.findCachedFile(UserCache.getCache().getUser().getAccountName(), uid, channel, false);
        // Fish devices wait 2000 ms and need a "$1_1$" path unless one of the two ratio marks is
        // present. ".../abc.png" becomes ".../abc$1_1$.png", so the path must contain a dot.
        if (DeviceHelper.isFishDevice(DeviceCache.getInstance().getDevice(uid)) && !TextUtils.isEmpty(capturePath)) {
            delay = 2000;
            if (!capturePath.contains("$1_1$") && !capturePath.contains("$16_9$")) {
                capturePath = capturePath.substring(0, capturePath.lastIndexOf(".")) + "$1_1$.png";
            }
        }
        if (!TextUtils.isEmpty(capturePath)) {
            // The thumbnail view is shown at once (what 1 with arg1 0).
            Message message = new Message();
            message.what = 1;
            message.arg1 = 0;
            LogUtil.d(TAG, "start capture");
            handler.sendMessage(message);
            Message captureMessage = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("thumbPath", capturePath);
            bundle.putSerializable("uniqueId", key);
            captureMessage.setData(bundle);
            captureMessage.what = 0;
            // A pending capture is dropped, so only the latest key's capture runs after the delay.
            handler.removeMessages(0);
            handler.sendMessageDelayed(captureMessage, delay);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, which
     * must have one. what 0 writes a capture of the bundled key to the bundled path. what 1 hides
     * the image view when arg1 is 1 and otherwise shows the thumbnail for the sdStatus current
     * when the message is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Bundle data = msg.getData();
                    String thumbPath = data.getString("thumbPath");
                    UniqueId uniqueId = (UniqueId)data.getSerializable("uniqueId");
                    sdkPlayer.playRecording(uniqueId, thumbPath, false, true);
                    LogUtil.d(TAG, "end capture");
                    break;
                case 1:
                    int arg = msg.arg1;
                    switch (arg) {
                        case 1:
                            sdkPlayer.hideImageView();
                            break;
                        default:
                            sdkPlayer.showThumbnailFor(sdStatus);
                            break;
                    }
                    break;
            }
        }
    };
}
