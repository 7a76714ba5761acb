/*
 * Response holding one api_ver string, exposed only through a getter; it stays null until
 * same-package code or reflection fills it.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetBaseInfoResponse extends BaseCmdResponse {
    String api_ver;

    public GetBaseInfoResponse() {
    }

    public String getApi_ver() {
        return api_ver;
    }

    @Override
    public String toString() {
        return "GetBaseInfoResponse{" +
                "api_ver=" + api_ver +
                '}';
    }
}
