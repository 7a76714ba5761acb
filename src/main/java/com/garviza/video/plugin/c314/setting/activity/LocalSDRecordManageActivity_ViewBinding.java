/*
 * Binds a LocalSDRecordManageActivity's nine view fields and two click methods to a layout, and
 * releases them again. The constructor resolves each id under the source view, writes it into the
 * activity and hooks debouncing listeners onto the format button and the back image. unbind nulls
 * those fields and detaches both listeners; it may run only once per binding.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class LocalSDRecordManageActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private LocalSDRecordManageActivity target;

    private View formatSdView;
    private View backView;

    @UiThread
    public LocalSDRecordManageActivity_ViewBinding(LocalSDRecordManageActivity target) {
        // Binds against the window's decor view, so setContentView must have run first, as it does
        // in the activity's onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocalSDRecordManageActivity_ViewBinding(final LocalSDRecordManageActivity target, View source) {
        this.target = target;

        View view;
        // Every required lookup throws if the id is missing under source, so the layout must hold
        // all ids used here, including the two no-card texts.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
        target.mUsedSpaceText = Utils.findRequiredViewAsType(source, R.id.used_space_text, "field 'mUsedSpaceText'", TextView.class);
        // The format button is found once and used for both the field and the click method;
        // castView checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.format_sd_btn, "field 'mFormatSdButton' and method 'onClickFormatSd'");
        target.mFormatSdButton = Utils.castView(view, R.id.format_sd_btn, "field 'mFormatSdButton'", Button.class);
        // Kept so unbind can detach the listener; backView holds the back image the same way.
        formatSdView = view;
        view.setOnClickListener(new LocalSDRecordFormatClickListener(this, target));
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.mNoSdCardLayout = Utils.findRequiredViewAsType(source, R.id.no_sd_card_layout, "field 'mNoSdCardLayout'", ConstraintLayout.class);
        target.mLoadingFailedLayout = Utils.findRequiredViewAsType(source, R.id.loading_failed_layout, "field 'mLoadingFailedLayout'", ConstraintLayout.class);
        target.mSdCardStatusLayout = Utils.findRequiredViewAsType(source, R.id.sd_status_ll, "field 'mSdCardStatusLayout'", LinearLayout.class);
        target.mTvNoSd = Utils.findRequiredViewAsType(source, R.id.tv_no_sd, "field 'mTvNoSd'", TextView.class);
        target.mTvNoSdHint = Utils.findRequiredViewAsType(source, R.id.tv_no_sd_hint, "field 'mTvNoSdHint'", TextView.class);

        // The back image is not stored on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new LocalSdBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalSDRecordManageActivity target = this.target;
        // Calling unbind twice fails here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mUsedSpaceText = null;
        target.mFormatSdButton = null;
        target.progressBar = null;
        target.mNoSdCardLayout = null;
        target.mLoadingFailedLayout = null;
        target.mSdCardStatusLayout = null;
        target.mTvNoSd = null;
        target.mTvNoSdHint = null;

        // Detaching the listeners drops the views' references to this binding and to the activity.
        formatSdView.setOnClickListener(null);
        formatSdView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
