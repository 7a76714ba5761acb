/*
 * Keeps the image address returned after uploading a device position snapshot; it stays null when
 * the response has no body.
 */
package com.velravik.sdk.platform.result.iotdevice;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.iotdevice.UploadDevicePositionSnapResponse;

public class UploadDevicePositionSnapResult extends PlatformApiResult<UploadDevicePositionSnapResponse> {

    String imageUrl;

    public UploadDevicePositionSnapResult(UploadDevicePositionSnapResponse response) {
        super(response);
        createBy(response);
    }

    public String getImageUrl(){
        return imageUrl;
    }

    @Override
    public void createBy(UploadDevicePositionSnapResponse response) {
        UploadDevicePositionSnapResponse.Body body = response.body;
        if(body != null){
            this.imageUrl = body.image_url;
        }
    }

}
