/*
 * JSON response holding a list of record entries and converting them to SDK RecordInfo objects.
 */
package com.zendanor.video.data.json.response;

import androidx.annotation.NonNull;

import com.velravik.sdk.device.bean.RecordInfo;
import com.zendanor.video.json.JsonResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SdRecordListResponse extends JsonResponse {
    @SerializedName("body")
    List<RecordEntry> body;

    @NonNull
    public List<RecordInfo> toRecordInfos() {
        // body must be non-null, and each start_time must be a decimal number because
        // Long.parseLong throws NumberFormatException otherwise; an empty body yields an empty
        // list.
        List<RecordInfo> recordInfos = new ArrayList<>();
        for (RecordEntry item : body) {
            RecordInfo recordInfo = new RecordInfo();
            recordInfo.setStart_time(Long.parseLong(item.startTime));
            recordInfo.setRecord_type(item.recordType);
            recordInfo.setLength(item.length);
            recordInfo.setAlarmType(item.alarmType);
            recordInfos.add(recordInfo);
        }
        return recordInfos;
    }

    private static class RecordEntry {
        @SerializedName("start_time")
        String startTime;
        @SerializedName("record_type")
        int recordType;
        @SerializedName("length")
        int length;
        @SerializedName("alarm_type")
        int alarmType;
    }

}
