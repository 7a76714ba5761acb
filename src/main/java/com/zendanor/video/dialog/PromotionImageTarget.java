/*
 * Receives the Glide-loaded promotion image: it lets the base class set the drawable, reveals the
 * close icon, shows the dialog and then hands the promotion to the activity. If the image never
 * becomes ready, none of these steps run.
 */
package com.zendanor.video.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

    class PromotionImageTarget extends DrawableImageViewTarget {
        final PromotionDialog dialog;
        PromotionImageTarget(PromotionDialog dialog, ImageView view) {
            super(view);
            this.dialog = dialog;
        }

        @Override
        public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
            super.onResourceReady(resource, transition);
            dialog.closeView.setVisibility(View.VISIBLE);
            dialog.show();
            dialog.activity.insertPromotion(dialog.promotion);
        }
    };
