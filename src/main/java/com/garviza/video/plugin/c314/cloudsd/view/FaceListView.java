package com.garviza.video.plugin.c314.cloudsd.view;

import com.velravik.sdk.platform.entity.v5.DevMsgAbxIdsModel;

import java.util.List;

/**
 * Receives the faces that FaceListPresenter loads, or the platform's error text.
 */
public interface FaceListView {

    void onFaceListLoaded(List<DevMsgAbxIdsModel> faceList);

    void onFaceListError(String description);
}
