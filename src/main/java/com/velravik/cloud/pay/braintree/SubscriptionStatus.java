/*
 * Maps numeric Braintree subscription codes to enum constants, and lets callers turn a raw code
 * back into a constant through type.
 */
package com.velravik.cloud.pay.braintree;

/**
 * @Description: braintree订阅状态
 */
public enum SubscriptionStatus {
    /**
     * 订阅已取消
     */
    CANCELED(0),
    /**
     * 订阅活跃
     */
    ACTIVE(1),
    /**
     * 订阅等待启动
     */
    PENDING(2),
    /**
     * 订阅过期延期
     */
    PAST_DUE(3),
    /**
     * 订阅已过期
     */
    EXPIRED(4),
    /**
     * 没有订阅
     */
    NO_SUBSCRIBE(9450);

    private int code;

    SubscriptionStatus(int code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code matches. For
     * example, type(4) returns EXPIRED, while type(5) or any other unlisted code returns null.
     */
    public static SubscriptionStatus type(int code) {

        for (SubscriptionStatus subscriptionStatus : SubscriptionStatus.values()) {
            if (code == subscriptionStatus.getCode()) {
                return subscriptionStatus;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
