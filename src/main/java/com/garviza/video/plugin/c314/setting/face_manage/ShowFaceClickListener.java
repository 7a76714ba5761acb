/*
 * Sends a debounced click to onShowFace on EditFaceNameActivity; the binding and activity are set
 * at construction, and the clicked view is never read.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowFaceClickListener extends DebouncingOnClickListener {

    final EditFaceNameActivity_ViewBinding binding;
    final EditFaceNameActivity activity;

    ShowFaceClickListener(EditFaceNameActivity_ViewBinding binding, EditFaceNameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onShowFace();
    }
}
