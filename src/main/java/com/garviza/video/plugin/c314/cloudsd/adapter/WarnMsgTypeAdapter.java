/*
 * Shows alert filter choices as RecyclerView rows, one per PushFaceInfo. onBindViewHolder branches
 * on the item's type: type 0 is an ordinary alert drawn from its PushMsgType, and type 1 is a face
 * drawn from its UserFaceInfo. setSelectedPosition picks one position, whose row, icon and text
 * are marked selected. showLabel decides whether the text is shown and, at creation, how wide each
 * row is. Taps go to a WarnMsgTypeClickListener created on each bind with this adapter and the
 * position.
 */
package com.garviza.video.plugin.c314.cloudsd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.cloudsd.model.PushFaceInfo;
import com.bumptech.glide.Glide;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.velravik.video.player.common.util.ScreenUtil;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.view.CircleImageView;

import java.util.List;

public class WarnMsgTypeAdapter extends RecyclerView.Adapter<WarnMsgTypeAdapter.ViewHolder> {
    View emptyView;

    private Context context;
    private List<PushFaceInfo> items;
    /**
     * -1 selects no row; positions start at 0.
     */
    private int selectedPosition = -1;
    private boolean showLabel;
    private LayoutInflater inflater;
    /**
     * Holds the same context as context and is read only to fetch the stranger string.
     */
    private Context resourceContext;
    private int columnCount;
    OnItemClickListener onItemClickListener;

    public WarnMsgTypeAdapter(Context context, List<PushFaceInfo> items, int columnCount) {
        super();
        this.context = context;
        this.items = items;
        this.resourceContext = context;
        this.columnCount = columnCount;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged rebinds existing rows, so text visibility follows at once. Row width is
     * chosen in onCreateViewHolder, so only newly created holders get the new width.
     */
    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return items.size();
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_body_msg)
        RelativeLayout rlBodyMsg;
        @BindView(R.id.rl_warn_msg)
        RelativeLayout rlWarnMsg;
        @BindView(R.id.img_warn_msg_type)
        ImageView imgWarnMsgType;
        @BindView(R.id.iv_face)
        CircleImageView iv_face;
        @BindView(R.id.tv_warn_msg_type)
        TextView tvWarnMsg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        int pos = position;
        PushFaceInfo data = items.get(position);

        holder.tvWarnMsg.setVisibility(showLabel ? View.VISIBLE : View.GONE);

        // Both branches set all three views, so a recycled holder does not keep a stale selection.
        if (position == selectedPosition) {
            holder.rlWarnMsg.setSelected(true);
            holder.imgWarnMsgType.setSelected(true);
            holder.tvWarnMsg.setSelected(true);
        } else {
            holder.rlWarnMsg.setSelected(false);
            holder.imgWarnMsgType.setSelected(false);
            holder.tvWarnMsg.setSelected(false);
        }

        String userLabel = "";

        // 普通的warning 消息
        if (data.getType() == 0) {
            holder.iv_face.setVisibility(View.GONE);
            holder.imgWarnMsgType.setVisibility(View.VISIBLE);

            PushMsgType type = data.getMsgType();

            if (type == PushMsgType.ALL) {
                holder.imgWarnMsgType.setImageResource(R.drawable.warn_all_selector);
                holder.tvWarnMsg.setText(R.string.message_filtrate_tag_all);

            } else if (type == PushMsgType.VOICEDET_BABYCRY) {
                holder.imgWarnMsgType.setImageResource(R.drawable.warn_baby_cry_selector);
                holder.tvWarnMsg.setText(R.string.babycry);

            } else if (type == PushMsgType.MOTION) {
                holder.imgWarnMsgType.setImageResource(R.drawable.warn_move_selector);
                holder.tvWarnMsg.setText(R.string.physics_move_switch);

            } else if (type == PushMsgType.SOUND) {
                holder.imgWarnMsgType.setImageResource(R.drawable.warn_sound_selector);
                holder.tvWarnMsg.setText(R.string.sound_detect);

            } else if (type == PushMsgType.CALL) {
                holder.imgWarnMsgType.setImageResource(R.drawable.warn_call_selector);
                holder.tvWarnMsg.setText(R.string.warn_message_call);

            } else if (type == PushMsgType.HUMAN_DETECTG) {
                holder.imgWarnMsgType.setImageResource(R.drawable.warn_people_selector);
                holder.tvWarnMsg.setText(R.string.human_move_switch);
            }

        }
        else if (data.getType() == 1) {
            // An empty face name marks a stranger: the label becomes R.string.stranger and the
            // fixed stranger icon replaces the face image.
            UserFaceInfo userFaceInfo = data.getFaceInfo();
            if (TextUtils.isEmpty(userFaceInfo.getUserFaceName())) {
                userLabel = resourceContext.getResources().getString(R.string.stranger);
            }else{
                userLabel = userFaceInfo.getUserFaceName();
            }

            String url = "";
            // A URL is read only for named faces, from the first relation's first face detail;
            // both lists must then be non-empty or get(0) throws.
            if (!TextUtils.isEmpty(userFaceInfo.getUserFaceName())) {
                List<UserFaceInfo.UserFaceRelation> relations = userFaceInfo.getUserFaceRelationList();
                UserFaceInfo.UserFaceRelation relation = relations.get(0);
                List<UserFaceInfo.FaceDetail> faceDetails = relation.getFaceDetailList();
                UserFaceInfo.FaceDetail faceDetail = faceDetails.get(0);
                url = faceDetail.getFaceUrl();
            }
            holder.tvWarnMsg.setText(userLabel);
            // 说明是陌生人
            if (TextUtils.isEmpty(userFaceInfo.getUserFaceName())) {
                holder.iv_face.setVisibility(View.GONE);
                holder.imgWarnMsgType.setVisibility(View.VISIBLE);
                holder.imgWarnMsgType.setImageResource(R.drawable.warn_stranger_selector);
            } else {
                holder.iv_face.setVisibility(View.VISIBLE);
                holder.imgWarnMsgType.setVisibility(View.GONE);
                if (url.isEmpty()) {
                    holder.iv_face.setImageResource(R.drawable.default_header);
                } else {
                    String loadUrl = "https://" + url;
                    Glide.with(context).load(loadUrl).into(holder.iv_face);
                }

            }
        }

        // pos is captured per bind, so a holder reused at another position gets a fresh listener
        // with the new position.
        holder.rlWarnMsg.setOnClickListener(new WarnMsgTypeClickListener(this, pos));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_warn_msg_type_layout, parent, false);

        // Inflating with the parent and attachToRoot false gives the root view params from the
        // parent, so this is not null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (showLabel) {
            // For example, a 1080-pixel-wide screen gives each labelled row 360 pixels; without
            // labels, rows wrap their content.
            layoutParams.width = ScreenUtil.getScreenWidth(BaseApplication.appContext) / 3;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        return new ViewHolder(view);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
