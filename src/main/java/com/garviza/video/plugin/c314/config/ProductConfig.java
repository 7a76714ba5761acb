package com.garviza.video.plugin.c314.config;

import app.util.plugin.PluginManager;

import com.garviza.config.PluginConfig;

/**
 * Questions about the product series the plug-in runs for.
 */
public final class ProductConfig {

    private ProductConfig() {
    }

    public static boolean isRq3lModel() {
        return PluginManager.RQ3L.equals(PluginConfig.productSeries);
    }
}
