/*
 * View contract for the playback screen: callers use it to show loading, playback time, stream and
 * SD record details, device command and SD card status responses, and cloud records on a time axis
 * or as a list, and to seek to a time. Its stream methods share their signatures with StreamView.
 */
package com.zendanor.video.playback.view;

import com.velravik.player.bean.CloudRecordItem;
import com.velravik.player.bean.SdRecordDevice;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.marker.ViewMarker;
import com.zendanor.video.data.bean.CloudRecordInfo;

import java.util.ArrayList;
import java.util.List;

public interface PlaybackView extends ViewMarker {

    void showPlaybackLoading();

    void showPlaybackTime(int position, long time, int offset);

    void showStream(CloudRecordItem cloudRecordInfo, int customId);
    void showPlayInfo(SdRecordDevice sdRecordDevice);

    void showCmdResult(BaseCmdResponse cmdResult);

    void showSdcStatus(GetSdcStatusResponse sdcStatusResponse);

    void load2(CloudInfo cloudInfo);

    void showTimeAxis(ArrayList<CloudRecordInfo> infoList);
    void seekToTime(long time);

    void showCloudList(List<CloudRecordInfo> infoList);
}
