/*
 * Forwards a debounced click to PushMsgManageActivity.onClickPushType, so rapid repeat taps reach
 * the push-type handler only once per burst.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushTypeClickListener extends DebouncingOnClickListener {
    final PushMsgManageActivity_ViewBinding binding;
    final PushMsgManageActivity activity;

    PushTypeClickListener(PushMsgManageActivity_ViewBinding binding, PushMsgManageActivity pushMsgManageActivity) {
        this.binding = binding;
        this.activity = pushMsgManageActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickPushType();
    }
}
