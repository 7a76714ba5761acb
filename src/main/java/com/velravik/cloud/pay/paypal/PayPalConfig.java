/*
 * Groups four public static string constants: PayPal client credentials and two further keys. It
 * holds no logic.
 */
package com.velravik.cloud.pay.paypal;

public class PayPalConfig {

    public static final String CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";
    public static final String CLIENT_SECRET = "YOUR_PAYPAL_CLIENT_SECRET";


    public static final String SECRET_A = "YOUR_SECRET_A";
    public static final String SECRET_B = "YOUR_SECRET_B";
}
