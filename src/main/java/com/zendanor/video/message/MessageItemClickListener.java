/*
 * Click handler the adapter builds for each row, which forwards a tap to the adapter's item
 * listener. For face-detect rows, the listener gets the face user id only when extras has no name
 * for it. Other rows fire only when isCloudOpened is true.
 */
package com.zendanor.video.message;

import android.text.TextUtils;
import android.view.View;

import app.VelravikApplication;

import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.zendanor.video.message.model.MessageItem;

class MessageItemClickListener implements View.OnClickListener {
  final WarningMessageRecyclerViewAdapter adapter;

  final PushMsgType actionType;

  final int position;

  final MessageItem messageItem;

  MessageItemClickListener(WarningMessageRecyclerViewAdapter adapter, PushMsgType actionType,
      int position, MessageItem messageItem) {
    this.adapter = adapter;
    this.actionType = actionType;
    this.position = position;
    this.messageItem = messageItem;
  }

  @Override
  public void onClick(View p0) {
         if(actionType == PushMsgType.FACE_DETECT){
             // The adapter sets this tag to the face user id when it parsed a face user, and
             // otherwise to the push id.
             String faceUserId = (String)p0.getTag();
             String name = VelravikApplication.extras.get(faceUserId);
             // A non-empty name in extras passes null as the extra argument. An empty or missing
             // name passes the tag value, which WarningItemClickListener treats as a face to name.
             if( !TextUtils.isEmpty(name)){//如果有名字，按照设备跳
                 adapter.itemClickListener.onItemClick(p0,  position, messageItem.getDeviceId(), messageItem.getPushMsg().getChannel(),messageItem.isCloudOpened(), messageItem.getPushMsg(),null);
             }else {//陌生人
                 adapter.itemClickListener.onItemClick(p0,  position, messageItem.getDeviceId(), messageItem.getPushMsg().getChannel(),messageItem.isCloudOpened(), messageItem.getPushMsg(),faceUserId );
             }
         }else if (messageItem.isCloudOpened()) {
             adapter.itemClickListener.onItemClick(p0,  position, messageItem.getDeviceId(), messageItem.getPushMsg().getChannel(),messageItem.isCloudOpened(), messageItem.getPushMsg(),null );
         }
  }
}
