/*
 * On a click, opens the order detail page for the fragment's device, then closes the purchase
 * dialog that holds the button.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.devicekind.ProductTypeMapper;
import com.zendanor.video.purchase.PurchaseDialog;

class CloudOrderServiceClickListener implements View.OnClickListener {
    final CloudAndSdFragment fragment;
    final PurchaseDialog action;
    CloudOrderServiceClickListener(CloudAndSdFragment fragment, PurchaseDialog action) {
            this.fragment = fragment;
            this.action = action;
        }


        @Override
        public void onClick(View view)
        {
            // The service type comes from the device's first product type, so the product type
            // list must not be empty or get(0) throws. The device id is read from the static
            // BaseVideoFragment.deviceId, not from the device object.
            OrderDetailWebViewActivity.launchWithDevice(fragment.getActivity(),
                                                        BaseVideoFragment.deviceId,
                                                        DeviceHelper.getServiceType((ProductType) fragment.device.getProductTypes().get(0)),
                                                        fragment.device.getAlias(), ProductTypeMapper.getProductTypes(fragment.device.getDeviceType()), false, 0);
            // The dialog is cancelled only after the launch call has returned.
            action.cancel();
        }
    }
