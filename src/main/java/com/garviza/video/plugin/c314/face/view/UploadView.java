/*
 * Receives upload results: a FaceUserModel on success, or an error message.
 */
package com.garviza.video.plugin.c314.face.view;

import com.garviza.video.plugin.c314.face.model.FaceUserModel;

public interface UploadView {
    void onUploaded(FaceUserModel faceUserModel);

    void showError(String str);
}
