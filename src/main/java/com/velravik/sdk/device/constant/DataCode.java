package com.velravik.sdk.device.constant;

/**
 * Codec of an audio or video frame, as the int code that frames and file headers carry.
 */
public enum DataCode {
    PCM(0),
    H264(1),
    PCM_NOT_CONVERT_G711A(2),
    G711A(3),
    H265(4),
    H265_HISILICON(5),
    AAC(101);

    private final int intVal;

    DataCode(int intVal) {
        this.intVal = intVal;
    }

    public int intVal() {
        return intVal;
    }

    /**
     * The codec with the given code, or null for an unknown code.
     */
    public static DataCode getDataCode(int intVal) {
        for (DataCode code : values()) {
            if (code.intVal == intVal) {
                return code;
            }
        }
        return null;
    }
}
