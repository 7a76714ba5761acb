/*
 * Debounced click listener that forwards a next-button click to BindAccActivity.onClickCommit. It
 * keeps the activity and the binding that created it.
 */
package com.zendanor.video.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindAccCommitClickListener extends DebouncingOnClickListener{
    @Override
    public void doClick(View v) {
        activity.onClickCommit();
    }

    final BindAccActivity activity;
    final BindAccActivity_ViewBinding binding;
    BindAccCommitClickListener(BindAccActivity_ViewBinding binding, BindAccActivity p){
        this.binding = binding;
        this.activity = p;
    }
}
