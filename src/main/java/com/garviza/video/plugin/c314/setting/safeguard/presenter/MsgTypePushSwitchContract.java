/*
 * Operations for reading and writing a device's per-message-type push switches, passed as a map
 * from string keys to integer switch values.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import java.util.Map;

public interface MsgTypePushSwitchContract {

    void updateMsgTypePushSwitch(final int action,String deviceId, Map<String, Integer> typeSwitch);
    void fetchMsgTypePushSwitch(int action,String deviceId);
}
