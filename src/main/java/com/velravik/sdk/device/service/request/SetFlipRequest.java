/*
 * Request pairing a ch_no with a FlipType, each set by its own setter.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetFlipRequest extends BaseCmdRequest {
    int ch_no;
    /**
     * Stays null until setFlip_type runs, and toString then prints "null"; any FlipType value, or
     * null, is accepted unchecked.
     */
    FlipType flip_type;

    public SetFlipRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setFlip_type(FlipType flip_type) {
        this.flip_type = flip_type;
    }

    @Override
    public String toString() {
        return "SetFlipRequest{" +
                "ch_no=" + ch_no +
                ", flip_type=" + flip_type +
                '}';
    }
}
