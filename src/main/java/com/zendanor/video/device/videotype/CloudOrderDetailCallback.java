/*
 * Receives the device's cloud info and opens the order detail web page for it, passing the device
 * alias and its mapped product types.
 */
package com.zendanor.video.device.videotype;

import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.devicekind.ProductTypeMapper;
import rx.functions.Action1;

class CloudOrderDetailCallback implements Action1<CloudInfo> {

    final CloudServiceClickListener owner;

    CloudOrderDetailCallback(CloudServiceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(CloudInfo cloudInfo) {
        // The fragment and the device are reached through the owning click listener. The last two
        // arguments are always false and 0.
        OrderDetailWebViewActivity.launchWithCloudInfo(owner.fragment.getActivity(), cloudInfo.getDetail(), owner.fragment.device.getAlias(),
                ProductTypeMapper.getProductTypes(owner.fragment.device.getDeviceType()), false, 0);
    }
}
