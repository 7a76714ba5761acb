/*
 * Builds a UserInfo from four fields of the response body. When its user name matches the account
 * name of the cached logged-in user, the cached user's alias, sign and photo URL are overwritten
 * from it and the user is handed back to UserCache.updateUser.
 */
package com.velravik.sdk.platform.result.v5.userinfo;

import android.text.TextUtils;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.cache.User;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.entity.user.UserInfo;
import com.velravik.sdk.platform.response.v5.userinfo.UserInfoResponse;

public class UserInfoResult extends PlatformApiResult<UserInfoResponse> {

    private UserInfo info;

    public UserInfoResult(UserInfoResponse response) {
        super(response);
        createBy(response);
    }

    public UserInfo getUserInfo() {
        return info;
    }

    @Override
    public void createBy(UserInfoResponse response) {
        if (response != null) {
            UserInfoResponse.Body body = response.body;
            if (body != null) {
                info = new UserInfo(
                        body.user_name,
                        body.like_name,
                        body.sign_text,
                        body.photo_url);
                User user = UserCache.getCache().getUser();
                //如果是当前登录的用户
                if (TextUtils.equals(user.getUserAccountName(), info.getUserName())) {
                    user.setAlias(info.getAlias());
                    user.setSign(info.getSign());
                    user.setPhotoUrl(info.getPhotoUrl());
                    // updateUser is called only after all three setters have run, so it receives
                    // the user with every change applied.
                    UserCache.getCache().updateUser(user);
                }
            }
        }
    }

}
