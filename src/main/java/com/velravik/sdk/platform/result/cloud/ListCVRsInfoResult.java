/*
 * Turns the CVR list response into a list of DeviceCVRInfo, one per body entry and in body order.
 * The constructor fills the list by calling transform directly. createBy runs the same conversion
 * again and replaces the list.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.cloud.DeviceCVRInfo;
import com.velravik.sdk.platform.response.cloud.ListCVRsInfoResponse;
import com.velravik.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ListCVRsInfoResult extends PlatformApiResult<ListCVRsInfoResponse> {
    private static final String TAG = "ListCVRsInfoResult";

    private List<DeviceCVRInfo> infoList;

    public ListCVRsInfoResult(ListCVRsInfoResponse response) {
        super(response);
        infoList = transform(response);
    }

    /**
     * 把应答体list转化成应用层易于理解和使用的list。
     */
    private List<DeviceCVRInfo> transform(ListCVRsInfoResponse listCVRsInfoResponse)
    {
        List<DeviceCVRInfo> list = new ArrayList<>();
        // A null response gives an empty list instead of null, so getInfoList still returns a
        // usable list on this path.
        if(listCVRsInfoResponse == null)
        {
            LogUtil.e(TAG, "transform, input response is null");
            return list;
        }

        List<ListCVRsInfoResponse.Body> bodyList = listCVRsInfoResponse.getBody();
        LogUtil.d(TAG, "transform, list size=" + bodyList.size());
        for(ListCVRsInfoResponse.Body body : bodyList)
        {
            // Each DeviceCVRInfo is built from its own body entry.
            DeviceCVRInfo cVRInfo = new DeviceCVRInfo(body);
            list.add(cVRInfo);
        }

        return list;
    }

    public List<DeviceCVRInfo> getInfoList() {
        return infoList;
    }

    @Override
    public void createBy(ListCVRsInfoResponse response) {
        infoList = transform(response);
    }
}
