/*
 * Reports the rename result to the view, reaching it through RoomBindCallback's owner. A success
 * passes back the room name that was requested.
 */
package com.zendanor.video.settings.room;

import com.huawei.smarthome.plugin.communicate.ICallback;

class RoomRenameCallback implements ICallback {
    final RoomBindCallback owner;

    RoomRenameCallback(RoomBindCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int code, String message, String response) {
        this.owner.owner.view.onRenameFailed();
    }

    @Override
    public void onSuccess(int code, String message, String response) {
        this.owner.owner.view.onRenameSucceeded(this.owner.roomName);
    }
}
