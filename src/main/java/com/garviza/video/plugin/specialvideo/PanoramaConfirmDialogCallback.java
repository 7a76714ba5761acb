/*
 * On OK, starts panorama drawing for the fragment's device and shows the loading overlay with the
 * moving text. It also hides the marker and overdraw views and shows a blurred copy of the
 * target-path JPEG. Any button closes the dialog afterwards.
 */
package com.garviza.video.plugin.specialvideo;

import android.graphics.Bitmap;
import android.view.View;

import com.garviza.video.plugin.R;
import com.velravik.ui.imagepicker.BitmapUtil;
import com.zendanor.video.dialog.CommonDialog;

class PanoramaConfirmDialogCallback implements CommonDialog.Listener {
    final SpecialVideoFragment fragment;

    PanoramaConfirmDialogCallback(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View v, CommonDialog.ButtonType button_type) {
        if (button_type == CommonDialog.ButtonType.OK) {
            fragment.panoramaPlayer.startDrawing(fragment.device);
            fragment.showPanoLoading();
            fragment.tvPanoLoading.setText(R.string.pano_moving);
            fragment.coverOverall.setVisibility(View.INVISIBLE);
            fragment.imgOverDraw.setVisibility(View.INVISIBLE);
            // The bitmap is read from the target path, while the start dialog reads the source
            // path.
            Bitmap bitmap = BitmapUtil.getSmallBitmap(fragment.panoramaPlayer.getOutputJpgPath(SpecialVideoFragment.getPanoramaTargetPath()));
            // A null bitmap leaves the overall image as it was.
            if (bitmap != null) {
                fragment.overall.setImageBitmap(fragment.panoramaPlayer.blurBitmap(bitmap));
            }
        }
        dialog.dismiss();
    }
}
