/*
 * Static helpers for screen size, dp/px conversion, storage state and region checks. Sizes come
 * from resource DisplayMetrics or from the window manager's default display. Region checks read
 * the default Locale, the telephony phone type and the configuration's mcc.
 */
package com.velravik.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.garviza.foundation.logger.Log;

import java.util.Locale;

public class Utils {

    private static final String TAG = "Utils";

    /**
     * Compared with Configuration.mcc in isOverseaUser; any other value counts as overseas.
     */
    private static final int CHINA_MNC = 460;

    /**
     * dp转换px
     */
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5
        // = 28px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean existSDCard() {
        // True only for a read-write mount; a read-only mount reports a different state string.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static int getImageItemWidth(Activity activity) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int viewSpacing = (int) (2 * activity.getResources().getDisplayMetrics().density);//图片之间的间距
        // Columns = width / densityDpi, raised to at least 3. Example: 1080px at density 3 (480
        // dpi) gives spacing 6 and columns 2 → 3, so the width is (1080 - 12) / 3 = 356.
        int cellSize = screenWidth / activity.getResources().getDisplayMetrics().densityDpi;
        if (cellSize < 3) {
            cellSize = 3;
        }
        return (screenWidth - viewSpacing * (cellSize - 1)) / cellSize;
    }

    public static DisplayMetrics getScreenPix(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    /**
     * 获取系统状态栏的高度
     * @param context context
     * @return 系统状态栏高度
     */
    public static int getStatusHeight(Context context) {
        int statusHeight = -1;
        try {
            // Reads the status_bar_height id by reflection on the platform's internal dimen class;
            // any failure is printed and -1 is returned.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 判断当前用户的地区和语言是否为大陆地区
     */
    public static boolean isChinese() {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        return ("zh".equalsIgnoreCase(language) && "CN".equalsIgnoreCase(country));
    }

    /**
     * 判断当前手机是否属于海外手机
     *
     * @param context context
     * @return 是否为海外手机
     */
    public static boolean isOverseaUser(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null && telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
            Log.d(TAG, "CDMA user");
            // For CDMA phones only the default Locale's country decides; anything but CN counts as
            // overseas.
            return !"CN".equals(Locale.getDefault().getCountry().toUpperCase());
        } else {
            Configuration configuration = context.getResources().getConfiguration();
            Log.d(TAG, "isOverseaUser mcc=" + configuration.mcc);
            // Other phones use the configuration mcc; an undefined mcc is 0, which also counts as
            // overseas.
            return (configuration.mcc != CHINA_MNC);
        }
    }

    /**
     * px转换dp
     */
    public static int px2dp(Context context, float pxVal) {
        // Inverse of dp2px with the same rounding: 28px at density 2.75 gives 10.18 + 0.5, so
        // 10dp.
        return (int) (pxVal / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int screenHeight(Context activity) {
        // From API 17, getRealMetrics gives the full display height including system bars. Older
        // versions fall back to resource metrics, which can leave those bars out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getRealMetrics(dm);
            }
            return dm.heightPixels;
        }
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static int screenWidth(Context activity) {
        // Same split as screenHeight, returning the width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getRealMetrics(dm);
            }
            return dm.widthPixels;
        }
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
