/*
 * Drives the cloud-recording and SD-card settings screen. Each method starts one SDK request,
 * observes it on the main thread and sends success and failure to small Action classes that read
 * the view field. SD formatting is a chain: base info is fetched, FormatSdFunc picks the format
 * path from its version, SdStatusFunction turns that into status replies, and SdStatusAction ends
 * the chain through cancelFormatSd.
 */
package com.garviza.video.plugin.c314.setting.history;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetBaseInfoRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.cloud.CloudInfoHelper;
import com.zendanor.video.constants.CacheStrategy;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryPresenter implements HistoryPresenterApi{

    private final String apiVersion = "1.0.170117";

    /**
     * Holds only the latest format chain, so cancelFormatSd can stop its status polling; the cloud
     * requests are not kept.
     */
    private Subscription subscription;
    /**
     * Read directly by the callback classes, several of which check it for null first.
     */
    HistoryView view;

    public HistoryPresenter(HistoryView historyView) {
        this.view = historyView;
    }

    @Override
    public void disableCloud(int channelNo, String deviceId, String videoPackageId) {
        Velravik.get().getCloudService().stopCloudService(channelNo, deviceId,videoPackageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StopCloudServiceAction(this), new StopCloudServiceErrorAction(this));
    }

    @Override
    public void loadCloudStatus(String deviceId) {
        // An uncached device ends the call quietly, with no callback to the view.
        if (DeviceCache.getInstance().getDevice(deviceId) == null) {
            return;
        }
        // SERVER_ONLY skips any cached cloud info, and the fetch runs on the IO scheduler.
        CloudInfoHelper.getCloudInfo(DeviceCache.getInstance().getDevice(deviceId), CacheStrategy.SERVER_ONLY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadCloudRecordsAction(this),
                        new LoadCloudRecordsErrorAction(this));
    }

    @Override
    public void enableCloud(int channelNo, String deviceId, String videoCloudId) {
        Velravik.get().getCloudService().resumeCloudService(channelNo, deviceId, videoCloudId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResumeCloudServiceAction(this), new ResumeCloudServiceErrorAction(this));
    }

    @Override
    public void clearRecords(int channelNo, String deviceId, long startTimeMillsecond, long endTimeMillsecond) {
        Velravik.get().getCloudService().removeCloudVideo(channelNo, deviceId, startTimeMillsecond, endTimeMillsecond)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveCloudVideoAction(this), new RemoveCloudVideoErrorAction(this));
    }

    /**
     * 格式化sd。
     *
     * @param deviceId
     */
    @Override
    public void formatSd(String deviceId, int channelNo) {
        final Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device == null) {
            return;
        }
        // Reached only after the cache lookup succeeds, so an uncached device gets neither a start
        // event nor any later callback.
        view.onSdFormatStart();

        GetBaseInfoRequest request = new GetBaseInfoRequest();
        request.setCh_no(channelNo);
        subscription = Velravik.get().getDeviceSdk().command().getBaseInfo(device.getCmdDeviceInfo(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new FormatSdFunc(this, channelNo, device))
                .flatMap(new SdStatusFunction(this, channelNo, device))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SdStatusAction(this), new FormatSdErrorAction(this));

    }

    public void cancelFormatSd() {
        // The guard makes a repeated cancel, or a cancel before any format has started, do
        // nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
