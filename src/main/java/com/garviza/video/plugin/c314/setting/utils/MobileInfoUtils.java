package com.garviza.video.plugin.c314.setting.utils;

import android.content.Context;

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
}
