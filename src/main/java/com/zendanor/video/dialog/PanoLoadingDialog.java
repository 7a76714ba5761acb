package com.zendanor.video.dialog;

import android.content.Context;

import com.garviza.video.plugin.R;

/**
 * The loading panel shown while the camera builds its panorama picture.
 */
public class PanoLoadingDialog extends LoadingDialog {

    public PanoLoadingDialog(Context context) {
        super(context, R.string.pano_compound);
    }

    public static PanoLoadingDialog create(Context context) {
        return new PanoLoadingDialog(context);
    }
}
