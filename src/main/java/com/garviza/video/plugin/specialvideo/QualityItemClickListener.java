/*
 * Handles a pick in the video quality popup: a value from 0 to 100 is applied to the fragment's
 * device through the player control, and the popup closes either way.
 */
package com.garviza.video.plugin.specialvideo;

import android.widget.PopupWindow;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.widget.OptionPopupWindow;

class QualityItemClickListener implements OptionPopupWindow.ItemClickListener {
    final SpecialVideoFragment fragment;

    QualityItemClickListener(SpecialVideoFragment specialvideofragment) {
        fragment = specialvideofragment;
    }

    @Override
    public void onItemClick(PopupWindow popupwindow, int q) {
        Log.d("SpecialVideoFragment", "showVideoQualityWindow, onItemClick, q=" + q);

        // Example: q=50 is applied, while q=-1 or q=101 is only logged.
        if (q <= 100 && q >= 0) {
            fragment.playerControl.setVideoQuality(fragment.device, q, true);
        }

        popupwindow.dismiss();
    }
}
