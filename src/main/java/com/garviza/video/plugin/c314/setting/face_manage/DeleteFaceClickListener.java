/*
 * Passes a debounced click to showDeleteFaceView on EditFaceNameActivity; rapid repeat taps are
 * collapsed by the Butter Knife base class before doClick is ever reached.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteFaceClickListener extends DebouncingOnClickListener {

    final EditFaceNameActivity_ViewBinding binding;
    final EditFaceNameActivity activity;

    DeleteFaceClickListener(EditFaceNameActivity_ViewBinding binding, EditFaceNameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showDeleteFaceView();
    }
}
