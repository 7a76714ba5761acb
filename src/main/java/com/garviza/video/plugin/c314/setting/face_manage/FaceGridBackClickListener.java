/*
 * Sends a debounced click to onClickBack on EditFaceNameActivity2; the Butter Knife base class
 * ignores repeat taps until the earlier click has been processed.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaceGridBackClickListener extends DebouncingOnClickListener {
    final EditFaceNameActivity2_ViewBinding binding;
    final EditFaceNameActivity2 activity;

    FaceGridBackClickListener(EditFaceNameActivity2_ViewBinding binding, EditFaceNameActivity2 activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
