/*
 * Binds LoginActivity's two test buttons. The first is stored in the button field, and both get
 * debounced listeners that forward to onClickLogin and onClickHuawei. The views are kept so that
 * unbind can detach the listeners. unbind clears the field, the listeners and target, and a second
 * call throws IllegalStateException.
 */
package com.zendanor.video.account.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View loginView;
    private View huaweiLoginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method, so its error description names
        // both.
        view = Utils.findRequiredView(source, R.id.btn_test_login, "field 'button' and method 'onClickLogin'");
        target.button = Utils.castView(view, R.id.btn_test_login, "field 'button'", Button.class);
        loginView = view;
        view.setOnClickListener(new LoginTestClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.btn_test_huawei_login, "method 'onClickHuawei'");
        huaweiLoginView = view;
        view.setOnClickListener(new LoginHuaweiClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target is cleared on the first unbind, which makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;

        // Detaching the listeners releases the views' hold on the activity through them.
        loginView.setOnClickListener(null);
        loginView = null;
        huaweiLoginView.setOnClickListener(null);
        huaweiLoginView = null;
    }
}
