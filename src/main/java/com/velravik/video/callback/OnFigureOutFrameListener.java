package com.velravik.video.callback;

import java.nio.ByteBuffer;

/**
 * Receives each decoded frame of a device, with the device id and the channel it came from.
 */
public interface OnFigureOutFrameListener {

    void onFigureOutFrame(String deviceId, int channel, int dataID, int type, ByteBuffer data, long timeStamp,
                          int width, int height);
}
