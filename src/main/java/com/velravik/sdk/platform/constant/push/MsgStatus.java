/*
 * Answer status of a pushed message, coded as NO_ANSWER=0, ACCEPT=1 and REFUSE=2.
 */
package com.velravik.sdk.platform.constant.push;

public enum MsgStatus {

    NO_ANSWER(0),
    ACCEPT(1),
    REFUSE(2),
    ;

    int status;

    private MsgStatus(int value) {
        status = value;
    }

    /**
     * Only 0 and 1 are matched; any other value, e.g. 2, 5 or -1, returns REFUSE, never null.
     */
    public static MsgStatus getMsgStatus(int value) {
        if (value == NO_ANSWER.getStatus()) {
            return NO_ANSWER;
        } else if (value == ACCEPT.getStatus()) {
            return ACCEPT;
        } else {
            return REFUSE;
        }
    }

    public int getStatus() {
        return status;
    }
}
