/*
 * Java side of a native cloud-record playback library, which the static block loads when the class
 * is first initialized. The public session field holds the native handle, and 0 means there is no
 * session: playByVideoRaw, stop, writeDataBytes and uninit each check it first, and uninit resets
 * it to 0. Listeners for errors, played time and playback end are held through weak references, so
 * a listener that nothing else holds can be collected and is then silently skipped. A second
 * playback-end listener is held strongly. Three private methods forward these events to whichever
 * listeners are still present.
 */
package com.velravik.video.jni;

import com.velravik.sdk.cloud.callback.OnCloudRecordPlaybackStateListener;
import com.velravik.sdk.cloud.callback.OnCloudRecordPlayedTimeCallback;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class CloudPlayback {
    private static final String TAG = "CloudPlayback";

    public long session;

    private WeakReference<ErrorListener> weakRefErrorListener;
    private WeakReference<OnCloudRecordPlayedTimeCallback> weakRefPlayedTimeCallback;
    private WeakReference<OnCloudRecordPlaybackStateListener> weakRefStateListener;
    private OnCloudRecordPlaybackStateListener onCloudRecordPlaybackStateListener;

    private void nativeErrorCallBack() {
        if (this.weakRefErrorListener != null) {
            ErrorListener listener = this.weakRefErrorListener.get();
            if (listener != null) {
                listener.onError(this);
            }
        }
    }

    private void nativeOnTimeChange(long millisecond) {
        if (this.weakRefPlayedTimeCallback != null) {
            OnCloudRecordPlayedTimeCallback callback = this.weakRefPlayedTimeCallback.get();
            if (callback != null) {
                callback.onMillisecondTimeChanged(millisecond);
            }
        }
    }

    /**
     * Both the weakly held state listener and the strongly held one are notified, in that order.
     */
    private void nativePlaybackEnd() {
        if (this.weakRefStateListener != null) {
            OnCloudRecordPlaybackStateListener listener = this.weakRefStateListener.get();
            if (listener != null) {
                listener.onPlaybackEnd();
            }
        }
        if (this.onCloudRecordPlaybackStateListener != null) {
            this.onCloudRecordPlaybackStateListener.onPlaybackEnd();
        }
    }

    public boolean init(int maxDataLen) {
        return nativeInit(maxDataLen);
    }

    private native boolean nativeInit(int maxDataLen);

    public void pause() {
        nativePause();
    }

    private native void nativePause();

    public int playByVideoRaw(boolean needStartPlayback,
                              VideoRawReceiver videoRawReceiver,
                              AudioReceiver audioReceiver) {
        // return -1 to notify the exception: session not run or session already be stopped.
        if (this.session == 0 || videoRawReceiver == null || audioReceiver == null) {
            return -1;
        }
        return nativePlayByVideoRaw(needStartPlayback, videoRawReceiver, audioReceiver);
    }

    private native int nativePlayByVideoRaw(boolean needStartPlayback,
                                            VideoRawReceiver videoRawReceiver,
                                            AudioReceiver audioReceiver);

    public void resume() {
        nativeResume();
    }

    private native void nativeResume();

    /**
     * Held strongly, unlike the listener set through setOnPlaybackStateListener, and notified
     * after that listener when playback ends.
     */
    public void setOnCloudRecordPlaybackStateListener(OnCloudRecordPlaybackStateListener listener) {
        onCloudRecordPlaybackStateListener = listener;
    }

    /**
     * The callback is held weakly, so the caller must keep its own reference for time updates to
     * keep arriving.
     */
    public void setOnCloudRecordPlayedTimeCallback(OnCloudRecordPlayedTimeCallback callback) {
        this.weakRefPlayedTimeCallback =
                new WeakReference<OnCloudRecordPlayedTimeCallback>(callback);
    }

    public void setOnErrorListener(ErrorListener listener) {
        this.weakRefErrorListener = new WeakReference<ErrorListener>(listener);
    }

    public void setOnPlaybackStateListener(OnCloudRecordPlaybackStateListener listener) {
        this.weakRefStateListener = new WeakReference<OnCloudRecordPlaybackStateListener>(listener);
    }

    public void stop() {
        if (this.session == 0) {
            return;
        }
        nativeStop();
    }

    private synchronized native void nativeStop();

    /**
     * Returns -1 without a native call when there is no session. Otherwise it returns the native
     * result and zeroes session, so later stop and write calls do nothing and play returns -1.
     */
    public int uninit() {
        int result;
        if (this.session == 0) {
            return -1;
        }
        result = nativeUninit();
        this.session = 0;
        return result;
    }

    private native int nativeUninit();

    /**
     * Returns true when there is no session or no data, in which case nothing is written;
     * otherwise it returns true only when the native write returns 0. For example, a null array
     * gives true without reaching native code.
     */
    public boolean writeDataBytes(String recordId, int dataType, int channel, byte[] data,
                                  int length, boolean isKeyFrame, boolean needPrivateData) {
        return this.session == 0 || data == null
                || nativeWriteBytes(recordId, dataType, channel, data, length, isKeyFrame,
                needPrivateData) == 0;
    }

    private synchronized native int nativeWriteBytes(String recordId, int dataType, int channel,
                                                     byte[] data, int length, boolean isKeyFrame,
                                                     boolean needPrivateData);

    public static class RecordFrameData {
        public int channel;
        public byte[] data;
        public int format;
        public boolean isKeyFrame;
        public long timeStamp;

        @Override
        public String toString() {
            // Reads data.length, so data must be non-null when this is called.
            return "RecordFrameData: channel = " + channel + "; format = " + format
                    + "; timeStamp = " + timeStamp + "; isKeyFrame = " + isKeyFrame
                    + "; data.size = " + data.length;
        }
    }

    public interface AudioReceiver {
        void onReceiveAudio(byte[] audioData);
    }

    public interface ErrorListener {
        void onError(CloudPlayback cloudPlayback);
    }

    public interface OnPlaybackEndListener {
        void onPlaybackEnd(CloudPlayback cloudPlayback);
    }

    public interface VideoRawReceiver extends Serializable {
        void onReceive(int channel, int format, long timeStamp, boolean isKeyFrame, byte[] data);
    }

    static {
        // Runs once at class initialization, so the library is loaded before any native method
        // here can be called.
        System.loadLibrary("danalecloudplay");
    }
}
