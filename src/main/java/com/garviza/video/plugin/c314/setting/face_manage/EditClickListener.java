/*
 * Calls onClickEdit on EditFaceNameActivity for each debounced click; the stored binding and
 * activity come from the constructor, and the clicked view plays no part.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditClickListener extends DebouncingOnClickListener {

    final EditFaceNameActivity_ViewBinding binding;
    final EditFaceNameActivity activity;

    EditClickListener(EditFaceNameActivity_ViewBinding binding, EditFaceNameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickEdit();
    }
}
