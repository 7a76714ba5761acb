package com.garviza.video.plugin.c314.setting.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.widget.PermissionSettingDialog;

/**
 * Sends the user to the system settings once a permission was denied for good.
 */
public class MobileInfoUtils {

    /**
     * Asks first with a dialog; its OK button opens the system settings (OpenSettingsListener),
     * cancel only closes it.
     */
    public static void jumpSettingPermission(Context context) {
        PermissionSettingDialog dialog = new PermissionSettingDialog(context);
        dialog.setTitle(context.getString(R.string.permission_denied_tips));
        dialog.setOkText(context.getString(R.string.go_setting));
        dialog.setCallback(new OpenSettingsListener(dialog, context));
        dialog.show();
    }

    /**
     * Whether one of the denied permissions of a request result is denied for good (no rationale
     * should be shown for it).
     */
    public static boolean isDeniedForGood(Activity activity, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                return true;
            }
        }
        return false;
    }
}
