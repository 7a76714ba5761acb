/*
 * Process-wide settings for the analytics client: mode and kill-switch flags, encryption settings,
 * the log tag and the collector endpoint. The flags and encryption settings are volatile, so a
 * change on one thread is seen by others.
 */
package com.velravik.libanalytics.http;

public class Constant {

    /**
     * debug模式
     */
    public static volatile boolean DEVELOP_MODE;

    /**
     * sdk 功能开关
     */
    public static volatile boolean SDK_DISABLED;


    public static volatile boolean ENCRYPT_AES = true;
    public static volatile String ENCRYPT_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static volatile byte[] ENCRYPT_IV = new byte[] {
            0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00
    };

    public static final String TAG = "Event-->";

    public static String COLLECT_URL = "https://collector.example/api/pecker/app/v1/agw";
    public static String HOST_URL = "collector.example";
}
