package com.garviza.video.plugin.tagpick.control.view;

import android.graphics.Bitmap;
import android.view.View;

import com.garviza.video.plugin.R;
import com.velravik.ui.imagepicker.BitmapUtil;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.dialog.CommonDialog;

/**
 * Confirm handler for moving to the panorama that dismisses the dialog first. On OK it notifies
 * the callback, shows the moving state with a preview, sets PANORAMA_FIRST to 1, and hides the
 * overdraw text and the no-panorama tip.
 */
class PanoramaMoveConfirmListener implements CommonDialog.Listener {
    final PaneContainerView container;

    PanoramaMoveConfirmListener(PaneContainerView container) {
        this.container = container;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        dialog.dismiss();
        if (buttonType == CommonDialog.ButtonType.OK) {
            PaneEventCallback callback = container.pspCallback;
            // Without a callback, the click notice and the preview are skipped, but the loading
            // state, saved flag and hidden tips still apply.
            if (callback != null) {
                callback.onDeviceClick(container.device);
            }
            container.showPanoLoading();
            container.tvPanoLoading.setText(R.string.pano_moving);
            Bitmap bitmap = callback != null ? BitmapUtil.getSmallBitmap(callback.getPathText("")) : null;
            if (bitmap != null) {
                container.overall.setImageBitmap(callback.processBitmap(bitmap));
            }
            // Saved whatever the value of isRedrawing, unlike PanoramaMoveConfirmAltListener.
            ConfigStore.getInstance(container.getContext()).saveInt("PANORAMA_FIRST", 1);
            container.tvOverDraw.setVisibility(View.GONE);
            container.mTvNoPanoTip.setVisibility(View.GONE);
        }
    }
}
