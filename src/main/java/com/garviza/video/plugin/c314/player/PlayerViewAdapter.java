package com.garviza.video.plugin.c314.player;

import android.view.View;

import com.garviza.video.plugin.camera.player.view.PlayerControllerUi;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

/**
 * The player controls as PlayerPresenter drives them, on top of the screen's PlayerControllerUi.
 */
class PlayerViewAdapter {
    final PlayerControllerUi controls;

    PlayerViewAdapter(PlayerControllerUi controls) {
        this.controls = controls;
    }

    /** enabled: the pause/play button can be pressed; playing: it shows the pause state. */
    void updatePauseButton(boolean enabled, boolean playing) {
        controls.setPausePlayBtnEnable(enabled);
        if (playing) {
            controls.showPausePlayButton();
        }
    }

    void hideLoading() {
        controls.setLoading(false);
    }

    void showPlayerView() {
        controls.setViewVisible(View.VISIBLE);
    }

    void setSpeedValueView(int speed) {
        controls.setSpeedValueView(speed);
    }

    void setVoiceResource(int resId) {
        controls.setVoiceResource(resId);
    }

    void hideSleepView() {
        controls.hideDeviceOfflineView();
    }

    void showPlayerControls() {
        controls.setControlsVisible(true);
    }

    void showToast(int resId) {
        ToastUtil.showShortResource(BaseApplication.context, resId);
    }
}
