/*
 * Wraps the face image id received from a delete-icon callback in a one-element list and passes it
 * to deleteFaceImages on the activity's face manager.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import java.util.ArrayList;
import java.util.List;

class FaceNameSubmitListener implements FaceImageListAdapter.FaceNameChangeListener {

    final EditFaceNameActivity activity;

    FaceNameSubmitListener(EditFaceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNameChanged(String name) {
        List<String> nameList = new ArrayList<>();
        nameList.add(name);
        activity.faceManager.deleteFaceImages(nameList);
    }
}
