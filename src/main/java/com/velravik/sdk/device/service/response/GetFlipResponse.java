/*
 * Response holding one FlipType, readable through its getter; it stays null until same-package
 * code or reflection fills it, and toString then prints "null".
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetFlipResponse extends BaseCmdResponse {
    FlipType flip_type;

    public GetFlipResponse() {
    }

    public FlipType getFlip_type() {
        return flip_type;
    }

    @Override
    public String toString() {
        return "GetFlipResponse{" +
                "flip_type=" + flip_type +
                '}';
    }
}
