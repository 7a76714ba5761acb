/*
 * Error callback for the share permission request: logs the throwable under the presenter's tag
 * and calls onSharePermissionError, passing no detail to the view.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.garviza.foundation.logger.Log;

class SharePermissionErrorAction implements rx.functions.Action1<Throwable> {
    final SharePermissionPresenter presenter;

    SharePermissionErrorAction(SharePermissionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e("PluginSharePresenter", "getPlugSharePermission", throwable);
        presenter.view.onSharePermissionError();
    }
}
