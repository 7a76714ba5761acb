/*
 * Turns a received data chunk into a CloudRecordFileInfo header and passes it to the owning
 * player's callback, if one is set.
 */
package com.velravik.sdk.cloud.player;

import com.velravik.sdk.cloud.download.CloudRecordDownloadHelper;
import com.velravik.sdk.cloudcore.entity.CloudRecordFileInfo;
import com.velravik.sdk.device.constant.DataCode;

import java.util.Arrays;

class FileDataCallback implements CloudRecordDownloadHelper.DownloadDataCallback {
    final CloudRecordPlayer owner;

    FileDataCallback(CloudRecordPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadDatasCallback(String did, String fileName, int dataType, int dataCode, byte[] data, int len, boolean isEndOfFrame, boolean isEndOfFile) {
        // Header layout read here: byte 0 version, 1 audio codec, 2 video codec, 4 file level,
        // bytes 12 to 15 a little-endian duration; chunks under 12 bytes throw, and copyOfRange
        // zero-fills a 12-to-15-byte chunk.
        CloudRecordFileInfo fileInfo = new CloudRecordFileInfo();
        fileInfo.setFile_version(data[0]);
        fileInfo.setAudio_codec(DataCode.getDataCode(data[1]));
        fileInfo.setVideo_codec(DataCode.getDataCode(data[2]));
        fileInfo.setFile_level(data[4]);
        byte[] durationBytes = Arrays.copyOfRange(data, 12, 16);
        fileInfo.setDuration(CloudRecordPlayer.readLittleEndianInt(durationBytes));

        owner.downloader.enqueueObject(null);

        if (owner.listener != null) {
            owner.listener.onDataReceived(fileInfo);
        }
    }
}
