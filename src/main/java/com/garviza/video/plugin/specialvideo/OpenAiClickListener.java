/*
 * Debounced click handler that passes a tap to the activity's onClickOpenAi.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenAiClickListener extends DebouncingOnClickListener {
    final SpecialVideoActivity activity;
    final SpecialVideoActivity_ViewBinding binding;

    OpenAiClickListener(SpecialVideoActivity_ViewBinding specialVideoActivity_ViewBinding, SpecialVideoActivity specialVideoActivity) {
        this.binding = specialVideoActivity_ViewBinding;
        this.activity = specialVideoActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickOpenAi();
    }
}
