/*
 * Builds one UserInfo for each entry in the response body list, in the same order. For each entry
 * whose user name matches the account name of the cached logged-in user, that user's alias, sign
 * and photo URL are refreshed from the entry and passed to UserCache.updateUser.
 */
package com.velravik.sdk.platform.result.v5.userinfo;

import android.text.TextUtils;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.cache.User;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.entity.user.UserInfo;
import com.velravik.sdk.platform.response.v5.userinfo.UserInfosResponse;

import java.util.ArrayList;
import java.util.List;

public class UserInfosResult extends PlatformApiResult<UserInfosResponse> {

    private List<UserInfo> userInfos;

    public UserInfosResult(UserInfosResponse response) {
        super(response);
        createBy(response);
    }

    public List<UserInfo> getUserInfos() {
        return userInfos;
    }

    @Override
    public void createBy(UserInfosResponse response) {
        if (response != null) {
            // A null response leaves userInfos null; an empty body list gives an empty list.
            userInfos = new ArrayList<>();
            for (UserInfosResponse.Body ub : response.body) {
                UserInfo info = new UserInfo(
                        ub.user_name,
                        ub.like_name,
                        ub.sign_text,
                        ub.photo_url);

                // Example: a body of three entries, one of which carries the logged-in user's
                // name, gives three UserInfo objects and one cache update.
                User user = UserCache.getCache().getUser();
                //如果是当前登录的用户
                if (TextUtils.equals(user.getUserAccountName(), info.getUserName())) {
                    user.setAlias(info.getAlias());
                    user.setSign(info.getSign());
                    user.setPhotoUrl(info.getPhotoUrl());
                    UserCache.getCache().updateUser(user);
                }
                userInfos.add(info);
            }
        }
    }

}
