package com.garviza.video.plugin.specialvideo;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.result.cloud.GetCVRsInfoResult;
import com.zendanor.video.dialog.CloudFreeTipsDialog;
import com.zendanor.video.util.PreferenceUtil;

import rx.functions.Action1;

/**
 * RxJava success handler for the device CVR info request. It first passes the info list to
 * whichever video fragment the activity is showing, so that fragment can show its expiry tip. If
 * the adoptable attribute list is non-empty, it may then show a free cloud storage dialog. A
 * per-device counter and a per-device "don't show" flag, both kept in default preferences and
 * keyed by the sanitized device UUID, limit how often that dialog appears.
 */
class CvrInfoCallback implements Action1<GetCVRsInfoResult> {
    final SpecialVideoActivity activity;
    final Device device;

    CvrInfoCallback(SpecialVideoActivity target, Device device) {
        this.activity = target;
        this.device = device;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void call(GetCVRsInfoResult getCVRsInfoResult) {
        // Logs "null" or the list size, so a missing list is reported rather than dereferenced.
        Log.d("SpecialVideoActivity", "getDeviceCVRInfo, getAdoptableAttrList="+(getCVRsInfoResult.getAdoptableAttrList() == null ? "null" : String.valueOf(getCVRsInfoResult.getAdoptableAttrList().size())));
        // If the current fragment is neither video fragment type, no expiry tip is shown, but the
        // free-storage check below still runs.
        if (activity.currentFragment instanceof SpecialVideoFragment2) {
            ((SpecialVideoFragment2)activity.currentFragment).showYunExpireTip(getCVRsInfoResult.getInfoList());
        } else if (activity.currentFragment instanceof SpecialVideoFragment) {
            ((SpecialVideoFragment)activity.currentFragment).showYunExpireTip(getCVRsInfoResult.getInfoList());
        }
        //获取是否有免费云存服务，有则提示去开启
        if(getCVRsInfoResult.getAdoptableAttrList() != null && getCVRsInfoResult.getAdoptableAttrList().size()>0){

            // The key combines the CLOUD_TIPS_TIMES prefix with the sanitized UUID. The read just
            // below builds the same string, so both lines address the same entry.
            String key ="CLOUD_TIPS_TIMES"+"_"+ DeviceIdSanitizer.sanitize(activity.deviceUuid);
            int showTimes = PreferenceUtil.getDefaultInt("CLOUD_TIPS_TIMES"+"_"+ DeviceIdSanitizer.sanitize(activity.deviceUuid),0);
            boolean isNotShowTag = PreferenceUtil.getDefaultBoolean("CLOUD_FREE_TIPS_TAG"+"_"+ DeviceIdSanitizer.sanitize(activity.deviceUuid),false);
            Log.d("SpecialVideoActivity", "getDeviceCVRInfo, isNotShowTag="+isNotShowTag+"  showTimes:  "+showTimes);
            // Once the flag is stored as true, the dialog never appears again for this device,
            // whatever the count.
            if(isNotShowTag) return;
            // Counts 0 to 4 pass. For example, count 4 shows the dialog and stores 5, and count 5
            // then fails, so each device sees the dialog at most five times.
            if(showTimes<=4){
                CloudFreeTipsDialog cloudFreeActiveDialog = new CloudFreeTipsDialog(activity, this.device);
                cloudFreeActiveDialog.show();
                showTimes=showTimes+1;
                PreferenceUtil.putDefault(key,showTimes);
            }
        }
    }
}
