/*
 * View callbacks that receive the outcome of a room rename.
 */
package com.zendanor.video.settings.roomview;

import com.zendanor.video.mvp.contract.IBaseView;

public interface RoomNameView extends IBaseView {
    void onRenameFailed();

    void onRenameSucceeded(String roomName);
}
