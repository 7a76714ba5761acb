/*
 * Passes the device's reported x and y angles to the infrared view's showDirection.
 */
package com.velravik.video.player.infrared;

import com.velravik.sdk.device.service.response.GetDevDirectionResponse;

import rx.functions.Action1;

class DevDirectionAction implements Action1<GetDevDirectionResponse> {
    final InfraredController presenter;

    DevDirectionAction(InfraredController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GetDevDirectionResponse getDevDirectionResponse) {
        // When the view is null, the angles are dropped and nothing else happens.
        if (presenter.view != null) {
            presenter.view.showDirection(getDevDirectionResponse.getAngle_x(), getDevDirectionResponse.getAngle_y());
        }
    }
}
