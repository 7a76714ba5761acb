/*
 * Glide target that sets a loaded avatar bitmap on the face image of the view holder it was built
 * for; the transition argument is ignored.
 */
package com.zendanor.video.settings.hqfrs;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;

class FaceAvatarTarget extends SimpleTarget<Bitmap> {
  final FaceUserListAdapter adapter;
  final FaceUserListAdapter.FaceViewHolder holder;

  FaceAvatarTarget(FaceUserListAdapter adapter,
      FaceUserListAdapter.FaceViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
    holder.iv_face.setImageBitmap(resource);
  }
}
