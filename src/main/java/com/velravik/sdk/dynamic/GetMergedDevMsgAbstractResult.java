/*
 * Copies the summary fields out of a GetMergedDevMsgAbstractResponse into private fields, calling
 * createBy from the constructor once the superclass has taken the response. With a null response
 * or body, nothing is copied, and the getters give null, 0 and 0.
 */
package com.velravik.sdk.dynamic;

import com.velravik.sdk.platform.base.PlatformApiResult;

/**
 * Result of "GetMergedDevMsgAbstract".
 */
public class GetMergedDevMsgAbstractResult extends PlatformApiResult<GetMergedDevMsgAbstractResponse> {
    private String cid;
    private int unreadCount;
    private long lastTime;

    public GetMergedDevMsgAbstractResult(GetMergedDevMsgAbstractResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetMergedDevMsgAbstractResponse response) {
        // Guards the field reads below; the primitive fields keep their default 0 in this case.
        if (response == null || response.body == null) {
            return;
        }
        cid = response.body.cid;
        unreadCount = response.body.unread_count;
        lastTime = response.body.last_time;
    }

    public String getCid() {
        return cid;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getLastTime() {
        return lastTime;
    }
}
