/*
 * Makes the fragment's transparent overlay view visible when run.
 */
package com.garviza.video.plugin.message;

import android.view.View;

class ShowTransparentViewRunnable implements Runnable {
  final MessageNotifyFragment fragment;

  ShowTransparentViewRunnable(MessageNotifyFragment fragment) {
    this.fragment = fragment;

  }

  @Override public void run() {
    fragment.viewTransparent.setVisibility(View.VISIBLE);
  }
}
