/*
 * Holds one platform user's account, profile and login fields, with no logic beyond plain getters
 * and setters. UserCache keeps one instance as the current user, and UserDao stores instances in
 * the database. Each deprecated getter returns the same field as its newer counterpart:
 * getPassword matches getUserPassword, getToken matches getUserToken, getAccountName matches
 * getUserAccountName, and getUserId matches getUserDecryptId.
 */
package com.velravik.sdk.platform.cache;

/**
 * 平台用户的保存数据
 */
public class User {

    private int id;

    private String accountName;

    private String password;

    /**
     * 昵稱
     */
    private String alias;

    /**
     * 个性签名
     */
    private String sign;

    /**
     * 头像url
     */
    protected String photoUrl;

    private long lastLoginTime;

    /**
     * Starts false; PlatformApiCall reads it through UserCache to decide whether a request may
     * run.
     */
    private boolean isLogin;

    /**
     * Defaults to true, so a new User reports true until setIs_perfect changes it.
     */
    private boolean is_perfect = true;

    private String token;

    /**
     * Written only by setUserId and read by getUserDecryptId and getUserId; getUserToken does not
     * read it.
     */
    private String userToken;


    public boolean getIs_perfect() {
        return is_perfect;
    }
    public void setIs_perfect(boolean is_perfect) {
        this.is_perfect = is_perfect;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getUserPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Deprecated
    public String getPassword() {
        return password;
    }

    /**
     * Returns the token field set by setToken, not the userToken field.
     */
    public String getUserToken() {
        return token;
    }

    @Deprecated
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserAccountName() {
        return accountName;
    }

    @Deprecated
    public String getAccountName() {
        return accountName;
    }

    public void setUserAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getUserDecryptId() {
        return userToken;
    }

    @Deprecated
    public String getUserId() {
        return userToken;
    }

    public void setUserId(String userId) {
        this.userToken = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
