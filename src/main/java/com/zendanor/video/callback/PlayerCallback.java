/*
 * Listener for player-side results: SD record device state, command responses, SD card status,
 * cloud state, single and listed cloud items, record lists, and a playback outcome carrying
 * success, duration and the played record item.
 */
package com.zendanor.video.callback;

import com.velravik.player.bean.CloudRecordItem;
import com.velravik.player.bean.SdRecordDevice;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.platform.constant.cloud.CloudState;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.data.bean.CloudRecordInfo;

import java.util.ArrayList;
import java.util.List;

public interface PlayerCallback {
    void onPlayerState(SdRecordDevice state);
    void onCmdResponse(BaseCmdResponse response);
    void onSdcStatus(GetSdcStatusResponse response);
    void onCloudState(CloudState state);
    void onCloudItem(CloudInfo item);
    void onRecordList(ArrayList<CloudRecordInfo> list);
    void onPlayback(boolean success, int duration, CloudRecordItem info);
    void onCloudItems(List<CloudInfo> items);
    void onRecords(List<CloudRecordInfo> records);
}
