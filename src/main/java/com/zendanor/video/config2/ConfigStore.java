/*
 * Stores per-account and per-package settings in SharedPreferences. Each prefs file is named after
 * the current user's account name, or after the package name for values shared by all accounts.
 * String and int reads go through in-memory maps. An entry is filled on first read and replaced by
 * the saving methods that use that map, so once a key is cached, a later change made to prefs by
 * other code is not seen. Long values and the package-level int methods skip the maps and go to
 * prefs every time. In the car flavor the AutoType int is kept in a small file instead:
 * ConfigWriteTask writes it on one shared worker, and getInt reads it back on every call.
 */
package com.zendanor.video.config2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.database.xutils.util.IOUtils;
import com.velravik.sdk.platform.cache.UserCache;

import rx.schedulers.Schedulers;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigStore {

    /**
     * In the car flavor, AutoType is kept only in a file. It skips intCache and prefs, and getInt
     * reads it back from that file.
     */
    public void saveInt(String key, int value) {
        if (VelravikApplication.isCarFlavor()) {
            // 在工作线程中写文件
            if (AUTO_TYPE_KEY.equals(key)) {
                // The write is asynchronous, so a getInt called right after may still read the
                // old file contents.
                WRITE_WORKER.schedule(new ConfigWriteTask(this, key, value));
                return;
            }
        }
        // The cache is set before the commit so later getInt calls see the value without reading
        // prefs.
        String account = UserCache.getCache().getUser().getUserAccountName();
        intCache.put(cacheKey(account, key), value);
        putIntPref(context, account, key, value);
    }

    /**
     * Joins account and key with a NUL char. For example, "acct1" and "AutoType" become
     * "acct1\0AutoType". The separator keeps ("ab","c") and ("a","bc") apart, which would collide
     * if the two parts were simply concatenated.
     */
    private static String cacheKey(String account, String key) {
        return account + '\0' + key;
    }


    private static final String TAG = "b";
    /** One worker for all file writes: a worker made per call kept its thread for good. */
    private static final rx.Scheduler.Worker WRITE_WORKER = Schedulers.io().createWorker();
    public static final String DEVICE_ID_KEY = "open_alarm_deviceid";
    /**
     * The only key that the car flavor routes to a file instead of prefs.
     */
    public static final String AUTO_TYPE_KEY  = "AutoType";

    /**
     * Set once by getInstance and kept for the life of the process.
     */
    private static ConfigStore instance;
    protected Context context;
    /**
     * Both caches are keyed by account and key.
     */
    protected final ConcurrentHashMap<String, String> stringCache = new ConcurrentHashMap<>();
    protected final ConcurrentHashMap<String, Integer> intCache = new ConcurrentHashMap<>();

    public ConfigStore(Context c) {
        // Holds the application context, which lives as long as the process, rather than the
        // caller's context.
        context = c.getApplicationContext();
    }

    public static SharedPreferences getPrefs(Context context, String account) {
        // One prefs file per account string. Package-wide values use the package name in that
        // place.
        return context.getSharedPreferences(account, 4);
    }

    /**
     * Stored under the package name, not the user, so every account sees the same device id, and
     * getDeviceId reads it back from the same key.
     */
    public void saveDeviceId(String deviceId) {
        saveStringForPackage(DEVICE_ID_KEY, deviceId);
    }

    public void saveStringForPackage(String key, String value) {
        storeString(context.getPackageName(), key, value);
    }

    private void storeString(String account, String key, String value) {
        stringCache.put(cacheKey(account, key), value);
        putStringPref(context, account, key, value);
    }

    public void saveString(String key, String value) {
        storeString(UserCache.getCache().getUser().getUserAccountName(), key, value);
    }

    public void putString(String key, String value) {
        saveString(key, value);
    }

    /**
     * Returns 0 when the key is absent. Long values are never cached, so each call reads prefs.
     */
    public Long getLong(String key) {
        return getLongPref(UserCache.getCache().getUser().getUserAccountName(), key, 0L, false);
    }

    public void putLong(String key, long value) {
        putLongPref(UserCache.getCache().getUser().getUserAccountName(), key, value, false);
    }

    /**
     * Reads the package-wide prefs file directly and returns 0 when the key is absent.
     */
    public long getLongForPackage(String key) {
        Context context = this.context;
        return getPrefs(context, context.getPackageName()).getLong(key, 0L);
    }

    public String getStringOr(String key, String defValue) {
        String account = UserCache.getCache().getUser().getUserAccountName();
        String cacheKey = cacheKey(account, key);
        // An entry is filled only when it is missing, so a cached empty string stays cached.
        // defValue must not be null when the key is absent from prefs, because ConcurrentHashMap
        // rejects null values.
        if (stringCache.get(cacheKey) == null) {
            stringCache.put(cacheKey, getStringPref(context, account, key, defValue));
        }
        return stringCache.get(cacheKey);
    }

    public Long getLongOr(String key, long defValue) {
        return getLongPref(UserCache.getCache().getUser().getUserAccountName(), key, defValue, false);
    }

    public void putLongForPackage(String field, long value) {
        Context context = this.context;
        // commit() writes synchronously, so the caller waits for the disk write.
        editPrefs(context, context.getPackageName()).putLong(field, value).commit();
    }

    /**
     * Unlike getInt, this uses no cache, which matches saveIntForPackage also writing only to
     * prefs.
     */
    public int getIntForPackage(String key, int defaultValue) {
        Context context = this.context;
        return getIntPref(context, context.getPackageName(), key, defaultValue);
    }

    public void saveIntForPackage(String key, int value) {
        Context context = this.context;
        putIntPref(context, context.getPackageName(), key, value);
    }

    /**
     * Returns "" when the key is absent from both the cache and prefs.
     */
    public String getString(String key) {
        return getStringOr(key, "");
    }

    private Long getLongPref(String account, String key, long defaultValue, boolean isGlobal) {
        return getPrefs(context, account).getLong(key, defaultValue);
    }

    private void putLongPref(String account, String key, long value, boolean isGlobal) {
        editPrefs(this.context, account).putLong(key, value).commit();
    }

    public String getDeviceId() {
        // Goes through loadString, which re-reads prefs while the cached id is empty. Until a
        // non-empty id has been saved, every call reads prefs again.
        return loadString(context.getPackageName(), DEVICE_ID_KEY, "");
    }

    public static SharedPreferences.Editor editPrefs(Context context, String account) {
        return getPrefs(context, account).edit();
    }

    private String loadString(String account, String name, String value) {
        String cacheKey = cacheKey(account, name);
        // Unlike getStringOr, an empty cached value counts as missing and is refreshed from prefs.
        if (TextUtils.isEmpty(stringCache.get(cacheKey))) {
            stringCache.put(cacheKey, getStringPref(context, account, name, value));
        }
        return stringCache.get(cacheKey);
    }

    public static String getStringPref(Context context, String account, String field, String defValue) {
        SharedPreferences prefs = getPrefs(context, account);
        return prefs.getString(field, defValue);
    }

    public static int getIntPref(Context context, String account, String field, int defValue) {
        SharedPreferences prefs = getPrefs(context, account);
        return prefs.getInt(field, defValue);
    }

    public static void putStringPref(Context context, String account, String key, String value) {
        // commit() blocks until the value is written. The same holds for putIntPref below.
        editPrefs(context, account).putString(key, value).commit();
    }

    public static void putIntPref(Context context, String account, String key, int value) {
        editPrefs(context, account).putInt(key, value).commit();
    }

    /**
     * Creates the store on the first call with that call's context. Later calls ignore their
     * argument and return the same instance.
     */
    public static ConfigStore getInstance(Context c) {
        if (instance == null) {
            instance = new ConfigStore(c);
        }
        return instance;
    }

    public Integer getInt(String key, int defValue) {
        if (VelravikApplication.isCarFlavor()) {
            if (AUTO_TYPE_KEY.equals(key)) {
                // Read from the file on every call and never cached, so it picks up whatever the
                // last completed write left there.
                int temp = readFromFile(key, defValue);
                Log.d(TAG,"get key="+key +"value="+temp);
                return temp;
            }
        }
        String account = UserCache.getCache().getUser().getUserAccountName();
        String cacheKey = cacheKey(account, key);
        // Filled from prefs only when there is no entry, so a value saved through saveInt is
        // returned without touching prefs.
        if (intCache.get(cacheKey) == null) {
            intCache.put(cacheKey, getIntPref(context, account, key, defValue));
        }
        return intCache.get(cacheKey);

    }

    /**
     * One file per key, "<key>.config", under the app's external files dir. read() returns the
     * first character as an int; an empty file gives defValue. Only small non-negative values such
     * as 0, 1 or 2 come back unchanged.
     */
    private Integer readFromFile(String key, int defValue) {
        File file = new File(context.getExternalFilesDir(null), key + ".config");
        if (!file.exists()) {
            Log.d(TAG, "readFromFile not found:" + file.getAbsolutePath());
            return defValue;
        } else {
            try (FileReader reader = new FileReader(file)) {
                int value = reader.read();
                // read() returns -1 at end of stream, which only happens for an empty file.
                return value == -1 ? defValue : value;
            } catch (IOException e) {
                Log.d(TAG, "readFromFile key=" + key, e);
                return defValue;
            }
        }
    }

    /**
     * Runs on WRITE_WORKER through ConfigWriteTask, never on the caller of saveInt.
     */
    final void writeToFile(String key, int value) {
        File file = new File(context.getExternalFilesDir(null), key + ".config");
        File tmp = new File(file.getPath() + ".tmp");
        // Removes a temp file left behind by an earlier write whose rename failed.
        if (tmp.exists()) {
            tmp.delete();
        }
        FileWriter writer = null;
        try {
            Log.d(TAG, "writeToFile file:" + file.getAbsolutePath());
            tmp.createNewFile();
            writer = new FileWriter(tmp);
            // Writer.write(int) writes one character made of the low 16 bits of value. For
            // example, 2 is stored as the character with code 2, and 65538 would also come back as
            // 2.
            writer.write(value);
            // Flushes before the rename so the data is in the temp file before it takes the target
            // name.
            writer.flush();
            // If the rename fails, the old file keeps its contents and readFromFile keeps
            // returning the old value.
            if (!tmp.renameTo(file)) {
                Log.d(TAG, "writeToFile rename failed key=" + key);
            }


            Log.d(TAG, "writeToFile key=" + key + ",value=" + value);
        } catch (IOException e) {
            Log.d(TAG, "writeToFile key=" + key, e);
        } finally {
            // Runs on both success and failure. The writer is still null if createNewFile or the
            // FileWriter constructor threw.
            IOUtils.closeQuietly(writer);
        }
    }
}
