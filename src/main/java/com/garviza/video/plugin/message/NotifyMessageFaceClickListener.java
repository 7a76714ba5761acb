/*
 * Handles a tap on one face in a warning message row. For face-detect messages it looks up the
 * item at click time, parses its message body JSON into FacesData, and calls the adapter's
 * itemClickListener with the face index instead of the row position. Other message types do
 * nothing.
 */
package com.garviza.video.plugin.message;

import android.text.TextUtils;
import android.view.View;

import app.VelravikApplication;

import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.zendanor.video.message.model.Face;
import com.zendanor.video.message.model.FacesData;
import com.zendanor.video.message.model.MessageItem;
import com.google.gson.Gson;

import java.util.List;

class NotifyMessageFaceClickListener implements View.OnClickListener {
  final NotifyMessageRecyclerViewAdapter adapter;
  final PushMsgType type;
  final int position;
  final NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder holder;
  final int facePosition;

  NotifyMessageFaceClickListener(NotifyMessageRecyclerViewAdapter adapter, PushMsgType type,
      int position, NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder holder,
      int facePosition) {
    this.adapter = adapter;
    this.type = type;
    this.position = position;
    this.holder = holder;
    this.facePosition = facePosition;
  }

  @Override
  public void onClick(View v) {
    if (type == PushMsgType.FACE_DETECT) {
      MessageItem messageItem = adapter.items.get(position);
      FacesData facesData = new Gson().fromJson(messageItem.getPushMsg().getMsgBody(), FacesData.class);
      List<Face> faces = facesData.getFaces();
      String rlBodyTag = (String) holder.rlBody.getTag();
      // The row body's tag is the key into VelravikApplication.extras. A non-empty stored value
      // sends a null face; otherwise the first parsed face is sent.
      if (!TextUtils.isEmpty(VelravikApplication.extras.get(rlBodyTag))) {
        adapter.itemClickListener.onItemClick(v, facePosition, messageItem.getDeviceId(),
            messageItem.getPushMsg().getChannel(), messageItem.isCloudOpened(),
            messageItem.getPushMsg(), null, false);
      } else {
        // faces.get(0) needs the parsed body to hold at least one face. facePosition, not
        // position, goes out as the index.
        adapter.itemClickListener.onItemClick(v, facePosition, messageItem.getDeviceId(),
            messageItem.getPushMsg().getChannel(), messageItem.isCloudOpened(),
            messageItem.getPushMsg(), faces.get(0), false);
      }
    }
  }
}
