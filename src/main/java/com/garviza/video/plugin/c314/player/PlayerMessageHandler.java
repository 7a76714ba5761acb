/*
 * Maps pause and resume result messages onto the pause button. A success message only updates the
 * button. A failure first shows a toast unless the presenter is paused, then takes the button
 * state of the opposite success case: a failed resume leaves the button in its paused state, and a
 * failed pause leaves it in its playing state.
 */
package com.garviza.video.plugin.c314.player;

import android.os.Message;

import com.garviza.video.plugin.R;
import com.velravik.player.video.MainThreadHandler;
import com.velravik.player.video.PlayerMessages;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class PlayerMessageHandler implements MainThreadHandler.MessageListener {

    final PlayerPresenter presenter;

    PlayerMessageHandler(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onMessage(Message msg) {

        // The failure cases show a toast and then fall through to the matching button update
        switch (msg.what) {

            case PlayerMessages.MSG_RESUME_FAILURE:
                // While the presenter is paused, the toast is skipped but the button still
                // updates.
                if (!presenter.paused) {
                    ToastUtil.showShortResource(BaseApplication.context, R.string.player_disk_resume_fail);
                }
            case PlayerMessages.MSG_PAUSE_SUCCESS:
                presenter.playerViewAdapter.updatePauseButton(true, true);
                break;
            case PlayerMessages.MSG_PAUSE_FAILURE:
                if (!presenter.paused) {
                    ToastUtil.showShortResource(BaseApplication.context, R.string.player_disk_pause_fail);
                }
            case PlayerMessages.MSG_RESUME_SUCCESS:
                presenter.playerViewAdapter.updatePauseButton(true, false);
                break;
            default:
                break;
        }
    }
}
