/*
 * Device answer holding an array of RecordInfo. getRec_lists returns that array itself, not a
 * copy, and toString expands it through Arrays.toString, or prints "null".
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.bean.RecordInfo;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class RecordListResponse extends BaseCmdResponse {
    RecordInfo[] rec_lists;

    public RecordListResponse() {
    }

    public RecordInfo[] getRec_lists() {
        return rec_lists;
    }

    @Override
    public String toString() {
        return "RecordListResponse{" +
                "rec_lists=" + java.util.Arrays.toString(rec_lists) +
                '}';
    }
}
