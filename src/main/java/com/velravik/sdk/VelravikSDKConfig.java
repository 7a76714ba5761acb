/*
 * Constants for the SDK: a version string and a build state fixed at RELEASE.
 */
package com.velravik.sdk;

public class VelravikSDKConfig {

    /**
     * SDK的状态
     */
    public enum SdkState { DEBUG, RELEASE };

    /**
     * 版本号
     */
    public final static String VERSION = "V1.0";

    /**
     * SDK的配置参数
     */
    public final static SdkState SDK_STATE = SdkState.RELEASE;
}
