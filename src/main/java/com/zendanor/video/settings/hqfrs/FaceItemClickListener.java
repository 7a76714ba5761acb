/*
 * Click listener attached to the body of each face row; its onClick has no action, so tapping a
 * row does nothing.
 */
package com.zendanor.video.settings.hqfrs;

import android.view.View;

class FaceItemClickListener implements View.OnClickListener {
  final FaceUserListAdapter adapter;

  FaceItemClickListener(FaceUserListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    // Item clicks are not handled.
  }
}
