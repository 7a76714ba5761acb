/*
 * Applies a device status change. Status 1 marks the cached device as sleeping and, when playback
 * started in player mode and the presenter is not paused, releases the video presenter. Status 0
 * marks the device online, hides the sleep view, shows the player controls and, if the presenter
 * is not paused, restarts playback for the current mode. Any other status does nothing.
 */
package com.garviza.video.plugin.c314.player;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;

class ShowStatusTask implements Runnable {

    final PlayerPresenter presenter;

    final int status;

    ShowStatusTask(PlayerPresenter presenter, int status) {

        this.presenter = presenter;

        this.status = status;
    }

    @Override
    public void run() {

        // The device may be missing from the cache; even then the status still drives the view and
        // playback steps below.
        Device device = DeviceCache.getInstance().getDevice(presenter.deviceId);

        // 1: device sleeping, 0: device online
        if (status == 1) {
            if (device != null) {

                device.setOnlineType(OnlineType.SLEEP);
            }
            if (presenter.startByPlayerMode()) {

                if (!presenter.paused) {
                    Log.i("PlayerPresenter", "showStatus, player is foreground, do release");
                    presenter.videoPresenter.release();
                }
            }
        }else if (status == 0) {
            if (device != null) {

                device.setOnlineType(OnlineType.ONLINE);
            }
            presenter.playerViewAdapter.hideSleepView();
            presenter.playerViewAdapter.showPlayerControls();

            if (!presenter.paused) {
                Log.i("PlayerPresenter", "showStatus, player is foreground, do start video");
                // SD card mode reapplies the stored sdCardInfo, live mode goes through
                // startLiveVideoChecked, and any other mode starts nothing.
                if (PlayerPresenter.PlayerMode.SD_CARD_PLAYER_MODE == presenter.getPlayerMode()) {

                    presenter.setRecordInfo(presenter.sdCardInfo);
                }else if (PlayerPresenter.PlayerMode.LIVE_PLAYER_MODE == presenter.getPlayerMode()){

                    presenter.startLiveVideoChecked();
                }
            }
        }
    }
}
