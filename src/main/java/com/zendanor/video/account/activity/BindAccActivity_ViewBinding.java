/*
 * Wires BindAccActivity's views by id. It looks up the two edit fields and the next button, stores
 * them in the activity's fields, and attaches debounced listeners that forward to onClickCommit
 * and onClickTitleBack. It keeps the clickable views itself so that unbind can detach their
 * listeners. unbind clears everything and may succeed only once.
 */
package com.zendanor.video.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class BindAccActivity_ViewBinding implements Unbinder {
    private BindAccActivity target;

    private View nextView;
    private View backView;

    @UiThread
    public BindAccActivity_ViewBinding(BindAccActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAccActivity_ViewBinding(final BindAccActivity target, View source) {
        this.target = target;

        View view;
        target.edtAcc = Utils.findRequiredViewAsType(source, R.id.et_acc, "field 'edtAcc'", EditText.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'edtPwd'", EditText.class);
        // One lookup serves both the btnCommit field and the click listener. If the layout lacks
        // the id, the lookup fails with the quoted description.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnCommit' and method 'onClickCommit'");
        target.btnCommit = Utils.castView(view, R.id.btn_next, "field 'btnCommit'", Button.class);
        nextView = view;
        view.setOnClickListener(new BindAccCommitClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickTitleBack'");
        backView = view;
        view.setOnClickListener(new BindAccBackClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAccActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtAcc = null;
        target.edtPwd = null;
        target.btnCommit = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listeners that in turn hold the activity.
        nextView.setOnClickListener(null);
        nextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
