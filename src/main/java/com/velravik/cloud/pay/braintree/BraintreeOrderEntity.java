/*
 * A plain mutable holder with public fields and no logic. Ids and text values are strings, while
 * service_id, time_len, space_size, trial and service_type are ints.
 */
package com.velravik.cloud.pay.braintree;

/**
 * Order read from a Braintree pay-result URL, posted back with the payment nonce.
 */
public class BraintreeOrderEntity {
    public int service_id;
    public int time_len;
    public int space_size;
    public String currency;
    public String country;
    public String recurring;
    public String cycle_id;
    public String device_id;
    public int trial;
    public String purpose;
    public String language;
    public String device_name;
    public String customer_id;
    public String core_code;
    public String token;
    public String version;
    public int service_type;
    public String cloud_info_id;
    public String p_order_id;
    public String attach_params;
    public String nonce;
}
