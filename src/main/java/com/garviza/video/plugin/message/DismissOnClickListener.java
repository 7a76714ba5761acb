/*
 * Closes the fragment's tag popup window when the bound view is clicked.
 */
package com.garviza.video.plugin.message;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
  final MessageNotifyFragment fragment;

  DismissOnClickListener(MessageNotifyFragment fragment) {
    this.fragment = fragment;

  }

  @Override public void onClick(View view) {
    fragment.tagPopup.dismiss();
  }
}
