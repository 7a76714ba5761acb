/*
 * Device answer carrying an int array named status. getStatus returns that same array rather than
 * a copy, and toString prints its elements through Arrays.toString, or "null".
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetRecordPeriodResponse extends BaseCmdResponse {
    int[] status;

    public GetRecordPeriodResponse() {
    }

    public int[] getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "GetRecordPeriodResponse{" +
                "status=" + java.util.Arrays.toString(status) +
                '}';
    }
}
