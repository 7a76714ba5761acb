/*
 * Drives video playback across four sources: live device streams, SD-card recordings replayed by
 * the device, cloud recordings, and local files played with Android's MediaPlayer. Device paths
 * share one pattern. They report a PlayerState to the listener, register a StateMonitor watch and
 * start the native player through DevicePlayHelper with the device's audio format. Then they send
 * an asynchronous device command whose result goes to a subscriber built with this controller. The
 * fuller stop paths, stopDanaPlayer and stopSdPlayer, undo this in turn: release the player, step
 * the state down to IDLE, unwatch, unregister the connection listener, then close the connection
 * or send a stop command. The remaining helpers build request objects and send error or timeout
 * broadcasts.
 */
package com.velravik.player.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;

import androidx.annotation.NonNull;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.foundation.logger.Log;
import com.velravik.player.PlayerTiming;
import com.velravik.player.bean.LocalRecord;
import com.velravik.player.bean.SdRecord;
import com.velravik.player.listener.PlayerState;
import com.velravik.player.video.UniqueId.IntArrayUniqueId;
import com.velravik.player.video.UniqueId.IntMatrixUniqueId;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.cloud.cache.DownloadProgress;
import com.velravik.sdk.cloud.player.CloudRecordPlayback;
import com.velravik.sdk.device.constant.ClientType;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.device.helper.SdRepairHelper;
import com.velravik.sdk.device.helper.StateMonitor;
import com.velravik.sdk.device.service.request.PlayRecordRequest;
import com.velravik.sdk.device.service.request.SetChanADVRequest;
import com.velravik.sdk.device.service.request.SetChanRequest;
import com.velravik.sdk.device.service.request.StartAudioRequest;
import com.velravik.sdk.device.service.request.StartTalkBackRequest;
import com.velravik.sdk.device.service.request.StartVideoRequest;
import com.velravik.sdk.device.service.request.StopPlayRecordRequest;
import com.velravik.sdk.device.service.request.StopVideoRequest;
import com.velravik.sdk.platform.constant.cloud.CloudRecordStorageType;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.device.extend.AudioTrackExtendData;
import com.velravik.sdk.utils.ContextUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

import app.DeviceLogReportCache;
import app.player.VideoPlayer;

import rx.Subscriber;

import java.io.IOException;

/**
 * 视频控制器
 * 实现播放控制和摄像头命令控制
 */

public class VideoController extends BasePlayerController {

    /**
     * Channel numbers passed to StateMonitor watches and to request ch_no fields; live and SD
     * watches use CHANNEL_ONE, while the multi-channel live path watches CHANNEL_NONE.
     */
    public static final int CHANNEL_NONE = 0;
    public static final int CHANNEL_ONE = 1;
    public static final int CHANNEL_TWO = 2;
    public static final int CHANNEL_THREE = 3;
    public static final int TYPE_EAPIL_QUALITY = 4;

    public static final int TYPE_LIVE_QUALITY_DEFAULT = 5;

    private static final String TAG = "VideoController";
    /**
     * Extra keys written by sendErrorBroadcast and sendTimeoutBroadcast; receivers must read the
     * same keys.
     */
    public static final String EXTRA_ERROR_TYPE = "ErrorType";
    public static final String EXTRA_ERR_CODE = "ErrCode";
    public static final String EXTRA_OUT_TIME = "OutTime";

    /**
     * Stored at construction; the broadcasts and preference reads below take their Context from
     * ContextUtil or Velravik instead.
     */
    final Context context;
    /**
     * Shared singleton that collects timestamped text lines describing the player start sequence.
     */
    DeviceLogReportCache logger = DeviceLogReportCache.getInstance();

    public VideoController(Context context) {
        this.context = context;
    }

    /**
     * 启动直播流
     */
    final void startLiveStreams(UniqueId uniqueId, Device device, VideoPlayer videoPlayer) {
        // The watch is registered before the command is sent, so StateMonitor already tracks this
        // device and channel while the start is in flight.
        StateMonitor.getInstance().watch(StateMonitor.Type.LIVE_VIDEO, device.getDeviceId(), CHANNEL_ONE);
        // Captured before subscribing and handed to RetryPlaySubscriber, so any duration it
        // measures includes every retry.
        long startTime = System.currentTimeMillis();
        getCommand().startVideo(createDeviceInfo(device), buildStartVideoRequest(device, SourceType.Device))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new VideoRetryFunc(device.getDeviceId(), 4, 1000, true, videoPlayer))
                .subscribe(new RetryPlaySubscriber(this, startTime, device, uniqueId, videoPlayer));

        // Restores live audio only if StateMonitor still marks it as playing for this device on
        // channel one. The audio command is not chained to the video result, so both commands run
        // at the same time.
        if (StateMonitor.getInstance().isPlayingLiveAudio(device.getDeviceId(), CHANNEL_ONE)) {
            StartAudioRequest startAudioRequest = new StartAudioRequest();
            //设备是IPC,chNo==1
            if (DeviceHelper.isIpc(device)) {
                // An IPC always uses channel 1. Otherwise the first selected channel is used, so
                // an array or matrix id must hold at least one element.
                startAudioRequest.setCh_no(1);
            } else if (uniqueId instanceof IntArrayUniqueId) {
                int[] uniqueChans = (int[]) uniqueId.getUniqueId();
                startAudioRequest.setCh_no(uniqueChans[0]);
            } else if (uniqueId instanceof IntMatrixUniqueId) {
                int[][] uniqueChans = (int[][]) uniqueId.getUniqueId();
                startAudioRequest.setCh_no(uniqueChans[0][0]);
            }
            // Unlike the video command, there is no observeOn here, so StartAudioErrorSubscriber
            // is not moved to the main thread.
            getCommand().startAudio(createDeviceInfo
                    (device, true), startAudioRequest)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .retryWhen(new VideoRetryFunc(device.getDeviceId(), 2, 1000, true, videoPlayer))
                    .subscribe(new StartAudioErrorSubscriber(this, device, uniqueId));//start audio
        }
        // Talkback is restored on the same rule as audio, checked separately, so a device may get
        // audio, talkback, both or neither.
        if (StateMonitor.getInstance().isPlayingLiveTalkback(device.getDeviceId(), CHANNEL_ONE)) {
            StartTalkBackRequest startTalkBackRequest = new StartTalkBackRequest();
            if (DeviceHelper.isIpc(device)) {
                startTalkBackRequest.setCh_no(1);
            } else if (uniqueId instanceof IntArrayUniqueId) {
                int[] uniqueChans = (int[]) uniqueId.getUniqueId();
                // Only a single-channel selection sets ch_no; with several channels setCh_no is
                // never called and the request is sent as constructed.
                if (uniqueChans.length == 1)
                    startTalkBackRequest.setCh_no(uniqueChans[0]);
            } else if (uniqueId instanceof IntMatrixUniqueId) {
                int[][] uniqueChans = (int[][]) uniqueId.getUniqueId();
                if (uniqueChans.length == 1)
                    startTalkBackRequest.setCh_no(uniqueChans[0][0]);
            }
            getCommand().startTalkBack(createDeviceInfo
                    (device, true), startTalkBackRequest)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .retryWhen(new VideoRetryFunc(device.getDeviceId(), 2, 1000, true, videoPlayer))
                    .subscribe(new StartTalkErrorSubscriber(this, device, uniqueId));

        }
    }

    /**
     * ipc 重播start Video
     */
    private void startReplayVideo(UniqueId uniqueId, Device device, VideoPlayer videoPlayer) {
        // Sends the same start-video request as startLiveStreams but without a StateMonitor watch,
        // audio or talkback, and reports failures through DisconnectErrorSubscriber.
        getCommand().startVideo(createDeviceInfo(device), buildStartVideoRequest(device, SourceType.Device))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new VideoRetryFunc(device.getDeviceId(), 4, 1000, true, videoPlayer))
                .subscribe(new DisconnectErrorSubscriber(this, videoPlayer, uniqueId));

    }

    public void releasePlayer(UniqueId uniqueId, final MediaPlayer mediaPlayer) {
        // stop() must come before release(); after release() the MediaPlayer cannot be reused, so
        // callers need a new instance for the next file.
        listener.updateState(uniqueId, PlayerState.STOPPING);
        mediaPlayer.stop();
        listener.updateState(uniqueId, PlayerState.STOPPED);
        mediaPlayer.release();
        listener.updateState(uniqueId, PlayerState.IDLE);
    }

    private void stopSdRecordPlay(UniqueId uniqueId, Device device, SdRecord sdRecord) {

        getCommand ().stopPlayRecord(createDeviceInfo(device), buildStopPlayRecordRequest(uniqueId, sdRecord))
                .subscribeOn (rx.schedulers.Schedulers.io())
                .observeOn (rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe (new StopCmdSubscriber(this, uniqueId, device, sdRecord));
    }

    public void resumePlayer(UniqueId uniqueId, final MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        listener.updateState(uniqueId, PlayerState.RUNNING);
    }

    /**
     * Sets the source, then attaches all four listeners before prepareAsync so that an early
     * prepare or error callback is not missed. An IOException from setDataSource escapes before
     * any listener is attached.
     */
    public void prepareSource(UniqueId uniqueId, LocalRecord localRecord, final MediaPlayer mediaPlayer) throws IOException {
        setDataSource(uniqueId, localRecord, mediaPlayer);
        mediaPlayer.setOnErrorListener(new PlayerErrorListener(this, uniqueId));
        mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this, uniqueId));
        mediaPlayer.setOnInfoListener(new PlayerInfoListener(this, uniqueId));
        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this, uniqueId));
        mediaPlayer.prepareAsync();
    }

    /**
     * Live start for an IPC. A connection listener and a single window id 0 are set up first, then
     * DevicePlayHelper.startPlayer reports whether a session can be reused. If it can, no start
     * command is sent.
     */
    public void startDanaIpcPlayer(UniqueId uniqueId, Device device, VideoPlayer videoPlayer, VideoQuality videoQuality) {
        boolean isReply;
        Log.save(TAG, "startDanaIPCPlayer, begin command");
        listener.updateState(uniqueId, PlayerState.STARTING);
        logger.addDeviceLog(DeviceLogReportCache.currentTimeString() + " : VideoController : VideoController startDanaIPCPlayer "+"\n");
        Log.i(TAG,"initView startDanaIPCPlayer  STARTING LoadTimeTag:       "+ (System.currentTimeMillis() - PlayerTiming.startTime));
        // Registered before the player starts so connection changes during startup reach
        // ConnectionStatusListener; stopDanaIpcPlayer and stopDanaPlayer unregister it.
        getConnectionDispatcher().register(device.getDeviceId(), new ConnectionStatusListener(this, uniqueId, device, videoPlayer));
        videoPlayer.setWindowIds(new int[]{0});
        StateMonitor.getInstance().watch(StateMonitor.Type.LIVE_VIDEO, device.getDeviceId(), CHANNEL_ONE);
        AudioTrackExtendData audioTrackExtendData = device.getAudioTrackExtendData();
        // With no AudioTrackExtendData the player gets 16000 Hz, 1 channel, 16-bit audio; the same
        // defaults recur in every startPlayer call below.
        isReply = DevicePlayHelper.getInstance().startPlayer(ContextUtil.get().getContext(), Category.LIVE_VIDEO,
                device.getDeviceId(), new int[]{0},
                audioTrackExtendData != null ? audioTrackExtendData.getSampleRate() : 16000,
                audioTrackExtendData != null ? audioTrackExtendData.getChannelNum() : 1,
                audioTrackExtendData != null ? audioTrackExtendData.getSampleBit() : 16,
                DeviceHelper.isFishDevice(device),
                DeviceHelper.isDvrOrNvr(device),
                videoPlayer);

        Log.i(TAG, "startDanaIPCPlayer isReplay: " + isReply);
        if (isReply) {
            logger.addDeviceLog(DeviceLogReportCache.currentTimeString() + " : VideoController : VideoController startDanaIPCPlayer   startVideo  isReplay   "+"\n");
            // Both branches report STARTED. In the command branch this happens right away, before
            // the device answers, so StartVideoSubscriber is what learns whether the stream really
            // came up.
            listener.updateState(uniqueId, PlayerState.STARTED);
        }else {
            Log.i(TAG, "startDanaIPCPlayer before: startVideo ");
            listener.updateState(uniqueId, PlayerState.STARTED);
            final long startTime = System.currentTimeMillis();

            Log.i(TAG, "startDanaIPCPlayer before: startVideo2 ");
            // Only this path passes a caller-chosen VideoQuality; a null quality falls back to the
            // defaults in buildStartVideoRequestWithQuality.
            getCommand().startVideo(createDeviceInfo(device), buildStartVideoRequestWithQuality(device, SourceType.Device, videoQuality))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .retryWhen(new VideoRetryFunc(device.getDeviceId(), 4, 500, true, videoPlayer))
                    .subscribe(new StartVideoSubscriber(this, device, startTime, uniqueId, videoPlayer, videoQuality));
            Log.i(TAG, "startDanaIPCPlayer end: startVideo");
        }

    }

    public void resumeDanaPlayer(UniqueId uniqueId, VideoPlayer videoPlayer) {
        // The native-player counterpart of resumePlayer; it sends no command to the device.
        videoPlayer.resume();
        listener.updateState(uniqueId, PlayerState.RUNNING);
    }

    public int getDuration(UniqueId uniqueId, MediaPlayer mediaPlayer) {
        return mediaPlayer.getDuration();
    }

    public void stopDanaIpcPlayer(UniqueId uniqueId, Device device, VideoPlayer videoPlayer) {
        // Releases the player and unregisters the connection listener but sends no command and
        // keeps the StateMonitor watch; stopDanaPlayer also unwatches and stops or closes the
        // device side.
        videoPlayer.releaseAll(true);
        listener.updateState(uniqueId, PlayerState.STOPPING);
        listener.updateState(uniqueId, PlayerState.IDLE);
        // Detaches this player from the LIVE_VIDEO frames of the device so it no longer receives
        // frames after release.
        DevicePlayHelper.getInstance().removeFrameListener(Category.LIVE_VIDEO, device.getDeviceId(), videoPlayer);
        getConnectionDispatcher().unregister(device.getDeviceId());
    }

    private SetChanRequest buildSetChanRequest(UniqueId uniqueId) {
        // The cast requires an IntArrayUniqueId; any other id type throws ClassCastException.
        // Channel-list requests use ch_no 0 and carry the channels in chans. Example: {2, 5} gives
        // chans {2, 5} and chans_count 2.
        IntArrayUniqueId intArrayUniqueId = (IntArrayUniqueId) uniqueId;
        SetChanRequest setChanRequest = new SetChanRequest();
        setChanRequest.setCh_no(0);
        setChanRequest.setChans((int[]) intArrayUniqueId.getUniqueId());
        setChanRequest.setChans_count(((int[]) intArrayUniqueId.getUniqueId()).length);
        return setChanRequest;
    }

    public void closeConnection(Device device) {
        // Closes the device connection without touching player state; the outcome is handled by
        // CloseSuccessAction or CloseConnectionErrorAction on the main thread.
        getCommand().closeConn(createDeviceInfo(device))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CloseSuccessAction(this), new CloseConnectionErrorAction(this));
    }

    /**
     * 开始直播循环
     */
    public void startDanaPlayerReplay(UniqueId uniqueId, Device device, VideoPlayer videoPlayer) {
        // Restarts the native player on window 0 without sending any start command; the
        // startPlayer result is ignored and STARTED is reported at once.
        listener.updateState(uniqueId, PlayerState.STARTING);
        StateMonitor.getInstance().watch(StateMonitor.Type.LIVE_VIDEO, device.getDeviceId(), CHANNEL_ONE);

        AudioTrackExtendData audioTrackExtendData = device.getAudioTrackExtendData();
        DevicePlayHelper.getInstance().startPlayer(ContextUtil.get().getContext(), Category.LIVE_VIDEO, device.getDeviceId()
                , new int[]{0},
                audioTrackExtendData != null ? audioTrackExtendData.getSampleRate() : 16000,
                audioTrackExtendData != null ? audioTrackExtendData.getChannelNum() : 1,
                audioTrackExtendData != null ? audioTrackExtendData.getSampleBit() : 16,
                DeviceHelper.isFishDevice(device),
                DeviceHelper.isDvrOrNvr(device),
                videoPlayer);
        // Window ids are set after startPlayer here, whereas startDanaIpcPlayer sets them before.
        videoPlayer.setWindowIds(new int[]{0});
        listener.updateState(uniqueId, PlayerState.STARTED);
    }



    /**
     * Only the MediaPlayer is paused; any device stream is left running.
     */
    public void pausePlayer(UniqueId uniqueId, MediaPlayer mediaPlayer) {
        mediaPlayer.pause();
        listener.updateState(uniqueId, PlayerState.PAUSE);
    }

    public void capturePausedFrame(UniqueId uniqueId, VideoPlayer videoPlayer) {
        // Uses setState rather than updateState, and the state runs STARTING, STOPPED, IDLE around
        // resumeAll with no RUNNING step, keyed by the player's file path.
        listener.setState(uniqueId, PlayerState.STARTING);
        DevicePlayHelper.getInstance().resumeAll(videoPlayer.getFilePath());
        listener.setState(uniqueId, PlayerState.STOPPED);
        listener.setState(uniqueId, PlayerState.IDLE);
    }

    @NonNull
    private StopVideoRequest buildStopVideoRequest(Device device) {
        StopVideoRequest stopVideoRequest = new StopVideoRequest();
        // Only an IPC gets ch_no 1; for other devices ch_no is not set.
        if (DeviceHelper.isIpc(device)) {
            stopVideoRequest.setCh_no(CHANNEL_ONE);
        }
        return stopVideoRequest;
    }

    /**
     * NVR、DVR设备直播循环
     */
    public void startChannelPlayer(UniqueId uniqueId, Device device, SourceType dataType, VideoPlayer videoPlayer) {
        // Entry point for channel-based live video; the watch uses CHANNEL_NONE because the
        // channels are chosen by the id, not fixed to one.
        listener.updateState(uniqueId, PlayerState.STARTING);
        StateMonitor.getInstance().watch(StateMonitor.Type.LIVE_VIDEO, device.getDeviceId(), CHANNEL_NONE);
        // StartVideoObserver receives the set-channel result, so the channel choice is what starts
        // the stream on this path.
        StartVideoObserver startVideoObserver = new StartVideoObserver(this, device, dataType, uniqueId);
        setChannelAndStart(uniqueId, device, dataType, videoPlayer, startVideoObserver);
    }

    /**
     * Chooses the request by dataType. Channel needs an int[] id. MultiChannel needs an int[][] id
     * and uses its first row's length as the width of every row. Any other dataType starts nothing
     * and never subscribes the subscriber.
     */
    public void setChannelAndStart(UniqueId uniqueId, Device device, SourceType dataType, VideoPlayer videoPlayer, Subscriber subscriber) {
        Log.d(TAG, "dataType: " + dataType);
        if (dataType == SourceType.Channel) {
            AudioTrackExtendData audioTrackExtendData = device.getAudioTrackExtendData();
            DevicePlayHelper.getInstance().startPlayer(ContextUtil.get().getContext(), Category.LIVE_VIDEO,
                    device.getDeviceId(), (int[]) uniqueId.getUniqueId(),
                    audioTrackExtendData != null ? audioTrackExtendData.getSampleRate() : 16000,
                    audioTrackExtendData != null ? audioTrackExtendData.getChannelNum() : 1,
                    audioTrackExtendData != null ? audioTrackExtendData.getSampleBit() : 16,
                    DeviceHelper.isFishDevice(device),
                    DeviceHelper.isDvrOrNvr(device),
                    videoPlayer);
            // No observeOn, so the subscriber passed in is not switched to the main thread.
            getCommand().setChan(createDeviceInfo(device), buildSetChanRequest(uniqueId))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(subscriber);
        } else if (dataType == SourceType.MultiChannel) {
            int[][] uniqueChans = (int[][]) uniqueId.getUniqueId();
            int matrixX = uniqueChans.length;
            int matrixY = uniqueChans[0].length;
            // A 1x1 matrix is treated as one channel. Example: {{7}} flattens to {7} and is sent
            // as a plain set-channel request with chans_count 1.
            if (matrixX == 1 && matrixY == 1) {
                AudioTrackExtendData audioTrackExtendData = device.getAudioTrackExtendData();
                DevicePlayHelper.getInstance().startPlayer(ContextUtil.get().getContext(), Category.LIVE_VIDEO,
                        device.getDeviceId(), ContentController.flatten(uniqueChans, matrixX, matrixY),
                        audioTrackExtendData != null ? audioTrackExtendData.getSampleRate() : 16000,
                        audioTrackExtendData != null ? audioTrackExtendData.getChannelNum() : 1,
                        audioTrackExtendData != null ? audioTrackExtendData.getSampleBit() : 16,
                        DeviceHelper.isFishDevice(device),
                        DeviceHelper.isDvrOrNvr(device),
                        videoPlayer);
                getCommand().setChan(createDeviceInfo(device), buildSetChanRequest(new IntArrayUniqueId(ContentController.flatten(uniqueChans, matrixX, matrixY))))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(subscriber);
            } else {
                AudioTrackExtendData audioTrackExtendData = device.getAudioTrackExtendData();
                // A larger grid is rendered into one window, id 0. Example: a 2x2 matrix goes out
                // as a set-channel-ADV request with matrix_x 2, matrix_y 2 and 4 channels.
                DevicePlayHelper.getInstance().startPlayer(ContextUtil.get().getContext(), Category.LIVE_VIDEO, device.getDeviceId(),
                        new int[]{0},
                        audioTrackExtendData != null ? audioTrackExtendData.getSampleRate() : 16000,
                        audioTrackExtendData != null ? audioTrackExtendData.getChannelNum() : 1,
                        audioTrackExtendData != null ? audioTrackExtendData.getSampleBit() : 16,
                        DeviceHelper.isFishDevice(device),
                        DeviceHelper.isDvrOrNvr(device),
                        videoPlayer);
                getCommand().setChanAdv(createDeviceInfo(device), buildSetChanAdvRequest(uniqueId))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(subscriber);
            }
        }
    }

    public void startCloudPlayback(Device device, VideoPlayer videoPlayer, UniqueId uniqueId,
                                   CloudRecordPlayback cloudRecordPlayback,
                                   CloudRecordStorageType cloudRecordStorageType,
                                   CloudRecordPlayInfo cloudRecordPlayInfo,
                                   CloudRecordPlayback.RawLiveVideoReceiver playRawVideoCallback,
                                   CloudRecordPlayback.LiveAudioReceiver liveAudioReceiver) {

        // For cloud playback the id must hold a String, since it is cast and used as the watch key
        // in place of the device id.
        StateMonitor.getInstance().watch(StateMonitor.Type.CLOUD_RECORD, (String) uniqueId.getUniqueId(), CHANNEL_ONE);
        // Playback, raw video, audio and status all arrive through the callbacks given here. This
        // controller sets no PlayerState; CloudPlaybackListener receives the status callbacks.
        cloudRecordPlayback.playVideoRawByCloudRecordPlayInfo(cloudRecordStorageType,
                cloudRecordPlayInfo,
                playRawVideoCallback,
                liveAudioReceiver,
                new CloudPlaybackListener(this, uniqueId));
    }

    /**
     * 开始SD卡录像播放
     *
     * @param device      设备
     * @param videoPlayer 展示窗口
     * @param sdRecord    sdCard记录
     */
    public void startSdPlayer(UniqueId uniqueId, Device device, VideoPlayer videoPlayer, SdRecord sdRecord) {
        // Keyed by the record's channel, not window 0. The player starts first, then a stop-record
        // command is sent for that channel; the play command comes later from
        // sendStartSdRecordCmd.
        listener.updateState(uniqueId, PlayerState.STARTING);
        //sdcard回看
        getConnectionDispatcher().register(device.getDeviceId(), new SdConnectionStatusListener(this, device, videoPlayer, uniqueId));

        // As with cloud playback, the id must hold a String that serves as the SD_RECORD watch
        // key.
        StateMonitor.getInstance().watch(StateMonitor.Type.SD_RECORD, (String) uniqueId.getUniqueId(), CHANNEL_ONE);
        AudioTrackExtendData audioTrackExtendData = device.getAudioTrackExtendData();
        DevicePlayHelper.getInstance().startPlayer(ContextUtil.get().getContext(), Category.SDCARD_VIDEO, device.getDeviceId(),
                new int[]{sdRecord.getChannelNum()},
                audioTrackExtendData != null ? audioTrackExtendData.getSampleRate() : 16000,
                audioTrackExtendData != null ? audioTrackExtendData.getChannelNum() : 1,
                audioTrackExtendData != null ? audioTrackExtendData.getSampleBit() : 16,
                DeviceHelper.isFishDevice(device),
                DeviceHelper.isDvrOrNvr(device),
                videoPlayer);
        Log.d(TAG, "startSdPlayer, startTime: " + sdRecord.getStartTime());
        // Sent before any play command, so playback on this channel is stopped first;
        // StopCmdSubscriber is given the same record and id.
        stopSdRecordPlay(uniqueId, device, sdRecord);

        // The null check only guards the frame timeout; videoPlayer was already passed to
        // startPlayer above.
        if (videoPlayer != null) {
            // FrameTimeoutListener is installed before enableTimeOut so that a timeout is never
            // raised without a handler.
            videoPlayer.setTimeOutListener(new FrameTimeoutListener(this, uniqueId));
            videoPlayer.enableTimeOut();
        }
    }

    /**
     * 发送开启SD卡录像播放命令
     * sdCard录像回看
     *
     * @param device   设备
     * @param sdRecord SdRecord
     */

    void sendStartSdRecordCmd(UniqueId uniqueId, Device device, SdRecord sdRecord) {
        Log.d(TAG, "sendStartSdRecordCmd, send stop cmd success");
        // The request carries the record's channel and start time. No observeOn, so
        // SdRecordCmdSubscriber is not switched to the main thread.
        getCommand().playRecord(createDeviceInfo(device), buildPlayRecordRequest(sdRecord))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new SdRecordCmdSubscriber(this, device, sdRecord, uniqueId));
    }

    public void setDataSource(UniqueId uniqueId, LocalRecord localRecord, MediaPlayer mediaPlayer) throws IOException {
        // Reports STARTING before setting the source, so an IOException leaves the listener at
        // STARTING.
        listener.updateState(uniqueId, PlayerState.STARTING);
        // A null Uri falls back to the file path; otherwise the Uri is opened with the record's
        // own Context.
        if (localRecord.getUri() == null) {
            mediaPlayer.setDataSource(localRecord.getFilePath());
        } else {
            mediaPlayer.setDataSource(localRecord.getContext(), localRecord.getUri());
        }
    }

    /**
     * The native-player counterpart of pausePlayer; no command is sent to the device.
     */
    public void pauseDanaPlayer(UniqueId uniqueId, VideoPlayer videoPlayer) {
        videoPlayer.pause();
        listener.updateState(uniqueId, PlayerState.PAUSE);
    }

    public void seekTo(UniqueId uniqueId, int position, MediaPlayer mediaPlayer) {
        // Position is in milliseconds, as MediaPlayer.seekTo takes it; no state change is
        // reported.
        mediaPlayer.seekTo(position);
    }


    public int getCurrentPosition(UniqueId uniqueId, MediaPlayer mediaPlayer) {
        return mediaPlayer.getCurrentPosition();
    }

    /**
     * destroyConnection closes the whole connection. Otherwise stop-video is sent unless
     * isFishDeviceClosePlay is true; with false and true nothing is sent to the device.
     */
    public void stopDanaPlayer(UniqueId uniqueId, Device device,
                               VideoPlayer videoPlayer, boolean destroyConnection, boolean isFishDeviceClosePlay) {

        Log.d("Texture", "splayer : stopDanaPlayer : time = " + System.currentTimeMillis());
        // A null device returns before any release or state change, so the player and listener are
        // left as they were.
        if (device == null) {
            return;
        }
        // The native session is released before the player, and the state steps through STOPPING,
        // STOPPED and IDLE synchronously, before any device command completes.
        DevicePlayHelper.getInstance().release(Category.LIVE_VIDEO, device.getDeviceId());
        videoPlayer.releaseAll(true);
        StateMonitor.getInstance().unwatch(StateMonitor.Type.LIVE_VIDEO, device.getDeviceId(), CHANNEL_ONE);

        listener.updateState(uniqueId, PlayerState.STOPPING);
        listener.updateState(uniqueId, PlayerState.STOPPED);
        listener.updateState(uniqueId, PlayerState.IDLE);
        getConnectionDispatcher().unregister(device.getDeviceId());

        if (destroyConnection) {
            getCommand().closeConn(createDeviceInfo(device))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CloseDanaSuccessAction(this));
        } else {
            if (!isFishDeviceClosePlay) {
                getCommand().stopVideo(createDeviceInfo(device), buildStopVideoRequest(device))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new StopVideoSuccessAction(this));
            }
        }
    }

    /**
     * Same shape as stopDanaPlayer but for SD playback. There is no null check, so device and
     * sdRecord must be non-null, and isFishDeviceClosePlay is passed to release instead of gating
     * the stop command.
     */
    public void stopSdPlayer(UniqueId uniqueId, SdRecord sdRecord, Device device, VideoPlayer videoPlayer,
                             boolean destroyConnection, boolean isFishDeviceClosePlay) {
        videoPlayer.release(true, isFishDeviceClosePlay);

        listener.updateState(uniqueId, PlayerState.STOPPING);
        listener.updateState(uniqueId, PlayerState.STOPPED);
        listener.updateState(uniqueId, PlayerState.IDLE);

        DevicePlayHelper.getInstance().release(Category.SDCARD_VIDEO, device.getDeviceId());
        StateMonitor.getInstance().unwatch(StateMonitor.Type.SD_RECORD, (String) uniqueId.getUniqueId(), CHANNEL_ONE);
        getConnectionDispatcher().unregister(device.getDeviceId());
        // Stops SD repair work for the record's channel on this device as part of teardown.
        SdRepairHelper.getInstance().stop(device.getDeviceId(), sdRecord.getChannelNum());

        if (destroyConnection) {
            getCommand().closeConn(createDeviceInfo(device))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CloseSdSuccessAction(this));
        } else {
            Log.d(TAG, "stopSdPlayer, send stop cmd");
            // The stop result is handled by StopSuccessAction or StopFailureAction on the main
            // thread; player state is already IDLE by then.
            getCommand().stopPlayRecord(createDeviceInfo(device), buildStopPlayRecordRequest(uniqueId, sdRecord))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            new StopSuccessAction(this),
                            new StopFailureAction(this));
        }
    }

    /**
     * Device is only null-checked. The state goes STOPPED then IDLE with no STOPPING step, and the
     * id must hold the String used as the watch key in startCloudPlayback.
     */
    public void stopCloudPlayer(UniqueId uniqueId, Device device, VideoPlayer videoPlayer, boolean isCloseAudio) {
        if (device == null) {
            return;
        }
        videoPlayer.release(true, isCloseAudio);
        StateMonitor.getInstance().unwatch(StateMonitor.Type.CLOUD_RECORD, (String) uniqueId.getUniqueId(), CHANNEL_ONE);
        listener.updateState(uniqueId, PlayerState.STOPPED);
        listener.updateState(uniqueId, PlayerState.IDLE);
    }

    /**
     * 截取一张照片
     *
     * @param uniqueId    唯一码
     * @param isSnapshot  截取窗口大小还是原始窗口
     * @param save2Gallery Gallery
     * @param path        图片路径
     * @param videoPlayer 截屏窗口
     */
    public void captureFrame(UniqueId uniqueId, boolean isSnapshot, boolean save2Gallery, String
            path, VideoPlayer videoPlayer) {
        // Only this method null-checks listener. It reports onPlayStopped with STARTED, then with
        // IDLE, around the screenshot call.
        if (listener != null) {
            listener.onPlayStopped(uniqueId, PlayerState.STARTED);
        }
        Log.save(TAG, "capture");
        videoPlayer.saveScreenshot(path, isSnapshot, save2Gallery);
        if (listener != null) {
            listener.onPlayStopped(uniqueId, PlayerState.IDLE);
        }
    }

    public void startRecording(UniqueId uniqueId, String path, VideoPlayer videoPlayer) {
        // Uses setState, reporting STARTING and then STARTED around the call that starts recording
        // the player's stream to path.
        listener.setState(uniqueId, PlayerState.STARTING);
        DevicePlayHelper.getInstance().startRecording(
                videoPlayer.getFilePath(), path, DownloadProgress.getInstance().getProgress());
        listener.setState(uniqueId, PlayerState.STARTED);
    }

    public Bitmap getSnapshot(VideoPlayer videoPlayer) {
        return videoPlayer.captureBitmap();
    }

    StartVideoRequest buildStartVideoRequest(Device device, SourceType dataType) {
        // Passing null quality selects the defaults in buildStartVideoRequestWithQuality.
        return buildStartVideoRequestWithQuality(device, dataType, null);
    }

    @NonNull
    StartVideoRequest buildStartVideoRequestWithQuality(Device device, SourceType dataType, VideoQuality videoQuality) {
        StartVideoRequest startVideoRequest = new StartVideoRequest();
        // The IPC branch is chosen by device type alone, whatever dataType is. A given quality
        // wins; otherwise Eapil devices get 45 and others 60. ch_no is 1.
        if (device.getDeviceType() == DeviceType.IPC) {
            startVideoRequest.setCh_no(CHANNEL_ONE);
            if (videoQuality == null) {
                if (DeviceHelper.isEapilDevice(device)) {
                    startVideoRequest.setVideo_quality(45);
                } else {
                    startVideoRequest.setVideo_quality(60);
                }
            } else {
                startVideoRequest.setVideo_quality(videoQuality.getQuality());
            }
        } else if (dataType == SourceType.Channel || dataType == SourceType.MultiChannel) {
            // Channel paths on a non-IPC device read the quality saved in the VIDEO_CONFIG
            // preferences under the sanitized device id and ignore videoQuality. Example: with
            // nothing saved, the quality is 25 and ch_no is not set.
            startVideoRequest.setVideo_quality(ContextUtil.get().getContext()
                    .getSharedPreferences("VIDEO_CONFIG", Context.MODE_PRIVATE)
                    .getInt(DeviceIdSanitizer.sanitize(device.getDeviceId()), 25));
        } else {
            // Device-source requests on a non-IPC device read the same preference but default to
            // 45 for Eapil devices and 60 for others, and set ch_no 1.
            if (DeviceHelper.isEapilDevice(device)) {
                startVideoRequest.setVideo_quality(ContextUtil.get().getContext()
                        .getSharedPreferences("VIDEO_CONFIG", Context.MODE_PRIVATE)
                        .getInt(DeviceIdSanitizer.sanitize(device.getDeviceId()), 45));
            } else {
                startVideoRequest.setVideo_quality(ContextUtil.get().getContext()
                        .getSharedPreferences("VIDEO_CONFIG", Context.MODE_PRIVATE)
                        .getInt(DeviceIdSanitizer.sanitize(device.getDeviceId()), 60));

            }

            startVideoRequest.setCh_no(CHANNEL_ONE);
        }
        // Every branch sends the Android-phone client type and vstrm 0.
        startVideoRequest.setClient_type(ClientType.PHONE_ANDROID);
        startVideoRequest.setVstrm(0);
        return startVideoRequest;
    }

    private PlayRecordRequest buildPlayRecordRequest(SdRecord sdRecord) {
        PlayRecordRequest playRecordRequest = new PlayRecordRequest();
        // The time_stamp is the record's start time, so playback begins at the record's beginning.
        playRecordRequest.setCh_no(sdRecord.getChannelNum());
        playRecordRequest.setTime_stamp(sdRecord.getStartTime());
        return playRecordRequest;
    }

    private StopPlayRecordRequest buildStopPlayRecordRequest(UniqueId uniqueId, SdRecord sdRecord) {
        StopPlayRecordRequest stopPlayRecordRequest = new StopPlayRecordRequest();
        // Only the channel is set, taken from the record; the id argument does not affect the
        // request.
        stopPlayRecordRequest.setCh_no(sdRecord.getChannelNum());
        return stopPlayRecordRequest;
    }

    private SetChanADVRequest buildSetChanAdvRequest(UniqueId uniqueId) {
        int[][] uniqueChans = (int[][]) uniqueId.getUniqueId();
        SetChanADVRequest advRequest = new SetChanADVRequest();
        int matrixX = uniqueChans.length;
        // The width is read from row 0, so rows are assumed equal in length; an empty outer array
        // throws here.
        int matrixY = uniqueChans[0].length;
        advRequest.setMatrix_x(matrixX);
        advRequest.setMatrix_y(matrixY);
        // chans_count is the grid area, matching the flattened array passed to setChans.
        advRequest.setChans_count(matrixX * matrixY);
        advRequest.setCh_no(0);
        advRequest.setChans(ContentController.flatten(uniqueChans, matrixX, matrixY));
        return advRequest;
    }

    void reportWatchInfo(String deviceId) {
        // Reports a watch event with the device id and current time. There is no subscribeOn, so
        // subscription happens on the calling thread unless the service's observable schedules
        // itself.
        Velravik.get().getDeviceInfoService()
                .reportDeviceWatchInfo(1, deviceId, System.currentTimeMillis())
                .subscribe(new ReportWatchInfoAction(this), new CloseConnectionIgnoreAction(this));
    }

    void sendErrorBroadcast(String action, int type, String errCode) {
        // A broadcast with only an action, no component or package. Receivers find the code under
        // EXTRA_ERR_CODE and the type under EXTRA_ERROR_TYPE.
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra(EXTRA_ERR_CODE, errCode);
        intent.putExtra(EXTRA_ERROR_TYPE, type);
        Velravik.get().getBuilder().getContext().sendBroadcast(intent);
    }

    void sendTimeoutBroadcast(String action, int type, String errCode, Long outTime) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra(EXTRA_ERR_CODE, errCode);
        // outTime is a boxed Long, so it resolves to putExtra's Serializable overload, and a null
        // value is stored as null.
        intent.putExtra(EXTRA_OUT_TIME, outTime);
        intent.putExtra(EXTRA_ERROR_TYPE, type);
        Velravik.get().getBuilder().getContext().sendBroadcast(intent);
    }

    /**
     * Mutable holder for a requested quality; quality is 0 until setQuality is called and is read
     * only in the IPC branch of buildStartVideoRequestWithQuality.
     */
    public static class VideoQuality {
        int quality;

        public void setQuality(int videoQuality) {
            this.quality = videoQuality;
        }

        public int getQuality() {
            return this.quality;
        }
    }
}
