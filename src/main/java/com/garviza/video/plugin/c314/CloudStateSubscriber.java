/*
 * Success callback for the cloud-state request. It logs the result and hands the state of the
 * first cloud entry to SpecialVideoFragment2.updateCloudOpenedState for this fragment.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment2;
import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.cloud.GetCloudStateResult;

import rx.functions.Action1;

public class CloudStateSubscriber implements Action1<GetCloudStateResult> {
    final SpecialVideoFragment2 fragment;

    public CloudStateSubscriber(SpecialVideoFragment2 specialVideoFragment2) {
        this.fragment = specialVideoFragment2;
    }

    @Override
    public void call(GetCloudStateResult getCloudStateResult) {
        Log.e("plugin-push", "getCloudStateResult :");
        // Only element 0 of getCloudStates is read. The list must hold at least one entry, or
        // get(0) throws before the fragment is updated.
        Log.e("plugin-push", "getCloudStateResult :" + getCloudStateResult.getCloudStates().get(0).getCloudState());
        SpecialVideoFragment2.updateCloudOpenedState(this.fragment, getCloudStateResult.getCloudStates().get(0).getCloudState());
    }
}
