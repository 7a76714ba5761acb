/*
 * Forwards a debounced click to the addFace action of EditFaceNameActivity; Butter Knife's
 * DebouncingOnClickListener drops repeat taps that arrive before the previous click has been
 * handled.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddFaceClickListener extends DebouncingOnClickListener {

    final EditFaceNameActivity_ViewBinding binding;
    final EditFaceNameActivity activity;

    AddFaceClickListener(EditFaceNameActivity_ViewBinding binding, EditFaceNameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.addFace();
    }
}
