/*
 * A push message body for a lock event: the exception type, open type, lock state and the user,
 * each with a getter and setter.
 */
package com.velravik.sdk.platform.entity.v3;

import com.velravik.sdk.platform.constant.device.LockExceptionType;
import com.velravik.sdk.platform.constant.device.LockOpenType;
import com.velravik.sdk.platform.constant.device.LockState;

/**
 * As a PushMsgBody subclass, it can be used wherever a push message body is expected.
 */
public class LockMessage extends PushMsgBody {
    private LockExceptionType exception;
    private LockOpenType openType;
    private LockState status;
    /**
     * A plain String, unlike the other three fields, which are enums.
     */
    private String user;

    public LockExceptionType getException() {
        return exception;
    }

    public LockOpenType getOpenType() {
        return openType;
    }

    public LockState getStatus() {
        return status;
    }

    public String getUser() {
        return user;
    }

    public void setException(LockExceptionType exception) {
        this.exception = exception;
    }

    public void setOpenType(LockOpenType openType) {
        this.openType = openType;
    }

    public void setStatus(LockState status) {
        this.status = status;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
