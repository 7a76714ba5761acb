/*
 * Contract for a time axis that receives timeline items along with their record info list, or an
 * error.
 */
package com.zendanor.video.playback.view;

import com.zendanor.timeaxisview.TimelineItem;
import com.zendanor.video.data.bean.CloudRecordInfo;

import java.util.ArrayList;
import java.util.List;

public interface TimeAxisView {
    void showTimeAxisData(List<TimelineItem<?>> timelineItems, ArrayList<CloudRecordInfo> recordInfos);
    void showError(Throwable t);
}
