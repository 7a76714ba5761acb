/*
 * Success side of the cloud-info lookup started by WarnRecordCloudOrderClickListener. It reaches
 * the warn fragment through its owner and opens the order-detail web page for the returned cloud
 * record.
 */
package com.zendanor.video.device.videotype;

import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.devicekind.ProductTypeMapper;

import rx.functions.Action1;

class CloudOrderOpenAction implements Action1<CloudInfo> {
    final WarnRecordCloudOrderClickListener owner;

    CloudOrderOpenAction(WarnRecordCloudOrderClickListener warnRecordCloudOrderClickListener) {
        this.owner = warnRecordCloudOrderClickListener;
    }

    @Override
    public void call(CloudInfo cloudInfo) {
        // Runs on the main thread because the subscription observes there. The page gets the
        // record's order info, the device alias and the product types mapped from the device type.
        OrderDetailWebViewActivity.launchWithCloudInfo(
                this.owner.warnFragment.getActivity(),
                cloudInfo.getOrderInfo(),
                this.owner.warnFragment.device.getAlias(),
                ProductTypeMapper.getProductTypes(this.owner.warnFragment.device.getDeviceType()),
                false, 0);
    }
}
