/*
 * Wraps SharedPreferences files that are opened by name in private mode through ContextUtil's
 * context, with shortcuts for the default file "HAIQUE_SP_CONFIG". Every writer goes through
 * putValue, which picks a typed put from the value's runtime class and then either commits
 * synchronously or applies in the background. Readers return the stored value or the caller's
 * default. clearUserData joins the key-prefix constants to a uid, and it also clears the NPS file
 * and one YunDismissUtil key in the YUN_DISMISS file.
 */
package com.zendanor.video.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velravik.sdk.utils.ContextUtil;

public class PreferenceUtil {

    //region 数据
    private static final String defaultPrefsName = "HAIQUE_SP_CONFIG";

    public static final String npsPrefsName = "NPS_SP_DATA";

    public static final String yunDismissPrefsName = "YUN_DISMISS";

    /**
     * These are per-user key prefixes with the uid appended, e.g. IS_MUTING_42 for uid 42;
     * clearUserData removes them by building the same keys again.
     */
    public static final String isMutingKeyPrefix = "IS_MUTING_";
    public static final String scaleKeyPrefix = "SCALE_";
    public static final String missedCallCreateTimeKeyPrefix = "MISSED_CALL_CREATE_TIME_";
    //记录一些需要清空默认参数的键名前缀
    public static final String paneCloseTipShowedKeyPrefix = "PANE_CLOSE_TIP_SHOWED_";
    public static final String sharePermissionClipsKeyPrefix = "SHARE_PERMISSION_CLIPS_";
    public static final String cloudTipsTimesKeyPrefix = "CLOUD_TIPS_TIMES_";
    public static final String cloudFreeTipsTagKeyPrefix = "CLOUD_FREE_TIPS_TAG_";
    public static final String npsTipShowTimeKeyPrefix = "NPS_TIP_SHOW_TIME_";

    // NPS信息
    public static final String npsIntervalCheckTimeKey = "NPS_INTERVAL_CHECK_TIME";
    public static final String npsIntervalDataKey = "NPS_INTERVAL_DATA";
    public static final String npsIntervalNpsIdKey = "NPS_INTERVAL_NPSID";
    public static final String npsIntervalQuestionnaireTimesKey = "NPS_INTERVAL_NPSID_QUESTIONNAIRE_TIMES";
    // 问卷相关信息
    public static final String npsQuestionnaireCheckTimeKey = "NPS_QUESTIONNAIRE_CHECK_TIME";
    public static final String npsQuestionnaireQuestionsDataKey = "NPS_QUESTIONNAIRE_QUESTIONS_DATA";
    public static final String npsQuestionnaireAnsweredIdKey = "NPS_QUESTIONNAIRE_QUESTIONS_ANSWERED_ID";
    //endregion 数据

    public static boolean clearDefaultPrefs() {
        // Removes every key in the default file and returns the result of the synchronous commit.
        return clearPrefs(defaultPrefsName);
    }

    public static boolean removeDefaultKey(String key) {
        return removePref(defaultPrefsName,key);
    }
    
    public static void clearUserData(String uid){
    	clearUserData(defaultPrefsName, uid);
    }
    
    private static SharedPreferences getPrefs(String prefsName) {
        // Each call looks the file up again; the platform caches SharedPreferences instances by
        // name, so this does not reread the disk every time.
        return ContextUtil.get().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static boolean clearPrefs(String prefsName) {
        SharedPreferences.Editor editor = getPrefs(prefsName).edit();
        editor.clear();
        // commit blocks until the write finishes and returns false on failure.
        return editor.commit();
    }
    
    public static boolean removePref(String prefsName, String prefKey){
    	SharedPreferences.Editor editor = getPrefs(prefsName).edit();
    	editor.remove(prefKey);
    	return editor.commit();
    }
    
    //删除与登录用户相关的本地存储
    public static void clearUserData(String prefsName, String uid){
    	// A null or empty uid removes nothing, which also stops a bare prefix key from being
    	// deleted.
    	if (TextUtils.isEmpty(uid)){
    		return;
    	}
    	SharedPreferences.Editor editor = getPrefs(prefsName).edit();
    	editor.remove(PreferenceUtil.isMutingKeyPrefix + uid);
    	editor.remove(PreferenceUtil.scaleKeyPrefix + uid);
    	editor.remove(PreferenceUtil.missedCallCreateTimeKeyPrefix + uid);
    	editor.remove(PreferenceUtil.paneCloseTipShowedKeyPrefix + uid);
    	editor.remove(PreferenceUtil.sharePermissionClipsKeyPrefix + uid);
    	editor.remove(PreferenceUtil.cloudTipsTimesKeyPrefix + uid);
    	editor.remove(PreferenceUtil.cloudFreeTipsTagKeyPrefix + uid);
    	// apply writes the default file asynchronously, while the two calls below commit
    	// synchronously, so their changes may reach disk first.
    	editor.apply();
    	// The whole NPS file is cleared, not just this user's entries.
    	PreferenceUtil.clearPrefs(npsPrefsName);
    	//清除一些仅仅是设备维度的键
        PreferenceUtil.removePref(yunDismissPrefsName, uid + YunDismissUtil.showExpiresTimeSuffix);
    }

    public static boolean putDefault(String key, Object value) {
        return putPref(defaultPrefsName, key, value);
    }

    /**
     * This is an instance method, unlike its static siblings, so it needs a PreferenceUtil object;
     * it writes through apply and returns nothing, so the caller never sees a failure.
     */
    public void applyDefault(String key, Object value) {
        putValue(defaultPrefsName, key, value, false);
    }

    public static boolean putPref(String prefsName, String key, Object value) {
        return putValue(prefsName, key, value, true);
    }

    public void applyPref(String prefsName, String key, Object value) {
        putValue(prefsName, key, value, false);
    }

    private static boolean putValue(String prefsName, String key, Object value, boolean isCommit) {
        // A null value writes nothing and returns false, so null cannot remove a key; removePref
        // does that.
        if (value != null) {
            SharedPreferences.Editor editor = getPrefs(prefsName).edit();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (int) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (long) value);
            } else {
                // Any other type is stored as its toString(); for example, a Double 1.5 becomes
                // the String "1.5" and must be read back with a string getter.
                editor.putString(key, value.toString());
            }

            if (!isCommit) {
                // apply does not report disk errors, so this branch always returns true.
                editor.apply();
                return true;
            }

            return editor.commit();
        } else {
            return false;
        }
    }

    /**
     * A key holding a different type makes the platform getter throw ClassCastException instead of
     * returning the default.
     */
    public static int getDefaultInt(String key, int defValue) {
        return getPrefs(defaultPrefsName).getInt(key, defValue);
    }

    public static float getDefaultFloat(String key, float defValue) {
        return getPrefs(defaultPrefsName).getFloat(key, defValue);
    }

    public static long getDefaultLong(String key, long defValue) {
        return getPrefs(defaultPrefsName).getLong(key, defValue);
    }

    public static String getDefaultString(String key, String defValue) {
        return getPrefs(defaultPrefsName).getString(key, defValue);
    }

    public static boolean getDefaultBoolean(String key, boolean defValue) {
        return getPrefs(defaultPrefsName).getBoolean(key, defValue);
    }

    /**
     * Same as the default getters, but reads the named file.
     */
    public static int getInt3(String prefsName, String key, int defValue) {
        return getPrefs(prefsName).getInt(key, defValue);
    }

    public static float getFloat2(String prefsName, String key, float defValue) {
        return getPrefs(prefsName).getFloat(key, defValue);
    }

    public static long getLong3(String prefsName, String key, long defValue) {
        return getPrefs(prefsName).getLong(key, defValue);
    }

    public static String getString3(String prefsName, String key, String defValue) {
        return getPrefs(prefsName).getString(key, defValue);
    }

    public static boolean getBoolean2(String prefsName, String key, boolean defValue) {
        return getPrefs(prefsName).getBoolean(key, defValue);
    }
}
