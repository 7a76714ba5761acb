package com.zendanor.video.settings.configure.presenter;

import com.zendanor.video.marker.PresenterMarker;

/**
 * LED and function-list commands for a device id. setLedStatus takes the raw device status value.
 */
public interface LedView extends PresenterMarker {

    void setLedStatus(String devId, int status);

    void loadLedStatus(String devId);

    void loadFuncList(String devId);
}
