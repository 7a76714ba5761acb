/*
 * Click handler that opens OrderDetailWebViewActivity from the CloudInfo's UserCloudInfo, then
 * hides the Crouton. Alias and ProductTypeMapper product types come from the separately passed
 * Device, not from the CloudInfo, which supplies only its user cloud data; the last two arguments
 * are fixed at false and 0.
 */
package com.zendanor.video.cloud;

import android.app.Activity;
import android.view.View;

import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.devicekind.ProductTypeMapper;

import de.keyboardsurfer.android.widget.crouton.Crouton;

final class OrderClickListener implements View.OnClickListener {
    final Activity activity;
    final CloudInfo cloudInfo;
    final Device device;
    final Crouton purchaseDialog;

    OrderClickListener(Activity activity, CloudInfo cloudInfo, Device device,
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
