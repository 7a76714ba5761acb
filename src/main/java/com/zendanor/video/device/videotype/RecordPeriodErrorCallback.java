/*
 * Failure handler for a record-period request that shows the date list with its states untouched.
 */
package com.zendanor.video.device.videotype;

import java.util.List;

class RecordPeriodErrorCallback implements rx.functions.Action1<Throwable> {
    final CloudAndSdFragment cloudFragment;
    final List dateList;
    final boolean reset;

    RecordPeriodErrorCallback(CloudAndSdFragment cloudFragment, List dateList,
                              boolean reset) {
        this.cloudFragment = cloudFragment;
        this.dateList = dateList;
        this.reset = reset;
    }

    @Override
    public void call(Throwable t) {
        // The list still appears after an error, using the same reset flag as the success path.
        cloudFragment.showDateAdapter(dateList, reset);
    }
}
