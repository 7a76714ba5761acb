/*
 * Debounced click handler bound to MessageNotifyFragment2 that opens date filtering by calling the
 * fragment's chooseFiltrateDate. The base class suppresses rapid repeat taps before doClick.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateFilterClickListener extends DebouncingOnClickListener {
    final MessageNotifyFragment2_ViewBinding binding;
    final MessageNotifyFragment2 target;

    DateFilterClickListener(MessageNotifyFragment2_ViewBinding binding, MessageNotifyFragment2 target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.chooseFiltrateDate();
    }
}
