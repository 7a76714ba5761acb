/*
 * Connects the SpecialCloudAndSDFragment2 layout's views to the fragment's fields and hooks four
 * clickable views to its handlers. The binding implements Unbinder directly, so no base binding
 * runs before the lookups or after unbind. The constructor throws IllegalStateException if any
 * required id is missing or has the wrong class. unbind may run once: it clears the fragment
 * fields, then detaches the four listeners.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.multichannelsamescreen.view.InterceptTouchEventRelativeLayout;
import com.zendanor.timeaxisview.VideoTimeAxisView;

public class SpecialCloudAndSDFragment2_ViewBinding implements Unbinder {
    /**
     * Null after unbind. A second unbind call detects that and throws.
     */
    private SpecialCloudAndSDFragment2 target;

    /**
     * Views bound only for their click, with no fragment field. They are kept here so unbind can
     * remove their listeners.
     */
    private View viewSdRetry;
    private View viewTvSdDetail;
    private View viewTvFree30;
    private View viewTvOpenCloud;

    /**
     * Must run on the UI thread over an inflated layout. Every id below is required, so a missing
     * or retyped view makes binding fail at once.
     */
    @UiThread
    public SpecialCloudAndSDFragment2_ViewBinding(final SpecialCloudAndSDFragment2 target, View source) {
        this.target = target;

        View view;
        target.alertMsgTagList = Utils.findRequiredViewAsType(source, R.id.alertMsgTagList, "field 'alertMsgTagList'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
        target.mTvNothingHappend = Utils.findRequiredViewAsType(source, R.id.tv_nothing_happend, "field 'mTvNothingHappend'", TextView.class);
        target.rlSdcardRetry = Utils.findRequiredViewAsType(source, R.id.sd_retry_rl, "field 'rlSdcardRetry'", RelativeLayout.class);
        target.mTvSdRetryTip = Utils.findRequiredViewAsType(source, R.id.sd_retry_tip, "field 'mTvSdRetryTip'", TextView.class);
        target.timeAxisView = Utils.findRequiredViewAsType(source, R.id.time_aixs_view, "field 'timeAxisView'", VideoTimeAxisView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loading_apng_view, "field 'loadingImg'", ImageView.class);
        target.mImgSdState = Utils.findRequiredViewAsType(source, R.id.img_sd_state, "field 'mImgSdState'", ImageView.class);
        target.mTvSdState = Utils.findRequiredViewAsType(source, R.id.tv_sd_state, "field 'mTvSdState'", TextView.class);
        target.noSdRl = Utils.findRequiredViewAsType(source, R.id.nosd_rl, "field 'noSdRl'", RelativeLayout.class);
        target.ivSdError = Utils.findRequiredViewAsType(source, R.id.iv_sd_error, "field 'ivSdError'", LinearLayout.class);
        // In this layout the fragment's cloudNotOpenRl comes from the notOpenCloud_rl id. The
        // first fragment's binding fills a field of the same name from cloud_not_open_layout.
        target.cloudNotOpenRl = Utils.findRequiredViewAsType(source, R.id.notOpenCloud_rl, "field 'cloudNotOpenRl'", RelativeLayout.class);
        // A view of the custom InterceptTouchEventRelativeLayout class is required here. A plain
        // RelativeLayout at this id would make the cast throw.
        target.interceptTouchEventRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_device_offline_or_sleep, "field 'interceptTouchEventRelativeLayout'", InterceptTouchEventRelativeLayout.class);
        target.mTvSDCardStateTips = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'mTvSDCardStateTips'", TextView.class);
        // Retry for the SD card. Its listener shares the debounce flag with every other
        // DebouncingOnClickListener.
        view = Utils.findRequiredView(source, R.id.sd_retry, "method 'onClickSdCardRetry'");
        this.viewSdRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSdCardRetry();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sd_detail, "method 'onClickSdErrorDetail'");
        this.viewTvSdDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSdErrorDetail();
            }
        });
        // tv_free_30 and tv_open_cloud both call onClickToCloudJump, so either view leads to the
        // same handler.
        view = Utils.findRequiredView(source, R.id.tv_free_30, "method 'onClickToCloudJump'");
        this.viewTvFree30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickToCloudJump();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_cloud, "method 'onClickToCloudJump'");
        this.viewTvOpenCloud = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickToCloudJump();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialCloudAndSDFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the clearing, so any later call hits the check above and throws.
        this.target = null;

        target.alertMsgTagList = null;
        target.mEmptyView = null;
        target.mTvNothingHappend = null;
        target.rlSdcardRetry = null;
        target.mTvSdRetryTip = null;
        target.timeAxisView = null;
        target.llLoadingView = null;
        target.loadingImg = null;
        target.mImgSdState = null;
        target.mTvSdState = null;
        target.noSdRl = null;
        target.ivSdError = null;
        target.cloudNotOpenRl = null;
        target.interceptTouchEventRelativeLayout = null;
        target.mTvSDCardStateTips = null;

        // Listeners are removed before the references are dropped, because each one holds the
        // fragment.
        this.viewSdRetry.setOnClickListener(null);
        this.viewSdRetry = null;
        this.viewTvSdDetail.setOnClickListener(null);
        this.viewTvSdDetail = null;
        this.viewTvFree30.setOnClickListener(null);
        this.viewTvFree30 = null;
        this.viewTvOpenCloud.setOnClickListener(null);
        this.viewTvOpenCloud = null;
    }
}
