/*
 * Maps payment methods to integer codes 1 to 5; payMethod does a linear search over values and
 * returns null for an unknown code such as 0.
 */
package com.velravik.cloud.pay;

public enum PayMethod {
    ALIPAY(1),
    WEIXIN(2),
    PAYPAL(3),
    AUTHERIZE(4),
    BRAINTREE(5);

    private int code;

    private PayMethod(int code) {
        this.code = code;
    }

    public static PayMethod payMethod(int code) {
        for (PayMethod payMethod : PayMethod.values()) {
            if (payMethod.getCode() == code) {
                return payMethod;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
