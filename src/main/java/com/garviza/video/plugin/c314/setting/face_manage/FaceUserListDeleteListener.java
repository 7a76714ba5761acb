/*
 * Passes the view, its fixed position and the adapter's user entry at that position to the
 * adapter's onItemClickListener, which must be set before any click.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

class FaceUserListDeleteListener implements View.OnClickListener {

    final int position;
    final FaceUserListAdapter adapter;

    FaceUserListDeleteListener(FaceUserListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClickListener.onItemClick(view, position, adapter.faceUserInfoList.get(position));
    }
}
