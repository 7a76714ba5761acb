package com.velravik.sdk.platform.constant.cloud;

public enum RecordStoreSite {
    // the data centres as CloudRecordPlayInfo.site notes them: 0 centre, 1 Singapore, 2 Hong Kong, -1 page data
    CENTER(0),
    SINGAPORE(1),
    HONGKONG(2),
    PAGE_DATA(-1);

    private final int value;

    RecordStoreSite(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
