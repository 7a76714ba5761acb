/*
 * Turns a device-list response into updates on the shared DeviceCache singleton instead of keeping
 * its own copy of the data. The constructor runs createBy. It first hands the whole list to the
 * cache's removeDeletePlugDevice. Then, for each entry, it updates the cached Device, sets its
 * owner alias, and decodes product_config into hardware and software Feature lists that switch on
 * capability flags and audio codecs. It also copies the sample rates, fisheye radius and voice
 * abilities. The lookup methods read DeviceCache by id at call time and return a default when the
 * id is not cached.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

import android.text.TextUtils;

import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.Feature;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v5.PlugDevStatus;
import com.velravik.sdk.platform.response.v5.deviceinfo.PlugGetDeviceInfoListResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlugGetDeviceInfoListResult extends PlatformApiResult<PlugGetDeviceInfoListResponse> {

    /**
     * createBy runs during construction, so the cache is already updated once the object exists;
     * response must not be null, since createBy reads response.body directly.
     */
    public PlugGetDeviceInfoListResult(PlugGetDeviceInfoListResponse response) {
        super(response);
        createBy(response);
    }

    private Device mDevice;
    private boolean isMyDevice;
    private String deviceThirdOwnerName;
    private int deviceNum;
    private PlugDevStatus plugDevStatus;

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
     * Walks every top-level entry of product_config and collects the codes in each entry's
     * "hw_feature" array, in order and across all entries, so repeated codes are kept. An empty or
     * unparsable string gives an empty list, never null. An entry value that is not a JSON object,
     * or a non-array or non-integer feature value, makes Gson throw outside the try.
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
                // Feature.getFeature returns null for codes it does not map, and such codes are
                // dropped.
                Feature feature = Feature.getFeature(featureValue);
                if (null != feature) features.add(feature);
            }
        }
        return features;
    }

    /**
     * Same walk as the hardware parser but over each entry's "sw_feature" array; it is static so
     * the static getSwFeatures can call it.
     */
    private static List<Feature> parseSwProductFeature(String productConfig) {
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
            JsonElement swFeature = entryObject.get("sw_feature");
            if (null == swFeature) continue;
            JsonArray jsonArray = swFeature.getAsJsonArray();
            if (null == jsonArray) continue;
            for (int i = 0; i < jsonArray.size(); i++) {
                int featureValue = jsonArray.get(i).getAsInt();
                Feature feature = Feature.getFeature(featureValue);
                if (null != feature) features.add(feature);
            }
        }
        return features;
    }

    /**
     * Reads only from DeviceCache, so it returns null for any id not present there, including ids
     * outside this response.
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
     * Returns the alias createBy stored, which is the account_type 7 nickname when one exists
     * rather than owner_like_name; empty string for an uncached id.
     */
    public String getOwnerLikeName(String deviceId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);

        if (device != null) {
            return device.getOwnerAlias();
        }
        return "";
    }

    /**
     * PlugDevStatus.ISOTHER is the fallback for an id missing from the cache.
     */
    public PlugDevStatus getPlugDevStatus(String deviceId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);

        if (device != null) {
            return device.getPlugDevStatus();
        }
        return PlugDevStatus.ISOTHER;
    }


    /**
     * Gives false both for devices owned by someone else and for ids not in the cache.
     */
    public boolean isMyDevice(String deviceId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);

        if (device != null) {
                return device.isMy();
        }
        return false;
    }

    /**
     * Copies per-device settings from product_config onto the cached Device, applying each
     * top-level entry in turn, so with several entries the last one's values remain. Missing keys
     * fall back to defaults: radius 0, both sample rates 16000, voice list null. Example:
     * {"x":{"monitor_sampling_frequency":8000}} sets the track rate to 8000, the record rate to
     * 16000, the radius to 0 and the voice list to null.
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
            if (fisheyeRadius != null) {
                fisheyeCut_Radius = fisheyeRadius.getAsInt();
            }

            JsonElement audioTrack = entryObject.get("monitor_sampling_frequency");
            int audioTrackSampleRate = 16000;
            if (audioTrack != null) {
                audioTrackSampleRate = audioTrack.getAsInt();
            }

            JsonElement audioRecord = entryObject.get("talkback_sampling_frequency");
            int audioRecordSampleRate = 16000;
            if (audioRecord != null) {
                audioRecordSampleRate = audioRecord.getAsInt();
            }

            JsonElement voiceAbility = entryObject.get("voice_ability");
            List<String> voiceAbilityList = null;
            if (null != voiceAbility) {
                voiceAbilityList = new ArrayList<>();
                JsonArray jsonArray = voiceAbility.getAsJsonArray();

                for (int i = 0; i < jsonArray.size(); i++) {
                    voiceAbilityList.add(jsonArray.get(i).getAsString());
                }
            }

            // The device comes from the cache, so this only has an effect after updateDevice has
            // stored this id; otherwise the parsed values are discarded.
            Device device = DeviceCache.getInstance().getDevice(deviceId);
            if (device != null) {
                device.setVoiceAbilityList(voiceAbilityList);
                device.setFisheyeCutRadius(fisheyeCut_Radius);
                device.getAudioTrackExtendData().setSampleRate(audioTrackSampleRate);
                device.getAudioRecordExtendData().setSampleRate(audioRecordSampleRate);
            }
        }
    }

    @Override
    public void createBy(PlugGetDeviceInfoListResponse response) {
        // A null body leaves the cache untouched; an empty body still reaches
        // removeDeletePlugDevice with an empty list.
        if (response.body == null) return;
        ArrayList<PlugDeviceInfo> deviceList = new ArrayList<>();
        deviceList.addAll(response.body);
        // The full list goes to removeDeletePlugDevice before any entry is updated below.
        DeviceCache.getInstance().removeDeletePlugDevice(deviceList);

        for (PlugDeviceInfo deviceInfo : response.body) {
            DeviceCache.getInstance().updateDevice(deviceInfo, deviceInfo.device_id);
            // getDevice reads back the entry just written by updateDevice, and device is used
            // below without a null check.
            Device device = DeviceCache.getInstance().getDevice(deviceInfo.device_id);
            // The alias starts as owner_like_name and is overwritten by the nick_name of each
            // account with account_type 7, so the last such account wins; with none,
            // owner_like_name stays.
            device.setOwnerAlias(deviceInfo.owner_like_name);
            List<ThirdOwnerAcc> thirdOwnerAccList = deviceInfo.owner_third_account;
            if (thirdOwnerAccList != null) {
                for (int i = 0; i < deviceInfo.owner_third_account.size(); i++) {
                    //账号类型，对应第三方账号接口的account_type
                    if (deviceInfo.owner_third_account.get(i).account_type == 7) {
                        //第三方昵称
                        device.setOwnerAlias(deviceInfo.owner_third_account.get(i).nick_name);
                    }
                }
            }

            List<Feature> hwFeatures = getHwFeatures(deviceInfo.product_config);

            // G711A is tested before PCM, so a device listing both gets G711A; with neither, the
            // cached data code is left as it was. Talkback PCM maps to PCM_NOT_CONVERT_G711A
            // rather than plain PCM.
            if (hwFeatures != null) {
                if (hwFeatures.contains(Feature.AUDIO_CODE_G711A)) {
                    device.getAudioTrackExtendData().setDataCode(DataCode.G711A);
                } else if (hwFeatures.contains(Feature.AUDIO_CODE_PCM)) {
                    device.getAudioTrackExtendData().setDataCode(DataCode.PCM);
                }
                if (hwFeatures.contains(Feature.TALK_CODE_G711A)) {
                    device.getAudioRecordExtendData().setDataCode(DataCode.G711A);
                } else if (hwFeatures.contains(Feature.TALK_CODE_PCM)) {
                    device.getAudioRecordExtendData().setDataCode(DataCode.PCM_NOT_CONVERT_G711A);
                }
                // Each capability flag here is only ever switched on; a feature missing from the
                // list leaves the cached flag unchanged.
                if (hwFeatures.contains(Feature.SUPPORT_LED_SWITCH_CONTROL)) {//是否支持LED 灯开关调节
                    device.setSupportLedSwitchControl(true);
                }
                if (hwFeatures.contains(Feature.SUPPORT_MOTION_TRACK_CONTROL)) {//是否支持移动追踪
                    device.setSupportMotionTrackControl(true);
                }
                if (hwFeatures.contains(Feature.SUPPORT_CHECK_SDCARD_RECORD_PERIOD)) {
                    device.setSupportCheckSdcardRecordPeriod(true);
                }
                if (hwFeatures.contains(Feature.SUPPORT_MULIT_SDCARD_RECORD_PLAN)) {//支持多sdcard 录像计划
                    device.setSupportMulitSdcardRecordPlan(true);
                }
                if (hwFeatures.contains(Feature.ENLARGE)) {//是否支持电子倍放
                    device.setSupportElecEnlarge(true);
                }
                if (hwFeatures.contains(Feature.PSP)) {
                    device.setSupportPsp(true);
                }
                if (hwFeatures.contains(Feature.SUPPORT_SECURITY_PLAN_CONTROL)) {//是否智能插头添加安防计划
                    device.setSupportSecurityPlanControl(true);
                }
                if (hwFeatures.contains(Feature.SUPPORT_DEV_WARNING_TONE_CONTROL)) {//是否支持设备提示音控制
                    device.setSupportDevWaringToneControl(true);
                }
                if (hwFeatures.contains(Feature.SUPPORT_PORTRAIT_NEW)) {//是否支持设备人脸检查
                    device.setPortrait(true);
                }
                if (hwFeatures.contains(Feature.SUPPORT_PTZ_CALIB)) {
                    device.setSupportPtzCalib(true);
                }
            }

            List<Feature> swFeatures = getSwFeatures(deviceInfo.product_config);
            if (swFeatures != null) {

                // The first match wins: UPGRADE_VIDEO_PHONE2DEV gives 0,
                // UPGRADE_VIDEO_PT2DEV_CANSPLIT gives 1, UPGRADE_VIDEO_PT2DEV_ATOM gives 2. For
                // example, a list holding both CANSPLIT and ATOM gives 1. With none of them, the
                // method is not changed.
                if (swFeatures.contains(Feature.UPGRADE_VIDEO_PHONE2DEV)) {//支持手机升级设备
                    device.setUpgradeMethod(0);
                } else if (swFeatures.contains(Feature.UPGRADE_VIDEO_PT2DEV_CANSPLIT)) {//支持平台升级设备
                    device.setUpgradeMethod(1);
                } else if (swFeatures.contains(Feature.UPGRADE_VIDEO_PT2DEV_ATOM)) {
                    device.setUpgradeMethod(2);
                }
                if (swFeatures.contains(Feature.SUPPORT_HILINK_PUSH)) {//支持HiLink推流
                    device.setSupportHilinkPush(true);
                }
            }
            // Must run after updateDevice because fillProductConfig finds the device through the
            // cache; for a parsable config with at least one entry it overwrites the voice list,
            // radius and sample rates, using defaults for missing keys.
            fillProductConfig(deviceInfo.device_id, deviceInfo.product_config);
            device.setMy(deviceInfo.device_owner == 1);//1表示设备拥有者
            // band_status is converted by PlugDevStatus.getPlugDevStatu, and getPlugDevStatus
            // reads it back through the cache.
            device.setPlugDevStatus(PlugDevStatus.getPlugDevStatu(deviceInfo.band_status));
        }

    }


    /**
     * Same lookup as getOwnerLikeName: returns the cached owner alias, which createBy fills with
     * the account_type 7 nickname when present; empty string for an uncached id.
     */
    public String getDeviceThirdOwnerName(String deviceId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);

        if (device != null) {
            return device.getOwnerAlias();
        }
        return "";
    }
}
