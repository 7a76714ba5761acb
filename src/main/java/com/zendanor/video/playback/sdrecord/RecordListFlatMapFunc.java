/*
 * Processes one page of the legacy SD record list, reading and writing its owner's shared state:
 * the page buffer, the accumulated clips, the cursor and the second-based range. An empty page is
 * only logged. A page that is not full or reaches past rangeEnd is trimmed to the range and ends
 * the fetch. A full page inside the range is appended, the cursor moves past its last record, and
 * the next page is requested.
 */
package com.zendanor.video.playback.sdrecord;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.bean.RecordInfo;
import com.velravik.sdk.device.service.response.RecordListResponse;
import com.velravik.sdk.platform.constant.cloud.RecordType;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.cloud.control.CloudRecordException;

import rx.functions.Func1;
import rx.Observable;

import java.util.Arrays;

class RecordListFlatMapFunc implements Func1<RecordListResponse, Observable<RecordInfo>>{
    final SdRecordListPresenter owner;
    final int channel;


    RecordListFlatMapFunc(SdRecordListPresenter owner, int channel) {
        this.owner = owner;
        this.channel = channel;
    }

    @Override
    public Observable<RecordInfo> call(RecordListResponse recordListResponse) {
        Log.d("SdRecListCompat", "getSDRecordList inner, command success, ts=" + owner.cursor);

        // queryRecordPage clears records before each request, so here it holds only this page.
        if (recordListResponse != null && recordListResponse.getRec_lists() != null) {
            Log.d("SdRecListCompat", "getSDRecordList inner, resp list=" + Arrays.toString(recordListResponse.getRec_lists()));

            owner.records.addAll(Arrays.asList(recordListResponse.getRec_lists()));
        }
        if (owner.records.size() == 0) {
            Log.w("SdRecListCompat", "getSDRecordList command success, empty list, ts=" + owner.cursor);

        } else if (!(owner.records.get(owner.records.size() - 1).getStart_time() < owner.rangeEnd) || !(owner.records.get(owner.records.size() - 1).getStart_time() + owner.records.get(owner.records.size() - 1).getLength() <= owner.rangeEnd) || owner.records.size() < 30) {
            Log.d("SdRecListCompat", "getSDRecordList inner, record exceed range, size=" + owner.records.size());

            for (int i = 0; i < owner.records.size(); i++) {
                // Records starting at or after rangeEnd, or without a positive length, are
                // dropped.
                if (owner.records.get(i).getStart_time() >= owner.rangeEnd || owner.records.get(i).getLength() <= 0) {
                    continue;
                }
                RecordInfo recordInfo = owner.records.get(i);
                // Example with rangeStart 1000 and rangeEnd 87400: start 900 length 300 becomes
                // start 1000 length 200. Start 500 length 100000 becomes start 1000 length 86400.
                // Start 87000 length 1000 keeps its start with length 400.
                if (recordInfo.getStart_time() < owner.rangeStart) {
                    if (recordInfo.getStart_time() + recordInfo.getLength() < owner.rangeStart) {
                        continue;
                    }
                    if (recordInfo.getStart_time() + recordInfo.getLength() < owner.rangeEnd) {
                        recordInfo.setLength((int) (recordInfo.getLength() - (owner.rangeStart - recordInfo.getStart_time())));
                        recordInfo.setStart_time(owner.rangeStart);
                    } else {
                        recordInfo.setLength((int) (owner.rangeEnd - owner.rangeStart));
                        recordInfo.setStart_time(owner.rangeStart);
                    }
                } else if (recordInfo.getStart_time() + recordInfo.getLength() > owner.rangeEnd) {
                    recordInfo.setLength((int) (owner.rangeEnd - recordInfo.getStart_time()));
                }
                owner.clips.add(new CloudRecordInfo(owner.device.getDeviceId(), 1, recordInfo.getStart_time() * 1000L, recordInfo.getLength() * 1000, RecordType.PLAN_RECORD, true));
            }
        } else {
            Log.d("SdRecListCompat", "getSDRecordList inner, record in range, size=" + owner.records.size());

            for (RecordInfo recordInfo : owner.records) {
                if (recordInfo.getLength() > 0) {
                    // Only the front is trimmed here, since the page's last record ends at or
                    // before rangeEnd.
                    if (recordInfo.getStart_time() < owner.rangeStart) {
                        recordInfo.setLength((int) (recordInfo.getLength() - (owner.rangeStart - recordInfo.getStart_time())));
                        recordInfo.setStart_time(owner.rangeStart);
                        owner.clips.add(new CloudRecordInfo(owner.device.getDeviceId(), 1, recordInfo.getStart_time() * 1000L, recordInfo.getLength() * 1000, RecordType.PLAN_RECORD, true));
                    } else {
                        owner.clips.add(new CloudRecordInfo(owner.device.getDeviceId(), 1, recordInfo.getStart_time() * 1000L, recordInfo.getLength() * 1000, RecordType.PLAN_RECORD, true));
                    }
                }
            }

            // The next query starts one second after the last record ends; example: start 5000
            // length 60 gives cursor 5061.
            owner.cursor = owner.records.get(owner.records.size() - 1).getStart_time() + owner.records.get(owner.records.size() - 1).getLength() + 1;

            if (owner.cursor < owner.rangeEnd) {
                Log.d("SdRecListCompat", "getSDRecordList inner, record in range, recursive request, current total=" + owner.clips.size() + ", next ts=" + owner.cursor);

                // The next page is started before this chain errors with a CloudRecordException
                // carrying the cursor. This chain's subscriber therefore only logs, and clips
                // keeps growing until a final page renders them.
                owner.queryRecordPage(channel);
                return Observable.error(new CloudRecordException(String.valueOf(owner.cursor)));
            }
        }
        return null;
    }
}
