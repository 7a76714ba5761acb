/*
 * Adds nothing to BaseCmdResponse except a constant toString that prints no inherited fields.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetChannelNameResponse extends BaseCmdResponse {

    public GetChannelNameResponse() {
    }

    @Override
    public String toString() {
        return "GetChannelNameResponse{}";
    }
}
