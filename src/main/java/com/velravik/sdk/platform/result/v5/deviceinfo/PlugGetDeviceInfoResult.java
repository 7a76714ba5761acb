/*
 * Applies a single-device info response to the shared DeviceCache and keeps a reference to the
 * updated Device. The constructor runs createBy, which passes a one-element list to
 * removeDeletePlugDevice, updates the cached entry and keeps the account_type 7 nickname in its
 * own field. It then decodes product_config into hardware and software Feature lists to set
 * capability flags, audio codecs, the upgrade method, sample rates, fisheye radius and voice
 * abilities. Id-based lookups read DeviceCache at call time and return defaults for uncached ids,
 * while the no-argument getDeviceThirdOwnerName returns the nickname captured during construction.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

import android.text.TextUtils;

import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.Feature;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v5.PlugDevStatus;
import com.velravik.sdk.platform.response.v5.deviceinfo.PlugGetDeviceInfoResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlugGetDeviceInfoResult extends PlatformApiResult<PlugGetDeviceInfoResponse> {

    /**
     * Cached Device for response.body.device_id, fetched in createBy and written by every later
     * step there; it stays null if the body is null.
     */
    private Device mDevice;
    private boolean isMyDevice;
    /**
     * Nickname of the last owner third account with account_type 7, or null when there is none; it
     * is kept here and not written into the device's owner alias.
     */
    private String deviceThirdOwnerName;
    private int deviceNum;
    private PlugDevStatus plugDevStatus;

    /**
     * createBy runs during construction, so the cache update is finished when the constructor
     * returns; response must not be null.
     */
    public PlugGetDeviceInfoResult(PlugGetDeviceInfoResponse response) {
        super(response);
        createBy(response);
    }

    /**
     * 软件特征，一般不作为外界判断设备是否支持某个功能的依据，软件特征下来主要用于在SDK内部做逻辑处理
     */
    private static List<Feature> getSwFeatures(String productConfig) {
        return parseSwProductFeature(productConfig);
    }

    /**
     * 硬件特征，一般作为外界判断设备是否支持某个功能的依据,同时也作为SDK内部的逻辑判断
     */
    public List<Feature> getHwFeatures(String productConfig) {
        return parseHwProductFeature(productConfig);
    }


    /**
     * Collects the codes in each top-level entry's "hw_feature" array of product_config. An empty
     * string or invalid JSON gives an empty list. A non-object entry or a non-integer code makes
     * Gson throw outside the try. Codes that Feature.getFeature maps to null are skipped.
     */
    private List<Feature> parseHwProductFeature(String productConfig) {
        List<Feature> features = new ArrayList<>();
        if (TextUtils.isEmpty(productConfig)) return features;
        JsonObject object;
        try {
            object = new JsonParser().parse(productConfig).getAsJsonObject();
        } catch (Exception e) {
            return features;
        }
        Set<Map.Entry<String, JsonElement>> entries = object.entrySet();
        if (null == entries) return features;
        for (Map.Entry<String, JsonElement> entry : entries) {
            JsonObject entryObject = entry.getValue().getAsJsonObject();
            JsonElement hwFeature = entryObject.get("hw_feature");
            if (null == hwFeature) continue;
            JsonArray jsonArray = hwFeature.getAsJsonArray();
            if (null == jsonArray) continue;
            for (int i = 0; i < jsonArray.size(); i++) {
                int featureValue = jsonArray.get(i).getAsInt();
                Feature feature = Feature.getFeature(featureValue);
                if (null == feature) continue;
                features.add(feature);
            }
        }
        return features;
    }

    /**
     * Same walk over "sw_feature" arrays; static so the static getSwFeatures can use it.
     */
    private static List<Feature> parseSwProductFeature(String product_config) {
        List<Feature> features = new ArrayList<>();
        if (TextUtils.isEmpty(product_config)) return features;
        JsonObject object;
        try {
            object = new JsonParser().parse(product_config).getAsJsonObject();
        } catch (Exception e) {
            return features;
        }

        Set<Map.Entry<String, JsonElement>> entries = object.entrySet();
        if (null == entries) return features;
        for (Map.Entry<String, JsonElement> entry : entries) {
            JsonObject entryObject = entry.getValue().getAsJsonObject();
            JsonElement swFeature = entryObject.get("sw_feature");
            if (null == swFeature) continue;
            JsonArray jsonArray = swFeature.getAsJsonArray();
            if (null == jsonArray) continue;
            for (int i = 0; i < jsonArray.size(); i++) {
                int featureValue = jsonArray.get(i).getAsInt();
                Feature feature = Feature.getFeature(featureValue);
                if (null == feature) continue;
                features.add(feature);
            }
        }
        return features;
    }

    /**
     * Null when DeviceCache has no entry for the id; the id need not be the one in this response.
     */
    public Device getDevice(String deviceId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            return device;
        }
        return null;
    }
    public String getDeviceThirdOwnerName() {
        return deviceThirdOwnerName;
    }

    /**
     * Returns the cached owner alias; createBy in this class never calls setOwnerAlias, so the
     * value is whatever the cache entry holds. Empty string for an uncached id.
     */
    public String getOwnerLikeName(String deviceId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            return device.getOwnerAlias();
        }
        return "";
    }
    /**
     * ISOTHER is the fallback for ids missing from the cache.
     */
    public PlugDevStatus getPlugDevStatus(String deviceId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            return device.getPlugDevStatus();
        }
        return PlugDevStatus.ISOTHER;
    }
    /**
     * Gives false for a device owned by someone else and for an uncached id alike.
     */
    public boolean isMyDevice(String deviceId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            return  device.isMy();
        }
        return false;
    }

    /**
     * Copies settings from each top-level entry onto the cached Device, so the last entry wins.
     * Missing keys fall back to radius 0, sample rates 16000 and voice list null. Example:
     * {"x":{"fisheye_radius":120,"voice_ability":["a"]}} sets the radius to 120, the voice list to
     * ["a"] and both rates to 16000.
     */
    private static void fillProductConfig(String deviceId, String productConfig) {
        if (TextUtils.isEmpty(productConfig)) return;
        JsonObject object;
        try {
            object = new JsonParser().parse(productConfig).getAsJsonObject();
        } catch (Exception e) {
            return;
        }
        Set<Map.Entry<String, JsonElement>> entries = object.entrySet();
        if (null == entries) return;
        for (Map.Entry<String, JsonElement> entry : entries) {
            JsonObject entryObject = entry.getValue().getAsJsonObject();
            JsonElement fisheyeRadius = entryObject.get("fisheye_radius");
            int fisheyeCut_Radius = 0;
            if(fisheyeRadius != null){
                fisheyeCut_Radius = fisheyeRadius.getAsInt();
            }
            JsonElement audioTrack = entryObject.get("monitor_sampling_frequency");
            int audioTrackSampleRate = 16000;
            if(audioTrack != null){
                audioTrackSampleRate =  audioTrack.getAsInt();
            }
            JsonElement audioRecord = entryObject.get("talkback_sampling_frequency");
            int audioRecordSampleRate = 16000;
            if(audioRecord != null){
                audioRecordSampleRate =  audioRecord.getAsInt();
            }
            JsonElement voiceAbility = entryObject.get("voice_ability");
            List<String> voiceAbilityList = null;
            if( voiceAbility != null ){
                voiceAbilityList = new ArrayList<>();
                JsonArray jsonArray = voiceAbility.getAsJsonArray();

                for(int i = 0 ; i< jsonArray.size();i++){
                    voiceAbilityList.add(jsonArray.get(i).getAsString());
                }
            }
            // Looked up through the cache, so this takes effect only after updateDevice has stored
            // the id.
            Device device = DeviceCache.getInstance().getDevice(deviceId);
            if (device != null){
                    device.setVoiceAbilityList(voiceAbilityList);
                    device.setFisheyeCutRadius(fisheyeCut_Radius);
                    device.getAudioTrackExtendData().setSampleRate(audioTrackSampleRate);
                    device.getAudioRecordExtendData().setSampleRate(audioRecordSampleRate);
            }
        }
    }

    @Override
    public void createBy(PlugGetDeviceInfoResponse response) {
        // With a null body nothing is cached, and mDevice and deviceThirdOwnerName stay null.
        if (response.body == null) return;
        ArrayList<PlugDeviceInfo> deviceList = new ArrayList<>();
        // The single device is wrapped in a one-element list so it goes through
        // removeDeletePlugDevice before updateDevice.
        deviceList.add(response.body);
        DeviceCache.getInstance().removeDeletePlugDevice(deviceList);
        DeviceCache.getInstance().updateDevice(response.body,  response.body.device_id);
        // mDevice is read back right after updateDevice and dereferenced below without a null
        // check.
        mDevice = DeviceCache.getInstance().getDevice(response.body.device_id);
        // The last account_type 7 entry wins, and its nickname goes only to deviceThirdOwnerName.
        List<ThirdOwnerAcc> thirdOwnerAccList = response.body.owner_third_account;
        if (thirdOwnerAccList != null) {
            for (int i = 0; i < response.body.owner_third_account.size(); i++) {
                //账号类型，对应第三方账号接口的account_type
                if (response.body.owner_third_account.get(i).account_type == 7) {
                    //第三方昵称
                    deviceThirdOwnerName = response.body.owner_third_account.get(i).nick_name;
                }
            }
        }
        List<Feature> hwFeatures = getHwFeatures(response.body.product_config);
        if (hwFeatures != null) {
            // G711A beats PCM when both are listed, and neither leaves the codec unchanged;
            // talkback PCM becomes PCM_NOT_CONVERT_G711A.
            if (hwFeatures.contains(Feature.AUDIO_CODE_G711A)) {
                mDevice.getAudioTrackExtendData().setDataCode(DataCode.G711A);
            } else if (hwFeatures.contains(Feature.AUDIO_CODE_PCM)) {
                mDevice.getAudioTrackExtendData().setDataCode(DataCode.PCM);
            }
            if (hwFeatures.contains(Feature.TALK_CODE_G711A)) {
                mDevice.getAudioRecordExtendData().setDataCode(DataCode.G711A);
            } else if (hwFeatures.contains(Feature.TALK_CODE_PCM)) {
                mDevice.getAudioRecordExtendData().setDataCode(DataCode.PCM_NOT_CONVERT_G711A);
            }
            // Flags are only ever switched on; absent features leave the cached flags as they
            // were.
            if (hwFeatures.contains(Feature.SUPPORT_LED_SWITCH_CONTROL)) {//是否支持LED 灯开关调节
                mDevice.setSupportLedSwitchControl(true);
            }
            if (hwFeatures.contains(Feature.SUPPORT_MOTION_TRACK_CONTROL)) {//是否支持移动追踪
                mDevice.setSupportMotionTrackControl(true);
            }
            if (hwFeatures.contains(Feature.SUPPORT_CHECK_SDCARD_RECORD_PERIOD)) {
                mDevice.setSupportCheckSdcardRecordPeriod(true);
            }
            if (hwFeatures.contains(Feature.SUPPORT_MULIT_SDCARD_RECORD_PLAN)) {//支持多sdcard 录像计划
                mDevice.setSupportMulitSdcardRecordPlan(true);
            }
            if (hwFeatures.contains(Feature.ENLARGE)) {//是否支持电子倍放
                mDevice.setSupportElecEnlarge(true);
            }
            if (hwFeatures.contains(Feature.PSP)) {
                mDevice.setSupportPsp(true);
            }
            if (hwFeatures.contains(Feature.SUPPORT_SECURITY_PLAN_CONTROL)) {//是否智能插头添加安防计划
                mDevice.setSupportSecurityPlanControl(true);
            }
            if (hwFeatures.contains(Feature.SUPPORT_DEV_WARNING_TONE_CONTROL)) {//是否支持设备提示音控制
                mDevice.setSupportDevWaringToneControl(true);
            }
            if (hwFeatures.contains(Feature.SUPPORT_PORTRAIT_NEW)) {//是否支持设备人脸检查
                mDevice.setPortrait(true);
            }
            if (hwFeatures.contains(Feature.SUPPORT_PTZ_CALIB)) {
                mDevice.setSupportPtzCalib(true);
            }
        }
        List<Feature> swFeatures = getSwFeatures(response.body.product_config);
        if (swFeatures != null) {
            // The first match wins: PHONE2DEV gives 0, PT2DEV_CANSPLIT gives 1 and PT2DEV_ATOM
            // gives 2, so a list with CANSPLIT and ATOM gives 1. With none, the method is
            // unchanged.
            if (swFeatures.contains(Feature.UPGRADE_VIDEO_PHONE2DEV)) {//支持手机升级设备
                mDevice.setUpgradeMethod(0);
            } else if (swFeatures.contains(Feature.UPGRADE_VIDEO_PT2DEV_CANSPLIT)) {//支持平台升级设备
                mDevice.setUpgradeMethod(1);
            } else if (swFeatures.contains(Feature.UPGRADE_VIDEO_PT2DEV_ATOM)) {
                mDevice.setUpgradeMethod(2);
            }
            if (swFeatures.contains(Feature.SUPPORT_HILINK_PUSH)) {//支持HiLink推流
                mDevice.setSupportHilinkPush(true);
            }
        }
        // Must follow updateDevice because fillProductConfig finds the device via the cache; it
        // overwrites the voice list, radius and sample rates whenever the config parses and has at
        // least one entry.
        fillProductConfig(response.body.device_id, response.body.product_config);
        mDevice.setMy(response.body.device_owner == 1 );//1表示设备拥有者
        // band_status is converted by PlugDevStatus.getPlugDevStatu; getPlugDevStatus reads it
        // back through the cache.
        mDevice.setPlugDevStatus(PlugDevStatus.getPlugDevStatu(response.body.band_status));
    }

    /**
     * Despite the name, returns the cached owner alias rather than the deviceThirdOwnerName field;
     * empty string for an uncached id.
     */
    public String getDeviceThirdOwnerName(String deviceId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            return device.getOwnerAlias();
        }
        return "";
    }
}
