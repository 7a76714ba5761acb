/*
 * Reads one JSON config file from the app's assets and hands out its values. Each public getter
 * first calls ensureLoaded when the loaded flag is false. ensureLoaded builds the asset path from
 * the plugin config, reads the file, parses it into a DanaConfigEntity and then sets the flag. The
 * manager is a single shared instance, so every caller reads the same parsed config. Values
 * changed through setAppHttpDns live only in memory.
 */
package com.velravik.sdk.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.EucAppConf;
import com.velravik.sdk.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DanaConfigManager {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built manager.
     */
    private static volatile DanaConfigManager instance; // 单例DanaleConfig

    /**
     * Set true only after Gson returns without a syntax error; while it is false, every getter
     * tries to load again.
     */
    private volatile boolean loaded = false;

    private DanaConfigEntity config;

    // 创建单例
    public static DanaConfigManager getInstance() {
        if (instance == null) {
            synchronized (DanaConfigManager.class) {
                if (instance == null) {
                    instance = new DanaConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 解析json配置内容
     */
    private void loadConfig(String content) throws DanaConfigException {

        Gson gson = new Gson();
        try {
            // On a syntax error, loaded stays false and config keeps its earlier value, so a later
            // call retries the load.
            config = gson.fromJson(content, DanaConfigEntity.class);

            setLoaded(true);
        } catch (JsonSyntaxException e) {
            // The Gson error detail is dropped, and callers see only this message.
            throw new DanaConfigException("Config format error");
        }
    }

    /**
     * 通过assets资源读取app配置，动态读取配置
     */
    private String readAsset(Context context, String configFileName) {

        // 读取DnsConfig的json文件
        StringBuilder content = new StringBuilder();
        String line;

        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {

            // Lines are joined with no separator because readLine strips line endings; the lines
            // {"a": and 1} become {"a":1}, which is still valid JSON.
            bf = new BufferedReader(new InputStreamReader(assetManager.open(
                    configFileName)));
            while ((line = bf.readLine()) != null) {
                content.append(line);
            }
            // The finally block still closes the reader after this return.
            return content.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached when opening or reading the asset fails, for example a file name not present in
        // assets; ensureLoaded then treats null as empty and throws.
        return null;
    }

    public String getClientId(Context context) throws DanaConfigException {
        if (!isLoaded()) {
            // When ensureLoaded returns without loading, config keeps its earlier value, and
            // before any load that value is null.
            ensureLoaded(context);
        }
        return config.getClient_id();
    }

    /**
     * Same steps and result as getClientId.
     */
    public String getClientIdChecked(Context context) throws DanaConfigException {
        if (!isLoaded()) {
            ensureLoaded(context);
        }
        return config.getClient_id();
    }

    public String getCmpCode(Context context) throws DanaConfigException {
        if (!isLoaded()) {
            ensureLoaded(context);
        }
        return config.getCmp_code();
    }

    public String getAppFaceApi(Context context) throws DanaConfigException {
        if (!isLoaded()) {
            ensureLoaded(context);
        }
        return config.getApp_face_api();
    }

    public String getAppHttpDns(Context context) throws DanaConfigException {
        if (!isLoaded()) {
            ensureLoaded(context);
        }
        return config.getApp_http_dns();
    }

    public void ensureLoaded(Context context) throws DanaConfigException {
        if (isLoaded()) {
            return;
        }
        // The file name from the plugin config is placed under conf/, so x.json becomes the asset
        // conf/x.json.
        String configFileName = "conf/" + Velravik.getPluginConfigManager().getPluginConfigInfo().getDnsConfigFile();
        if(TextUtils.isEmpty(configFileName)){
            LogUtil.i("dns", "configFileName is empty.");
            return;
        }
        String content = readAsset(context, configFileName);
        LogUtil.i("dns", "config:" + configFileName);
        // A null result from readAsset and an empty file both end here, and loaded stays false.
        if (TextUtils.isEmpty(content)) {
            throw new DanaConfigException("VelravikConfigFile content is null");
        }
        loadConfig(content);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getAppHttpDnsIp(Context context, String lang) throws DanaConfigException {
        if (!isLoaded()) {
            ensureLoaded(context);
        }
        // The match is exact and case-sensitive, so "zh" picks the CN address while "zh-CN" or
        // "ZH" get the international one.
        if ("zh".equals(lang)) {
            return config.getApp_http_dns_ip_zh_Hans_CN();
        } else {
            return config.getApp_http_dns_ip();
        }
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public String getAppApi(Context context) throws DanaConfigException {
        if (!isLoaded()) {
            ensureLoaded(context);
        }

        return config.getApp_api();
    }

    public String getAppPolicy(Context context) throws DanaConfigException {
        if (!isLoaded()) {
            ensureLoaded(context);
        }

        return config.getApp_policy();
    }

    /**
     * Does not call ensureLoaded, so an earlier getter must already have loaded config. The same
     * isoCode fills both of the last two arguments, and the host string is fixed.
     */
    public EucAppConf buildEucAppConf(String isoCode) {
        return new EucAppConf(config.client_id,
                config.client_type,
                config.app_key,
                config.signKeyId,
                config.signSuite,
                config.appRootCAApi,
                "relay.example",
                isoCode,
                isoCode);
    }

    public String getAppBlob(Context context) throws DanaConfigException {
        if (!isLoaded()) {
            ensureLoaded(context);
        }

        return config.getApp_blob();
    }

    public void setAppHttpDns(Context context, String dns) throws DanaConfigException {
        if (!isLoaded()) {
            ensureLoaded(context);
        }

        // Only the in-memory config changes; the asset file stays the same, and a fresh parse
        // would replace this value.
        config.setApp_http_dns(dns);
    }
}
