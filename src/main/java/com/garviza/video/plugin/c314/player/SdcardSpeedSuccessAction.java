/*
 * Success handler for the SD card play speed command. It maps the requested speed code onto a
 * level, stores that level in the device's ControllerRegistry and shows it in the speed view, then
 * sets the sound icon. Only speed code 2 can show sound on, following the presenter's last audio
 * state; the faster codes always show sound off.
 */
package com.garviza.video.plugin.c314.player;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.controller.ControllerRegistry;
import rx.functions.Action1;

class SdcardSpeedSuccessAction implements Action1<BaseCmdResponse> {

    final PlayerPresenter presenter;

    /**
     * The speed code sent with the command, which differs from the level stored and shown.
     */
    final int speed;

    SdcardSpeedSuccessAction(PlayerPresenter presenter, int speed) {

        this.presenter = presenter;

        this.speed = speed;
    }

    @Override
    public void call(BaseCmdResponse response) {

        LogUtil.d("PlayerPresenter", "setLocalSDCardPlaySpeed success, response: " + response.toString());

        ControllerRegistry registry = ControllerRegistry.getInstance(presenter.deviceId);

        // Codes 2, 3 and 4 map to levels 1, 2 and 4; any other code leaves the registry and the
        // views unchanged.
        switch (speed) {

            case 2:

                registry.setLevel(1);

                presenter.playerViewAdapter.setSpeedValueView(1);

                if (presenter.lastAudioRunning) {

                    presenter.playerViewAdapter.setVoiceResource(R.drawable.icon_sound_on);
                }else {
                    presenter.playerViewAdapter.setVoiceResource(R.drawable.icon_sound_off);
                }
                break;
            case 3:

                registry.setLevel(2);

                presenter.playerViewAdapter.setSpeedValueView(2);

                presenter.playerViewAdapter.setVoiceResource(R.drawable.icon_sound_off);

                break;
            case 4:

                registry.setLevel(4);

                presenter.playerViewAdapter.setSpeedValueView(4);

                presenter.playerViewAdapter.setVoiceResource(R.drawable.icon_sound_off);

                break;
        }
    }
}
