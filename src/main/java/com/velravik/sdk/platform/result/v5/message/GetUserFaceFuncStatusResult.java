/*
 * Builds a map from each response entry's device_id to a FaceFuncStatus. It parses the entry's
 * text status as an integer and maps it through FaceFuncStatus.getFaceFuncStatus. createBy runs
 * from the constructor and rebuilds the map on every call.
 */
package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.constant.message.FaceFuncStatus;
import com.velravik.sdk.platform.response.v5.message.GetUserFaceFuncStatusResponse;
import java.util.HashMap;
import java.util.Map;

/**
 * Face recognition switch per entry of the response, keyed by the entry's id.
 */
public class GetUserFaceFuncStatusResult extends PlatformApiResult<GetUserFaceFuncStatusResponse> {
    public Map<String, FaceFuncStatus> mFaceInfoMap = new HashMap<>();

    public GetUserFaceFuncStatusResult(GetUserFaceFuncStatusResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetUserFaceFuncStatusResponse response) {
        mFaceInfoMap = new HashMap<>();
        if (response == null || response.body == null) {
            return;
        }
        for (GetUserFaceFuncStatusResponse.Body body : response.body) {
            int status;
            try {
                // Trimming lets " 1 " parse as 1. A null status becomes "" and, like "on" or
                // "1.0", throws NumberFormatException, which falls back to the OFF value.
                status = Integer.parseInt(body.facer_status == null ? "" : body.facer_status.trim());
            } catch (NumberFormatException e) {
                status = FaceFuncStatus.OFF.getValue();
            }
            // Entries with the same device_id overwrite each other, so the last one in response
            // order wins.
            mFaceInfoMap.put(body.device_id, FaceFuncStatus.getFaceFuncStatus(status));
        }
    }
}
