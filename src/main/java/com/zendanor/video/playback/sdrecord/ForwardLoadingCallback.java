package com.zendanor.video.playback.sdrecord;

import com.zendanor.video.callback.PermissionCallback;

/**
 * Result handler for setCloudUrl. It does nothing when the presenter has no PlayerControlView.
 */
class ForwardLoadingCallback implements PermissionCallback {
    final VideoPresenter presenter;

    ForwardLoadingCallback(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPermissionsResult(int size, String[] data) {
        if (presenter.playerCallback != null) {
            // More than one entry goes to setArguments. Zero or one hides the watchers instead.
            if (size > 1) {
                presenter.playerCallback.setArguments(size, data);
            } else {
                presenter.playerCallback.hideWatchers();
            }
        }
    }
}
