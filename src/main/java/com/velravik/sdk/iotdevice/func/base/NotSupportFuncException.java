package com.velravik.sdk.iotdevice.func.base;

/**
 * The device given to install does not have the product type of the function.
 */
public class NotSupportFuncException extends Exception {
    public NotSupportFuncException() {
        super("device does not support this function");
    }
}
