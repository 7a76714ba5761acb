/*
 * Unchecked exception that carries a platform error code. Its message appends a readable
 * description, which ErrorCodeUtil looks up each time it is asked for.
 */
package com.velravik.sdk.throwable;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.errorcode.ErrorCodeUtil;

public class PlatformApiError extends RuntimeException{
    private int mPlatformErrorCode;

    public PlatformApiError(int platformErrorCode) {
        super("PlatformApiError platformErrorCode="+platformErrorCode);
        mPlatformErrorCode = platformErrorCode;
    }

    /**
     * Looked up on every call, so the Velravik builder must already hold a context.
     */
    public String getErrorDescription(){
        return ErrorCodeUtil.getPlatformErrorCodeDescription(Velravik.get().getBuilder().getContext(),mPlatformErrorCode);
    }

    /**
     * The description is looked up here as well, so building the message needs the Velravik
     * builder's context too. Code 1002, for example, gives "PlatformApiError
     * platformErrorCode=1002," followed by its description.
     */
    @Override
    public String getMessage() {
        return super.getMessage() + "," + getErrorDescription();
    }

    public int getPlatformErrorCode() {
        return mPlatformErrorCode;
    }
}
