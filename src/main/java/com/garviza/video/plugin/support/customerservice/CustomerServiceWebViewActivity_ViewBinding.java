/*
 * Binds the activity's webview and title text fields and wires the back arrow to onClickBack
 * through BackClickListener. The one-argument constructor searches the window's decor view. unbind
 * clears the fields and the click listener, and a second call throws IllegalStateException because
 * the activity reference is already null.
 */
package com.garviza.video.plugin.support.customerservice;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class CustomerServiceWebViewActivity_ViewBinding implements Unbinder {
    private CustomerServiceWebViewActivity activity;
    private View backButton;

    @UiThread
    public CustomerServiceWebViewActivity_ViewBinding(CustomerServiceWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerServiceWebViewActivity_ViewBinding(CustomerServiceWebViewActivity target, View source) {
        this.activity = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change fails here at bind time.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
        this.backButton = view;
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomerServiceWebViewActivity target = this.activity;
        if (target != null) {
            this.activity = null;
            target.webview = null;
            target.msgTitle = null;

            this.backButton.setOnClickListener(null);
            this.backButton = null;

        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
