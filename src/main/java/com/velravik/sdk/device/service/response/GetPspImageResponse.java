package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetPspImageResponse extends BaseCmdResponse {
    String[] image;

    public GetPspImageResponse() {
    }

    public String[] getImage() {
        return image;
    }

    /**
     * The first image of getImage (the preset's snapshot), or null when there is none.
     */
    public String getSnap_img_url() {
        return image == null || image.length == 0 ? null : image[0];
    }

    @Override
    public String toString() {
        return "GetPspImageResponse{" +
                "image=" + java.util.Arrays.toString(image) +
                '}';
    }
}
