/*
 * Handles a successful VoIP state query for VoipCallActivity and decides how the call continues.
 * After logging the result, it checks whether the call message is still within its 120-second
 * window. Inside it, NO_ANSWER starts a session and requests the voice-channel token, while other
 * statuses go to onStatusChanged. Outside it, a timeout is reported and TimeoutRunnable closes
 * every activity. The NO_ANSWER, ACCEPT and timeout paths also report a plugin event timed from
 * activity.startTimeMillis.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.platform.entity.v5.ThirdMode;
import com.velravik.sdk.platform.result.v5.message.GetVoipStateResult;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import rx.functions.Action1;

class VoipStateCallback implements Action1<GetVoipStateResult> {
    final VoipCallActivity activity;

    VoipStateCallback(VoipCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(GetVoipStateResult getVoipStateResult) {
        Log.save(VoipCallActivity.TAG, "getVoipState() --> success.( MsgStatus : " + getVoipStateResult.getMsgStatus() + ") getCreatetime: "
                + getVoipStateResult.getCreatetime() + " System.currentTimeMillis() : " + System.currentTimeMillis());
        DeviceLogReportCache deviceLogReportCache = DeviceLogReportCache.getInstance();
        deviceLogReportCache.addCallLog("getVoipState() -->  success.( MsgStatus : " + getVoipStateResult.getMsgStatus() + ") getCreatetime: "
                + getVoipStateResult.getCreatetime() + " System.currentTimeMillis() : " + System.currentTimeMillis());
        //呼叫超时120s
        if (System.currentTimeMillis() / 1000 - getVoipStateResult.getCreatetime() < 120) {
            MsgStatus msgStatus = getVoipStateResult.getMsgStatus();
            if (msgStatus == MsgStatus.NO_ANSWER) {
                Log.save(VoipCallActivity.TAG, "getVoipState() --> ( MsgStatus : " + msgStatus + ") ");
                deviceLogReportCache.addCallLog(VoipCallActivity.TAG + " getVoipState() --> "+ "( MsgStatus : " + msgStatus + ")");
                //初始化设备
                if (DeviceCache.getInstance().getDevice(activity.deviceId) == null) {
                    activity.callPresenter.onRefresh();
                }

                activity.startCallSession();

                //产生语音通道token
                activity.callController.startGetDevMsgStatus(1006, activity.deviceId, AccountType.getAccoutType(activity.accountType),
                        VelravikApplication.getInstance().getPreAuthTokenAlt(), 0, 0, "", "", activity.deviceId, ThirdMode.CODE.getType());

                SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).pluginVoipEvent(VelravikApplication.getInstance().getHomeId(), "0",
                        0, System.currentTimeMillis() - activity.startTimeMillis, "0");
            } else {
                // ACCEPT gets an extra notification and event report here, then goes to
                // onStatusChanged like every other status except NO_ANSWER.
                if (msgStatus == MsgStatus.ACCEPT) {
                    Log.save(VoipCallActivity.TAG, " getVoipState() -->  msg(code) already  ACCEPT");
                    activity.showStatusNotification(activity, MsgStatus.ACCEPT);
                    deviceLogReportCache.addCallLog("getVoipState() -->  already  ACCEPT");
                    SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).pluginVoipEvent(VelravikApplication.getInstance().getHomeId(),
                            "0", 1, System.currentTimeMillis() - activity.startTimeMillis,
                            "-50000");
                }
                activity.onStatusChanged(msgStatus);
            }
        } else {
            deviceLogReportCache.addCallLog(" getVoipState() --> voip msg timeout (code),systemTime = " + System.currentTimeMillis() + "; voipStateCreate Time = " + getVoipStateResult.getCreatetime());
            SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).pluginVoipEvent(VelravikApplication.getInstance().getHomeId(), "0",
                    2, System.currentTimeMillis() - activity.startTimeMillis, "-50001:voip msg timeout");
            Log.save(VoipCallActivity.TAG, " getVoipState() -->  voip msg timeout (code),systemTime = " + System.currentTimeMillis() + "; voipStateCreate Time = " + getVoipStateResult.getCreatetime());
            // runOnUiThread puts the toast and activity teardown on the main thread, whichever
            // thread delivers this result.
            activity.runOnUiThread(new TimeoutRunnable(this));
        }
    }
}
