/*
 * Forwards a click on the back view to the edit-face-URL activity's onClickBack; the binding it
 * holds is not read when clicking.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final EditFaceUrlActivity_ViewBinding binding;
    final EditFaceUrlActivity activity;

    BackClickListener(EditFaceUrlActivity_ViewBinding binding, EditFaceUrlActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener drops clicks that arrive before it re-enables, so rapid taps
        // call onClickBack only once.
        activity.onClickBack();
    }
}
