package com.velravik.sdk.platform.constant.cloud;

public enum FileObjectReqType {
    // the kinds of file object CloudService.getObjectsList asks for
    VIDEO(1),
    SHARED_VIDEO(2),
    RECOGNITION_RESULT(3),
    SCREENSHOT(4);

    private final int value;

    FileObjectReqType(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
