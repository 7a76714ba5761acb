/*
 * Opens the face name editor for a tapped row of the face list, recording the tapped row on the
 * activity first; long presses are left unhandled.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class FaceItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final FaceManangeActivity activity;

    FaceItemClickListener(final FaceManangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Stored on the activity before the editor starts; the same position indexes
        // faceUserInfoList below.
        activity.selectedPosition = position;
        EditFaceNameActivity2.start(activity, activity.deviceId, activity.faceUserInfoList.get(position), activity.faceNames);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returning false means this listener does not consume the long press.
        return false;
    }
}
