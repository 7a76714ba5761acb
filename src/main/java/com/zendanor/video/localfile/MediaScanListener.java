/*
 * When MediaScannerConnection finishes scanning a file, broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE
 * with the resulting uri from the GalleryExplore context. The scanner passes a null uri when
 * scanning failed.
 */
package com.zendanor.video.localfile;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final GalleryExplore galleryExplore;

    MediaScanListener(GalleryExplore galleryExplore) {
        this.galleryExplore = galleryExplore;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        galleryExplore.sendBroadcast(
                new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        uri
                )
        );
    }
}
