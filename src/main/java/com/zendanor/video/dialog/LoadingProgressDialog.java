package com.zendanor.video.dialog;

import android.content.Context;

/**
 * The bottom loading panel (LoadingDialog) with the "loading" message.
 */
public class LoadingProgressDialog extends LoadingDialog {

    public LoadingProgressDialog(Context context) {
        super(context);
    }
}
