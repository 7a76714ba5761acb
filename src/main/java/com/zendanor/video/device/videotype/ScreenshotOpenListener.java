/*
 * Handles the screenshot dialog's buttons. On OK while recording, it calls onClickRecord with the
 * root view, cancels the fade animator, and opens the saved screenshot in GalleryExplore. It then
 * re-enables sound. Every press closes the dialog.
 */
package com.zendanor.video.device.videotype;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.VelravikApplication;

import com.velravik.ui.Media;
import com.velravik.ui.MediaType;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.localfile.GalleryExplore;

import java.io.File;
import java.util.LinkedList;

class ScreenshotOpenListener implements CommonDialog.Listener {
  final WarnRecordFragment fragment;

  ScreenshotOpenListener(WarnRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
    // Both conditions must hold; any other button, or OK while not recording, only dismisses the
    // dialog.
    if (buttonType == CommonDialog.ButtonType.OK && fragment.isRecordingNow()) {
      fragment.onClickRecord(fragment.getRootView());
      fragment.cancelFadeAnimator();
      // Replaces the shared application media list with a new list holding just the screenshot, so
      // the index passed below is always 0.
      VelravikApplication.mediaList = new LinkedList<Media>();
      Media media = new Media(Uri.fromFile(new File(fragment.screenshotPath)));
      media.setMediaType(MediaType.IMAGE);
      VelravikApplication.mediaList.addFirst(media);
      Intent intent = new Intent(fragment.getContext(), GalleryExplore.class);
      intent.putExtra("currentPlayingIndex", VelravikApplication.mediaList.indexOf(media));
      fragment.getActivity().startActivity(intent);
      fragment.setSoundEnabled(true);
    }
    // Runs for every button, including after the gallery has been launched.
    dialog.dismiss();
  }
}
