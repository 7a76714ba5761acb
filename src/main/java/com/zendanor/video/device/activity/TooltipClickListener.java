package com.zendanor.video.device.activity;

import android.view.View;

/**
 * Tapping the offline bar calls p() on the object it was built with.
 */
class TooltipClickListener implements View.OnClickListener {
  final MainLiveLandsVideoActivity activity;

  final b.a.a.a.a.c_2 tooltip;

  TooltipClickListener(MainLiveLandsVideoActivity activity, b.a.a.a.a.c_2 tooltip) {
    this.activity = activity;
    this.tooltip = tooltip;
  }

  @Override
  public void onClick(View view) {
    tooltip.p();
  }
}
