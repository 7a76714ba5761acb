/*
 * Relays RockerView rocker events to PlayerControllerView.eventCallback: direction changes go to
 * onDirectionChange and the end of a gesture goes to onRockerFinish. Each is dropped while no
 * callback is set, and onStart does nothing.
 */
package com.garviza.video.plugin.camera.player.view;

import com.zendanor.video.widget.RockerView;

class RockerListener implements RockerView.RockerEventListener {
    final PlayerControllerView view;

    RockerListener(PlayerControllerView view) {
        this.view = view;
    }

    @Override
    public void onDirectionChange(RockerView.RockerDirection direction) {
        if (view.eventCallback != null) {
            view.eventCallback.onDirectionChange(direction);
        }
    }

    @Override
    public void onFinish() {
        if (view.eventCallback != null) {
            view.eventCallback.onRockerFinish();
        }
    }

    @Override
    public void onStart() {
    }
}
