/*
 * Generated-style ButterKnife binder for the cloud service settings activity: it looks up the
 * title, the cloud record item and the delete item by id and stores them in the activity's fields.
 * It also wires the back button to a debouncing listener that ends in onClickBack. unbind reverses
 * all of this and may be called only once.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;

public class CloudServiceSettingActivity_ViewBinding implements Unbinder {
    private CloudServiceSettingActivity target;

    private View backView;

    @UiThread
    public CloudServiceSettingActivity_ViewBinding(CloudServiceSettingActivity target) {
        // The one-argument form searches the activity's whole decor view for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloudServiceSettingActivity_ViewBinding(CloudServiceSettingActivity target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or has the wrong
        // view type, so a layout change fails here at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
        target.mCloudRecordItem = Utils.findRequiredViewAsType(source, R.id.cloud_record_item, "field 'mCloudRecordItem'", SwitchableSettingItem.class);
        target.mDeleteCloudRecordItem = Utils.findRequiredViewAsType(source, R.id.delete_cloud_record_item, "field 'mDeleteCloudRecordItem'", NormalSettingItem.class);
        // The back view is kept in a field only so unbind can detach its listener later.
        backView = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
        backView.setOnClickListener(new CloudServiceBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudServiceSettingActivity target = this.target;
        // Clearing target marks the binding as used, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mCloudRecordItem = null;
        target.mDeleteCloudRecordItem = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
