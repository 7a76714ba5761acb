package com.velravik.cloud.constant;

/**
 * Intent extra keys that the order pages are launched with.
 */
public class Constants {

    public static final String EXTRA_DEVICE_NAME = "DEVICE_NAME";

    public static final String EXTRA_DEVICE_CLASS_CODE = "DEVICE_CLASS_CODE";

    public static final String EXTRA_SERVICE_TYPE = "SERVICE_TYPE";

    public static final String EXTRA_USER_CLOUD_INFO = "USER_CLOUD_INFO";
}
