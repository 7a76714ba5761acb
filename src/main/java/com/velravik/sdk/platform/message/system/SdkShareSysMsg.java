package com.velravik.sdk.platform.message.system;

public class SdkShareSysMsg {

}
