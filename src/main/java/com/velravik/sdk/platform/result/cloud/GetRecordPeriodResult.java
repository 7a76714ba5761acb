/*
 * Turns a GetRecordPeriodResponse into a boolean array built from the first body item's is_existed
 * list, in which only the value 1 becomes true; the constructor calls createBy to fill it.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.GetRecordPeriodResponse;

import java.util.List;

public class GetRecordPeriodResult extends PlatformApiResult<GetRecordPeriodResponse> {

    private boolean[] recordExisted;

    public GetRecordPeriodResult(GetRecordPeriodResponse response) {
        super(response);
        createBy(response);
    }

    public boolean[] getResult(){
        return recordExisted;
    }

    @Override
    public void createBy(GetRecordPeriodResponse response) {
        List<GetRecordPeriodResponse.Body> bodyList = response.body;
        // Only the first body item is read; a null or empty body or list leaves getResult
        // returning null.
        if(bodyList != null && bodyList.size() > 0){
            List<Integer> is_existeds = response.body.get(0).is_existed;
            if(is_existeds != null && is_existeds.size() >0){
                recordExisted = new boolean[is_existeds.size()];
                for(int i = 0; i< is_existeds.size(); i++){
                    // For is_existed of [1, 0, 2] the array is true, false, false.
                    recordExisted[i] = (is_existeds.get(i) == 1);
                }
            }
        }
    }
}
