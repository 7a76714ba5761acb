/*
 * Keeps the gallery-id response only when its body list is non-null and non-empty. Otherwise the
 * public response field stays null, so a null field signals an empty result.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.GetDeviceGalleryIdResponse;

import java.util.List;

public class GetDeviceGalleryIdResult extends PlatformApiResult<GetDeviceGalleryIdResponse> {


    public GetDeviceGalleryIdResponse response;

    public GetDeviceGalleryIdResult(GetDeviceGalleryIdResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetDeviceGalleryIdResponse response) {
        List<GetDeviceGalleryIdResponse.Body> bodys = response.body;
        if (bodys != null) {
            if (!bodys.isEmpty()) {
                // Stores the whole response object, not its bodies alone.
                this.response = response;
            }
        }
    }
}
