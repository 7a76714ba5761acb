/*
 * Callback that receives a loaded RecordTimeInfo.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.garviza.video.plugin.c314.cloudsd.model.RecordTimeInfo;

public interface RecordInfoView {
    void onRecordInfoLoaded(RecordTimeInfo info);
}
