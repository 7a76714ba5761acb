/*
 * Request holding a ch_no and a video_quality, both ints stored unchecked by their setters.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetVideoRequest extends BaseCmdRequest {
    int ch_no;
    int video_quality;

    public SetVideoRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    /**
     * No range is enforced; whatever int is passed, including negatives, is kept and printed by
     * toString.
     */
    public void setVideo_quality(int video_quality) {
        this.video_quality = video_quality;
    }

    @Override
    public String toString() {
        return "SetVideoRequest{" +
                "ch_no=" + ch_no +
                ", video_quality=" + video_quality +
                '}';
    }
}
