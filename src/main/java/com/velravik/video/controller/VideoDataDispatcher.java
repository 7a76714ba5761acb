/*
 * Handles video packets for the owner's deviceId. Traffic stats and the frame sampler are fed
 * before the null check, with a null packet counted as size 0. The packet is then enqueued on the
 * running DistributeController chosen for its channel.
 */
package com.velravik.video.controller;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.video.constant.Category;

class VideoDataDispatcher implements OnVideoDataCallback {

    final RawDataProcessor owner;

    VideoDataDispatcher(RawDataProcessor e) {
        this.owner = e;
    }

    @Override
    public void onRecieve(String cid, MsgType msgType, AvData data) {
        if (!cid.equals(owner.deviceId)) {
            return;
        }
        if (owner.trafficHelper != null) {
            owner.trafficHelper.addTrafficStat(System.currentTimeMillis(), data != null ? data.getSize() : 0L);
        }
        if (owner.trafficSampler != null) {
            owner.trafficSampler.onFrame(cid);
        }
        if (owner.sessions == null || data == null) {
            return;
        }
        DistributeController controller = null;
        // For a single-channel owner that is not muted, live video accepts only channels 0 and 1,
        // SD card video accepts only other channels, and accepted packets go to channels[0]. When
        // muted, the packet's own channel number picks the session.
        if(owner.isSingleChannel()){
            if (owner.muted) {
                controller = owner.sessions.get(data.getCh_no());
            } else {
                if (owner.category == Category.LIVE_VIDEO) {
                    if (data.getCh_no() != 1 && (data.getCh_no() != 0)) {
                        return;
                    }
                } else if(owner.category == Category.SDCARD_VIDEO){
                    if(data.getCh_no()==1||data.getCh_no()==0){
                        return;
                    }
                }
                controller = owner.sessions.get(owner.channels[0]);
            }
        }else{
            controller = owner.sessions.get(data.getCh_no());
        }

        if (controller == null) {
            return;
        }
        if (!controller.isRunning()) {
            return;
        }
        controller.enqueue(data);
    }
}
