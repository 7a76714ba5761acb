package com.velravik.sdk.device.service;

import com.velravik.sdk.device.bean.CmdDeviceInfo;

/**
 * One device command. A subclass binds its request and response types and declares call, which
 * sends the request to the device named by deviceInfo, fills the response and returns the result
 * code (0 on success).
 */
public abstract class BaseCmd<REQ extends BaseCmdRequest, RSP extends BaseCmdResponse> {

    public abstract int call(CmdDeviceInfo deviceInfo, REQ request, RSP response);
}
