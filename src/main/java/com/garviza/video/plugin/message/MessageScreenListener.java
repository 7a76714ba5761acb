package com.garviza.video.plugin.message;

import android.content.Context;

import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.message.MsgPicActivity;

/**
 * What the message screen does with its list's choices: a tapped message opens its picture (and clip), a picked
 * tag reloads the list with that tag, a long press opens the delete screen. The screen has no time axis to follow
 * the tag.
 */
class MessageScreenListener implements MessageNotifyFragment.MessageFilterListener {
    final Context context;
    final MessageNotifyFragment fragment;

    MessageScreenListener(Context context, MessageNotifyFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onPushMessageRequested(String deviceId, PushMsg pushMsg, int position) {
        MsgPicActivity.start(context, pushMsg);
    }

    @Override
    public void onLoadRequested(String tagLabel, int oldPosition, int position) {
        fragment.filterByTag(tagLabel);
    }

    @Override
    public void onFilterReset() {
        fragment.openDeleteActivity();
    }

    @Override
    public void onTagChanged(PushMsgType pushMsgType) {
    }
}
