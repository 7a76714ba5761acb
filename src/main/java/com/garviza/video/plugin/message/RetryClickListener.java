/*
 * Debounced click handler bound to MessageNotifyFragment2 that calls setRetry when its view is
 * tapped. The base class filters rapid repeat taps before doClick.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetryClickListener extends DebouncingOnClickListener {
    final MessageNotifyFragment2_ViewBinding binding;
    final MessageNotifyFragment2 target;

    RetryClickListener(MessageNotifyFragment2_ViewBinding binding, MessageNotifyFragment2 target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.setRetry();
    }
}
