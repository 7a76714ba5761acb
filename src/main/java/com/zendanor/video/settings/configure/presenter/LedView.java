package com.zendanor.video.settings.configure.presenter;

import com.zendanor.video.marker.PresenterMarker;

/**
 * LED and function-list commands for a device id. setLedStatus2 takes the raw device status value.
 */
public interface LedView extends PresenterMarker {

    void setLedStatus2(String devId, int status);

    void loadLedStatus(String devId);

    void loadFuncList(String devId);
}
