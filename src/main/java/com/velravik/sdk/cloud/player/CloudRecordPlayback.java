/*
 * Plays cloud-stored recordings by pairing one native CloudPlayback decoder with a
 * CloudRecordDownloadHelper that fetches the bytes. Each play method resets the stop and pause
 * flags, then tears down and re-initialises the native player. For single recordings it also mints
 * a new session id. It then wraps the caller's receivers and listeners, starts the download and
 * finally starts decoding. Downloaded chunks come back through writeDataBytes, which drops chunks
 * from other sessions and retries until the native player accepts them. pause, resume and stop
 * coordinate through the paused and stopped flags, the separate pauseMonitor lock, and this
 * object's monitor, which the play methods and writeDataBytes share.
 */
package com.velravik.sdk.cloud.player;

import android.text.TextUtils;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.cloud.callback.OnCloudRecordObtainFramesListener;
import com.velravik.sdk.cloud.callback.OnCloudRecordPlaybackStateListener;
import com.velravik.sdk.cloud.callback.OnCloudRecordPlayedTimeCallback;
import com.velravik.sdk.cloud.download.CloudRecordDownloadHelper;
import com.velravik.sdk.platform.constant.cloud.CloudRecordStorageType;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.jni.CloudPlayback;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * One instance drives one playback at a time, and calling any play method replaces the previous
 * session on the same native player.
 */
public class CloudRecordPlayback {

    private static final String TAG = "CloudRecordPlayback";
    /**
     * Created once in the constructor and reused across sessions; each play call cycles it through
     * uninit and init rather than replacing the object.
     */
    private CloudPlayback playback = null;
    /**
     * Replaced on each play call; pause, resume, stop and the end-of-playback handlers read
     * whichever helper is current when they run.
     */
    private CloudRecordDownloadHelper downloader;
    /**
     * Read when the native player reports an error, so it may be set before or after construction.
     */
    private PlaybackErrorListener errorListener = null;
    /**
     * True from a play call's init until stop(); it guards uninit in play calls and finalize, and
     * once cleared it makes writeDataBytes return without writing.
     */
    private volatile boolean active = false;

    /**
     * Identifies the current session. Download helpers are built with this id, and writeDataBytes
     * discards any chunk whose id differs. It is volatile because download threads read it.
     */
    private volatile String sessionId = "default";

    /**
     * Lock for the receiver-side pause gate in pauseLock; waiting on it does not involve this
     * object's monitor, which play, stop and writeDataBytes use.
     */
    private Object pauseMonitor = new Object();
    /**
     * Set by pause(), cleared by resume() and by every play call; checked both by pauseLock and by
     * the write loop in writeDataBytes.
     */
    private volatile boolean paused = false;
    /**
     * Read on each audio callback by the variants that forward through the field, so
     * setAudioReceiver can swap the sink mid-playback.
     */
    private LiveAudioReceiver audioReceiver;

    /**
     * Held weakly; a play call applies it to the native player only if it is still reachable at
     * that moment, so setting it affects the next play call.
     */
    private WeakReference<OnCloudRecordPlayedTimeCallback> playedTimeCallbackRef;

    /**
     * Set by stop() before it takes this object's monitor, so a writer looping inside
     * writeDataBytes, which holds that monitor, sees it on its next pass, returns and lets stop()
     * in.
     */
    AtomicBoolean stopped = new AtomicBoolean(false);
    /**
     * Counts every chunk handed to the native writer, retries included; nothing shown resets it.
     */
    int writeCount;
    private List<CloudRecordPlayInfo> playInfoList;

    /**
     * Registers the native error hook once. The hook reads errorListener at the time of the error
     * and passes this wrapper, not the native player.
     */
    public CloudRecordPlayback() {
        playback = new CloudPlayback();
        playback.setOnErrorListener(new CloudPlayback.ErrorListener() {
            @Override
            public void onError(CloudPlayback p) {
                if (errorListener != null)
                    errorListener.onPlaybackError(CloudRecordPlayback.this);
            }
        });
    }

    /**
     * A path containing "clips" anywhere is accepted outright. Otherwise it must contain a dot and
     * match the pattern below. Null messages and empty paths give false.
     */
    public static boolean isMsgLinkToRecord(PushMsg msg) {
        if (msg == null || TextUtils.isEmpty(msg.getRecordPath())) return false;
        if (msg.getRecordPath().contains("clips")) {
            return true;
        } else if (msg.getRecordPath().contains(".")) {
            // Letters or digits, a dot, letters or digits, a slash, then at least one more
            // character: "cam1.ts/seg" matches, "cam1.ts" fails for lack of a slash, and
            // "cam-1.ts/seg" fails on the hyphen.
            String regex = "^([0-9a-zA-Z]+)(\\.)([0-9a-zA-Z]+)/(.+)$";
            return Pattern.matches(regex, msg.getRecordPath());
        } else return false;
    }

    /**
     * Blocks the calling receiver or download thread while paused is true. The loop re-checks the
     * flag after every wake-up, so a notifyAll with paused still set just waits again; an
     * interrupt is logged and also leads back to the check.
     */
    private void pauseLock() {
        synchronized (pauseMonitor) {
            while (paused) {
                try {
                    pauseMonitor.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Wakes every thread parked in pauseLock; callers clear paused first, so the woken threads
     * leave the loop instead of waiting again.
     */
    private void unLockPauseLock() {
        synchronized (pauseMonitor) {
            pauseMonitor.notifyAll();
        }
    }


    /**
     * Releases the native player if the wrapper is collected while still active; after stop() has
     * cleared active it does nothing.
     */
    @Override
    protected void finalize() throws Throwable {
        if (active)
            playback.uninit();
        super.finalize();

    }

    /**
     * Acts only while active. paused is set only when a downloader exists, so later chunks and
     * gated callbacks stall; the native player is paused separately whether or not a downloader
     * exists.
     */
    public void pause() {
        if (active) {
            if (downloader != null) {
                paused = true;//每次pause以后，就不下载
                downloader.pauseDownload();
            }

            if (playback != null)
                playback.pause();
        }
    }

    /**
     * Plays one recording with the pause gate on video, audio and downloaded data. The speed goes
     * to CloudSpeedManager and also picks the native start flag. Returns false on a null receiver,
     * info or storage type, otherwise whether playByVideoRaw returned 0.
     */
    public synchronized boolean playVideoRawByCloudRecordPlayInfo(CloudRecordStorageType storeType, CloudRecordPlayInfo info,
                                                                  final RawLiveVideoReceiver videoReceiver,
                                                                  LiveAudioReceiver audioReceiver,
                                                                  final OnCloudRecordPlaybackStateListener primitivePlaybackStateListener) {
        if (videoReceiver == null || info == null || storeType == null)
            return false;
        setAudioReceiver(audioReceiver);
        CloudSpeedManager.getInstance().setSpeed(info.getSpeed());

        // Reset first so a previous stop() or pause cannot end or stall the new session's writes.
        stopped.set(false);
        paused = false;
        // Wakes receiver threads left blocked in pauseLock by an earlier pause, now that paused is
        // false.
        unLockPauseLock();

        // The previous session's native state is released before the same player is re-initialised
        // with the new storage type.
        if (active) {
            playback.uninit();
            active = false;
        }

        playback.init(storeType.getType());

        // The helper below is built with this id, and writeDataBytes accepts only chunks whose id
        // equals it, so late chunks from the previous helper are dropped.
        sessionId = UUID.randomUUID().toString();


        // Set before the download starts, because writeDataBytes drops every chunk while active is
        // false.
        active = true;

        final CloudPlayback.AudioReceiver aReceiver = new CloudPlayback.AudioReceiver() {
            @Override
            public void onReceiveAudio(byte[] audioData) {
                // Audio and video callbacks stall here while paused, so no frames reach the caller
                // until resume() or a new play call clears the flag.
                pauseLock();
                if (CloudRecordPlayback.this.audioReceiver != null)
                    CloudRecordPlayback.this.audioReceiver.onReceiveAudio(audioData);
            }
        };


        final CloudPlayback.VideoRawReceiver vReceiver = new CloudPlayback.VideoRawReceiver() {
            @Override
            public void onReceive(int width, int height, long ts, boolean isIFrame, final byte[] rgbvideo) {
                pauseLock();
                videoReceiver.onReceive(width, height, ts, isIFrame, rgbvideo);
            }
        };

        final CloudRecordDownloadHelper.DownloadDataCallback dataCallback = new CloudRecordDownloadHelper.DownloadDataCallback() {
            @Override
            public void onDownloadDatasCallback(String sessionId, String fileId, int dataLength, int length, byte[] dataBuffer,
                                                int leftDataRangeSize, boolean previous, boolean continous) {
                // The download thread parks in pauseLock before entering writeDataBytes, so while
                // paused it waits outside this object's monitor.
                pauseLock();
                writeDataBytes(sessionId, fileId, dataLength, length, dataBuffer, leftDataRangeSize, previous, continous);

            }
        };

        // Download failures surface as playback errors on the caller's listener; an empty-file
        // report is ignored.
        CloudRecordDownloadHelper.DownloadErrorListener errorCallback = new CloudRecordDownloadHelper.DownloadErrorListener() {
            @Override
            public void onDownloadError(Exception e) {
                if (primitivePlaybackStateListener != null)
                    primitivePlaybackStateListener.onPlaybackError();
            }

            @Override
            public void onDownFileNull() {

            }
        };

        // The device id passed on is the part of info's id before the first underscore, so
        // "dev9_42" gives "dev9"; an id with no underscore makes substring(0, -1) throw. The long
        // offset is narrowed to int.
        downloader = new CloudRecordDownloadHelper(Velravik.get().getBuilder().getContext(),
                info.getId().substring(0, info.getId().indexOf("_")),
                info.getSize(), sessionId, false, storeType, ((int) info.getOffset()), info.getStartTime(), true, info.getChannel(),
                info.getType(), info.getSignInfo(), info.getPath(), info.getSpeed());
        downloader.setDownloadCallback(dataCallback);
        downloader.setErrorListener(errorCallback);
        // This method holds this object's monitor until it returns, so a chunk delivered on
        // another thread before playByVideoRaw runs waits at writeDataBytes' synchronized block.
        downloader.startDownload();

        // Wraps the caller's listener so the end of playback can chain into a continued download
        // instead of being reported.
        playback.setOnCloudRecordPlaybackStateListener(new OnCloudRecordPlaybackStateListener() {
            @Override
            public void onPlaybackEnd() {
                // TODO: 必须重构，重新下载，重新初始化
                if (downloader.isContinueEnabled()) {
                    // When the helper reports more to fetch, the native player is stopped, torn
                    // down and restarted with file storage, whatever storeType was. Only then is
                    // the download restarted, so new chunks meet a running player. The downloader
                    // field is read at callback time.
                    playback.stop();
                    playback.uninit();
                    playback.init(CloudRecordStorageType.FILE_STORAGE.getType());
                    playback.playByVideoRaw(false, vReceiver, aReceiver);
                    downloader.restartDownload();
                } else {
                    // The caller hears of the end only when no continuation is available.
                    if (primitivePlaybackStateListener != null)
                        primitivePlaybackStateListener.onPlaybackEnd();
                }
            }

            @Override
            public void onPlaybackError() {
                if (primitivePlaybackStateListener != null) {
                    primitivePlaybackStateListener.onPlaybackError();
                }
            }
        });
        // Repeated on every play call because each call re-initialises the native player; a
        // callback that has been collected is skipped silently.
        if (playedTimeCallbackRef != null) {
            OnCloudRecordPlayedTimeCallback playedTimeCallback = playedTimeCallbackRef.get();
            if (playedTimeCallback != null) {
                playback.setOnCloudRecordPlayedTimeCallback(playedTimeCallback);
            }
        }
        // Speed 2 starts the native player with true; speed 1 starts it with false.
        int ret = info.getSpeed() > 1 ? playback.playByVideoRaw(true, vReceiver, aReceiver) : playback.playByVideoRaw(false, vReceiver, aReceiver);
        return ret == 0;
    }

    /**
     * @param slow             快放还是慢放  true 慢放   false  快放
     */
    public synchronized boolean playVideoRawByCloudRecordPlayInfoWithControlSpeed(final boolean slow, CloudRecordStorageType storeType, CloudRecordPlayInfo info,
                                                                                  final RawLiveVideoReceiver videoReceiver,
                                                                                  LiveAudioReceiver audioReceiver,
                                                                                  final OnCloudRecordPlaybackStateListener primitivePlaybackStateListener, boolean useCache) {
        // Unlike the single-info variant, this path has no pause gate on receivers or data and
        // does not touch CloudSpeedManager; while paused, chunks are held only by the timed wait
        // in writeDataBytes.
        if (videoReceiver == null || info == null || storeType == null)
            return false;
        setAudioReceiver(audioReceiver);
        stopped.set(false);
        paused = false;
        unLockPauseLock();
        if (active) {
            playback.uninit();
            active = false;
        }
        playback.init(storeType.getType());
        sessionId = UUID.randomUUID().toString();
        active = true;

        final CloudPlayback.AudioReceiver aReceiver = new CloudPlayback.AudioReceiver() {
            @Override
            public void onReceiveAudio(byte[] audioData) {
                if (CloudRecordPlayback.this.audioReceiver != null)
                    CloudRecordPlayback.this.audioReceiver.onReceiveAudio(audioData);
            }
        };


        final CloudPlayback.VideoRawReceiver vReceiver = new CloudPlayback.VideoRawReceiver() {
            @Override
            public void onReceive(int width, int height, long ts, boolean isIFrame, final byte[] rgbvideo) {
                videoReceiver.onReceive(width, height, ts, isIFrame, rgbvideo);
            }
        };

        final CloudRecordDownloadHelper.DownloadDataCallback dataCallback = new CloudRecordDownloadHelper.DownloadDataCallback() {
            @Override
            public void onDownloadDatasCallback(String sessionId, String fileId, int dataLength, int length, byte[] dataBuffer,
                                                int leftDataRangeSize, boolean previous, boolean continous) {
                writeDataBytes(sessionId, fileId, dataLength, length, dataBuffer, leftDataRangeSize, previous, continous);

            }
        };

        CloudRecordDownloadHelper.DownloadErrorListener errorCallback = new CloudRecordDownloadHelper.DownloadErrorListener() {
            @Override
            public void onDownloadError(Exception e) {
                if (primitivePlaybackStateListener != null)
                    primitivePlaybackStateListener.onPlaybackError();
            }

            @Override
            public void onDownFileNull() {

            }
        };

        // Uses the shorter helper constructor, with no start time, channel, type, sign info or
        // speed, and passes useCache through.
        downloader = new CloudRecordDownloadHelper(Velravik.get().getBuilder().getContext(),
                info.getId().substring(0, info.getId().indexOf("_")),
                info.getSize(), sessionId, false, storeType, (int) info.getOffset(), info.getPath(), useCache);
        downloader.setDownloadCallback(dataCallback);
        downloader.setErrorListener(errorCallback);
        downloader.startDownload();
        // The caller's listener is attached directly, so the end of playback is reported as-is,
        // with no continued-download restart.
        playback.setOnPlaybackStateListener(primitivePlaybackStateListener);
        if (playedTimeCallbackRef != null) {
            OnCloudRecordPlayedTimeCallback playedTimeCallback = playedTimeCallbackRef.get();
            if (playedTimeCallback != null) {
                playback.setOnCloudRecordPlayedTimeCallback(playedTimeCallback);
            }
        }

        // slow true starts the native player with false and slow false with true, the inverse of
        // the parameter.
        return playback.playByVideoRaw(slow ? false : true, vReceiver, aReceiver) == 0;
    }

    /**
     * Plays the recording a push message points to. Unlike the other variants it also requires a
     * non-null audio receiver, and it uses file storage for both the player and the helper, so
     * storeType serves only in the null check.
     */
    public synchronized boolean playVideoRawByPushMsg(CloudRecordStorageType storeType, PushMsg msg,
                                                      final RawLiveVideoReceiver videoReceiver,
                                                      final LiveAudioReceiver audioReceiver,
                                                      final OnCloudRecordPlaybackStateListener primitivePlaybackStateListener) {
        if (videoReceiver == null || audioReceiver == null || msg == null || storeType == null)
            return false;

        stopped.set(false);
        paused = false;
        unLockPauseLock();

        if (active) {
            playback.uninit();
            active = false;
        }

        playback.init(CloudRecordStorageType.FILE_STORAGE.getType());
        sessionId = UUID.randomUUID().toString();

        active = true;

        final CloudPlayback.AudioReceiver aReceiver = new CloudPlayback.AudioReceiver() {
            @Override
            public void onReceiveAudio(byte[] audioData) {
                // Calls the parameter directly rather than the audioReceiver field, which this
                // method does not set.
                audioReceiver.onReceiveAudio(audioData);
            }
        };

        final CloudPlayback.VideoRawReceiver vReceiver = new CloudPlayback.VideoRawReceiver() {
            @Override
            public void onReceive(int width, int height, long ts, boolean isIFrame, final byte[] rgbvideo) {
                videoReceiver.onReceive(width, height, ts, isIFrame, rgbvideo);
            }
        };

        final CloudRecordDownloadHelper.DownloadDataCallback dataCallback = new CloudRecordDownloadHelper.DownloadDataCallback() {
            @Override
            public void onDownloadDatasCallback(String sessionId, String fileId, int dataLength, int length, byte[] dataBuffer,
                                                int leftDataRangeSize, boolean previous, boolean continous) {
                writeDataBytes(sessionId, fileId, dataLength, length, dataBuffer, leftDataRangeSize, previous, continous);
            }
        };

        CloudRecordDownloadHelper.DownloadErrorListener errorCallback = new CloudRecordDownloadHelper.DownloadErrorListener() {
            @Override
            public void onDownloadError(Exception e) {
                if (primitivePlaybackStateListener != null)
                    primitivePlaybackStateListener.onPlaybackError();
            }

            @Override
            public void onDownFileNull() {

            }
        };

        // The link check runs after the player is already re-initialised and marked active, so a
        // false result still leaves it initialised until stop() or the next play call.
        if (!isMsgLinkToRecord(msg)) {
            return false;
        } else {
            String fileDescribe = msg.getRecordPath();
            // Paths that passed only because they contain "clips" but have no dot are rejected
            // here.
            if (!fileDescribe.contains("."))
                return false;
            int pointIndex = fileDescribe.indexOf(".");
            // For "cam1.ts/seg", dev_key is "cam1" and filePath is "seg"; dev_key and file_type
            // serve only in the non-empty check below.
            String dev_key = fileDescribe.substring(0, pointIndex);
            // file_type runs from after the first '.' up to the first ':', or to the end if there is none.
            String file_type = fileDescribe.substring(pointIndex + 1, fileDescribe.indexOf(":") < 0 ? fileDescribe.length() : fileDescribe.indexOf(":"));
            // With no slash, indexOf gives -1, so filePath becomes the whole path.
            String filePath = fileDescribe.substring(fileDescribe.indexOf("/") + 1);
            if (!TextUtils.isEmpty(dev_key) && !TextUtils.isEmpty(file_type) && !TextUtils.isEmpty(filePath)) {
                // The message's device id and record length fill the positions where the play-info
                // variants pass an id prefix and an offset, and the size is 0.
                downloader = new CloudRecordDownloadHelper(Velravik.get().getBuilder().getContext(), msg.getDeviceId(), 0L, sessionId, false,
                        CloudRecordStorageType.FILE_STORAGE, (int) msg.getRecordTimeLen(), filePath, true);
                downloader.setDownloadCallback(dataCallback);
                downloader.setErrorListener(errorCallback);
                downloader.startDownload();
                playback.setOnPlaybackStateListener(primitivePlaybackStateListener);
                if (playedTimeCallbackRef != null) {
                    OnCloudRecordPlayedTimeCallback playedTimeCallback = playedTimeCallbackRef.get();
                    if (playedTimeCallback != null) {
                        playback.setOnCloudRecordPlayedTimeCallback(playedTimeCallback);
                    }
                }
                // The native player always starts with false on this path.
                int ret = playback.playByVideoRaw(false, vReceiver, aReceiver);
                return ret == 0;
            }
        }
        // Reached when any of the three parsed parts is empty; the player stays initialised and
        // active.
        return false;
    }


    /**
     * Fetches a recording only to grab frames. Audio is discarded, the helper flag after the
     * session id is true unlike in the play variants, and the native player starts with true.
     * Download failures go to callback.onObtainFailed(null), and no state or played-time listener
     * is attached.
     */
    public synchronized boolean playVideoToCatchPicByCloudRecordPlayInfo(CloudRecordStorageType storeType,
                                                                         CloudRecordPlayInfo info, final RawLiveVideoReceiver videoReceiver,
                                                                         final OnCloudRecordObtainFramesListener callback) {
        if (videoReceiver == null || info == null || storeType == null)
            return false;
        stopped.set(false);
        paused = false;
        unLockPauseLock();

        if (active) {
            playback.uninit();
            active = false;
        }

        playback.init(storeType.getType());
        sessionId = UUID.randomUUID().toString();
        active = true;

        // Audio frames are discarded on frame-grab paths.
        final CloudPlayback.AudioReceiver aReceiver = new CloudPlayback.AudioReceiver() {
            @Override
            public void onReceiveAudio(byte[] audioData) {
            }
        };


        final CloudPlayback.VideoRawReceiver vReceiver = new CloudPlayback.VideoRawReceiver() {
            @Override
            public void onReceive(int width, int height, long ts, boolean isIFrame, final byte[] rgbvideo) {
                videoReceiver.onReceive(width, height, ts, isIFrame, rgbvideo);
            }
        };

        final CloudRecordDownloadHelper.DownloadDataCallback dataCallback = new CloudRecordDownloadHelper.DownloadDataCallback() {
            @Override
            public void onDownloadDatasCallback(String sessionId, String fileId, int dataLength, int length, byte[] dataBuffer,
                                                int leftDataRangeSize, boolean previous, boolean continous) {
                writeDataBytes(sessionId, fileId, dataLength, length, dataBuffer, leftDataRangeSize, previous, continous);
            }
        };

        CloudRecordDownloadHelper.DownloadErrorListener errorCallback = new CloudRecordDownloadHelper.DownloadErrorListener() {
            @Override
            public void onDownloadError(Exception e) {
                if (callback != null)
                    callback.onObtainFailed(null);
            }

            @Override
            public void onDownFileNull() {

            }

        };
        LogUtil.d("CloudRecordPlayBack",info.toString());
        downloader = new CloudRecordDownloadHelper(Velravik.get().getBuilder().getContext(),
                info.getId().substring(0, info.getId().indexOf("_")),
                info.getSize(), sessionId, true, storeType, (int) info.getOffset(), info.getStartTime(), false, info.getChannel(),
                info.getType(), info.getSignInfo(), info.getPath(), info.getSpeed());
        downloader.setDownloadCallback(dataCallback);
        downloader.setErrorListener(errorCallback);
        downloader.startDownload();

        int ret = playback.playByVideoRaw(true, vReceiver, aReceiver);
        return ret == 0;
    }

    /**
     * Same frame-grab flow for a push message; the whole body runs under this object's monitor
     * through a synchronized block. Unlike playVideoRawByPushMsg, it passes storeType to both
     * player and helper and does not require an audio receiver.
     */
    public boolean playVideoToCatchPicByPushMsg(CloudRecordStorageType storeType, PushMsg msg,
                                                final RawLiveVideoReceiver videoReceiver,
                                                final OnCloudRecordObtainFramesListener callback) {
        synchronized (this) {
            if (videoReceiver == null || msg == null || storeType == null)
                return false;
            stopped.set(false);
            paused = false;
            unLockPauseLock();

            if (active) {
                playback.uninit();
                active = false;
            }

            playback.init(storeType.getType());


            sessionId = UUID.randomUUID().toString();


            active = true;

            final CloudPlayback.AudioReceiver aReceiver = new CloudPlayback.AudioReceiver() {
                @Override
                public void onReceiveAudio(byte[] audioData) {
                }
            };

            final CloudPlayback.VideoRawReceiver vReceiver = new CloudPlayback.VideoRawReceiver() {
                @Override
                public void onReceive(int width, int height, long ts, boolean isIFrame, final byte[] rgbvideo) {
                    videoReceiver.onReceive(width, height, ts, isIFrame, rgbvideo);
                }
            };

            final CloudRecordDownloadHelper.DownloadDataCallback dataCallback = new CloudRecordDownloadHelper.DownloadDataCallback() {
                @Override
                public void onDownloadDatasCallback(String sessionId, String fileId, int dataLength, int length, byte[] dataBuffer,
                                                    int leftDataRangeSize, boolean previous, boolean continous) {
                    writeDataBytes(sessionId, fileId, dataLength, length, dataBuffer, leftDataRangeSize, previous, continous);
                }
            };

            CloudRecordDownloadHelper.DownloadErrorListener errorCallback = new CloudRecordDownloadHelper.DownloadErrorListener() {
                @Override
                public void onDownloadError(Exception e) {
                    if (callback != null)
                        callback.onObtainFailed(null);
                }

                @Override
                public void onDownFileNull() {

                }
            };
            // As in playVideoRawByPushMsg, a false result here leaves the player initialised and
            // active.
            if (!isMsgLinkToRecord(msg)) {
                return false;
            } else {
                String fileDescribe = msg.getRecordPath();
                if (!fileDescribe.contains("."))
                    return false;
                int pointIndex = fileDescribe.indexOf(".");
                String dev_key = fileDescribe.substring(0, pointIndex);
                // Here file_type ends at the first slash rather than at a colon, so "cam1.ts/seg"
                // gives "ts".
                String file_type = fileDescribe.substring(pointIndex + 1, fileDescribe.indexOf("/"));
                String filePath = fileDescribe.substring(fileDescribe.indexOf("/") + 1);
                if (!TextUtils.isEmpty(dev_key) && !TextUtils.isEmpty(file_type) && !TextUtils.isEmpty(filePath)) {
                    // Same argument shape as playVideoRawByPushMsg, except that the flag after the
                    // session id is true and storeType is passed through.
                    downloader = new CloudRecordDownloadHelper(Velravik.get().getBuilder().getContext(), msg.getDeviceId(), 0L, sessionId, true,
                            storeType, (int) msg.getRecordTimeLen(), filePath, true);

                    downloader.setDownloadCallback(dataCallback);
                    downloader.setErrorListener(errorCallback);

                    downloader.startDownload();


                    int ret = playback.playByVideoRaw(true, vReceiver, aReceiver);
                    return ret == 0;
                }
            }
            return false;
        }
    }

    /**
     * Mirror of pause(): it clears paused and wakes pauseLock waiters before resuming the
     * download. It does nothing unless active, and clears the flag only when a downloader exists;
     * the native player resumes either way.
     */
    public void resume() {
        if (active) {
            if (downloader != null) {
                paused = false;
                unLockPauseLock();
                downloader.resumeDownload();
            }

            if (playback != null)
                playback.resume();
        }
    }

    /**
     * Takes effect on the next audio frame in the variants that read the field.
     */
    public void setAudioReceiver(LiveAudioReceiver audioReceiver) {
        this.audioReceiver = audioReceiver;
    }

    /**
     * Only a weak reference is kept, so the caller must hold the callback itself; it is applied at
     * the next play call.
     */
    public void setOnCloudRecordPlayedTimeCallback(OnCloudRecordPlayedTimeCallback playedTimeCallback) {
        this.playedTimeCallbackRef = new WeakReference<>(playedTimeCallback);
    }

    public void setOnErrorListener(PlaybackErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * The steps before the monitor matter: stopped lets a writer looping in writeDataBytes return
     * and release the monitor, and resume() clears paused so pauseLock waiters wake. Only then are
     * the download and native player shut down.
     */
    public void stop() {
        stopped.set(true);
        resume();
        synchronized (this) {
            if (active) {
                if (downloader != null)
                    downloader.stopDownload();
                playback.stop();
                playback.uninit();
            }
            // Cleared even when it was already false.
            active = false;
        }
    }

    //外部不做唯一序列判断，这里做
    public void writeDataBytes(String sessionId, String fileId, int dataLength, int length, byte[] dataBuffer,
                               int leftDataRangeSize, boolean previous, boolean continous) {
        // Delivers one downloaded chunk to the native player and retries until it is accepted, the
        // session changes, playback stops or active clears. The 2 ms retry sleep keeps this
        // object's monitor, so play calls and stop()'s shutdown block until the loop exits; that
        // is why stopped is an atomic flag read here.
        synchronized (this) {
            // A chunk from any session other than the current one is dropped at once; the incoming
            // sessionId must not be null.
            if (!sessionId.equals(this.sessionId))
                return;
            while (true) {
                // Checked on every pass, so stop() ends even a long retry run within one step.
                if (stopped.get()) return;
                if (!active)
                    return;
                // While paused, the writing thread waits here on this object, which releases the
                // monitor so play calls can proceed. resume() does not synchronize on this object,
                // so the wait is timed and paused is re-checked on each pass.
                if (paused) {
                    try {
                        wait(2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // A play call may have replaced the session while the monitor was released.
                    if (!sessionId.equals(this.sessionId))
                        return;
                    continue;
                }
                writeCount++;
                // A true return means the native player took the chunk. On false the loop sleeps
                // and tries again, so two refusals cost about 4 ms before the third attempt.
                if (playback.writeDataBytes(fileId, dataLength, length, dataBuffer, leftDataRangeSize, previous, continous))
                    return;
                try {
                    // Unlike wait above, Thread.sleep keeps the monitor.
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Frame-grab variant that passes isCatchLivePic straight to playByVideoRaw as the start flag.
     * Unlike the four-argument overload, it passes 0 instead of info.getType() and true after the
     * start time.
     */
    public synchronized boolean playVideoToCatchPicByCloudRecordPlayInfo(CloudRecordStorageType storeType,
                                                                         CloudRecordPlayInfo info,
                                                                         final RawLiveVideoReceiver videoReceiver,
                                                                         final OnCloudRecordObtainFramesListener callback, final boolean isCatchLivePic) {
        if (videoReceiver == null || info == null || storeType == null)
            return false;
        stopped.set(false);
        paused = false;
        unLockPauseLock();

        if (active) {
            playback.uninit();
            active = false;
        }

        playback.init(storeType.getType());
        sessionId = UUID.randomUUID().toString();
        active = true;

        final CloudPlayback.AudioReceiver aReceiver = new CloudPlayback.AudioReceiver() {
            @Override
            public void onReceiveAudio(byte[] audioData) {
            }
        };


        final CloudPlayback.VideoRawReceiver vReceiver = new CloudPlayback.VideoRawReceiver() {
            @Override
            public void onReceive(int width, int height, long ts, boolean isIFrame, final byte[] rgbvideo) {
                videoReceiver.onReceive(width, height, ts, isIFrame, rgbvideo);
            }
        };

        final CloudRecordDownloadHelper.DownloadDataCallback dataCallback = new CloudRecordDownloadHelper.DownloadDataCallback() {
            @Override
            public void onDownloadDatasCallback(String sessionId, String fileId, int dataLength, int length, byte[] dataBuffer,
                                                int leftDataRangeSize, boolean previous, boolean continous) {
                writeDataBytes(sessionId, fileId, dataLength, length, dataBuffer, leftDataRangeSize, previous, continous);
            }
        };

        CloudRecordDownloadHelper.DownloadErrorListener errorCallback = new CloudRecordDownloadHelper.DownloadErrorListener() {
            @Override
            public void onDownloadError(Exception e) {
                if (callback != null)
                    callback.onObtainFailed(null);
            }

            @Override
            public void onDownFileNull() {

            }

        };

        downloader = new CloudRecordDownloadHelper(Velravik.get().getBuilder().getContext(),
                info.getId().substring(0, info.getId().indexOf("_")),
                info.getSize(), sessionId, true, storeType, (int) info.getOffset(), info.getStartTime(), true, info.getChannel(),
                0, info.getSignInfo(), info.getPath(), info.getSpeed());
        downloader.setDownloadCallback(dataCallback);
        downloader.setErrorListener(errorCallback);
        downloader.startDownload();
        int ret = playback.playByVideoRaw(isCatchLivePic, vReceiver, aReceiver);
        return ret == 0;
    }

    /**
     * Plays several recordings through one helper built from the whole list. Returns false for a
     * null or empty list or a null receiver or storage type; otherwise it returns true once
     * playback is requested, whatever playByVideoRaw returns.
     */
    public synchronized boolean playVideoRawByCloudRecordPlayInfo(CloudRecordStorageType storeType,
                                                                  List<CloudRecordPlayInfo> infoList, final RawLiveVideoReceiver videoReceiver,
                                                                  LiveAudioReceiver audioReceiver,
                                                                  final OnCloudRecordPlaybackStateListener primitivePlaybackStateListener) {
        if (videoReceiver == null || infoList == null || infoList.size() <= 0 || storeType == null)
            return false;
        setAudioReceiver(audioReceiver);

        stopped.set(false);
        paused = false;
        unLockPauseLock();

        if (active) {
            playback.uninit();
            active = false;
        }

        playback.init(storeType.getType());
        // Each entry gets its own random id. The sessionId field keeps its previous value, and
        // writeDataBytes still compares incoming ids against it.
        for (CloudRecordPlayInfo info : infoList) {
            info.setRandomUUID(UUID.randomUUID().toString());
        }
        active = true;

        final CloudPlayback.AudioReceiver aReceiver = new CloudPlayback.AudioReceiver() {
            @Override
            public void onReceiveAudio(byte[] audioData) {
                pauseLock();
                if (CloudRecordPlayback.this.audioReceiver != null)
                    CloudRecordPlayback.this.audioReceiver.onReceiveAudio(audioData);
            }
        };


        final CloudPlayback.VideoRawReceiver vReceiver = new CloudPlayback.VideoRawReceiver() {
            @Override
            public void onReceive(int width, int height, long ts, boolean isIFrame, final byte[] rgbvideo) {
                pauseLock();
                videoReceiver.onReceive(width, height, ts, isIFrame, rgbvideo);
            }
        };

        final CloudRecordDownloadHelper.DownloadDataCallback dataCallback = new CloudRecordDownloadHelper.DownloadDataCallback() {
            @Override
            public void onDownloadDatasCallback(String sessionId, String fileId, int dataLength, int length, byte[] dataBuffer,
                                                int leftDataRangeSize, boolean previous, boolean continous) {
                pauseLock();
                writeDataBytes(sessionId, fileId, dataLength, length, dataBuffer, leftDataRangeSize, previous, continous);

            }
        };

        CloudRecordDownloadHelper.DownloadErrorListener errorCallback = new CloudRecordDownloadHelper.DownloadErrorListener() {
            @Override
            public void onDownloadError(Exception e) {
                if (primitivePlaybackStateListener != null)
                    primitivePlaybackStateListener.onPlaybackError();
            }

            @Override
            public void onDownFileNull() {

            }
        };

        // This helper constructor receives the list itself rather than one id, size and session
        // id.
        downloader = new CloudRecordDownloadHelper(Velravik.get().getBuilder().getContext(), false, storeType, infoList);
        downloader.setDownloadCallback(dataCallback);
        downloader.setErrorListener(errorCallback);
        downloader.startDownload();
        // Same continue-or-report wrapper as the single-info variant, reading the downloader field
        // when playback ends.
        playback.setOnCloudRecordPlaybackStateListener(new OnCloudRecordPlaybackStateListener() {
            @Override
            public void onPlaybackEnd() {
                // TODO: 必须重构，重新下载，重新初始化
                if (downloader.isContinueEnabled()) {
                    playback.stop();
                    playback.uninit();
                    playback.init(CloudRecordStorageType.FILE_STORAGE.getType());
                    playback.playByVideoRaw(false, vReceiver, aReceiver);
                    downloader.restartDownload();
                } else {
                    if (primitivePlaybackStateListener != null)
                        primitivePlaybackStateListener.onPlaybackEnd();
                }
            }

            @Override
            public void onPlaybackError() {
                if (primitivePlaybackStateListener != null) {
                    primitivePlaybackStateListener.onPlaybackError();
                }
            }
        });
        if (playedTimeCallbackRef != null) {
            OnCloudRecordPlayedTimeCallback playedTimeCallback = playedTimeCallbackRef.get();
            if (playedTimeCallback != null) {
                playback.setOnCloudRecordPlayedTimeCallback(playedTimeCallback);
            }
        }
        playback.playByVideoRaw(false, vReceiver, aReceiver);
        return true;
    }

    /**
     * Like the first single-info overload, but sourceDownloadEnable is passed to the helper and
     * the native player starts with false whatever the speed. CloudSpeedManager is not updated,
     * and chunks skip the pauseLock gate, so while paused they are held only in writeDataBytes.
     */
    public synchronized boolean playVideoRawByCloudRecordPlayInfo(CloudRecordStorageType storeType, CloudRecordPlayInfo info,
                                                                  final RawLiveVideoReceiver videoReceiver,
                                                                  LiveAudioReceiver audioReceiver,
                                                                  final OnCloudRecordPlaybackStateListener primitivePlaybackStateListener,
                                                                  boolean sourceDownloadEnable) {
        if (videoReceiver == null || info == null || storeType == null)
            return false;
        setAudioReceiver(audioReceiver);

        stopped.set(false);
        paused = false;
        unLockPauseLock();

        if (active) {
            playback.uninit();
            active = false;
        }

        playback.init(storeType.getType());

        sessionId = UUID.randomUUID().toString();


        active = true;

        final CloudPlayback.AudioReceiver aReceiver = new CloudPlayback.AudioReceiver() {
            @Override
            public void onReceiveAudio(byte[] audioData) {
                pauseLock();
                if (CloudRecordPlayback.this.audioReceiver != null)
                    CloudRecordPlayback.this.audioReceiver.onReceiveAudio(audioData);
            }
        };


        final CloudPlayback.VideoRawReceiver vReceiver = new CloudPlayback.VideoRawReceiver() {
            @Override
            public void onReceive(int width, int height, long ts, boolean isIFrame, final byte[] rgbvideo) {
                pauseLock();
                videoReceiver.onReceive(width, height, ts, isIFrame, rgbvideo);
            }
        };

        final CloudRecordDownloadHelper.DownloadDataCallback dataCallback = new CloudRecordDownloadHelper.DownloadDataCallback() {
            @Override
            public void onDownloadDatasCallback(String sessionId, String fileId, int dataLength, int length, byte[] dataBuffer,
                                                int leftDataRangeSize, boolean previous, boolean continous) {
                writeDataBytes(sessionId, fileId, dataLength, length, dataBuffer, leftDataRangeSize, previous, continous);

            }
        };

        CloudRecordDownloadHelper.DownloadErrorListener errorCallback = new CloudRecordDownloadHelper.DownloadErrorListener() {
            @Override
            public void onDownloadError(Exception e) {
                if (primitivePlaybackStateListener != null)
                    primitivePlaybackStateListener.onPlaybackError();
            }

            @Override
            public void onDownFileNull() {

            }
        };

        downloader = new CloudRecordDownloadHelper(Velravik.get().getBuilder().getContext(),
                info.getId().substring(0, info.getId().indexOf("_")),
                info.getSize(), sessionId, false, storeType, (int) info.getOffset(), info.getStartTime(), sourceDownloadEnable, info.getChannel(),
                info.getType(), info.getSignInfo(), info.getPath(), info.getSpeed());
        downloader.setDownloadCallback(dataCallback);
        downloader.setErrorListener(errorCallback);
        downloader.startDownload();

        playback.setOnCloudRecordPlaybackStateListener(new OnCloudRecordPlaybackStateListener() {
            @Override
            public void onPlaybackEnd() {
                // TODO: 必须重构，重新下载，重新初始化
                if (downloader.isContinueEnabled()) {
                    playback.stop();
                    playback.uninit();
                    playback.init(CloudRecordStorageType.FILE_STORAGE.getType());
                    playback.playByVideoRaw(false, vReceiver, aReceiver);
                    downloader.restartDownload();
                } else {
                    if (primitivePlaybackStateListener != null)
                        primitivePlaybackStateListener.onPlaybackEnd();
                }
            }

            @Override
            public void onPlaybackError() {
                if (primitivePlaybackStateListener != null) {
                    primitivePlaybackStateListener.onPlaybackError();
                }
            }
        });
        if (playedTimeCallbackRef != null) {
            OnCloudRecordPlayedTimeCallback playedTimeCallback = playedTimeCallbackRef.get();
            if (playedTimeCallback != null) {
                playback.setOnCloudRecordPlayedTimeCallback(playedTimeCallback);
            }
        }
        int ret = playback.playByVideoRaw(false, vReceiver, aReceiver);
        return ret == 0;
    }


    /**
     * The caller's video sink; play methods wrap it in their own VideoRawReceiver, adding
     * pauseLock in some variants, instead of handing it to the native player.
     */
    public interface RawLiveVideoReceiver extends CloudPlayback.VideoRawReceiver {
        void onReceive(int width, int height, long ts, boolean isIFrame, byte[] rgbvideo);

        void onReceiveEnd(OnCloudRecordPlaybackStateListener listener);
    }

    /**
     * Receives this wrapper, not the native player, when the native error hook fires.
     */
    public interface PlaybackErrorListener {
        void onPlaybackError(CloudRecordPlayback p);
    }

    /**
     * The caller's audio sink, wrapped by the play methods in the same way as video, or ignored on
     * frame-grab paths.
     */
    public interface LiveAudioReceiver extends CloudPlayback.AudioReceiver {
        void onReceiveAudio(byte[] audioData);
    }


}
