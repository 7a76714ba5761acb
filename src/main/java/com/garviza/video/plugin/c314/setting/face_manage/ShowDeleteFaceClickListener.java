/*
 * Calls showDeleteFaceView on EditFaceNameActivity2 for each debounced click, switching the grid
 * screen into its delete view; rapid repeat taps are collapsed into one call.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowDeleteFaceClickListener extends DebouncingOnClickListener {

    final EditFaceNameActivity2_ViewBinding binding;
    final EditFaceNameActivity2 activity;

    ShowDeleteFaceClickListener(EditFaceNameActivity2_ViewBinding binding, EditFaceNameActivity2 activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showDeleteFaceView();
    }
}
