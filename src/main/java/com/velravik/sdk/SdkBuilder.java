/*
 * Holds the options that VelravikImpl.install reads: the Android context, a plugin config manager,
 * log reporting, a client id, an API environment and an enterprise code. Instances come only from
 * the static build factory, which takes the context and config manager. The setters return the
 * same builder so calls can chain before it is passed to install. Unset options default to false
 * for log reporting, an empty client id, and null for the API type and enterprise code.
 */
package com.velravik.sdk;

import android.content.Context;

import com.garviza.config.PluginConfigManager;
import com.velravik.sdk.platform.constant.base.ApiType;

public class SdkBuilder {
    private Context context;
    /**
     * Final and set only by the factory; Velravik.getPluginConfigManager reaches it through the
     * installed builder.
     */
    private final PluginConfigManager pluginConfigManager;
    /**
     * 是否上报日志
     */
    private boolean reportLog = false;
    private String clientId = "";

    private ApiType apiType;//api环境
    private String enterpriseCode;//客户代码


    private SdkBuilder(Context context, PluginConfigManager pluginConfigManager) {
        this.context = context;
        this.pluginConfigManager = pluginConfigManager;
    }

    public SdkBuilder reportLog(boolean report) {
        this.reportLog = report;
        return this;
    }

    public SdkBuilder apiType(ApiType apitype) {
        this.apiType = apitype;
        return this;
    }

    public SdkBuilder clientId(String id) {
        this.clientId = id;
        return this;
    }

    public SdkBuilder enterpriseCode(String code) {
        this.enterpriseCode = code;
        return this;
    }

    public static SdkBuilder build(Context context, PluginConfigManager pluginConfigManager) {
        return new SdkBuilder(context, pluginConfigManager);
    }

    public boolean isReportLog() {
        return reportLog;
    }

    public String getClientId() {
        return clientId;
    }

    public ApiType getApiType() {
        return apiType;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public Context getContext() {
        return context;
    }

    public PluginConfigManager getPluginConfigManager() {
        return pluginConfigManager;
    }
}
