/*
 * Device answer on its storage card: a status, a format progress, and a size with its free part.
 * All four are ints that read 0 until filled, and this class has no setters. The code fixes no
 * unit, so sdSize and sdFree compare only in whatever unit the device sends.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetSdcStatusResponse extends BaseCmdResponse {
    int status;
    int formatProgress;
    int sdSize;
    int sdFree;

    public GetSdcStatusResponse() {
    }

    public int getStatus() {
        return status;
    }

    public int getFormatProgress() {
        return formatProgress;
    }

    public int getSdSize() {
        return sdSize;
    }

    public int getSdFree() {
        return sdFree;
    }

    @Override
    public String toString() {
        return "GetSdcStatusResponse{" +
                "status=" + status +
                ", formatProgress=" + formatProgress +
                ", sdSize=" + sdSize +
                ", sdFree=" + sdFree +
                '}';
    }
}
