/*
 * Handles taps on rows of the face list. A tap opens FaceShowActivity with that row's face URL,
 * but only when the row has a face id. Long presses are left unconsumed.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class EditFaceUrlItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final EditFaceUrlActivity activity;

    EditFaceUrlItemClickListener(EditFaceUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // TextUtils.isEmpty catches both a null and an empty face id, so an entry without an id
        // never opens the viewer.
        if (!TextUtils.isEmpty(this.activity.faceDetails.get(position).getFaceId())) {
            FaceShowActivity.launch(this.activity, this.activity.faceDetails.get(position).getFaceUrl());
        }

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed, so other handlers can still react to
        // it.
        return false;
    }
}
