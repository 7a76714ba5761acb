/*
 * System message for a payment, carrying the card, amount, method, day, service and device name,
 * plus a trial size and unit.
 */
package com.velravik.sdk.platform.message.system;

public class SdkPaySysMsg extends SdkBaseSysMsg {
    public String cardNumber;
    public String deviceName;
    /**
     * A String rather than a number, so it is kept exactly as received.
     */
    public String money;
    public String payDay;
    public String payMethod;
    public String serviceName;
    public int trailTimeSize;
    public String trailTimeUnit;
}
