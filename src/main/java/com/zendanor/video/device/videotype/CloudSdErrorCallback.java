/*
 * When the record period request fails, shows the day list with whatever states its items already
 * hold, so the picker still opens.
 */
package com.zendanor.video.device.videotype;

import rx.functions.Action1;

import java.util.List;

class CloudSdErrorCallback implements Action1<Throwable> {
    final CloudAndSdFragment fragment;
    final List dayItems;

    CloudSdErrorCallback(CloudAndSdFragment fragment, List dayItems) {
        this.fragment = fragment;
        this.dayItems = dayItems;
    }

    @Override
    public void call(Throwable throwable) {
        fragment.showDateAdapter(dayItems, false);
    }
}
