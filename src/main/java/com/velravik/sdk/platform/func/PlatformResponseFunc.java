package com.velravik.sdk.platform.func;

import com.velravik.sdk.platform.base.BaseResponse;

/**
 * Extra work on a platform response as it comes back, before it becomes a result.
 */
public interface PlatformResponseFunc<T extends BaseResponse> {
    void doWithResponse(T response);
}
