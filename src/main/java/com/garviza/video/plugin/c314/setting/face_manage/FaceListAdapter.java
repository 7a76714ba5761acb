package com.garviza.video.plugin.c314.setting.face_manage;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class FaceListAdapter extends CommonAdapter<UserFaceInfo> {
    final FaceManangeActivity activity;

    FaceListAdapter(final FaceManangeActivity activity, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, UserFaceInfo userFaceInfo, int position) {
        holder.setText(R.id.tv_faceuser_name,
                TextUtils.isEmpty(userFaceInfo.getUserFaceName())?
                        activity.getResources().getString(R.string.stranger) : userFaceInfo.getUserFaceName());
        // Requires at least one relation on the entry; only the first one is read.
        List<UserFaceInfo.FaceDetail> faceDetailList = userFaceInfo.getUserFaceRelationList().get(0).getFaceDetailList();
        String urlPath = "";
        if (!faceDetailList.isEmpty()) {
            //get the latest one.
            urlPath = faceDetailList.get(faceDetailList.size() - 1).getFaceUrl();
        }
        // Covers both cases that leave no image: an empty detail list and a detail whose URL is
        // empty.
        if (urlPath.isEmpty()) {
            holder.setImageResource(R.id.iv_face, R.drawable.default_header);
        } else {
            urlPath = "https://"+ urlPath;
            Log.i("FaceManangeActivity", "faceUserListAdapter path: " + urlPath);
            ImageView face = holder.getView(R.id.iv_face);
            Glide.with(mContext)
                    .load(urlPath)
                    .into(face);
        }
    }
}
