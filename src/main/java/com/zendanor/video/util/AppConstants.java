/*
 * Collects shared string keys, method and action names, message type codes, numeric codes and file
 * suffixes as compile-time constants. Other code can then compare against one spelling of each
 * value rather than retyping literals.
 */
package com.zendanor.video.util;

public class AppConstants {
  public static final String FAMILY_TYPE = "family";
  public static final String HOST_FROM_HAIQUE = "host_from_haique";
  
  public static final String PTZ_OR_OVERALL_TYPE = "ptz_or_overall";
  public static final String PTZ_CONTROL_AND_POSITION = "ptzControlAndPosition";
  public static final String OVERALL_TYPE = "overall";

  /**
   * This matches the package of the generated R class imported by DateUtil and SlideAnimationUtil.
   */
  public static final String PLUGIN_PACKAGE_NAME = "com.garviza.video.plugin";

  public static final String SHOW_TALK_TIPS = "show_talk_tips";
  public static final String CAPTURE_RECORD_TIPS = "capture_record_tips";

  public static final String NEW_VERSION = "new_version";
  public static final String DEBUG_MODE = "debug_mode";
  public static final String DECORATE = "decorate";
  public static final String VMALL_PRODUCT_URL = "https://store.example/product/10086401941487.html";
  
  public static final int CODE_1066 = 1066;
  public static final int CODE_2000132800 = 2000132800;

  public static final String APP_ID = "YOUR_APP_ID";
  
  public static final String TERM_SHARE_DELETE_DEVICE = "term_share_delete_device";
  public static final String TERM_SHARE_AGREED_DEVICE = "term_share_agreed_device";

  public static final String PUSH_MSG_STATUS_KEY = "HUAWEI_PUSH_MSG_STATUS";
  /**
   * ZERO_STRING and ZERO_STRING_2 hold the same text, and ZERO_CODE and ZERO_INT hold the same
   * value, so either member of a pair compares the same.
   */
  public static final String ZERO_STRING = "0";
  /**
   * Message types are strings, not ints, so they must be compared with equals. A numeric code such
   * as CODE_1000 will never equal them.
   */
  public static final String MSG_TYPE_1001 = "1001";
  public static final String MSG_TYPE_1002 = "1002";
  public static final String MSG_TYPE_1003 = "1003";
  public static final String MSG_TYPE_1004 = "1004";
  public static final String MSG_TYPE_1005 = "1005";
  public static final String MSG_TYPE_1006 = "1006";
  public static final String MSG_TYPE_1007 = "1007";
  public static final String MSG_TYPE_1008 = "1008";
  public static final String MSG_TYPE_1009 = "1009";

  public static final int CODE_1000 = 1000;

  /**
   * Both notification prefixes end in an underscore, so text appended to them stays separated in
   * the resulting key.
   */
  public static final String FIRMWARE_NOTIFIED_TIME_PREFIX = "FIRMWARE_NOTIFIED_TIME_";

  public static final int ZERO_CODE = 0;

  public static final String FIRMWARE_NOTIFIED_VERSION_PREFIX = "FIRMWARE_NOTIFIED_VERSION_";
  /**
   * ONE_CODE through FOUR_CODE and ONE_INT through FOUR_INT carry identical values in pairs.
   */
  public static final int ONE_CODE = 1;

  public static final String TERM_SERVICE_ACTION_TIMESTAMP = "TERM_SERVICE_ACTION_TIMESTAMP";
  public static final int TWO_CODE = 2;

  public static final String AUTO_PLAY_KEY = "AUTO_PLAY";

  public static final int THREE_CODE = 3;

  public static final String FAVORITES_KEY = "FAVORITES";

  public static final int FOUR_CODE = 4;


  /**
   * The *_KEY values do not follow one casing: IN_PLUGINS_KEY, for example, holds lowercase text.
   * Always refer to the constant rather than rebuilding the value from its name.
   */
  public static final String DEVICE_KEY = "DEVICE";

  public static final String VERIFY_TYPE_KEY = "VERIFY_TYPE";

  public static final String NEW_FAVO_IMAGE_PATH_KEY = "NEW_FAVO_IMAGE_PATH";

  public static final String VERIFY_CODE_KEY = "VERIFY_CODE";
  public static final int CODE_4110 = 4110;
  
  //用户名
  public static final String USERNAME_KEY = "USERNAME";

  public static final int CODE_4111 = 4111;

  public static final String COUNTRY_CODE_KEY = "COUNTRYCODE";

  public static final int CODE_4138 = 4138;

  public static final String PHONE_CODE_KEY = "PHONE_CODE";
  public static final int CODE_4146 = 4146;

  public static final String AGREE_TERM_SERVICE_KEY = "AGREE_TERM_SERVICE";

  /**
   * The *_METHOD values are camel-case names and the *_ACTION values are underscore-separated.
   * String equality is case-sensitive, so they must be used exactly as defined.
   */
  public static final String DELETE_SHARE_DEVICE_METHOD = "deleteShareDevice";

  public static final String UPDATE_RELOGIN_KEY = "UPDATE_RELOGIN";

  public static final String DELETE_HOME_DEVICE_METHOD = "deleteHomeDevice";

  public static final String TIMELINE_GUIDE_KEY = "TIMELINE_GUIDE";


  public static final String NOTIFY_PLUGIN_ALARM_MESSAGE_METHOD = "notifyPluginAlarmMessage";

  public static final String PANORAMA_FIRST_KEY = "PANORAMA_FIRST";

  public static final String INIT_CAMERA_DEVICE_METHOD = "initCameraDevice";

  public static final String SLIDE_FIRST_KEY = "SLIDE_FIRST";

  public static final String DEVICE_DATA_CHANGED_METHOD = "deviceDataChanged";

  public static final String PSP_FIRST_KEY = "PSP_FIRST";

  public static final String ZERO_STRING_2 = "0";
  public static final String IR_FIRST_KEY = "IR_FIRST";

  public static final String IN_PLUGINS_KEY = "in_plugins";

  public static final String AGREE_AI_SERVICE_KEY = "AGREE_AI_SERVICE";

  public static final String NEED_TO_MESSAGE_ACTIVITY_KEY = "need_to_messageActivity";

  /**
   * The stored text is spelled exactly as shown, so code reading or comparing this value should
   * use the constant rather than retype the word.
   */
  public static final String DEFAULT_VALUE = "defalut";
  public static final String VOIP_CALL_METHOD = "voipCall";
  public static final String ADD_FACE_ACTION = "add_face";

  public static final String CALL_METHOD = "call";
  public static final String ADD_PSP_ACTION = "add_psp";

  public static final int ZERO_INT = 0;
  public static final String ADD_REMOTE_CONTROL_ACTION = "add_remote_control";

  public static final int ONE_INT = 1;

  public static final String INVOKE_REMOTE_CONTROL_ACTION = "invoke_remote_control";

  public static final int TWO_INT = 2;

  public static final String INVOKE_AI_CONTROL_ACTION = "invoke_ai_control";


  public static final int THREE_INT = 3;

  public static final String OWNER_TYPE = "owner";
  public static final int FOUR_INT = 4;

  /**
   * Interface fields are implicitly public static final. Each suffix includes its leading dot, so
   * it can be appended straight to a base file name.
   */
  public interface FileSuffix {
    String JPG_SUFFIX = ".jpg";
    String MP4_SUFFIX = ".mp4";
    String PNG_SUFFIX = ".png";
    String DNAV_SUFFIX = ".dnav";
  }
}
