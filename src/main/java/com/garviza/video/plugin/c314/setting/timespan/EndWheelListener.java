/*
 * Wheel listener that runs the base selection handling, then copies each selected item into the
 * owning TimeSpanDialog's selectedEnd field.
 */
package com.garviza.video.plugin.c314.setting.timespan;

import com.garviza.video.plugin.setting.cruise.widget.WheelView;

class EndWheelListener extends WheelView.WheelChangeListener {

    final TimeSpanDialog owner;

    EndWheelListener(TimeSpanDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int selectedIndex, String item) {
        super.onItemSelected(selectedIndex, item);
        owner.selectedEnd = item;
  }
}
