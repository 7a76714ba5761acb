/*
 * Glide target that puts the decoded bitmap into the given dialog's preview image once loading
 * finishes, keeping the dialog as a strong reference.
 */
package com.garviza.video.plugin.c314.pspui;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;

class PspPreviewImageTarget extends SimpleTarget<Bitmap> {

    final PspEditDialog dialog;

    PspPreviewImageTarget(PspEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        this.dialog.previewImage.setImageBitmap(bitmap);
    }
}
