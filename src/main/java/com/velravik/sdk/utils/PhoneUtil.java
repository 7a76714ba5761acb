/*
 * Gathers device and locale facts for the SDK: hardware size, a hashed device identifier, language
 * code, tablet and SIM checks, and model and OS strings. Every method is static and keeps no state
 * of its own. getAppDid first reads an identifier cached in the "Velravik" SharedPreferences and
 * otherwise falls back to getUniqueID. getUniqueID tries three identity sources in turn and hashes
 * the first usable one with MD5Util.
 */
package com.velravik.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.velravik.sdk.Velravik;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

public class PhoneUtil {

    /**
     * Takes the larger of two counts: the cpuN entries under sysfs and
     * Runtime.availableProcessors(). For example, cpu0..cpu7 with 4 processors available gives 8.
     * A failed listing leaves -1, so the runtime count wins.
     */
    public static int getCpuCoresNum() {
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                // The pattern allows one or more digits, so cpu0, cpu9 and cpu10 are counted and
                // names such as cpufreq are not.
                if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }

        int core = -1;
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFilter());
            core = files == null ? core : files.length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return core < Runtime.getRuntime().availableProcessors() ? Runtime.getRuntime().availableProcessors() : core;
    }

    public static long getTotalMemory() {
        long initial_memory = 0;
        try {
            // Reads only the first line of /proc/meminfo, which is MemTotal in kB. "MemTotal:
            // 3891224 kB" splits on whitespace to "3891224", and times 1024 gives bytes. An
            // IOException leaves the result at 0.
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader reader = new BufferedReader(fr);
            String memoryLine = reader.readLine();
            String subMemoryLine = memoryLine.split("\\s+")[1];
            initial_memory = Long.valueOf(subMemoryLine) * 1024;
            if (reader != null) {
                reader.close();
            }
        } catch (IOException e) {

        }
        return initial_memory;
    }

    /**
     * Returns the MD5 of the first usable source. The first source is ANDROID_ID joined with
     * Build.SERIAL, used when the id is non-empty or the serial is non-empty and not
     * Build.UNKNOWN. The second is the Wi-Fi MAC address, and the last is the Build fields. An
     * exception in either of the first two is printed and falls through to the next source.
     */
    public static String getUniqueID(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String m_szDevIDShort = androidId + Build.SERIAL;
            if (!TextUtils.isEmpty(androidId) || !(TextUtils.isEmpty(Build.SERIAL) || Build.UNKNOWN.equals(Build.SERIAL))) {
                return MD5Util.MD5Hash(m_szDevIDShort);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wm.getConnectionInfo();
            if (wifiInfo != null) {
                String m_szWLANMAC = wifiInfo.getMacAddress();
                if (!TextUtils.isEmpty(m_szWLANMAC)) {
                    return MD5Util.MD5Hash(m_szWLANMAC);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Needs no Context, so a null context still ends here: the two earlier sources throw
        // inside their try blocks and the exceptions are caught.
        String m_szLongID = Build.BOARD + Build.BOOTLOADER + Build.BRAND + Build.CPU_ABI + Build.CPU_ABI2 + Build.DEVICE + Build.DISPLAY + Build.FINGERPRINT + Build.HARDWARE + Build.HOST + Build.ID + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.RADIO + Build.SERIAL + Build.TAGS + Build.TYPE + Build.UNKNOWN + Build.USER;
        return MD5Util.MD5Hash(m_szLongID);
    }

    /**
     * Uses the stored "app_did" when present. When the context is null, or the value is null or
     * empty, it computes getUniqueID instead and does not store the result.
     */
    public static String getAppDid() {
        String app_did = null;
        Context context = Velravik.get().getBuilder().getContext();
        if (context != null) {
            SharedPreferences userPre = context
                    .getSharedPreferences("Velravik", Context.MODE_PRIVATE);
            app_did = userPre.getString("app_did", null);
        }
        if (TextUtils.isEmpty(app_did)) {
            app_did = PhoneUtil.getUniqueID(Velravik.get().getBuilder().getContext());
        }
        return app_did;
    }


    public static String getAirlinkLanguage() {
        Locale locale = Locale.getDefault();
        String lng = locale.getLanguage();
        String country = locale.getCountry();
        // zh with any country other than TW or HK gives "CN", for example zh_CN or zh with no
        // country. zh_TW, zh_HK and every other language give "EN".
        if (lng.equalsIgnoreCase("zh") && !country.equalsIgnoreCase("TW") && !country.equalsIgnoreCase("HK")) {
            return "CN";
        } else {
            return "EN";
        }
    }

    public static String getCurrentLangue() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isPad(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        float screenWidth = display.getWidth();
        float screenHeight = display.getHeight();


        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Pixels divided by dots per inch gives inches along each side. For example, 1200x1920 at
        // 213 dpi gives about 5.63 and 9.01 inches, for a diagonal near 10.6.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);


        // A screen diagonal of 7 inches or more counts as a tablet
        return screenInches >= 7;
    }

    public static boolean hasSimCard(Context context) {
        boolean result = false;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telephonyManager.getSimState();
            // States above SIM_STATE_ABSENT (1) pass this check. Even then, a SIM is reported only
            // when its serial number or subscriber id is non-empty. Any exception returns false.
            if (simState > 1) {
                String simNumber = telephonyManager.getSimSerialNumber();
                String imsi = telephonyManager.getSubscriberId();
                if (TextUtils.isEmpty(simNumber) && TextUtils.isEmpty(imsi)) {
                    result = false;
                } else {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns "" rather than null when context is null.
     */
    public static String getSimOperatorName(Context context) {
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSimOperatorName();
        } else {
            return "";
        }
    }

    public static String getModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String getTerminalDeviceType() {
        // Joins the API level string and the release string with no separator; for example "30"
        // and "11" give "3011".
        return "" + android.os.Build.VERSION.SDK + android.os.Build.VERSION.RELEASE;
    }

}
