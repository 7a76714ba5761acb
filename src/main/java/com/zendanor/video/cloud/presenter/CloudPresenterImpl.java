/*
 * Starts an asynchronous load of cloud info for a device list and hands each outcome to the
 * CloudView through three package-private callbacks that read its view field.
 */
package com.zendanor.video.cloud.presenter;

import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.cloud.CloudInfoHelper;
import com.zendanor.video.cloud.view.CloudView;
import com.zendanor.video.constants.CacheStrategy;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudPresenterImpl implements CloudPresenter {

    CloudView view;

    public CloudPresenterImpl(CloudView cloudView) {
        this.view = cloudView;
    }

    @Override
    public void loadCloudInfos(List<Device> list) {
        // Work runs on the io scheduler and callbacks run on the Android main thread, where the
        // view can be updated.
        CloudInfoHelper.getCloudInfoList(list, CacheStrategy.DEFAULT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new CloudInfosCallback(this),
                        new ErrorCallback(this),
                        new CompleteCallback(this));
    }
}
