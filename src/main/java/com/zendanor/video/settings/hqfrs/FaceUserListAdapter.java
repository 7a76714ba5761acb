/*
 * RecyclerView adapter that shows one row per UserFaceInfo, with the user's face name and an
 * avatar image. setFaces replaces the whole list and redraws every row. Each bind sets the name,
 * then either shows a default header drawable or starts a Glide bitmap load into a
 * FaceAvatarTarget, and attaches a click listener to the row body.
 */
package com.zendanor.video.settings.hqfrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.view.CircleImageView;

import java.util.List;

public class FaceUserListAdapter extends RecyclerView.Adapter<FaceUserListAdapter.FaceViewHolder> {

    /**
     * Row holder whose view fields are filled by ButterKnife.bind in its constructor from the item
     * layout's ids.
     */
    public static final class FaceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_face)
        CircleImageView iv_face;
        @BindView(R.id.tv_faceuser_name)
        TextView tv_faceName;
        @BindView(R.id.rl_body)
        RelativeLayout rl_body;
        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;


        public FaceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Context context;
    /**
     * Held by reference, not copied: getFaces returns this same list, and HqFrsActivity removes
     * entries from it directly.
     */
    private List<UserFaceInfo> faces;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;

    public FaceUserListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list and rebinds every row, with no diffing.
     */
    public synchronized void setFaces(@NonNull List<UserFaceInfo> faces) {
        this.faces = faces;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // faces is null until setFaces is called, so the list reports zero rows instead of
        // failing.
        return faces == null ? 0 : faces.size();
    }

    public List<UserFaceInfo> getFaces() {
        return faces;
    }

    @Override
    public FaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_face_user_list_recyclerview, parent, false);
        return new FaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FaceViewHolder holder, final int position) {
        // position comes from RecyclerView and is below getItemCount, so faces is non-null here.
        final UserFaceInfo faceInfo = faces.get(position);
        holder.tv_faceName.setText(faceInfo.getUserFaceName());
        String img_url = new StringBuilder().append("https://").append("").toString();
        img_url = img_url.replace(":8080", "");
        LogUtil.d("dev","faceUserInfoList--img_url="+img_url);
        // With no image address the row shows the default header drawable; otherwise Glide decodes
        // the address as a bitmap into a FaceAvatarTarget for this holder.
        if (img_url.isEmpty()){
            holder.iv_face.setImageResource((R.drawable.default_header));
        } else {
            com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(img_url)
                    .into(new FaceAvatarTarget(this, holder));
        }

        // A new FaceItemClickListener is attached on every bind, replacing the previous one on a
        // recycled row.
        holder.rl_body.setOnClickListener(new FaceItemClickListener(this));
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, String faceNo);
    }
}
