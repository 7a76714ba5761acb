package com.zendanor.video.device.videotype;

import android.view.View;

import base.ui.widget.video.controller.VideoController;

/**
 * Forwards clicks to the VideoController. The stored fragment reference is not used here.
 */
class ControllerClickListener implements View.OnClickListener {
  final LiveVideoFragment fragment;

  final VideoController controller;

  ControllerClickListener(LiveVideoFragment fragment, VideoController controller) {
    this.fragment = fragment;
    this.controller = controller;
  }

  @Override
  public void onClick(View view) {
    controller.handleClick();
  }
}
