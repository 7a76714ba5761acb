/*
 * Hides the offline Crouton bar that showOfflineTip builds when it is tapped; because the bar has
 * no time limit, this tap is what removes it.
 */
package com.zendanor.video.device.activity;

import android.view.View;

class TooltipClickListener implements View.OnClickListener {
  final MainLiveLandsVideoActivity activity;

  final de.keyboardsurfer.android.widget.crouton.Crouton tooltip;

  TooltipClickListener(MainLiveLandsVideoActivity activity, de.keyboardsurfer.android.widget.crouton.Crouton tooltip) {
    this.activity = activity;
    this.tooltip = tooltip;
  }

  @Override
  public void onClick(View view) {
    tooltip.hide();
  }
}
