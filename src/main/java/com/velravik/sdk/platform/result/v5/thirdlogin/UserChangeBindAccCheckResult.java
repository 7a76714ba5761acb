/*
 * Wraps a UserChangeBindAccCheckResponse without reading any field of its body: the constructor
 * hands the response to PlatformApiResult and then calls createBy, which stores nothing.
 */
package com.velravik.sdk.platform.result.v5.thirdlogin;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.thirdlogin.UserChangeBindAccCheckResponse;

public class UserChangeBindAccCheckResult extends PlatformApiResult<UserChangeBindAccCheckResponse> {

    public UserChangeBindAccCheckResult(UserChangeBindAccCheckResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserChangeBindAccCheckResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
