/*
 * View contract that receives the flip type to apply.
 */
package com.zendanor.video.playback.view;

import com.velravik.sdk.device.constant.FlipType;
import com.zendanor.video.marker.ViewMarker;

public interface FlipView extends ViewMarker {
    void setFlipType(FlipType flipType);
}
