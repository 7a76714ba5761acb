/*
 * Click handler for one row of MCSSDeviceListAdapter that toggles the device's checked state, with
 * at most four devices checked at a time. The device whose id equals getSdkVersion() cannot be
 * toggled; unchecking any other device is allowed, and checking first counts the checked entries
 * across the adapter's whole list.
 */
package com.garviza.video.plugin.multichannelsamescreen.adapter;

import android.text.TextUtils;
import android.view.View;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.device.DeviceCheck;
import com.zendanor.video.util.ToastUtil;

class DeviceCheckClickListener implements View.OnClickListener {
    private static final int MAX_COUNT = 4;

    final MCSSDeviceListAdapter adapter;
    final Device device;
    final MCSSDeviceListAdapter.MCSSDeviceListViewHolder holder;
    /**
     * Position captured at bind time and used to refresh this row.
     */
    final int position;

    DeviceCheckClickListener(MCSSDeviceListAdapter adapter, Device device, MCSSDeviceListAdapter.MCSSDeviceListViewHolder holder, int position){
        this.adapter=adapter;
        this.device=device;
        this.holder=holder;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        //当前设备始终选中，不可切换
        if (TextUtils.equals(device.getDeviceId(),VelravikApplication.getInstance().getSdkVersion())){
            return;
        }

        if (device.deviceCheck ==DeviceCheck.DEVICE_CHECKED){
            holder.deviceListImageSelect.setChecked(false);
            device.deviceCheck =DeviceCheck.DEVICE_UNCHECK;
        }else{

            int checkCount = 0;
            for (Device d : adapter.devices) {
                if (d.deviceCheck ==DeviceCheck.DEVICE_CHECKED) {
                    checkCount = checkCount + 1;
                }
            }
            // Example: with the current device and three others checked the count is 4, so a fifth
            // is refused with a toast; the current device, which prepareDevice checks, takes one
            // of the four slots.
            if (checkCount >= MAX_COUNT) {
                ToastUtil.showShortMessage(adapter.context, adapter.context.getString(R.string.choose_up_to_four_devices));
                return;
            } else {
                holder.deviceListImageSelect.setChecked(true);
                device.deviceCheck =DeviceCheck.DEVICE_CHECKED;
            }

        }

        // Rebinds the row so onBindViewHolder redraws it from deviceCheck; the refused case
        // returns before reaching this.
        adapter.notifyItemChanged(position);

    }
}
