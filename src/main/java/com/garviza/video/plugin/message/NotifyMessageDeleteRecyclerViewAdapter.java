/*
 * Feeds a RecyclerView with notification messages in a deletable list. Each row shows the time,
 * title, icon, an optional face name, an optional channel number and a thumbnail, plus a delete
 * toggle in edit mode. setMessages replaces and sorts the list and may call the cloud-open
 * listener for the first item, and appendMessages adds later pages; both recompute hasMore from an
 * eight-item threshold. onBindViewHolder attaches click and long-click listener objects built from
 * this adapter and the row position. It then takes a thumbnail from the memory cache or submits a
 * load task. getDateLabel builds day headers with the same pattern and labels today and yesterday.
 */
package com.garviza.video.plugin.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.widget.RoundImageView;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.bitmap.BitmapCache;
import com.zendanor.video.bitmap.TaskExecutor;
import com.zendanor.video.alarmthumb.TaskParams;
import com.zendanor.video.message.model.Face;
import com.zendanor.video.message.model.FacesData;
import com.zendanor.video.message.model.MessageItem;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * getItemViewType returns TYPE_WARNING for every position, so onCreateViewHolder inflates the
 * message layout for each row.
 */
public class NotifyMessageDeleteRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String LOG_TAG = "NotifyMessageDelAdapter";

    private static final int TYPE_WARNING = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * True when the message list held at least eight items at the last setMessages or
     * appendMessages call.
     */
    private boolean hasMore = false;

    /**
     * When true, every bound row shows its delete toggle; setEditMode rebinds all rows so the
     * change shows at once.
     */
    private boolean editMode = false;

    /**
     * Null until setMessages runs. While it is null, RecyclerView sees no rows and appendMessages
     * does nothing.
     */
    private List<MessageItem> messages;

    private LayoutInflater inflater;
    private Context context;
    private BitmapCache thumbnailCache;

    OnItemLongClickListener longClickListener;

    private ItemActionListener itemActionListener;

    CloudOpenListener cloudOpenListener;

    /**
     * The pattern has a single dash between the day and the time, so splitting on "-" gives the
     * yyyy/MM/dd part at index 0 and the HH:mm part at index 1. It uses the default locale and
     * time zone.
     */
    private DateFormat dateFormat = null;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public NotifyMessageDeleteRecyclerViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        dateFormat = new SimpleDateFormat("yyyy/MM/dd-HH:mm", Locale.getDefault());
        thumbnailCache = BitmapCache.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    public void setHasMore(boolean hasMore){
        this.hasMore = hasMore;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Synchronized with appendMessages and setMessages. It returns the live list rather than a
     * copy, so callers see the adapter's data and can change it.
     */
    public synchronized List<MessageItem> getMessages(){
        return messages;
    }

    public boolean isHasMore(){
        return hasMore;
    }

    /**
     * Formats the message's UTC time and passes the day part on. Today gives the today label plus
     * the weekday, yesterday gives the yesterday label plus the weekday, and any other day is
     * returned as its yyyy/MM/dd text. An empty or unset list yields an empty string; otherwise
     * position must be in range.
     */
    public String getDateLabel(int position){
        if(messages != null && messages.size() > 0){
            String[] res = splitDateParts(messages.get(position).getUtcTime());
            return getTodayDateLabel(res[0]);
        }else{
            return "";
        }
    }

    private String getTodayDateLabel(String date){
        Date currentDate = new Date();
        // Today is formatted with the same pattern as the message, so the two day strings compare
        // as plain text.
        String todayDateString = dateFormat.format(currentDate);
        String[] todayDateArray = todayDateString.split("-");
        String todayDate = todayDateArray[0];

        if(todayDate.equals(date)){
            return context.getResources().getString(R.string.notify_message_today) + " " + getWeekdayText(currentDate);
        }else{
            return getYesterdayDateLabel(date);
        }
    }

    private String[] splitDateParts(long timestamp){
        String date = dateFormat.format(new Date(timestamp));
        return date.split("-");
    }

    private String getYesterdayDateLabel(String date){
        // Yesterday is taken as exactly 86,400,000 ms (24 × 60 × 60 × 1000) before now; that int
        // product fits without overflow.
        Date yesterdayDate = new Date(new Date().getTime() - 24 * 60 * 60 * 1000);
        String yesterdayDateString = dateFormat.format(yesterdayDate);
        String yesterdayDateArray[] = yesterdayDateString.split("-");
        String yesterDate = yesterdayDateArray[0];

        if(yesterDate.equals(date)){
            return context.getResources().getString(R.string.notify_message_yesterday) + " " + getWeekdayText(yesterdayDate);
        }else{
            return date;
        }
    }

    /**
     * Only one branch can match because DAY_OF_WEEK holds a single value, so the result is one
     * weekday name from resources, computed in the default time zone.
     */
    public String getWeekdayText(Date date) {
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(date);
        String dateStr = "";
        if (currentDate.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            dateStr = dateStr +context.getResources().getString(R.string.sunday);
        }
        if (currentDate.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            dateStr = dateStr + context.getResources().getString(R.string.monday);
        }
        if (currentDate.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            dateStr = dateStr + context.getResources().getString(R.string.tuesday);
        }
        if (currentDate.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            dateStr = dateStr + context.getResources().getString(R.string.wednesday);
        }
        if (currentDate.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            dateStr = dateStr + context.getResources().getString(R.string.thursday);
        }
        if (currentDate.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            dateStr = dateStr + context.getResources().getString(R.string.friday);
        }
        if (currentDate.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            dateStr = dateStr + context.getResources().getString(R.string.saturday);
        }
        return dateStr;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_WARNING;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WarningMessageViewHolder) {
            WarningMessageViewHolder h = (WarningMessageViewHolder) holder;
            // position indexes messages directly, because the item count equals the list size with
            // no extra row.
            MessageItem message = messages.get(position);

            PushMsgType msgType = message.getPushMsg().getMsgType();
            //默认隐藏人脸信息
            h.tvStrager.setVisibility(View.GONE);
            h.ivFaceEdit.setVisibility(View.GONE);

            // These resets are needed because holders are reused; without them, face views from an
            // earlier row could show on this one.
            h.ivTriangle.setVisibility(View.VISIBLE);

            String[] res = splitDateParts(message.getUtcTime());
            // res[1] is the HH:mm part, so each row shows only the time of day; the day goes into
            // the labels from getDateLabel.
            h.tvTime.setText(res[1]);

            //gone show删除按钮
            if(editMode){
                h.ivDelectMsgRl.setVisibility(View.VISIBLE);
            }else {
                h.ivDelectMsgRl.setVisibility(View.GONE);
            }
            //设置按钮的选中状态
            if (message.isSelected()) {
                h.ivDelectMsg.setSelected(true);
            } else {
                h.ivDelectMsg.setSelected(false);
            }

            h.tvTitle.setText(message.getMsgTitle());
            h.ivIcon.setImageDrawable(message.getMsgIcon());
            // The default preview is set before any thumbnail lookup, so a reused row does not
            // keep the previous message's image.
            h.ivThumb.setImageResource(R.drawable.default_video_preview);

            // The body tag starts as the push id; for face messages that show a face, it is
            // replaced by the face image id.
            h.rlBody.setTag(message.getPushMsg().getPushId());

            // The long-click and delete listeners capture the position and message at bind time,
            // so they depend on rows being rebound after inserts or removals.
            h.rlBody.setOnLongClickListener(new NotifyMessageDeleteLongClickListener(this,position));

            //删除按钮点击事件
            h.ivDelectMsgRl.setOnClickListener(new NotifyMessageDeleteItemClickListener(this,position,message));

            // Without a cloud-open listener the row gets no body click and no thumbnail load, and
            // tvContent keeps whatever text it had.
            if (cloudOpenListener != null) {
                h.rlBody.setOnClickListener(new NotifyMessageDeleteThreeDaysClickListener(this,position,message));

                h.ivThumb.setTag(message.getPushMsg().getAttPath());

                if (msgType == PushMsgType.FACE_DETECT) {
                    Gson gson = new Gson();
                    // The message body is JSON that is parsed into FacesData on every bind, with a
                    // new Gson instance each time.
                    FacesData facesData = gson.fromJson(message.getPushMsg().getMsgBody(), FacesData.class);
                    // Only the first extra type is read; face details are shown only when it
                    // equals 1 and the faces list is not empty, and only the first face is used.
                    List<Integer> extra_types = facesData.getExtra_types();
                    int type = 0;
                    if (extra_types != null && !extra_types.isEmpty() && extra_types.get(0) != null) {
                        type = extra_types.get(0);
                    }
                    List<Face> faces = facesData.getFaces();
                    if (faces != null && !faces.isEmpty() && type == 1) {
                        Face face = faces.get(0);
                        bindFaceInfo(h, face);
                        h.ivThumb.setVisibility(View.VISIBLE);
                        h.rlBody.setTag(faces.get(0).getFace_image_id());
                    }
                }

                // Load thumbnail
                if (message.getPushMsg().getAttPath().equals(h.ivThumb.getTag())) {
                    h.tvContent.setText(message.getMsgTitle());
                    // The memory cache is keyed by push id, and a hit is shown at once. On a miss,
                    // a TaskParams holding the push id, the current time and the PushMsg goes to
                    // the shared TaskExecutor, and in this method the placeholder stays.
                    Bitmap bitmap = thumbnailCache.getFromMemory(message.getPushMsg().getPushId());
                    if (bitmap != null) { // from mem
                        h.ivThumb.setImageBitmap(bitmap);
                    } else {
                        // Wrap into task and submit to the executor
                        TaskParams params = new TaskParams(
                                message.getPushMsg().getPushId(),
                                System.currentTimeMillis(),
                                message.getPushMsg()
                        );
                        TaskExecutor.getInstance().execute(params);
                    }
                }
            } else {
                h.rlBody.setOnClickListener(null); // Explicitly disable click
            }

            // Only devices found in DeviceCache whose product types include NVR or DVR show a
            // channel line; unknown devices hide it.
            Device device = DeviceCache.getInstance().getDevice(message.getDeviceId());
            if (device != null && (device.getProductTypes().contains(ProductType.NVR) || device.getProductTypes().contains(ProductType.DVR))) {
                h.tvChannel.setVisibility(View.VISIBLE);
                h.tvChannel.setText(context.getString(R.string.channel_no, message.getPushMsg().getChannel()));
            } else {
                h.tvChannel.setVisibility(View.GONE);
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder h = (FooterViewHolder) holder;
            // Footer rows are hidden whatever hasMore says.
            h.root.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_WARNING) {
            View view = inflater.inflate(R.layout.item_notify_message_recyclerview, parent, false);
            return new WarningMessageViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.footer_load_more, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    /**
     * Appends a page after setMessages has run. Only the incoming list is sorted, so the whole
     * list stays ordered only if the new page sorts after the existing items. Example: 10 items
     * plus 5 new ones inserts positions 10 to 14 and sets hasMore, since 15 is at least 8.
     */
    public synchronized void appendMessages(@NonNull List<MessageItem> list) {
        if (messages == null) return;
        Collections.sort(list);
        int positionStart = messages.size();
        int itemCount = list.size();
        messages.addAll(list);
        notifyItemRangeInserted(positionStart, itemCount);
        setHasMore(this.messages.size() >= 8);
    }

    /**
     * Keeps the caller's list itself and sorts it in place, so later changes by the caller reach
     * the adapter. hasMore is set directly without refreshing the last row: 7 items give false, 8
     * give true.
     */
    public synchronized void setMessages(@NonNull List<MessageItem> list) {
        this.messages = list;
        Collections.sort(this.messages);
        hasMore = messages.size() >= 8;
        notifyDataSetChanged();

        if (messages.isEmpty()) {
            return;
        }
        // After sorting, index 0 is the first item in MessageItem's natural order. If that item's
        // cloud is not open, the listener gets no view, position -1, no face and openCloud true.
        // setCloudOpenListener must run before this point, because the listener is called without
        // a null check.
        final MessageItem item = messages.get(0);
        if (!item.isCloudOpened()) {
            Log.i(LOG_TAG, "message.isCloudOpened()");
            cloudOpenListener.onCloudOpen(null, -1, item.getDeviceId(), item.getPushMsg().getChannel(), item.isCloudOpened(), item.getPushMsg(),null, true);
        }
    }

    /**
     * A null face shows the stranger views with no text change. A non-empty capture id replaces
     * the face user name with the entry stored under that id in VelravikApplication.extras. If the
     * resulting name is empty, the stranger label and edit icon are shown in the accent color.
     */
    private void bindFaceInfo(WarningMessageViewHolder holder, Face face) {
        if (face == null) {
            holder.tvStrager.setVisibility(View.VISIBLE);
            holder.ivFaceEdit.setVisibility(View.VISIBLE);
        } else {
            String captureid = face.getFace_image_id();
            String name;
            // getFaceUser() is used without a check, so every non-null face must carry a face
            // user.
            name = face.getFaceUser().getFace_user_name();
            if (!TextUtils.isEmpty(captureid)) {
                name = VelravikApplication.extras.get(captureid);
            }
            if (!TextUtils.isEmpty(name)) {
                // When a name is found, the edit icon stays as the caller set it, which
                // onBindViewHolder makes GONE.
                holder.tvStrager.setVisibility(View.VISIBLE);
                holder.tvStrager.setText(name + "");
                holder.tvStrager.setTextColor(Color.parseColor("#1a1a1a"));

            } else {
                name = context.getString(R.string.stranger_face);
                holder.tvStrager.setText(name + "");
                holder.tvStrager.setVisibility(View.VISIBLE);
                holder.ivFaceEdit.setVisibility(View.VISIBLE);
                holder.tvStrager.setTextColor(Color.parseColor("#007dff"));
            }
        }
    }

    public void setCloudOpenListener(CloudOpenListener cloudOpenListener) {
        this.cloudOpenListener = cloudOpenListener;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * The fields are package-private so the binding class in this package can assign them;
     * ButterKnife.bind fills them all in the constructor.
     */
    public static final class WarningMessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_msg_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_item_msg_title)
        TextView tvTitle;

        @BindView(R.id.tv_face_strager)
        TextView tvStrager;

        @BindView(R.id.iv_face_edit)
        ImageView ivFaceEdit;

        @BindView(R.id.tv_item_msg_content)
        TextView tvContent;

        @BindView(R.id.iv_item_snapshot)
        RoundImageView ivThumb;

        @BindView(R.id.iv_item_triangle)
        RoundImageView ivTriangle;

        @BindView(R.id.rl_item_body)
        RelativeLayout rlBody;

        @BindView(R.id.tv_item_time)
        TextView tvTime;

        @BindView(R.id.tv_channel)
        TextView tvChannel;

        @BindView(R.id.iv_item_del_msg)
        ImageView ivDelectMsg;

        @BindView(R.id.iv_item_del_msg_rl)
        RelativeLayout ivDelectMsgRl;

        public WarningMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_footer_load_more)
        TextView tvLoadMore;
        @BindView(R.id.footer_load_more)
        RelativeLayout root;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * setMessages calls onCloudOpen with a null view, position -1 and a null face, so
     * implementations must accept those values.
     */
    public interface CloudOpenListener {
        void onCloudOpen(View view, int position, String deviceId, int channel, boolean cloudOpend,
                         PushMsg pushMsg, Face face,boolean openCloud);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface ItemActionListener {
        void onItemSelected(MessageItem messageItem);

        void onItemDeselected(MessageItem messageItem);
    }
}
