/*
 * Adapter item-click callback that forwards only the face number to HqFrsActivity.onFaceSelected;
 * the view and position are dropped.
 */
package com.zendanor.video.settings.hqfrs;

import android.view.View;

class HqFrsFaceClickListener implements FaceUserListAdapter.ItemClickListener {
  final HqFrsActivity activity;

  HqFrsFaceClickListener(HqFrsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position, String faceNo) {
    activity.onFaceSelected(faceNo);
  }
}
