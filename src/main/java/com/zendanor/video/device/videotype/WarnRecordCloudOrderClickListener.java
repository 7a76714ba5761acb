/*
 * Tap handler that looks up the device's cloud info, preferring the cached copy. It then opens the
 * order page through CloudOrderOpenAction or hands failures to CloudOrderErrorAction.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.cloud.CloudInfoHelper;
import com.zendanor.video.constants.CacheStrategy;

import rx.android.schedulers.AndroidSchedulers;

class WarnRecordCloudOrderClickListener implements View.OnClickListener {
    final WarnRecordFragment warnFragment;

    WarnRecordCloudOrderClickListener(WarnRecordFragment warnRecordFragment) {
        this.warnFragment = warnRecordFragment;
    }

    @Override
    public void onClick(View v) {
        // observeOn moves both callbacks to the main thread, which the open action needs because
        // it starts an activity.
        CloudInfoHelper.getCloudInfo(this.warnFragment.device, CacheStrategy.CACHE_FIRST)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CloudOrderOpenAction(this), new CloudOrderErrorAction(this));
    }
}
