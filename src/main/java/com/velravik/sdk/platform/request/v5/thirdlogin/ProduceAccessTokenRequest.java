/*
 * Builds the "ProduceAccessToken" request, which exchanges a third-party token or code for an
 * access token. Caller arguments cover the third-party token, expiry, nickname, avatar URL, app
 * and version data and mode. The constructor adds the enterprise code, client id and API type from
 * the global Velravik builder, device data from PhoneUtil and an Android client type. It also
 * nests an OtherRoles object carrying the cloud open id.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.base.AppType;
import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.utils.PhoneUtil;

public class ProduceAccessTokenRequest extends V5BaseRequest {
    /**
     * The field initializer runs right after super(...), so body exists before the constructor
     * fills it.
     */
    private Body body = new Body();
    public ProduceAccessTokenRequest(int msgId,
                              AccountType account_type,
                              String third_token_or_code,
                              int third_expires_in,
                              int terminal_check,
                              String third_nick_name,
                              String appid,
                              String third_figure_url,
                              String device_id,
                              String trd_cloud_openid,
                              String version_name,
                              String version_code,
                              int third_mode) {
        super("ProduceAccessToken", msgId);
        // account_type must not be null, because getType() is called on it directly.
        body.account_type = account_type.getType();
        body.core_code = Velravik.get().getBuilder().getEnterpriseCode();
        body.client_id = Velravik.get().getBuilder().getClientId();
        body.client_type = AppType.ANDROID.getNum();
        body.app_core = Velravik.get().getBuilder().getApiType().getNum();
        // app_lang, third_refresh_token, location and push_id are always sent as empty strings,
        // not as null.
        body.app_lang = "";
        body.app_did = PhoneUtil.getAppDid();
        body.third_expires_in = third_expires_in;
        body.third_token_or_code = third_token_or_code;
        body.third_refresh_token = "";
        body.location = "";
        body.push_id = "";
        body.terminal_check = terminal_check;
        body.terminal_device_id = PhoneUtil.getAppDid();
        body.terminal_device_name = PhoneUtil.getModel();
        body.terminal_device_type = PhoneUtil.getTerminalDeviceType();
        // Replaces the Body default of 4 with the caller's value, so the default has no effect for
        // requests built here.
        body.third_mode = third_mode;
        body.third_nick_name = third_nick_name;
        body.third_figure_url = third_figure_url;
        body.appid = appid;
        body.version_code = version_code;
        body.version_name = version_name;
        body.device_id = device_id;
        // other_roles is created here for every request; only the open id comes from the caller.
        body.other_roles = new OtherRoles();
        body.other_roles.trd_cloud_openid = trd_cloud_openid;
        // trd_cloud_type is always set to 2, whatever the account type.
        body.other_roles.trd_cloud_type = 2;
        body.ddp_cipher_suites = new int[]{6,7};
    }

    class Body {
        int account_type;
        int third_mode = 4;
        String core_code;
        String client_id;
        int client_type;
        int app_core;
        String app_lang;
        String app_did;
        String third_token_or_code;
        String third_refresh_token;
        int third_expires_in;
        String location;
        String push_id;
        int terminal_check;
        String terminal_device_id;
        String terminal_device_name;
        String terminal_device_type;
        String third_nick_name;
        String third_figure_url;
        String version_code;
        String version_name;
        String appid;
        String device_id;
        /**
         * sdk_ver_code, sdk_ver_name and package_name below are not assigned by this constructor.
         */
        OtherRoles other_roles; // 第三方标识字段
        String sdk_ver_code;
        String sdk_ver_name;
        String package_name;
        int[] ddp_cipher_suites;
    }

    public class OtherRoles{
        public String trd_cloud_openid;
        public int  trd_cloud_type;
    }
}
