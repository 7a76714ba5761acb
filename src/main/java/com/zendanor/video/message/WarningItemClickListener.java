/*
 * Fragment-side handler for warning row taps. A non-null face user id goes to the fragment's
 * onDeviceChanged. Otherwise, a video device found in DeviceCache opens AlarmRecordVideoActivity
 * with the push message.
 */
package com.zendanor.video.message;

import android.view.View;

import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.device.activity.AlarmRecordVideoActivity;

class WarningItemClickListener implements WarningMessageRecyclerViewAdapter.OnItemClickListener {
  final WarningMessageFragment fragment;

  WarningItemClickListener(WarningMessageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick( View v,  int position,  String deviceId, int channel,boolean cloudOpened,  PushMsg pushMsg,String faceUserId) {
       // MessageItemClickListener passes a non-null id only for face-detect rows whose id has no
       // name in extras.
       if(faceUserId != null){
          LogUtil.e("showEditNameWindow","pushMsg:"+pushMsg);
           fragment.onDeviceChanged(faceUserId );
       }else {
           // A device id missing from DeviceCache, or a device that is not a video device, makes
           // the tap do nothing.
           Device device = DeviceCache.getInstance().getDevice(deviceId);
           if (device != null && DeviceHelper.isVideoDevice(device)) { //视频设备
               LogUtil.e("onItemClick", "pushMsg:" + pushMsg);
               AlarmRecordVideoActivity.start(fragment.getActivity(), deviceId, pushMsg);
           }
       }
  }
}
