/*
 * Looks up DevAddByOtherActivity's tip text view and its three buttons by id, and stores the text
 * view in the activity. Each button gets a debounced listener that forwards to onClicCommit,
 * onClicBack or onClickMoreBtn. The button views are kept here so that unbind can detach them.
 * unbind clears the field and the listeners, and throws if called a second time.
 */
package com.zendanor.video.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class DevAddByOtherActivity_ViewBinding implements Unbinder {
    private DevAddByOtherActivity target;

    private View nextView;
    private View backView;
    private View moreCmdView;

    @UiThread
    public DevAddByOtherActivity_ViewBinding(DevAddByOtherActivity target) {
        // Binds against the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevAddByOtherActivity_ViewBinding(final DevAddByOtherActivity target, View source) {
        this.target = target;

        View view;
        target.textViewBindTip = Utils.findRequiredViewAsType(source, R.id.tv_bind_tip, "field 'textViewBindTip'", TextView.class);
        // Each required lookup fails with its quoted description if the layout lacks that id.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClicCommit'");
        nextView = view;
        view.setOnClickListener(new DevAddCommitClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClicBack'");
        backView = view;
        view.setOnClickListener(new DevAddBackClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.btn_more_cmd, "method 'onClickMoreBtn'");
        moreCmdView = view;
        view.setOnClickListener(new DevAddMoreClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        DevAddByOtherActivity target = this.target;
        // target is nulled on the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewBindTip = null;

        // Listeners are detached before the views are dropped, so no view keeps the activity
        // reachable through a listener.
        nextView.setOnClickListener(null);
        nextView = null;
        backView.setOnClickListener(null);
        backView = null;
        moreCmdView.setOnClickListener(null);
        moreCmdView = null;
    }
}
