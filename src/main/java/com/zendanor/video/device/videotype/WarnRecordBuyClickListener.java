/*
 * Tap handler on a purchase dialog: it opens the order-detail page for the warn fragment's device,
 * then cancels the dialog.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.devicekind.ProductTypeMapper;
import com.zendanor.video.purchase.PurchaseDialog;

class WarnRecordBuyClickListener implements View.OnClickListener {
    final PurchaseDialog orderCallback;
    final WarnRecordFragment warnFragment;

    WarnRecordBuyClickListener(WarnRecordFragment warnRecordFragment, PurchaseDialog orderCallback) {
        this.warnFragment = warnRecordFragment;
        this.orderCallback = orderCallback;
    }

    @Override
    public void onClick(View v) {
        // The device id comes from the static BaseVideoFragment.deviceId. The service type comes
        // from the first entry of the device's product types, so that list must be non-empty or
        // get(0) throws before any page opens.
        OrderDetailWebViewActivity.launchWithDevice(this.warnFragment.getActivity(),
                BaseVideoFragment.deviceId,
                DeviceHelper.getServiceType(this.warnFragment.device.getProductTypes().get(0)),
                this.warnFragment.device.getAlias(),
                ProductTypeMapper.getProductTypes(this.warnFragment.device.getDeviceType()),
                false,
                0);
        // Cancelled only after the launch call returns, so an exception during launch leaves the
        // dialog showing.
        this.orderCallback.cancel();
    }
}
