/*
 * Closes the given PictureFaceGuideDialog when the view it is attached to is tapped.
 */
package com.garviza.video.plugin.c314.face.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final PictureFaceGuideDialog dialog;

    DismissClickListener(PictureFaceGuideDialog pictureFaceGuideDialog) {
        this.dialog = pictureFaceGuideDialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
