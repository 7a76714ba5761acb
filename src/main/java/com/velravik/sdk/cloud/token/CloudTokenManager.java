/*
 * Lazily created singleton that caches one user cloud token and one device cloud token for the
 * logged-in user. Each getter compares the stored decryptId with the current user's. The first
 * call records the user and fetches. A changed user clears both tokens and fetches. The same user
 * reuses a cached token while it has more than ten seconds left. New tokens reach the cache only
 * when the returned Observable is subscribed, because the mapper classes write the static fields.
 */
package com.velravik.sdk.cloud.token;

import android.text.TextUtils;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.cache.User;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.entity.cloud.UserCloudToken;

import rx.Observable;

/**
 * 单例，缓存当前用户的云 token，用户变化或 token 即将过期时重新请求
 */
public class CloudTokenManager {
    private CloudTokenManager() {

    }

    private static CloudTokenManager instance;
    /**
     * One lock per token kind, so each getter serializes only calls for its own token.
     */
    private Object deviceLock = new Object();
    private Object userLock = new Object();

    /**
     * 缓存的 token 所属用户的 decryptId，切换账号后重新请求 token
     */
    private static String decryptId;

    public static synchronized CloudTokenManager getInstance() {
        if (instance == null) {
            instance = new CloudTokenManager();
        }
        return instance;
    }


    private Observable<UserCloudToken> requestUserToken() {
        return Velravik.get()
                .getCloudService()
                .getUserCloudToken(1)
                .flatMap(new UserTokenMapper(this));
    }

    private Observable<UserCloudToken> requestDeviceToken() {
        return Velravik.get()
                .getCloudService()
                .getUserDeviceCloudToken(0)
                .flatMap(new DeviceTokenMapper(this));
    }


    public Observable<UserCloudToken> getDeviceToken() {
        synchronized (deviceLock) {
            User user = UserCache.getCache().getUser();
            // First use records the current user and fetches without consulting the cache.
            if (decryptId == null) {
                decryptId = user.getUserDecryptId();
                return requestDeviceToken();
            } else if (TextUtils.equals(decryptId, user
                    .getUserDecryptId())) {
                if (deviceToken != null) {
                    long currentTime = System.currentTimeMillis() / 1000;
                    //判断本地Token的过期时间 预留十秒
                    if ((currentTime + 10) < deviceToken.getCloudExpireTime()) {
                        return Observable.just(deviceToken);
                    } else {
                        return requestDeviceToken();
                    }
                } else {
                    return requestDeviceToken();
                }
            } else {
                // A different user invalidates both tokens, not only this one, so the next
                // getUserToken call also refetches.
                decryptId = user.getUserDecryptId();
                deviceToken = null;
                userToken = null;
                return requestDeviceToken();
            }
        }
    }

    public Observable<UserCloudToken> getUserToken() {
        synchronized (userLock) {
            User user = UserCache.getCache().getUser();
            if (decryptId == null) {
                decryptId = user.getUserDecryptId();
                return requestUserToken();
            } else if (TextUtils.equals(decryptId, user
                    .getUserDecryptId())) {
                if (userToken != null) {
                    long currentTime = System.currentTimeMillis() / 1000;
                    //判断本地Token的过期时间 预留十秒
                    if ((currentTime + 10) < userToken.getCloudExpireTime()) {
                        return Observable.just(userToken);
                    } else {
                        return requestUserToken();
                    }
                } else {
                    return requestUserToken();
                }
            } else {
                decryptId = user.getUserDecryptId();
                deviceToken = null;
                userToken = null;
                return requestUserToken();
            }
        }
    }

    /**
     * Written by UserTokenMapper and DeviceTokenMapper after a successful request, and read by the
     * getters.
     */
    static UserCloudToken userToken;
    static UserCloudToken deviceToken;
}
