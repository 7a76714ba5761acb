package com.zendanor.video.devicelist;

import com.zendanor.video.marker.MarkerThree;

/**
 * Toolbar view contract: success, dismissal, reset and toast callbacks.
 */
public interface ToolbarView extends MarkerThree {
  void showSuccess(String result);

  void dismissDialog();

  void resetState();

  void showToastMessage(String tips);
}
