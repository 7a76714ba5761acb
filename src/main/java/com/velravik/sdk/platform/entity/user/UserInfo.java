/*
 * Holds a user's name, alias, signature and photo URL; they are set only by the constructor and
 * read through getters.
 */
package com.velravik.sdk.platform.entity.user;

public class UserInfo {
    private String alias;
    private String photoUrl;
    private String sign;
    private String userName;

    /**
     * The argument order (userName, alias, sign, photoUrl) is not the order the fields are
     * declared in, so callers must pass them in this order.
     */
    public UserInfo(String userName, String alias, String sign, String photoUrl) {
        this.userName = userName;
        this.alias = alias;
        this.sign = sign;
        this.photoUrl = photoUrl;
    }

    public String getAlias() {
        return alias;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getSign() {
        return sign;
    }

    public String getUserName() {
        return userName;
    }
}
