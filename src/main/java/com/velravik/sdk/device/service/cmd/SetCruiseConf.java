/*
 * Ties SetCruiseConfRequest to the generic BaseCmdResponse under BaseCmd; the native
 * implementation supplies the int result.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetCruiseConfRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The generic parameters restrict call to this request with the base response type.
 */
public class SetCruiseConf extends BaseCmd<SetCruiseConfRequest, BaseCmdResponse> {
    /**
     * Empty; no fields are declared here.
     */
    public SetCruiseConf() {

    }

    /**
     * Implemented in native code; sends SetCruiseConfRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetCruiseConfRequest request,
                           BaseCmdResponse response);
}
