/*
 * Empty base type that the device extend data classes subclass.
 */
package com.velravik.sdk.platform.entity.device;

public class DeviceExtendData {

}
