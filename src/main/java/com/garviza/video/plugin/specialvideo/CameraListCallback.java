/*
 * Turns the platform's camera list reply into the activity's list of plug devices and then asks
 * the account manager to show them. On success, each JSON array element is mapped into a
 * PlugDevInfo and flagged as main (1) or sub (2) device by comparing its vendor id with the
 * activity's deviceUuid. The finished list is also stored on the application. Failures and
 * unusable replies are handed to the UI thread through runOnUiThread as task objects.
 */
package com.garviza.video.plugin.specialvideo;

import android.text.TextUtils;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.entity.deviceinfo.AidlPlugDevInfo;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.huawei.smarthome.plugin.communicate.ICallback;

class CameraListCallback implements ICallback {
    final BindCameraCallback outer;

    CameraListCallback(BindCameraCallback bindCamera) {
        outer = bindCamera;
    }

    @Override
    public void onFailure(int code, String msg, String response) {
        Log.d("SpecialVideoActivity", "getCameraList onFailure  code: " + code + "  getCameraList msg: " + msg + "  getCameraList response: " + response);
        // View work goes through runOnUiThread; the result code travels with the failure task.
        outer.activity.runOnUiThread(new CameraListFailureTask(this, code));
    }

    @Override
    public void onSuccess(int code, String msg, String response) {
        Log.d("SpecialVideoActivity", "getCameraList onSuccess  code: " + code + "  getCameraList msg: " + msg + "  getCameraList response: " + response);
        // Code 0 with a non-null body is the only success path; any other code, or a null body,
        // goes to the empty-list task. The body must parse as a JSON array, or getAsJsonArray
        // throws.
        if (code == 0 && (response != null)) {
            // Clearing first makes a repeated reply replace the list instead of appending
            // duplicates.
            outer.activity.plugDevInfoList.clear();
            JsonArray jsonArray = new JsonParser().parse(response).getAsJsonArray();
            Gson gson = new Gson();
            // Stays true until some element's vendor id equals deviceUuid; if none does, a
            // placeholder main entry is appended after the loop.
            boolean needAdd = true;
            //对所有设备进行遍历
            for (JsonElement next : jsonArray) {
                AidlPlugDevInfo plugDevInfo = gson.fromJson(next, AidlPlugDevInfo.class);
                PlugDevInfo devInfo = new PlugDevInfo();
                devInfo.setDevice_id(plugDevInfo.getVendorDevId());
                devInfo.setLike_name(plugDevInfo.getDeviceName());
                devInfo.setTrd_cloud_devid(plugDevInfo.getDeviceId());
                devInfo.setTrd_cloud_role(plugDevInfo.getRole());
                // Each element needs a non-null vendor id, since equals is called on it.
                if (plugDevInfo.getVendorDevId().equals(outer.activity.deviceUuid)) {
                    needAdd = false;
                }
                // Example: with deviceUuid "A", an element with vendor id "A" gets 1 and any other
                // gets 2; a null or empty deviceUuid marks every element as 2.
                if (!TextUtils.isEmpty(outer.activity.deviceUuid) && outer.activity.deviceUuid.equals(devInfo.getDevice_id())) {
                    //主设备
                    devInfo.setMain_device(1);
                } else {
                    //子设备
                    devInfo.setMain_device(2);
                }
                outer.activity.plugDevInfoList.add(devInfo);
                // A matching device supplies the product name only while the application has none,
                // so an existing name is kept.
                if (TextUtils.equals(devInfo.getDevice_id(), outer.activity.deviceUuid)) {
                    if (TextUtils.isEmpty(VelravikApplication.get().getProductName())) {
                        VelravikApplication.get().setProductName(devInfo.getLike_name());
                    }
                }
            }

            // The placeholder keeps the main device in the list, with blank name and cloud fields,
            // even when the platform did not return it.
            if (needAdd) {
                PlugDevInfo plugDevInfox = new PlugDevInfo();
                plugDevInfox.setDevice_id(outer.activity.deviceUuid);
                plugDevInfox.setLike_name("");
                plugDevInfox.setTrd_cloud_devid("");
                plugDevInfox.setTrd_cloud_role("");
                plugDevInfox.setMain_device(1);
                outer.activity.plugDevInfoList.add(plugDevInfox);
            }
            VelravikApplication.get().setDeviceInfoList(outer.activity.plugDevInfoList);

            Log.d("SpecialVideoActivity", "getCameraList onSuccess  getPlugDevInfo,deviceInfoList size = " + VelravikApplication.get().getDeviceInfoList().size() + "  get().getDeviceName() " + VelravikApplication.get().getProductName());
            Log.i("SpecialVideoActivity", "getPlugDeviceInfo  LoadTimeTag:       " + (System.currentTimeMillis() - VelravikApplication.loadTimeMillis));
            // The list read back from the application is shown together with the product name,
            // which may have been filled in above.
            outer.activity.accountManager.showPlugDevices(1, outer.activity.deviceUuid, VelravikApplication.get().getProductName(), 2, outer.activity.thirdCloudToken,
                    VelravikApplication.get().getPluginConfigInfo().getHiLinkPluginAppID(), VelravikApplication.get().getDeviceGroup(), VelravikApplication.get().getRole(), outer.activity.unusedTextD, VelravikApplication.get().getDeviceInfoList());
        } else {
            outer.activity.runOnUiThread(new CameraListEmptyTask(this));
        }
    }
}
