/*
 * Moves the panorama view's viewport to the device's reported x and y angles; the response is
 * dropped when no view is attached.
 */
package com.velravik.video.player.panorama;

import com.velravik.sdk.device.service.response.GetDevDirectionResponse;

import rx.functions.Action1;

class GetDirectionAction implements Action1<GetDevDirectionResponse> {
    final PanoramaPresenter manager;

    GetDirectionAction(PanoramaPresenter manager) {
        this.manager = manager;
    }

    @Override
    public void call(GetDevDirectionResponse response) {
        if (manager.view != null) {
            manager.view.setViewport(response.getAngle_x(), response.getAngle_y());
        }
    }
}
