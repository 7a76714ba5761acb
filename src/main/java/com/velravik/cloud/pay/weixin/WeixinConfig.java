/*
 * Holds the single WeChat app id as a public static string constant.
 */
package com.velravik.cloud.pay.weixin;

public class WeixinConfig {

    /**
     * 微信开放平台申请到的app_id
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

}
