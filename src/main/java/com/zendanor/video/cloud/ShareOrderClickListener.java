/*
 * Click handler that makes the same launch as OrderClickListener: OrderDetailWebViewActivity opens
 * with the CloudInfo's UserCloudInfo plus the alias and ProductTypeMapper product types of the
 * passed Device, with false and 0 as the last arguments. The Crouton is hidden after the launch
 * call returns.
 */
package com.zendanor.video.cloud;

import android.app.Activity;
import android.view.View;

import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.devicekind.ProductTypeMapper;

import de.keyboardsurfer.android.widget.crouton.Crouton;

final class ShareOrderClickListener implements View.OnClickListener {
    final Activity activity;
    final CloudInfo cloudInfo;
    final Device device;
    final Crouton purchaseDialog;

    ShareOrderClickListener(Activity activity, CloudInfo cloudInfo, Device device,
                            Crouton purchaseDialog) {
        this.activity = activity;
        this.cloudInfo = cloudInfo;
        this.device = device;
        this.purchaseDialog = purchaseDialog;
    }

    @Override
    public void onClick(View v) {
        OrderDetailWebViewActivity.launchWithCloudInfo(activity, cloudInfo.getUserCloudInfo(), device
                        .getAlias(), ProductTypeMapper.getProductTypes(device.getDeviceType()),
                false, 0);
        purchaseDialog.hide();
    }
}
