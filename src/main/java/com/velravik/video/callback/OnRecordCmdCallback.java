/*
 * Callback contract for a recording session: told when recording starts with its file and frame
 * size, for each audio packet, and when recording stops.
 */
package com.velravik.video.callback;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.constant.MsgType;

public interface OnRecordCmdCallback {


    void onStartRecord(String filePath, int heigtht, int width);

    void onAudioDataReceive(String filePath, MsgType msgType, AvData avData);

    void onStopRecord();
}
