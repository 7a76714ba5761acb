/*
 * Debounced click listener that forwards a click on the second test login button to
 * LoginActivity.onClickHuawei. It keeps the activity and the binding that created it.
 */
package com.zendanor.video.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginHuaweiClickListener extends DebouncingOnClickListener{
    @Override
    public void doClick(View v) {
        activity.onClickHuawei();
    }

    final LoginActivity activity;
    final LoginActivity_ViewBinding binding;
    LoginHuaweiClickListener(LoginActivity_ViewBinding ancestor, LoginActivity p){
        this.binding = ancestor;
        this.activity = p;
    }
}
