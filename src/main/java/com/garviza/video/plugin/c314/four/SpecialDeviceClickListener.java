/*
 * Forwards a close tap on a device row. The player first resets the stream for that id, then the
 * fragment removes it from its on-screen set and refreshes the list.
 */
package com.garviza.video.plugin.c314.four;

import android.view.View;

import com.garviza.video.plugin.c314.four.adapter.DevceListAdapter;
import com.velravik.player.video.UniqueId;

// 视频源更换取消的视频源
class SpecialDeviceClickListener implements DevceListAdapter.CloseDeviceListener {
    final SpecialVideoFourFragment fragment;

    SpecialDeviceClickListener(SpecialVideoFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCloseClick(View v, int position, String id) {
        fragment.splayer.resetTarget(new UniqueId.StreamUniqueId(id), false);
        fragment.onCloseClick(id);
    }
}
