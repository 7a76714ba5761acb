/*
 * When the media scanner finishes a file, re-broadcasts a scan-file intent for its URI so the
 * system hears about the file.
 */
package com.garviza.video.plugin.cloudsd;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final SpecialCloudAndSDFragment1 fragment;

    MediaScanListener(SpecialCloudAndSDFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The callback can arrive after the fragment has detached; getActivity() is then null and
        // the broadcast is skipped.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
        }

    }
}
