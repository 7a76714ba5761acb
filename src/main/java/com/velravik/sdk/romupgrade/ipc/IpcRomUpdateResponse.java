/*
 * Parsed answer to "IpcRomUpdate", holding one int status and pairing itself with
 * IpcRomUpdateRequest.
 */
package com.velravik.sdk.romupgrade.ipc;

import com.velravik.sdk.platform.base.BaseResponse;

/**
 * Answer of "IpcRomUpdate".
 */
public class IpcRomUpdateResponse extends BaseResponse {
    public Body body;

    public static class Body {
        public int status;
    }

    @Override
    public Class getRelateRequestClass() {
        return IpcRomUpdateRequest.class;
    }
}
