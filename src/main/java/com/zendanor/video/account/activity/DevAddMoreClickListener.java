/*
 * Debounced click listener that forwards a click on the more button to
 * DevAddByOtherActivity.onClickMoreBtn. It keeps the activity and the binding that created it.
 */
package com.zendanor.video.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DevAddMoreClickListener extends DebouncingOnClickListener{
    @Override
    public void doClick(View v) {
        activity.onClickMoreBtn();
    }

    final DevAddByOtherActivity activity;
    final DevAddByOtherActivity_ViewBinding binding;
    DevAddMoreClickListener(DevAddByOtherActivity_ViewBinding binding, DevAddByOtherActivity p){
        this.binding = binding;
        this.activity = p;
    }
}
