package com.zendanor.video.agreement;

/**
 * One device's stored terms record: whether the terms were agreed, when, and which version.
 */
public class DeviceTosStatus {

  public final String deviceId;
  public final boolean agreed;
  public final long time;
  public final String version;

  public DeviceTosStatus(String deviceId, boolean agreed, long time, String version) {
    this.deviceId = deviceId;
    this.agreed = agreed;
    this.time = time;
    this.version = version;
  }
}
