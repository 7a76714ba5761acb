/*
 * Passes a tap on the accept-call control to VoipCallActivity.onClickAccept. Butter Knife's
 * DebouncingOnClickListener drops repeat taps that arrive before it re-enables clicks, so one
 * quick double tap accepts only once.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AcceptCallClickListener extends DebouncingOnClickListener {
    final VoipCallActivity_ViewBinding binding;
    final VoipCallActivity activity;

    AcceptCallClickListener(VoipCallActivity_ViewBinding binding, VoipCallActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickAccept();
    }
}
