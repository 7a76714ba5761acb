/*
 * Loads a channel's SD-card recordings through a JSON command and shows them on a time axis view.
 * A request clears the cached records and sends a RecListRequest whose callback is built around
 * this presenter. dispatchRecords caches a non-empty result, converts it to sorted millisecond
 * clips and pushes timeline items plus clips to the view. bindCallback re-filters that cache by
 * alarm type without a new request. unsubscribe drops the view so both then do nothing.
 */
package com.zendanor.video.playback.sdrecord;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garviza.video.plugin.c314.cloudsd.convert.RecordListMerger;
import com.garviza.video.plugin.c314.cloudsd.model.AlertMsgTag;
import com.velravik.sdk.device.bean.RecordInfo;
import com.velravik.sdk.platform.constant.cloud.RecordType;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.json.JsonCmdManager;
import com.zendanor.video.data.json.request.RecListRequest;
import com.zendanor.video.player.view.PlayerEventListener;
import com.zendanor.video.playback.view.TimeAxisView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class JsonRecordListPresenter implements PlayerEventListener {
    private static final String LOG_TAG = "SdJsonRecListPresenter";

    @NonNull
    private final Device device;

    @Nullable
    TimeAxisView view;

    @Nullable
    private List<RecordInfo> records;

    private final int channel;

    com.google.gson.Gson gson = new com.google.gson.Gson();

    public JsonRecordListPresenter(@NonNull TimeAxisView view, @NonNull Device device, int channel){
        this.view = view;
        this.device = device;
        this.channel = channel;
    }

    @Override
    public void unsubscribe(){
        view = null;
    }

    /**
     * Requests the record list starting at the given time.
     */
    @Override
    public void onEventDetail(long getByStartTime, final int getEndTime, final int getByTimeActionType){
        // Clearing first means a tag filter applied before the reply arrives shows an empty axis,
        // not the old records.
        this.records = null;
        RecListRequest recListRequest = new RecListRequest(channel, getByStartTime, getEndTime, getByTimeActionType);
        JsonCmdManager.sendRequest(device.getDeviceId(), recListRequest,
                new SdRecordListCallback(this));
    }

    void dispatchRecords(List<RecordInfo> recordInfos){
        if(view == null){
            return;
        }
        // An empty or null reply leaves records null, so later tag filtering also shows nothing.
        if(recordInfos == null || recordInfos.isEmpty()){
            view.showTimeAxisData(new ArrayList<>(), new ArrayList<>());
            return;
        }

        this.records = recordInfos;

        ArrayList<CloudRecordInfo> recordInfoList = new ArrayList<>();
        for (RecordInfo recordInfo : recordInfos) {
            // Start and length arrive in seconds and are scaled to milliseconds, with length
            // widened to long first. Example: start 1000 and length 60 become 1000000 ms and 60000
            // ms.
            recordInfoList.add(new CloudRecordInfo(device.getDeviceId(), channel, recordInfo.getStart_time()*1000L, ((long) recordInfo.getLength())*1000L, RecordType.getType(recordInfo.getRecord_type()), PushMsgType.getMsgType(recordInfo.getAlarmType()), true));
        }
        // Clips are put in CloudRecordInfo's natural order before being merged into timeline
        // items.
        Collections.sort(recordInfoList);
        List dateInfoList = RecordListMerger.toTimelineItems(recordInfoList);
        view.showTimeAxisData(dateInfoList,recordInfoList);
    }

    /**
     * Filters the cached records by the tag's message type.
     */
    @Override
    public void bindCallback(AlertMsgTag alertMsgTag){
        if(view == null){
            return;
        }
        ArrayList<CloudRecordInfo> recordInfoList = new ArrayList<>();
        if (records == null) {
            view.showTimeAxisData(new ArrayList<>(), recordInfoList);
            return;
        }
        LinkedList<RecordInfo> filtedList = new LinkedList<>();
        // Compared by numeric code, so a tag whose type has ALL's number keeps every cached
        // record.
        if (alertMsgTag.getMsgType().getNum() == PushMsgType.ALL.getNum()) {
            // Return everything!
            filtedList.addAll(records);
        } else {
            for (RecordInfo record : records) {
                // Otherwise a record is kept only when its alarm type code equals the tag's code.
                if (record.getAlarmType() == alertMsgTag.getMsgType().getNum()) {
                    filtedList.add(record);
                }
            }
        }
        for (RecordInfo recordInfo : filtedList) {
            recordInfoList.add(new CloudRecordInfo(device.getDeviceId(), channel, recordInfo.getStart_time()*1000L, ((long) recordInfo.getLength())*1000L, RecordType.getType(recordInfo.getRecord_type()), PushMsgType.getMsgType(recordInfo.getAlarmType()), true));

        }
        Collections.sort(recordInfoList);
        List dateInfoList = RecordListMerger.toTimelineItems(recordInfoList);
        view.showTimeAxisData(dateInfoList,recordInfoList);
    }
}
