package com.velravik.sdk.push.listener;

import com.velravik.video.jni.DanaPush;

/**
 * Told of the push channel's state and of each message it receives.
 */
public interface PushListener {
    void onStart();

    void onStartFailure();

    void onStop();

    void onOtherLogin();

    void onReceive(DanaPush.PushMsgInfo pushMsgInfo);

    boolean onCheckStatus(boolean status);
}
