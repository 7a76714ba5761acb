/*
 * Wires ShareManagementActivity's views with ButterKnife. It looks up the title, progress, switch
 * and reload views by id and stores them in the activity's fields, then attaches click listeners
 * to the reload text and the title-bar back icon. unbind reverses this by clearing those fields
 * and listeners, and it may run only once, because a second call finds target null and throws.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import com.kyleduo.switchbutton.SwitchButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;

public class ShareManagementActivity_ViewBinding implements Unbinder {
    private ShareManagementActivity target;

    private View advanceReloadView;
    private View backView;

    @UiThread
    public ShareManagementActivity_ViewBinding(ShareManagementActivity target) {
        // Binds against the activity's decor view, so the layout must already be set, as onCreate
        // does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareManagementActivity_ViewBinding(final ShareManagementActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
        target.advanceProgress = Utils.findRequiredViewAsType(source, R.id.advance_permission_progress, "field 'advanceProgress'", HMLoadingAnimView.class);
        target.advanceSwitch = Utils.findRequiredViewAsType(source, R.id.advance_permission_switch, "field 'advanceSwitch'", SwitchButton.class);
        // One lookup serves both the field and the click listener; findRequiredView throws if the
        // layout lacks this id, and castView then checks for TextView.
        view = Utils.findRequiredView(source, R.id.advance_permission_reload, "field 'advanceReload' and method 'onClickAdvanceReload'");
        target.advanceReload = Utils.castView(view, R.id.advance_permission_reload, "field 'advanceReload'", TextView.class);
        // The view is kept here so unbind can still remove its listener after the activity's field
        // has been nulled.
        advanceReloadView = view;
        view.setOnClickListener(new ShareManagementAdvanceReloadClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new ShareManagementBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.advanceProgress = null;
        target.advanceSwitch = null;
        target.advanceReload = null;

        // Listeners are detached through the saved views because the matching activity fields were
        // already cleared above, and the back icon never had one.
        advanceReloadView.setOnClickListener(null);
        advanceReloadView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
