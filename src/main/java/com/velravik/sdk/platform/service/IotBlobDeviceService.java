package com.velravik.sdk.platform.service;

import com.velravik.sdk.platform.base.ModuleService;

public class IotBlobDeviceService extends ModuleService {

}
