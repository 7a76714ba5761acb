/*
 * Binds DevicePositionActivity's title and list fields and a debounced back handler on the title
 * bar's left image, and undoes that in unbind. Missing or mistyped views throw while binding.
 * unbind may run only once, because it clears the target and throws on any later call.
 */
package com.zendanor.video.settings;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class DevicePositionActivity_ViewBinding implements Unbinder {
    private DevicePositionActivity target;
    private View backView;

    @UiThread
    public DevicePositionActivity_ViewBinding(DevicePositionActivity devicePositionActivity) {
        // Uses the decor view as root, so the content view must be set before this runs.
        this(devicePositionActivity, devicePositionActivity.getWindow().getDecorView());
    }

    @UiThread
    public DevicePositionActivity_ViewBinding(final DevicePositionActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
        target.mListview = Utils.findRequiredViewAsType(source, R.id.lv_position, "field 'mListview'", ListView.class);
        // Bound only for its click; the activity has no field for this view.
        View view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DevicePositionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.mListview = null;
            // Removing the listener drops the click handler's captured reference to the activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
