/*
 * Forwards a debounced tap on the image in FaceShowActivity to its onClickImg handler; repeat taps
 * arriving before the first is handled are dropped.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaceShowImageListener extends DebouncingOnClickListener {

    final FaceShowActivity_ViewBinding binding;
    final FaceShowActivity activity;

    FaceShowImageListener(FaceShowActivity_ViewBinding binding, FaceShowActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickImg();
    }
}
