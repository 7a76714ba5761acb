package com.velravik.sdk.device.service.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks a panoramic device for its lens template. It travels as extended data, a JSON object with
 * request_id 600213; the device answers with the same request_id, a code and a body holding euid
 * and eptemplate.
 */
public class EapilGetTemplateRequest {
    public static final int REQUEST_ID = 600213;

    final String deviceId;
    final int chNo;

    public EapilGetTemplateRequest(String deviceId, int chNo) {
        this.deviceId = deviceId;
        this.chNo = chNo;
    }

    public String getRequestJsonStr() {
        JSONObject json = new JSONObject();
        try {
            json.put("request_id", REQUEST_ID);
            json.put("device_id", deviceId);
            json.put("ch_no", chNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
