/*
 * Maps the integer codes 0 to 5 passed up from lower layers to enum constants; getErrorType
 * returns the constant whose number equals the input, or null for any other value.
 */
package com.velravik.player.video;

public enum ErrorType {
    //底层的问题都是回调下来返回int，这里用ErrorType枚举表示
    ERROR_ZERO(0), ERROR_ONE(1), ERROR_TWO(2), ERROR_THREE(3), ERROR_FOUR(4), ERROR_FIVE(5);

    ErrorType(int num) {
        this.num = num;
    }

    private int num;

    /**
     * With distinct numbers the check order does not change the result: 3 gives ERROR_THREE, and 6
     * or -1 gives null.
     */
    public static ErrorType getErrorType(int numFromLower) {
        if (numFromLower == ERROR_ONE.getNum()) {
            return ERROR_ONE;
        }
        if (numFromLower == ERROR_TWO.getNum()) {
            return ERROR_TWO;
        }
        if (numFromLower == ERROR_THREE.getNum()) {
            return ERROR_THREE;
        }
        if (numFromLower == ERROR_FOUR.getNum()) {
            return ERROR_FOUR;
        }
        if (numFromLower == ERROR_FIVE.getNum()) {
            return ERROR_FIVE;
        }
        if (numFromLower == ERROR_ZERO.getNum()) {
            return ERROR_ZERO;
        }
        return null;
    }

    public int getNum() {
        return num;
    }
}
