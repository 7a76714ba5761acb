/*
 * Passes a debounced tap on the hang-up control to VoipCallActivity.onClickHangUp. Rapid repeat
 * taps are dropped until Butter Knife re-enables clicks.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HangUpClickListener extends DebouncingOnClickListener {
    final VoipCallActivity_ViewBinding binding;
    final VoipCallActivity activity;

    HangUpClickListener(VoipCallActivity_ViewBinding binding, VoipCallActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickHangUp();
    }
}
