package com.zendanor.video.widget.timeline;

import com.zendanor.video.data.bean.CloudRecordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns recordings into the time rulers' records, in the given order; null entries are skipped.
 */
public final class TimelineUtil {

    private TimelineUtil() {
    }

    public static ArrayList<TimelineRecord> toTimelineRecords(List<CloudRecordInfo> recordInfoList) {
        ArrayList<TimelineRecord> records = new ArrayList<>();
        if (recordInfoList == null) {
            return records;
        }
        for (CloudRecordInfo info : recordInfoList) {
            if (info != null) {
                records.add(new TimelineRecord(info));
            }
        }
        return records;
    }
}
