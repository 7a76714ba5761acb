/*
 * Turns the terms check for a tapped device into one of three outcomes: report failure, go ahead
 * with the selection, or show the terms dialog. The failure and dialog paths are posted through
 * the fragment's activity to the UI thread because they touch views.
 */
package com.garviza.video.plugin.c314.four;

import android.text.TextUtils;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.agreement.TosCheckCallback;

import com.garviza.video.plugin.c314.four.model.FourDeviceInfo;

class TosStatusCallback implements TosCheckCallback {
    final DeviceItemClickListener itemListener;
    final int position;
    final FourDeviceInfo info;

    TosStatusCallback(DeviceItemClickListener itemListener, int position, FourDeviceInfo info) {
        this.itemListener = itemListener;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onTermsChecked(boolean userAgreed, String userVersion, String effectiveVersion) {
        // An empty or null effective version is checked first and counts as failure, even when
        // userAgreed is true.
        if (TextUtils.isEmpty(effectiveVersion)) {
            Log.i("SpecialVideoFourFrag", "onTosStatus, effectiveVersion=null");
            itemListener.fragment.getActivity().runOnUiThread(new TosFailedRunnable(this));
        } else if (userAgreed) {
            itemListener.fragment.onDeviceListItemClick(position, info);
        } else {
            itemListener.fragment.getActivity().runOnUiThread(new TosUrlRunnable(this, effectiveVersion));
        }
    }
}
