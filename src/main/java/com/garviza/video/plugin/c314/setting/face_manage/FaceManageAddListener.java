/*
 * Calls onClickAdd on FaceManangeActivity after Butter Knife's debouncing, the same action as the
 * other add listener, with the view and binding left unused.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaceManageAddListener extends DebouncingOnClickListener {

    final FaceManangeActivity_ViewBinding binding;
    final FaceManangeActivity activity;

    FaceManageAddListener(FaceManangeActivity_ViewBinding binding, FaceManangeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickAdd();
    }
}
