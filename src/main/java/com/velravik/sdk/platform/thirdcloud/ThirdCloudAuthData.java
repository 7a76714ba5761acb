/*
 * Holds the credentials for a third-party cloud login: a type code, token, app id, an optional
 * open id, and a cloud environment code. The four-argument constructor leaves the environment at
 * the business-cloud constant (0). The five-argument one chains to it and then overwrites the
 * environment. createFromHilinkParam always builds with type 2 and the given environment.
 */
package com.velravik.sdk.platform.thirdcloud;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ThirdCloudAuthData {

    public static final int HW_CLOUD_ENV_BUSINESS_CLOUD = 0;
    public static final int HW_CLOUD_ENV_PARTNER_CERTIFICATION = 1;
    public static final int HW_CLOUD_ENV_DEVELOP_TEST_CLOUD = 2;

    public int type;
    public String token;
    public String appid;
    public @Nullable
    String openid;
    //cloud env, default business cloud
    public int cloudEnvType = HW_CLOUD_ENV_BUSINESS_CLOUD;

    public ThirdCloudAuthData(int type, String token, String appid, String openid) {
        this.type = type;
        this.token = token;
        this.appid = appid;
        this.openid = openid;
    }

    public ThirdCloudAuthData(int type, String token, String appid, String openid, int cloudEnvType) {
        this(type, token, appid, openid);
        this.cloudEnvType = cloudEnvType;
    }

    @Override
    public String toString() {
        return "ThirdCloudAuthData{" +
                "type=" + type +
                ", token='" + token + '\'' +
                ", appid='" + appid + '\'' +
                ", openid='" + openid + '\'' +
                ", env='" + cloudEnvType + '\'' +
                '}';
    }

    public static ThirdCloudAuthData createFromHilinkParam(String hilinkToken, String hilinkAppId, String hilinkOpenId, int cloudEnv) {
        return new ThirdCloudAuthData(2, hilinkToken, hilinkAppId, hilinkOpenId,cloudEnv);
    }

    /**
     * SOURCE retention means the compiler drops this annotation, so it cannot be read through
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ThirdCloudEnvType {}


}
