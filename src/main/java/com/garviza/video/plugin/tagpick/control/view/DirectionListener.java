/*
 * Contract for rocker direction changes and for text actions identified by a string tag.
 */
package com.garviza.video.plugin.tagpick.control.view;

import com.zendanor.video.widget.RockerView;

public interface DirectionListener {
    void onDirectionChange(RockerView.RockerDirection direction);

    void onPaneTextAction(String tag);
}
