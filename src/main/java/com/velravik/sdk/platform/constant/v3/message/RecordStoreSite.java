package com.velravik.sdk.platform.constant.v3.message;

public enum RecordStoreSite {
    // a message's save_site: 0 the centre (reached on the intranet), any other an outside site; the
    // site numbers are those CloudRecordPlayInfo.site notes for a record's store site
    CENTER(0),
    SINGAPORE(1),
    HONGKONG(2),
    PAGE_DATA(-1);

    private final int value;

    RecordStoreSite(int value) {
        this.value = value;
    }


    public static RecordStoreSite getRecordStoreSite(int value) {
        for (RecordStoreSite item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
