/*
 * Requests the device-message face id list from FaceService and handles the answer on the main
 * thread. FaceListSuccessAction and FaceListErrorAction report the outcome to the FaceListView.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.velravik.sdk.platform.service.v5.FaceService;
import com.garviza.video.plugin.c314.cloudsd.view.FaceListView;

public class FaceListPresenter implements FaceListLoader {
    /**
     * Package-private so the action classes can reach the view.
     */
    FaceListView view;
    public FaceListPresenter(FaceListView view) {
        this.view = view;
    }

    @Override
    public void loadFaceList() {
        FaceService.getService().getDevMsgAbxIdsList()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FaceListSuccessAction(this), new FaceListErrorAction(this));
    }


}
