/*
 * After a media scan finishes, broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with the scanned URI
 * through the fragment's activity. The broadcast is skipped when the fragment has no activity.
 */
package com.zendanor.video.device.videotype;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
  final WarnRecordFragment fragment;

  MediaScanListener(WarnRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScanCompleted(String s, Uri uri) {
     if (fragment.getActivity() != null) {
       fragment.getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
     }
  }
}
