/*
 * Starts two cloud-record requests for a device: one for service info and one for paused state.
 * Each runs on an io thread and delivers on the main thread to success and error actions, which
 * call the CloudRecordListener. Every Subscription is added to a shared list so that
 * unsubscribeAll can cancel those still running.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import androidx.annotation.NonNull;

import com.velravik.sdk.platform.service.CloudService;
import com.garviza.video.plugin.c314.cloudsd.view.CloudRecordListener;

import rx.Subscription;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CvrInfoPresenter implements CvrPresenter {
    private static final String TAG = "CVRInfoPreImpl";
    private static final int PAUSED_STATUS = 2;

    /**
     * CopyOnWriteArrayList lets unsubscribeAll iterate while new requests are being added.
     */
    private List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    /**
     * Package-private so the action classes can call back into the view.
     */
    CloudRecordListener view;

    public CvrInfoPresenter(@NonNull CloudRecordListener view) {
        this.view = view;
    }

    @Override
    public void loadCvrInfo(String deviceId) {
        // 获取普通录制服务订阅状态
        Subscription subscription = CloudService.getService().getCVRsInfo(101, deviceId, true)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CvrInfoSuccessAction(this), new CvrInfoErrorAction(this));

        subscriptions.add(subscription);
    }

    @Override
    public void checkCvrPaused(String deviceId, int channel) {
        // 检查是否普通录制已经暂停
        Subscription subscription = CloudService.getService().isCloudServicePaused(102, deviceId, channel)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CvrPausedSuccessAction(this), new CvrPausedErrorAction(this));

        subscriptions.add(subscription);
    }

    @Override
    public void unsubscribeAll() {
        // Finished or null subscriptions are skipped. The list is then emptied, so a later call
        // affects only requests started after this one.
        for (Subscription subscription : subscriptions) {
            if (null != subscription && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

        subscriptions.clear();
    }


}
