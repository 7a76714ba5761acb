/*
 * Maps each phantom_device_id in the response to its device_id. The map stays null when the body
 * list is null or empty. A repeated phantom id keeps the device id from its last occurrence.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.GetHilinkCorrectDeviceIdResponse;

import java.util.HashMap;
import java.util.List;

public class GetHilinkCorrectDeviceIdResult extends PlatformApiResult<GetHilinkCorrectDeviceIdResponse>{

    public HashMap<String,String> response;

    public GetHilinkCorrectDeviceIdResult(GetHilinkCorrectDeviceIdResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetHilinkCorrectDeviceIdResponse response) {
        List<GetHilinkCorrectDeviceIdResponse.Body> bodys = response.body;
        if (bodys != null) {
            if (!bodys.isEmpty()) {
                // The map is created only when there is at least one body, so callers test the
                // field for null rather than for emptiness.
                this.response = new HashMap<String, String>();
                for (int i=0;i<response.body.size();i++)
                    this.response.put(response.body.get(i).phantom_device_id, response.body.get(i).device_id);
            }
        }
    }
}
