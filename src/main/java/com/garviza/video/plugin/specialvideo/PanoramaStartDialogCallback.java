/*
 * On OK, starts panorama drawing and shows loading with the moving text. It also blurs the
 * source-path JPEG into the overall view, stores PANORAMA_FIRST as 1 and hides overFirstDraw.
 */
package com.garviza.video.plugin.specialvideo;

import android.graphics.Bitmap;
import android.view.View;

import com.garviza.video.plugin.R;
import com.velravik.ui.imagepicker.BitmapUtil;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.dialog.CommonDialog;

class PanoramaStartDialogCallback implements CommonDialog.Listener {
    final SpecialVideoFragment fragment;

    PanoramaStartDialogCallback(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View v, CommonDialog.ButtonType button_type) {
        // The dialog is dismissed before the button is handled. A non-OK button only closes it and
        // leaves PANORAMA_FIRST unwritten.
        dialog.dismiss();
        if (button_type == CommonDialog.ButtonType.OK) {
            fragment.panoramaPlayer.startDrawing(fragment.device);
            fragment.showPanoLoading();
            fragment.tvPanoLoading.setText(R.string.pano_moving);
            Bitmap bitmap = BitmapUtil.getSmallBitmap(fragment.panoramaPlayer.getOutputJpgPath(SpecialVideoFragment.getPanoramaSourcePath()));
            if (bitmap != null) {
                fragment.overall.setImageBitmap(fragment.panoramaPlayer.blurBitmap(bitmap));
            }
            // The flag is saved with the activity as context, so getActivity must not be null when
            // OK is pressed.
            ConfigStore.getInstance(fragment.getActivity()).saveInt("PANORAMA_FIRST", 1);
            fragment.overFirstDraw.setVisibility(View.GONE);
        }
    }
}
