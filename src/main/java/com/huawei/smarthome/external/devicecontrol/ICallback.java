/*
 * Single-method listener that receives an integer code and two strings.
 */
package com.huawei.smarthome.external.devicecontrol;

public interface ICallback {

    void onResult(int code, String msg1, String msg2);
}
