/*
 * Receives the bitmap Glide loads for a face URL and turns it into a round face thumbnail. It
 * stores the result in the owning cache's bitmap store under the key chosen by getFaceBitmap, so
 * later lookups find it.
 */
package com.zendanor.video.widget.timerule;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velravik.sdk.utils.LogUtil;

class FaceBitmapTarget extends SimpleTarget<Bitmap> {
  final TimeRuleBitmapCache owner;
  final String cacheKey;

  FaceBitmapTarget(TimeRuleBitmapCache owner, String cacheKey) {
    this.owner = owner;
    this.cacheKey = cacheKey;
  }

  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    LogUtil.d("TimeRuleBitmapCache", "getFaceBitmap onResourceReady");
    // Scaled to a faceSize square first; a radius of faceSize / 2 on all corners then gives a
    // circle, e.g. 75 px with radius 37.
    Bitmap faceBitmap = Bitmap.createScaledBitmap(resource, owner.faceSize, owner.faceSize, true);
    faceBitmap = BitmapHelper.roundCorners(faceBitmap, owner.faceSize / 2, BitmapHelper.CORNER_ALL, owner.faceSize, owner.faceSize);
    owner.bitmapStore.putBitmap(cacheKey, faceBitmap);
  }
}
