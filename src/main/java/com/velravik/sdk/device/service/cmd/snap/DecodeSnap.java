package com.velravik.sdk.device.service.cmd.snap;

public class DecodeSnap {

    static {
        System.loadLibrary("velravik_sdk_device");
    }

    /**
     * Implemented in native code; reads the snapshot file at filePath and fills info, returning 0
     * on success.
     */
    public static native int danaclouddecodesnap(String filePath, DecodedSnapInfo info);
}
