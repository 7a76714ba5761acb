package com.garviza.config;

/**
 * The running product series; broadcast actions between the plug-in's parts carry it as a suffix.
 */
public class PluginConfig {

    public static String productSeries;

    /**
     * The plug-in style id of the running series, as the series' launch activities give it
     * (getPluginStyleId): 20 for hq8, hq8c25k and dz01, 41 for hq9s, hq5s and gd01, else 212.
     */
    @Deprecated
    public static int getPluginConfigForSeries() {
        if (productSeries == null) {
            return 212;
        }
        switch (productSeries) {
            case "hq8":
            case "hq8c25k":
            case "dz01":
                return 20;
            case "hq9s":
            case "hq5s":
            case "gd01":
                return 41;
            default:
                return 212;
        }
    }
}
