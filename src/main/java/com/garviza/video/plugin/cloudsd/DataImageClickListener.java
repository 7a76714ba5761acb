/*
 * Forwards a tap on the data image to the fragment's hasClipsOrFace handler, passing the current
 * height of the fragment's content layout.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import com.garviza.foundation.logger.Log;

class DataImageClickListener implements View.OnClickListener {
    final SpecialCloudAndSDFragment1 fragment;

    DataImageClickListener(SpecialCloudAndSDFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.d("CloudAndSDFrag1", "mDataImageView OnClick");
        // Until hasClipsOrFace is set, a tap only logs.
        if (this.fragment.hasClipsOrFace != null) {
            // Read at click time, so the value follows the latest layout; it is 0 before the first
            // layout pass.
            int height = this.fragment.contentLayout.getHeight();
            Log.d("CloudAndSDFrag1", "height:" + height);
            this.fragment.hasClipsOrFace.handleDataImageClick(height);
        }

    }
}
