/*
 * Runnable posted by MobileNetPresenter.startDelayedCheck; when it runs, it tells the view the
 * network is Wi-Fi.
 */
package com.zendanor.video.mobilenet.presenter;

class ResumeTask implements Runnable {
    final MobileNetPresenter presenter;

    ResumeTask(MobileNetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.view.onSwitchToWifi();
    }
}
