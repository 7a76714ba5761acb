/*
 * Infrared night-mode settings with integer codes OFF 1, ON 2, AUTO 3 and EMPTY 4; intVal gives
 * the code that is sent to the device.
 */
package com.zendanor.video.settings.configure.nightmode;

public enum IrNightMode {

    OFF(1),
    ON(2),
    AUTO(3),
    EMPTY(4);
    private final int num;

    IrNightMode(int num) {
        this.num = num;
    }

    /**
     * Only codes 1, 2 and 3 map to a constant; every other code, 4 included, returns null.
     */
    public static IrNightMode getIRNightMode(int type) {
        if (type == ON.num) {
            return ON;
        } else if (type == OFF.num) {
            return OFF;
        } else if (type == AUTO.num) {
            return AUTO;
        }

        return null;
    }

    public int intVal() {
        return num;
    }
}
