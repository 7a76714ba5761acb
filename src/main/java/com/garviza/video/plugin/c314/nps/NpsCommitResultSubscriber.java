/*
 * Handles the outcome of an answer submission for NpsPresenterImpl: success clears the per-device
 * NPS cache and reports success to the view, and failure shows a tip with code "-1".
 */
package com.garviza.video.plugin.c314.nps;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.c314.compat.DeviceFeatureCompat;
import com.zendanor.video.util.PreferenceUtil;

import rx.Subscriber;

class NpsCommitResultSubscriber extends Subscriber<String> {
    final NpsPresenterImpl presenter;

    NpsCommitResultSubscriber(NpsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        // Same name as the check presenter's per-device cache, so the next check starts with no
        // interval or questions. The tip time is kept under the unsuffixed name and is not part of
        // this.
        PreferenceUtil.clearPrefs("NPS_SP_DATA_NPSID_33_" + DeviceFeatureCompat.getDeviceNpsSpCacheName());
        Log.d("NPSPresenterImpl", "commitNPS commitNpsSuccess");
        NpsQAContract.View view = presenter.npsView;
        view.onCommitSuccess();
    }

    @Override
    public void onError(Throwable throwable) {
        Log.d("NPSPresenterImpl", "commitNPS commitNpsFail");
        NpsQAContract.View view = presenter.npsView;
        view.showTip("-1", "");
    }

    @Override
    public void onNext(String s) {
    }
}
