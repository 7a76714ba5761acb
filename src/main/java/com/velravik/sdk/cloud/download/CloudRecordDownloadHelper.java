/*
 * Streams cloud recording objects over HTTP byte-range requests and hands each chunk to a
 * DownloadDataCallback. runDownload first picks an object in one of three ways: from a speed-video
 * query, from the sign info, or from an alarm-clip token query. downloadNext then reads codec
 * bytes from the object's tail index, caching them per device, streams the media range, and moves
 * to the next object by recursing into itself. The Rx service calls are made blocking with a
 * CountDownLatch, after which the code polls objectQueue, which enqueueObject fills. Other threads
 * can stop or suspend the read loop through running, paused and pauseLock, and every ending path
 * signals the callback through invokeDownloadOver.
 */
package com.velravik.sdk.cloud.download;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.garviza.config.PluginConfig;
import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.cloud.cache.DownloadCache;
import com.velravik.sdk.cloud.model.CloudDownloadInfo;
import com.velravik.sdk.cloud.model.CloudDownloadProgress;
import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientFactory;
import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientType;
import com.velravik.sdk.platform.constant.cloud.CloudRecordStorageType;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.entity.cloud.SignInfo;
import com.velravik.sdk.platform.entity.cloud.UserCloudToken;
import com.velravik.sdk.platform.request.cloud.GetCloudSecurityTokensRequest;
import com.velravik.sdk.platform.service.CloudService;
import com.velravik.sdk.utils.LogUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * All download state lives in instance fields that the methods below read and overwrite in turn,
 * so one instance serves one download session at a time.
 */
public class CloudRecordDownloadHelper {
    private static final String TAG = "nel-cloud";

    private static final String HTTP_PREFIX = "http://";
    private static final int SOCKET_TIMEOUT_MS = 20 * 1000;
    /**
     * When useBufferLimit is set, isRangeComplete also treats 2,097,152 bytes read since the last
     * resetState as complete.
     */
    private static final int BUFFER_LIMIT = 2 * 1024 * 1024;
    private static final int MAX_ERROR_COUNT = 5;
    private static final int MAX_DOWNLOAD_THREADS = 5;
    private static final int CONNECT_TIMEOUT_MS = 20000;

    /**
     * For FILE_STORAGE the last 2048 bytes are left out of the media range and fetched separately
     * by queryUsableRange. For example, totalSize 100000 gives media range 0..97951 and tail
     * request bytes=97952-99999.
     */
    private static final int FILE_TAIL_SIZE = 2 * 1024;
    /**
     * retryDownload retries while retryCount is 0..3, which allows four retries before it gives
     * up.
     */
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Delay after which timeoutHandler clears running, posted by downloadRange only when
     * useBufferLimit is set.
     */
    private static final int ALARM_DELAY_MS = 30 * 1000;
    /**
     * The what value that retryHandler posts to itself. stopDownload removes it together with what
     * 0.
     */
    private static final int MSG_RETRY_DOWNLOAD = 1;
    private Context context;

    private String objectName;

    private long totalSize;

    /**
     * Media byte range of the current object, with an inclusive end. It is rebuilt by
     * buildFullRange, or set directly in speed mode.
     */
    private ByteRange currentRange;

    private CloudRecordStorageType storageType;

    private DownloadDataCallback downloadCallback;

    /**
     * Bytes read since the last resetState, compared against BUFFER_LIMIT.
     */
    private int chunkBytesRead = 0;

    private String streamKey;

    /**
     * Absolute position of the last byte received. It starts at range start minus one, so for
     * range 0..97951 it begins at -1 and reaches 97951 after 97952 bytes, which is when
     * isRangeComplete becomes true.
     */
    private long rangeBytesRead = -1;

    /**
     * Set true when the next object's index does not follow the previous one, and cleared by
     * stopDownload and restartDownload. Callers read it through isContinueEnabled.
     */
    private boolean shouldContinue;

    private OkHttpClient httpClient;

    /**
     * When false, downloadNext ends the session after the first completed object instead of
     * fetching the next one.
     */
    private boolean continueAfterFile = false;

    private ObjectChangeListener objectChangeListener;

    DownloadErrorListener errorListener;

    private boolean useBufferLimit = false;

    private int retryCount = 0;

    String deviceId;

    private long alarmTime;

    int videoCodec;
    int audioCodec;

    /**
     * Value 1 selects the play-info or speed-video path in runDownload and lets downloadNext
     * always go on to the next object. Any other value uses the alarm-clip path and goes on only
     * to a consecutive object.
     */
    private int downloadMode = 1;
    /**
     * Next byte to request within the current object. downloadRange advances it by each chunk. The
     * value -1 makes queryUsableRange read the start offset from the tail index.
     */
    long offset;

    /**
     * Cleared by stopDownload, by timeoutHandler and by retry exhaustion. The read loop checks it
     * after each chunk, so a stop takes effect at the next chunk boundary.
     */
    private volatile boolean running = true;

    /**
     * Monitor that the read loop waits on while paused. resumeDownload notifies it.
     */
    private Object pauseLock = new Object();

    private volatile boolean paused = false;

    private boolean restartFlag = false;

    /**
     * Name of the object that just completed. isNextObjectSequential compares the new objectName
     * against it.
     */
    private String previousObjectName;

    private SignInfo signInfo;

    private String signKey;
    /**
     * A value above 1 selects speed-video mode. In that mode objects and offsets come from
     * fetchSpeedVideo, and queryUsableRange is skipped.
     */
    int segmentCount = 1;
    int channelNo = 1;
    public int speedLimit;
    /**
     * Built without a Looper argument, so it binds to the Looper of the thread that constructs
     * this object, and Android throws if that thread has none. Each message re-runs the speed
     * query for the current segmentCount at alarmTime. If nothing was queued it schedules itself
     * again after 2 s; the blocking query also blocks that Looper thread.
     */
    Handler retryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            speedRetryCount = 0;
            LogUtil.e("dwj-cloud-speedup", "重新获取index" + segmentCount);
            if (CloudRecordDownloadHelper.this.fetchSpeedVideo(deviceId, channelNo, alarmTime, segmentCount, true) == null) {
                CloudRecordDownloadHelper.this.retryHandler.sendEmptyMessageDelayed(1, 2 * 1000);
            }
        }
    };


    /**
     * Counts consecutive IOException retries in downloadRange. Only a 2xx response resets it.
     */
    int httpRetryCount = 0;
    /**
     * When nonzero, speed mode passes it as the time argument of a new fetchSpeedVideo once the
     * queue runs dry. stopDownload zeroes it.
     */
    long nextOffset;
    /**
     * Runs on the main Looper. Message 1 clears running, so a read loop in progress returns false
     * after its next chunk.
     */
    Handler timeoutHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    running = false;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Blocks until the latch handed to the token subscriber or error handler is counted down; an
     * interrupt is only logged. It then takes at most one queued object as the current one. With
     * an empty queue, objectName and totalSize keep their earlier values.
     */
    private void fetchAlarmVideoInfo() {//处理告警时刻的视频播放信息
        LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中.. 准备获取告警短视频播放信息");

        LogUtil.e("dwj-clips", "handleAlarmShortVideoData,  alarmTime = " + alarmTime);
        CountDownLatch countDownLatch = new CountDownLatch(1);
        CloudService.getService().getMsgSecurityTokens(10032, deviceId, alarmTime, 2, offset, 60 * 2 * 1000L, true)
                .flatMap(new MsgTokenMapper(this))
                .subscribe(new TokenSubscriber(this, countDownLatch), new ErrorHandler(this, countDownLatch));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中.. 获取告警短视频成功,准备下载");
        CloudDownloadInfo cloudDownloadInfo = objectQueue.poll();
        if (cloudDownloadInfo != null) {
            objectName = cloudDownloadInfo.getObjectName();
            totalSize = cloudDownloadInfo.getTotalSize();
            LogUtil.e("zzq-clips", "mTotalSize :" + totalSize);

        }

    }

    /**
     * Creates the HTTP client lazily and clears cancelled so enqueueObject accepts items again. It
     * then chooses the first object and runs the whole download chain on the calling thread
     * through downloadNext.
     */
    final void runDownload() {
        if (httpClient == null) {
            httpClient = OkHttpClientFactory.create(OkHttpClientType.DEFAULT);
        }
        cancelled = false;
        if (downloadMode == 1) {
            if (segmentCount > 1) {
                fetchSpeedVideo(deviceId, channelNo, alarmTime, segmentCount, true);
            } else {
                loadPlayInfo(deviceId, alarmTime, channelNo);
            }

        } else {
            fetchAlarmVideoInfo();
        }

        downloadNext();

    }

    /**
     * Sends a one-byte array with downloadOver true as the end marker. It first removes any
     * pending timeout message so a later session's running flag is not cleared.
     */
    private void invokeDownloadOver() {
        LogUtil.e(TAG, "CloudRecordDownloadHelper(" + this + "): invokeDownloadOver");
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(1);
        }
        if (downloadCallback != null) {
            byte[] empty = new byte[1];
            downloadCallback.onDownloadDatasCallback(streamKey, objectName, videoCodec, audioCodec, empty, empty.length, false, true);
        }
    }

    private boolean isRunning() {
        return running;
    }

    private boolean isRestart() {
        return restartFlag;
    }

    private boolean isPaused() {
        return paused;
    }

    /**
     * Compares the 8-digit indices that follow the last '/'. Both names are cut at the length of
     * the previous name's prefix, so both must share that prefix length and have 8 digits there,
     * or parseInt throws. For example, ".../00000009" followed by ".../00000010" passes because 9
     * + 1 == 10. With no previous name and a non-empty current one the result is true. A
     * non-consecutive pair sets shouldContinue and returns false.
     */
    private boolean isNextObjectSequential() {
        if (TextUtils.isEmpty(previousObjectName) && !TextUtils.isEmpty(objectName)) {
            return true;
        }
        String suffix = previousObjectName.substring(0, previousObjectName.lastIndexOf("/") + 1);
        String previousName = previousObjectName.substring(suffix.length(), suffix.length() + 8);
        String name = objectName;
        String currentName = "";
        if (!TextUtils.isEmpty(name)) {
            currentName = name.substring(suffix.length(), suffix.length() + 8);
        }
        // An empty current name means nothing follows, so the session is ended here rather than
        // reported as a gap.
        if (TextUtils.isEmpty(currentName)) {
            invokeDownloadOver();
            return false;
        }
        if (Integer.parseInt(previousName) + 1 != Integer.parseInt(currentName)) {
            setContinue(true);

            return false;
        } else {
            return true;
        }
    }

    /**
     * Rebuilds currentRange for the current object and makes sure the codec values are known. It
     * reuses codecs cached for the device, but only when offset is not -1, because -1 means the
     * start offset must still be read from the tail index. It returns false when the client or
     * name is missing, the file is smaller than the tail, or the tail request fails.
     */
    private boolean queryUsableRange() {
        LogUtil.e("zzq-clips", "queryObjectUsableRange");
        if (httpClient == null || TextUtils.isEmpty(objectName)) {
            LogUtil.e("zzq-clips", "queryObjectUsableRange  return false;");
            return false;
        }

        LogUtil.e("zzq-clips", "queryObjectUsableRange  after");

        LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中.. 准备下载解析index");
        currentRange = buildFullRange();
        if (currentRange == null) {
            return false;
        }

        CloudDownloadProgress cloudDownloadProgress = DownloadCache.getInstance().get(this.deviceId);
        if (cloudDownloadProgress != null && this.offset != -1) {
            audioCodec = cloudDownloadProgress.getAudioCodec();
            videoCodec = cloudDownloadProgress.getVideoCodec();
            LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中.. 已经解析过音视频编码信息,使用缓存内容 mAudioCodec  :" + audioCodec + "mVideoCodec :" + videoCodec);

        } else {
            // The tail range begins at the media range's inclusive end, so the header below adds
            // one to the start and subtracts one from the end. With totalSize 100000 this requests
            // bytes 97952..99999.
            ByteRange firstRange = new ByteRange(currentRange.getEnd(), totalSize);

            Request request = new Request.Builder()
                    .url(objectName)
                    .header("RANGE", "bytes=" + (firstRange.getStart() + 1) + "-" + (firstRange.getEnd() - 1))
                    .build();

            try {
                Response response = httpClient.newCall(request).execute();
                if (!response.isSuccessful()) {
                    Log.e(TAG, "CloudRecordDownloadHelper(" + this + "): queryObjectUsableRange errorcode = " + response.code());
                    response.close();
                    return false;
                }
                // OkHttp's bytes() reads the whole body and closes it. The tail must hold at least
                // 28 bytes for the reads below.
                byte[] bytes = response.body().bytes();
                LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中.. 下载index成功,准备解析，totalsize = " + totalSize + ",range = " + firstRange + ";bytesize = " + bytes.length);

                // Byte 1 holds the audio codec and byte 2 the video codec. Both are signed byte
                // values widened to int.
                audioCodec = bytes[1];
                videoCodec = bytes[2];
                LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中.. 下载index成功,准备解析 mAudioCodec  :" + audioCodec + "mVideoCodec :" + videoCodec);
                LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中.. 下载index成功,准备解析 mOffset  :" + offset);
                if (this.offset == -1) {
                    offset = readInt32LE(bytes, 24);
                }
                LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中..  解析后 mOffset  :" + offset);
                CloudDownloadProgress c = new CloudDownloadProgress();
                c.setDeviceId(this.deviceId);
                c.setAudioCodec(audioCodec);
                c.setVideoCodec(videoCodec);
                // Cached per device, so later objects and later helpers for the same device can
                // skip the tail request when offset is not -1.
                DownloadCache.getInstance().put(deviceId, c);
                LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中.. audiocodec = " + audioCodec + "; videocodec = " + videoCodec, "moffset = " + offset);


            } catch (IOException e) {
                Log.e(TAG, "CloudRecordDownloadHelper(" + this + "): " + e.getMessage());
                e.printStackTrace();
                return false;
            }

            LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中..解析index成功");
        }


        return currentRange != null;
    }


    /**
     * Sleeps 500 ms and re-enters downloadNext with the same offset. After four retries it stops
     * the session and signals the end, and when running is already false it ends at once.
     * retryCount returns to 0 only through resetState or on giving up.
     */
    private void retryDownload() {
        if (isRunning()) {
            if (retryCount <= MAX_RETRY_COUNT) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                retryCount++;
                downloadNext();
            } else {
                retryCount = 0;
                setRunning(false);
                invokeDownloadOver();
            }
        } else {
            invokeDownloadOver();
        }
    }

    private void setContinue(boolean shouldContinue) {
        this.shouldContinue = shouldContinue;
    }

    /**
     * Returns an inclusive range starting at 0. FILE_STORAGE drops the 2048-byte tail and returns
     * null for objects smaller than that. Other storage types span the whole object.
     */
    private ByteRange buildFullRange() {
        ByteRange byteRange = null;
        if (storageType == CloudRecordStorageType.FILE_STORAGE) {
            if (totalSize < FILE_TAIL_SIZE) {
                return null;
            }
            byteRange = new ByteRange(0, totalSize - FILE_TAIL_SIZE - 1);
        } else {
            byteRange = new ByteRange(0, totalSize - 1);
        }
        return byteRange;
    }


    /**
     * When useBufferLimit is set, the BUFFER_LIMIT check ends a range early, which lets a bounded
     * amount be downloaded per object.
     */
    private boolean isRangeComplete() {
        if (currentRange == null) {
            return false;
        }
        if (useBufferLimit) {
            return rangeBytesRead >= currentRange.getEnd() || chunkBytesRead >= BUFFER_LIMIT;
        } else {
            return rangeBytesRead >= currentRange.getEnd();
        }
    }

    /**
     * Called once an object completes. offset 0 makes the next object start at its first byte
     * unless downloadNext sets another offset.
     */
    private void resetState() {
        retryCount = 0;
        offset = 0;
        rangeBytesRead = -1;
        chunkBytesRead = 0;
    }


    /**
     * Downloads one range of the current object, then either retries, repeats, moves to the next
     * object or ends. Every retry and every next object recurses into this method, so the call
     * stack grows with each object in a session.
     */
    private void downloadNext() {

        // Offset held on entry. Both failure paths restore it, so a retry requests again from the
        // same point even though downloadRange has advanced the field.
        long offset = this.offset;

        CloudDownloadInfo cloudDownloadInfo;

        // Speed mode skips the index query because fetchSpeedVideo already supplied the object,
        // size and offset.
        if (!((segmentCount > 1) ? true : queryUsableRange())) {
            LogUtil.e("dwj-cloud-speedup", "重试下载2");

            this.offset = offset;

            retryDownload();
        } else {
            ByteRange temp;
            if (segmentCount > 1) {
                // Speed-mode segments always drop the 2048-byte tail, whatever the storage type.
                currentRange = new ByteRange(this.offset, totalSize - FILE_TAIL_SIZE - 1);
                temp = new ByteRange(this.offset, totalSize - FILE_TAIL_SIZE - 1);
            } else {
                temp = new ByteRange(this.offset, currentRange.getEnd());
            }

            boolean result = downloadRange(temp);
            if (!result) {
                LogUtil.e("dwj-cloud-speedup", "重试下载1");

                this.offset = offset;

                retryDownload();
            } else {
                boolean ranageUseable = false;

                if (segmentCount > 1) {
                    ranageUseable = true;
                } else {
                    // Runs the index step again to rebuild currentRange for the completeness
                    // check. It normally hits the codec cache because offset is no longer -1.
                    ranageUseable = queryUsableRange();
                }

                if (ranageUseable) {
                    LogUtil.e("dwj-cloud-speedup", "确认检查下载单个文件大小完成");

                    if (isRangeComplete()) {
                        LogUtil.e("dwj-cloud-speedup", "确认下载单个文件完成");

                        // Resets before the listener and the next fetch, so the next object's
                        // download starts from clean counters.
                        resetState();

                        if (objectChangeListener != null) {
                            objectChangeListener.onObjectChanged(objectName);
                        }
                        if (continueAfterFile) {
                            LogUtil.e("dwj-cloud-speedup", "确认下载单个文件完成,继续下载");
                            // Recorded before the next object replaces objectName, for the
                            // sequential check below.
                            previousObjectName = objectName;
                            //continue playing
                            if (segmentCount > 1) {
                                // Speed mode first takes a segment that is already queued. Only
                                // when the queue is empty and nextOffset is set does it query for
                                // more.
                                cloudDownloadInfo = objectQueue.poll();
                                if (cloudDownloadInfo == null) {
                                    if (nextOffset != 0) {
                                        cloudDownloadInfo = fetchSpeedVideo(deviceId, channelNo, nextOffset, segmentCount, true);
                                    }
                                }


                            } else {
                                cloudDownloadInfo = fetchNextObject();
                            }

                            if (cloudDownloadInfo != null) {
                                this.objectName = cloudDownloadInfo.getObjectName();
                                totalSize = cloudDownloadInfo.getTotalSize();
                                Log.i(TAG, "继续播放,获取next播放信息,objectName = " + objectName + "; totalsize = " + totalSize + ";offset = " + this.offset);
                                if (objectName != null && isRunning()) {
                                    if (downloadMode == 1) {
                                        // Speed mode uses the offset delivered with the segment.
                                        // In the plain path a consecutive object starts at 0,
                                        // while a gap uses -1 so queryUsableRange reads the start
                                        // offset from the new object's tail index.
                                        if (segmentCount > 1) {
                                            this.offset = cloudDownloadInfo.getOffset();
                                        } else {
                                            if (isNextObjectSequential()) {
                                                this.offset = 0;
                                            } else {
                                                this.offset = -1;
                                            }
                                        }
                                        downloadNext();
                                    } else {
                                        // In the non-1 mode, offset is already 0 from resetState,
                                        // and only a consecutive object is downloaded.
                                        if (isNextObjectSequential()) {
                                            downloadNext();
                                        } else {
                                            invokeDownloadOver();
                                        }

                                    }
                                } else {
                                    Log.i(TAG, "invokeDownloadOver = " + objectName + "; totalsize = " + totalSize + ";offset = " + this.offset);
                                    invokeDownloadOver();
                                }
                            } else {
                                LogUtil.e("dwj-cloud-speedup", "cloudinfo未null,结束下载");

                                invokeDownloadOver();
                            }

                        } else {
                            LogUtil.e("dwj-cloud-speedup", "确认下载单个文件完成,不继续下载,下载结束");

                            invokeDownloadOver();
                        }
                    } else {
                        LogUtil.e("dwj-cloud-speedup", "确认下载单个文件失败");

                        // The range did not count as complete. downloadNext repeats from the
                        // advanced offset while the session is running.
                        if (isRunning()) {
                            LogUtil.e("dwj-cloud-speedup", "确认下载单个文件失败,继续下载");

                            downloadNext();
                        } else {
                            LogUtil.e("dwj-cloud-speedup", "确认下载单个文件失败,下载结束");

                            invokeDownloadOver();
                        }
                    }
                } else {
                    LogUtil.e("dwj-cloud-speedup", "确认检查下载单个文件大小失败");

                    invokeDownloadOver();

                }

            }
        }
    }

    /**
     * In mode 1 it derives the next object's 8-digit index. Only when the queue is empty does it
     * request security tokens for that index under the object's path and block until the observer
     * counts down the latch. In every mode it returns the head of the queue, or null if nothing
     * arrived.
     */
    private CloudDownloadInfo fetchNextObject() {
        if (downloadMode == 1) {
            // Computes the next object name: the 8-digit index plus one, zero-padded back to 8
            // digits. Example: 00000009 becomes 00000010.
            String prefix = objectName.substring(0, objectName.lastIndexOf("/") + 1);
            String index = objectName.substring(prefix.length(), prefix.length() + 8);
            int i = Integer.parseInt(index);
            i++;
            if (i < 10) {
                index = "0000000" + i;
            } else if (i < 100) {
                index = "000000" + i;
            } else if (i < 1000) {
                index = "00000" + i;
            } else {
                index = String.format(Locale.US, "%08d", i);
            }

            String finalIndex = index;
            if (objectQueue.isEmpty()) {
                List<String> urlList = new ArrayList<String>();
                urlList.add(finalIndex);
                GetCloudSecurityTokensRequest.Request request = new GetCloudSecurityTokensRequest.Request();
                request.setChan_no(this.channelNo);
                request.setDevice_id(this.deviceId);
                URL url = null;
                try {
                    url = new URL(prefix);
                } catch (MalformedURLException e) {
                    e.printStackTrace();

                }
                // Uses the URL path when the prefix parses. Otherwise it takes the text starting 5
                // characters past the first ".com".
                String pathName = url != null ? url.getPath() : prefix.substring(prefix.indexOf(".com") + 5);
                request.setPrefix(pathName);
                request.setItems(urlList);
                CountDownLatch countDownLatch = new CountDownLatch(1);
                CloudService.getService()
                        .getCloudSecurityTokens(101, request, true)
                        .flatMap(new CloudTokenMapper(this))
                        .flatMap(new CloudTokenToClipMapper(this))
                        .subscribe(new ClipObserver(this, countDownLatch));


                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }


        if (downloadMode == 0) {
            return objectQueue.poll();
        } else {
            return objectQueue.poll();
        }


    }

    /**
     * Each call creates its own single-thread executor. shutdown only stops new submissions, so
     * the task still runs to the end. Two calls run two tasks over the same fields at once.
     */
    public void startDownload() {
        LogUtil.e(TAG, "CloudRecordDownloadHelper(" + this + "): startDownload");
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new DownloadTaskRunnable(this));
        executor.shutdown();
    }

    public void startDownloadAsync() {
        LogUtil.e(TAG, "CloudRecordDownloadHelper(" + this + "): startDownload");
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new DownloadTaskRunnableAlt(this));
        executor.shutdown();
    }

    /**
     * Clears running before resumeDownload wakes a paused read loop, so the woken loop sees the
     * stop at its next check and returns. cancelled makes enqueueObject drop late results, and
     * clearing the queue discards any that already arrived.
     */
    public void stopDownload() {
        LogUtil.e("dwj-cloud-speedup", "CloudRecordDownloadHelper(" + this + "): downloading false stopDownload");

        LogUtil.e("zzq-cloud", "stopDownload setContinue false");
        setContinue(false);
        setRunning(false);
        this.cancelled = true;
        segmentCount = 1;
        nextOffset = 0;
        speedRetryCount = 0;
        retryHandler.removeMessages(0);
        retryHandler.removeMessages(MSG_RETRY_DOWNLOAD);
        objectQueue.clear();
        resumeDownload();
    }

    private void setRestart(boolean restartFlag) {
        this.restartFlag = restartFlag;
    }

    /**
     * paused is cleared before notifyAll so the woken loop exits its wait loop instead of waiting
     * again.
     */
    public void resumeDownload() {
        paused = false;
        synchronized (pauseLock) {
            pauseLock.notifyAll();
        }
    }

    /**
     * Little-endian: bytes 0x10 0x27 0x00 0x00 at the offset give 10000. The caller must supply at
     * least offset + 4 bytes.
     */
    private static int readInt32LE(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xff) | ((bytes[offset + 1] & 0xff) << 8) |
                ((bytes[offset + 2] & 0xff) << 16) | ((bytes[offset + 3] & 0xff) << 24));
    }

    /**
     * Runs downloadNext on the calling thread from the current offset. Clearing previousObjectName
     * makes the next sequential check treat the next object as the first.
     */
    public void restartDownload() {
        setContinue(false);
        previousObjectName = null;
        setRestart(true);
        downloadNext();
    }

    final void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Takes effect only after the next read returns. The loop then holds that chunk until
     * resumeDownload is called.
     */
    public void pauseDownload() {
        paused = true;
    }

    /**
     * Static, so every instance shares the last token that was set.
     */
    public static UserCloudToken userCloudToken;


    /**
     * While true, enqueueObject discards items. stopDownload sets it and runDownload clears it.
     */
    boolean cancelled = false;

    static boolean sGlobalFlag;

    public static void setGlobalFlag(boolean flag) {
        sGlobalFlag = flag;
    }

    public boolean isContinueEnabled() {
        return shouldContinue;
    }

    /**
     * Without signInfo it reports an error, and objectName and totalSize keep their earlier
     * values. With signInfo it broadcasts a play event and uses signKey as the object URL and the
     * signed size as totalSize.
     */
    private void loadPlayInfo(String deviceId, long alarmTime, int channelNo) {
        LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中.. 准备获取播放信息");

        if (signInfo == null) {
            if (errorListener != null) {
                Log.e("hyh", "获取消息视频失败");
                errorListener.onDownloadError(new Exception("获取消息视频失败"));
            }
        } else {
            sendErrorBroadcast("plugin_event_cloud_play-" + PluginConfig.productSeries, 0, "");
            CloudDownloadInfo cloudDownloadInfo = new CloudDownloadInfo();
            cloudDownloadInfo.setTimeLength(signInfo.getTime_len());
            cloudDownloadInfo.setTotalSize(signInfo.getSize());
            cloudDownloadInfo.setObjectName(signKey);
            this.objectName = cloudDownloadInfo.getObjectName();
            totalSize = cloudDownloadInfo.getTotalSize();

        }

    }


    /**
     * Every constructor but the list one creates objectQueue with capacity 50, so put blocks when
     * 50 items are waiting. running starts true through its initializer.
     */
    public CloudRecordDownloadHelper(Context context, String deviceId, long totalSize, String streamKey, boolean useBufferLimit, CloudRecordStorageType storageType, int offset
            , long alarmTime, boolean continueAfterFile, int downloadMode) {
        this.context = context;
        this.alarmTime = alarmTime;
        this.offset = offset;
        this.continueAfterFile = continueAfterFile;
        this.storageType = storageType;
        this.useBufferLimit = useBufferLimit;
        this.streamKey = streamKey;
        this.deviceId = deviceId;
        this.totalSize = totalSize;
        this.objectQueue = new LinkedBlockingQueue<CloudDownloadInfo>(50);
        this.downloadMode = downloadMode;
        if (downloadMode == 0) {
            this.setRestart(true);
        }
    }


    /**
     * Also takes the channel, sign info and segmentCount. A segmentCount above 1 makes runDownload
     * begin with a speed-video query.
     */
    public CloudRecordDownloadHelper(Context context, String deviceId, long totalSize, String streamKey, boolean useBufferLimit, CloudRecordStorageType storageType, int offset
            , long alarmTime, boolean continueAfterFile, int channelNo, int downloadMode, SignInfo signInfo, String signKey, int segmentCount) {
        this.context = context;
        this.alarmTime = alarmTime;
        this.offset = offset;
        this.continueAfterFile = continueAfterFile;
        this.storageType = storageType;
        this.useBufferLimit = useBufferLimit;
        this.streamKey = streamKey;
        this.deviceId = deviceId;
        this.totalSize = totalSize;
        this.objectQueue = new LinkedBlockingQueue<CloudDownloadInfo>(50);
        this.downloadMode = downloadMode;
        this.segmentCount = segmentCount;
        this.channelNo = channelNo;
        if (downloadMode == 0) {
            this.setRestart(true);
        }
        this.signInfo = signInfo;
        this.signKey = signKey;
    }


    /**
     * Starts with a known objectName. It does not store the context, and downloadMode stays 1.
     */
    public CloudRecordDownloadHelper(Context context, String deviceId, long totalSize, String streamKey, boolean useBufferLimit, CloudRecordStorageType storageType, int offset
            , String objectName, boolean continueAfterFile) {
        this.objectName = objectName;
        this.offset = offset;
        this.continueAfterFile = continueAfterFile;
        this.storageType = storageType;
        this.useBufferLimit = useBufferLimit;
        this.streamKey = streamKey;
        this.deviceId = deviceId;
        this.totalSize = totalSize;
        this.objectQueue = new LinkedBlockingQueue<CloudDownloadInfo>(50);
        this.setRunning(true);


    }

    public CloudRecordDownloadHelper(Context context, boolean useBufferLimit, CloudRecordStorageType storageType, List<CloudRecordPlayInfo> playInfoList) {

    }

    public void setDownloadCallback(DownloadDataCallback dataCallback) {
        this.downloadCallback = dataCallback;
    }

    public void setErrorListener(DownloadErrorListener downloadErrorListener) {
        this.errorListener = downloadErrorListener;
    }

    public void setObjectChangeListener(ObjectChangeListener objectChangeListener) {
        this.objectChangeListener = objectChangeListener;
    }

    /**
     * Hand-off queue between the result handlers and the download thread. enqueueObject fills it,
     * and the fetch methods and downloadNext poll it.
     */
    LinkedBlockingQueue<CloudDownloadInfo> objectQueue;
    int speedRetryCount = 0;

    /**
     * Subscribes on Rx's io scheduler and blocks the caller until the handlers count down the
     * latch. With needCallback set, the head of the queue becomes the current object, size and
     * offset. The return is null when the queue was empty, which retryHandler uses as its signal
     * to try again.
     */
    final CloudDownloadInfo fetchSpeedVideo(String deviceId, int channelNo, long alarmTime, int segmentCount, boolean needCallback) {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        speedRetryCount = 0;
        CloudService.getService().getCloudSpeed(16584, deviceId, channelNo, alarmTime, segmentCount)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new SpeedResultHandler(this, segmentCount, countDownLatch), new ErrorLogger(this, countDownLatch));


        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中.. 获取倍速视频成功,准备下载");
        CloudDownloadInfo cloudDownloadInfo = null;
        if (needCallback) {
            cloudDownloadInfo = objectQueue.poll();
            if (cloudDownloadInfo != null) {
                objectName = cloudDownloadInfo.getObjectName();
                totalSize = cloudDownloadInfo.getTotalSize();
                offset = cloudDownloadInfo.getOffset();

            }

        }
        return cloudDownloadInfo;

    }


    public static void setUserCloudToken(UserCloudToken userCloudToken) {
        CloudRecordDownloadHelper.userCloudToken = userCloudToken;
    }

    /**
     * Skips items the queue already contains by equals, and drops items once the session is
     * cancelled. put blocks while 50 items are waiting.
     */
    public void enqueueObject(CloudDownloadInfo cloudDownloadInfo) {
        try {
            if (!objectQueue.contains(cloudDownloadInfo)) {
                if (!this.cancelled) {
                    objectQueue.put(cloudDownloadInfo);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the inclusive byte range and streams it in 16 KiB reads. Each read advances
     * rangeBytesRead, offset and chunkBytesRead. It returns true only when isRangeComplete holds
     * at the end. A non-2xx response is closed, and the method falls through to that check.
     */
    private boolean downloadRange(ByteRange range) {
        LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中..开始下载录像,range = " + range.toString());
        LogUtil.e(TAG, "CloudRecordDownloadHelper(" + this + "): range :" + range);
        if (TextUtils.isEmpty(objectName)) {
            LogUtil.e("dwj-cloud-speedup", "CloudRecordDownloadHelper(" + this + "): downloading false mObjectName empty");
            return false;
        }
        LogUtil.e(TAG, "CloudRecordDownloadHelper(" + this + "): downloading file = " + objectName );

        ByteRange byteRange = range == null ? new ByteRange(0, -1) : range;

        Request request = new Request.Builder()
                .url(objectName)
                .header("RANGE", "bytes=" + range.getStart() + "-" + range.getEnd())
                .build();
        if (useBufferLimit) {
            // Only invokeDownloadOver removes this message, so it can fire while a later range is
            // downloading.
            timeoutHandler.sendEmptyMessageDelayed(1, ALARM_DELAY_MS);
        }

        rangeBytesRead = byteRange.getStart() - 1;
        InputStream inputStream = null;
        try {
            Response response = httpClient.newCall(request).execute();
            int responseCode = response.code();
            if (responseCode < 200 || responseCode > 299) {
                LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中..下载http失败,response code = " + response.code());
                response.close();
            } else {
                httpRetryCount = 0;

                LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中..开始下载录像,response code = " + response.code());
                // The same buffer is reused for every read, so a callback must use or copy the
                // data before returning.
                byte[] bytes = new byte[16 * 1024];
                inputStream = response.body().byteStream();
                while (true) {
                    int read = inputStream.read(bytes);
                    if (read == -1) {
                        break;
                    }
                    while (isPaused()) {
                        LogUtil.e("nel-cloud", "downloading inputStream pause");

                        synchronized (pauseLock) {
                            try {
                                pauseLock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    rangeBytesRead += read;
                    offset += read;
                    chunkBytesRead += read;

                    if (isRangeComplete()) {
                        if (downloadCallback != null) {
                            // downloadFileOver is true only on the chunk that completes a
                            // FILE_STORAGE range.
                            boolean downloadOver = storageType == CloudRecordStorageType.FILE_STORAGE;
                            downloadCallback.onDownloadDatasCallback(streamKey, objectName, videoCodec, audioCodec, bytes, read, downloadOver, false);
                        }
                    } else if (downloadCallback != null) {
                        downloadCallback.onDownloadDatasCallback(streamKey, objectName, videoCodec, audioCodec, bytes, read, false, false);
                    }
                    // Checked after the callback, so the last chunk read is still delivered before
                    // a stop returns false.
                    if (!isRunning()) {
                        LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中.. false");
                        return false;
                    }
                }
                LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中..下载录像成功");
            }
            if (isRangeComplete()) {
                LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中..下载录像成功,下载完整");

                return true;
            } else {
                LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中..下载录像成功,下载不完整");
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("dwj-cloud-speedup", "云录像播放下载器中..下载录像成功,下载失败,msg = " + e.getMessage());

            LogUtil.e(TAG, "downloading false = " + e.getMessage());
            // IOException retries reuse the same range while httpRetryCount is 0..3. The count is
            // reset only by a 2xx response. The retry's result is returned.
            if (httpRetryCount <= 3) {
                httpRetryCount++;
                return downloadRange(range);
            } else {
                if (errorListener != null) {
                    errorListener.onDownloadError(e);
                }
            }


            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    final void releaseResources() {
    }

    /**
     * downloadOver is true only for the one-byte end marker that invokeDownloadOver sends.
     */
    public interface DownloadDataCallback {
        void onDownloadDatasCallback(String streamKey, String objectName, int videoCodec, int audioCodec, byte[] datas, int dataLength, boolean downloadFileOver, boolean downloadOver);
    }

    public interface DownloadErrorListener {
        public void onDownloadError(Exception e);

        void onDownFileNull();
    }

    public interface ObjectChangeListener {
        public void onObjectChanged(String object);
    }

    /**
     * Intent extra keys used by sendErrorBroadcast.
     */
    public static final String ERR_CODE_KEY = "ErrCode";

    public static final String OUT_TIME_KEY = "OutTime";

    public static final String ERROR_TYPE_KEY = "ErrorType";

    public static final int FLAG_ON = 1;

    public static final int FLAG_OFF = 0;

    /**
     * Writes two lowercase hex digits per byte for the first length bytes, so {0x0A, 0xFF} becomes
     * "0aff". Returns null for a null or empty array, and length must not exceed data.length.
     */
    public static String bytesToHex(byte[] data, int length) {
        StringBuilder sb = new StringBuilder();
        if (data != null && data.length > 0) {
            for (int i = 0; i < length; i++) {
                int j = data[i] & 0xFF;// 无符号整型
                String hex = Integer.toHexString(j);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Broadcasts an intent whose action is name, with the error code, begin time and error type as
     * extras, through the SDK's configured context.
     */
    private void sendErrorBroadcast(String name, int errorType, String errorCode, Long beginTime) {
        Intent intent = new Intent();
        intent.setAction(name);
        intent.putExtra(CloudRecordDownloadHelper.ERR_CODE_KEY, errorCode);
        intent.putExtra(CloudRecordDownloadHelper.OUT_TIME_KEY, beginTime);
        intent.putExtra(CloudRecordDownloadHelper.ERROR_TYPE_KEY, errorType);
        Velravik.get().getBuilder().getContext().sendBroadcast(intent);
    }

    /**
     * Same broadcast without the OutTime extra. loadPlayInfo uses it to announce playback with
     * type 0 and an empty code.
     */
    void sendErrorBroadcast(String name, int errorType, String errorCode) {
        Intent intent = new Intent();
        intent.setAction(name);
        intent.putExtra(CloudRecordDownloadHelper.ERR_CODE_KEY, errorCode);
        intent.putExtra(CloudRecordDownloadHelper.ERROR_TYPE_KEY, errorType);
        Velravik.get().getBuilder().getContext().sendBroadcast(intent);
    }
}
