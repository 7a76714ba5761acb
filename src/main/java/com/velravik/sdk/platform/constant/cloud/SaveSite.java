package com.velravik.sdk.platform.constant.cloud;

public enum SaveSite {
    ;

    private final int value;

    SaveSite(int value) {
        this.value = value;
    }

}
