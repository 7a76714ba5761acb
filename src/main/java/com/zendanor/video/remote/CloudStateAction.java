/*
 * Handles a cloud-state reply for one push message. It records the first reported cloud state on
 * the service, turns the push message into a MessageItem and opens the message screen with it.
 * Service, message and context are fixed at construction, so each instance serves a single push.
 */
package com.zendanor.video.remote;

import android.content.Context;

import app.VelravikApplication;

import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.result.cloud.GetCloudStateResult;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.util.ThumbSaver;

import rx.functions.Action1;

class CloudStateAction implements Action1<GetCloudStateResult> {
    private static final String TAG = "plugin-push";

    private final RemoteControlService service;
    private final PushMsg message;
    private final Context context;

    CloudStateAction(RemoteControlService service, PushMsg message, Context context) {
        this.service = service;
        this.message = message;
        this.context = context;
    }

    @Override
    public void call(GetCloudStateResult cloudStateResult) {
        LogUtil.e(TAG,
                "getCloudStateResult :");
        LogUtil.e(TAG,
                "getCloudStateResult :" + cloudStateResult.getCloudStates().get(0).getCloudState());
        service.updateCloudState(cloudStateResult.getCloudStates().get(0).getCloudState());
        MessageItem msg = new MessageItem();
        msg.setPushMsg(message);
        msg.setId(message.getPushId());
        msg.setUtcTime(message.getCreateTime());
        msg.setMsgTitle(MessageItem.getWarnMsgDesc(message));
        msg.setMsgIcon(context.getResources().getDrawable(MessageItem.getWarnMsgIconId(message)));
        msg.setDeviceId(message.getDeviceId());
        // The cloud-opened flag comes from the application's push state, not from the cloud state
        // just received.
        msg.setCloudOpened(VelravikApplication.getInstance().getPushState());
        // The thumbnail path is keyed by push id and the current user's account name.
        msg.setThumbFilePath(ThumbSaver.getThumbFilePath(VelravikApplication.getInstance(),
                message.getPushId(), UserCache.getCache().getUser().getUserAccountName()));
        // The item is stored on the service before the screen opens.
        service.setCurrentMessage(msg);
        service.openMessageScreen(context);
    }
}
