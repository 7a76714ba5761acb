/*
 * Dialog that always uses the plugin's common dialog style theme, so callers pass only a context.
 */
package com.garviza.video.plugin.widget;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.garviza.video.plugin.R;

public class CommonDialog extends Dialog {
    public CommonDialog(@NonNull Context context) {
        super(context, R.style.common_dialog_style);
    }
}
