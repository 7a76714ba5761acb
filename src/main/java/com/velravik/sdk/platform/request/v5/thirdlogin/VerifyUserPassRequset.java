package com.velravik.sdk.platform.request.v5.thirdlogin;

public class VerifyUserPassRequset {

}
