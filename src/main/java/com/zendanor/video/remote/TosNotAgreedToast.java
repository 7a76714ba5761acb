/*
 * Shows a short toast saying the terms were not agreed, with text formatted into the localized
 * resource string using the default locale.
 */
package com.zendanor.video.remote;

import android.content.Context;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ToastUtil;

import java.util.Locale;

class TosNotAgreedToast implements Runnable {
    private final RemoteControlService.RemoteControlBinder holder;
    private final String text;

    TosNotAgreedToast(RemoteControlService.RemoteControlBinder holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void run() {
        // Any exception while getting the context, formatting or showing the toast is swallowed,
        // so it does not escape the runnable.
        try {
            Context context = VelravikApplication.getInstance()
                    .getApplicationContext();
            ToastUtil.showShortMessage(
                    context,
                    String.format(Locale.getDefault(),
                            context.getString(R.string.voip_tos_not_agreed),
                            text));
        } catch (Exception e) {
        }
    }
}
