/*
 * Triggers editUserFaceName on EditFaceNameActivity for each debounced click, letting Butter
 * Knife's base class drop taps that come before the previous one is handled.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserFaceNameClickListener extends DebouncingOnClickListener {

    final EditFaceNameActivity_ViewBinding binding;
    final EditFaceNameActivity activity;

    UserFaceNameClickListener(EditFaceNameActivity_ViewBinding binding, EditFaceNameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.editUserFaceName();
    }
}
