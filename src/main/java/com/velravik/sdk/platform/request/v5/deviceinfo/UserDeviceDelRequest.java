/*
 * Builds a UserDeviceDel request for one device ID. It adds the enterprise code and, when one is
 * configured, the API type number, both read from the global Velravik builder. Both constructors
 * do the same work; the second also passes a request ID to the base request.
 */
package com.velravik.sdk.platform.request.v5.deviceinfo;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.base.ApiType;

/**
 * 删除用户设备请求
 *
 */
public class UserDeviceDelRequest extends V5BaseRequest  {

    Body body = new Body();
    public int app_core;

    class Body {
        String device_id;
        String core_code;
    }

    public UserDeviceDelRequest(String deviceId){
        super("UserDeviceDel");

        body.device_id = deviceId;
        // The enterprise code is read from the global Velravik builder, so the builder must be set
        // up first.
        body.core_code = Velravik.get().getBuilder().getEnterpriseCode();
        ApiType apiType = Velravik.get().getBuilder().getApiType();
        // With no API type configured, app_core keeps its default of 0.
        if (apiType != null){
            app_core = apiType.getNum();
        }
    }

    public UserDeviceDelRequest(int request_id, String deviceId){
        super("UserDeviceDel", request_id);
        body.device_id = deviceId;
        // Same builder lookups as the first constructor, so the same setup order applies.
        body.core_code = Velravik.get().getBuilder().getEnterpriseCode();
        ApiType apiType = Velravik.get().getBuilder().getApiType();
        if (apiType != null){
            app_core = apiType.getNum();
        }
    }
}
