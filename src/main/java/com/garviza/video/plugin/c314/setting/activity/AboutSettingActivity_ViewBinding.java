/*
 * ButterKnife binding for AboutSettingActivity. The constructor finds each required view under the
 * given root, assigns the activity's five view fields, and attaches one debouncing listener to
 * each of six tappable views; each listener leads to the matching onClick handler. unbind reverses
 * this once, clearing the target's fields and detaching every listener; a second call throws.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;

public class AboutSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private AboutSettingActivity target;

    /**
     * Clickable views are kept so that unbind can remove their listeners.
     */
    private View resetView;
    private View restartView;
    private View backView;
    private View tosView;
    private View denyView;
    private View privacyView;

    @UiThread
    public AboutSettingActivity_ViewBinding(AboutSettingActivity target) {
        // Binds against the activity window's decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutSettingActivity_ViewBinding(AboutSettingActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
        // The reset and restart views are both a field and a click target, so one lookup serves
        // both. The description strings appear in the exception thrown when an id is missing or
        // has the wrong type.
        View view = Utils.findRequiredView(source, R.id.velravik_reset_rl, "field 'resetItem' and method 'onClickReset'");
        target.resetItem = Utils.castView(view, R.id.velravik_reset_rl, "field 'resetItem'", NormalSettingItem.class);
        resetView = view;
        view.setOnClickListener(new AboutResetClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.velravik_restart_device_rl, "field 'restartItem' and method 'onClickRestart'");
        target.restartItem = Utils.castView(view, R.id.velravik_restart_device_rl, "field 'restartItem'", NormalSettingItem.class);
        restartView = view;
        view.setOnClickListener(new AboutRestartClickListener(this, target));

        target.tosRegion = Utils.findRequiredViewAsType(source, R.id.setting2_region_decline_tos, "field 'tosRegion'", LinearLayout.class);
        target.restartResetRegion = Utils.findRequiredViewAsType(source, R.id.setting2_region_restart_reset, "field 'restartResetRegion'", LinearLayout.class);
        // The remaining four ids are click targets only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new AboutBackListener(this, target));

        view = Utils.findRequiredView(source, R.id.item_tos, "method 'onClickTermService'");
        tosView = view;
        view.setOnClickListener(new AboutTermsClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.item_decline_tos, "method 'onClickDenyService'");
        denyView = view;
        view.setOnClickListener(new AboutDenyServiceClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.item_privacy, "method 'onClickPrivacy'");
        privacyView = view;
        view.setOnClickListener(new AboutPrivacyClickListener(this, target));

    }

    @Override
    @CallSuper
    public void unbind() {
        AboutSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared first, so a second unbind hits the check above before touching any
        // field.
        this.target = null;

        target.title = null;
        target.resetItem = null;
        target.restartItem = null;
        target.tosRegion = null;
        target.restartResetRegion = null;

        // Removing the listeners means later taps no longer reach the activity.
        resetView.setOnClickListener(null);
        resetView = null;
        restartView.setOnClickListener(null);
        restartView = null;
        backView.setOnClickListener(null);
        backView = null;
        tosView.setOnClickListener(null);
        tosView = null;
        denyView.setOnClickListener(null);
        denyView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
