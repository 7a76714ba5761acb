/*
 * Ties PlayRecordCtrlRequest to the generic BaseCmdResponse under BaseCmd, and hands the exchange
 * to native code with no Java-side state.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.PlayRecordCtrlRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * BaseCmdResponse as the response type means no command-specific output class is needed.
 */
public class PlayRecordCtrl extends BaseCmd<PlayRecordCtrlRequest, BaseCmdResponse> {
    /**
     * Empty; nothing beyond the BaseCmd constructor runs.
     */
    public PlayRecordCtrl() {

    }

    /**
     * Implemented in native code; sends PlayRecordCtrlRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           PlayRecordCtrlRequest request,
                           BaseCmdResponse response);
}
