/*
 * Holds the key and timestamp of a thumbnail task together with one parameter set chosen by
 * version. The PushMsg constructor chooses Ver3 when the message has an attachment with a
 * non-empty path, and Ver1 otherwise. Only the chosen set is filled in, so the getter for any
 * other version returns null. The two-argument constructor leaves version and every parameter set
 * null. All fields are private and have no setters, so the constructors in this class never fill
 * Ver2Params or PlaybackParams.
 */
package com.zendanor.video.alarmthumb;

import android.text.TextUtils;

import com.velravik.sdk.platform.entity.v3.PushMsg;

public class TaskParams {
    public static class Ver1Params {
        public String deviceId;
        public int msgType;
        public long createTime;
    }

    public static class Ver2Params {
        public String path;
        public long timestamp;
    }

    /**
     * Read by the AlarmThumbTaskVer3 constructor; createTime and deviceId go into the token
     * request.
     */
    public static class Ver3Params {
        public String attPath;
        public long createTime;
        public String deviceId;
    }

    /**
     * Read by AlarmThumbTaskVer4; savePath is expected as bucket.host/path, optionally with
     * ":8080".
     */
    public static class PlaybackParams {
        public String savePath;
        public long offset;
    }

    /**
     * 根据版本号划分
     */
    public enum TaskVersion {
        /**
         * 推送参数
         */
        Ver1,

        Ver2,

        /**
         * 加密
         */
        Ver3,

        /**
         * 播放
         */
        Ver4
    }

    private String key;

    private long timestamp;

    private Ver1Params ver1Params;
    private Ver2Params ver2Params;
    private Ver3Params ver3Params;
    private PlaybackParams playbackParams;
    /**
     * Null unless the PushMsg constructor ran.
     */
    private TaskVersion version;

    public TaskParams(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public TaskVersion getVersion() {
        return version;
    }

    public Ver1Params getVer1Params() {
        return ver1Params;
    }

    public Ver2Params getVer2Params() {
        return ver2Params;
    }

    public Ver3Params getVer3Params() {
        return ver3Params;
    }

    public PlaybackParams getPlaybackParams() {
        return playbackParams;
    }

    /**
     * @param msg 推送消息
     */
    public TaskParams(String key, long timestamp, PushMsg msg) {
        this(key, timestamp);
        // TextUtils.isEmpty is true for null or "", so an attachment flag without a path falls
        // back to Ver1.
        if (msg.isHasAttachment() && !TextUtils.isEmpty(msg.getAttPath())) {
            version = TaskVersion.Ver3;
            ver3Params = new Ver3Params();
            ver3Params.attPath = msg.getAttPath();
            ver3Params.createTime = msg.getCreateTime();
            ver3Params.deviceId = msg.getDeviceId();
        } else {
            version = TaskVersion.Ver1;
            ver1Params = new Ver1Params();
            ver1Params.deviceId = msg.getDeviceId();
            // The type is fixed at 1 and the message's own type is not read.
            ver1Params.msgType = 1;
            ver1Params.createTime = msg.getCreateTime();
        }
    }
}
