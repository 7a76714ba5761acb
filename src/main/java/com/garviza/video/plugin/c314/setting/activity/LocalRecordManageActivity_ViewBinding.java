/*
 * Connects a LocalRecordManageActivity's fields and two click handlers to the views of a layout,
 * and later undoes it. The constructor finds each required view in the source view, stores it on
 * the activity and attaches debouncing listeners to the format button and the title bar back
 * image. unbind clears the same fields and detaches both listeners, so it belongs after
 * construction and works once.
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

public class LocalRecordManageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private LocalRecordManageActivity target;

    private View formatSdView;
    private View backView;

    @UiThread
    public LocalRecordManageActivity_ViewBinding(LocalRecordManageActivity target) {
        // Uses the window's decor view as the source, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocalRecordManageActivity_ViewBinding(final LocalRecordManageActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is not found under source, naming the field in the
        // message, so the layout must contain every id used here.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
        target.mUsedSpaceText = Utils.findRequiredViewAsType(source, R.id.used_space_text, "field 'mUsedSpaceText'", TextView.class);
        // One lookup serves both the field and the click method; castView then checks that the
        // view is a Button.
        view = Utils.findRequiredView(source, R.id.format_sd_btn, "field 'mFormatSdButton' and method 'onClickFormatSd'");
        target.mFormatSdButton = Utils.castView(view, R.id.format_sd_btn, "field 'mFormatSdButton'", Button.class);
        // Kept so unbind() can detach this listener; backView holds the back view the same way.
        formatSdView = view;
        view.setOnClickListener(new LocalRecordManageFormatClickListener(this, target));
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.mNoSdCardLayout = Utils.findRequiredViewAsType(source, R.id.no_sd_card_layout, "field 'mNoSdCardLayout'", ConstraintLayout.class);
        target.mLoadingFailedLayout = Utils.findRequiredViewAsType(source, R.id.loading_failed_layout, "field 'mLoadingFailedLayout'", ConstraintLayout.class);
        target.mSdCardStatusLayout = Utils.findRequiredViewAsType(source, R.id.sd_status_ll, "field 'mSdCardStatusLayout'", LinearLayout.class);

        // The back image gets no field; it is looked up only to take the click listener.
        view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new LocalRecordManageBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalRecordManageActivity target = this.target;
        // A repeated call fails here instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mUsedSpaceText = null;
        target.mFormatSdButton = null;
        target.progressBar = null;
        target.mNoSdCardLayout = null;
        target.mLoadingFailedLayout = null;
        target.mSdCardStatusLayout = null;

        // Removing the listeners stops the views from keeping this binding and the activity
        // reachable after unbind.
        formatSdView.setOnClickListener(null);
        formatSdView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
