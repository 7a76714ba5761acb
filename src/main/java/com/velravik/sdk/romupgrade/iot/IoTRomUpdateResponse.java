/*
 * Parsed answer to "RomUpdate", holding one int status and pairing itself with
 * IoTRomUpdateRequest.
 */
package com.velravik.sdk.romupgrade.iot;

import com.velravik.sdk.platform.base.BaseResponse;

/**
 * Answer of "RomUpdate".
 */
public class IoTRomUpdateResponse extends BaseResponse {
    public Body body;

    public static class Body {
        public int status;
    }

    @Override
    public Class getRelateRequestClass() {
        return IoTRomUpdateRequest.class;
    }
}
