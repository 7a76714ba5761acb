/*
 * Keeps process-wide state for the current user, the last client token response and two auto-pay
 * flags. getCache returns one shared instance. The user and token methods synchronize on that
 * instance, while the auto-pay accessors do not. saveUser writes the login fields, updateUser
 * merges profile data for the same account, and release drops the user so the next access starts
 * blank.
 */
package com.velravik.sdk.platform.cache;

import com.velravik.sdk.cloud.v5.ClientTokenResponse;

/**
 * 用户的缓存实体:User
 */
public class UserCache {
    /**
     * The defaults mean auto-pay starts off, while the has-set flag already reads true.
     */
    private boolean mAutoPay = false;
    private boolean mHasSetAutoPay = true;

    public boolean isAutoPay() {
        return mAutoPay;
    }

    public void setAutoPay(boolean autoPay) {
        mAutoPay = autoPay;
    }

    public boolean hasSetAutoPay() {
        return mHasSetAutoPay;
    }

    public void setHasSetAutoPay(boolean hasSetAutoPay) {
        mHasSetAutoPay = hasSetAutoPay;
    }

    /**
     * The JVM initializes this holder class only when getCache first touches it, which creates
     * exactly one instance without explicit locking.
     */
    private static class SingletonHolder {
        static UserCache instance = new UserCache();
    }

    public static UserCache getCache() {
        return SingletonHolder.instance;

    }

    private User mAuthor;

    private ClientTokenResponse mClientTokenResponse;


    private UserCache() {
    }

    /**
     * Never returns null. After release it returns a blank User whose isLogin is false, so any
     * PlatformApiCall that still checks login will then refuse to run.
     */
    public synchronized User getUser() {
        if (mAuthor == null) mAuthor = new User();
        return mAuthor;
    }

    public synchronized void release() {
        mAuthor = null;
    }

    /**
     * Only these six fields are overwritten; the alias, sign, photo URL and last login time of an
     * existing cached user are kept.
     */
    public synchronized void saveUser(String token, String userAccountName, String userPassword, String userDecryptId, boolean isLogin, boolean is_perfect) {
        if (mAuthor == null) mAuthor = new User();
        mAuthor.setToken(token);
        mAuthor.setUserAccountName(userAccountName);
        mAuthor.setPassword(userPassword);
        mAuthor.setUserId(userDecryptId);
        mAuthor.setLogin(isLogin);
        mAuthor.setIs_perfect(is_perfect);
    }

    /**
     * 更新已登录用户的缓存信息
     */
    public synchronized void updateUser(User user) {
        if (mAuthor == null) mAuthor = new User();
        // Copies fields only when the cached account name equals the given user's. With no cached
        // account name, nothing is copied.
        if (mAuthor.getUserAccountName() != null && mAuthor.getUserAccountName().equals(user.getUserAccountName())) {
            // Values are copied as they are, nulls included; the cached id and account name stay
            // unchanged. The argument must be non-null whenever an account name is cached.
            mAuthor.setPhotoUrl(user.getPhotoUrl());
            mAuthor.setSign(user.getSign());
            mAuthor.setAlias(user.getAlias());
            mAuthor.setLogin(user.isLogin());
            mAuthor.setLastLoginTime(user.getLastLoginTime());
            mAuthor.setPassword(user.getUserPassword());
            mAuthor.setUserId(user.getUserDecryptId());
            mAuthor.setToken(user.getUserToken());
            mAuthor.setIs_perfect(user.getIs_perfect());
        }
    }


    public synchronized ClientTokenResponse getClientTokenResponse() {
        return mClientTokenResponse;
    }

    public synchronized void setClientTokenResponse(ClientTokenResponse clientTokenResponse) {
        mClientTokenResponse = clientTokenResponse;
    }
}
