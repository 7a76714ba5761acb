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
    public void onItemClicked(int position, AlertMsgTag item) {
        // The clicked tag position is stored as loadingState before the CLOUD or SD seek bar is
        // shown.
        fragment.loadingState = position;
        Log.d(fragment.tag, "setOnItemClickedListener position: " + position);
        if (fragment.playType == DeviceType2.CLOUD) {
            fragment.showSeekbar(item);
        } else {
            fragment.showSdSeekBar(item);
        }

    }
}
