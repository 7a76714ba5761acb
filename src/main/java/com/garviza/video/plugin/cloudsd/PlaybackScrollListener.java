/*
 * Listens to the date RecyclerView and updates the fragment's lastScrollTime when a scroll stops
 * with the first date visible and fewer than 365 dates loaded.
 */
package com.garviza.video.plugin.cloudsd;

import androidx.recyclerview.widget.RecyclerView;

import com.zendanor.video.constants.DeviceType2;

class PlaybackScrollListener extends RecyclerView.OnScrollListener {
    final SpecialCloudAndSDFragment1 fragment;

    PlaybackScrollListener(SpecialCloudAndSDFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // This runs when a scroll settles, only for DISK data.
        if (this.fragment.playType == DeviceType2.DISK && newState == RecyclerView.SCROLL_STATE_IDLE && this.fragment.dateAdapter != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // At most once every 3 seconds
            if (currentTimeMillis - this.fragment.lastScrollTime >= 3000L) {
                // With position 0 visible, 364 items set lastScrollTime and 365 or more do not.
                int itemCount = this.fragment.dateAdapter.getItemCount();
                if (this.fragment.dateLayoutManager.findFirstVisibleItemPosition() == 0 && itemCount < 365) {
                    // Updated only when both conditions hold, so a stop away from the top of the
                    // list does not restart the 3-second window.
                    this.fragment.lastScrollTime = currentTimeMillis;
                }
            }
        }

    }
}
