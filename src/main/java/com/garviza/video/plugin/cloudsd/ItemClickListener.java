/*
 * Routes a chosen alert-tag filter. Cloud playback passes the tag to applyMsgFilter and any other
 * type passes it to deliverLoadRequest, while the position is only logged.
 */
package com.garviza.video.plugin.cloudsd;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.c314.cloudsd.adapter.TagFilterAdapter;
import com.garviza.video.plugin.c314.cloudsd.model.AlertMsgTag;
import com.zendanor.video.constants.DeviceType2;

class ItemClickListener implements TagFilterAdapter.TagSelectListener {
    final SpecialCloudAndSDFragment2 fragment;

    ItemClickListener(SpecialCloudAndSDFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTagSelected(int position, AlertMsgTag item) {
        Log.d(fragment.logTag, "setOnItemClickedListener position: " + position);
        if (fragment.presenter == DeviceType2.CLOUD) {
            fragment.applyMsgFilter(item);
        } else {
            fragment.deliverLoadRequest(item);
        }

    }
}
