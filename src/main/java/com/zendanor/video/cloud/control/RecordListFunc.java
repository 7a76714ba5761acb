/*
 * Handles one page of the SD card record listing. The page is first passed to RecordInfoCollector,
 * and then manager.sdRecords is read. If the page is the last one, each record is clipped to the
 * day window from dayStartTime to dayEndTime and appended to resultItems. For a full page still
 * inside the day, records are head-clipped and appended. The next page is then requested from just
 * past the last record's end, and this stream ends with a CloudRecordException. Record times are
 * in seconds and are converted to milliseconds when appended.
 */
package com.zendanor.video.cloud.control;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.bean.RecordInfo;
import com.velravik.sdk.device.service.response.RecordListResponse;
import com.velravik.sdk.platform.constant.cloud.RecordType;
import com.zendanor.video.data.bean.CloudRecordInfo;

import rx.Observable;

import java.util.Iterator;

//sd卡录像查询
class RecordListFunc implements rx.functions.Func1<RecordListResponse, Observable<RecordInfo>> {
    final CloudSDControlManager manager;
    final long timestamp;
    final int mode;


    RecordListFunc(CloudSDControlManager manager, long paramLong, int paramInt) {
        this.manager = manager;
        this.timestamp = paramLong;
        this.mode = paramInt;
    }

    @Override
    public Observable<RecordInfo> call(RecordListResponse paramRecordListResponse) {
        Log.d("CloudSDControlManager", "getSDRecordList inner, command success, ts=" + timestamp);
        Observable.from(paramRecordListResponse.getRec_lists()).subscribe(new RecordInfoCollector(this));

        if ((manager.sdRecords == null) || (manager.sdRecords.size() == 0)) {
            Log.w("CloudSDControlManager", "getSDRecordList command success, empty list, ts=" + timestamp);
            // With no records, nothing is appended, and null is returned.
            return null;
        }

        // a full page of 30 records that ends before the day end means more records may follow
        if ((manager.sdRecords.get(manager.sdRecords.size() - 1).getStart_time() >= manager.dayEndTime) || ((manager.sdRecords.get(manager.sdRecords.size() - 1).getStart_time()) + (manager.sdRecords.get(manager.sdRecords.size() - 1).getLength()) > manager.dayEndTime) || (manager.sdRecords.size() < 30)) {
            Log.d("CloudSDControlManager", "getSDRecordList inner, record exceed range, size=" + manager.sdRecords.size());
            // This branch treats the page as the last one. That applies when its final record
            // reaches or passes dayEndTime, or the page holds fewer than 30 records.
            for (int i = 0; i < manager.sdRecords.size(); i++) {


                // Records starting at or after dayEndTime, or with a length of zero or less, are
                // skipped.
                if (((manager.sdRecords.get(i).getStart_time()) < manager.dayEndTime) && (manager.sdRecords.get(i).getLength() > 0)) {
                    RecordInfo localRecordInfo = manager.sdRecords.get(i);

                    if (localRecordInfo.getStart_time() < manager.dayStartTime) {
                        if ((localRecordInfo.getStart_time()) + (localRecordInfo.getLength()) < manager.dayStartTime) {
                            continue;
                        }
                        if (localRecordInfo.getStart_time() + localRecordInfo.getLength() < manager.dayEndTime) {
                            // Example: dayStartTime 1000, dayEndTime 5000, record start 900,
                            // length 300. The end, 1200, is before dayEndTime, so the length
                            // becomes 300 - 100 = 200 and the start 1000. The record in sdRecords
                            // is changed in place, and the cast narrows the difference to int.
                            localRecordInfo.setLength((int) (localRecordInfo.getLength() - (manager.dayStartTime - localRecordInfo.getStart_time())));
                            localRecordInfo.setStart_time(manager.dayStartTime);
                        } else {
                            // A record covering the whole day gets the length of the day window,
                            // dayEndTime - dayStartTime.
                            localRecordInfo.setLength((int) (manager.dayEndTime - manager.dayStartTime));
                            localRecordInfo.setStart_time(manager.dayStartTime);
                        }
                    } else if (localRecordInfo.getStart_time() + localRecordInfo.getLength() > manager.dayEndTime)
                        localRecordInfo.setLength((int) (manager.dayEndTime - localRecordInfo.getStart_time()));

                    // The start and length are multiplied by 1000 to go from seconds to
                    // milliseconds. The start is widened to long first.
                    manager.resultItems.add(new CloudRecordInfo(manager.deviceId, 1, localRecordInfo.getStart_time() * 1000L, (localRecordInfo.getLength() * 1000), RecordType.getType(localRecordInfo.getRecord_type()), true));
                }
            }
        } else {
            Log.d("CloudSDControlManager", "getSDRecordList inner, record in range, size=" + manager.sdRecords.size());
            Iterator iterator = manager.sdRecords.iterator();
            while (true) {
                if (!iterator.hasNext()) {

                    // The next query starts one second past the last record's end. For example,
                    // start 4000 and length 60 give 4061.
                    manager.lastQueryTime = manager.sdRecords.get(manager.sdRecords.size() - 1).getStart_time() + manager.sdRecords.get(manager.sdRecords.size() - 1).getLength() + 1;
                    if (manager.lastQueryTime < manager.dayEndTime) {
                        Log.d("CloudSDControlManager", "getSDRecordList inner, record in range, recursive request, current total=" + manager.resultItems.size() + ", next ts=" + manager.lastQueryTime);
                        // The next request gets the query time in milliseconds and the same mode.
                        manager.querySdRecordList(manager.lastQueryTime * 1000, this.mode);
                        // Ending this stream with an error carrying the next query time stops this
                        // page's chain while the new request continues. The accumulated
                        // resultItems are not reported here.
                        return Observable.error(new CloudRecordException(String.valueOf(manager.lastQueryTime)));
                    }
                    // When the next query time reaches dayEndTime, the day is done and the
                    // function falls through to return null.
                    break;
                }
                RecordInfo localRecordInfo = (RecordInfo) iterator.next();
                if (localRecordInfo.getLength() <= 0) {
                    continue;
                }
                // On an in-range page, records starting inside the day are appended unclipped, and
                // only those starting before dayStartTime are head-clipped.
                if (localRecordInfo.getStart_time() >= manager.dayStartTime) {
                    manager.resultItems.add(new CloudRecordInfo(manager.deviceId, 1, localRecordInfo.getStart_time() * 1000L, (localRecordInfo.getLength() * 1000), RecordType.getType(localRecordInfo.getRecord_type()), true));
                } else {
                    if ((localRecordInfo.getStart_time()) + (localRecordInfo.getLength()) < manager.dayStartTime) {
                        continue;
                    }
                    // The same head clip as above: the length shrinks by the part before
                    // dayStartTime, and then the start moves to dayStartTime.
                    localRecordInfo.setLength((int) (localRecordInfo.getLength() - (manager.dayStartTime - localRecordInfo.getStart_time())));
                    localRecordInfo.setStart_time(manager.dayStartTime);
                    manager.resultItems.add(new CloudRecordInfo(manager.deviceId, 1, localRecordInfo.getStart_time() * 1000L, (localRecordInfo.getLength() * 1000), RecordType.getType(localRecordInfo.getRecord_type()), true));
                }
            }
        }
        return null;
    }
}
