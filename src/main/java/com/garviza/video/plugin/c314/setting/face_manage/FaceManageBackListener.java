/*
 * Routes a debounced back click to onClickBack on FaceManangeActivity; the Butter Knife base class
 * filters out repeated quick taps before this runs.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaceManageBackListener extends DebouncingOnClickListener {

    final FaceManangeActivity_ViewBinding binding;
    final FaceManangeActivity activity;

    FaceManageBackListener(FaceManangeActivity_ViewBinding binding, FaceManangeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
