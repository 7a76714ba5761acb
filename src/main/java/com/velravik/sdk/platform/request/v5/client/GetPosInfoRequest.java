/*
 * Builds a GetPosInfo request from an AddressType and a list of LocationBaseInfo entries, with
 * type passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.client;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.v3.location.AddressType;
import com.velravik.sdk.platform.entity.v3.LocationBaseInfo;
import java.util.List;

public class GetPosInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int address_type;
        public List<LocationBaseInfo> base_station_infos;
    }

    public GetPosInfoRequest(int type, AddressType address_type, List<LocationBaseInfo> base_station_infos) {
        super("GetPosInfo", type);
        // The enum is reduced to its int through getValue(). A null address_type is sent as 0, and
        // the list is kept by reference.
        body.address_type = address_type == null ? 0 : address_type.getValue();
        body.base_station_infos = base_station_infos;
    }
}
