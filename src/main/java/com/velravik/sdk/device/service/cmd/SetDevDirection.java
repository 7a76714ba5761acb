/*
 * Pairs SetDevDirectionRequest with the generic BaseCmdResponse under BaseCmd, unlike
 * GetDevDirection, which uses a typed response; the work runs natively.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetDevDirectionRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The type arguments bind this request to the shared base response.
 */
public class SetDevDirection extends BaseCmd<SetDevDirectionRequest, BaseCmdResponse> {
    /**
     * Empty; only the BaseCmd constructor runs.
     */
    public SetDevDirection() {

    }

    /**
     * Implemented in native code; sends SetDevDirectionRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetDevDirectionRequest request,
                           BaseCmdResponse response);
}
