package com.velravik.cloud.pay.base;

/**
 * Body of the order query that is posted to the pay web server after a payment attempt.
 */
public class BaseQueryOrderPostEntity {
    public String order_id;
    public String pay_method;
    public String device_name;
    public String service_name;
    public int time_len;
    public String price;
    public int service_type;
    public String user_name;
    public int app_core;
    public String app_did;
    public String country;
    public String language;
    public int os;
    public String token;
}
