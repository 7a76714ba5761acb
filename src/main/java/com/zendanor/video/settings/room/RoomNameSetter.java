/*
 * Presenter contract for setting the room name of a device.
 */
package com.zendanor.video.settings.room;

import com.zendanor.video.mvp.contract.IBasePresenter;

public interface RoomNameSetter extends IBasePresenter {
    void setRoomName(String deviceId, String roomName);
}
