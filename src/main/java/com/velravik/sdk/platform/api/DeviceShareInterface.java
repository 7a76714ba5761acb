package com.velravik.sdk.platform.api;

public interface DeviceShareInterface {

}
