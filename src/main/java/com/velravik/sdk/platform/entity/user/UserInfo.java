package com.velravik.sdk.platform.entity.user;

public class UserInfo {
    private String alias;
    public String arg0;
    public String arg1;
    public String arg2;
    public String arg3;
    private String photoUrl;
    private String sign;
    private String userName;

    public UserInfo(String arg0, String arg1, String arg2, String arg3) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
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
