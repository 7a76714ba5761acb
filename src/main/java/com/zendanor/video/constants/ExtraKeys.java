/*
 * Holds integer codes and string key constants, with no behaviour. The string values are the keys
 * themselves, so two constants holding the same string refer to the same entry. The _ALT variants
 * below repeat strings already defined, so either name can be used on either side.
 */
package com.zendanor.video.constants;

public class ExtraKeys {
    /**
     * Two groups of three consecutive integer codes, each named after its own value.
     */
    public static final int CODE_10001 = 10001;
    public static final int CODE_10002 = 10002;
    public static final int CODE_10003 = 10003;

    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;

    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_DATA_TYPE = "data_type";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_PUSH_MSG = "push_msg";

    public static final String KEY_CONNECTION_MODE = "connection_mode";
    public static final String KEY_WIFI_INFO = "wifi_info";
    /**
     * Same string as KEY_DEVICE_ID, so a value stored under one is read back under the other.
     */
    public static final String KEY_DEVICE_ID_ALT = "device_id";

    public static final String KEY_PRODUCT_CODE = "product_code";
    public static final String KEY_SCAN_TYPE = "scan_type";

    /**
     * Same string as KEY_SCAN_TYPE.
     */
    public static final String KEY_SCAN_TYPE_ALT = "scan_type";

    public static final String KEY_OWNER_NAME = "owner_name";

    /**
     * This, KEY_TIMESTAMP_ALT and KEY_PUSH_MSG_ALT repeat the strings of the unsuffixed constants
     * above.
     */
    public static final String KEY_DATA_TYPE_ALT = "data_type";
    public static final String KEY_FROM_LIST = "from_list";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_FILE_PATH = "file_path";
    public static final String KEY_TIMESTAMP_ALT = "timestamp";
    public static final String KEY_PUSH_MSG_ALT = "push_msg";

    public static final String KEY_HEIGHT = "height";
    
    public static final String KEY_FRAGMENT_FROM = "fragment_from";

    public static final String KEY_CLOUD_OPEN = "cloud_open";

    public static final String KEY_PASSWORD= "password";
    public static final String KEY_PASSWORD_HELP= "password_help";

    public static final String KEY_RESET_TYPE= "reset_type";
    public static final String KEY_CHECK_PWD_TYPE= "check_pwd_type";
    public static final String KEY_IS_CONFIRM_PWD= "is_confirm_pwd";

    public static final String KEY_DEVICE_INFOS= "device_infos";
}
