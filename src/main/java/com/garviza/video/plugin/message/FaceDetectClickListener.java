/*
 * Click handler for a face-detection message. For any other push type it does nothing. It reads
 * the item at position again from the adapter, parses the push body JSON into FacesData and
 * reports the first face. An empty face list throws IndexOutOfBoundsException. A null body makes
 * Gson return null, which then throws NullPointerException.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.zendanor.video.message.model.Face;
import com.zendanor.video.message.model.FacesData;
import com.zendanor.video.message.model.MessageItem;
import com.google.gson.Gson;

import java.util.List;

class FaceDetectClickListener implements View.OnClickListener {
  final NotifyMessageRecyclerViewAdapter adapter;
  final PushMsgType type;
  final int position;
  final NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder holder;
  final int index;

  FaceDetectClickListener(NotifyMessageRecyclerViewAdapter adapter,
      PushMsgType type,
      int position,
      NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder holder,
      int index) {
    this.adapter = adapter;
    this.type = type;
    this.position = position;
    this.holder = holder;
    this.index = index;

  }

  @Override public void onClick(View view) {
    if (type == PushMsgType.FACE_DETECT) {

      // The item is looked up at click time by the position captured at construction, so a list
      // changed since then can return a different message.
      MessageItem messageItem = adapter.items.get(position);
      Gson gson = new Gson();
      FacesData faceData = gson.fromJson(messageItem.getPushMsg().getMsgBody(), FacesData.class);
      List<Face> faces = faceData.getFaces();
      String tag = (String) holder.rlBody.getTag();
      // index, not position, is reported as the clicked position, while the message itself comes
      // from position.
      adapter.itemClickListener.onItemClick(view, index, messageItem.getDeviceId(),
          messageItem.getPushMsg().getChannel(),
          messageItem.isCloudOpened(), messageItem.getPushMsg(), faces.get(0), false);
    }
  }
}
