/*
 * Response carrying one methods int, read through getMethods; it is stored as a raw int, 0 when
 * never filled.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetFuncListResponse extends BaseCmdResponse {
    int methods;

    public GetFuncListResponse() {
    }

    public int getMethods() {
        return methods;
    }

    @Override
    public String toString() {
        return "GetFuncListResponse{" +
                "methods=" + methods +
                '}';
    }
}
