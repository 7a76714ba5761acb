package com.garviza.config;

/**
 * Holds the plug-in's build configuration; the SDK reads it through SdkBuilder.
 */
public interface PluginConfigManager {

    PluginConfigInfo getPluginConfigInfo();

    void setPluginConfig(PluginConfigInfo pluginConfigInfo);

    @Deprecated
    int getPluginStyle();

    @Deprecated
    void setPluginStyle(int pluginStyle);
}
