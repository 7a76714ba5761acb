/*
 * Receives the picked tag's text, or an empty string when the pick is cleared.
 */
package com.garviza.video.plugin.tagpick.message.contentpickview;

public interface ContentPickedListener {
    void onContentPicked(String content);
}
