/*
 * Sends an infrared code, given as a header size plus values, to the device with the given id.
 */
package com.velravik.video.player.infrared;

public interface IrDataSender {

    void sendIrData(String deviceId, int headSize, int[] dataList);
}
