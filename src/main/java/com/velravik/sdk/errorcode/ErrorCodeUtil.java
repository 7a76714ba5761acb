/*
 * Maps numeric device and platform error codes to string resources found by name at runtime. For
 * example, device code 42 looks up the resource device_error_code_42 in the app's own package.
 * When no such string resource exists, getIdentifier returns 0 and the text Unknow error(42) is
 * returned instead.
 */
package com.velravik.sdk.errorcode;

import android.content.Context;
import android.content.res.Resources;

public class ErrorCodeUtil {

    private static final String UNKNOW_ERROR = "Unknow error";
    private static final String DEVICE_ERROR_CODE_HEAD = "device_error_code_";
    private static final String PLATFORM_ERROR_CODE_HEAD = "platform_error_code_";
    private static final String RES_TYPE = "string";

    public static String getDeviceErrorCodeDescription(Context context, int errorCode) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(DEVICE_ERROR_CODE_HEAD + errorCode, RES_TYPE, context.getPackageName());
        if (id != 0) {
            return context.getResources().getString(id);
        }
        return UNKNOW_ERROR + "(" + errorCode + ")";
    }

    /**
     * Same lookup with the platform_error_code_ prefix, so a device code and a platform code with
     * the same number resolve to different strings.
     */
    public static String getPlatformErrorCodeDescription(Context context, int errorCode) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(PLATFORM_ERROR_CODE_HEAD + errorCode, RES_TYPE, context.getPackageName());
        if (id != 0) {
            return context.getResources().getString(id);
        }
        return UNKNOW_ERROR + "(" + errorCode + ")";
    }

}
