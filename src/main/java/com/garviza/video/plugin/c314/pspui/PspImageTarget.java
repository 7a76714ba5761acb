/*
 * Glide target that sets a bitmap loaded by PspGuideDialog.loadImage on the dialog's image once
 * loading finishes.
 */
package com.garviza.video.plugin.c314.pspui;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class PspImageTarget extends SimpleTarget<Bitmap> {

        final PspGuideDialog dialog;

        PspImageTarget(PspGuideDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onResourceReady( Bitmap resource,  Transition<? super Bitmap> transition) {
            dialog.image.setImageBitmap(resource);
        }
    }
