package com.zendanor.video.playback.view;

import com.velravik.player.bean.CloudRecordItem;
import com.velravik.player.bean.SdRecordDevice;
import com.zendanor.video.marker.MarkerThree;

/**
 * Narrower view that receives only the stream and play-info callbacks, with the same signatures as
 * PlaybackView.
 */
public interface StreamView extends MarkerThree {

    void showStream(CloudRecordItem cloudRecordInfo, int customId);
    void showPlayInfo(SdRecordDevice sdRecordDevice);
}
