/*
 * A click starts a cloud info request that may be answered from the cache first. The result goes
 * to the order detail callback, and errors go to a handler that drops them.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.cloud.CloudInfoHelper;
import com.zendanor.video.constants.CacheStrategy;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the cloud info of the device and opens its order details.
 */
class CloudServiceClickListener implements View.OnClickListener {
    final CloudAndSdFragment fragment;

    CloudServiceClickListener(CloudAndSdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // observeOn delivers both the success callback and the error callback on the Android main
        // thread.
        CloudInfoHelper.getCloudInfo(fragment.device, CacheStrategy.CACHE_FIRST)
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(new CloudOrderDetailCallback(this), new CloudIgnoreErrorCallback(this));
    }
}
