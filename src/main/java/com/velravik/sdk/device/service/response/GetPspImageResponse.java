package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetPspImageResponse extends BaseCmdResponse {
    String[] image;

    public GetPspImageResponse() {
    }

    public String[] getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "GetPspImageResponse{" +
                "image=" + java.util.Arrays.toString(image) +
                '}';
    }
}
