/*
 * Wraps GetCloudSpeedResponse and exposes its body, a CloudSpeed object, through getCloudSpeed;
 * the constructor calls createBy to fill it.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.GetCloudSpeedResponse;

public class GetCloudSpeedResult extends PlatformApiResult<GetCloudSpeedResponse> {


    GetCloudSpeedResponse.CloudSpeed getCloudSpeed;

    public GetCloudSpeedResult(GetCloudSpeedResponse response) {
        super(response);
        createBy(response);
    }

    public GetCloudSpeedResponse.CloudSpeed getCloudSpeed(){
        return getCloudSpeed;
    }

    @Override
    public void createBy(GetCloudSpeedResponse response) {
        // A null response leaves the field null.
        if(response!=null){
            getCloudSpeed = response.body;
        }
    }
}
