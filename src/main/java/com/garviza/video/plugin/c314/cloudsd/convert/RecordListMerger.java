/*
 * Converts cloud records and pushed alert messages into sorted lists for the time ruler. The two
 * toTimelineItems overloads build TimelineItem entries, one from MessageItem and one from
 * CloudRecordInfo; for cloud records a MessageItem is built for each alert record. The two
 * toRecordSegments overloads build TimeRuler.RecordSegment spans with bounds in seconds and
 * milliseconds. Every method skips null entries and ends with Collections.sort, so the order is
 * whatever TimelineItem and RecordSegment define.
 */
package com.garviza.video.plugin.c314.cloudsd.convert;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.constant.cloud.RecordType;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.timeaxisview.TimeRuler;
import com.zendanor.timeaxisview.TimelineItem;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.widget.timerule.TimeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RecordListMerger {
    private static final String TAG = "Converter";

    private static final boolean DEBUG = false;

    /**
     * Each message becomes one item keyed by its id, starting at its push time in seconds and
     * lasting getRealTimeLen cast to int.
     */
    public static List<TimelineItem<?>> toTimelineItems(List<MessageItem> items) {
        LinkedList<TimelineItem<?>> results = new LinkedList<>();

        // 这种null也挺正常的, 列表可能确实是空的
        if (null == items || items.isEmpty()) {
            return results;
        }

        Log.d(TAG, "converted msg size:" + items.size());

        for (MessageItem item : items) {
            if (null == item) {
                continue;
            }

            TimelineItem<MessageItem> r = new TimelineItem<>(item.getId(),
                    TimeFormatter.toSeconds(item.getPushMsg().getCreateTime()),
                    (int) item.getPushMsg().getRealTimeLen(),
                    item);
            results.add(r);
        }

        Collections.sort(results);

        return results;
    }

    /**
     * 云录像转换Segement
     */
    public static LinkedList<TimeRuler.RecordSegment> toRecordSegments(List<CloudRecordInfo> recordItems, long timestamp, boolean isAlpha) {
        // recordItems must not be null. startTime and endTime are seconds, while startMillis and endMillis
        // share the unit of getTimeLen, which is milliseconds since timeLen / 1000 gives the
        // seconds delta.
        LinkedList<TimeRuler.RecordSegment> results = new LinkedList<>();
        // Records with isEmmcRecord true are checked first, so they use getTimeLen whatever their
        // record type.
        for (CloudRecordInfo recordItem : recordItems) {
            if (null == recordItem) {
                continue;
            }
            TimeRuler.RecordSegment recordSegment = new TimeRuler.RecordSegment();
            recordSegment.startTime = TimeFormatter.toSeconds(recordItem.getStartTime());
            recordSegment.startMillis = recordItem.getStartTime();

            recordSegment.payload = recordItem;
            long endTimestamp = 0;
            int end = 0;
            if (recordItem.isEmmcRecord()) {
                // For example, startMillis 10_000 and timeLen 4_500 give endMillis 14_500 and an
                // end of startTime + 4, because integer division drops the 500.
                endTimestamp = recordSegment.startMillis + recordItem.getTimeLen();
                end = recordSegment.startTime + (int) (recordItem.getTimeLen() / 1000);

            } else if (recordItem.getRecordType() == RecordType.PLAN_RECORD
                    || recordItem.getRecordType() == RecordType.ALERT_RECORD) {
                endTimestamp = recordSegment.startMillis + recordItem.getTimeLen();
                end = recordSegment.startTime + (int) (recordItem.getTimeLen() / 1000);

            } else {
                // Other record types carry getRealTimeLen in seconds: 30 adds 30_000 to
                // startMillis and 30 to startTime.
                endTimestamp = recordSegment.startMillis + recordItem.getRealTimeLen() * 1000L;
                end = (int) (recordSegment.startTime + recordItem.getRealTimeLen());

            }

            recordSegment.endTime = end;
            recordSegment.endMillis = endTimestamp;
            recordSegment.type = recordItem.getRecordType();

            // Spans that round to zero seconds are dropped, as are negative ones; a timeLen of 900
            // ms, for example, gives end equal to start.
            if ((recordSegment.endTime - recordSegment.startTime) <= 0) {
                Log.w(TAG, "oops zero length video block, ignored!!!");
                continue;
            }
            results.add(recordSegment);
        }
        Collections.sort(results);

        return results;

    }

    /**
     * 消息回放转换segment
     */
    public static LinkedList<TimeRuler.RecordSegment> toRecordSegments(List<MessageItem> items) {
        LinkedList<TimeRuler.RecordSegment> results = new LinkedList<>();
        // items must not be null, unlike in toTimelineItems; only null entries and entries without
        // a PushMsg are skipped.
        for (MessageItem item : items) {
            PushMsg pushMsg = null;
            if (null != item) {
                pushMsg = item.getPushMsg();
            }

            if (null == pushMsg) {
                continue;
            }

            // 整理成时间点和时长的格式

            TimeRuler.RecordSegment recordSegment = new TimeRuler.RecordSegment();
            recordSegment.startTime = TimeFormatter.toSeconds(pushMsg.getCreateTime());
            recordSegment.startMillis = pushMsg.getCreateTime();
            recordSegment.payload = pushMsg;
            // getRealTimeLen is in seconds here: 15 gives endMillis startMillis + 15_000 and
            // endTime startTime + 15. Every segment is typed CLIPS whatever the message type.
            long endTimestamp = recordSegment.startMillis + pushMsg.getRealTimeLen() * 1000L;
            int end = recordSegment.startTime + (int) pushMsg.getRealTimeLen();
            recordSegment.endTime = end;
            recordSegment.endMillis = endTimestamp;
            recordSegment.type = RecordType.CLIPS;

            // A message with a real length of 0 or less spans no time and is left out.
            if ((recordSegment.endTime - recordSegment.startTime) <= 0) {
                Log.w(TAG, "oops zero length video block, ignored!!!");
                continue;
            }

            results.add(recordSegment);
        }

        Collections.sort(results);

        return results;
    }

    /**
     * This overload needs an argument whose static type is ArrayList<CloudRecordInfo>. Plan
     * records are left out, so only the other record types become items.
     */
    public static List<TimelineItem<?>> toTimelineItems(ArrayList<CloudRecordInfo> items) {
        LinkedList<TimelineItem<?>> results = new LinkedList<>();

        // 这种null也挺正常的, 列表可能确实是空的
        if (null == items || items.isEmpty()) {
            return results;
        }

        Log.d(TAG, "converted msg size:" + items.size());

        for (CloudRecordInfo item : items) {
            if (null == item) {
                continue;
            }
            if (item.getRecordType() == RecordType.PLAN_RECORD) {
                continue;
            }

            // The payload is a new MessageItem holding only the record's start time and a PushMsg
            // with its message type.
            MessageItem messageItem = new MessageItem();
            messageItem.setUtcTime(item.getStartTime());
            PushMsg pushMsg_ = new PushMsg();
            pushMsg_.setMsgType(item.getPushMsgType());
            messageItem.setPushMsg(pushMsg_);

            // The id is getDeviceId() + getStartTime(). The length is getTimeLen in milliseconds
            // truncated to whole seconds, so 59_999 gives 59.
            TimelineItem<MessageItem> r = new TimelineItem<>(item.getDeviceId() + item.getStartTime(),
                    TimeFormatter.toSeconds(item.getStartTime()), (int) (item.getTimeLen() / 1000L),
                    messageItem);
            results.add(r);
        }

        Log.d(TAG, "converted data size:" + results.size());

        Collections.sort(results);

        return results;
    }
}
