/*
 * Connects SoundLevelActivity to its layout. It assigns the four check images to the activity's
 * fields and attaches a click listener to each of six views, keeping those views so that unbind
 * can detach them. The single-argument constructor uses the window's decor view as the root.
 * unbind clears everything and may run once; a second call throws.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class SoundLevelActivity_ViewBinding implements Unbinder {
    private SoundLevelActivity target;

    private View viewBack;

    private View viewClose;

    private View viewLow;

    private View viewMedium;

    private View viewHigh;

    private View viewEnsure;

    @UiThread
    public SoundLevelActivity_ViewBinding(SoundLevelActivity target) {
        // The decor view is the root of the whole window, so every id is looked up in the
        // activity's full layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SoundLevelActivity_ViewBinding(final SoundLevelActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws an exception that names the field if the id is missing from the
        // layout or the view is not an ImageView.
        target.imgCloseSelect = Utils.findRequiredViewAsType(source, R.id.alarm_level_close_cb, "field 'imgCloseSelect'", ImageView.class);
        target.imgLowSelect = Utils.findRequiredViewAsType(source, R.id.alarm_level_low_cb, "field 'imgLowSelect'", ImageView.class);
        target.imgMediumSelect = Utils.findRequiredViewAsType(source, R.id.alarm_level_medium_cb, "field 'imgMediumSelect'", ImageView.class);
        target.imgHighSelect = Utils.findRequiredViewAsType(source, R.id.alarm_level_high_cb, "field 'imgHighSelect'", ImageView.class);
        // Each clickable view is kept in a field so unbind can remove its listener. The
        // description string names the activity method in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClickBack'");
        viewBack = view;
        view.setOnClickListener(new SoundLevelBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.alarm_level_close_rl, "method 'onClickClose'");
        viewClose = view;
        view.setOnClickListener(new SoundLevelCloseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.alarm_level_low_rl, "method 'onClickLow'");
        viewLow = view;
        view.setOnClickListener(new SoundLevelLowClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.alarm_level_medium_rl, "method 'onClickMedium'");
        viewMedium = view;
        view.setOnClickListener(new SoundLevelMediumClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.alarm_level_high_rl, "method 'onClickHigh'");
        viewHigh = view;
        view.setOnClickListener(new SoundLevelHighClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.title_ensure, "method 'onClickEsure'");
        viewEnsure = view;
        view.setOnClickListener(new SoundLevelEnsureClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SoundLevelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated call to unbind is caught by the check above.
        this.target = null;

        // Nulling the fields lets the activity drop its references to views it no longer owns.
        target.imgCloseSelect = null;
        target.imgLowSelect = null;
        target.imgMediumSelect = null;
        target.imgHighSelect = null;

        // Removing the listeners means the views no longer hold the listener objects, and with
        // them the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewLow.setOnClickListener(null);
        viewLow = null;
        viewMedium.setOnClickListener(null);
        viewMedium = null;
        viewHigh.setOnClickListener(null);
        viewHigh = null;
        viewEnsure.setOnClickListener(null);
        viewEnsure = null;
    }
}
