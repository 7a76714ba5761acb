/*
 * The contract for a source that delivers loaded message items to a TagResultListener.
 */
package com.garviza.video.plugin.tagpick.message.contentpickview;

public interface TagLoader {
  void loadTags(TagResultListener listener);
}
