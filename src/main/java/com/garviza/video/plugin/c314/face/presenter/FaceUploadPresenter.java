/*
 * Starts a face image upload through FaceService and routes the outcome to an UploadView. Success
 * goes through UploadSuccessAction and failure through UploadErrorAction.
 */
package com.garviza.video.plugin.c314.face.presenter;

import com.garviza.video.plugin.c314.face.view.UploadView;
import com.velravik.sdk.platform.service.v5.FaceService;

import rx.android.schedulers.AndroidSchedulers;

public class FaceUploadPresenter implements FaceUploader {
    UploadView view;

    public FaceUploadPresenter(UploadView uploadView) {
        this.view = uploadView;
    }

    public void upload(String str, int i) {
        // observeOn puts both callbacks on the main thread, so they may update views.
        FaceService.getService().uploadUserFaceImage(str, i).observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadSuccessAction(this), new UploadErrorAction(this));
    }
}
