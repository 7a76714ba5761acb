/*
 * Forwards a debounced click to TermServiceActivity.onClickTitleLeft, keeping the
 * TermServiceActivity_ViewBinding and the activity it was built with.
 */
package com.zendanor.video.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TermServiceTitleLeftListener extends DebouncingOnClickListener {
    final TermServiceActivity_ViewBinding binding;
    final TermServiceActivity activity;

    TermServiceTitleLeftListener(TermServiceActivity_ViewBinding signActivity_viewBinding, TermServiceActivity signnActivity){
        this.binding=signActivity_viewBinding;
        this.activity=signnActivity;
    }

    @Override
    public void doClick(View view) {
        // Only the activity is used when the click fires.
        this.activity.onClickTitleLeft();
    }
}
