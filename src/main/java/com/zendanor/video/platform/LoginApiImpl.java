package com.zendanor.video.platform;

import com.velravik.sdk.platform.constant.user.LoginDetect;
import com.velravik.sdk.platform.result.v5.userlogin.UserLoginResult;
import com.velravik.sdk.platform.service.v5.AccountService;

import app.VelravikApplication;
import rx.Observable;

/**
 * Password login through the SDK's account service. Terminal detection is off, so a successful
 * login always stores the session.
 */
public class LoginApiImpl implements LoginApi {

    private static final int REQUEST_LOGIN = 1;

    @Override
    public Observable<UserLoginResult> login(String userName, String password) {
        String clientId = VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID();
        return AccountService.getService().login(REQUEST_LOGIN, userName, password, null, clientId, "", "",
                LoginDetect.CLOSE, "");
    }
}
