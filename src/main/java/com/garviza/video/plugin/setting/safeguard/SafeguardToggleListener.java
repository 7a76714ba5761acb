/*
 * Forwards a change of a row's on/off switch, together with the position captured when the row was
 * bound, to the adapter's OnToggleListener.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.widget.CompoundButton;

/**
 * for safeguard plan list
 */
class SafeguardToggleListener implements CompoundButton.OnCheckedChangeListener {

    final SafeguardPlanAdapter adapter;
    final int position;

    SafeguardToggleListener(SafeguardPlanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setToggleListener must have been called before any switch changes, and that includes the
        // setChecked call made while binding.
        adapter.toggleListener.onToggle(isChecked, position);
    }
}
