/*
 * Debounced click handler, built with the view binding and its target privacy activity, that
 * forwards each accepted click to the target's onClickTitleLeft.
 */
package com.zendanor.video.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivacyTitleLeftClickListener extends DebouncingOnClickListener {
    final PrivacyActivity_ViewBinding binding;

    final PrivacyActivity target;

    PrivacyTitleLeftClickListener(final PrivacyActivity_ViewBinding binding, final PrivacyActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onClickTitleLeft();
    }
}
