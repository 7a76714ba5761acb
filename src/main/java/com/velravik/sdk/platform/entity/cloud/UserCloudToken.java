/*
 * Holds the expiry time of a user's cloud access, which can only be read.
 */
package com.velravik.sdk.platform.entity.cloud;

public class UserCloudToken {
    private long cloudExpireTime;

    public long getCloudExpireTime() {
        return cloudExpireTime;
    }
}
