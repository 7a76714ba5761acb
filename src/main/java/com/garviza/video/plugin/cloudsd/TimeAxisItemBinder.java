/*
 * Fills each time-axis row for a message item. bindItem first calls bindLabels for the duration
 * text and merged-count badge, then loads a preview thumbnail with Glide and picks either a face
 * label or an event icon. In CLOUD mode the thumbnail model is the item's push message; otherwise
 * it is a ClipInfo built from the item's UTC time and the fragment's device id. Both loads use the
 * fragment's transform, cache only the transformed resource on disk and show a default preview
 * while loading.
 */
package com.garviza.video.plugin.cloudsd;

import android.text.TextUtils;
import android.view.View;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zendanor.timeaxisview.TimeAxisViewHolder;
import com.zendanor.timeaxisview.TimelineItem;
import com.zendanor.timeaxisview.VideoTimeAxisView;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.snap.clip.ClipInfo;

class TimeAxisItemBinder implements VideoTimeAxisView.ItemViewBinder<TimelineItem<?>> {
    final SpecialCloudAndSDFragment2 fragment;

    TimeAxisItemBinder(SpecialCloudAndSDFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindItem(TimeAxisViewHolder holder, TimelineItem<?> item) {
        this.bindLabels(holder, item);
        // Every TimelineItem given to this binder must carry a MessageItem payload; any other
        // payload throws ClassCastException here.
        MessageItem messageItem = (MessageItem) item.payload;
        // The fragment's presenter field is compared with DeviceType2.CLOUD, so its value selects
        // the thumbnail source.
        if (this.fragment.presenter == DeviceType2.CLOUD) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(VelravikApplication.getInstance())
                    .load(messageItem.getPushMsg()).transform(this.fragment.glideTransform)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)).placeholder(R.drawable.default_video_preview))
                    .into(holder.image);
        } else {
            ClipInfo clipInfo = new ClipInfo();
            // Alarm type and channel are fixed at 1 for every clip built here.
            clipInfo.setAlarmType(1);
            clipInfo.setChannel(1);
            // Divides by 1000 and truncates to whole seconds before the int cast; e.g. 5500 gives
            // 5.
            clipInfo.setStartTimestamp((int) (messageItem.getUtcTime() / 1000L));
            clipInfo.setDeviceId(this.fragment.deviceId);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(VelravikApplication.getInstance())
                    .load(clipInfo).transform(this.fragment.glideTransform)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)).placeholder(R.drawable.default_video_preview)).into(holder.image);
        }

        if (messageItem.isFaceDetectEvent()) {
            String faceName = messageItem.getFaceName();
            // A face event with no name is shown as a stranger: text label visible, icon hidden.
            if (TextUtils.isEmpty(faceName)) {
                holder.msgTypeText.setVisibility(View.VISIBLE);
                holder.msgTypeText.setText(VelravikApplication.getInstance().getApplicationContext().getText(R.string.stranger_face));
                holder.icon.setVisibility(View.GONE);
            } else {
                // Named faces hide the label and let the fragment load that face's picture into
                // the icon view.
                holder.msgTypeText.setVisibility(View.GONE);
                holder.icon.setVisibility(View.VISIBLE);
                this.fragment.loadFaceImage(faceName, holder.icon, messageItem);
            }
        } else {
            holder.msgTypeText.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);
            // A returned id of 0 clears the icon, so a recycled holder does not keep an older
            // row's image.
            int iconRes = this.fragment.getWarnMsgIconId(messageItem);
            if (iconRes != 0) {
                holder.icon.setImageResource(iconRes);
            } else {
                holder.icon.setImageDrawable(null);
            }
        }

    }

    @Override
    public void bindLabels(TimeAxisViewHolder holder, TimelineItem<?> item) {
        // displayText is shown as is; the item supplies it already formatted.
        holder.durationText.setText(item.displayText);
        int mergedCount = item.mergedCount;
        // 0 clears the badge, counts above 99 show 99+ and others show the number; e.g. 150 gives
        // 99+ and 42 gives 42. A negative count falls to the last branch and is printed as is.
        if (mergedCount == 0) {
            holder.mergedSizeLabel.setText("");
        } else if (mergedCount > 99) {
            holder.mergedSizeLabel.setText("99+");
        } else {
            holder.mergedSizeLabel.setText(String.valueOf(mergedCount));
        }

    }
}
