/*
 * Handles taps on time-axis message items. Tapping the info label of a face-detection event that
 * has no face name opens the naming dialog for the first face in the message body. A long press
 * opens message deletion for cloud playback. Both paths need a device and share permission, image
 * taps go to the fragment, and plain item taps do nothing.
 */
package com.garviza.video.plugin.cloudsd;

import android.text.TextUtils;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.timeaxisview.TimelineItem;
import com.zendanor.timeaxisview.VideoTimeAxisView;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.message.model.Face;
import com.zendanor.video.message.model.FacesData;
import com.zendanor.video.message.model.MessageItem;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import java.util.List;

class TimeAxisItemListener implements VideoTimeAxisView.ItemClickListener<MessageItem> {
    final SpecialCloudAndSDFragment2 fragment;

    TimeAxisItemListener(SpecialCloudAndSDFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickItem(TimelineItem<MessageItem> item) {

    }

    @Override
    public void onClickItemInfoLabel(TimelineItem<MessageItem> item) {
        Log.d(fragment.logTag, "onClickItemInfoLabel msg:" + item.payload);
        boolean allowShare = true;
        // When the flavor check is true, only a non-shared device allows sharing, and with no
        // device allowShare stays true. Otherwise the application's private-permission flag
        // decides.
        if (VelravikApplication.isHuaWeiFlavor()) {
            if (fragment.device != null) {
                allowShare = !DeviceHelper.isShareDevice(fragment.device);
            }
        } else {
            allowShare = VelravikApplication.getInstance().isPrivatePermission();
        }
        if (fragment.device != null && allowShare && item.payload.isFaceDetectEvent()) {
            if (TextUtils.isEmpty(item.payload.getFaceName())) {
                //照片数据 获取图片链接
                try {
                    // The message body is parsed as JSON into FacesData. Only a syntax error is
                    // caught and saved to the log, so an empty face list throws from get(0).
                    FacesData facesData = new Gson().fromJson(item.payload.getPushMsg().getMsgBody(), FacesData.class);
                    List<Face> faces = facesData.getFaces();
                    fragment.showFaceEditDialog(faces.get(0));
                } catch (JsonSyntaxException e) {
                    Log.save(fragment.logTag, "onClickItemIcon parse json face data failed exception = " + e.getMessage());
                }
            }
        }
    }

    @Override
    public void onClickItemImage(TimelineItem<MessageItem> item) {
        fragment.onClickTimelineItem(item);
    }

    @Override
    public void onLongClick() {
        // Unlike the info-label path, the device here is looked up in the cache by deviceId rather
        // than taken from the fragment's device field.
        Device device = DeviceCache.getInstance().getDevice(fragment.deviceId);
        boolean allowShare = true;
        if (VelravikApplication.isHuaWeiFlavor()) {
            if (device != null) {
                allowShare = !DeviceHelper.isShareDevice(device);
            }
        } else {
            allowShare = VelravikApplication.getInstance().isPrivatePermission();
        }
        if (device != null && allowShare) {
            if (fragment.presenter == DeviceType2.CLOUD) {
                fragment.openDeleteMessage();
            }
        }
    }
}
