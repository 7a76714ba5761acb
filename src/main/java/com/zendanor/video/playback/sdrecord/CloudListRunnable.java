/*
 * Delivers the record list from onRecordList to showTimeAxis on the main looper. It needs baseView
 * to be non-null, since it reads baseView without a check.
 */
package com.zendanor.video.playback.sdrecord;

import java.util.ArrayList;

class CloudListRunnable implements Runnable {
    final CloudAndSdPresenter presenter;
    final ArrayList list;

    CloudListRunnable(CloudAndSdPresenter presenter, ArrayList list) {
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void run() {
        this.presenter.baseView.showTimeAxis(this.list);
    }
}
