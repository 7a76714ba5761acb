/*
 * Click listener that hides the fragment's date list when it is visible and shows it otherwise.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

class CloudAndSdToggleListener implements View.OnClickListener {
    final CloudAndSdFragment cloudFragment;

    CloudAndSdToggleListener(CloudAndSdFragment cloudFragment) {
        this.cloudFragment = cloudFragment;
    }

    @Override
    public void onClick(View view) {
        // Both INVISIBLE and GONE count as hidden and lead to showDateList.
        if (cloudFragment.dateRecyclerView.getVisibility() == View.VISIBLE) {
            cloudFragment.hideDateList();
        } else {
            cloudFragment.showDateList();
        }
    }
}
