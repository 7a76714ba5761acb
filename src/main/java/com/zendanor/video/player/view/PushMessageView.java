/*
 * Contract, extending PresenterMarker, for a component that receives push messages, device lists,
 * and date, time and record events. The same component can be told to show messages, an empty
 * state or a refresh. Only the signatures are defined here.
 */
package com.zendanor.video.player.view;

import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.marker.PresenterMarker;
import com.zendanor.video.constants.DeviceType2;

import java.util.List;

public interface PushMessageView extends PresenterMarker {
    void appendPushMessages(List<PushMsg> pushMsgs);

    void bindListener(DeviceType2 listener);

    void onDateSelected(int year, int month, int day);

    void onDeviceSelected(int position, int year, int month);

    void onPushMessage(PushMsg newPushMsg, int year);

    /**
     * The date and time arrive as separate ints, with relativeCalibration as a long and isNewInput
     * as a flag.
     */
    void onRecordFetched(int year, int month, int day, int hour, int minute, long relativeCalibration, boolean isNewInput);

    void onRecordDeleted(long id, int index);

    void onRecordPlayEnd(long id, int index);

    void onRecordProgress(long id, int percent);

    void onRecordRangeChanged(long start, long stop, int reserved2);

    void onRecordSelected(long id, int index);

    void onPlayRecord(long id, int index, boolean isNewInput, String path, int aspectFit);

    void onSeekTime(long time);

    void onPageChanged(int position);

    void onPlayTime(long time);

    void onTimestampChanged(long time);

    /**
     * Each end of the range comes as a separate hour and minute.
     */
    void onTimeRangeSelected(int startHour, int startMinute, int endHour, int endMinute);

    void setData(String deviceId);

    void showPushMessages(List<PushMsg> pushMsgs);

    void onWarnMessage(String name, PushMsg first, long start);

    /**
     * Variant of onWarnMessage that takes an index and an isFirst flag in place of start.
     */
    void onWarnMessageWithFlag(String name, PushMsg message, long index, boolean isFirst);

    void showEmpty();

    void showMessage(String msg);

    void showDevices(List<Device> channelList);

    void refresh();
}
