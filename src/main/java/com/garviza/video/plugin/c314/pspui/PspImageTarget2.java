package com.garviza.video.plugin.c314.pspui;

import android.graphics.Bitmap;

import com.bumptech.glide.f.a.p;

class PspImageTarget2 extends p<Bitmap> {

    final PspEditDialog dialog;

    PspImageTarget2(PspEditDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Shows the delivered bitmap in the owning dialog's preview image. The transition argument is
     * ignored.
     */
    @Override
    public void a(Bitmap bitmap, com.bumptech.glide.f.b.f_2<? super Bitmap> transition) {
        this.dialog.previewImage.setImageBitmap(bitmap);
    }
}
