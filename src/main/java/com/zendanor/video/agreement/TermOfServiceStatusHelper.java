/*
 * Stores terms-of-service agreement state in app-private SharedPreferences, kept in three ways.
 * The first is an owner flag with its action time. The second is a JSON map of per-device entries
 * for shared-device users, held as one string preference and mirrored in the static
 * shareStatusJson. The third is a set of per-device state, time and version keys in a second
 * preferences file. The JSON map loads lazily on the first read or write and is saved back whole
 * after each change. When no record exists, reads return false or null.
 */
package com.zendanor.video.agreement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.VelravikApplication;

import com.garviza.foundation.format.DeviceIdLogFormatter;
import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.foundation.logger.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缓存用户是否同意过服务条款的状态，
 * 区分设备主人和使用共享设备的用户。
 */
public class TermOfServiceStatusHelper {

  private static final String TAG = "TermOfServiceStatusHelper";
  private static final String TOS_PREFS_NAME = "GARVIZA_LOCAL_TOS_STATE";

  private static final String OWNER_STATE_KEY = "KEY_TOS_STATUS_OWNER";
  private static final String OWNER_ACTION_TIME_KEY = "KEY_TOS_ACTION_TIME_OWNER";

  private static final String SHARE_STATE_MAP_KEY = "KEY_TOS_STATUS_SHARE";
  private static final String SHARE_DEVICE_STATE_KEY = "KEY_SHARE_DEVICE_STATE";
  private static final String SHARE_DEVICE_ACTION_TIME_KEY = "KEY_SHARE_DEVICE_ACTION_TIME";

  public static final String SHOW_NPS_CIRCLE_KEY = "KEY_SHOW_NPS_CIRCLE";

  /**
   * In-memory copy of the shared-device map, keyed by sanitized device id. It is null until
   * loadShareJson runs, and clearEverything replaces it with an empty object.
   */
  private static JSONObject shareStatusJson;

  /**
   * Separate file for per-device records. clearEverything leaves it alone; only
   * clearAllDeviceTosState empties it.
   */
  private static final String DEVICE_TOS_PREFS_NAME = "garviza_devices_tos_state";

  /**
   * Per-device keys are the sanitized id plus one of these suffixes, e.g. id "abc" gives
   * "abc_STATE", "abc_TIME" and "abc_VERSION".
   */
  public static final String STATE_SUFFIX = "_STATE";

  public static final String TIME_SUFFIX = "_TIME";
  public static final String VERSION_SUFFIX = "_VERSION";

  /**
   * 设为已经同意过条款
   */
  public static void agreeAsOwner() {
    editTermsAsOwner(true);
  }

  /**
   * Records a refusal for the shared-device user in the JSON map, overwriting any earlier
   * agreement for that id.
   */
  public static void refuseDeviceTerms(String did) {
    editTermsForShareDevice(did, false);
  }

  @SuppressLint("ApplySharedPref")
  public static void clearEverything() {
    // The cache is reset before the prefs are cleared, so a later lookup finds no entries instead
    // of stale ones. commit makes the clear synchronous, so it is finished before the method
    // returns.
    shareStatusJson = new JSONObject();
    getTosPrefs().edit()
        .clear()
        .commit();
    Log.save(TAG, "clearEverything");
  }

  /**
   * @param did 设备ID
   * @return 共享设备的用户是否同意过服务条款
   */
  public static boolean isSharedDeviceTermsServiceAgreed(String did) {
    if (TextUtils.isEmpty(did)) {
      Log.save(TAG, "isSharedDeviceTermsServiceAgreed deviceId isEmpty");
      return false;
    }
    // Lazy load: the first call after process start builds the cache from prefs.
    if (null == shareStatusJson) {
      loadShareJson();
    }
    // The map is keyed by the sanitized id, so lookups must use the same sanitize call as
    // editTermsForShareDevice.
    String identifier = DeviceIdSanitizer.sanitize(did);

    Log.d(TAG, "isSharedDeviceTermsServiceAgreed deviceIdentifier = " + identifier);

    try {
      if (shareStatusJson.has(identifier)) {
        JSONObject jsonObject = shareStatusJson.getJSONObject(identifier);
        // getBoolean and getLong throw JSONException when the entry lacks the key, and the catch
        // turns that into false. The time is read only for logging.
        boolean objState = jsonObject.getBoolean(SHARE_DEVICE_STATE_KEY);
        long objActionTime = jsonObject.getLong(SHARE_DEVICE_ACTION_TIME_KEY);
        Log.d(TAG, "isSharedDeviceTermsServiceAgreed objState = " + objState + " objActionTime = "
            + objActionTime);
        return objState;
      } else {
        Log.d(TAG, "isSharedDeviceTermsServiceAgreed no match");
        return false;
      }
    } catch (JSONException e) {
      Log.save(TAG, "isSharedDeviceTermsServiceAgreed e = " + e.getMessage());
      return false;
    }
  }

  public static SharedPreferences getTosPrefs() {
    return VelravikApplication.getInstance()
        .getApplicationContext()
        .getSharedPreferences(TOS_PREFS_NAME, Context.MODE_PRIVATE);
  }

  /**
   * @return 设备主人是否同意过服务条款
   */
  public static boolean isOwnerTermsServiceAgreed() {
    // A missing flag means the owner never answered and counts as not agreed; the time is only
    // logged.
    boolean flag = getTosPrefs().getBoolean(OWNER_STATE_KEY, false);
    long time = getTosPrefs().getLong(OWNER_ACTION_TIME_KEY, 0);
    Log.d(TAG, "isOwnerTermsServiceAgreed flag = " + flag + " actionTime = " + time);
    return flag;
  }

  private static SharedPreferences getDeviceTosPrefs() {
    return VelravikApplication.getInstance()
        .getApplicationContext()
        .getSharedPreferences(DEVICE_TOS_PREFS_NAME, Context.MODE_PRIVATE);
  }

  private static void loadShareJson() {
    try {
      // When nothing is stored, or the stored text does not parse, the catch starts an empty map.
      shareStatusJson = new JSONObject(getTosPrefs().getString(SHARE_STATE_MAP_KEY, ""));
      Log.d(TAG, "loadJsonObject = " + shareStatusJson.toString());
    } catch (JSONException e) {
      shareStatusJson = new JSONObject();
    }
  }

  private static void saveShareJson() {
    try {
      // The whole map is serialized on each save. apply writes asynchronously, while the in-memory
      // cache already holds the change.
      getTosPrefs().edit().putString(SHARE_STATE_MAP_KEY, shareStatusJson.toString()).apply();
    } catch (Exception e) {
      Log.save(TAG, "updatePrefsJson e = " + e.getMessage());
    }
  }

  private static void editTermsAsOwner(boolean agree) {
    // The owner state and its timestamp are written in one editor so they land together.
    long currentTime = System.currentTimeMillis();
    Log.d(TAG, "editTermsAsOwner agree = " + agree + " currentMillis = " + currentTime);
    getTosPrefs().edit()
        .putBoolean(OWNER_STATE_KEY, agree)
        .putLong(OWNER_ACTION_TIME_KEY, currentTime)
        .apply();
  }

  /**
   * 清除本地所有设备的服务条款状态。
   */
  @SuppressLint("ApplySharedPref")
  public static void clearAllDeviceTosState() {
    // Shares the TAG monitor with getDeviceToSObj and modifyTermForDevice, so a clear cannot
    // interleave with a read or write of one record.
    synchronized (TAG) {
      getDeviceTosPrefs().edit()
          .clear()
          .commit();
      Log.save(TAG, "clearAllDeviceTosState, done");
    }
  }

  public static DeviceTosStatus getDeviceToSObj(String deviceId) {
    synchronized (TAG) {
      if (TextUtils.isEmpty(deviceId)) {
        Log.save(TAG, "getDeviceToSObj deviceId isEmpty");
        return null;
      }
      String identifier = DeviceIdSanitizer.sanitize(deviceId);
      Log.d(TAG, "getDeviceToSObj deviceIdentifier = " + identifier);

      // The presence of the _STATE key decides whether a record exists. Time and version default
      // to 0 and null if they were never written.
      if (getDeviceTosPrefs().contains(identifier + STATE_SUFFIX)) {
        Log.d(TAG, "getDeviceToSObj contain = true");

        boolean state = getDeviceTosPrefs().getBoolean(identifier + STATE_SUFFIX, false);
        long time = getDeviceTosPrefs().getLong(identifier + TIME_SUFFIX, 0);
        String version = getDeviceTosPrefs().getString(identifier + VERSION_SUFFIX, null);

        // The status carries the caller's raw deviceId, not the sanitized key.
        return new DeviceTosStatus(deviceId, state, time, version);
      } else {
        Log.d(TAG, "getDeviceToSObj contain = false");
        return null;
      }
    }
  }

  public static void agreeShareDevice(String did) {
    editTermsForShareDevice(did, true);
  }

  private static void editTermsForShareDevice(String did, boolean agree) {
    if (TextUtils.isEmpty(did)) {
      Log.save(TAG, "editTermsForShareDevice deviceId isEmpty");
      return;
    }
    if (null == shareStatusJson) {
      loadShareJson();
    }
    String identifier = DeviceIdSanitizer.sanitize(did);
    long currentTime = System.currentTimeMillis();
    try {
      // A fresh entry replaces the previous one for this id rather than merging fields.
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(SHARE_DEVICE_STATE_KEY, agree);
      jsonObject.put(SHARE_DEVICE_ACTION_TIME_KEY, currentTime);
      shareStatusJson.put(identifier, jsonObject);
      // The map is saved only after the put succeeds; on JSONException nothing is written.
      saveShareJson();
      Log.save(TAG, "editTermsForShareDevice identifier = "
          + DeviceIdLogFormatter.format(identifier)
          + " agree = "
          + agree
          + " currentMillis = "
          + currentTime);
    } catch (JSONException e) {
      Log.save(TAG, "isSharedDeviceTermsServiceAgreed e = " + e.getMessage());
    }
  }

  /**
   * 设为未同意过条款
   */
  public static void disagreeAsOwner() {
    editTermsAsOwner(false);
  }

  /**
   *
   * @param did {@code deviceId}
   * @param flag whether the {@link DeviceTosStatus#version} has agreed or not
   */
  public static void modifyTermForDevice(String did, boolean flag, String version) {
    synchronized (TAG) {
      if (TextUtils.isEmpty(did)) {
        Log.save(TAG, "modifyTermForDevice deviceId isEmpty");
        return;
      }

      String identifier = DeviceIdSanitizer.sanitize(did);
      long currentTime = System.currentTimeMillis();
      // All three keys go through one editor, so a record never has a state without its time and
      // version. A null version removes that key, as SharedPreferences.Editor.putString does with
      // null.
      getDeviceTosPrefs().edit()
          .putBoolean(identifier + STATE_SUFFIX, flag)
          .putLong(identifier + TIME_SUFFIX, currentTime)
          .putString(identifier + VERSION_SUFFIX, version)
          .apply();
      Log.save(TAG, "modifyTermForDevice identifier = "
          + DeviceIdLogFormatter.format(identifier)
          + " agree = "
          + flag
          + " currentMillis = "
          + currentTime
          + " version = "
          + version);
    }
  }
}
