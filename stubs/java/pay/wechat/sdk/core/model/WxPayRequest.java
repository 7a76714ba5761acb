/*
 * STAND-IN for the mobile wallet's pay request (WeChat Pay SDK, billing service, not rebuilt):
 * the order fields the order page reads from a wxpay pay-result URL.
 */
package pay.wechat.sdk.core.model;

public class WxPayRequest {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
