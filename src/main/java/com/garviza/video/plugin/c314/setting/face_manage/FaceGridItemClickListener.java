/*
 * Reacts to taps on the face grid of EditFaceNameActivity2: an entry with an empty face id starts
 * adding a face by requesting camera permission, and any other entry opens its face URL in
 * FaceShowActivity.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class FaceGridItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final EditFaceNameActivity2 activity;

    FaceGridItemClickListener(EditFaceNameActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (TextUtils.isEmpty(activity.faceDetails.get(position).getFaceId())) {
            activity.requestCameraPermission();//添加人脸
        } else {
            FaceShowActivity.launch(activity, activity.faceDetails.get(position).getFaceUrl());//点击查看人脸
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed, so no long-click action exists here.
        return false;
    }
}
