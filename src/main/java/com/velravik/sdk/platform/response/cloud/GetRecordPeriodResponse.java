/*
 * Holds the reply paired with GetRecordPeriodRequest: a list of Body entries, each carrying its
 * own list of integers named is_existed.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetRecordPeriodRequest;
import java.util.List;

public class GetRecordPeriodResponse extends BaseResponse {
    public List<Body> body;

    public class Body {
        public List<Integer> is_existed;
    }

    @Override
    public Class<GetRecordPeriodRequest> getRelateRequestClass() {
        return GetRecordPeriodRequest.class;
    }
}
