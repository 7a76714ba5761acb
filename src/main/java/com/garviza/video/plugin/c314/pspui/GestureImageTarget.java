/*
 * Glide target that puts a bitmap loaded by GestureGuideDialog.loadImage into the dialog's
 * mainImage once loading finishes.
 */
package com.garviza.video.plugin.c314.pspui;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class GestureImageTarget extends SimpleTarget<Bitmap> {

        final GestureGuideDialog  dialog;

        GestureImageTarget(GestureGuideDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onResourceReady(Bitmap resource,  Transition<? super Bitmap> transition) {
            dialog.mainImage.setImageBitmap(resource);
        }

}
