/*
 * Base for thumbnail tasks that decode video frames into a cached bitmap and report the result by
 * broadcast. The base run() stops early when the executor already has the id running; otherwise it
 * marks the id running and checks the disk cache. On a hit it broadcasts success and sets cached,
 * so subclasses stop there. On a miss, subclasses push frames into decodeFrame. It builds the
 * decoder on first use, enforces a 200-frame and 10-second budget, and scales and caches the first
 * picture the decoder delivers. Each success or failure calls markFinished for the id before
 * broadcasting.
 */
package com.zendanor.video.alarmthumb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Process;

import com.zendanor.video.util.DensityUtil;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.jni.Decoder;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.bitmap.BaseAlarmTask;
import com.zendanor.video.bitmap.BitmapCache;
import com.zendanor.video.bitmap.TaskExecutor;
import com.zendanor.video.bitmap.ThumbnailScaler;

import java.nio.ByteBuffer;

/**
 * 获取缩略图逻辑
 */
public abstract class AlarmThumbTask extends BaseAlarmTask {
    private static final String TAG = "GetAlarmThumbTask";

    /**
     * Counted across decodeFrame calls for the task: frames 1 to 200 are decoded, and the 201st
     * call fails.
     */
    private static final int MAX_FRAME_COUNT = 200; // 最大解码帧数
    private static final int THREAD_PRIORITY = 10; // 后台优先级
    private static final int MAX_BUFFER_BYTES = 100 * 1000; // 最大缓冲区长度
    /**
     * Target size for ids not starting with "full-image"; these are also redrawn as RGB_565 before
     * going into the memory cache.
     */
    private static final int THUMB_WIDTH = 240;        // 压缩后大小
    private static final int THUMB_HEIGHT = 130;       // 压缩后大小
    // start通知
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 1;
    public static final int RESULT_PENDING = 2;
    public static final String ACTION_RESULT = "ACTION_RESULT";
    public static final String EXTRA_RESULT_ID = "EXTRA_RESULT_ID";
    public static final String EXTRA_RESULT_CODE = "EXTRA_RESULT_CODE";
    public static final String EXTRA_RESULT_DATA = "EXTRA_RESULT_DATA";
    // end通知

    public static final int THUMB_MAX_WIDTH = DensityUtil.dp2px(BaseApplication.appContext, 287f); // 期望设置缩略图固定大小
    /**
     * Both limits are computed once, when the class is loaded, from the context in
     * BaseApplication; run() passes them to the disk cache lookup.
     */
    public static final int THUMB_MAX_HEIGHT = DensityUtil.dp2px(BaseApplication.appContext, 161.4f);

    private Decoder decoder;        // 帧解码器
    /**
     * This counter and startTime are never reset, so once either limit trips, every later
     * decodeFrame call fails again.
     */
    private int decodedFrames = 0;  // 已解码帧数
    private long startTime = 0;     // 开始解码时间
    private ByteBuffer inputBuffer = null;    // 待解码输入缓冲区
    private ByteBuffer outputBuffer = null;   // 解码后输出缓冲区
    private BitmapCache cache;
    /**
     * 标志是否有缓存
     */
    protected boolean cached;

    protected final Context context;

    protected AlarmThumbTask(Context context, String id, long timeout) {
        super(id, timeout);
        this.context = context;
        cache = BitmapCache.getInstance(context);
    }

    /**
     * The decoder is built only while none exists, so a later frame type is ignored until
     * releaseDecoder clears it.
     */
    private void initDecoder(int type) {
        if (decoder == null) {
            decoder = new Decoder(context, type);
            decoder.setFormat(2);
        }
    }

    /**
     * The memory cache gets the scaled bitmap and the disk cache gets the full decoded one. temp
     * is recycled right after putToDisk, so both writes must be done with it by then. Success is
     * broadcast only when the scaled bitmap is non-null.
     */
    private void saveThumb(Bitmap temp) {
        Bitmap thumb;
        ThumbnailScaler scaler = new ThumbnailScaler();
        // Ids built by buildFullImageTag keep the decoded size; every other id is scaled to
        // 240x130.
        if (id.startsWith("full-image")) {
            // 设置最大固定大小
            LogUtil.d(TAG, "successAndDiskCache full-image");
            thumb = scaler.scale(temp, temp.getWidth(), temp.getHeight());
        } else {
            // 设置最大固定大小
            LogUtil.d(TAG, "successAndDiskCache thumb-image");
            thumb = copyToRgb565(scaler.scale(temp, THUMB_WIDTH, THUMB_HEIGHT));
        }
        cache.putBitmap(id, thumb);
        if (thumb != null) {
            notifySuccess();
        }
        cache.putToDisk(id, temp);
        temp.recycle();
        LogUtil.e("GetAlarmThumbTaskVer3", "GetAlarmThumbTaskVer3,  alarmTag = " + getAlarmTag() + ";successAndDiskCache");
    }

    /**
     * Each handle is nulled after it is freed, so a second call does nothing and the next
     * decodeFrame builds a fresh decoder.
     */
    private void releaseDecoder() {
        if (inputBuffer != null) {
            Decoder.freeDecodeBuffer(inputBuffer);
            inputBuffer = null;
        }
        if (outputBuffer != null) {
            Decoder.freeDecodeBuffer(outputBuffer);
            outputBuffer = null;
        }
        if (decoder != null) {
            decoder.destroy();
            decoder = null;
        }
    }


    private void notifySuccess() {
        LogUtil.e("GetAlarmThumbTaskVer3", "GetAlarmThumbTaskVer3,  alarmTag = " + getAlarmTag() + ";" + "bitmap success");
        TaskExecutor.getInstance().markFinished(id);
        broadcastResult(RESULT_SUCCESS, "");
    }

    @Override
    public void run() {
        Process.setThreadPriority(THREAD_PRIORITY);
        TaskExecutor executor = TaskExecutor.getInstance();
        if (executor.isRunning(id)) {
            return;
        }
        executor.markRunning(id);

        LogUtil.d(TAG, "GetAlarmThumbTask run id = " + id);
        // A disk hit sets cached so subclass run() methods return right after super.run() instead
        // of starting playback.
        Bitmap bitmap = cache.getFromDisk(id, THUMB_MAX_WIDTH, THUMB_MAX_HEIGHT);
        LogUtil.d(TAG, "GetAlarmThumbTask run , bitmap = " + bitmap);
        if (bitmap != null) {
            notifySuccess();
            cached = true;
        } else {
            LogUtil.d(TAG, "GetAlarmThumbTask run require loading");
            cached = false;
        }
    }

    /**
     * Called once per received frame. It returns RESULT_PENDING while no picture is ready,
     * RESULT_SUCCESS after the thumbnail is cached and broadcast, and RESULT_FAILURE after a limit
     * or out-of-memory error; in both final cases the decoder and buffers are already released.
     */
    protected int decodeFrame(int frameType, long timeStamp, boolean isKeyFrame, byte[] data) {
        initDecoder(frameType);
        // 已解码帧数递增
        decodedFrames++;
        // 最多处理200帧
        if (decodedFrames > MAX_FRAME_COUNT) {
            notifyFailure("解码帧数超过：" + MAX_FRAME_COUNT);
            releaseDecoder();
            return RESULT_FAILURE;
        } else {
            // The 10-second window starts at the first frame, so the check applies only from the
            // second call on; e.g. a frame arriving 10,000 ms after the first one fails.
            if (startTime == 0) {
                startTime = +System.currentTimeMillis();
            } else {
                // 最多处理10秒钟
                if (System.currentTimeMillis() - startTime >= 10 * 1000L) {
                    notifyFailure("解码时间超过：10秒");
                    releaseDecoder();
                    return RESULT_FAILURE;
                }
            }
        }

        // 重新更新bufCapacity
        inputBuffer = ensureBuffer(inputBuffer, data.length);
        inputBuffer.put(data);
        LogUtil.e("GetAlarmThumbTaskVer3", "GetAlarmThumbTaskVer3,  alarmTag = " + getAlarmTag() + ";" + "decode frame");
        decoder.consumeNalUnitsFromDirectBuffer(inputBuffer, data.length, timeStamp, isKeyFrame);
        if (decoder.isFrameReady()) {
            LogUtil.e("GetAlarmThumbTaskVer3", "GetAlarmThumbTaskVer3,  alarmTag = " + getAlarmTag() + ";" + "decode success!");
            int outSize = decoder.getOutputByteSize();
            int width = decoder.getWidth();
            int height = decoder.getHeight();

            // A -1 from any of these leaves the call pending with the decoder kept for the next
            // frame; a -1 from decodeFrameToDirectBuffer does the same.
            if (outSize != -1 && height != -1 && width != -1) {
                outputBuffer = ensureBuffer(outputBuffer, outSize);
                long rst = decoder.decodeFrameToDirectBuffer(outputBuffer, 0, null, 0);
                if (rst != -1) {
                    // 输出缓冲区重置到起始位置
                    outputBuffer.position(0);
                    // 拷贝到bitmap
                    try {
                        LogUtil.e("GetAlarmThumbTaskVer3", "GetAlarmThumbTaskVer3,  alarmTag = " + getAlarmTag() + ";" + "createBitmap before");
                        // An ARGB_8888 bitmap takes width*height*4 bytes, e.g. 3,686,400 for
                        // 1280x720, hence the OutOfMemoryError guard.
                        Bitmap temp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        temp.copyPixelsFromBuffer(outputBuffer);
                        LogUtil.e("GetAlarmThumbTaskVer3", "GetAlarmThumbTaskVer3,  alarmTag = " + getAlarmTag() + ";" + "createBitmap end");
                        saveThumb(temp);
                    } catch (OutOfMemoryError e) {
                        // 内存不足时通知失败
                        notifyFailure("内存不足");
                        releaseDecoder();
                        return RESULT_FAILURE;
                    }
                    releaseDecoder();
                    return RESULT_SUCCESS;
                }
            }
        }
        return RESULT_PENDING;
    }


    public static String buildFullImageTag(String id) {
        return String.format("full-image-%s", id);
    }

    /**
     * Package-visible so the receivers, listeners and subscribers can end the task; calls
     * markFinished for the id and broadcasts RESULT_FAILURE with the message as data.
     */
    protected void notifyFailure(String errrInfo) {
        LogUtil.e("GetAlarmThumbTaskVer3", "GetAlarmThumbTaskVer3" + ", " + "failed" + ", " + "errrInfo: " + errrInfo);
        TaskExecutor.getInstance().markFinished(id);
        broadcastResult(RESULT_FAILURE, errrInfo);
    }

    /**
     * Redraws into a 2-bytes-per-pixel copy, dithered to soften colour banding; a 240x130
     * thumbnail drops from 124,800 to 62,400 bytes.
     */
    private Bitmap copyToRgb565(Bitmap temp) {
        Bitmap copy = Bitmap.createBitmap(temp.getWidth(), temp.getHeight(), Bitmap.Config.RGB_565);
        Paint paint = new Paint();
        paint.setDither(true);
        Canvas canvas = new Canvas();
        canvas.setBitmap(copy);
        canvas.drawBitmap(temp, 0, 0, paint);
        return copy;
    }

    private void broadcastResult(int resultCode, String data) {
        Intent it = new Intent(ACTION_RESULT);
        it.putExtra(EXTRA_RESULT_ID, id);
        it.putExtra(EXTRA_RESULT_CODE, resultCode);
        it.putExtra(EXTRA_RESULT_DATA, data);
        context.sendBroadcast(it);
    }

    /**
     * Reuses the buffer when it is large enough, rewound so writes start at 0; otherwise a buffer
     * of exactly size bytes is allocated. E.g. capacity 50,000 with a 60,000-byte frame gets a new
     * 60,000 buffer, and a following 40,000-byte frame reuses it.
     */
    private ByteBuffer ensureBuffer(ByteBuffer buffer, int size) {
        if (buffer == null) {
            return Decoder.allocDecodeBuffer(size);
        } else {
            final int capacity = buffer.capacity();
            if (capacity < size) {
                if (decoder != null) {
                    Decoder.freeDecodeBuffer(buffer);
                }
                return Decoder.allocDecodeBuffer(size);
            }
            buffer.rewind();
            return buffer;
        }
    }

}
