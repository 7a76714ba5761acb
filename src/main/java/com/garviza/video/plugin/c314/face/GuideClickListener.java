/*
 * Forwards a tap on the success screen's guide control to UploadFaceSuceessActivity.onClickGuide.
 * The butterknife DebouncingOnClickListener base drops taps that follow too closely, then calls
 * doClick.
 */
package com.garviza.video.plugin.c314.face;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideClickListener extends DebouncingOnClickListener {
    final UploadFaceSuceessActivity activity;
    final UploadFaceSuceessActivity_ViewBinding binding;

    GuideClickListener(UploadFaceSuceessActivity_ViewBinding uploadFaceSuceessActivity_ViewBinding, UploadFaceSuceessActivity uploadFaceSuceessActivity) {
        this.binding = uploadFaceSuceessActivity_ViewBinding;
        this.activity = uploadFaceSuceessActivity;
    }

    public void doClick(View view) {
        this.activity.onClickGuide();
    }
}
