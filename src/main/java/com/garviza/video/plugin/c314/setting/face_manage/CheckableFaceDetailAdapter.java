/*
 * Binds each face detail record to a list row. The row has a check icon whose selected state
 * follows the record's checked flag, and an image that Glide loads from the record's face URL.
 * Taps on the check icon go to a FaceCheckClickListener, which gets the adapter, the record, the
 * icon and the row position. The owning EditFaceUrlActivity is kept so its log tag can be used.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.base.context.BaseApplication;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class CheckableFaceDetailAdapter extends CommonAdapter<UserFaceInfo.FaceDetail> {
    final EditFaceUrlActivity activity;

    CheckableFaceDetailAdapter(EditFaceUrlActivity activity, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, UserFaceInfo.FaceDetail detail, int position) {
        // The icon is made visible and its selected state is set from the record on every bind.
        // Rows are recycled, so this stops a reused row from keeping the previous item's check.
        ImageView checkView = (ImageView)holder.getView(R.id.iv_check);
        checkView.setVisibility(View.VISIBLE);
        if (detail.isChecked()) {
            checkView.setSelected(true);
        } else {
            checkView.setSelected(false);
        }

        checkView.setOnClickListener(new FaceCheckClickListener(this, detail, checkView, position));
        ImageView imageView = (ImageView)holder.getView(R.id.riv_img);
        String faceUrl = detail.getFaceUrl();
        // getFaceUrl must return non-null here, since isEmpty is called on it directly. An empty
        // string selects the default drawable and no request is made.
        if (faceUrl.isEmpty()) {
            imageView.setImageResource(R.drawable.psp_default);
        } else {
            // Stored URLs have no scheme, so https is prepended; an empty URL shows the placeholder
            // instead.
            faceUrl = "https://" + faceUrl;
            Log.i(this.activity.logTag, "convert facepath: " + faceUrl);
            ((RequestBuilder) Glide.with(BaseApplication.instance).load(faceUrl).placeholder(R.drawable.psp_default)).into(imageView);
        }

    }
}
