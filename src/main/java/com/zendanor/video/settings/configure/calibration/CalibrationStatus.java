/*
 * Calibration states with fixed integer codes: ERROR is 1, COMPLETED is 2 and DOING is 3.
 */
package com.zendanor.video.settings.configure.calibration;

public enum  CalibrationStatus {

    ERROR(1),
    COMPLETED(2),
    DOING(3);
    private int status;

    CalibrationStatus(int status) {
        this.status = status;
    }

    /**
     * Compares the code against each constant in turn. Any code outside 1 to 3, such as 0, returns
     * null, so callers must check the result.
     */
    public static CalibrationStatus getAutomaticCalibration(int type) {
        if (ERROR.status == type) {
            return ERROR;
        } else if (COMPLETED.status == type) {
            return COMPLETED;
        } else if (DOING.status == type) {
            return DOING;
        }

        return null;
    }


    public int getType() {
        return status;
    }
}
