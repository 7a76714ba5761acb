/*
 * Builds a GetCurrentRegionCode request from a list of latitude and longitude points, with type
 * passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.client;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class GetCurrentRegionCodeRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<AddressInfo> address_infos;
    }
    /**
     * AddressInfo is static, so points can be built before the request exists. Latitude and
     * longitude are plain doubles with no range check.
     */
    public static class AddressInfo {
        public double latitude;
        public double longitude;
    }

    public GetCurrentRegionCodeRequest(int type, List<AddressInfo> address_infos) {
        super("GetCurrentRegionCode", type);
        body.address_infos = address_infos;
    }
}
