/*
 * Binds HistoryActivity's annotated fields to views under a given root view. It also wires each
 * clickable view to a debounced listener that calls the matching activity method. The one-argument
 * constructor uses the window's decor view as the root. Views with click handlers are kept here so
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.garviza.video.plugin.c314.setting.history;

import android.view.View;
import android.widget.RelativeLayout;
import com.kyleduo.switchbutton.SwitchButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;

public class HistoryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a repeated unbind.
     */
    private HistoryActivity target;
    /**
     * These clickable views are kept only so unbind can remove their listeners. The title bar back
     * view has no field in the activity, so this is its only reference.
     */
    private View removeCloudView;
    private View removeSdView;
    private View reloadView;
    private View formatSdView;
    private View backView;

    @UiThread
    public HistoryActivity_ViewBinding(HistoryActivity target) {
        // The decor view covers the whole window, so this constructor must be called after
        // setContentView for the ids to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing, and castView checks the type. The
        // description string names the field and method in the error message.
        View view = Utils.findRequiredView(source, R.id.remove_cloud_rl, "field 'removeCloudRl' and method 'onClickRemoveCloud'");
        target.removeCloudRl = Utils.castView(view, R.id.remove_cloud_rl, "field 'removeCloudRl'", RelativeLayout.class);
        this.removeCloudView = view;
        view.setOnClickListener(new RemoveCloudClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.remove_sd_rl, "field 'removeSDrl' and method 'onClickRemoveSD'");
        target.removeSDrl = Utils.castView(view, R.id.remove_sd_rl, "field 'removeSDrl'", RelativeLayout.class);
        this.removeSdView = view;
        view.setOnClickListener(new RemoveSdClickListener(this, target));
        // Views without click handlers are found and cast in one step and are not kept in this
        // binding.
        target.stopCloudRl = Utils.findRequiredViewAsType(source, R.id.stop_cloud_rl, "field 'stopCloudRl'", RelativeLayout.class);
        target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
        target.progressCloud = Utils.findRequiredViewAsType(source, R.id.progress_cloud, "field 'progressCloud'", HMLoadingAnimView.class);
        target.cloudSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_cloud, "field 'cloudSwitch'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.reload_cloud, "field 'tvCloudReload' and method 'reload'");
        target.tvCloudReload = Utils.castView(view, R.id.reload_cloud, "field 'tvCloudReload'", TextView.class);
        this.reloadView = view;
        view.setOnClickListener(new ReloadClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.velravik_init_sd_rl, "field 'formatSd' and method 'onClickFormatSD'");
        target.formatSd = Utils.castView(view, R.id.velravik_init_sd_rl, "field 'formatSd'", RelativeLayout.class);
        this.formatSdView = view;
        view.setOnClickListener(new FormatSdClickListener(this, target));
        // The back arrow gets only a click listener; no activity field is set for it.
        view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
        this.backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryActivity target = this.target;
        // A second unbind throws an IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first so that a later call fails the check above.
            this.target = null;
            target.removeCloudRl = null;
            target.removeSDrl = null;
            target.stopCloudRl = null;
            target.msgTitle = null;
            target.progressCloud = null;
            target.cloudSwitch = null;
            target.tvCloudReload = null;
            target.formatSd = null;
            // Listeners are detached before the view references are dropped, so the views can no
            // longer call into the activity after unbinding.
            this.removeCloudView.setOnClickListener(null);
            this.removeCloudView = null;
            this.removeSdView.setOnClickListener(null);
            this.removeSdView = null;
            this.reloadView.setOnClickListener(null);
            this.reloadView = null;
            this.formatSdView.setOnClickListener(null);
            this.formatSdView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
