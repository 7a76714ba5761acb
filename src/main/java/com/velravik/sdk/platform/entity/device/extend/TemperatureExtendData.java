package com.velravik.sdk.platform.entity.device.extend;

public class TemperatureExtendData {

}
