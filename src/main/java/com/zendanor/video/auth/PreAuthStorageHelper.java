/*
 * Keeps a pre-auth session string encrypted in a private preferences file and restores the account
 * from it. savePreAuthInfo wipes the file and then stores the session, a timestamp and a device
 * id. Each is AES-GCM encrypted under a key from MetaDataUtil.getCoreCode and a fresh random IV
 * that is stored beside them. verifyPreAuthInfo decrypts them with the same key and stored IV. It
 * accepts the data only if the timestamp matches its clear copy, the id matches the current device
 * and the save is under 50 minutes old, and each failed check wipes the file before returning
 * false.
 */
package com.zendanor.video.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.service.v5.AccountService;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.MetaDataUtil;

import java.security.SecureRandom;

/**
 * Singleton that keeps the pre-auth session encrypted in the "Garviza_Pa_GD01" preferences and
 * restores the account from it.
 */
public class PreAuthStorageHelper {

    private static volatile PreAuthStorageHelper instance;

    private String tag = PreAuthStorageHelper.class.getSimpleName();

    private static String SP_TEMP_AUTH_KEY = "tempauth";
    private static String SP_NAME = "Garviza_Pa_GD01";

    /**
     * Session token, set by setToken or taken from the fifth session field when verifyPreAuthInfo
     * succeeds.
     */
    private String token;

    /**
     * Save and verify both fill this from getSdkVersion and getDeviceGroup, so once either
     * changes, stored data no longer verifies.
     */
    private static final String HILINK_ID_FORMAT = "vendor-%s-hilink-%s";

    public static PreAuthStorageHelper getInstance() {
        if (instance == null) {
            synchronized (PreAuthStorageHelper.class) {
                if (instance == null) {
                    instance = new PreAuthStorageHelper();
                }
            }
        }
        return instance;
    }

    private PreAuthStorageHelper() {
    }

    /**
     * Returns 12 bytes from SecureRandom.generateSeed as Base64; savePreAuthInfo stores the result
     * as ik, the GCM IV.
     */
    private String generateRandomKey() {
        byte[] buffer = new byte[32];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(buffer);
        byte[] bytes = secureRandom.generateSeed(12);
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public boolean verifyPreAuthInfo() {
        SharedPreferences sp = VelravikApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        // An empty file yields an empty sd_ck, so verification fails below, either during
        // decryption or at the empty check.
        String sdCk = sp.getString("sd_ck","");
        String uptime = sp.getString("uptime","0");
        String uptimeCk = sp.getString("uptime_ck","0");
        String ik = sp.getString("ik","");
        String didCk = sp.getString("did_ck","");
        String ck = MetaDataUtil.getCoreCode(VelravikApplication.getInstance());

        LogUtil.e(tag, "verifyPreAuthInfo: sd_ck = " + sdCk +
                "\nuptime = " + uptime
                + "\nuptime_ck = " + uptimeCk
                + "\nik = " + ik
                + "\ndid_ck = "+didCk );
        String uptime_rt = null;
        String sd = null;
        String did = null;
        // Any exception, including a tag failure from a different key or IV, wipes the file and
        // returns false.
        try {
            uptime_rt = AesGcmHelper.getInstance().decrypt(uptimeCk, ck , ik);
            sd = AesGcmHelper.getInstance().decrypt(sdCk, ck , ik);
            did = AesGcmHelper.getInstance().decrypt(didCk, ck , ik);
            LogUtil.i(tag, "verifyPreAuthInfo: uptime_rt = " + uptime_rt);
        } catch (Exception e) {
            Log.w(tag,"verifyPreAuthInfo: uptime_ck can't decrypt --  uptime_ck = " + uptimeCk + "; uptime_rt = " + uptime_rt);
            clearData();
            Log.d(tag,"verifyPreAuthInfo",e);
            return false;
        }
        if (TextUtils.isEmpty(uptime_rt) || TextUtils.isEmpty(sd)||TextUtils.isEmpty(did)) {
            clearData();
            LogUtil.e(tag, "verifyPreAuthInfo: uptime_rt = null || sd = null || did = null");
            return false;
        } else if (!TextUtils.equals(uptime, uptime_rt)) {
            clearData();
            LogUtil.e(tag, "verifyPreAuthInfo: not equals --  uptime_ck = " + uptimeCk + "; uptime_rt = " + uptime_rt);
            return false;
        }else {
            LogUtil.d(tag, "verifyPreAuthInfo: current id = "+VelravikApplication.getInstance().getSdkVersion()+" decrypted id = "+did);
            if(!String.format(HILINK_ID_FORMAT, VelravikApplication.getInstance().getSdkVersion(), VelravikApplication.getInstance().getDeviceGroup()).equalsIgnoreCase(did)){
                LogUtil.e(tag,"verifyPreAuthInfo:非正常did,需要重新鉴权");
                clearData();
                return false;
            }else {
                LogUtil.d(tag, "verifyPreAuthInfo: auth from device id, timeout set 50 minute");
                // 1000*60*50 is 3,000,000 ms, so data saved at time T is rejected from T+3,000,001
                // ms on.
                if(System.currentTimeMillis() - Long.valueOf(uptime) > 1000 * 60 * 50){
                    LogUtil.e(tag,"verifyPreAuthInfo:鉴权超过时效限定,认为失效,需要重新登录");
                    clearData();
                    return false;
                }
            }
            // The session holds seven fields joined by @#,#@: account, user id, session id, temp
            // token, token, the value passed to setAppToken, and product series. split drops
            // trailing empty strings, so an empty last field gives fewer than seven fields and is
            // rejected.
            String[] sdInfo = sd.split("@#,#@");
            LogUtil.e(tag, "verifyPreAuthInfo: SD info count = " + sdInfo.length);
            if(sdInfo == null||sdInfo.length != 7){
                LogUtil.e(tag, "verifyPreAuthInfo: sd split failed");
                clearData();
                return false;
            }
            String account = sdInfo[0];
            String userId = sdInfo[1];
            // The third field must parse as an int, or Integer.valueOf throws.
            int sessionId = Integer.valueOf(sdInfo[2]);
            String tempToken = sdInfo[3];
            token = sdInfo[4];
            String at = sdInfo[5];
            String productSeries = sdInfo[6];

            AccountService.saveAccount(userId, productSeries, "", at, true, true, account, tempToken, sessionId);
            VelravikApplication.getInstance().setProductSeries(productSeries);
            VelravikApplication.getInstance().setAppToken(at);
            LogUtil.e(tag, "verifyPreAuthInfo: success @@@@@@@@@");
        }
        return true;
    }

    /**
     * Removes every key in this preferences file and commits synchronously, so a read right
     * afterwards sees nothing.
     */
    public void clearData() {

        SharedPreferences sharedPreferences =
                VelravikApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor preEdit = sharedPreferences.edit();
        preEdit.clear();
        preEdit.commit();
        LogUtil.s("PAHelper","clearData, done");

    }


    /**
     * Because the file is wiped first, nothing is written if encryption throws or sd is empty, and
     * the next verify then fails. One ik is generated per save and, together with ck, encrypts all
     * three values.
     */
    public void savePreAuthInfo(String sd) {
        clearData();
        SharedPreferences.Editor edit = VelravikApplication.getInstance().getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).edit();
        String uptime = String.valueOf(System.currentTimeMillis());
        String ik = generateRandomKey();
        String ck = MetaDataUtil.getCoreCode(VelravikApplication.getInstance());
        String did = String.format(HILINK_ID_FORMAT, VelravikApplication.getInstance().getSdkVersion(), VelravikApplication.getInstance().getDeviceGroup());
        String uptime_ck = null;
        String sd_ck = null;
        String did_ck = null;
        try {
            uptime_ck = AesGcmHelper.getInstance().encrypt(uptime, ck, ik);
            sd_ck = AesGcmHelper.getInstance().encrypt(sd, ck, ik);
            did_ck = AesGcmHelper.getInstance().encrypt(did,ck,ik);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(uptime_ck)&&!TextUtils.isEmpty(sd_ck)){
            edit.putString("sd_ck",sd_ck);
            edit.putString("uptime",uptime);
            edit.putString("uptime_ck",uptime_ck);
            edit.putString("ik",ik);
            edit.putString("did_ck",did_ck);
            edit.commit();
        }
    }
}
