/*
 * Holds fixed build constants. MainStandAloneActivity reads PLUGIN_NAME and requires it to contain
 * the alias of the chosen device record.
 */
package com.garviza.video.plugin;

/**
 * Build configuration constants.
 */
public final class PluginBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.garviza.video.plugin.hq8c25k";

    /**
     * Boolean.valueOf returns true only for the string "true" in any letter case, so this parses
     * to false.
     */
    public static final boolean DEBUG = Boolean.valueOf("false");

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String COMMIT_ID = "d5e9df90d";
    /**
     * startPlugin uses a substring test, so hq8c25k admits the alias hq8 but not c314, hq3 or the
     * others.
     */
    public static final String PLUGIN_NAME = "hq8c25k";
    public static final int VERSION_CODE = 100010;
    public static final String VERSION_NAME = "1.0.00.10";
    public static final int REVISION_FLAG = 0;
    public static final String BUILD_ID = "769000eb51";
    public static final String BUILD_TIME = "2022-52-23 14:52:44 GMT+8";
    public static final String SOURCE_REVISION = "0b82c6cc70a8ce1c57e8b6419e710eca6c8c8c06";

    /**
     * Same text as PLUGIN_NAME.
     */
    public static final String PRODUCT_ID = "hq8c25k";
    /**
     * Contains PRODUCT_ID as part of the file name.
     */
    public static final String CLIENT_CONFIG_FILE = "client_id_type_hq8c25k.conf";

    /**
     * A long hexadecimal string constant, stored as text and not parsed here.
     */
    public static final String SIGNING_KEY = "30820122300d06092a864886f70d01010105000382010f003082010a0282010100cf9d8c3a47e7e6268e12d87f4eb09ff503fbb41dfa78e1e473e636967e3998dbb6e74e363f7a241d5b994359c3c134b2f1e4f9e6af197137e921b3870f9c0d798790d00f0b7e1eab6aa0965b971dca362de9b0d38d53cf78b6203a28210e00521c143fe230c387edb5a9868e58b60a871906793bc5cc288dbeb740963d844121e571622080ba6c40df1f9e22a8ccd76837e3e74d8f4c6a693b8200db29227268503071bc976f979bbec2c8666ef535d4b4a5eb479fc139e24c7046c75bff1a73eacf8d0c9136ad0afff73911f7049c1aa4b8af1867c1a2a45707e6f2c35e36ff955ee50d500e415854432e4960ca88a70111de72eb96848e7e452a07c45f17f50203010001";
}
