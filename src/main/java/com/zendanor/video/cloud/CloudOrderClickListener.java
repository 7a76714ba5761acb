package com.zendanor.video.cloud;

import android.app.Activity;
import android.view.View;

import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.devicekind.ProductTypeMapper;
import com.zendanor.video.devicekind.ServiceTypeMapper;

import b.a.a.a.a.c_2;

/**
 * Launches by device id and service type taken from cloudInfo's own device, not from its user
 * record. That device must be set.
 */
final class CloudOrderClickListener implements View.OnClickListener {
    final Activity activity;
    final CloudInfo cloudInfo;
    final c_2 dialog;

    CloudOrderClickListener(Activity activity, CloudInfo cloudInfo, c_2 dialog) {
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
        // Called only after the order page launch has been requested.
        dialog.p();
    }
}
