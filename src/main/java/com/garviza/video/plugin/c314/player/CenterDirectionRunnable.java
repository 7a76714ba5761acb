/*
 * Runnable that, when run, passes the center rocker direction to the presenter's
 * onRockerDirection, so that call can be posted or scheduled as a task.
 */
package com.garviza.video.plugin.c314.player;

import com.zendanor.video.widget.RockerView;

class CenterDirectionRunnable implements Runnable {

    final PlayerPresenter presenter;

    CenterDirectionRunnable(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void run() {

        presenter.onRockerDirection(RockerView.RockerDirection.DIRECTION_CENTER);
    }
}
