/*
 * Debounced click listener that forwards a back-button click to DevAddByOtherActivity.onClicBack.
 * It keeps the activity and the binding that created it.
 */
package com.zendanor.video.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DevAddBackClickListener extends DebouncingOnClickListener{
    @Override
    public void doClick(View v) {
        activity.onClicBack();
    }

    final DevAddByOtherActivity activity;
    final DevAddByOtherActivity_ViewBinding binding;
    DevAddBackClickListener(DevAddByOtherActivity_ViewBinding binding, DevAddByOtherActivity p){
        this.binding = binding;
        this.activity = p;
    }
}
