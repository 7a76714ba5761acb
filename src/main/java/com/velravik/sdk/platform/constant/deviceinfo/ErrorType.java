/*
 * Maps the integer error codes 0 to 5 to enum constants and back: getNum returns a constant's code
 * and getErrorType finds the constant for a code.
 */
package com.velravik.sdk.platform.constant.deviceinfo;

public enum ErrorType {
    ERROR_ZERO(0),
    ERROR_ONE(1),
    ERROR_TWO(2),
    ERROR_THREE(3),
    ERROR_FOUR(4),
    ERROR_FIVE(5);

    private int num;

    private ErrorType(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }


    /**
     * Tests 1 to 5 first and 0 last; the codes are distinct, so the order never changes the
     * answer. Any other value, such as 6 or -1, returns null.
     */
    public static ErrorType getErrorType(int num) {
        if (num == ErrorType.ERROR_ONE.getNum()) {
            return ErrorType.ERROR_ONE;
        }
        if (num == ErrorType.ERROR_TWO.getNum()) {
            return ErrorType.ERROR_TWO;
        }
        if (num == ErrorType.ERROR_THREE.getNum()) {
            return ErrorType.ERROR_THREE;
        }
        if (num == ErrorType.ERROR_FOUR.getNum()) {
            return ErrorType.ERROR_FOUR;
        }
        if (num == ErrorType.ERROR_FIVE.getNum()) {
            return ErrorType.ERROR_FIVE;
        }
        if (num == ErrorType.ERROR_ZERO.getNum()) {
            return ErrorType.ERROR_ZERO;
        } else {
            return null;
        }

    }
}
