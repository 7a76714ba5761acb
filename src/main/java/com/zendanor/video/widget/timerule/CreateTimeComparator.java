/*
 * Orders message items newest first: a larger push-message create time sorts before a smaller one,
 * and equal times compare as 0.
 */
package com.zendanor.video.widget.timerule;

import java.util.Comparator;

import com.zendanor.video.message.model.MessageItem;

final class CreateTimeComparator implements Comparator<MessageItem> {
  @Override
  public int compare(MessageItem p, MessageItem q) {
    return p.getPushMsg().getCreateTime() - q.getPushMsg().getCreateTime() > 0 ? -1 :
        p.getPushMsg().getCreateTime() - q.getPushMsg().getCreateTime() == 0 ? 0 : 1;
  }
}
