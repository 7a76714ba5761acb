/*
 * RecyclerView adapter that shows warning messages as rows, plus one trailing footer row whose
 * visibility follows the hasMore flag. setMessages replaces the list, appendMessages and
 * prependMessages insert sorted batches, and the fragment's scroll listener reads hasMore to
 * decide when to page. Each bind first resets the row. It then shows either a face image loaded
 * with Glide for some face-detect messages or a cached or queued thumbnail for others, a date
 * header only when the day differs from the row above, and a channel label for NVR or DVR devices.
 * Taps go through MessageItemClickListener to the registered OnItemClickListener.
 */
package com.zendanor.video.message;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.alarmthumb.TaskParams;
import com.zendanor.video.bitmap.BitmapCache;
import com.zendanor.video.bitmap.TaskExecutor;
import com.zendanor.video.message.model.Face;
import com.zendanor.video.message.model.FaceUser;
import com.zendanor.video.message.model.FacesData;
import com.zendanor.video.message.model.MessageItem;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WarningMessageRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType gives TYPE_FOOTER only to the last position, and TYPE_ITEM to every other
     * position.
     */
    private static final int TYPE_ITEM = 0;
    /**
     * 加载更多
     */
    private static final int TYPE_FOOTER = 1;

    /**
     * Null until setMessages runs. While null, the adapter reports zero rows, and appendMessages
     * and prependMessages do nothing.
     */
    private List<MessageItem> messages;

    /**
     * Controls the footer's visibility and, through the scroll listener, whether another page is
     * requested.
     */
    private boolean hasMore = false;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Splitting the formatted text on '-' gives the day (yyyy/MM/dd) and the time (HH:mm), since
     * only the pattern's middle dash produces one.
     */
    private DateFormat dateFormat;
    /**
     * Thumbnail cache that onBindViewHolder reads by push id.
     */
    private BitmapCache pictureCache;

    public WarningMessageRecyclerViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        dateFormat = new SimpleDateFormat("yyyy/MM/dd-HH:mm", Locale.getDefault());
        pictureCache = BitmapCache.getInstance(context);
    }

    /**
     * Returns the day and time parts, used for both the date header comparison and the time label.
     */
    private String[] formatDateParts(long utcTime) {
        return dateFormat.format(new Date(utcTime)).split("-");
    }

    /**
     * 添加新的数据
     *
     * @param newMessages 消息列表
     */
    public synchronized void appendMessages(@NonNull List<MessageItem> newMessages) {
        // Before setMessages, there is no list to extend, so the batch is ignored.
        if (messages != null) {
            // Only the new batch is sorted, in place, by MessageItem's natural order. The combined
            // list stays ordered only when the whole batch belongs after the current rows.
            Collections.sort(newMessages);
            int oldSize = messages.size();
            int addSize = newMessages.size();
            this.messages.addAll(newMessages);
            // Insertion starts at oldSize, the footer's old position, so the footer moves down;
            // e.g. 30 messages plus 30 new ones fill positions 30 to 59, and the footer lands at
            // 60.
            notifyItemRangeInserted(oldSize, addSize);
            // The threshold counts the whole list, not the batch, so once six messages are loaded,
            // even an empty page leaves hasMore true.
            setHasMore(this.messages.size() >= 6);
        }
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // The footer is always the last row, so refreshing count minus one redraws it with the new
        // flag.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * A list of n messages gives n + 1 rows, the extra one being the footer. An empty but non-null
     * list still has that footer row.
     */
    @Override
    public int getItemCount() {
        //当ItemCount大于0时为普通item所以+1；否则为0；
        return messages != null ? messages.size() + 1 : 0;
    }

    /**
     * Position p is the footer when p + 1 equals the count; e.g. position 30 of 31 rows.
     */
    @Override
    public int getItemViewType(int position) {
        //当为最后一个Item为加载更多
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * 数据发生变化
     *
     * @param messages 消息列表
     */
    public synchronized void setMessages(@NonNull List<MessageItem> messages) {
        // The list is stored by reference and sorted in place, so the caller's list is reordered
        // and later appends change it too.
        this.messages = messages;
        Collections.sort(this.messages);
        // notifyDataSetChanged redraws every row including the footer, so unlike setHasMore no
        // separate footer update is needed.
        hasMore = this.messages.size() >= 6;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; the scroll listener checks its size before prefetching.
     */
    public synchronized List<MessageItem> getMessages() {
        return messages;
    }

    /**
     * The scroll listener checks this before requesting a page and clears it just before sending
     * the request.
     */
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WarningMessageViewHolder) {
            final WarningMessageViewHolder thisHolder = (WarningMessageViewHolder) holder;
            // Row positions equal list indices because the footer comes after every message.
            MessageItem messageItem = messages.get(position);
            PushMsgType actionType = messageItem.getPushMsg().getMsgType();
            FaceUser faceUser = null;
            // Reset the face label, edit icon, content and thumbnail first, because a recycled
            // holder may still show them from an earlier row.
            thisHolder.tvStrager.setVisibility(View.GONE);
            thisHolder.ivFaceEdit.setVisibility(View.GONE);
            thisHolder.tvContent.setText(messageItem.getMsgTitle());
            thisHolder.ivThumb.setImageResource(R.drawable.messages_default_diagram);
            if (actionType == PushMsgType.FACE_DETECT) {
                final Gson gson = new Gson();
                // The push body is parsed as JSON, and only the first extra type and first face
                // are used.
                FacesData facesData = gson.fromJson(messageItem.getPushMsg().getMsgBody(), FacesData.class);
                List<Integer> extra_types = facesData.getExtra_types();
                // Missing or empty extra types count as 0, so the face label and face image are not bound.
                int isStranger = 0;
                if (extra_types != null && !extra_types.isEmpty()) {
                    // Only the first extra type counts, and a value of 1 selects the face branch
                    // below.
                    isStranger = extra_types.get(0);
                }
                List<Face> faces = facesData.getFaces();
                if (faces != null && !faces.isEmpty()) {
                    // Any other value keeps the default image and hidden label from the reset;
                    // e.g. extra type 0 leaves the row without a face image.
                    if (isStranger == 1) {
                        String face_url = faces.get(0).getFace_url();
                        faceUser = faces.get(0).getFaceUser();
                        face_url = "https://" + face_url;
                        if (face_url.contains(":8080")) {
                            face_url = face_url.replace(":8080", "");
                        }
                        bindFaceUser(thisHolder, faceUser);
                        thisHolder.ivThumb.setVisibility(View.VISIBLE);
                        // Glide shows the default image while loading and on error, and
                        // cross-fades the loaded face in.
                        com.bumptech.glide.Glide.with(context).load(face_url).apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.messages_default_diagram).placeholder(R.drawable.messages_default_diagram)).transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade()).into(thisHolder.ivThumb);
                    }
                }
            } else {
                // Thumbnails are cached in memory by push id. On a miss the placeholder set above
                // shows and a load task is queued, stamped with the current time.
                Bitmap bitmap = pictureCache.getFromMemory(messageItem.getPushMsg().getPushId());
                if (bitmap != null) {
                    thisHolder.ivThumb.setImageBitmap(bitmap);
                } else {
                    // On every bind that misses the cache, another task for the same push id is
                    // added to TaskExecutor.
                    TaskParams params = new TaskParams(messageItem.getPushMsg().getPushId(), System.currentTimeMillis(), messageItem.getPushMsg());
                    TaskExecutor.getInstance().addTask(params);

                }
            }
            // The triangle marks rows whose isCloudOpened is true, which are the non-face rows
            // MessageItemClickListener acts on.
            if (messageItem.isCloudOpened()) {
                thisHolder.ivTriangle.setVisibility(View.VISIBLE);
            } else {
                thisHolder.ivTriangle.setVisibility(View.GONE);
            }

            String[] parts = formatDateParts(messageItem.getUtcTime());

            // The first row always shows its day, as the 'today' string when it matches the
            // current day. Later rows show a header only when their day differs from the row
            // above, and then as the raw date without the 'today' label.
            if (position == 0) {
                thisHolder.tvDate.setVisibility(View.VISIBLE);
                thisHolder.tvDate.setText(getDateLabel(parts[0]));
            } else {
                // The previous row's time is formatted again on each bind. Headers group days only
                // when neighbouring rows share a day, which depends on the list order.
                String[] lastPart = formatDateParts(messages.get(position - 1).getUtcTime());
                if (parts[0].equals(lastPart[0])) {
                    thisHolder.tvDate.setVisibility(View.GONE);
                } else {
                    thisHolder.tvDate.setVisibility(View.VISIBLE);
                    thisHolder.tvDate.setText(parts[0]);
                }
            }

            thisHolder.tvTime.setText(parts[1]);
            thisHolder.ivIcon.setImageDrawable(messageItem.getMsgIcon());
            thisHolder.tvTitle.setText(messageItem.getMsgTitle());
            // The tag defaults to the push id. For face rows with a parsed face user, it is
            // replaced below by the face user id, which MessageItemClickListener reads back.
            thisHolder.rlBody.setTag(messageItem.getPushMsg().getPushId());

            // With no listener registered, the click listener is cleared, so a recycled row cannot
            // fire an earlier row's handler.
            if (itemClickListener != null) {
                //设置对于不同类型的点击跳转监听！！
                if (faceUser != null) {
                    thisHolder.rlBody.setTag(faceUser.getFace_user_id());
                }
                // A new listener on each bind captures this position and item.
                thisHolder.rlBody.setOnClickListener(new MessageItemClickListener(this, actionType, position, messageItem));
            } else {
                thisHolder.rlBody.setOnClickListener(null);
            }

            // Channel numbers show only for devices in DeviceCache whose product types include NVR
            // or DVR. An unknown device id hides the label.
            Device device = DeviceCache.getInstance().getDevice(messageItem.getDeviceId());
            if (device != null && (device.getProductTypes().contains(ProductType.NVR) || device.getProductTypes().contains(ProductType.DVR))) {
                thisHolder.tvChannel.setVisibility(View.VISIBLE);
                thisHolder.tvChannel.setText(context.getString(R.string.channel_no, messageItem.getPushMsg().getChannel()));
            } else {
                thisHolder.tvChannel.setVisibility(View.GONE);
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder myHolder = (FooterViewHolder) holder;
            // The footer is hidden whenever hasMore is false; e.g. with five messages after
            // setMessages.
            myHolder.root.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows "[ name ]" using the name stored in VelravikApplication.extras for the face user id. If
     * that name is empty, shows the stranger label and the edit icon. A non-empty id always
     * replaces the name from the message, even when the map has no entry for it.
     */
    private void bindFaceUser(WarningMessageViewHolder thisHolder, FaceUser faceUser) {
        if (faceUser != null) {
            String face_user_id = faceUser.getFace_user_id();
            String face_user_name = faceUser.getFace_user_name();
            if (!TextUtils.isEmpty(face_user_id)) {
                face_user_name = VelravikApplication.extras.get(face_user_id);
            }
            if (!TextUtils.isEmpty(face_user_name)) {//有备注名
                thisHolder.tvStrager.setVisibility(View.VISIBLE);
                thisHolder.tvStrager.setText("[ " + face_user_name + " ]");
            } else {//无备注名字
                thisHolder.tvStrager.setText("[ " + context.getString(R.string.stranger_face) + " ]");
                thisHolder.tvStrager.setVisibility(View.VISIBLE);
                thisHolder.ivFaceEdit.setVisibility(View.VISIBLE);
            }
        } else {
            thisHolder.tvStrager.setVisibility(View.VISIBLE);
            thisHolder.ivFaceEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so only the two constants are expected here.
        if (viewType == TYPE_ITEM) {
            View root = inflater.inflate(R.layout.item_warning_message_recyclerview, parent, false);
            return new WarningMessageViewHolder(root);
        } else if (viewType == TYPE_FOOTER) {
            View root = inflater.inflate(R.layout.footer_load_more, parent, false);
            return new FooterViewHolder(root);
        } else {
            return null;
        }
    }

    /**
     * 插入新的数据到前面
     *
     * @param newMessages 消息列表
     */
    public synchronized void prependMessages(@NonNull List<MessageItem> newMessages) {
        // Only the batch is sorted, and insertion at 0 pushes the existing rows down. hasMore and
        // the footer are left unchanged.
        if (messages != null) {
            Collections.sort(newMessages);
            this.messages.addAll(0, newMessages);
            notifyItemRangeInserted(0, newMessages.size());
        }
    }

    /**
     * Compares against the current day formatted with the same pattern. Only an exact match is
     * replaced by the 'today' string.
     */
    private String getDateLabel(String date) {
        // 获取当前时间
        String nowTime = dateFormat.format(new Date()).split("-")[0];
        if (nowTime.equals(date)) {
            return context.getResources().getString(R.string.warn_message_today);
        }
        return date;
    }

    /**
     * ButterKnife.bind fills these fields through the binding class, so each id must exist in the
     * row layout or creating the holder fails.
     */
    public static final class WarningMessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_date)
        TextView tvDate;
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
        ImageView ivThumb;
        @BindView(R.id.iv_item_triangle)
        ImageView ivTriangle;
        @BindView(R.id.rl_item_body)
        RelativeLayout rlBody;
        @BindView(R.id.tv_item_time)
        TextView tvTime;
        @BindView(R.id.tv_channel)
        TextView tvChannel;

        public WarningMessageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the single trailing row. onBindViewHolder only toggles the visibility of root.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.footer_load_more)
        RelativeLayout root;
        @BindView(R.id.tv_footer_load_more)
        TextView tvLoadMore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rows bound before a listener is set keep a null click listener until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * The extra argument carries a face user id for unnamed faces, and null otherwise.
         */
        void onItemClick(View view, int position, String deviceId, int channel, boolean cloudOpened,PushMsg pushMsg,String extra);
    }

    /**
     * Read directly by MessageItemClickListener in the same package.
     */
    OnItemClickListener itemClickListener;
}
