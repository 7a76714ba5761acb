/*
 * Opens the VOIP incoming-call screen for a device. run binds the plugin service, and
 * VoipBindCallback starts VoipCallActivity once the bind succeeds. The task holds the call data
 * that the callback copies into the intent, together with the extra keys it uses.
 */
package com.zendanor.video.remote.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

/**
 * @apiNote 绑定插件服务后启动VOIP来电界面的任务类
 *
 */
public class StartVoipCallTask implements Runnable {

    /**
     * These are the keys for the intent extras that VoipBindCallback sets.
     */
    public static final String MSG_ID = "msgId";
    public static final String TOKEN_KEY = "token";
    public static final String ACCOUNT_TYPE_KEY = "accountType";
    public static final String UUID_KEY = "uuid";
    public static final String ACCESS_ID_KEY = "access_id";
    public static final String FORCE_JUMP_KEY = "isForceJump";
    public static final String DEVICE_NAME_KEY = "deviceName";
    private static final String TAG = "StartVoipCallTask";

    String accessId;
    String uuid;
    String deviceName;
    /**
     * This is assigned in run before bindService is called, so the callback finds it set.
     */
    DeviceLogReportCache pluginSession;

    /**
     * @param accessId Message数据当中的 “access_id”连接串
     * @param uuid     Message数据当中的 “uuid”连接串
     */
    public StartVoipCallTask(@NonNull String accessId, @NonNull String uuid,
                             @Nullable String deviceName) {
        this.accessId = accessId;
        this.uuid = uuid;
        if (deviceName != null) {
            this.deviceName = deviceName;
        } else {
            Log.save(TAG, "deviceName == null, use default name");
            // A missing name falls back to the product_name string resource, read through the
            // application context.
            this.deviceName = getContext().getString(R.string.product_name);
        }
    }

    @Override
    public void run() {
        pluginSession = DeviceLogReportCache.getInstance();
        Log.save(TAG, "run, starting call activity");
        // accessId also serves as the key for the SmarthomeManager2 instance.
        SmarthomeManager2.getInstance(accessId)
                .bindService(getContext(), "com.garviza.video.plugin",
                        new VoipBindCallback(this));
    }

    final Context getContext() {
        return VelravikApplication.getInstance().getApplicationContext();
    }
}
