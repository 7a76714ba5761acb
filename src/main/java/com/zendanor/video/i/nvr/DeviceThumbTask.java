/*
 * Captures one still image from a device's live stream and caches it as the device's thumbnail.
 * run() checks the application, the cached device and the age of any cached file, then starts the
 * stream in one of three ways chosen by device type: a direct start on channel 1, a layout query
 * before the start, or a four-channel set-up before the start. It then blocks on a latch. Frames
 * arrive through onRecieve into onVideoData, which creates decoders on first use and decodes each
 * frame into a bitmap per channel. Once enough bitmaps exist (a 2x2 grid for four-channel types),
 * the image is saved, an update is broadcast and release() stops the stream, destroys the decoders
 * and drops the task from ThumbTaskManager; only then is the latch counted down.
 */
package com.zendanor.video.i.nvr;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;

import app.VelravikApplication;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.ClientType;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.device.constant.LiveType;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.sdk.device.service.request.GetLayoutRequest;
import com.velravik.sdk.device.service.request.SetChanRequest;
import com.velravik.sdk.device.service.request.StartVideoRequest;
import com.velravik.sdk.device.service.request.StopVideoRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.video.jni.Decoder;

import com.zendanor.video.thumb.BaseThumbTask;
import com.zendanor.video.util.CacheDirs;

import rx.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * run() waits on the latch while frames are delivered through onRecieve, so the countDown calls in
 * onVideoData have to come from a thread other than the one running run(); onVideoData and
 * trySaveThumb both lock on this task.
 */
public class DeviceThumbTask extends BaseThumbTask<DeviceThumbTask> implements OnVideoDataCallback {

    public static final String TAG = "p";
    /**
     * A cached file modified less than 600000 ms (10 minutes) ago makes run() exit without opening
     * a stream, unless forceRefresh is set.
     */
    private static final long CACHE_EXPIRE_MS = 10 * 60 * 1000;
    /**
     * Give-up limit: emptyFrameCount returns to 0 whenever a decoder yields a picture and rises
     * for each frame that does not finish the task, so the task stops after more than 200 such
     * frames in a row.
     */
    private static final int MAX_EMPTY_FRAMES = 200;
    private static final int TIMEOUT_MS = 6000;
    /**
     * Stream channel for the single-camera types; release() stops those types on the same channel
     * 1.
     */
    private static final int DEFAULT_CHANNEL = 1;

    /**
     * Sent by sendUpdateBroadcast once a thumbnail is written, with the device id under
     * EXTRA_DEVICE_ID.
     */
    public static final String ACTION_UPDATE_DEVICE_THUMB = "com.velravik.video.ACTION_UPDATE_DEVICE_THUMB";

    public static final String EXTRA_DEVICE_ID = "device_id";

    /**
     * ownerId, deviceId and channel form the key for CacheDirs lookups and saves; channel is not
     * used to pick the stream channel, which comes from the device type.
     */
    private String ownerId;
    private String deviceId;
    private int channel;
    private boolean forceRefresh = false;
    private boolean enabled = true;
    private int emptyFrameCount = 0;
    /**
     * Decoded image per channel number: single-stream types always store under key 1, four-channel
     * types under the frame's channel. Cleared by release().
     */
    private Map<Integer, Bitmap> bitmapsByChannel = new HashMap<Integer, Bitmap>();
    private boolean running = false;
    /**
     * Started only after a stream request has been issued, and quit in release().
     */
    private HandlerThread timeOutThread = new HandlerThread("timeOut");

    /**
     * Bound to the timeout thread's looper in run(); may stay null if creating it throws, which
     * release() allows for.
     */
    Handler handler = null;

    private Decoder singleDecoder;
    private Decoder decoderCh1, decoderCh2, decoderCh3, decoderCh4;
    private int[] channels;
    /**
     * Set after the first frame so decoders are created once per task, even when the device type
     * matches no decoder branch.
     */
    private boolean decodersReady = false;
    /**
     * Set by sendUpdateBroadcast; trySaveThumb returns true at once when it is set, so a task
     * saves and broadcasts at most once.
     */
    boolean broadcasted = false;
    /**
     * Loaded in run(); stopVideo, onVideoData, initDecoders and trySaveThumb read its type without
     * a null check, so they rely on run() having found the device.
     */
    Device device;

    public DeviceThumbTask(String ownerId, String deviceId, int channel, boolean forceRefresh) {
        this.ownerId = ownerId;
        this.deviceId = deviceId;
        this.channel = channel;
        // Passes the id to the base class as well, which keeps its own copy.
        setDeviceId(deviceId);
        this.forceRefresh = forceRefresh;
        emptyFrameCount = 0;
    }

    @Override
    public void run() {
        // Thumbnail capture runs at background priority so it does not compete with foreground
        // work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        running = true;
        VelravikApplication app = VelravikApplication.getInstance();
        // These early exits remove the task and return before any request is sent or the latch is
        // created.
        if (app == null) {
            ThumbTaskManager.getInstance().remove(this);
            running = false;
            return;
        }
        device = DeviceCache.getInstance().getDevice(deviceId);
        if (device == null) {
            ThumbTaskManager.getInstance().remove(this);
            running = false;
            return;
        }
        // Returns here when a fresh enough cached file exists.
        if (!needsRefresh(ownerId, deviceId, forceRefresh)) {
            ThumbTaskManager.getInstance().remove(this);
            running = false;
            return;
        }
        DeviceType deviceType = device.getDeviceType();

        // Created before any request is sent, because a frame can reach onVideoData, which counts
        // this latch down, as soon as the stream starts.
        latch = new CountDownLatch(1);
        boolean started = false;
        if (DeviceType.IPC.equals(deviceType)
                || DeviceType.RING == deviceType
                || DeviceType.GARAGE_DOOR_OPENER_WITH_CAMERA == deviceType
                || DeviceType.FISH_EYE_IPC == deviceType
                || DeviceType.IPC_HUB == deviceType) {
            started = startVideo(DEFAULT_CHANNEL);
        } else if (DeviceType.DVR_SPLIT.equals(deviceType)
                || DeviceType.NVR_SPLIT.equals(deviceType)) {
            // Split recorders need their window layout before the video can be started.
            started = startLayoutRequest();
        } else if (DeviceType.NVR_NO_MIX_MULTI_CHANNEL.equals(deviceType)
                || DeviceType.DVR_NO_MIX_MULTI_CHANNEL.equals(deviceType)) {
            started = setChannels();
        }
        // Device types outside the three branches also land here. The task is released and run()
        // returns without starting the timeout thread.
        if (!started) {
            // Counting down first matches the success path; release() also unregisters the
            // callback that startLayoutRequest and setChannels register even when they then return
            // false.
            latch.countDown();
            release();
            ThumbTaskManager.getInstance().remove(this);
            return;
        }
        // The timeout thread is started only when a request is pending.
        timeOutThread.start();
        try {
            Thread.sleep(50L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            handler = new LayoutTimeoutHandler(this, timeOutThread.getLooper());
        } catch (Exception e) {
        }
        try {
            // Blocks the worker until onVideoData counts down after saving or after passing the
            // empty-frame limit.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 多通道的设备，要发送NVR_LAYOUT_REQUEST请求，获取窗口信息
     */
    private boolean startLayoutRequest() {
        // The video callback is registered before any request so frames sent in reply reach
        // onRecieve.
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        Velravik.get().getDeviceSdk().cbDispatcher().videoDispatcher().register(deviceId, this);
        if (device != null) {
            GetLayoutRequest request = new GetLayoutRequest();
            request.setCh_no(0);
            // concat subscribes to its sources one at a time and takeFirst stops at the first item
            // NonNullFilter accepts, so the getLayout reply is consumed only when
            // NvrMatrixExtractor applied to the cached device yields nothing accepted; that item
            // then drives SetChanAdvFunc and StartVideoFunc in order. The chain is asynchronous,
            // so true means the requests were issued, not that video has started.
            Observable.concat(
                    Observable.just(device).map(new NvrMatrixExtractor(this)),
                    Velravik.get().getDeviceSdk().command().getLayout(device.getCmdDeviceInfo(), request).map(new LayoutMapper(this, device))
            ).takeFirst(new NonNullFilter(this))
                    .flatMap(new SetChanAdvFunc(this, device))
                    .flatMap(new StartVideoFunc(this, device))
                    .subscribe(new StartVideoFailAction(this), new CloseOnErrorAction(this));
            return true;

        }
        return false;
    }

    /**
     * 多通道不混合画面的NVR/DVR，要先发送SET_CHAN请求
     */
    private boolean setChannels() {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        Velravik.get().getDeviceSdk().cbDispatcher().videoDispatcher().register(deviceId, this);
        if (device != null) {
            SetChanRequest request = new SetChanRequest();
            request.setCh_no(0);
            // Asks for channels 1 to 4, matching decoderCh1 to decoderCh4 and the four quadrants
            // built in trySaveThumb.
            request.setChans_count(4);
            request.setChans(new int[] {1,2,3,4});
            // The start request is sent only after the setChan reply is emitted, through flatMap.
            Velravik.get().getDeviceSdk().command().setChan(device.getCmdDeviceInfo(), request)
                    .flatMap(new StartVideoWithAckFunc(this, device))
                    .subscribe(new StartVideoOkAction(this), new StartVideoErrorAction(this));

            return true;
        }
        return false;
    }

    /**
     * 发送START_VIDEO3请求前的准备操作
     */
    private boolean startVideo(int channel) {
        // The request is built from the cached device id and type, with empty name and password.
        CmdDeviceInfo info = new CmdDeviceInfo();
        info.setDevice_id(deviceId);
        info.setDevice_name("");
        info.setDevice_pass("");
        info.setDevice_type(device.getDeviceType());
        info.setLive_type(LiveType.NORMAL);
        StartVideoRequest videoRequest = new StartVideoRequest();
        videoRequest.setCh_no(channel);
        videoRequest.setClient_type(ClientType.PHONE_ANDROID);
        // Devices that DeviceHelper.isEapilDevice accepts are requested at quality 45, all others
        // at 60.
        if(DeviceHelper.isEapilDevice(device)){
            videoRequest.setVideo_quality(45);
        }else{
            videoRequest.setVideo_quality(60);
        }
        videoRequest.setVstrm(0);
        // 监听START_VIDEO3返回的视频数据
        Velravik.get().getDeviceSdk().cbDispatcher().videoDispatcher().register(deviceId, this);
        Velravik.get().getDeviceSdk().command().startVideo(info, videoRequest)
                .subscribe(new StartVideoResultAction(this), new CloseErrorAction(this));
        // Returns true whatever the outcome; a failure is handled asynchronously by
        // CloseErrorAction.
        return true;
    }

    /**
     * 发送STOP_VIDEO3前的准备操作
     */
    private boolean stopVideo(int channel) {
        // The count is read before this task unregisters. If other callbacks for the device stay
        // registered, only this one is removed so their stream keeps running; the stop request is
        // sent only when this task was the last listener, and its errors are ignored.
        int callbackCount = Velravik.get().getDeviceSdk().cbDispatcher().videoDispatcher().getCallbacksCount(deviceId);
        if (callbackCount > 1) {
            Velravik.get().getDeviceSdk().cbDispatcher().videoDispatcher().unregister(deviceId, this);
        } else {
            Velravik.get().getDeviceSdk().cbDispatcher().videoDispatcher().unregister(deviceId, this);
            CmdDeviceInfo info = new CmdDeviceInfo();
            info.setDevice_id(deviceId);
            info.setDevice_name("");
            info.setDevice_pass("");
            info.setDevice_type(device.getDeviceType());
            info.setLive_type(LiveType.NORMAL);
            StopVideoRequest request = new StopVideoRequest();
            request.setCh_no(channel);
            Velravik.get().getDeviceSdk().command().stopVideo(info, request)
                    .subscribe(new EmptyResponseAction(this), new IgnoreErrorAction(this));
        }
        return true;
    }

    /**
     * 收到START_VIDEO 返回帧视频数据
     */
    @Override
    public void onRecieve(String deviceId, MsgType msgType, AvData data) {
        // A key_frame value of 1 marks a key frame; the frame's channel, codec value, time stamp
        // and payload are passed on unchanged.
        onVideoData(data.getCh_no(), data.getData_code().intVal(), data.getTime_stamp(), data.getKey_frame() == 1, data.getData());
    }

    /**
     * 接收到视频数据后，调用JNI，初始化解码器
     */
    private void initDecoders(int dataCode) {
        // Runs on every frame but builds decoders only once; the codec value of the first frame
        // fixes them for the whole task.
        if (decodersReady) {
            return;
        }
        DeviceType deviceType = device.getDeviceType();
        if (DeviceType.NVR_NO_MIX_MULTI_CHANNEL.equals(deviceType) ||
                DeviceType.DVR_NO_MIX_MULTI_CHANNEL.equals(deviceType)) {
            // One decoder per channel so the four interleaved streams keep separate decoding
            // state.
            decoderCh1 = new Decoder(VelravikApplication.getInstance(), dataCode);
            decoderCh1.setFormat(2);
            decoderCh2 = new Decoder(VelravikApplication.getInstance(), dataCode);
            decoderCh2.setFormat(2);
            decoderCh3 = new Decoder(VelravikApplication.getInstance(), dataCode);
            decoderCh3.setFormat(2);
            decoderCh4 = new Decoder(VelravikApplication.getInstance(), dataCode);
            decoderCh4.setFormat(2);
        } else if (DeviceType.IPC.equals(deviceType)
                 || DeviceType.DVR.equals(deviceType)
                 || DeviceType.NVR.equals(deviceType)
                 || DeviceType.FISH_EYE_IPC == deviceType
                 || DeviceType.DVR_NO_MIX_NO_MULTI_CHANNEL.equals(deviceType)
                 || DeviceType.NVR_NO_MIX_NO_MULTI_CHANNEL.equals(deviceType)
                 || DeviceType.IPC_HUB == deviceType
                 || DeviceType.DVR_SPLIT.equals(deviceType)
                 || DeviceType.NVR_SPLIT.equals(deviceType)
                 || DeviceType.RING == deviceType
                 || DeviceType.GARAGE_DOOR_OPENER_WITH_CAMERA == deviceType) {
            singleDecoder = new Decoder(VelravikApplication.getInstance(), dataCode);
            singleDecoder.setFormat(2);
        }
        decodersReady = true;
    }

    /**
     * 判断这条缓存的文件是否过期
     */
    private boolean needsRefresh(String ownerId, String deviceId, boolean forceRefresh) {
        // Returns true when forced, when CacheDirs has no path, when the path is not a regular
        // file, or when the file is 10 minutes old or more. Example: a file modified 9 minutes ago
        // gives 540000 < 600000, so false and run() exits. The channel comes from the field, not a
        // parameter.
        boolean needsRefresh = true;
        if (forceRefresh) {
            return true;
        }
        String path = CacheDirs.findCachedFile(ownerId, deviceId, channel);
        if (path == null) {
            return true;
        }
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            long modify = file.lastModified();
            if (System.currentTimeMillis() - modify < CACHE_EXPIRE_MS) {
                needsRefresh = false;
            }
        }
        return needsRefresh;
    }

    /**
     * 接收到视频数据后，调用JNI，缓存Bitmap，用户添加到封装的Bitmap中
     */
    public synchronized boolean onVideoData(int ch, int dataCode, long timeStamp, boolean keyFrame, byte[] data) {
        // A codec value of 5 is mapped to 4 before it reaches the decoder constructor.
        initDecoders(dataCode == 5 ? 4 : dataCode);
        DeviceType deviceType = device.getDeviceType();
        if (DeviceType.IPC.equals(deviceType)
                || DeviceType.RING == deviceType
                || DeviceType.FISH_EYE_IPC == deviceType
                || DeviceType.GARAGE_DOOR_OPENER_WITH_CAMERA == deviceType
                || DeviceType.IPC_HUB == deviceType
                ||DeviceType.DVR.equals(deviceType)||DeviceType.NVR.equals(deviceType)
                || DeviceType.DVR_NO_MIX_NO_MULTI_CHANNEL.equals(deviceType)
                || DeviceType.NVR_NO_MIX_NO_MULTI_CHANNEL.equals(deviceType)
                 || DeviceType.DVR_SPLIT.equals(deviceType)
                 || DeviceType.NVR_SPLIT.equals(deviceType)) {
            // With no decoder the frame is dropped without counting toward the give-up limit.
            if (singleDecoder == null) {
                return false;
            }
            // Single-stream frames decode into key 1 whatever channel the frame reports, which is
            // the key trySaveThumb reads.
            decodeFrame(singleDecoder, 1, data, timeStamp, keyFrame);
            if (trySaveThumb()) {
                // release() runs before the latch opens so the stream is already stopped when
                // run() returns.
                release();
                latch.countDown();
                return true;
            }
        } else if (DeviceType.DVR_NO_MIX_MULTI_CHANNEL.equals(deviceType)
                || DeviceType.NVR_NO_MIX_MULTI_CHANNEL.equals(deviceType)) {
            // A channel that already has an image ignores later frames, and they do not count
            // toward the limit.
            Bitmap bmpOfThisCh = bitmapsByChannel.get(ch);
            if (bmpOfThisCh != null) {
                return true;
            }
            Decoder decoder;
            // Any channel other than 1, 2 or 3 (for example 0 or 5) is fed to decoderCh4.
            decoder = ch == 1 ? decoderCh1 : (ch == 2 ? decoderCh2 : (ch == 3 ? decoderCh3 : decoderCh4));
            decodeFrame(decoder, ch, data, timeStamp, keyFrame);
            Bitmap bmp1 = bitmapsByChannel.get(1);
            Bitmap bmp2 = bitmapsByChannel.get(2);
            Bitmap bmp3 = bitmapsByChannel.get(3);
            Bitmap bmp4 = bitmapsByChannel.get(4);
            // Saving waits until all four quadrants have an image.
            if (bmp1 == null || bmp2 == null || bmp3 == null || bmp4 == null) {
            } else {
                if (trySaveThumb()) {
                    release();
                    latch.countDown();
                    return true;
                }
            }
        }
        // Every frame that reaches this point counts; because decodeFrame resets the count on a
        // picture, the count is 1 right after a successful decode.
        emptyFrameCount++;
        if (emptyFrameCount > MAX_EMPTY_FRAMES) {
            // On giving up, four-channel types still save a grid from whichever channels did
            // decode; single-stream types have nothing to save here, since a key-1 image would
            // already have been saved.
            if (device.getDeviceType() == DeviceType.DVR_NO_MIX_MULTI_CHANNEL
                || device.getDeviceType() == DeviceType.NVR_NO_MIX_MULTI_CHANNEL) {
                trySaveThumb();
            }
            release();
            latch.countDown();
        }
        return true;
    }


    private Bitmap decodeFrame(Decoder decoder, int ch, byte[] data, long timeStamp, boolean keyFrame) {
        // The decoder reads from a direct buffer, so the frame array is copied into one of the
        // same length.
        ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
        buffer.put(data);

        if (decoder != null) {
            decoder.consumeNalUnitsFromDirectBuffer(buffer, data.length, timeStamp, keyFrame);
            if (decoder.isFrameReady()) {
                // Any decoded picture resets the give-up count, even if the later steps fail.
                emptyFrameCount = 0;
                int outputBufferSize = decoder.getOutputByteSize();
                int width = decoder.getWidth();
                int height = decoder.getHeight();

                // A value of -1 for size, width or height means no usable output, and no bitmap is
                // made.
                if (-1 != outputBufferSize && -1 != height && -1 != width) {
                    ByteBuffer outBuffer = ByteBuffer.allocateDirect(outputBufferSize);
                    long ret = decoder.decodeFrameToDirectBuffer(outBuffer, outBuffer.arrayOffset(), null, 0);
                    if (-1 != ret) {
                        ((Buffer) outBuffer).position(0);
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.copyPixelsFromBuffer(outBuffer);
                        ((Buffer) buffer).clear();
                        ((Buffer) outBuffer).clear();
                        // Stored under the caller's channel; for four-channel types this fills the
                        // quadrant trySaveThumb reads.
                        bitmapsByChannel.put(ch, bitmap);
                        return bitmap;
                    }
                }
            }
        }
        return null;
    }

    final boolean trySaveThumb() {
        synchronized (this) {
            // Once broadcast, later calls report success without saving again, so the caller still
            // releases and opens the latch.
            if (broadcasted) {
                return true;
            }
            String ownerId = this.ownerId;
            String devId = this.deviceId;

            DeviceType deviceType = device.getDeviceType();
            Bitmap bitmap = null;
            if (DeviceType.IPC.equals(deviceType)
                    || DeviceType.RING == deviceType
                    || DeviceType.GARAGE_DOOR_OPENER_WITH_CAMERA == deviceType
                    || DeviceType.FISH_EYE_IPC == deviceType
                    || DeviceType.IPC_HUB == deviceType
                    || DeviceType.DVR.equals(deviceType)
                    || DeviceType.NVR.equals(deviceType)
                    || DeviceType.DVR_NO_MIX_NO_MULTI_CHANNEL.equals(deviceType)
                     || DeviceType.DVR_SPLIT.equals(deviceType)
                     || DeviceType.NVR_SPLIT.equals(deviceType) ){

                // Single-image types are saved only once key 1 holds a bitmap; false tells
                // onVideoData to keep decoding.
                bitmap = bitmapsByChannel.get(1);
                if (bitmap == null ) {
                    return false;
                } else {
                    // With no owner or device id nothing is saved or broadcast, but true is still
                    // returned so the task ends.
                    if (ownerId == null || devId == null) {
                    } else {
                        saveThumb(ownerId, devId, this.channel, bitmap, DeviceHelper.isFishDevice(device));
                        sendUpdateBroadcast(devId);
                        running = false;
                    }
                    return true;
                }
            } else if (DeviceType.DVR_NO_MIX_MULTI_CHANNEL.equals(deviceType)
                    || DeviceType.NVR_NO_MIX_MULTI_CHANNEL.equals(deviceType)) {
                Bitmap bmp1 = bitmapsByChannel.get(1);
                Bitmap bmp2 = bitmapsByChannel.get(2);
                Bitmap bmp3 = bitmapsByChannel.get(3);
                Bitmap bmp4 = bitmapsByChannel.get(4);
                // The grid is twice the size of the first present bitmap in channel order.
                // Example: channel 1 missing, channel 2 640x360, so the canvas is 1280x720 and
                // each present image is scaled into its 640x360 quadrant.
                int w = 0, h = 0;
                if (bmp1 != null) {
                    w = Math.max(bmp1.getWidth() * 2, w);
                    h = Math.max(bmp1.getHeight() * 2, h);
                } else if (bmp2 != null) {
                    w = Math.max(0, bmp2.getWidth() * 2);
                    h = Math.max(0, bmp2.getHeight() * 2);
                } else if (bmp3 != null) {
                    w = Math.max(0, bmp3.getWidth() * 2);
                    h = Math.max(0, bmp3.getHeight() * 2);
                } else if (bmp4 != null) {
                    w = Math.max(0, bmp4.getWidth() * 2);
                    h = Math.max(0, bmp4.getHeight() * 2);
                }
                // With no bitmap at all, false is returned and nothing is saved.
                if (w == 0 || h == 0) {
                    return false;
                }
                // RGB_565 uses 2 bytes per pixel with no alpha, half the memory of ARGB_8888;
                // quadrants with no image are left unpainted.
                Bitmap combined = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(combined);
                // Quadrant order is channel 1 top-left, 2 top-right, 3 bottom-left and 4
                // bottom-right.
                if (bmp1 != null) {
                    Rect srcRect1 = new Rect(0, 0, bmp1.getWidth(), bmp1.getHeight());
                    Rect destRect1 = new Rect(0, 0, w / 2, h / 2);
                    canvas.drawBitmap(bmp1, srcRect1, destRect1, null);
                }
                if (bmp2 != null) {
                    Rect srcRect2 = new Rect(0, 0, bmp2.getWidth(), bmp2.getHeight());
                    Rect destRect2 = new Rect(w / 2, 0, w, h / 2);
                    canvas.drawBitmap(bmp2, srcRect2, destRect2, null);
                }
                if (bmp3 != null) {
                    Rect srcRect3 = new Rect(0, 0, bmp3.getWidth(), bmp3.getHeight());
                    Rect destRect3 = new Rect(0, h / 2, w / 2, h);
                    canvas.drawBitmap(bmp3, srcRect3, destRect3, null);
                }
                if (bmp4 != null) {
                    Rect srcRect4 = new Rect(0, 0, bmp4.getWidth(), bmp4.getHeight());
                    Rect destRect4 = new Rect(w / 2, h / 2, w, h);
                    canvas.drawBitmap(bmp4, srcRect4, destRect4, null);
                }
                if (combined == null || ownerId == null || devId == null) {
                } else {
                    saveThumb(ownerId, devId, this.channel, combined, DeviceHelper.isFishDevice(device));
                    sendUpdateBroadcast(devId);
                    running = false;
                }
                // True even when only some quadrants were filled, which the give-up path in
                // onVideoData relies on.
                return true;
            }

            return false;
        }
    }

    /**
     * 鱼眼设备另存16:9和1:1两种比例的缩略图
     */
    private void saveThumb(String ownerId, String deviceId, int ch, Bitmap bitmap, boolean isFish) {
        if (isFish) {
            Bitmap ratio16_9Bitmap;
            // The fish-eye image is scaled to 16:9, keeping its height: a height of 720 gives (720
            // / 9) * 16 = 1280 wide.
            ratio16_9Bitmap = Bitmap.createScaledBitmap(bitmap, (int) ((bitmap.getHeight() / 9f) * 16), bitmap.getHeight(), false);
            boolean isSuccess = CacheDirs.saveBitmap(ownerId, deviceId, ch, ratio16_9Bitmap);
            if (isSuccess) {
                // The file CacheDirs just wrote is renamed with "$16_9$" before ".png", and a
                // square copy is written under the "$1_1$" name, only if that file does not exist
                // yet.
                String path = CacheDirs.findCachedFile(ownerId, deviceId, ch);
                if (!TextUtils.isEmpty(path)) {
                    String path16_9 = path.replace(".png", "$16_9$.png");
                    String path1_1 = path.replace(".png", "$1_1$.png");
                    File file16_9 = new File(path16_9);
                    new File(path).renameTo(file16_9);
                    File new1_1File = new File(path1_1);
                    if (!new1_1File.exists()) {
                        FileOutputStream fileOutputStream = null;
                        Bitmap ratio1_1Bitmap = null;
                        try {
                            new1_1File.createNewFile();
                            int width = ratio16_9Bitmap.getWidth();
                            int height = ratio16_9Bitmap.getHeight();
                            // External fish-eye devices get a square as wide as the image, with
                            // the image drawn (width - height) / 2 down, so 1280x720 sits 280
                            // pixels from the top between black bands. Others get a square as tall
                            // as the image, drawn at height / 2 - width / 2, which is -280 for
                            // 1280x720, so it is centered and both sides are cut off.
                            if (DeviceHelper.isFishExternal((device))) {
                                ratio1_1Bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
                            } else {
                                ratio1_1Bitmap = Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888);
                            }
                            Canvas canvas = new Canvas(ratio1_1Bitmap);
                            canvas.drawColor(Color.BLACK);
                            Paint paint = new Paint();
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                            if (DeviceHelper.isFishExternal(device)) {
                                canvas.drawBitmap(ratio16_9Bitmap, 0, (width - height) / 2, paint);
                            } else {
                                canvas.drawBitmap(ratio16_9Bitmap, height / 2 - width / 2, 0, paint);
                            }

                            fileOutputStream = new FileOutputStream(path1_1);
                            // The square copy is written as JPEG at quality 60, and the square
                            // bitmap is recycled in the finally block.
                            ratio1_1Bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
                            fileOutputStream.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (ratio1_1Bitmap != null && !ratio1_1Bitmap.isRecycled())
                                ratio1_1Bitmap.recycle();
                        }
                    }
                }
            }

        } else {
            CacheDirs.saveBitmap(ownerId, deviceId, ch, bitmap);
        }

        // The source bitmap is recycled, including the one still referenced from bitmapsByChannel,
        // so nothing may draw it after saving; release() clears the map.
        if(bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void release() {
        // May run more than once (after a save and again on other paths), so each step tolerates
        // state already cleared.
        bitmapsByChannel.clear();
        emptyFrameCount = 0;
        if (device != null) {
            DeviceType deviceType = device.getDeviceType();
            // Types whose stream starts on channel 1 are stopped on channel 1 and all other types
            // on channel 0.
            if (DeviceType.IPC.equals(deviceType)
                    || DeviceType.RING == deviceType
                    || DeviceType.GARAGE_DOOR_OPENER_WITH_CAMERA == deviceType
                    || DeviceType.FISH_EYE_IPC == deviceType
                    || DeviceType.IPC_HUB == deviceType) {
                stopVideo(1);
            }  else {
                stopVideo(0);
            }
        }
        // Drops any pending message with code 1 before the timeout thread is quit.
        if (handler != null) {
            handler.removeMessages(1);
        }
        if (timeOutThread != null) {
            timeOutThread.quit();
        }
        // Each decoder is destroyed and nulled so a second release() skips it and later frames
        // find no decoder.
        if (singleDecoder != null) {
            singleDecoder.destroy();
            singleDecoder = null;
        }
        if (decoderCh1 != null) {
            decoderCh1.destroy();
            decoderCh1 = null;
        }
        if (decoderCh2 != null) {
            decoderCh2.destroy();
            decoderCh2 = null;
        }
        if (decoderCh3 != null) {
            decoderCh3.destroy();
            decoderCh3 = null;
        }
        if (decoderCh4 != null) {
            decoderCh4.destroy();
            decoderCh4 = null;
        }
        // Takes the task out of the shared manager on every path that ends it here.
        ThumbTaskManager.getInstance().remove(this);
        running = false;
    }

    @Override
    public boolean isEnabled() {
        // Nothing in this class changes enabled, so this returns true.
        return enabled;
    }

    @Override
    public void setDeviceId(String deviceId) {
        super.setDeviceId(deviceId);
    }

    /**
     * Created in run() and opened by onVideoData or by the early failure path in run().
     */
    CountDownLatch latch;

    @Override
    public boolean equals(Object o) {
        return super.equals(o);

    }

    @Override
    public void sendUpdateBroadcast(String deviceId){
        // Marked before the application check, so a broadcast skipped because the application is
        // missing is not retried by this task.
        broadcasted = true;
        Application app = VelravikApplication.getInstance();
        if (app == null) {
            return;
        }
        Intent intent = new Intent(ACTION_UPDATE_DEVICE_THUMB);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        app.sendBroadcast(intent);
    }

    @Override
    public String getDeviceId(){
        // Returns this class's own copy of the id, set in the constructor.
        return deviceId;
    }
}
