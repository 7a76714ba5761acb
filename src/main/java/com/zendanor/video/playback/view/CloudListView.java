/*
 * View contract for a screen that displays a list of CloudInfo entries.
 */
package com.zendanor.video.playback.view;

import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.marker.ViewMarker;

import java.util.List;

public interface CloudListView extends ViewMarker {
    void showCloudInfos(List<CloudInfo> list);
}
