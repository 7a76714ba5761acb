/*
 * Decides whether to show a firmware upgrade prompt. checkFirmwareVersion runs a rom check, and
 * queryUpdateInfo then binds the smart home service. The callback chain then fetches and parses
 * update info and calls notifyIfNeeded on the main thread. remindLater and notifyIfNeeded share
 * two ConfigStore entries per id, the last reminder time in seconds and the reminded version,
 * which hold the prompt back for a day unless a different version arrives.
 */
package com.garviza.video.plugin.c314.setting.firmware;

import androidx.annotation.NonNull;

import app.VelravikApplication;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.config2.ConfigStore;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

public class FirmwareNotifierImpl implements FirmwareNotifier {

    private static final String TAG = "FirmwareNotify";

    final FirmwareView view;

    public FirmwareNotifierImpl(@NonNull FirmwareView view) {
        this.view = view;
    }

    /**
     * Both keys share the same sanitized suffix, so an entry written by remindLater is found only
     * when notifyIfNeeded is given the same id.
     */
    private String notifiedTimeKey(String DeviceId) {
        return "FIRMWARE_NOTIFIED_TIME_" + DeviceIdSanitizer.sanitize(DeviceId);
    }

    private String notifiedVersionKey(String DeviceId) {
        return "FIRMWARE_NOTIFIED_VERSION_" + DeviceIdSanitizer.sanitize(DeviceId);
    }

    final void queryUpdateInfo(String currentVersion, String version) {
       SmarthomeManager2 manager = SmarthomeManager2.getInstance();
       manager.bindService(new BindServiceCallback(this, manager, currentVersion, version));
   }

    @Override
    public void checkFirmwareVersion(String modelId) {
        ArrayList<String> deviceIds = new ArrayList<>();
        deviceIds.add(modelId);
        Velravik.get()
                .getRomUpgradeCheckService()
                .getRomCheck(1, deviceIds, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckVersionCallback(this, modelId),
                        new CheckVersionErrorCallback(this));
    }


    @Override
    public void remindLater(String deviceId, String version) {
       // Stored in seconds to match the seconds arithmetic in notifyIfNeeded.
       long nowSeconds = System.currentTimeMillis() / 1000L;
       ConfigStore
             .getInstance(VelravikApplication.getInstance())
             .putLong(notifiedTimeKey(deviceId), nowSeconds);
       ConfigStore
             .getInstance(VelravikApplication.getInstance())
             .saveString(notifiedVersionKey(deviceId), version);
       LogUtil.s("FirmwareNotify", "laterNotifyRomVersion = " + version);
    }

    final void notifyIfNeeded(String deviceId, String newVersion, String description, String version) {
       // The version argument carries the modelId from checkFirmwareVersion, so the cache lookup
       // and both ConfigStore keys use it.
       Device device = DeviceCache.getInstance().getDevice(version);
       boolean canUpgrade;
      if (VelravikApplication.isHuaWeiFlavor()) {
          canUpgrade = device != null && !DeviceHelper.isShareDevice(device);
      } else {
          canUpgrade = VelravikApplication.getInstance().isPrivatePermission();
      }

       // A prompt needs the SDK to be ready and the right to upgrade. On the Huawei flavor that
       // means a cached device that isn't shared; otherwise it means private permission.
       boolean isSdkReady = VelravikApplication.getInstance().isSdkReady() && canUpgrade;
       if (isSdkReady) {
          long lastNotifiedTime = ConfigStore.getInstance
                (VelravikApplication.getInstance()).getLongOr(notifiedTimeKey(version), 0L);
          // Seconds since the last reminder. With nothing stored, the default 0 makes this the
          // whole epoch time, so the day check passes. For example, a stored 1,000 and a current
          // 87,401 give 86,401, which is over 86,400.
          long isDayGreater = System.currentTimeMillis() / 1000 - lastNotifiedTime;
          boolean shouldByTime = isDayGreater > 86400; // One day after reminding
          String newRemindVersion = ConfigStore
                .getInstance(VelravikApplication.getInstance ())
                .getStringOr(notifiedVersionKey(version), "");
          boolean shouldByVersion = !newVersion.equals(newRemindVersion);

         // The prompt is skipped only when the last reminder is under a day old and was for this
         // same new version.
         if (!shouldByTime && !shouldByVersion) return;

          LogUtil.s("FirmwareNotify", "firmware upgrade check, show prompt for rom version = " + newVersion + " desc = " + LogUtil.fuzzy(description));
         view.showUpgradePrompt(deviceId, newVersion, description);
        }
    }
}
