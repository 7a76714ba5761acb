/*
 * Toolbar contract: show a success result or toast text, dismiss its dialog, or reset state.
 */
package com.zendanor.video.devicelist;

import com.zendanor.video.marker.ViewMarker;

public interface ToolbarView extends ViewMarker {
  void showSuccess(String result);

  void dismissDialog();

  void resetState();

  void showToastMessage(String tips);
}
