/*
 * Holds the public, mutable fields of a payment page request. It has no methods, so callers set
 * fields directly, and any field left alone keeps the initial value shown here.
 */
package com.velravik.cloud.pay.base;

public class BasePayWebPagePostEntity {
    public String cloud_info_id;
    public int client_type = 2;
    public int os;
    /**
     * alipay_h5, wxpay_h5 and paypal_sdk start at 1, while the app and other SDK flags start at 0.
     * Int fields without an initializer default to 0, and String fields default to null.
     */
    public int alipay_h5 = 1;
    public int wxpay_h5 = 1;
    public int wxpay_sdk = 0;
    public int braintree_sdk = 0;
    public int paypal_sdk = 1;
    public int service_type;
    public String[] class_code;
    public String client_id;
    public String user_name;
    public String user_pass;
    public String language;
    public int wxpay_app = 0;
    public int alipay_app = 0;
    public String app_did;

    public String device_id;
    public String device_name;
    public String package_name;

    public String expire_time;
    public String p_order_id;
    public String token;
    public int app_core;
    public String core_code;
    public String version;
    public String wxpay_appid = "YOUR_WECHAT_APP_ID";
    public String country;
}
