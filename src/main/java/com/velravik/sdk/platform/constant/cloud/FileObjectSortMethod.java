package com.velravik.sdk.platform.constant.cloud;

public enum FileObjectSortMethod {
    ;

    private final int value;

    FileObjectSortMethod(int value) {
        this.value = value;
    }

}
