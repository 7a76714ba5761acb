package com.velravik.sdk.iotdevice.func.constraint;

/**
 * The limits the platform sets on one control command of an IoT device (kept per function in
 * DeviceCache).
 */
public class IotDeviceConstraint {
}
