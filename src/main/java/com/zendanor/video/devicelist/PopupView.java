/*
 * Popup contract: dismiss itself or show a text message.
 */
package com.zendanor.video.devicelist;

import com.zendanor.video.marker.ViewMarker;

public interface PopupView extends ViewMarker {
  void dismissPopup();

  void showMessage(String tip);
}
