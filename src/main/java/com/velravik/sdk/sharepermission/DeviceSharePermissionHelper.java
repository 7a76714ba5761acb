package com.velravik.sdk.sharepermission;

import com.velravik.sdk.platform.entity.device.Device;

import java.util.List;

/**
 * Reads the permissions a sharer gave to this user for a shared device (Device.getGivenPermissions):
 * a permission counts as given when its entry has status 1; its time is the entry's update_time,
 * from which the permission is in force.
 */
public class DeviceSharePermissionHelper {

    private static final int STATUS_GIVEN = 1;

    private DeviceSharePermissionHelper() {
    }

    public static boolean isGivenAlarmPushPermission(Device device) {
        return isGiven(device, SharePermission.ALARM_PUSH);
    }

    public static long getAlarmPushPermissionTime(Device device) {
        return givenTime(device, SharePermission.ALARM_PUSH);
    }

    public static boolean isGivenSettingsPermission(Device device) {
        return isGiven(device, SharePermission.DEV_SETTINGS);
    }

    public static boolean isGivenCloudWatchPermission(Device device) {
        return isGiven(device, SharePermission.CLOUD_RECORD);
    }

    public static long getCloudWatchPermissionTime(Device device) {
        return givenTime(device, SharePermission.CLOUD_RECORD);
    }

    /**
     * True when the sharer gave watching the SD card records.
     */
    public static boolean isGivenSDCloudWatchPermission(Device device) {
        return isGiven(device, SharePermission.SD_CARD_RECORD);
    }

    private static DevSharePermission find(Device device, SharePermission permission) {
        if (device == null) {
            return null;
        }
        List<DevSharePermission> given = device.getGivenPermissions();
        if (given == null) {
            return null;
        }
        for (DevSharePermission p : given) {
            if (p != null && p.getPermissionValue() == permission.getValue()) {
                return p;
            }
        }
        return null;
    }

    private static boolean isGiven(Device device, SharePermission permission) {
        DevSharePermission p = find(device, permission);
        return p != null && p.getStatus() == STATUS_GIVEN;
    }

    /**
     * The time the given permission is in force from; 0 when it is not given.
     */
    private static long givenTime(Device device, SharePermission permission) {
        DevSharePermission p = find(device, permission);
        return p != null && p.getStatus() == STATUS_GIVEN ? p.getUpdateTime() : 0;
    }
}
