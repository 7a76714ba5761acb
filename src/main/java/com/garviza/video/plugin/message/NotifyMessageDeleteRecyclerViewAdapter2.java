/*
 * Shows a list of notification messages as rows, each with its time of day, a formatted clip
 * length, a thumbnail loaded through Glide and an optional delete toggle. It also builds date
 * labels that read as today or yesterday plus a weekday name. The host replaces the list with
 * setMessages and then adds batches with appendMessages; both sort with the items' natural order
 * and set hasMore from the list size, and both lock the adapter along with getMessages.
 * setDeleteMode and the listener setters change how later binds set up each row.
 */
package com.garviza.video.plugin.message;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.ui.Utils;
import com.zendanor.video.message.model.Face;
import com.zendanor.video.message.model.MessageItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotifyMessageDeleteRecyclerViewAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String LOG_TAG = "NotifyMessageDeleteRecy";
    private static final int VIEW_TYPE_WARNING = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    /**
     * Held by reference: setMessages stores the caller's list and sorts it in place, and
     * appendMessages adds to that same list, so the caller sees every change.
     */
    private List<MessageItem> messages;
    private Context context;
    /**
     * The pattern has its only dash between date and time, so splitting on it gives yyyy/MM/dd at
     * index 0 and HH:mm at index 1. Formatting uses the default locale and time zone.
     */
    private DateFormat dateFormat;
    private boolean hasMore;
    private LayoutInflater inflater;
    OnItemClickListener itemClickListener;
    OnItemLongClickListener itemLongClickListener;
    private OnItemSelectListener selectListener;
    @NonNull
    private com.bumptech.glide.load.MultiTransformation<Bitmap> thumbnailTransformation;
    private boolean deleteMode = false;

    public NotifyMessageDeleteRecyclerViewAdapter2(Context context) {
        this.hasMore = false;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dateFormat = new SimpleDateFormat("yyyy/MM/dd-HH:mm", Locale.getDefault());
        // Thumbnails are center-cropped first and then given rounded corners, whose radius comes
        // from Utils.dp2px(context, 8f).
        this.thumbnailTransformation =
                new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(Utils.dp2px(context, 8f)));
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        // A full refresh is needed because the delete toggle's visibility is set only while a row
        // is bound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (messages != null) {
            return messages.size();
        }
        // Stays zero until setMessages has supplied a list.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_WARNING;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        notifyItemChanged(getItemCount() - 1);
    }

    public synchronized List<MessageItem> getMessages() {
        return messages;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Returns an empty string when no list is set or the list is empty; otherwise position must be
     * a valid index. A message from today gives the today string and weekday, one from the
     * previous day gives yesterday's, and older ones return the bare yyyy/MM/dd text.
     */
    public String getDateLabel(int position) {
        String dateLabel = "";
        if (messages == null || messages.size() <= 0) {
            return dateLabel;
        }
        String[] split = dateFormat.format(new Date(messages.get(position).getUtcTime())).split("-");
        dateLabel = split[0];
        return formatTodayLabel(dateLabel);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof WarningMessageViewHolder)) {
            if (holder instanceof FooterViewHolder) {
                ((FooterViewHolder) holder).root.setVisibility(View.GONE);
            }
            return;
        }

        WarningMessageViewHolder viewHolder = (WarningMessageViewHolder) holder;
        final MessageItem message = messages.get(position);
        message.getPushMsg().getMsgType();
        // split[1] below is the HH:mm part of the message time.
        String[] split = dateFormat.format(new Date(message.getUtcTime())).split("-");
        viewHolder.tvTime.setText(split[1]);
        // The length is in seconds, as formatDuration reads it; the check below accepts 1 through
        // 86400, one day.
        long realTimeLen = message.getPushMsg().getRealTimeLen();
        // 如果时间异常，统一定为8秒
        if (realTimeLen <= 86400 && realTimeLen > 0) {
            long len = realTimeLen;
            viewHolder.tvLength.setText(formatDuration(len));
        } else {
            viewHolder.tvLength.setText(formatDuration(8));
        }

        // Set on every bind because recycled holders keep the visibility left by the row they
        // showed before.
        if (deleteMode) {
            viewHolder.ivDelectMsgRl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivDelectMsgRl.setVisibility(View.GONE);
        }

        // The selected state is likewise reset each bind so that a recycled holder never keeps
        // another message's selection.
        if (message.isSelected()) {
            viewHolder.ivDelectMsg.setSelected(true);
        } else {
            viewHolder.ivDelectMsg.setSelected(false);
        }

        // The default preview is set first so that a recycled holder drops the previous message's
        // image even when no load is started below.
        viewHolder.ivThumb.setImageResource(R.drawable.default_video_preview);
        viewHolder.rlBody.setTag(message.getPushMsg().getPushId());
        // These listeners are rebuilt on each bind with the current position and message,
        // replacing those left from the holder's previous row.
        viewHolder.rlBody.setOnLongClickListener(new NotifyMessageDeleteLongClickListener2(this, position));
        viewHolder.ivDelectMsgRl.setOnClickListener(new NotifyMessageDeleteItemClickListener2(this, position,
                message));

        // Row clicks and thumbnail loading are set up only when an item click listener exists;
        // otherwise the click handler is removed and the default preview stays.
        if (itemClickListener != null) {
            viewHolder.rlBody.setOnClickListener(new NotifyMessageDeleteThreeDaysClickListener2(this, position,
                    message));
            viewHolder.ivThumb.setTag(message.getPushMsg().getAttPath());
            if (message.getPushMsg().getAttPath().equals(viewHolder.ivThumb.getTag())) {
                // Glide gets the PushMsg itself as its model and the application as its context,
                // so the load is not bound to any screen's lifecycle; RESOURCE caching keeps the
                // transformed bitmap on disk.
                com.bumptech.glide.Glide.with(VelravikApplication.getInstance()).load(message.getPushMsg())
                        .transform(thumbnailTransformation).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.default_video_preview).into(viewHolder.ivThumb);
            }

        } else {
            viewHolder.rlBody.setOnClickListener(null);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_WARNING) {
            View warningLayout = inflater.inflate(R.layout.item_notify_message_recyclerview2, parent, false);
            return new WarningMessageViewHolder(warningLayout);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            View footerLayout = inflater.inflate(R.layout.footer_load_more, parent, false);
            return new FooterViewHolder(footerLayout);
        }
        return null;
    }

    /**
     * Does nothing until setMessages has supplied a list. Only the new batch is sorted, in the
     * caller's list, and it is added after the existing items. Example: with 10 items held and 5
     * appended, rows 10 to 14 are announced as inserted and hasMore becomes true.
     */
    public synchronized void appendMessages(@NonNull List<MessageItem> messages) {
        if (this.messages == null) {
            return;
        }
        Collections.sort(messages);

        int startPosition = this.messages.size();
        int itemCount = messages.size();
        this.messages.addAll(messages);
        notifyItemRangeInserted(startPosition, itemCount);
        setHasMore(this.messages.size() >= 8);
    }

    /**
     * Sorts the given list in place and keeps it, then announces a full change. hasMore is
     * assigned directly here, with no single-row refresh as in setHasMore.
     */
    public synchronized void setMessages(@NonNull List<MessageItem> messages) {
        this.messages = messages;
        Collections.sort(this.messages);
        hasMore = this.messages.size() >= 8;
        notifyDataSetChanged();
    }

    /**
     * Compares the label with today's date part, giving the today string and today's weekday on a
     * match; otherwise it falls through to the yesterday check.
     */
    private String formatTodayLabel(String label) {
        Date todaytime = new Date();
        String today = dateFormat.format(todaytime).split("-")[0];
        if (today.equals(label)) {
            return context.getResources().getString(R.string.notify_message_today)
                    + " " + getWeekdayName(todaytime);
        } else {
            return formatYesterdayLabel(label);
        }
    }

    private String formatYesterdayLabel(String label) {
        Date todaytime = new Date();
        // Yesterday is found by going back 86,400,000 ms (24 hours) from now. That product still
        // fits in an int.
        Date yesterday = new Date(todaytime.getTime() - 86400 * 1000);
        String yesterdayStr = dateFormat.format(yesterday).split("-")[0];
        if (yesterdayStr.equals(label)) {
            return context.getResources().getString(R.string.notify_message_yesterday) + " " + getWeekdayName(yesterday);
        } else {
            return label;
        }
    }

    /**
     * Calendar.DAY_OF_WEEK numbers Sunday as 1 through Saturday as 7 in the default time zone, so
     * exactly one check below matches.
     */
    public String getWeekdayName(Date data) {
        String weekdayName = "";

        Calendar c = Calendar.getInstance();
        c.setTime(data);
        int weekday = c.get(Calendar.DAY_OF_WEEK);

        if (weekday == 1) {
            weekdayName += context.getResources().getString(R.string.sunday);
        }
        if (weekday == 2) {
            weekdayName += context.getResources().getString(R.string.monday);
        }
        if (weekday == 3) {
            weekdayName += context.getResources().getString(R.string.tuesday);
        }
        if (weekday == 4) {
            weekdayName += context.getResources().getString(R.string.wednesday);
        }
        if (weekday == 5) {
            weekdayName += context.getResources().getString(R.string.thursday);
        }
        if (weekday == 6) {
            weekdayName += context.getResources().getString(R.string.friday);
        }
        if (weekday == 7) {
            weekdayName += context.getResources().getString(R.string.saturday);
        }
        return weekdayName;
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.itemLongClickListener = longClickListener;
    }

    public void setSelectListener(OnItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view,
                         int position,
                         String label,
                         int isSelected,
                         boolean isThreeDaysAgo,
                         PushMsg pushMsg,
                         Face face,
                         boolean isDeleteMode);
    }

    public interface OnItemSelectListener {
        void onSelected(MessageItem messageItem);
        void onDeselected(MessageItem messageItem);
    }

    /**
     * Holds the views of one message row; ButterKnife.bind in the constructor fills the annotated
     * fields through the matching generated binding class.
     */
    public static final class WarningMessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_del_msg)
        ImageView ivDelectMsg;
        @BindView(R.id.iv_item_del_msg_rl)
        RelativeLayout ivDelectMsgRl;
        @BindView(R.id.tv_item_time)
        TextView tvTime;
        @BindView(R.id.tv_item_length)
        TextView tvLength;

        @BindView(R.id.iv_item_snapshot)
        RoundImageView ivThumb;
        @BindView(R.id.rl_item_body)
        RelativeLayout rlBody;

        public WarningMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds the footer row's views, filled the same way by ButterKnife.bind.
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

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * 把时间长度(s/秒) 转换成 x'x'x''
     */
    private String formatDuration(long time){
        // Values up to 60 stay as seconds, so 60 gives 60''. Above that, minutes split off, and
        // hours do so only once minutes exceed 60, with a zero minute part dropped. Examples: 90
        // gives 1'30'', 3600 gives 60'0'', 3725 gives 1'2'5'', and 7205 gives 2'5''.
        if (time > 60){
            long mins = time/60;
            time = time%60;
            if (mins > 60){
                long hours = mins/60;
                mins = mins%60;
                return hours + "'" + (mins > 0 ? mins + "'" : "") + time + "''";
            }else {
                return mins + "'" + time + "''";
            }
        }else {
            return  time + "''";
        }
    }

}
