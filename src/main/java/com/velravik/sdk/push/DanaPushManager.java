/*
 * Process-wide singleton wrapping the native DanaPush calls. It forwards status checks, terminal
 * registration, the listener, and start and stop, and it keeps a keep-alive Service that other
 * code reads back. start registers the terminal with the app and API types from DanaPermission and
 * then starts native push. setForeground promotes the given services to foreground under
 * notification id 1.
 */
package com.velravik.sdk.push;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import com.velravik.sdk.push.listener.PushListener;
import com.velravik.sdk.push.permission.DanaPermission;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.jni.DanaPush;

public class DanaPushManager {

    private static final String TAG = "PushManager";

    public static final String ACTION_ALARM_MSG = "com.haique.video.sdk.intent.ACTION_ALARM_MSG";
    public static final String ACTION_SYS_MSG = "com.haique.video.sdk.intent.ACTION_SYS_MSG";
    public static final String EXTRA_MSG = "extra_msg";
    public static final String ACTION_TRANSPARENT_MSG = "com.haique.video.sdk.intent.ACTION_TRANSPARENT_MSG";

    private String mAccount;
    private String mUserId;
    private String mUserToken;
    private String mVideoPolicy;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile DanaPushManager instance = null;
    private Service pushService;

    private DanaPushManager() {
        //private constructor
    }

    public static DanaPushManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (DanaPushManager.class) {
                if (instance == null) {
                    instance = new DanaPushManager();
                }
            }
        }
        return instance;
    }

    public boolean checkStatus() {
        boolean ret = DanaPush.checkStatus();
        LogUtil.d(TAG, "checkStatus ret = " + ret);
        return ret;
    }

    private String getAccount() {
        return mAccount;
    }

    private String getUserId() {
        return mUserId;
    }

    private String getUserToken() {
        return mUserToken;
    }

    private String getVideoPolicy() {
        return mVideoPolicy;
    }

    public Service getKeepAliveService() {
        return pushService;
    }

    public boolean isPushServiceStarted() {
        boolean ret = DanaPush.isPushServiceStarted();
        LogUtil.d(TAG, "isPushServiceStarted ret = " + ret);
        return ret;
    }

    public boolean registerTerminal(int clientType, int versionType) {
        return DanaPush.registerTerminal(clientType, versionType);
    }

    private void resetArgs() {

    }

    private void setAccount(String account) {
        mAccount = account;
    }

    private void setUserId(String userId) {
        mUserId = userId;
    }

    private void setUserToken(String userToken) {
        mUserToken = userToken;
    }

    private void setVideoPolicy(String videoPolicy) {
        mVideoPolicy = videoPolicy;
    }

    /**
     * The main service goes to foreground on every SDK level. Only on SDK 18 and above is
     * subService also started in foreground under the same id 1, and then stopped. With no service
     * given, nothing happens.
     */
    public void setForeground(Service service, Service subService) {
        if (service != null) {
            if (Build.VERSION.SDK_INT < 18) {
                service.startForeground(1, new Notification());
            } else {
                service.startForeground(1, new Notification());
                if (subService != null) {
                    subService.startForeground(1, new Notification());
                    subService.stopSelf();
                }
            }
        }
    }

    /**
     * Kept as a plain strong reference until replaced; getKeepAliveService returns it for
     * InnerService to promote.
     */
    public void setKeepAliveService(Service pushService) {
        this.pushService = pushService;
    }

    public void setPushListener(PushListener pushListener) {
        DanaPush.setPushListener(pushListener);
    }

    public void start() {
        // checkArgsEquals always returns true, so start only ever takes the else branch. It
        // registers and starts when native push is not running, and does nothing when it is.
        if (!checkArgsEquals()) {
            if (isPushServiceStarted()) {
                // In this branch a running session is stopped first, so the later start replaces
                // it instead of running alongside it.
                DanaPush.stop();
            }
            resetArgs();
            registerTerminal(DanaPermission.getInstance().getAppType(), DanaPermission.getInstance().getApiType());
            DanaPush.start();
        } else {
            if (!isPushServiceStarted()) {
                registerTerminal(DanaPermission.getInstance().getAppType(), DanaPermission.getInstance().getApiType());
                DanaPush.start();
            }
        }
    }

    public void stop() {
        DanaPush.stop();
        LogUtil.d(TAG, "push stop");
    }

    private boolean checkArgsEquals() {
        return true;
    }

}
