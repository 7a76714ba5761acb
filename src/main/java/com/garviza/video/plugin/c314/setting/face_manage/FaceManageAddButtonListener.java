/*
 * Invokes onClickAdd on FaceManangeActivity for each debounced click, so several quick taps on the
 * add button produce a single call; the clicked view is ignored.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaceManageAddButtonListener extends DebouncingOnClickListener {

    final FaceManangeActivity_ViewBinding binding;
    final FaceManangeActivity activity;

    FaceManageAddButtonListener(FaceManangeActivity_ViewBinding binding, FaceManangeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickAdd();
    }
}
