/*
 * Binds each UserFaceInfo into a list row of UploadFaceSuceessActivity, setting its name, face
 * thumbnail, spacing and tap handler. The row's displayed name goes to FaceNameClickListener,
 * which writes it back into the activity's edit field and saves it.
 */
package com.garviza.video.plugin.c314.face;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class FaceUserAdapter extends CommonAdapter<UserFaceInfo> {
    final UploadFaceSuceessActivity activity;

    FaceUserAdapter(UploadFaceSuceessActivity uploadFaceSuceessActivity, Context context, int i, List list) {
        super(context, i, list);
        this.activity = uploadFaceSuceessActivity;
    }

    protected void convert(ViewHolder viewHolder, UserFaceInfo userFaceInfo, int position) {
        int dimensionPixelSize = this.activity.getResources().getDimensionPixelSize(R.dimen.dp4);
        int paddingTop = 0;
        int paddingBottom = 0;
        viewHolder.setVisible(R.id.view_line, true);
        // The first row hides its divider and gets dp4 top padding. The last row gets dp4 bottom
        // padding, so a single-row list gets both.
        if (position == 0) {
            viewHolder.setVisible(R.id.view_line, false);
            paddingTop = dimensionPixelSize;
        }
        // The last row is judged by the size of the activity's faceInfos list.
        if (position == this.activity.faceInfos.size() - 1) {
            paddingBottom = dimensionPixelSize;
        }
        viewHolder.getView(R.id.rl_body).setPadding(0, paddingTop, 0, paddingBottom);
        String faceName = "";
        // A null or empty name shows the stranger string, and that label is also what a tap on
        // this row saves.
        if (TextUtils.isEmpty(userFaceInfo.getUserFaceName())) {
            faceName = this.activity.getResources().getString(R.string.stranger);
        } else {
            faceName = userFaceInfo.getUserFaceName();
        }
        viewHolder.setText(R.id.tv_faceuser_name, faceName);
        // Only the first relation's first face detail is used. The relation list must hold at
        // least one entry, while an empty detail list falls back to the default header image.
        List<UserFaceInfo.FaceDetail> faceDetailList = userFaceInfo.getUserFaceRelationList().get(0).getFaceDetailList();
        String faceUrl = "";
        if (!faceDetailList.isEmpty()) {
            faceUrl = faceDetailList.get(0).getFaceUrl();
        }
        if (faceUrl.isEmpty()) {
            viewHolder.setImageResource(R.id.iv_face, R.drawable.default_header);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("https://");
            stringBuilder.append(faceUrl);
            faceUrl = stringBuilder.toString();
            ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_face);
            Glide.with(this.mContext).load(faceUrl).into(imageView);
        }
        // The listener is set on every bind, so a recycled row view always carries the name of the
        // item it now shows.
        viewHolder.getConvertView().setOnClickListener(new FaceNameClickListener(this, faceName));
    }
}
