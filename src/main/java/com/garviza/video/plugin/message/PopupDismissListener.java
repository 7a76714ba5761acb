/*
 * Turns the fragment's background dimming off whenever the attached popup window closes.
 */
package com.garviza.video.plugin.message;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
  final MessageNotifyFragment fragment;

  PopupDismissListener(MessageNotifyFragment fragment) {
    this.fragment = fragment;

  }

  @Override public void onDismiss() {
    fragment.setDimBackground(false);
  }
}
