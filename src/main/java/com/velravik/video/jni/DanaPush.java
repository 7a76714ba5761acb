/*
 * Static front end to a native push library: it starts and stops the push connection, relays
 * received messages to one shared listener, and cycles the heartbeat interval on a timer. start
 * sets the default interval, then runs the native start on a background AsyncTask, stores the
 * outcome in the started flag and reports it to the listener. stop also runs in the background and
 * calls the native stop only while that flag is set. Both return before the background work
 * finishes, so callers learn the outcome only through the listener or a later isPushServiceStarted
 * call. Messages arrive through nativeReceiveMsg, where a login-limit status triggers stop.
 */
package com.velravik.video.jni;

import android.content.Context;
import android.os.AsyncTask;

import com.velravik.sdk.push.listener.PushListener;
import com.velravik.sdk.utils.ContextUtil;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.PhoneUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A class to manage push heart beat;
 */
public final class DanaPush {
    public final static String VELRAVIK = "Velravik";
    public final static String UNIQUE_ID = "UniqueID";
    private final static String TAG = DanaPush.class.getSimpleName();
    private static PushListener mPushListener;

    private final static int PUSH_CODE_SUCCESS = 0;
    private final static int PUSH_AUTH_ERR = 1;
    private final static int PUSH_MEM_ERR = 2;
    private final static int PUSH_LOGIN_LIMIT = 1252;
    private final static int PUSH_RECONN_NOTICE = 3;

    /**
     * Heartbeat intervals in milliseconds, chosen in turn by count % 3 and also used as
     * Timer.schedule delays.
     */
    private static volatile long[] HEART_BEAT_PERIODS = new long[]{220000, 15000, 15000};
    /**
     * Interval sent to native code by each start call, separate from the timer cycle.
     */
    private static volatile long DEFAULT_HEART_BEAT_PERIOD = 250000;
    private volatile static boolean PUSH_SERVICE_STARTED = false;

    private volatile static Timer heartBeatTimer;

    public static class DanaMsgBody {
        public String pushId;
        public int type;
        public String alarmRawDeviceId;
        public long occurrenceTime;
        public String deviceId;
        public int channel;
        public int alarmLevel;
        public String title;
        public String body;
        public String attPath;
        public int attFlag;
        public String attType;
        public long startTime;
        public long timeLen;
        public int recordFlag;
        public int saveSite;
        public String savePath;
    }

    public static class OtherMsgBody {
        public int size;
        public byte[] bytes;
    }

    public static class PushMsgInfo {
        public String msgId;
        public String topic;
        public String pid;
        public String cid;
        public int authType;
        public int msgType;
        public long createTime;
        public DanaMsgBody danaMsgBody;
        public OtherMsgBody otherMsgBody;
    }

    public static class SubInfo {
        public final static String TOPIC_ALERT = "alert";

        public final static int ACTION_SUB = 1;
        public final static int ACTION_CANCEL_SUB = 2;

        public String topic;
        public boolean hasPid;
        public String pid;
        public boolean hasCid;
        public String cid;
        public boolean hasMsgType;
        public int msgType;
        public int subAction;
        public boolean cleanSession;
    }

    /**
     * Creates and arms the timer only once; later calls do nothing. With count at 0, the first
     * task runs after 220000 ms.
     */
    public synchronized static void applyHeartBeatPeriod() {
        if (heartBeatTimer == null) {
            heartBeatTimer = new Timer();
            heartBeatTimer.schedule(new HeartBeatTask(), HEART_BEAT_PERIODS[count % 3]);
        }
    }

    static volatile int count = 0;

    /**
     * Each run applies the period for the current count, schedules the next run on the same timer
     * after that same period, then advances count. Starting from count 0 the periods go 220000,
     * 15000, 15000, 220000, and so on.
     */
    static class HeartBeatTask extends TimerTask {
        @Override
        public void run() {
            long heartBeatPeriod = getHeartBeatPeriod();
            nativeSetHbInterval(heartBeatPeriod);
            // Reschedules on the shared timer, so the cycle continues for as long as the timer
            // lives; the interval applied and the delay are always the same value.
            heartBeatTimer.schedule(new HeartBeatTask(), heartBeatPeriod);
            count++;
            safeCount();
        }

        private long getHeartBeatPeriod() {
            return HEART_BEAT_PERIODS[count % 3];
        }

        /**
         * Resetting to 1 at Integer.MAX_VALUE keeps count from overflowing into negatives, which
         * could give a negative array index. Since 2147483647 % 3 = 1 and 1 % 3 = 1, the position
         * in the cycle is unchanged.
         */
        private void safeCount() {
            if (count == Integer.MAX_VALUE) {
                count = 1;
            }
        }
    }

    /**
     * Returns false when the service is not started or no listener is set, because the native
     * status is queried only when a listener can receive it. Otherwise it reports to the listener,
     * and returns, whether the native check gave 0.
     */
    public synchronized static boolean checkStatus() {
        boolean started = isPushServiceStarted();
        LogUtil.d("PushManager", "isPushServiceStarted ret = " + started);
        boolean success = false;
        if (started) {
            if (mPushListener != null) {
                success = (nativeCheckStatus() == 0);
                mPushListener.onCheckStatus(success);
            }
            LogUtil.d("PushManager", "onCheckStatus ret = " + success);
        }

        return success;
    }

    public static PushListener getPushListener() {
        return mPushListener;
    }

    public static boolean isPushServiceStarted() {
        return PUSH_SERVICE_STARTED;
    }

    private static void nativeReceiveMsg(int status, PushMsgInfo pushMsgInfo) {
        // Locks Object.class, which is a different monitor from the DanaPush class lock held by
        // the synchronized static methods.
        synchronized (Object.class) {
            if (status == PUSH_CODE_SUCCESS && mPushListener != null) {
                mPushListener.onReceive(pushMsgInfo);
            } else if (status == PUSH_LOGIN_LIMIT) {
                stop();
            }
        }
    }

    /**
     * Returns false without a native call when no application Context is available; otherwise
     * returns true only if the native call returns 0.
     */
    public synchronized static boolean registerTerminal(int terminalId, int appId) {
        LogUtil.d("PushManager", "registerTerminal appType = " + terminalId + ";apitType = " + appId);
        Context context = ContextUtil.get().getContext();
        if (context != null) {
            String appDid = PhoneUtil.getAppDid();
            return nativeSetAppInfo(terminalId, appId, appDid) == 0;
        }
        return false;
    }


    public synchronized static void setPushListener(PushListener pushListener) {
        mPushListener = pushListener;
    }

    public synchronized static boolean setPushServiceStarted(boolean flag) {
        LogUtil.d("PushManager", "setPushServiceStarted flag = " + flag);
        PUSH_SERVICE_STARTED = flag;
        return flag;
    }

    public synchronized static void start() {
        nativeSetHbInterval(DEFAULT_HEART_BEAT_PERIOD);
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the caller's thread. The started flag is written before the listener is
                // told, so a listener that queries isPushServiceStarted sees the new state.
                boolean success = (nativeStart() == 0);
                setPushServiceStarted(success);
                if (success) {
                    LogUtil.d("PushPush", "nativeStart called!");
                    if (mPushListener != null)
                        mPushListener.onStart();
                } else {
                    if (mPushListener != null)
                        mPushListener.onStartFailure();
                }
            }
        });
    }

    public synchronized static void stop() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if (isPushServiceStarted()) {
                    nativeStop();
                    if (mPushListener != null)
                        mPushListener.onStop();
                }

                // Cleared even when the service was never started, so the flag is false after any
                // stop.
                setPushServiceStarted(false);
            }
        });
    }

    private static native int nativeSetAppInfo(int appType, int apiType, String key);

    private static native int nativeCheckStatus();

    private static native int nativeLogout();

    private static native int nativeSubMsg(int flag, List<SubInfo> list);

    private static native List<SubInfo> nativeGetSubList();

    private static native void nativeStop();

    private static native int nativeStart();

    public static native int nativeSetAccountInfo(String secretKey,
                                                  String terminalId, int appType);

    public static native int nativeSetHbInterval(long hbInterval);

    public static native int nativeSetVideoPolicy(String policy);

    static {
        System.loadLibrary("VelravikPush");
    }
}
