/*
 * Integer result codes for the media control steps. Success codes run from 100 to 107, and each
 * error code is its success code plus 100, so surface-available is 101 on success and 201 on
 * failure.
 */
package com.garviza.huawei.remote.mediacontrol;

public final class ReturnCode {
    /**
     * The terms-of-service pair sits outside the 1xx and 2xx step ranges.
     */
    public static final int TOS_AGREED = 0;// 已同意TOS
    public static final int TOS_NOT_AGREED = 400;// 未同意TOS
    public static final int SUCCESS_PREPARE = 100;//初始化成功
    public static final int SUCCESS_SURFACE_AVAILABLE = 101; //预览切片初始化成功
    public static final int SUCCESS_START_PLAY = 102;
    public static final int SUCCESS_SUBSCRIBE = 103;
    public static final int SUCCESS_SURFACE_CHANGED = 104;
    public static final int SUCCESS_SURFACE_DESTROYED = 105;
    public static final int SUCCESS_PAUSE_PLAY = 106;
    public static final int SUCCESS_STOP_PLAY = 107;


    public static final int ERR_PREPARE = 200;
    public static final int ERR_SURFACE_AVAILABLE = 201;//预览切片初始化失败
    public static final int ERR_START_PLAY = 202;
    public static final int ERR_SUBSCRIBE = 203;
    public static final int ERR_SURFACE_CHANGED_ERR = 204;
    public static final int ERR_SURFACE_DESTROYED_ERR = 205;
    public static final int ERR_PAUSE_PLAY = 206;
    public static final int ERR_STOP_PLAY = 207;

    /**
     * Start-play sub-errors extend ERR_START_PLAY with two more digits: 202 * 100 + 1 = 20201, up
     * through 20205.
     */
    public static final int ERR_START_PLAY_ERR_NETWORK = 20201;
    public static final int ERR_START_PLAY_ERR_OFFLINE = 20202;
    public static final int ERR_START_PLAY_ERR_SLEEP = 20203;
    public static final int ERR_START_PLAY_ERR_OWNERSHIP = 20204;
    public static final int ERR_START_PLAY_ERR_OVERLOADED = 20205;
}
