/*
 * Describes a surface-available call: which view slot it is for and that view's pixel size, on top
 * of the shared media control fields. A demo factory fills it from an Android Rect, and
 * toJsonString turns it into JSON with Gson.
 */
package com.garviza.huawei.remote.mediacontrol;

import android.graphics.Rect;

import com.google.gson.Gson;

import java.io.Serializable;

public class MediaCallSurfaceAvailableParam extends MediaControlParam implements Serializable {
    public int viewIndex;
    public int viewWidth;
    public int viewHeight;

    /**
     * Builds a preset owner request: a 1280x720 rect with index 0 gives width 1280 and height 720.
     * The "debug" setting type is neither value parseEnvType checks, so parseEnvType returns 2,
     * and accessId, deviceId and thirdPartyDeviceId stay null.
     */
    public static MediaCallSurfaceAvailableParam createDemoParam(int viewIndex, Rect rect) {
        MediaCallSurfaceAvailableParam param = new MediaCallSurfaceAvailableParam();
        param.functionName = "surfaceAvailable";
        param.viewIndex = viewIndex;
        param.role = "owner";
        param.cloudSettingType = "debug";
        param.viewWidth = rect.width();
        param.viewHeight = rect.height();
        return param;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewIndex() {
        return viewIndex;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setViewIndex(int viewIndex) {
        this.viewIndex = viewIndex;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    /**
     * Gson includes the inherited protected fields, and with its default settings it leaves out
     * null ones such as an unset accessId.
     */
    public String toJsonString() {
        Gson gson = new Gson();
        return gson.toJson(this, MediaCallSurfaceAvailableParam.class);
    }

    @Override
    public String toString() {
        return "MediaCallSurfaceAvailableParam{" +
                "viewIndex=" + viewIndex +
                ", viewWidth=" + viewWidth +
                ", viewHeight=" + viewHeight +
                ", functionName='" + functionName + '\'' +
                ", accessId='" + accessId + '\'' +
                ", thirdPartyDeviceId='" + thirdPartyDeviceId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", role='" + role + '\'' +
                ", cloudSettingType='" + cloudSettingType + '\'' +
                '}';
    }
}
