/*
 * Holds the per-message unread counts from a message abstract response. The constructor hands the
 * response to PlatformApiResult, then createBy copies the body's count list into a field that
 * getUnreadCountList returns.
 */
package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgAbstractResponse;
import java.util.List;

public class GetDevMsgAbstractResult extends PlatformApiResult<GetDevMsgAbstractResponse> {
    private List<Integer> unreadCountList;

    public GetDevMsgAbstractResult(GetDevMsgAbstractResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetDevMsgAbstractResponse response) {
        // With a null response or body the list stays null, so callers must check it before
        // iterating.
        if (response == null || response.body == null) {
            return;
        }
        unreadCountList = response.body.unreadCountList;
    }

    public List<Integer> getUnreadCountList() {
        return unreadCountList;
    }
}
