/*
 * Builds a UserInfo from the user info response and, when it describes the account currently held
 * in UserCache, copies its alias, sign text and photo address into that cached user.
 */
package com.velravik.sdk.platform.result.user;

import android.text.TextUtils;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.cache.User;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.entity.user.UserInfo;
import com.velravik.sdk.platform.response.v5.userinfo.UserInfoResponse;

/**
 * Function: 获取用户信息返回结果
 */
public class GetUserInfoResult extends PlatformApiResult<UserInfoResponse> {
    private UserInfo userInfo;

    public GetUserInfoResult(UserInfoResponse response) {
        super(response);
        createBy(response);
    }


    public UserInfo getUserInfo() {
        return userInfo;
    }


    @Override
    public void createBy(UserInfoResponse response) {
        UserInfoResponse.Body body = response.body;
        // A null body leaves userInfo null, which getUserInfo then returns.
        if (body == null) {
            return;
        }
        userInfo = new UserInfo(body.user_name, body.like_name, body.sign_text, body.photo_url);
        //自动把更新的资料写入缓存
        User user = UserCache.getCache().getUser();
        // TextUtils.equals compares null-safely, so another user's profile never overwrites the
        // cached user; the account name itself is not changed.
        if(TextUtils.equals(user.getUserAccountName(), userInfo.getUserName())){
            user.setAlias(userInfo.getAlias());
            user.setSign(userInfo.getSign());
            user.setPhotoUrl(userInfo.getPhotoUrl());

            UserCache.getCache().updateUser(user);
        }
    }
}
