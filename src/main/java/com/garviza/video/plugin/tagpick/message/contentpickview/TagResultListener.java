/*
 * A callback that receives the list of MessageItem tags a TagLoader produced.
 */
package com.garviza.video.plugin.tagpick.message.contentpickview;

import java.util.List;

import com.zendanor.video.message.model.MessageItem;

public interface TagResultListener {
  void onTagsLoaded(List<MessageItem> tags);
}
