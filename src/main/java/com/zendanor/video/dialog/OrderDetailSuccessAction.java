/*
 * Receives the cloud-info result for PromotionDialog and opens the order detail page, choosing
 * between two launch paths.
 */
package com.zendanor.video.dialog;

import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.cloud.model.CloudStatus;
import com.zendanor.video.devicekind.ProductTypeMapper;
import com.zendanor.video.devicekind.ServiceTypeMapper;

import rx.functions.Action1;

    class OrderDetailSuccessAction implements Action1<CloudInfo> {
        final PromotionDialog dialog;
        final Device device;

        OrderDetailSuccessAction(PromotionDialog dialog, Device device) {
            this.dialog = dialog;
            this.device = device;
        }

        @Override
        public void call(CloudInfo cloudInfo) {
            // The cloud-info path is taken only when a result and its status exist and the status
            // is not NOT_OPEN; it then uses the result's own device for alias and product types. A
            // null result, a null status or NOT_OPEN falls back to the cached device, the same
            // launch the error action uses.
            if (cloudInfo != null && cloudInfo.getStatus() != null && cloudInfo.getStatus() != CloudStatus.NOT_OPEN) {
                OrderDetailWebViewActivity.launchWithCloudInfo(dialog.activity, cloudInfo.getUserCloudInfo(), cloudInfo.getDevice().getAlias(), ProductTypeMapper.getProductTypes(cloudInfo.getDevice().getDeviceType()), true, dialog.promotion.activityId);
            } else {
                OrderDetailWebViewActivity.launchWithDevice(dialog.activity, device.getDeviceId(), ServiceTypeMapper.getServiceType(device), device.getAlias(),
                        ProductTypeMapper.getProductTypes(device.getDeviceType()), true, dialog.promotion.activityId);
            }
        }
    };
