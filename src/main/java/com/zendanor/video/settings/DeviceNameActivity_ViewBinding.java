/*
 * Binds DeviceNameActivity's title and edit fields and attaches debounced click handlers for back,
 * save and clear, keeping each clicked view so unbind can detach it. All five views are required,
 * so a missing id throws during construction. unbind clears the target first, so a second call
 * fails with an IllegalStateException.
 */
package com.zendanor.video.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class DeviceNameActivity_ViewBinding implements Unbinder {
    private DeviceNameActivity target;
    private View backView;
    private View saveView;
    private View clearView;

    @UiThread
    public DeviceNameActivity_ViewBinding(DeviceNameActivity deviceNameActivity) {
        // Searches from the window's decor view, so setContentView must run first.
        this(deviceNameActivity, deviceNameActivity.getWindow().getDecorView());
    }

    @UiThread
    public DeviceNameActivity_ViewBinding(final DeviceNameActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
        target.edtRename = Utils.findRequiredViewAsType(source, R.id.edt_rename, "field 'edtRename'", EditText.class);
        // Looked up only as a click target, so no activity field is assigned for it.
        View view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        // The local view variable is reused; each view is saved to its own field before the next
        // lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'onClickSave'");
        this.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSave();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_rename_clear, "method 'onClickClear'");
        this.clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClear();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceNameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulled first, so a repeated unbind hits the check above instead of touching cleared
            // fields.
            this.target = null;
            target.tvTitle = null;
            target.edtRename = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            this.clearView.setOnClickListener(null);
            this.clearView = null;
        }
    }
}
