/*
 * Handles a tap on a row's delete icon in FaceImageListAdapter by passing that face's image id to
 * the adapter's listener, and does nothing if no listener is set.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import com.velravik.sdk.platform.entity.v5.UserFaceInfo;

import java.util.List;

class FaceDetailClickListener implements View.OnClickListener {
    final FaceImageListAdapter adapter;
    final List faceList;
    final int position;

    FaceDetailClickListener(FaceImageListAdapter adapter, List faceList, int position) {
        this.adapter = adapter;
        this.faceList = faceList;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // Rows are offset by one from the list because the adapter never shows the first
            // detail, so row 0 reads index 1.
            UserFaceInfo.FaceDetail detail = (UserFaceInfo.FaceDetail) faceList.get(position + 1);
            adapter.listener.onNameChanged(detail.face_image_id);
        }
    }
}
