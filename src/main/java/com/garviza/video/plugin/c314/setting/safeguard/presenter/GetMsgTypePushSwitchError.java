/*
 * Error callback for fetching per-message-type push switches; it passes the throwable to the
 * presenter's view through showSaveError, on the main thread the presenter observes on.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

class GetMsgTypePushSwitchError implements rx.functions.Action1<Throwable> {
    final MsgTypePushSwitchPresenter presenter;

    GetMsgTypePushSwitchError(MsgTypePushSwitchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.view.showSaveError(throwable);
    }
}
