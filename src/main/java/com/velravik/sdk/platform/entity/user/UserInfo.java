package com.velravik.sdk.platform.entity.user;

public class UserInfo {

}
