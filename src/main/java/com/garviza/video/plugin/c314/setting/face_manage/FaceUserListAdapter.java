/*
 * Binds a list of face users to rows showing a divider, a name, a face thumbnail and an optional
 * arrow. The list is set by reference through setFaceUserInfoList, which triggers a full refresh;
 * until then the adapter reports zero rows. Each row is bound from the entry at its position, and
 * its body gets a click listener created with that position.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.content.Context;
import android.text.TextUtils;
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
import com.bumptech.glide.Glide;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.view.CircleImageView;

import java.util.List;

public class FaceUserListAdapter extends RecyclerView.Adapter<FaceUserListAdapter.FaceViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private boolean showArrow = true;

    protected boolean editable = false;

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public int getItemCount() {
        // Null-safe so the RecyclerView can query the adapter before any list has been set.
        return faceUserInfoList == null ? 0 : faceUserInfoList.size();
    }

    List<UserFaceInfo> faceUserInfoList;

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public List<UserFaceInfo> getFaceUserInfoList() {
        return faceUserInfoList;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public FaceUserListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public synchronized void setFaceUserInfoList(@NonNull List<UserFaceInfo> faceUserInfoList) {
        // Stored by reference, so later changes to the caller's list show only after a notify
        // call.
        this.faceUserInfoList = faceUserInfoList;
        notifyDataSetChanged();
    }

    @Override
    public FaceViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The int argument is ignored: every row uses the same layout.
        View rootView = inflater.inflate(R.layout.item_face_user_list_recyclerview, viewGroup, false);
        return new FaceViewHolder(rootView);
    }


    @Override
    public void onBindViewHolder(FaceViewHolder holder, final int position) {
        if (isShowArrow()) {
            holder.tvNextArrow.setVisibility(View.VISIBLE);
        } else {
            holder.tvNextArrow.setVisibility(View.GONE);
        }

        // Row 0 hides viewLine; every later row shows it, so the line appears only between rows.
        if(position==0){
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        UserFaceInfo local = faceUserInfoList.get(position);
        String faceName;
        // A null or empty name is shown as 陌生人.
        if(TextUtils.isEmpty(local.getUserFaceName())) {
            faceName = "陌生人";
        }else{
            faceName = local.getUserFaceName();
        }
        holder.tv_faceName.setText(faceName);

        // Only the first detail of the first relation supplies the thumbnail, so each entry needs
        // a non-null relation list with at least one relation, or this line throws.
        List<UserFaceInfo.FaceDetail> faceUrlList = local.getUserFaceRelationList().get(0).getFaceDetailList();
        String faceUrl = "";
        if (!faceUrlList.isEmpty()){
            faceUrl = faceUrlList.get(0).getFaceUrl();
        }
        if (faceUrl.isEmpty()) {
            holder.iv_face.setImageResource(R.drawable.default_header);
        } else {
            String path = "https://" + faceUrl;
            LogUtil.e("WarnMsgTypeAdapter", "path: " + path);
            Glide.with(context).load(path).into(holder.iv_face);
        }

        // The listener receives the position as of this bind, so it refers to that index until the
        // row is bound again.
        holder.rl_body.setOnClickListener(new FaceUserListDeleteListener(this,position));
    }

    public static final class FaceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_faceuser_name)TextView tv_faceName;
        @BindView(R.id.ll_delete)LinearLayout ll_delete;
        @BindView(R.id.rl_body)RelativeLayout rl_body;
        @BindView(R.id.iv_face)CircleImageView iv_face;
        @BindView(R.id.view_line)View viewLine;
        @BindView(R.id.txt_arrow_next)TextView tvNextArrow;

        public FaceViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row's view, so the holder is ready before
            // onBindViewHolder runs.
            ButterKnife.bind(this, view);
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, UserFaceInfo user);
    }

    private OnItemLongClickListener onItemLongClickListener;

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
