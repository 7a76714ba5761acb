/*
 * Holds the new view index and size for a surface-changed call, along with the shared media
 * control fields. Unlike the available and destroyed types, its fields are private, it has no JSON
 * helper and it presets no functionName, which stays null until setFunctionName is called.
 */
package com.garviza.huawei.remote.mediacontrol;

import java.io.Serializable;

public class MediaCallSurfaceChangedParam extends MediaControlParam implements Serializable {
    private int viewIndex;
    private int viewWidth;
    private int viewHeight;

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
     * Lists every field except deviceId.
     */
    @Override
    public String toString() {
        return "MediaCallSurfaceChangedParam{" +
                "viewIndex=" + viewIndex +
                ", viewWidth=" + viewWidth +
                ", viewHeight=" + viewHeight +
                ", functionName='" + functionName + '\'' +
                ", accessId='" + accessId + '\'' +
                ", thirdPartyDeviceId='" + thirdPartyDeviceId + '\'' +
                ", role='" + role + '\'' +
                ", cloudSettingType='" + cloudSettingType + '\'' +
                '}';
    }
}
