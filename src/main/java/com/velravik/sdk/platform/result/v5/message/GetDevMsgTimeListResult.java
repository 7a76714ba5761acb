/*
 * Holds one batch of device-message creation times, plus the end flag and the next start and end
 * times, all copied from the response during construction. The values are taken over as they are,
 * apart from is_over, which becomes a boolean.
 */
package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgTimeListResponse;

public class GetDevMsgTimeListResult extends PlatformApiResult<GetDevMsgTimeListResponse> {
    
    private long[] create_times;
    private boolean isPullOver;
    private long next_end_time;
    private long next_start_time;

    public GetDevMsgTimeListResult(GetDevMsgTimeListResponse response) {
        super(response);
        createBy(response);
    }

    /**
     * Returns the same array the response body held, because createBy assigns the reference
     * directly.
     */
    public long[] getCreate_times() {
        return create_times;
    }

    public long getNext_end_time() {
        return next_end_time;
    }

    public long getNext_start_time() {
        return next_start_time;
    }

    public boolean isPullOver() {
        return isPullOver;
    }

    @Override
    public void createBy(GetDevMsgTimeListResponse response) {
        // Only the response itself is null-checked, so response.body must be present. A null
        // response leaves the defaults: a null array, false and two zeros.
        if (response != null) {
            create_times = response.body.create_times;
            // Only an is_over of exactly 1 marks the list as finished; 0 or any other value leaves
            // isPullOver false.
            isPullOver = response.body.is_over == 1;
            next_end_time = response.body.next_end_time;
            next_start_time = response.body.next_start_time;
        }
    }
}
