/*
 * After a video setting command succeeds, stores the value given at construction in the
 * VIDEO_CONFIG preferences, keyed by the presenter's sanitized device id.
 */
package com.zendanor.video.cloud.control;

import android.content.Context;
import android.content.SharedPreferences;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.velravik.sdk.device.service.response.SetVideoResponse;
import com.velravik.sdk.utils.ContextUtil;

import rx.functions.Action1;

class VideoConfigSaver implements Action1<SetVideoResponse> {

    final VideoControlManager presenter;
    final int configValue;

    VideoConfigSaver(VideoControlManager presenter, int configValue) {
        this.presenter = presenter;
        this.configValue = configValue;
    }

    @Override
    public void call(SetVideoResponse response) {
        SharedPreferences.Editor editor = ContextUtil.get().getContext().getSharedPreferences("VIDEO_CONFIG", Context.MODE_PRIVATE).edit();
        // The device id is read when the response arrives, not at construction.
        editor.putInt(DeviceIdSanitizer.sanitize(presenter.deviceId), configValue);
        // apply writes to disk asynchronously.
        editor.apply();
    }
}
