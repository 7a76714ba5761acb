/*
 * Binds face detail entries into a recycler grid, drawing each cell as an empty add-slot, a
 * default picture, or a face image loaded over the network. The entries come from the list given
 * to the constructor; the activity reference only supplies the log tag.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.base.context.BaseApplication;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class FaceDetailAdapter extends CommonAdapter<UserFaceInfo.FaceDetail> {
    final EditFaceNameActivity2 activity;

    FaceDetailAdapter(EditFaceNameActivity2 activity, Context context, int layoutId, List<UserFaceInfo.FaceDetail> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, UserFaceInfo.FaceDetail faceDetail, int position) {
        ImageView roundedImageView = holder.getView(R.id.riv_img);
        // An empty face id, or the literal text null, marks an unfilled slot: black background,
        // image cleared with resource 0, and the add icon shown; returning early skips any image
        // load.
        if (TextUtils.isEmpty(faceDetail.getFaceId()) || TextUtils.equals("null", faceDetail.getFaceId())) {
            roundedImageView.setBackgroundResource(R.drawable.bg_black);
            roundedImageView.setImageResource(0);
            holder.setVisible(R.id.iv_add, true);
            return;
        }
        // Filled cells must hide the add icon, since a recycled holder may still show it from an
        // empty slot.
        holder.setVisible(R.id.iv_add, false);
        String faceUrl = faceDetail.getFaceUrl();
        if (faceUrl.isEmpty()) {
            roundedImageView.setImageResource(R.drawable.psp_default);
        } else {
            // Stored URLs carry no scheme, so https is prepended; Glide shows the default picture
            // until the load completes.
            String httpImg = "https://" + faceUrl;
            Log.i(activity.TAG, "convert facepath: " + httpImg);
            com.bumptech.glide.Glide.with(BaseApplication.appContext).load(httpImg).placeholder(R.drawable.psp_default).into(roundedImageView);
        }
    }
}
