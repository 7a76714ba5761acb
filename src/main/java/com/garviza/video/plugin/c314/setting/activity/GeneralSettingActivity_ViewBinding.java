/*
 * Links the general settings layout to its activity. It stores the name row, position row and
 * title in the activity's fields. It attaches debounced listeners to the name, position, info,
 * network and back views. The binding keeps each clickable view so unbind can remove its listener.
 * unbind clears all of it and throws if called again. It must be built on the UI thread after the
 * layout is set, because required lookups throw IllegalStateException for a missing or mistyped
 * id.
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

public class GeneralSettingActivity_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind. The null check in unbind relies on this to reject a second call.
     */
    private GeneralSettingActivity activity;

    private View renameItemView;

    private View positionItemView;

    private View infoItemView;

    private View networkItemView;

    private View backImgView;

    @UiThread
    public GeneralSettingActivity_ViewBinding(GeneralSettingActivity activity) {
        // Binds against the decor view, so the content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public GeneralSettingActivity_ViewBinding(GeneralSettingActivity target, View source) {
        this.activity = target;
        View view = Utils.findRequiredView(source, R.id.item_device_name, "field 'mRenameItem' and method 'onClickName'");
        target.mRenameItem = Utils.castView(view, R.id.item_device_name, "field 'mRenameItem'", NormalSettingItem.class);
        renameItemView = view;
        view.setOnClickListener(new GeneralSettingNameClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.item_device_position, "field 'mPositionItem' and method 'onClickPosition'");
        target.mPositionItem = Utils.castView(view, R.id.item_device_position, "field 'mPositionItem'", NormalSettingItem.class);
        positionItemView = view;
        view.setOnClickListener(new GeneralSettingPositionClickListener(this, target));

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);

        // Info, network and back have only click handlers and no activity field, so only these
        // members reference them.
        view = Utils.findRequiredView(source, R.id.item_device_info, "method 'onClickDeviceInfo'");
        infoItemView = view;
        view.setOnClickListener(new DeviceInfoClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.item_device_network, "method 'onClickDeviceNetwork'");
        networkItemView = view;
        view.setOnClickListener(new DeviceNetworkClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
        backImgView = view;
        view.setOnClickListener(new GeneralSettingBackClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local before the member is nulled, so the activity's fields can still be
        // cleared.
        GeneralSettingActivity target = this.activity;
        if (target != null) {
            this.activity = null;
            target.mRenameItem = null;
            target.mPositionItem = null;
            target.title = null;
            // Removing the listeners stops the views from keeping the activity alive through them.
            this.renameItemView.setOnClickListener(null);
            this.renameItemView = null;
            this.positionItemView.setOnClickListener(null);
            this.positionItemView = null;
            this.infoItemView.setOnClickListener(null);
            this.infoItemView = null;
            this.networkItemView.setOnClickListener(null);
            this.networkItemView = null;
            this.backImgView.setOnClickListener(null);
            this.backImgView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

}
