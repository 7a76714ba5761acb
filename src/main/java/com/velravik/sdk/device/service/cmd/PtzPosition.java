/*
 * Stateless command that reads the PTZ position by passing the CmdDeviceInfo, a PtzPositionRequest
 * built with a channel number and a PtzPositionResponse to a native implementation.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.PtzPositionRequest;
import com.velravik.sdk.device.service.response.PtzPositionResponse;

public class PtzPosition extends BaseCmd<PtzPositionRequest, PtzPositionResponse> {
    public PtzPosition() {

    }

    /**
     * Native method; its library must be loaded first, and the int it returns is given to the
     * caller unchanged.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           PtzPositionRequest request,
                           PtzPositionResponse response);
}
