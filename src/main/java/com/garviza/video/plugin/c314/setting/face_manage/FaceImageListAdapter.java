/*
 * Supplies a list adapter of one user's face images, built from the face detail list of the first
 * relation in a UserFaceInfo. setData must run before the list calls getCount or getView, since
 * both read that info. The first detail is never shown, so row n draws detail n + 1. Each row
 * loads its image over https, and in delete mode a delete icon reports the row's face image id to
 * the registered FaceNameChangeListener.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.view.CircleImageView;

import java.util.List;

public class FaceImageListAdapter extends BaseAdapter {
    private Context context;

    private UserFaceInfo faceUserInfo;
    private boolean showDelete;
    FaceNameChangeListener listener;

    public FaceImageListAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getCount() {
        // One less than the detail count, floored at zero: four details give three rows, and an
        // empty list gives zero.
        return Math.max(0, faceUserInfo.getUserFaceRelationList().get(0).getFaceDetailList().size() - 1);
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a face detail; callers needing data must read
        // the detail list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Image, delete icon and click target are bound for every row, new or recycled.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_edit_user_face_name, null);
            holder.image = convertView.findViewById(R.id.circle_face_image_item);
            holder.deleteIcon = convertView.findViewById(R.id.img_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            // The detail list is read again for every row, so info passed to setData shows up at
            // the next getView.
            List<UserFaceInfo.FaceDetail> detailList = faceUserInfo.getUserFaceRelationList().get(0).getFaceDetailList();
            String img_url = "";
            if (!detailList.isEmpty()) {
                // Skip the first entry, so row 0 shows index 1; the isEmpty guard matters only
                // when getCount is already zero.
                UserFaceInfo.FaceDetail detail = detailList.get(position + 1);
                img_url = detail.getFaceUrl();
            }
            // showDelete comes from setData and sets the icon for every row.
            if (showDelete) {
                holder.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                holder.deleteIcon.setVisibility(View.GONE);
            }
            if (img_url.isEmpty()) {
                holder.image.setImageResource(R.drawable.default_header);
            } else {
                Log.i("item_load_image", "img_url===== " + img_url);
                // URLs are stored without a scheme; https is prepended before Glide loads into the
                // circle view.
                String httpImg = "https://" + img_url;
                Glide.with(BaseApplication.appContext).load(httpImg).into(holder.image);
            }
            // A fresh listener is attached on every bind, so a recycled view always reports its
            // current position.
            holder.deleteIcon.setOnClickListener(new FaceDetailClickListener(this, detailList, position));
        return convertView;
    }

    class ViewHolder {
        CircleImageView image;
        ImageView deleteIcon;

    }

    /**
     * Only stores the values and does not trigger a redraw itself.
     */
    public void setData(UserFaceInfo facesData, boolean isShowDelete) {
        this.faceUserInfo = facesData;
        this.showDelete = isShowDelete;
    }

    /**
     * Receives the face image id of the row whose delete icon was tapped.
     */
    interface FaceNameChangeListener {
        void onNameChanged(String newFaceName);
    }

    public void setListener(FaceNameChangeListener listener) {
        this.listener = listener;
    }
}
