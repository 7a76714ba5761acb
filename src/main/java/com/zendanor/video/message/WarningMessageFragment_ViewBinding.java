/*
 * Connects WarningMessageFragment's three view fields to views in an inflated layout and releases
 * them on unbind. The constructor looks up each id in the given root view, and unbind sets the
 * fields back to null so the fragment no longer holds those views.
 */
package com.zendanor.video.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class WarningMessageFragment_ViewBinding implements Unbinder {
    private WarningMessageFragment target;

    @UiThread
    public WarningMessageFragment_ViewBinding(WarningMessageFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_warning_msg, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_warning_msg, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        WarningMessageFragment target = this.target;
        // A second unbind call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mEmptyView = null;

    }
}
