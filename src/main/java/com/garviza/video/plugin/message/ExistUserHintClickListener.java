/*
 * Debounced click handler for AddExistUserActivity that calls existUserHint when its view is
 * tapped. The butterknife base class drops rapid repeat taps before doClick.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExistUserHintClickListener extends DebouncingOnClickListener {
    final AddExistUserActivity_ViewBinding binding;
    final AddExistUserActivity target;

    ExistUserHintClickListener(AddExistUserActivity_ViewBinding binding, AddExistUserActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.existUserHint();
    }
}
