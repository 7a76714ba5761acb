package com.zendanor.video.platform;

import com.velravik.sdk.platform.result.v5.userlogin.UserLoginResult;

import rx.Observable;

/**
 * Account-and-password login of the test login screen.
 */
public interface LoginApi {
    Observable<UserLoginResult> login(String userName, String password);
}
