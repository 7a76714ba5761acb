/*
 * Downloads a cloud-recording file under a random per-instance session ID and hands the parsed
 * file header to a PlayerCallback. startPlayback builds a download helper and wires
 * FileDataCallback and DownloadErrorCallback, which read this object's downloader and listener
 * fields at call time; a callback set after data arrives misses that data.
 */
package com.velravik.sdk.cloud.player;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.cloud.download.CloudRecordDownloadHelper;
import com.velravik.sdk.cloudcore.entity.CloudRecordFileInfo;
import com.velravik.sdk.platform.constant.cloud.CloudRecordStorageType;

import java.util.UUID;

public class CloudRecordPlayer {
    private volatile String sessionId = UUID.randomUUID().toString();
    private CloudRecordStorageType storageType = CloudRecordStorageType.FILE_STORAGE;

    CloudRecordDownloadHelper downloader;

    PlayerCallback listener;

    public interface PlayerCallback {
        void onDataReceived(CloudRecordFileInfo fileInfo);
        void onDownloadError();
    }

    /**
     * Reads the first four bytes as a little-endian int: {0x10, 0x0E, 0x00, 0x00} gives 0x0E10 =
     * 3600, and a set top bit in bytes[3] makes the result negative.
     */
    static int readLittleEndianInt(byte[] bytes) {
        return ((bytes[0] & 0xFF)
                | ((bytes[1] & 0xFF) << 8)
                | ((bytes[2] & 0xFF) << 16)
                | ((bytes[3] & 0xFF) << 24));
    }

    /**
     * The helper gets this player's session ID, storage type and origName; each call replaces the
     * previous downloader.
     */
    public void startPlayback(String did, String fileName, String origName) {
        downloader = new CloudRecordDownloadHelper(Velravik.get().getBuilder().getContext(),
                "", 0L, sessionId, true, storageType, 0, origName, false);
        downloader.setDownloadCallback(new FileDataCallback(this));
        downloader.setErrorListener(new DownloadErrorCallback(this));
        downloader.startDownload();
    }

    public void setCallback(PlayerCallback cb) {
        this.listener = cb;
    }
}
