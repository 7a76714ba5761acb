/*
 * Click handler for one entry of the position list: it sends the entry at its captured index in
 * the adapter's positions array to the presenter's setRoomName.
 */
package com.zendanor.video.settings;

import android.view.View;

import app.VelravikApplication;

class DevicePositionItemClickListener implements View.OnClickListener {
    final DevicePositionActivity.PositionAdapter adapter;

    final int position;

    DevicePositionItemClickListener(final DevicePositionActivity.PositionAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // The id passed depends on this flag: getDeviceId2 when it is true, getRealDeviceId
        // otherwise.
        if (VelravikApplication.usesDeviceId()) {
            this.adapter.activity.presenter.setRoomName(VelravikApplication.getInstance().getDeviceId2(), this.adapter.positions[this.position]);
        }
        else {
            this.adapter.activity.presenter.setRoomName(VelravikApplication.getInstance().getRealDeviceId(), this.adapter.positions[this.position]);
        }
    }
}
