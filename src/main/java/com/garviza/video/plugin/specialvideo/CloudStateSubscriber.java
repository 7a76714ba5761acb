/*
 * RxJava success handler that reads the first entry's cloud state from a GetCloudStateResult, logs
 * it under plugin-push and passes it to SpecialVideoFragment.updateCloudState.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.cloud.GetCloudStateResult;

import rx.functions.Action1;

class CloudStateSubscriber implements Action1<GetCloudStateResult> {
    final SpecialVideoFragment fragment;

    CloudStateSubscriber(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(GetCloudStateResult getCloudStateResult) {
        // Only index 0 is used, so at least one entry must be present.
        Log.i("plugin-push", "getCloudStateResult :" + getCloudStateResult.getCloudStates().get(0).getCloudState());
        fragment.updateCloudState(getCloudStateResult.getCloudStates().get(0).getCloudState());
    }
}
