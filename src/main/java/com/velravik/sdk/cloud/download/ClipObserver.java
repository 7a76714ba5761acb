/*
 * RxJava subscriber that hands each CloudDownloadInfo to the owning helper's queue and counts the
 * shared latch down once when the stream ends, whether it completes or fails, so a thread waiting
 * on the latch is released either way.
 */
package com.velravik.sdk.cloud.download;

import com.garviza.config.PluginConfig;
import com.velravik.sdk.cloud.model.CloudDownloadInfo;
import com.velravik.sdk.throwable.PlatformApiError;

import rx.Subscriber;

import java.util.concurrent.CountDownLatch;

class ClipObserver extends Subscriber<CloudDownloadInfo> {
    final CloudRecordDownloadHelper owner;
    final CountDownLatch latch;

    ClipObserver(CloudRecordDownloadHelper owner, CountDownLatch latch) {
        this.owner = owner;
        this.latch = latch;
    }

    @Override
    public void onCompleted() {

        latch.countDown();


    }

    @Override
    public void onError(Throwable e) {

        // The code stays 1 unless the error is a PlatformApiError, whose platform code replaces
        // it; it is appended as text to "-40001", so a platform code 5 gives "-400015".
        int errorCode = 1;
        if (e instanceof PlatformApiError){
            PlatformApiError platformApiError = (PlatformApiError)e;
            errorCode = platformApiError.getPlatformErrorCode();
        }
        owner.sendErrorBroadcast("plugin_event_cloud_play-" + PluginConfig.productSeries, 1, "-40001" + errorCode);
        latch.countDown();

    }

    @Override
    public void onNext(CloudDownloadInfo info) {

           owner.enqueueObject(info);

    }
}
