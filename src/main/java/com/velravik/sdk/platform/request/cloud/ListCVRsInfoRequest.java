/*
 * Packs a list of device ids into a Gson-mapped body under the "ListCvrsInfos" command, serialized
 * as "device_ids".
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * List all CVRs info associated with given device ids.
 */
public class ListCVRsInfoRequest extends V5BaseRequest {

    @SerializedName("body")
    private Body body;

    public ListCVRsInfoRequest(int signld, List<String> deviceIdList) {
        super("ListCvrsInfos", signld);
        body = new Body(deviceIdList);
    }

    private static class Body {

        @SerializedName("device_ids")
        List<String> deviceIdList;

        Body(List<String> deviceIdList) {
            // Copies the caller's list, so later changes to it do not reach the request; a null
            // list throws NullPointerException.
            this.deviceIdList = new ArrayList<>(deviceIdList);
        }
    }
}
