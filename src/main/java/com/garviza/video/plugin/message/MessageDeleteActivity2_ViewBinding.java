/*
 * Connects MessageDeleteActivity2's view fields to the views of its layout by id, and attaches
 * click listeners to the five clickable views. The constructor looks up each view with Utils, sets
 * it on the target, and keeps the clickable ones in fields. unbind reverses this: it nulls every
 * target field, removes each listener and drops the stored views. A second unbind throws.
 */
package com.garviza.video.plugin.message;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class MessageDeleteActivity2_ViewBinding implements Unbinder {

    private MessageDeleteActivity2 activity;
    /**
     * Only the clickable views are kept, so unbind can remove their listeners.
     */
    private View titleBackView;
    private View deleteView;
    private View selectAllView;
    private View retryView;
    private View calendarView;

    @UiThread
    public MessageDeleteActivity2_ViewBinding(MessageDeleteActivity2 target) {
        // Uses the window's decor view as the search root, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDeleteActivity2_ViewBinding(MessageDeleteActivity2 target, View source) {
        this.activity = target;

        // When an id is missing from the layout, the findRequiredView lookups fail with an error
        // carrying the given field description.
        target.mMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mMsgTitle'", TextView.class);
        View titleBackView = Utils.findRequiredView(source, R.id.img_titlebar_left, "field 'mMsgBack' and method 'onClick'");
        target.mMsgBack = Utils.castView(titleBackView, R.id.img_titlebar_left, "field 'mMsgBack'", ImageView.class);
        this.titleBackView = titleBackView;
        // Each clickable view gets its own listener object, built from this binding and the
        // target.
        titleBackView.setOnClickListener(new DeleteActivity2ClickListener(this, target));
        target.mMsgEditTxt = Utils.findRequiredViewAsType(source, R.id.txt_title_right, "field 'mMsgEditTxt'", TextView.class);
        target.mDeleteFl = Utils.findRequiredViewAsType(source, R.id.delete_device_msg_rl, "field 'mDeleteFl'", FrameLayout.class);
        View deleteView = Utils.findRequiredView(source, R.id.delete, "field 'mBtnDelMsg' and method 'onClick'");
        target.mBtnDelMsg = Utils.castView(deleteView, R.id.delete, "field 'mBtnDelMsg'", Button.class);
        this.deleteView = deleteView;
        deleteView.setOnClickListener(new DeleteActivity2DeleteClickListener(this, target));
        target.mMessageRecyclerView = Utils.findRequiredViewAsType(source, R.id.delete_msg_rl, "field 'mMessageRecyclerView'", RecyclerView.class);
        View selectAllView = Utils.findRequiredView(source, R.id.select_all, "field 'mImgSelectAll' and method 'onClick'");
        target.mImgSelectAll = Utils.castView(selectAllView, R.id.select_all, "field 'mImgSelectAll'", Button.class);
        this.selectAllView = selectAllView;
        selectAllView.setOnClickListener(new DeleteActivity2SelectAllClickListener(this, target));
        target.mSelectDateRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_select_date, "field 'mSelectDateRecyclerView'", RecyclerView.class);
        target.mRetryRl = Utils.findRequiredViewAsType(source, R.id.retry_rl, "field 'mRetryRl'", RelativeLayout.class);
        View retryView = Utils.findRequiredView(source, R.id.sd_retry, "field 'mRetryLoadTv' and method 'onClick'");
        target.mRetryLoadTv = Utils.castView(retryView, R.id.sd_retry, "field 'mRetryLoadTv'", TextView.class);
        this.retryView = retryView;
        retryView.setOnClickListener(new DeleteActivity2RetryClickListener(this, target));
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.no_data_rl, "field 'rlNoData'", RelativeLayout.class);
        View calendarView = Utils.findRequiredView(source, R.id.img_calendar, "field 'mCalendarImg' and method 'onClick'");
        target.mCalendarImg = Utils.castView(calendarView, R.id.img_calendar, "field 'mCalendarImg'", ImageView.class);
        this.calendarView = calendarView;
        calendarView.setOnClickListener(new DeleteActivity2CalendarClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDeleteActivity2 target = activity;
        // activity is nulled on the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        // Nulls every bound field so the activity holds no views after unbinding.
        target.mMsgTitle = null;
        target.mMsgBack = null;
        target.mMsgEditTxt = null;
        target.mDeleteFl = null;
        target.mBtnDelMsg = null;
        target.mMessageRecyclerView = null;
        target.mImgSelectAll = null;
        target.mSelectDateRecyclerView = null;
        target.mRetryRl = null;
        target.mRetryLoadTv = null;
        target.rlNoData = null;
        target.mCalendarImg = null;

        // Each listener is removed before its view reference is dropped.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        retryView.setOnClickListener(null);
        retryView = null;
        calendarView.setOnClickListener(null);
        calendarView = null;
    }
}
