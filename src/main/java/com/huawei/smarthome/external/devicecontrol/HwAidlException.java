/*
 * Checked exception that holds an integer code and two strings, the same shape ICallback.onResult
 * receives, and folds all three into its message as code=…,msg1=…,msg2=….
 */
package com.huawei.smarthome.external.devicecontrol;

public class HwAidlException extends Exception {

    private final int code;
    private final String msg1;
    private final String msg2;

    public HwAidlException(int code, String msg1, String msg2) {
        super("code=" + code + ",msg1=" + msg1 + ",msg2=" + msg2);
        this.code = code;
        this.msg1 = msg1;
        this.msg2 = msg2;
    }

    public int getCode() {
        return code;
    }

    public String getMsg1() {
        return msg1;
    }

    public String getMsg2() {
        return msg2;
    }
}
