/*
 * Throttles reactions to the date list settling during disk playback, keeping the time of the last
 * accepted idle scroll on the fragment.
 */
package com.garviza.video.plugin.cloudsd;

import androidx.recyclerview.widget.RecyclerView;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.constants.DeviceType2;

class CloudScrollListener extends RecyclerView.OnScrollListener {
    final SpecialCloudAndSDFragment1 fragment;

    CloudScrollListener(SpecialCloudAndSDFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Log.d("CloudAndSDFrag1", "onScrollStateChanged, newState: " + newState);

        // This runs once the list stops scrolling, and only for DISK playback.
        if (fragment.playType == DeviceType2.DISK && newState == RecyclerView.SCROLL_STATE_IDLE && fragment.dateAdapter != null) {
            long now = System.currentTimeMillis();
            // handle at most once every 3 seconds
            if (now - fragment.lastScrollTime < 3000) return;
            int totalCount = fragment.dateAdapter.getItemCount();
            int position = fragment.dateLayoutManager.findFirstVisibleItemPosition();
            // lastScrollTime is refreshed only when the first item is visible and the list holds
            // fewer than 365 dates. For example, with a stored 8,000 ms, going idle at 10,000 ms
            // returns early, while going idle at 12,000 ms at position 0 stores 12,000.
            if (position == 0 && totalCount < 365) {
                fragment.lastScrollTime = now;
            }
        }
    }

}
