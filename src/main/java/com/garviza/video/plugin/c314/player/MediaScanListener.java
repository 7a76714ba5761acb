/*
 * When a media scan completes, sends a MEDIA_SCANNER_SCAN_FILE broadcast carrying the Uri the scan
 * returned, using the application instance as the sender.
 */
package com.garviza.video.plugin.c314.player;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.VelravikApplication;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final PlayerPresenter presenter;

    MediaScanListener(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

        Intent intent = new Intent();
        intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        // The Uri returned by the scan, not the path string, becomes the intent data.
        intent.setData(uri);
        VelravikApplication.getInstance().sendBroadcast(intent);
    }
}
