/*
 * Request holding a ch_no, a ClientType, vstrm and video_quality, each written by its own setter.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.constant.ClientType;
import com.velravik.sdk.device.service.BaseCmdRequest;

public class StartVideoRequest extends BaseCmdRequest {
    int ch_no;
    /**
     * Only field that can be null: it stays null until setClient_type runs, and toString prints
     * "null" for it, while the three ints default to 0.
     */
    ClientType client_type;
    int vstrm;
    int video_quality;

    public StartVideoRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setClient_type(ClientType client_type) {
        this.client_type = client_type;
    }

    /**
     * vstrm is stored exactly as passed, with no range or relation to video_quality checked.
     */
    public void setVstrm(int vstrm) {
        this.vstrm = vstrm;
    }

    public void setVideo_quality(int video_quality) {
        this.video_quality = video_quality;
    }

    @Override
    public String toString() {
        return "StartVideoRequest{" +
                "ch_no=" + ch_no +
                ", client_type=" + client_type +
                ", vstrm=" + vstrm +
                ", video_quality=" + video_quality +
                '}';
    }
}
