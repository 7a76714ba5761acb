/*
 * Cloud service host names held as compile-time constants, which the compiler inlines into the
 * code that reads them.
 */
package com.velravik.sdk.platform.constant.url;

public class PlatformHost {

    // 人脸识别
    public static final String FACE_DETECT_SERVICES = "video-cms.cloud.example";
    /**
     * Holds the same host as FACE_DETECT_SERVICES but as a separate literal, so changing one
     * leaves the other as it is.
     */
    public static final String VIDEO_CMS = "video-cms.cloud.example";
    public static final String APP_BLOB_SERVICE = "app-blob.cloud.example";
    public static final String CONN_POLICY_SERVICE = "app-conn-policy.cloud.example";
    public static final String VIDEO_POLICY_SERVICE = "video-policy.cloud.example";
}
