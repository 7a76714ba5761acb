/*
 * Wires SdManageActivity's views and clicks by id. The constructor fills the list, empty layout,
 * add button, refresh layout and title fields, and routes taps on the add and back buttons to
 * onClickAdd and onClickBack through debouncing listeners. unbind nulls those fields, detaches
 * both click listeners, and throws if the bindings were already cleared.
 */
package com.garviza.video.plugin.c314.setting.sd_manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class SdManageActivity_ViewBinding implements Unbinder {
    private SdManageActivity target;
    private View addClickView;
    private View backClickView;

    @UiThread
    public SdManageActivity_ViewBinding(SdManageActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SdManageActivity_ViewBinding(final SdManageActivity target, View view) {
        this.target = target;
        target.sdPlanLv = Utils.findRequiredViewAsType(view, R.id.velravik_setting_sd_manage_list_lv, "field 'sdPlanLv'", ListView.class);
        target.emptyView = Utils.findRequiredView(view, R.id.sd_manage_empty_layout, "field 'emptyView'");
        // The add button is both the addView field and the onClickAdd target. It is found once,
        // cast for the field, and kept so unbind can detach its listener.
        View addButton = Utils.findRequiredView(view, R.id.img_title_right, "field 'addView' and method 'onClickAdd'");
        target.addView = Utils.castView(addButton, R.id.img_title_right, "field 'addView'", ImageView.class);
        this.addClickView = addButton;
        addButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAdd();
            }
        });
        target.refreshSwl = Utils.findRequiredViewAsType(view, R.id.velravik_setting_sd_manage_refresh_swl, "field 'refreshSwl'", SwipeRefreshLayout.class);
        target.tvSDmanageTitle = Utils.findRequiredViewAsType(view, R.id.tv_titlebar_title, "field 'tvSDmanageTitle'", TextView.class);
        // The back button has no field, only a click handler. The view variable is reused for it
        // and stored for unbind.
        view = Utils.findRequiredView(view, R.id.img_titlebar_left, "method 'onClickBack'");
        this.backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SdManageActivity target = this.target;
        if (target == null) {
            // Nulling target at the start of the else branch makes a second unbind throw instead
            // of running again on cleared fields.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.sdPlanLv = null;
            target.emptyView = null;
            target.addView = null;
            target.refreshSwl = null;
            target.tvSDmanageTitle = null;
            this.addClickView.setOnClickListener(null);
            this.addClickView = null;
            this.backClickView.setOnClickListener(null);
            this.backClickView = null;
        }
    }
}
