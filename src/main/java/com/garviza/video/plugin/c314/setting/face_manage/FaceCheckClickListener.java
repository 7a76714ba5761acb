/*
 * Toggles one face detail's checked flag on click, shows the new state as the image view's
 * selected state, and reports the row position and state to the owning adapter's activity.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;
import android.widget.ImageView;

import com.velravik.sdk.platform.entity.v5.UserFaceInfo;

class FaceCheckClickListener implements View.OnClickListener {
    final CheckableFaceDetailAdapter owner;
    final UserFaceInfo.FaceDetail detail;
    final ImageView view;
    final int position;

    FaceCheckClickListener(CheckableFaceDetailAdapter owner, UserFaceInfo.FaceDetail detail, ImageView view, int position) {
        this.owner = owner;
        this.detail = detail;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Flip first so the view and the activity both read the new value; an unchecked item
        // becomes checked and updateSelection receives (position, true).
        detail.setChecked(!detail.isChecked());
        view.setSelected(detail.isChecked());
        owner.activity.updateSelection(position, detail.isChecked());
    }
}
