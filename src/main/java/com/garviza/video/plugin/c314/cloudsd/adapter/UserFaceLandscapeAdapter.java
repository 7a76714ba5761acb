/*
 * Shows recognised faces as RecyclerView rows, one per UserFaceInfo, with at most one selected
 * position. A face with an empty name is drawn as a stranger with a fixed scan icon. A named face
 * loads the image of its first relation's first face detail. Binding the selected row calls
 * OnFaceClickListener.onFaceClick. Each row's tap goes to a UserFaceLandscapeClickListener built
 * with this adapter, the position and the face.
 */
package com.garviza.video.plugin.c314.cloudsd.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.view.CircleImageView;

import java.util.List;

public class UserFaceLandscapeAdapter extends RecyclerView.Adapter<UserFaceLandscapeAdapter.ViewHolder> {
    private List<UserFaceInfo> faces;
    /**
     * -1 means no row is selected, since positions start at 0.
     */
    private int selectedPosition = -1;
    OnFaceClickListener listener;

    public UserFaceLandscapeAdapter(List<UserFaceInfo> faces) {
        this.faces = faces;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_face_icon)
        CircleImageView user_face_icon;
        @BindView(R.id.face_landscape_body)
        LinearLayout face_landscape_body;
        /**
         * Saved at creation so that a holder recycled from a stranger row, whose icon got
         * WRAP_CONTENT params, gets its layout size back.
         */
        private ViewGroup.LayoutParams iconLayoutParams;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            iconLayoutParams = user_face_icon.getLayoutParams();
        }
    }

    @Override
    public UserFaceLandscapeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_face_landscape_item, parent, false);
        return new UserFaceLandscapeAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return faces.size();
    }

    public void setOnFaceClickListener(OnFaceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the selection without redrawing; rows change only on their next bind, unlike
     * setSelectedPositionAndNotify.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
    public void setSelectedPositionAndNotify(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final UserFaceLandscapeAdapter.ViewHolder holder, final int position) {
        final UserFaceInfo data = faces.get(position);
        if (!TextUtils.isEmpty(data.getUserFaceName())) {
            String name = data.getUserFaceName();
        }
        String url = "";
        // 如果是陌生人
        if (TextUtils.isEmpty(data.getUserFaceName())) {
            // Clearing cancels any image Glide still has to load into this recycled view, so that
            // load cannot replace the stranger icon later.
            Glide.with(BaseApplication.appContext).clear(holder.user_face_icon);
            holder.user_face_icon.setTag("strange");
            holder.user_face_icon.setImageResource(R.drawable.ic_scanpeople);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.user_face_icon.setLayoutParams(layoutParams);

            holder.face_landscape_body.setBackgroundResource(R.drawable.black_circle_bg_xml);

        } else {
            List<UserFaceInfo.UserFaceRelation> relations = data.getUserFaceRelationList();
            // A named face must have at least one relation with at least one face detail; get(0)
            // throws on an empty list.
            UserFaceInfo.UserFaceRelation relation = relations.get(0);

            List<UserFaceInfo.FaceDetail> faceDetails = relation.getFaceDetailList();
            UserFaceInfo.FaceDetail faceDetail = faceDetails.get(0);
            url = faceDetail.getFaceUrl();
            holder.user_face_icon.setLayoutParams(holder.iconLayoutParams);
            if (url.isEmpty()) {
                holder.user_face_icon.setImageResource(R.drawable.default_header);
            } else {
                String loadUrl = "https://" + url;
                Glide.with(BaseApplication.appContext).load(loadUrl).into(holder.user_face_icon);
            }
        }
        // Every branch below sets the background, overriding the stranger background set above, so
        // a recycled holder never keeps an old selection look.
        if(selectedPosition == position){
            if (TextUtils.isEmpty(data.getUserFaceName())) {
                holder.face_landscape_body.setBackgroundResource(R.drawable.blue_circle_bg_xml);
            }else{
                holder.face_landscape_body.setBackgroundResource(R.drawable.today_circle_background);
            }

            // Fires on each bind of the selected row, not only on taps, so a notifyDataSetChanged
            // repeats the call; listener must be set beforehand.
            listener.onFaceClick(holder.face_landscape_body,position);
        }else{
            // 如果是陌生人
            if (TextUtils.isEmpty(data.getUserFaceName())) {
                holder.face_landscape_body.setBackgroundResource(R.drawable.black_circle_bg_xml);
            }else{
                holder.face_landscape_body.setBackgroundResource(0);
            }
        }

        holder.face_landscape_body.setOnClickListener(new UserFaceLandscapeClickListener(this,position,data));

    }

    public interface OnFaceClickListener {
        void onFaceClick(View view, int position);
        void onFaceClick(View view, int position,UserFaceInfo data);
    }

}
