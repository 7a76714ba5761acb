/*
 * Debounced click listener that forwards a back-button click to BindAccActivity.onClickTitleBack.
 * It keeps the activity and the binding that created it.
 */
package com.zendanor.video.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindAccBackClickListener extends DebouncingOnClickListener{
    @Override
    public void doClick(View v) {
        activity.onClickTitleBack();
    }

    final BindAccActivity activity;
    final BindAccActivity_ViewBinding binding;
    BindAccBackClickListener(BindAccActivity_ViewBinding binding, BindAccActivity p){
        this.binding = binding;
        this.activity = p;
    }
}
