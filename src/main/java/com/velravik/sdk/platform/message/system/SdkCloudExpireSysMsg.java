/*
 * System message that adds a device name, a plan name and a trial duration.
 */
package com.velravik.sdk.platform.message.system;

public class SdkCloudExpireSysMsg extends SdkBaseSysMsg {
    public String device_name;
    public String plan_name;
    public int trial_duration;
}
