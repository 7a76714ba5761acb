/*
 * Handles a failed cloud-info lookup started from PromotionDialog by opening the order detail page
 * for the cached device, using its id, alias, service type and product types plus the promotion's
 * activity id; the Throwable itself is not inspected.
 */
package com.zendanor.video.dialog;

import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.devicekind.ProductTypeMapper;
import com.zendanor.video.devicekind.ServiceTypeMapper;

import rx.functions.Action1;

    class OrderDetailErrorAction implements Action1<Throwable> {
        final PromotionDialog dialog;
        final Device device;

        OrderDetailErrorAction(PromotionDialog dialog, Device device) {
            this.dialog = dialog;
            this.device = device;
        }

        @Override
        public void call(Throwable throwable) {
            OrderDetailWebViewActivity.launchWithDevice(dialog.activity, device.getDeviceId(), ServiceTypeMapper.getServiceType(device),
                    device.getAlias(), ProductTypeMapper.getProductTypes(device.getDeviceType()), true, dialog.promotion.activityId);
        }
    };
