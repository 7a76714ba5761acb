package com.velravik.sdk.platform.cache;

public class DbHelper {

}
