/*
 * Wraps a device panorama response, keeping the image address and pulling a 32-character md5 value
 * out of the address's md5= parameter when one is present.
 */
package com.velravik.sdk.platform.result.iotdevice;

import android.text.TextUtils;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.iotdevice.GetDevicePanoramaResponse;

/**
 * Function: 获取设备全景图回调
 */

public class GetDevicePanoramaResult extends PlatformApiResult<GetDevicePanoramaResponse> {
    public String image_url;//全景图地址
    public String md5;     //全景图md5值

    public GetDevicePanoramaResult(GetDevicePanoramaResponse response) {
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
    public void createBy(GetDevicePanoramaResponse response) {
        if (response == null) {
            return;
        }
        image_url = response.body.url;
        // Takes the 32 characters right after the first md5=; if md5= sits at index 10, it reads
        // characters 14 to 45 and needs a length of at least 46, otherwise md5 stays null.
        if (!TextUtils.isEmpty(image_url)) {
            int md5Index = image_url.indexOf("md5=");
            if (md5Index >= 0 && image_url.length() >= md5Index + "md5=".length() + 32) {
                md5 = image_url.substring(md5Index + "md5=".length(), md5Index + "md5=".length() + 32);
            }
        }
    }


}
