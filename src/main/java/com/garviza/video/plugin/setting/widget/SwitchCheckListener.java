/*
 * Relays a switch's checked change to the item's own checked listener, then to its event listener
 * with the item and the new state; a null listener is skipped.
 */
package com.garviza.video.plugin.setting.widget;

import android.widget.CompoundButton;

class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SwitchableSettingItem item;

    SwitchCheckListener(SwitchableSettingItem item) {
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (item.checkedListener != null) {
            item.checkedListener.onCheckedChanged(buttonView, isChecked);
        }
        if (item.eventListener != null) {
            item.eventListener.onSwitchChanged(item, isChecked);
        }

    }
}
