/*
 * Reacts to the floating picture-in-picture view: a restore (single click) and a close each log a
 * line and close the presenter's float view, while a double click does nothing.
 */
package com.garviza.video.plugin.c314.player;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.pipwindow.FloatView;

class PipWindowListener implements FloatView.FloatViewListener {

    final PlayerPresenter presenter;

    PipWindowListener(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onRestore() {
        Log.save("PlayerPresenter", "onClickPIPWindow, single click, close pip");
        presenter.floatView.closeView();
    }

    @Override
    public void onClose() {
        Log.save("PlayerPresenter", "onClickPIPWindow, close pip");
        presenter.floatView.closeView();
    }

    @Override
    public void onDoubleClick() {}
}
