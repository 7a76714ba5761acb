/*
 * Debounced click handler bound to MessageNotifyFragment, not MessageNotifyFragment2, that starts
 * multi-message deletion through deleteMulMsg. Repeat taps in quick succession are dropped by the
 * base class.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentDeleteMultiClickListener extends DebouncingOnClickListener {
    final MessageNotifyFragment_ViewBinding binding;
    final MessageNotifyFragment target;

    FragmentDeleteMultiClickListener(MessageNotifyFragment_ViewBinding binding, MessageNotifyFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.deleteMulMsg();
    }
}
