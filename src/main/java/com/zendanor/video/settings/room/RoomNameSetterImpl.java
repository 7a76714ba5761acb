/*
 * Starts a room rename by binding the smart-home service. RoomBindCallback then sets the name, and
 * RoomRenameCallback reports the result to the view.
 */
package com.zendanor.video.settings.room;

import app.VelravikApplication;

import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.settings.roomview.RoomNameView;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

public class RoomNameSetterImpl implements RoomNameSetter {
    /**
     * Reached by both callbacks through their owner references.
     */
    RoomNameView view;

    public RoomNameSetterImpl(RoomNameView view) {
        this.view = view;
    }

    @Override
    public void setRoomName(String deviceId, String roomName) {
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getSmarthomeContext())
                .bindService(BaseApplication.applicationContext, "com.garviza.video.plugin",
                        new RoomBindCallback(this, deviceId, roomName));
    }
}
