/*
 * Describes a surface-destroyed call for one view index and can render itself as JSON with Gson.
 */
package com.garviza.huawei.remote.mediacontrol;

import com.google.gson.Gson;

import java.io.Serializable;

public class MediaCallSurfaceDestroyedParam extends MediaControlParam implements Serializable {
    private int viewIndex;

    /**
     * Presets functionName, so every instance, including those built by createDemoParam, starts
     * out as a surfaceDestroyed call.
     */
    public MediaCallSurfaceDestroyedParam() {
        functionName = "surfaceDestroyed";
    }

    /**
     * Fills each shared text field with its label plus the index. For example, index 2 gives
     * accessId "accessId 2" and role "role 2". deviceId is left null, and parseEnvType returns 2,
     * because the built setting type matches neither checked value.
     */
    public static MediaCallSurfaceDestroyedParam createDemoParam(int viewIndex) {
        MediaCallSurfaceDestroyedParam param = new MediaCallSurfaceDestroyedParam();
        param.viewIndex = viewIndex;

        param.accessId = "accessId " + viewIndex;
        param.thirdPartyDeviceId = "thirdPartyDeviceId " + viewIndex;
        param.role = "role " + viewIndex;
        param.cloudSettingType = "cloudSettingType " + viewIndex;
        return param;
    }

    public int getViewIndex() {
        return viewIndex;
    }

    public void setViewIndex(int viewIndex) {
        this.viewIndex = viewIndex;
    }

    public String toJsonString() {
        Gson gson = new Gson();
        return gson.toJson(this, MediaCallSurfaceDestroyedParam.class);
    }

    @Override
    public String toString() {
        return "MediaCallSurfaceCreatedParam{" +
                "viewIndex=" + viewIndex +
                ", functionName='" + functionName + '\'' +
                ", accessId='" + accessId + '\'' +
                ", thirdPartyDeviceId='" + thirdPartyDeviceId + '\'' +
                ", role='" + role + '\'' +
                ", cloudSettingType='" + cloudSettingType + '\'' +
                '}';
    }
}
