/*
 * Debounced click listener that forwards a click on the first test login button to
 * LoginActivity.onClickLogin. It keeps the activity and the binding that created it.
 */
package com.zendanor.video.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginTestClickListener extends DebouncingOnClickListener{
    @Override
    public void doClick(View v) {
        activity.onClickLogin();
    }

    final LoginActivity activity;
    final LoginActivity_ViewBinding binding;
    LoginTestClickListener(LoginActivity_ViewBinding binding, LoginActivity p){
        this.binding = binding;
        this.activity = p;
    }
}
