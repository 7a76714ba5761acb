/*
 * Supplies the identity values the platform push service needs: the account name, the decrypted
 * user id, an API type read from app metadata through the SDK's context, and the Android app-type
 * number. Account name and user id come from the cached user only while isPushable holds, and are
 * empty strings otherwise. isPushable reads UserCache afresh on each call and requires a non-empty
 * account name, a non-empty password and the login flag.
 */
package com.velravik.sdk.push.permission;

import android.text.TextUtils;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.cache.User;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.base.AppType;
import com.velravik.sdk.utils.MetaDataUtil;

/**
 * 接入平台推送服务鉴权规则
 */
public final class DanaPermission implements IPermission {
    private static DanaPermission instance;

    private DanaPermission() {
    }

    /**
     * 获取实例
     *
     * @return 鉴权实例
     */
    public static DanaPermission getInstance() {
        if (null == instance) {
            synchronized (DanaPermission.class) {
                if (null == instance) {
                    instance = new DanaPermission();
                }
            }
        }
        return instance;
    }

    /**
     * 平台账号
     *
     * @return 平台账号
     */
    public String getAccount() {
        return isPushable() ? UserCache.getCache().getUser().getUserAccountName() : "";
    }

    /**
     * 平台api类型
     *
     * @return 平台api类型
     */
    public int getApiType() {
        // Looked up on every call rather than stored, so it follows whatever context the builder
        // holds at that moment.
        return MetaDataUtil.getApiType(Velravik.get().getBuilder().getContext());
    }

    /**
     * 平台类型
     *
     * @return 客户端平台APP标识
     */
    public int getAppType() {
        return AppType.ANDROID.getNum();
    }

    public String getUserId() {
        return isPushable() ? UserCache.getCache().getUser().getUserDecryptId() : "";
    }

    /**
     * 平台账号已登录情况下可以接收推送消息
     *
     * @return true：平台账号已登录，可接收平台推送，否则，不可接收
     */
    @Override
    public boolean isPushable() {
        User user = UserCache.getCache().getUser();
        return !TextUtils.isEmpty(user.getUserAccountName()) &&  //账号名称
                !TextUtils.isEmpty(user.getUserPassword()) &&  //账号密码
                user.isLogin();
    }

}
