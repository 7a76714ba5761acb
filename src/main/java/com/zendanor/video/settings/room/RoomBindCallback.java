/*
 * First step of renaming a device's room. Once the smart-home service binding succeeds, it asks
 * SmarthomeManager2 to set the room name and hands the result to RoomRenameCallback; a failed
 * binding goes straight to the view's onRenameFailed.
 */
package com.zendanor.video.settings.room;

import app.VelravikApplication;

import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

class RoomBindCallback implements ICallback {
    final RoomNameSetterImpl owner;
    final String deviceId;
    final String roomName;

    RoomBindCallback(RoomNameSetterImpl owner, String deviceId, String roomName) {
        this.owner = owner;
        this.deviceId = deviceId;
        this.roomName = roomName;
    }

    @Override
    public void onFailure(int code, String message, String response) {
        this.owner.view.onRenameFailed();
    }

    @Override
    public void onSuccess(int code, String message, String response) {
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getSmarthomeContext())
                .setDeviceRoomName(this.deviceId, this.roomName, new RoomRenameCallback(this));
    }
}
