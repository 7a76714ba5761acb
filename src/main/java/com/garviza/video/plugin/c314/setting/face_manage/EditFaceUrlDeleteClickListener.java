/*
 * Forwards taps to the edit activity's showDeleteFaceView. As a DebouncingOnClickListener, it
 * drops a second tap that comes right after the first.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditFaceUrlDeleteClickListener extends DebouncingOnClickListener {
    final EditFaceUrlActivity_ViewBinding binding;
    final EditFaceUrlActivity activity;

    EditFaceUrlDeleteClickListener(EditFaceUrlActivity_ViewBinding binding, EditFaceUrlActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.showDeleteFaceView();
    }
}
