/*
 * Scroll listener that loads 60 more days of records when the date list comes to rest at its top
 * in the disk play type.
 */
package com.zendanor.video.device.videotype;

import androidx.recyclerview.widget.RecyclerView;

import com.zendanor.video.constants.DeviceType2;

class CloudAndSdScrollListener extends RecyclerView.OnScrollListener {
    final CloudAndSdFragment cloudFragment;

    CloudAndSdScrollListener(CloudAndSdFragment cloudFragment) {
        this.cloudFragment = cloudFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // newState 0 is RecyclerView.SCROLL_STATE_IDLE, so this runs only once scrolling stops.
        if ((cloudFragment.playType == DeviceType2.DISK) &&
                (newState == 0) &&
                (cloudFragment.dateAdapter != null)) {
            long M = System.currentTimeMillis();
            // 3秒内只加载一次
            if (M - cloudFragment.lastCheckTime >= 3000L) {
                int mCount = cloudFragment.dateAdapter.getItemCount();
                // 滑到顶部时加载更早的日期
                if ((cloudFragment.dateLayoutManager.findFirstVisibleItemPosition() == 0) && (mCount < 365)) {
                    cloudFragment.loadDayRecords(60, true);
                    cloudFragment.lastCheckTime = M;
                }
            }
        }
    }
}
