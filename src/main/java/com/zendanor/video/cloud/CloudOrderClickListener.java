/*
 * Click handler that opens OrderDetailWebViewActivity for the device inside a CloudInfo, then
 * hides the Crouton it was created with. Device id, alias, service type from ServiceTypeMapper and
 * product types from ProductTypeMapper all come from that one device, and the final two arguments
 * are fixed at false and 0.
 */
package com.zendanor.video.cloud;

import android.app.Activity;
import android.view.View;

import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.devicekind.ProductTypeMapper;
import com.zendanor.video.devicekind.ServiceTypeMapper;

import de.keyboardsurfer.android.widget.crouton.Crouton;

final class CloudOrderClickListener implements View.OnClickListener {
    final Activity activity;
    final CloudInfo cloudInfo;
    final Crouton dialog;

    CloudOrderClickListener(Activity activity, CloudInfo cloudInfo, Crouton dialog) {
        this.activity = activity;
        this.cloudInfo = cloudInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        OrderDetailWebViewActivity.launchWithDevice(activity,
                cloudInfo.getDevice().getDeviceId(), ServiceTypeMapper.getServiceType(cloudInfo.getDevice
                        ()), cloudInfo.getDevice().getAlias(), ProductTypeMapper.getProductTypes
                        (cloudInfo.getDevice().getDeviceType()), false, 0);
        dialog.hide();
    }
}
