package com.garviza.video.plugin.tagpick.control.view;

import android.graphics.Bitmap;
import android.view.View;

import com.garviza.video.plugin.R;
import com.velravik.ui.imagepicker.BitmapUtil;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.dialog.CommonDialog;

/**
 * Confirm handler for moving to the panorama. On OK it reports the device click, shows the moving
 * state and hides the cover marker and overdraw image. It also shows a processed preview when the
 * bitmap loads, and records PANORAMA_FIRST unless a redraw is under way. Every button closes the
 * dialog.
 */
class PanoramaMoveConfirmAltListener implements CommonDialog.Listener {
    final PaneContainerView container;

    PanoramaMoveConfirmAltListener(PaneContainerView container) {
        this.container = container;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            container.pspCallback.onDeviceClick(container.device);
            container.showPanoLoading();
            container.tvPanoLoading.setText(R.string.pano_moving);
            container.coverOverall.setVisibility(View.INVISIBLE);
            container.imgOverDraw.setVisibility(View.INVISIBLE);
            // The preview comes from the path the callback returns; if the load fails, the current
            // image stays.
            Bitmap bitmap = BitmapUtil.getSmallBitmap(container.pspCallback.getPathText(""));
            if (bitmap != null) {
                container.overall.setImageBitmap(container.pspCallback.processBitmap(bitmap));
            }
            if (!container.isRedrawing) {
                ConfigStore.getInstance(container.getContext()).saveInt("PANORAMA_FIRST", 1);
            }
        }
        dialog.dismiss();
    }
}
