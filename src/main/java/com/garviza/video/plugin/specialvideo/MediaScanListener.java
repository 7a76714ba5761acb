/*
 * After MediaScannerConnection finishes scanning a file, sends the scanned URI as an
 * ACTION_MEDIA_SCANNER_SCAN_FILE broadcast through the fragment's activity.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final SpecialVideoFragment fragment;

    MediaScanListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        Context context = fragment.getActivity();
        // getActivity returns null once the fragment is detached, and the broadcast is then
        // skipped.
        if (context != null) {
            context.sendBroadcast(mediaScanIntent);
        }
    }
}
