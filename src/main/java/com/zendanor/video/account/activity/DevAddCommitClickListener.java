/*
 * Debounced click listener that forwards a next-button click to
 * DevAddByOtherActivity.onClicCommit. It keeps the activity and the binding that created it.
 */
package com.zendanor.video.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DevAddCommitClickListener extends DebouncingOnClickListener{
    @Override
    public void doClick(View v) {
        activity.onClicCommit();
    }

    final DevAddByOtherActivity activity;
    final DevAddByOtherActivity_ViewBinding binding;
    DevAddCommitClickListener(DevAddByOtherActivity_ViewBinding binding, DevAddByOtherActivity p){
        this.binding = binding;
        this.activity = p;
    }
}
