/*
 * Click handler that opens SpecialVideoActivity for one device. It looks the device up in the
 * application's PlugDevInfo list; only when a match with a non-empty trd_cloud_devid exists does
 * it store that id, set the device id as the application's sdk version, turn cloud on and start
 * the activity. Otherwise it shows a toast and leaves the application state unchanged.
 */
package com.garviza.video.plugin.multichannelsamescreen.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.zendanor.video.util.ToastUtil;

import java.util.List;

class OpenSpecialVideoListener implements View.OnClickListener {
    final ChooseMCSSDeviceListAdapter adapter;
    final Device device;

    OpenSpecialVideoListener(ChooseMCSSDeviceListAdapter adapter, Device device){
        this.adapter=adapter;
        this.device=device;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, SpecialVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("uuid", device.getDeviceId());
        bundle.putString("deviceName", device.getAlias());
        intent.putExtras(bundle);
        List<PlugDevInfo> pList = VelravikApplication.getInstance().getDeviceInfoList();
        boolean isTrdSupport = false;
        String trd_cloud_devid = "";
        if (pList != null) {
            // The first entry whose device_id matches wins; a null list leaves isTrdSupport false
            // and leads to the toast.
            for (PlugDevInfo pi : pList) {
                if (device.getDeviceId().equals(pi.device_id)) {
                    isTrdSupport = true;
                    trd_cloud_devid = pi.trd_cloud_devid;
                    break;
                }
            }
        }
        if (!isTrdSupport || TextUtils.isEmpty(trd_cloud_devid)) {
            ToastUtil.showShortResource(adapter.context, R.string.setting_mcss_switch_id_not_found);
            return;
        }
        // These setters run before startActivity so the new activity sees them; setSdkVersion
        // receives the device id, the same kind of value the pickers compare getSdkVersion()
        // against to find the current device.
        VelravikApplication.getInstance().setTrdCloudDeviceId(trd_cloud_devid);
        VelravikApplication.getInstance().setSdkVersion(device.getDeviceId());
        VelravikApplication.getInstance().setCloudEnabled(true);

        adapter.context.startActivity(intent);
    }

}
