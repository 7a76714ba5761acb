/*
 * Answer type for a channels query; it adds no fields and prints a constant name.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class NvrGetChannelsResponse extends BaseCmdResponse {

    public NvrGetChannelsResponse() {
    }

    @Override
    public String toString() {
        return "NvrGetChannelsResponse{}";
    }
}
