package com.zendanor.video.devicelist;

import com.zendanor.video.marker.MarkerThree;

/**
 * Popup view contract: dismiss the popup or show a text message.
 */
public interface PopupView extends MarkerThree {
  void dismissPopup();

  void showMessage(String tip);
}
