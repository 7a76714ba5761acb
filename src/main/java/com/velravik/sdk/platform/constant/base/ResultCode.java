package com.velravik.sdk.platform.constant.base;

/**
 * Codes the platform answers with; 0 is success.
 */
public class ResultCode {
    public static final int SUCCESS = 0;

    public static boolean resultOk(int code) {
        return code == SUCCESS;
    }
}
