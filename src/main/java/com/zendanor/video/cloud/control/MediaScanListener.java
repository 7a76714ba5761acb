/*
 * When a media scan finishes, broadcasts a scan-file intent carrying the scanned file's URI, sent
 * through the context held by the SDK builder.
 */
package com.zendanor.video.cloud.control;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.velravik.sdk.Velravik;

final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Context context = Velravik.get().getBuilder().getContext();
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
    }
}
