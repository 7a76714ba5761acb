/*
 * Pairs each of eight constants with a fixed integer, 0 through 7 in declaration order. getValue
 * reads the stored number, and getType maps a number back to its constant.
 */
package com.huawei.smarthome.external.devicecontrol;

public enum ArErrorCode {
    OPEN_MOVE_TRACK(0),CLOSE_MOVE_TRACK(1), OPEN_HUMAN_DETECTION(2), CLOSE_HUMAN_DETECTION(3),
    OPEN_CRY_DETECTION(4), CLOSE_CRY_DETECTION(5), OPEN_INTELLIGENCE_CODE(6), CLOSE_INTELLIGENCE_CODE(7);

    private int num;

    ArErrorCode(int num) {
        this.num = num;
    }

    public int getValue() {
        return num;
    }

    /**
     * Compares the constants one at a time in declaration order. For example, getType(5) returns
     * CLOSE_CRY_DETECTION, while any number outside 0 to 7, such as 8 or -1, falls through to
     * null, so callers must handle a null result.
     */
    public static ArErrorCode getType(int num) {
        if (OPEN_MOVE_TRACK.getValue() == num) {
            return OPEN_MOVE_TRACK;
        } else if (CLOSE_MOVE_TRACK.getValue() == num) {
            return CLOSE_MOVE_TRACK;
        } else if (OPEN_HUMAN_DETECTION.getValue() == num) {
            return OPEN_HUMAN_DETECTION;
        } else if (CLOSE_HUMAN_DETECTION.getValue() == num) {
            return CLOSE_HUMAN_DETECTION;
        } else if (OPEN_CRY_DETECTION.getValue() == num) {
            return OPEN_CRY_DETECTION;
        } else if (CLOSE_CRY_DETECTION.getValue() == num){
            return CLOSE_CRY_DETECTION;
        } else if (OPEN_INTELLIGENCE_CODE.getValue() == num) {
            return OPEN_INTELLIGENCE_CODE;
        } else if (CLOSE_INTELLIGENCE_CODE.getValue() == num){
            return CLOSE_INTELLIGENCE_CODE;
        } else
            return null;
    }
}
