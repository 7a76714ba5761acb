/*
 * Click handler bound to one face grid cell. It keeps the cell's position and view holder, and on
 * click passes the clicked view, that position and the holder's name label to the adapter's
 * listener.
 */
package com.garviza.video.plugin.c314.cloudsd.adapter;

import android.view.View;

class FaceGridClickListener implements View.OnClickListener {

    final int position;
    final UserFaceGridAdapter.FaceViewHolder holder;
    final UserFaceGridAdapter gridAdapter;

    FaceGridClickListener(UserFaceGridAdapter gridAdapter, int position, UserFaceGridAdapter.FaceViewHolder holder) {
        this.gridAdapter = gridAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        gridAdapter.listener.onItemClick(view, position, holder.nameText);
    }
}
