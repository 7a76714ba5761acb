/*
 * Applies a tag picked from MessageNotifyFragment2's tag popup, then closes the popup. The label
 * text and its selected look follow the picked text. The matching push message type triggers a
 * fresh load and is handed to the shared static cloud fragment. The refresh spinner runs while
 * loading.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.tagpick.message.contentpickview.ContentPickedListener;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.zendanor.video.message.model.LoadAction;
import com.zendanor.video.message.model.MessageItem;

class TagSelectDialogListener implements ContentPickedListener {
    final MessageNotifyFragment2 fragment;

    TagSelectDialogListener(MessageNotifyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContentPicked(String text) {
        this.fragment.mFiltrateTag.setText(text);

        // The label gets its selected look only for the all-tags string; every other tag clears
        // it.
        if (this.fragment.getResources().getString(R.string.message_filtrate_tag_all).equals(text)) {
            this.fragment.mFiltrateTag.setSelected(true);
        } else {
            this.fragment.mFiltrateTag.setSelected(false);
        }

        PushMsgType mPushMsgType = MessageItem.getWarnMsgType(text);
        this.fragment.refreshType = LoadAction.SET_DATA;

        // The end time is cloudVideoTime plus DAY_MILLIS, or the current time plus DAY_MILLIS when
        // cloudVideoTime is 0. refreshType is SET_DATA for this load.
        Long endTime = this.fragment.cloudVideoTime == 0L ? System.currentTimeMillis() : this.fragment.cloudVideoTime;
        this.fragment.messagePresenter.loadLegacyMessage(this.fragment.deviceId, mPushMsgType.getNum(), endTime.longValue() + this.fragment.DAY_MILLIS, 30);
        MessageNotifyFragment2.cloudFragment.setMsgType(mPushMsgType);

        this.fragment.mEmptyView.setVisibility(View.GONE);
        this.fragment.mSwipeRefreshLayout.setRefreshing(true);

        // The popup is dismissed last, after the load request and the UI updates.
        this.fragment.tagPopup.dismiss();
    }
}
