/*
 * Result callback for a request made by a c314 VmallOpenClickListener. Success is only logged.
 * Failure logs its three values and posts PleaseRetryRunnable to the UI thread of the owner
 * fragment's activity.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.plugin.communicate.ICallback;

public class VmallOpenCallback implements ICallback {
    final com.garviza.video.plugin.c314.VmallOpenClickListener owner;

    public VmallOpenCallback(com.garviza.video.plugin.c314.VmallOpenClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(final int i, final String s, final String s1) {
        Log.e("SmarthomeManager2", "openVmall onFailure : i : " + i + " s: " + s + " s1 : " + s1);
        // getActivity returns null once the fragment is detached, and in that case the retry toast
        // is skipped.
        if (owner.fragment.getActivity() == null) {
            return;
        }
        owner.fragment.getActivity().runOnUiThread(new PleaseRetryRunnable(this));
    }

    @Override
    public void onSuccess(final int i, final String s, final String s1) {
        Log.i("SmarthomeManager2", "openVmall :  s: " + s + " s1 : " + s1);
    }
}
