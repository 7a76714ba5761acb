/*
 * Parses per-device product configuration strings and applies them to the Device objects in
 * DeviceCache. createBy copies each body into a ProductConfig and passes the list to
 * parseProductConfig, which parses every config string three times: once for hw_feature codes,
 * once for sw_feature codes, and once in fillProductConfig for fisheye radius, sample rates and
 * voice abilities. Feature codes become flags, codecs and an upgrade method on the cached device.
 * Each config string is expected to be a JSON object whose values are themselves objects holding
 * these keys, and devices missing from the cache are skipped.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

import android.text.TextUtils;

import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.Feature;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetProductConfigResponse;
import com.google.gson.JsonParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class GetProductConfigResult extends PlatformApiResult<GetProductConfigResponse> {


    /**
     * Filled by createBy with one entry per response body, in order; it is empty when the body
     * list is null, and in that case parseProductConfig is not run.
     */
    List<ProductConfig> productConfigs;

    public GetProductConfigResult(GetProductConfigResponse response) {
        super(response);
        createBy(response);
    }

    /**
     * Reads one device's config; an empty string or text that does not parse to a JSON object
     * leaves the device untouched. Every top-level entry is applied in turn and each one writes
     * all four values, so the later entry wins even for keys it lacks: if only the first entry has
     * fisheye_radius 120, the second resets the radius to 0.
     */
    private static void fillProductConfig(String deviceId, String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JsonObject jsonObj;
        try {
            jsonObj = new JsonParser().parse(json).getAsJsonObject();
        } catch (Exception e) {
            return;
        }
        Set<Entry<String, JsonElement>> entrySet = jsonObj.entrySet();
        if (entrySet != null) {
            for (Entry<String, JsonElement> entry : entrySet) {
                // Each top-level value is expected to be a JSON object; getAsJsonObject throws for
                // any other kind.
                JsonObject dataJson = entry.getValue().getAsJsonObject();

                int fisheyeRadius = 0;
                JsonElement o = dataJson.get("fisheye_radius");
                if (o != null) {
                    fisheyeRadius = o.getAsInt();
                }

                // Sample rates default to 16000 when the key is absent; a value of 8000 in the
                // config replaces that default.
                int monitorSampleRate = 16000;
                JsonElement monitor = dataJson.get("monitor_sampling_frequency");
                if (monitor != null) {
                    monitorSampleRate = monitor.getAsInt();
                }
                int talkbackSampleRate = 16000;
                JsonElement talkback = dataJson.get("talkback_sampling_frequency");
                if (talkback != null) {
                    talkbackSampleRate = talkback.getAsInt();
                }
                // Stays null when voice_ability is absent, and that null is still passed to the
                // device below; each array element must be a string.
                List<String> voiceAbility = null;
                JsonElement voiceElement = dataJson.get("voice_ability");
                if (voiceElement != null) {
                    JsonArray voiceArray = voiceElement.getAsJsonArray();
                    voiceAbility = new ArrayList<>();
                    for (int i = 0; i < voiceArray.size(); i++) {
                        String ability = voiceArray.get(i).getAsString();
                        voiceAbility.add(ability);
                    }
                }

                // Looked up once per entry; if the cache has no such device, the parsed values are
                // dropped.
                Device dev = DeviceCache.getInstance().getDevice(deviceId);
                if (dev != null) {
                    dev.setVoiceAbilityList(voiceAbility);
                    dev.setFisheyeCutRadius(fisheyeRadius);
                    dev.getAudioTrackExtendData().setSampleRate(monitorSampleRate);
                    dev.getAudioRecordExtendData().setSampleRate(talkbackSampleRate);
                }
            }
        }
    }


    /**
     * Pairs a device id with its raw config JSON string, as copied from a response body.
     */
    public static class ProductConfig {

        public String device_id;
        public String product_config;

        @Override
        public String toString() {
            return "[ProductConfig: deviceId = " + device_id + "; productConfig = " + product_config + "]";
        }
    }

    /**
     * Maps each device id to the features parsed from its config. A repeated device id keeps only
     * the last entry's list, and a null input yields an empty map.
     */
    private static Map<String, List<Feature>> getHwFeatures(List<GetProductConfigResult.ProductConfig> productConfigs) {
        Map<String, List<Feature>> deviceFeatures = new HashMap<>();
        List<Feature> hwFeatures;
        if (productConfigs != null) {
            for (GetProductConfigResult.ProductConfig productConfig : productConfigs) {
                hwFeatures = parseHwProductFeature(productConfig.product_config);
                deviceFeatures.put(productConfig.device_id, hwFeatures);
            }
        }
        return deviceFeatures;
    }

    /**
     * Works like getHwFeatures but reads the sw_feature arrays.
     */
    private static Map<String, List<Feature>> getSwFeatures(List<GetProductConfigResult.ProductConfig> productConfigs) {
        Map<String, List<Feature>> deviceFeatures = new HashMap<>();
        List<Feature> swFeatures;
        if (productConfigs != null) {
            for (GetProductConfigResult.ProductConfig productConfig : productConfigs) {
                swFeatures = parseSwProductFeature(productConfig.product_config);
                deviceFeatures.put(productConfig.device_id, swFeatures);
            }
        }
        return deviceFeatures;
    }

    /**
     * Collects hw_feature codes from every top-level entry into one list, so duplicates can
     * appear. Codes that Feature.getFeature maps to null are dropped. Empty or unparseable input
     * returns an empty list rather than null.
     */
    private static List<Feature> parseHwProductFeature(String json) {
        List<Feature> features = new ArrayList<>();

        if (TextUtils.isEmpty(json)) {
            return features;
        }

        JsonObject jsonObj;
        try {
            jsonObj = new JsonParser().parse(json).getAsJsonObject();
        } catch (Exception e) {
            return features;
        }

        Set<Entry<String, JsonElement>> entrySet = jsonObj.entrySet();
        if (entrySet != null) {
            for (Entry<String, JsonElement> entry : entrySet) {
                JsonObject dataJson = entry.getValue().getAsJsonObject();
                JsonElement featureElement = dataJson.get("hw_feature");
                if (featureElement != null) {
                    JsonArray devFeatureArray = featureElement.getAsJsonArray();
                    if (devFeatureArray != null) {
                        for (int i = 0; i < devFeatureArray.size(); i++) {
                            Feature feature = Feature.getFeature(devFeatureArray.get(i).getAsInt());
                            if (feature != null) {
                                features.add(feature);
                            }
                        }
                    }
                }
            }
        }

        return features;
    }

    /**
     * Applies features in three passes over the same configs: hardware flags and codecs, then the
     * upgrade method, then the numeric values from fillProductConfig. Flags are only ever set to
     * true here, so a flag set by an earlier call stays set when a later config omits the feature.
     */
    public static void parseProductConfig(List<GetProductConfigResult.ProductConfig> productConfigs) {

        Map<String, List<Feature>> deviceFeatures = getHwFeatures(productConfigs);

        for (String deviceId : deviceFeatures.keySet()) {
            Device dev = DeviceCache.getInstance().getDevice(deviceId);
            if (dev != null) {

                List<Feature> features = deviceFeatures.get(deviceId);
                if (features != null) {

                    // G711A wins when both playback codes are listed; with neither, the track's
                    // data code is left as it was.
                    if (features.contains(Feature.AUDIO_CODE_G711A)) {
                        dev.getAudioTrackExtendData().setDataCode(DataCode.G711A);
                    } else if (features.contains(Feature.AUDIO_CODE_PCM)) {
                        dev.getAudioTrackExtendData().setDataCode(DataCode.PCM);
                    }

                    // The talk-side PCM feature maps to PCM_NOT_CONVERT_G711A rather than plain
                    // PCM, and G711A again takes precedence.
                    if (features.contains(Feature.TALK_CODE_G711A)) {
                        dev.getAudioRecordExtendData().setDataCode(DataCode.G711A);
                    } else if (features.contains(Feature.TALK_CODE_PCM)) {
                        dev.getAudioRecordExtendData().setDataCode(DataCode.PCM_NOT_CONVERT_G711A);
                    }

                    if (features.contains(Feature.SUPPORT_LED_SWITCH_CONTROL)) {
                        dev.setSupportLedSwitchControl(true);
                    }
                    if (features.contains(Feature.SUPPORT_PORTRAIT_NEW)) {
                        dev.setPortrait(true);
                    }
                    if (features.contains(Feature.SUPPORT_PORTRAIT_NEW)) {
                        dev.setPortrait(true);
                    }
                    if (features.contains(Feature.SUPPORT_MOTION_TRACK_CONTROL)) {
                        dev.setSupportMotionTrackControl(true);
                    }
                    if (features.contains(Feature.SUPPORT_CHECK_SDCARD_RECORD_PERIOD)) {
                        dev.setSupportCheckSdcardRecordPeriod(true);
                    }
                    if (features.contains(Feature.SUPPORT_MULIT_SDCARD_RECORD_PLAN)) {
                        dev.setSupportMulitSdcardRecordPlan(true);
                    }
                    if (features.contains(Feature.ENLARGE)) {//数码变倍
                        dev.setSupportElecEnlarge(true);
                    }

                    if (features.contains(Feature.PSP)) {//画中画模式
                        dev.setSupportPsp(true);
                    }
                    if (features.contains(Feature.SUPPORT_SECURITY_PLAN_CONTROL)) {//设防计划
                        dev.setSupportSecurityPlanControl(true);
                    }
                    if (features.contains(Feature.SUPPORT_DEV_WARNING_TONE_CONTROL)) {
                        dev.setSupportDevWaringToneControl(true);
                    }
                    if (features.contains(Feature.SUPPORT_ICR_CONTROL)) {//红外模式
                        dev.setSupportIcr(true);
                    }
                    // Any one of the four PTZ direction features is enough to set the flag.
                    if (features.contains(Feature.SUPPORT_PTZ_DD) ||
                            features.contains(Feature.SUPPORT_PTZ_L_R) ||
                            features.contains(Feature.SUPPORT_PTZ_L_R_U_D) ||
                            features.contains(Feature.SUPPORT_PTZ_U_D)
                            ) {//是否支持云台
                        dev.setSupportPtz(true);
                    }

                    if (features.contains(Feature.SUPPORT_ICR_CONTROL)) {//红外模式
                        dev.setSupportIcr(true);
                    }
                    if (features.contains(Feature.SUPPORT_PTZ_DD) ||
                            features.contains(Feature.SUPPORT_PTZ_L_R) ||
                            features.contains(Feature.SUPPORT_PTZ_L_R_U_D) ||
                            features.contains(Feature.SUPPORT_PTZ_U_D)
                            ) {//是否支持云台
                        dev.setSupportPtz(true);
                    }
                    if (features.contains(Feature.SUPPORT_PTZ_CALIB)) {//是否支持云台校验
                        dev.setSupportPtzCalib(true);
                    }
                    if (features.contains(Feature.SUPPORT_HILINK_PUSH)) {//是否支持hilink 
                        dev.setSupportHilinkPush(true);
                    }
                }
            }
        }

        deviceFeatures = getSwFeatures(productConfigs);

        for (String deviceId : deviceFeatures.keySet()) {

            Device dev = DeviceCache.getInstance().getDevice(deviceId);
            if (dev != null) {

                List<Feature> features = deviceFeatures.get(deviceId);
                if (features != null) {

                    // The checks run in fixed priority. UPGRADE_VIDEO_PHONE2DEV gives 0; otherwise
                    // UPGRADE_VIDEO_PT2DEV_CANSPLIT gives 1; otherwise UPGRADE_VIDEO_PT2DEV_ATOM
                    // gives 2. With none of them listed, the device's upgrade method is unchanged.
                    if (features.contains(Feature.UPGRADE_VIDEO_PHONE2DEV)) {
                        dev.setUpgradeMethod(0);
                    } else if (features.contains(Feature.UPGRADE_VIDEO_PT2DEV_CANSPLIT)) {
                        dev.setUpgradeMethod(1);
                    } else if (features.contains(Feature.UPGRADE_VIDEO_PT2DEV_ATOM)) {
                        dev.setUpgradeMethod(2);
                    }
                }
            }
        }

        // Runs last and iterates the list, not the map, so a repeated device id is filled once per
        // entry and the later entry wins.
        for (GetProductConfigResult.ProductConfig productConfig : productConfigs) {
            fillProductConfig(productConfig.device_id, productConfig.product_config);
        }
    }

    /**
     * Mirrors parseHwProductFeature with the sw_feature key and follows the same empty-list and
     * dropped-code rules.
     */
    private static List<Feature> parseSwProductFeature(String json) {
        List<Feature> features = new ArrayList<>();

        if (TextUtils.isEmpty(json)) {
            return features;
        }

        JsonObject jsonObj;
        try {
            jsonObj = new JsonParser().parse(json).getAsJsonObject();
        } catch (Exception e) {
            return features;
        }

        Set<Entry<String, JsonElement>> entrySet = jsonObj.entrySet();
        if (entrySet != null) {
            for (Entry<String, JsonElement> entry : entrySet) {
                JsonObject dataJson = entry.getValue().getAsJsonObject();
                JsonElement featureElement = dataJson.get("sw_feature");
                if (featureElement != null) {
                    JsonArray devFeatureArray = featureElement.getAsJsonArray();
                    if (devFeatureArray != null) {
                        for (int i = 0; i < devFeatureArray.size(); i++) {
                            Feature feature = Feature.getFeature(devFeatureArray.get(i).getAsInt());
                            if (feature != null) {
                                features.add(feature);
                            }
                        }
                    }
                }
            }
        }

        return features;
    }

    public List<ProductConfig> getProductConfigs() {
        return productConfigs;
    }


    @Override
    public void createBy(GetProductConfigResponse response) {
        // Rebuilt on each call, so createBy replaces the list rather than appending to it.
        productConfigs = new ArrayList<>();
        List<GetProductConfigResponse.Body> bodys = response.body;
        ProductConfig productConfig;
        if (bodys != null) {
            for (GetProductConfigResponse.Body body : bodys) {
                productConfig = new ProductConfig();
                productConfig.device_id = body.device_id;
                productConfig.product_config = body.product_config;
                productConfigs.add(productConfig);
            }
            // Updates the shared cache as a side effect of building this result.
            parseProductConfig(productConfigs);
        }
    }
}
