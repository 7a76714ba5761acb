/*
 * Click handler bound to AddExistUserActivity that forwards a back tap to onClickBack. The
 * butterknife debouncing base class filters rapid repeat taps before doClick runs.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final AddExistUserActivity_ViewBinding binding;
    final AddExistUserActivity target;

    BackClickListener(AddExistUserActivity_ViewBinding binding, AddExistUserActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClickBack();
    }
}
