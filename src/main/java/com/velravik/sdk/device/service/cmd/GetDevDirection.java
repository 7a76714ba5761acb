/*
 * Binds GetDevDirectionRequest and GetDevDirectionResponse to BaseCmd, and leaves the whole
 * exchange to the native call, with no Java-side state.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetDevDirectionRequest;
import com.velravik.sdk.device.service.response.GetDevDirectionResponse;

/**
 * The type arguments restrict call to this one request and response pair.
 */
public class GetDevDirection extends BaseCmd<GetDevDirectionRequest, GetDevDirectionResponse> {
    /**
     * Empty; only the implicit BaseCmd no-arg constructor runs.
     */
    public GetDevDirection() {

    }

    /**
     * Implemented in native code; sends GetDevDirectionRequest to the device and fills GetDevDirectionResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetDevDirectionRequest request,
                           GetDevDirectionResponse response);
}
