/*
 * Hands a debounced click to onClickEdit on EditFaceNameActivity2, the grid-based screen, letting
 * the Butter Knife base class filter out quick repeated taps on the view first.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditFaceClickListener extends DebouncingOnClickListener {


    final EditFaceNameActivity2_ViewBinding binding;
    final EditFaceNameActivity2 activity;

    EditFaceClickListener(EditFaceNameActivity2_ViewBinding binding, EditFaceNameActivity2 activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickEdit();
    }
}
