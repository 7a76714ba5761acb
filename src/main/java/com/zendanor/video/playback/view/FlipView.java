package com.zendanor.video.playback.view;

import com.velravik.sdk.device.constant.FlipType;
import com.zendanor.video.marker.MarkerThree;

public interface FlipView extends MarkerThree {
    /**
     * Receives a FlipType constant from the device SDK.
     */
    void setFlipType(FlipType flipType);
}
