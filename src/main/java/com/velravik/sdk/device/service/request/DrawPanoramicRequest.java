/*
 * Request describing a panoramic drawing command: the channel, the draw command, the draw id, a
 * total, and a flag for whether the draw id is set.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.constant.DrawPanoControlType;
import com.velravik.sdk.device.service.BaseCmdRequest;

public class DrawPanoramicRequest extends BaseCmdRequest {
    int ch_no;
    /**
     * Only setDraw_cmd writes this field, storing the enum's getType value, so it stays 0 until
     * that setter runs.
     */
    int draw_cmd;//DrawPanoControlType
    int draw_id;
    int total;
    /**
     * Set independently of draw_id; setting draw_id leaves this flag unchanged, so callers must
     * set both.
     */
    boolean has_draw_id;

    public int getCh_no() {
        return ch_no;
    }

    public int getDraw_id() {
        return draw_id;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHas_draw_id() {
        return has_draw_id;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    /**
     * A null drawType throws NullPointerException when getType is called on it.
     */
    public void setDraw_cmd(DrawPanoControlType drawType) {
        this.draw_cmd = drawType.getType();
    }

    public void setDraw_id(int draw_id) {
        this.draw_id = draw_id;
    }

    public void setHas_draw_id(boolean has_draw_id) {
        this.has_draw_id = has_draw_id;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
