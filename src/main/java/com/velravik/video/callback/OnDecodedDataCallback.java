package com.velravik.video.callback;

import java.nio.ByteBuffer;

/**
 * Receives each frame a decoder has decoded: channel, time stamp, input and output data types,
 * the frame's buffer and its size.
 */
public interface OnDecodedDataCallback {

    void onDecodedData(int channel, long timeStamp, int dataID, int type, ByteBuffer data, int width, int height);
}
