/*
 * Checks a device's last VoIP call state and decides whether to prompt the user about a missed
 * call. checkLastVoipCallState fires one getVoipState request and routes the outcome to
 * CheckVoipStateSuccessAction or CheckVoipStateErrorAction on the main thread.
 * checkRequestPipPermissionDialog compares the given call creation time with the one last prompted
 * for that device, and also reads an off flag that setNotNotify writes; a true result records the
 * time, so each call time prompts once.
 */
package com.garviza.video.plugin.c314.call.presenter;

import android.content.Context;

import com.garviza.video.plugin.c314.call.listener.ErrorListener;
import com.velravik.sdk.platform.service.v5.MessageService;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.util.PreferenceUtil;

import rx.android.schedulers.AndroidSchedulers;

public class MissedCallNotifierImpl implements MissedCallNotifier {
    static final String TAG = "k";
    /**
     * Receives errors from CheckVoipStateErrorAction, which is why it is package-visible.
     */
    final ErrorListener view;

    private static final String PREF_NAME = "voipNotification";
    private static final String PREF_KEY_NOTIFY_FLAG = "notifyFlag";
    /**
     * The flag defaults to OFF when unset, so prompts are allowed until setNotNotify stores ON.
     */
    private static final int NOTIFY_FLAG_OFF = 0;
    private static final int NOTIFY_FLAG_ON = 1;
    /**
     * Type code sent to getVoipState for this check; the polling in VoipStatePollFunc sends a
     * different code.
     */
    private static final int VOIP_CALL_TYPE = 1033;

    public MissedCallNotifierImpl(ErrorListener view) {
        this.view = view;
    }

    @Override
    public void checkLastVoipCallState(String deviceId) {
        // A null id logs and returns without a request, so no callback runs, not even onError.
        if (deviceId == null) {
            LogUtil.e(TAG, "checkLastVoipCallState (deviceId == null)");
            return;
        }

        MessageService.getService().getVoipState(VOIP_CALL_TYPE, deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckVoipStateSuccessAction(this), new CheckVoipStateErrorAction(this));
    }

    @Override
    public boolean checkRequestPipPermissionDialog(Context context, int lastVoipCreateTime, String deviceId) {
        int flag = ConfigStore.getIntPref(context, PREF_NAME, PREF_KEY_NOTIFY_FLAG, NOTIFY_FLAG_OFF);
        // Keyed per device and read as 0 when nothing is stored, so a lastVoipCreateTime of 0
        // counts as already prompted.
        int notifiedVoipCreateTime = PreferenceUtil.getDefaultInt("MISSED_CALL_CREATE_TIME_" + deviceId, 0);

        LogUtil.d(TAG, "checkRequestPipPermissionDialog notifyFlag = " + flag
                + " lastNotifiedCreateTime = " + notifiedVoipCreateTime);

        // Example: with the flag OFF, stored 100 and given 120, the result is true and 120 is
        // stored; a second call with 120 then returns false. With the flag ON the result is false.
        boolean showDialog = false;
        // 用户未关闭提醒且该未接来电尚未提醒过时才弹窗
        if (flag != NOTIFY_FLAG_ON && notifiedVoipCreateTime != lastVoipCreateTime) {
            // The time is stored before returning, so the caller gets true only once per time even
            // if it never shows the dialog.
            PreferenceUtil.putDefault("MISSED_CALL_CREATE_TIME_" + deviceId, lastVoipCreateTime);
            LogUtil.d(TAG, "checkRequestPipPermissionDialog true lastNotifiedCreateTime = "
                    + notifiedVoipCreateTime + " createTime = " + lastVoipCreateTime);
            showDialog = true;
        } else {
            LogUtil.d(TAG, "checkRequestPipPermissionDialog false lastNotifiedCreateTime = "
                    + notifiedVoipCreateTime + " createTime = " + lastVoipCreateTime);
        }

        return showDialog;
    }

    @Override
    public void setNotNotify(Context context) {
        LogUtil.d(TAG, "setNotNotify");
        // Written to the named store, separate from the per-device times; nothing in this class
        // sets it back to OFF.
        ConfigStore.putIntPref(context, PREF_NAME, PREF_KEY_NOTIFY_FLAG, NOTIFY_FLAG_ON);
    }
}
