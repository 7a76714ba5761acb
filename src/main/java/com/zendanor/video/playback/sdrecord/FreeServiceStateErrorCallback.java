package com.zendanor.video.playback.sdrecord;

class FreeServiceStateErrorCallback implements g.d.b_2<Throwable> {
    final CloudAndSdPresenter presenter;

    FreeServiceStateErrorCallback(CloudAndSdPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Failures of getFreeServiceState end here, and the view gets no update.
     */
    @Override
    public void call(Throwable error) {

    }
}
