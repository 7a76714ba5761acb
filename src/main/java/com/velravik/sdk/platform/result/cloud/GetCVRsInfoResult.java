/*
 * Turns a GetCVRsInfoResponse into a list of DeviceCVRInfo, one per service item in the body, and
 * keeps the body's adoptable attribute list as it is. The constructor fills both lists; createBy
 * rebuilds only infoList through the same transform, leaving adoptableAttrList as set at
 * construction.
 */
package com.velravik.sdk.platform.result.cloud;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.cloud.DeviceCVRInfo;
import com.velravik.sdk.platform.response.cloud.GetCVRsInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class GetCVRsInfoResult extends PlatformApiResult<GetCVRsInfoResponse> {
    private static final String TAG = "GetCVRsInfoResult";
    private List<DeviceCVRInfo> infoList;
    private List<GetCVRsInfoResponse.AdoptableAttrItem> adoptableAttrList;

    public GetCVRsInfoResult(GetCVRsInfoResponse response) {
        super(response);
        infoList = transform(response);
        // When the body is null, a new empty list stands in for the adoptable attribute list.
        adoptableAttrList = response.getBody() != null
                ? response.getBody().getAdoptableAttrList()
                : new ArrayList<GetCVRsInfoResponse.AdoptableAttrItem>();
    }

    private List<DeviceCVRInfo> transform(GetCVRsInfoResponse response) {
        Log.d(TAG, "createBy, response=" + response);
        List<DeviceCVRInfo> list = new ArrayList<DeviceCVRInfo>();
        // A null response or a null body yields an empty list rather than null, and the case is
        // logged as an error.
        if (response != null && response.getBody() != null) {
            for(GetCVRsInfoResponse.ServiceItem si : response.getBody().getServiceList()) {
                // List order follows the order of the body's service list.
                list.add(new DeviceCVRInfo(si, null));
            }
            return list;

        } else {
            Log.e(TAG, "transform, input response is null");
            return list;
        }
    }

    public List<GetCVRsInfoResponse.AdoptableAttrItem> getAdoptableAttrList() {
        return adoptableAttrList;
    }

    public List<DeviceCVRInfo> getInfoList() {
        return infoList;
    }

    @Override
    public void createBy(GetCVRsInfoResponse response) {
        infoList = transform(response);
    }
}
