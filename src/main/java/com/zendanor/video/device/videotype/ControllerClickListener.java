package com.zendanor.video.device.videotype;

import android.view.View;

/**
 * Forwards clicks on the offline bar to the tooltip it was built with, as TooltipClickListener
 * does. The stored fragment reference is not used here.
 */
class ControllerClickListener implements View.OnClickListener {
  final LiveVideoFragment fragment;

  final de.keyboardsurfer.android.widget.crouton.Crouton controller;

  ControllerClickListener(LiveVideoFragment fragment, de.keyboardsurfer.android.widget.crouton.Crouton controller) {
    this.fragment = fragment;
    this.controller = controller;
  }

  @Override
  public void onClick(View view) {
    controller.hide();
  }
}
