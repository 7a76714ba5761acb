/*
 * Builds the "PlugConnectEmailOrPhone" request, which links an email or phone account. The caller
 * supplies the account credentials, app language and location. The constructor adds client and
 * device data: the client id and API type from the global Velravik builder, the app did, model and
 * device type from PhoneUtil, and a fixed Android client type.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.base.AppType;
import com.velravik.sdk.utils.PhoneUtil;

/*
 * 插入式产品连接邮箱或手机账号请求
 */
public class PlugConnectEmailOrPhoneRequest extends V5BaseRequest {
    private Body body = new Body();;

    public PlugConnectEmailOrPhoneRequest(int msgId, int userType, String phoneCode, String userName, String userPass,
                                   String appLang, String location) {
        super("PlugConnectEmailOrPhone", msgId);
        body = new Body();
        body.user_type = userType;
        body.phone_code = phoneCode;
        body.user_name = userName;
        body.user_pass = userPass;
        // Client id and API type are read from the global Velravik builder when the request is
        // built.
        body.client_id = Velravik.get().getBuilder().getClientId();
        body.app_core = Velravik.get().getBuilder().getApiType().getNum();
        // The same PhoneUtil.getAppDid() value fills both app_did and terminal_device_id.
        body.app_did = PhoneUtil.getAppDid();
        body.client_type = AppType.ANDROID.getNum();
        body.app_lang = appLang;
        body.location = location;
        // No push id is sent; the field is set to an empty string rather than left null.
        body.push_id = "";
        body.terminal_device_id = PhoneUtil.getAppDid();
        body.terminal_device_name = PhoneUtil.getModel();
        body.terminal_device_type = PhoneUtil.getTerminalDeviceType();
        // The fixed cipher-suite list {6, 7} is the same one ProduceAccessTokenRequest sends.
        body.ddp_cipher_suites = new int[]{6, 7};
    }

    class Body {
        int user_type;
        String phone_code;
        String user_name;
        String user_pass;
        String client_id;
        int app_core;
        int client_type;
        String app_did;
        String app_lang;
        String push_id;
        String location;
        String terminal_device_id;
        String terminal_device_name;
        String terminal_device_type;
        int[] ddp_cipher_suites;
    }
}
