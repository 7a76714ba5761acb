/*
 * Two guard states, each tied to an integer code. getValue gives the code, and getSafeGuardStatus
 * maps a code back to a state.
 */
package com.garviza.video.plugin.c314.setting.safeguard.model;

public enum GuardStatus {
    CLOSE(0),   // 关闭
    OPEN(1);   // 开启

    private int status;

    GuardStatus(int status) {
        this.status = status;
    }

    /**
     * 根据给定的值，找出与之对应的状态
     *
     * @param value 状态值
     * @return 对应的状态，未知值时为关闭
     */
    public static GuardStatus getSafeGuardStatus(int value) {
        // The lookup matches each constant's status code, not its ordinal, so reordering the
        // constants does not change the mapping.
        if (value == CLOSE.status) {
            return CLOSE;
        } else if (value == OPEN.status) {
            return OPEN;
        } else {
            return CLOSE;
        }
    }

    public int getValue() {
        return status;
    }
}
