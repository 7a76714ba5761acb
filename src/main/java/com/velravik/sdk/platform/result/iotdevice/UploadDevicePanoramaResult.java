/*
 * Wraps an upload-panorama response, keeping the returned image address and the text after its
 * md5= marker.
 */
package com.velravik.sdk.platform.result.iotdevice;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.iotdevice.UploadDevicePanoramaResponse;

/**
 * Function: 上传设备全景图回调
 */

public class UploadDevicePanoramaResult extends PlatformApiResult<UploadDevicePanoramaResponse> {
    public String image_url;//全景图地址
    public String md5;     //全景图md5值

    public UploadDevicePanoramaResult(UploadDevicePanoramaResponse response) {
        super(response);
        createBy(response);
    }

    public String getImageMd5() {
        return md5;
    }

    public String getImageUrl() {
        return image_url;
    }

    @Override
    public void createBy(UploadDevicePanoramaResponse response) {
        if (response == null) {
            return;
        }
        image_url = response.body.image_url;
        String[] spilts;
        // Splitting on md5= and taking the last piece turns a?md5=abc into abc; an address without
        // the marker, or ending in it, yields one piece because split drops trailing empty
        // strings, so md5 stays null.
        spilts = image_url.split("md5=");
        if (spilts.length < 2) {
            return;
        }
        md5 = spilts[spilts.length - 1];

    }


}
