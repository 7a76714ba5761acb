/*
 * Turns a list of MessageItem into message rows for a RecyclerView. setItems adopts and sorts a
 * whole list, appendItems sorts a batch and adds it at the end, and both set hasMore from the list
 * size. setDeleteMode redraws every row with or without its selection box. onBindViewHolder fills
 * each row from the item's PushMsg: time, title, icon, a Glide-loaded thumbnail, a channel label
 * for NVR or DVR devices, and face details for face detection messages. Clicks go to small
 * listener objects built with this adapter and the row position. getDateAt gives a date label:
 * today or yesterday with a weekday, else the date part.
 */
package com.garviza.video.plugin.message;

import android.content.Context;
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

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.widget.RoundImageView;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.bitmap.BitmapCache;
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
 * 消息视图Recyclerview适配器
 */

public class NotifyMessageRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "NotifyMessageAdapter";

    private Context context;
    private BitmapCache cacheHelper;
    private LayoutInflater inflater;
    /**
     * Shared by splitDate and the today and yesterday checks; the pattern has a single '-' between
     * date and time, which every split on '-' relies on.
     */
    private DateFormat dateFormat;

    /**
     * Codes returned by getItemViewType and handled in onCreateViewHolder.
     */
    private final static int VIEW_TYPE_WARNING = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    /**
     * Null until setItems runs; while null the count is 0 and appendItems adds nothing.
     */
    List<MessageItem> items;
    /**
     * True when the list holds at least 8 items, set by setItems, appendItems and setHasMore.
     */
    private boolean hasMore = false;
    /**
     * When true, every warning row shows its delete selection box.
     */
    private boolean deleteMode = false;

    /**
     * The three listener fields are package-visible and set through the setters below; a null
     * itemClickListener also decides that no click handlers are attached in onBindViewHolder.
     */
    ItemClickListener itemClickListener;

    ItemLongClickListener longClickListener;

    SelectionCallback selectionListener;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public NotifyMessageRecyclerViewAdapter(Context context) {
        // All rows share the inflater and date format built here from this context.
        this.context = context;
        inflater = LayoutInflater.from(context);
        dateFormat = new SimpleDateFormat("yyyy/MM/dd-HH:mm", Locale.getDefault());
        cacheHelper = BitmapCache.getInstance(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two codes.
        RecyclerView.ViewHolder itemViewHolder = null;
        View view;
        if (viewType == VIEW_TYPE_WARNING) {
            view = inflater.inflate(R.layout.item_notify_message_recyclerview, parent, false);
            itemViewHolder = new WarningMessageViewHolder(view);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            view = inflater.inflate(R.layout.footer_load_more, parent, false);
            itemViewHolder = new FooterViewHolder(view);
        }
        return itemViewHolder;
    }

    /**
     * 写入每个item
     *
     * @param holder 视图持有者对象
     * @param position item位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows are told apart by holder class, not by position.
        if (holder instanceof WarningMessageViewHolder) {
            final WarningMessageViewHolder messageHolder = (WarningMessageViewHolder) holder;
            // position indexes items directly, since getItemCount is the list size.
            final MessageItem item = items.get(position);
            final PushMsgType msgType = item.getPushMsg().getMsgType();
            // Face views start hidden on every bind because holders are reused; only a face
            // message with face data in its body shows them again.
            messageHolder.tvStrager.setVisibility(View.GONE);
            messageHolder.ivFaceEdit.setVisibility(View.GONE);

            // 视频图标是否显示
            if (!item.getPushMsg().isHasRecord() || TextUtils.isEmpty(item.getPushMsg().getRecordPath())) {// 视频空或者不存在，不显示视频图标
                // The play triangle shows only when the message has a record and a non-empty
                // record path.
                messageHolder.ivTriangle.setVisibility(View.GONE);
            } else {
                messageHolder.ivTriangle.setVisibility(View.VISIBLE);
            }


            // 设置消息时间文本
            // 时间
            String[] date = splitDate(item.getUtcTime());
            // splitDate gives the date and time parts; only the time part, index 1, is shown in
            // the row.
            messageHolder.tvTime.setText(date[1]);

            // Box visibility follows the adapter-wide mode, while its selected state below follows
            // the item.
            if (deleteMode) {
                messageHolder.ivDelectMsgRl.setVisibility(View.VISIBLE);
            } else {
                messageHolder.ivDelectMsgRl.setVisibility(View.GONE);
            }

            // 标记是否选中删除的
            if (item.isSelected()) {
                messageHolder.ivDelectMsg.setSelected(true);
            } else {
                messageHolder.ivDelectMsg.setSelected(false);
            }

            messageHolder.tvTitle.setText(item.getMsgTitle());
            messageHolder.ivIcon.setImageDrawable(item.getMsgIcon());
            // Reset to the default preview first, so a reused row never keeps the previous item's
            // image.
            messageHolder.ivThumb.setImageResource(R.drawable.default_video_preview);
            // The body tag is the push id, replaced below by the face image id when face info is
            // shown.
            messageHolder.rlBody.setTag(item.getPushMsg().getPushId());

            // Long press and selection are wired even when no item click listener is set.
            messageHolder.rlBody.setOnLongClickListener(new NotifyMessageLongClickListener(this, position));

            messageHolder.ivDelectMsgRl.setOnClickListener(new NotifyMessageSelectClickListener(this, position, item));

            if (itemClickListener != null) {
                messageHolder.ivThumb.setOnClickListener(new NotifyMessageItemClickListener(this, item, position));
                messageHolder.tvStrager.setOnClickListener(new NotifyMessageFaceClickListener(this, msgType, position, messageHolder, position));
                messageHolder.ivFaceEdit.setOnClickListener(new FaceDetectClickListener(this, msgType, position, messageHolder, position));
                messageHolder.rlBody.setOnClickListener(new CloudOpenedClickListener(this, item, position));
                // The thumbnail tag carries the attachment path.
                messageHolder.ivThumb.setTag(item.getPushMsg().getAttPath());
                // The message body is parsed as JSON into FacesData. Face info is shown only when
                // the first extra type is 1 and the faces list is not empty, and then only the first
                // face is used.
                if (msgType == PushMsgType.FACE_DETECT) {
                    FacesData facesData = new Gson().fromJson(item.getPushMsg().getMsgBody(), FacesData.class);
                    List<Integer> extra_types = facesData.getExtra_types();
                    int extra_types_item = 0;
                    // A missing list, an empty list or a null first entry all leave the type at 0.
                    // Example: extra types [1] with two faces binds only faces[0] and tags the
                    // body with its image id; extra types [2] shows no face info.
                    if (extra_types != null && !extra_types.isEmpty() && extra_types.get(0) != null) {
                        extra_types_item = extra_types.get(0);
                    }
                    List<Face> faces = facesData.getFaces();
                    if (faces != null && !faces.isEmpty() && extra_types_item == 1) {
                        bindFaceInfo(messageHolder, faces.get(0));
                        messageHolder.ivThumb.setVisibility(View.VISIBLE);
                        messageHolder.rlBody.setTag(faces.get(0).getFace_image_id());
                    }

                }

                // The content line shows the same title text as tvTitle.
                messageHolder.tvContent.setText(item.getMsgTitle());
                // Glide uses the PushMsg object itself as the load model, with the application as
                // its context; it caches the decoded result on disk and shows the default preview
                // until the image arrives.
                com.bumptech.glide.Glide.with(VelravikApplication.getInstance())
                        .load(item.getPushMsg())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.default_video_preview)
                        .into(messageHolder.ivThumb);

            } else {
                // Without an item click listener, no thumbnail, face or body handlers are
                // attached, and any body handler from a previous bind is cleared.
                messageHolder.rlBody.setOnClickListener(null);
            }

            String deviceId = item.getDeviceId();
            Device device = DeviceCache.getInstance().getDevice(deviceId);
            // The channel label shows only when the cached device lists NVR or DVR among its
            // product types; a device missing from the cache hides it.
            if(device != null && (device.getProductTypes().contains(ProductType.NVR)
                    || device.getProductTypes().contains(ProductType.DVR))){
                messageHolder.tvChannel.setVisibility(View.VISIBLE);
                // The channel_no string is formatted with the message's channel number.
                messageHolder.tvChannel.setText(context.getString(R.string.channel_no, item.getPushMsg().getChannel()));
            }else{
                messageHolder.tvChannel.setVisibility(View.GONE);
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // A footer row is hidden whenever it is bound.
            footerHolder.root.setVisibility(View.GONE);
        }
    }


    /**
     * Compares today's date part with dateLabel. Example: if they match, the result is the today
     * string, a space and today's weekday; otherwise formatYesterdayLabel decides.
     */
    private String formatTodayLabel(String dateLabel) {
        String todayLabel;
        Date today = new Date();
        String lable = dateFormat.format(today);

        if (lable.split("-")[0].equals(dateLabel)) {
            todayLabel = context.getResources().getString(R.string.notify_message_today);
            todayLabel += " " + getWeekdayLabel(today);
        } else {
            todayLabel = formatYesterdayLabel(dateLabel);
        }

        return todayLabel;
    }

    /**
     * 显示年月日
     *
     * @param dateLabel 时间字符串
     * @return 年月日字符串
     */
    private String formatYesterdayLabel(String dateLabel) {
        String yesterdayLabel;
        // Yesterday is taken as exactly 24 hours before now; the product 86,400,000 fits in an
        // int.
        Date yesterday = new Date(new Date().getTime() - 24 * 60 * 60 * 1000);
        String lable = dateFormat.format(yesterday);

        if (lable.split("-")[0].equals(dateLabel)) {
            yesterdayLabel = context.getResources().getString(R.string.notify_message_yesterday);
            yesterdayLabel += " " + getWeekdayLabel(yesterday);
        } else {
            // Any other date is returned unchanged in the yyyy/MM/dd form from splitDate.
            yesterdayLabel = dateLabel;
        }

        return yesterdayLabel;
    }

    /**
     * 星期几
     *
     * @param date 时间
     * @return 星期几文字
     */
    public String getWeekdayLabel(Date date) {
        // Uses a Calendar in the default time zone and locale.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the checks below; for
        // example 4 yields the wednesday string.
        int weekday = c.get(Calendar.DAY_OF_WEEK);
        String content = "";
        if (weekday == 1) {
            content += context.getResources().getString(R.string.sunday);
        }
        if (weekday == 2) {
            content += context.getResources().getString(R.string.monday);
        }
        if (weekday == 3) {
            content += context.getResources().getString(R.string.tuesday);
        }
        if (weekday == 4) {
            content += context.getResources().getString(R.string.wednesday);
        }
        if (weekday == 5) {
            content += context.getResources().getString(R.string.thursday);
        }
        if (weekday == 6) {
            content += context.getResources().getString(R.string.friday);
        }
        if (weekday == 7) {
            content += context.getResources().getString(R.string.saturday);
        }
        return content;
    }

    /**
     * 分割时间
     *
     * @param time 长整型时间
     * @return 分割后的时间 (年月日和时分)
     */
    private String[] splitDate(long time) {
        // Example: a formatted string of the form yyyy/MM/dd-HH:mm splits into the date part at
        // index 0 and the time part at index 1.
        return dateFormat.format(new Date(time)).split("-");
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports VIEW_TYPE_WARNING.
        return VIEW_TYPE_WARNING;
    }

    @Override
    public int getItemCount() {
        // Zero before setItems has supplied a list.
        return (items != null ? items.size() : 0);
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        // Every row rebinds, since each row's selection box visibility depends on this flag.
        notifyDataSetChanged();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Only the row at the last position is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    public synchronized List<MessageItem> getItems() {
        // Returns the same list the adapter binds from, not a copy; it synchronizes on the
        // adapter, as appendItems and setItems do.
        return this.items;
    }

    public boolean getHasMore() {
        return this.hasMore;
    }

    /**
     * Holder for the load-more row; ButterKnife.bind fills its two fields through the matching
     * _ViewBinding class.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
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
     * Holder for one message row; ButterKnife.bind fills the annotated fields from the row view
     * when it is created.
     */
    public static final class WarningMessageViewHolder extends RecyclerView.ViewHolder {
        // 整个条目
        @BindView(R.id.rl_item_body)
        RelativeLayout rlBody;
        // 时间
        @BindView(R.id.tv_item_time)
        TextView tvTime;
        // 消息标题 消息最前面的图标 消息标题
        @BindView(R.id.iv_item_msg_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_item_msg_title)
        TextView tvTitle;
        // 陌生人人脸 iv_face_edit
        @BindView(R.id.tv_face_strager)
        TextView tvStrager;
        @BindView(R.id.iv_face_edit)
        ImageView ivFaceEdit;
        // 消息正文 消息截图 录像标志
        @BindView(R.id.tv_item_msg_content)
        TextView tvContent;
        @BindView(R.id.iv_item_snapshot)
        public RoundImageView ivThumb;
        @BindView(R.id.iv_item_triangle)
        RoundImageView ivTriangle;

        // 删除按钮
        @BindView(R.id.iv_item_del_msg)
        ImageView ivDelectMsg;
        @BindView(R.id.iv_item_del_msg_rl)
        RelativeLayout ivDelectMsgRl;

        @BindView(R.id.tv_channel)
        TextView tvChannel;


        public WarningMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置Item点击监听
     *
     * @param listener 监听
     */
    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 设置长按
     *
     * @param listener 长按点击列表
     */
    public void setLongClickListener(ItemLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * 勾选事件
     *
     * @param listener 列表
     */
    public void setSelectionListener(SelectionCallback listener) {
        selectionListener = listener;
    }

    /**
     * 添加数据
     *
     * @param newItems 新增的消息
     */
    public synchronized void appendItems(@NonNull List<MessageItem> newItems) {
        // Nothing is added before setItems has supplied a list.
        if (items == null) {
            return;
        }
        // Only the new batch is sorted, in place in the caller's list; it is then placed after the
        // existing rows, however they compare.
        Collections.sort(newItems);
        int oldSize = items.size();
        int addingSize = newItems.size();
        items.addAll(newItems);
        // Example: with 5 rows and 4 new items, rows 5 to 8 are inserted and hasMore becomes true,
        // since 9 >= 8.
        notifyItemRangeInserted(oldSize, addingSize);
        setHasMore(items.size() >= 8);
    }

    /**
     * 设置数据
     *
     * @param newItems 消息列表
     */
    public synchronized void setItems(@NonNull List<MessageItem> newItems) {
        // The caller's list is adopted, not copied, and is sorted in place, so the caller's later
        // changes reach the adapter.
        items = newItems;
        Collections.sort(items);
        // hasMore is set directly here, without setHasMore's extra row notification, because
        // notifyDataSetChanged redraws every row anyway.
        hasMore = items.size() >= 8;

        notifyDataSetChanged();

        if (items.isEmpty()) {
            return;
        }
        MessageItem item = items.get(0);
    }

    public String getDateAt(int position) {
        // Returns an empty string when there are no items; otherwise position must be a valid
        // index.
        if (items != null && items.size() > 0) {
            return formatTodayLabel(splitDate(items.get(position).getUtcTime())[0]);
        } else {
            return "";
        }
    }

    /**
     * 消息提示时间点击倾听接口
     */
    public interface ItemClickListener {
        /**
         * 点击事件
         *
         * @param v 视图内容
         * @param position Item位置
         * @param channel 频道号
         * @param isHasRecord 是否有录像
         * @param pushMsg 消息推送
         * @param face 脸
         */
        void onItemClick(View v, int position, String accName, int channel, boolean isHasRecord,
                         PushMsg pushMsg, Face face, boolean fromFaceEdit);
    }

    /**
     * 消息提示时间长点击倾听接口
     */
    public interface ItemLongClickListener {
        /**
         * 消息提示时间长点击倾听接口
         *
         * @param v 视图
         * @param position item位置
         */
        void onItemLongClick(View v, int position);
    }

    /**
     * 列表选择接口
     */
    public interface SelectionCallback {
        /**
         * Item选择触发
         *
         * @param msg Item消息
         */
        void onAdded(MessageItem msg);

        /**
         * 取消选择
         *
         * @param msg 消息
         */
        void onRemoved(MessageItem msg);
    }

    /**
     * 陌生人共有公共方法进行处理
     *
     */
    private void bindFaceInfo(WarningMessageViewHolder holder, Face face) {
        if (face != null) {
            // face.getFaceUser() must be non-null, because its name is read first.
            String face_image_id = face.getFace_image_id();
            // 名字
            String faceName = face.getFaceUser().getFace_user_name();
            // A name stored in VelravikApplication.extras under the image id takes priority over the
            // face user's name. If that lookup gives nothing, the face is shown as a stranger.
            if (!TextUtils.isEmpty(face_image_id))
                faceName = VelravikApplication.extras.get(face_image_id);
            // 有名字则设置，反之陌生人
            if (!TextUtils.isEmpty(faceName)) {
                // A known name shows in dark text with the edit icon still hidden; otherwise the
                // stranger string shows in blue with the edit icon beside it.
                holder.tvStrager.setVisibility(View.VISIBLE);
                holder.tvStrager.setText("" + faceName);
                holder.tvStrager.setTextColor(Color.parseColor("#1a1a1a"));
            } else {
                holder.tvStrager.setText("" + context.getString(R.string.stranger_face));
                holder.tvStrager.setVisibility(View.VISIBLE);
                holder.ivFaceEdit.setVisibility(View.VISIBLE);
                holder.tvStrager.setTextColor(Color.parseColor("#007dff"));
            }


        } else {
            // A null face shows both views but sets no text, so tvStrager keeps the text from its
            // previous bind.
            holder.tvStrager.setVisibility(View.VISIBLE);
            holder.ivFaceEdit.setVisibility(View.VISIBLE);
        }
    }
}
