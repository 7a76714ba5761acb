/*
 * View contract for showing a cloud record stream with a custom id, or SD record playback details.
 */
package com.zendanor.video.playback.view;

import com.velravik.player.bean.CloudRecordItem;
import com.velravik.player.bean.SdRecordDevice;
import com.zendanor.video.marker.ViewMarker;

public interface StreamView extends ViewMarker {

    void showStream(CloudRecordItem cloudRecordInfo, int customId);
    void showPlayInfo(SdRecordDevice sdRecordDevice);
}
