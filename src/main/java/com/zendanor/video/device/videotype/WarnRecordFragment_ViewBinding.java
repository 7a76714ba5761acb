/*
 * Binds WarnRecordFragment's fields to views in its inflated layout, wires one click listener per
 * tappable view, and undoes both on unbind. The constructor first lets
 * BaseVideoFragment_ViewBinding bind its views, then fills the fragment's fields and keeps each
 * clickable view in a private field. unbind clears the fragment fields, detaches every listener,
 * and only then calls the base class. A binding must therefore be constructed once and unbound
 * once, in that order.
 */
package com.zendanor.video.device.videotype;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Links one WarnRecordFragment to one view tree; target doubles as the marker for whether that
 * link is still live.
 */
public class WarnRecordFragment_ViewBinding extends BaseVideoFragment_ViewBinding {
    /**
     * Non-null from construction until the first unbind. unbind sets it to null, and any later
     * call throws IllegalStateException.
     */
    private WarnRecordFragment target;
    /**
     * Each View field below holds a clickable view only so unbind can remove its listener. The
     * last three have no fragment field at all.
     */
    private View landMuteView;
    private View screenshotRlView;
    private View muteBtnView;
    private View screenshotBtnView;
    private View recordBtnView;
    private View landRecordBtnView;
    private View landScreenshotBtnView;
    private View cancelNotifyView;
    private View localFileView;
    private View autoPlayView;
    private View mobilePlayView;
    private View fullScreenView;
    private View landBackView;

    /**
     * Must run on the main thread, as the annotation marks. view is the root of the fragment's
     * layout, and every lookup below searches within it.
     */
    @UiThread
    public WarnRecordFragment_ViewBinding(WarnRecordFragment warnRecordFragment, View view) {
        // The base binding runs first so its views are set before this class adds its own; unbind
        // reverses that order.
        super(warnRecordFragment, view);
        this.target = warnRecordFragment;
        // findRequiredViewAsType throws IllegalStateException, naming the field from the
        // description string, when the id is missing or the view has the wrong type. A mismatched
        // layout therefore fails here rather than later with a NullPointerException.
        warnRecordFragment.tvNowTime = Utils.findRequiredViewAsType(view, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
        // Clickable views are first found as plain View and then cast with castView. The same
        // object can then carry the listener and be stored on the fragment under its concrete
        // type. The description string names both the field and the handler for error messages.
        View landMute = Utils.findRequiredView(view, R.id.icon_land_mute, "field 'icLandMute' and method 'onClickMute'");
        warnRecordFragment.icLandMute = Utils.castView(landMute, R.id.icon_land_mute, "field 'icLandMute'", ImageView.class);
        this.landMuteView = landMute;
        // Built with this binding and the fragment; it stays attached until unbind sets the
        // listener to null.
        landMute.setOnClickListener(new WarnRecordMuteListener(this, warnRecordFragment));
        warnRecordFragment.rlVideoTop = Utils.findRequiredView(view, R.id.rl_video_top, "field 'rlVideoTop'");
        warnRecordFragment.rlVideoBottom1 = Utils.findRequiredViewAsType(view, R.id.vertical_cmd_rl, "field 'rlVideoBottom1'", RelativeLayout.class);
        warnRecordFragment.rlVideoBottom2 = Utils.findRequiredView(view, R.id.rl_video_bottom_2, "field 'rlVideoBottom2'");
        // rlLandTitleBar and rlLandVideoCmd are the views that WarnRecordTitleBarAnimListener and
        // WarnRecordVideoCmdAnimListener show and hide.
        warnRecordFragment.rlLandTitleBar = Utils.findRequiredViewAsType(view, R.id.rl_land_title_bar, "field 'rlLandTitleBar'", RelativeLayout.class);
        warnRecordFragment.rlLandVideoCmd = Utils.findRequiredViewAsType(view, R.id.rl_land_video_cmd, "field 'rlLandVideoCmd'", LinearLayout.class);
        View screenshot = Utils.findRequiredView(view, R.id.rl_screenshot, "field 'screenshotRl' and method 'onClickShotImage'");
        warnRecordFragment.screenshotRl = Utils.castView(screenshot, R.id.rl_screenshot, "field 'screenshotRl'", RelativeLayout.class);
        this.screenshotRlView = screenshot;
        screenshot.setOnClickListener(new WarnRecordShotImageListener(this, warnRecordFragment));
        warnRecordFragment.ivScreenShotPerview = Utils.findRequiredViewAsType(view, R.id.iv_screenshot_preview, "field 'ivScreenShotPerview'", ImageView.class);
        warnRecordFragment.imgRecord = Utils.findRequiredViewAsType(view, R.id.record_play, "field 'imgRecord'", ImageView.class);
        warnRecordFragment.tvRecordTime = Utils.findRequiredViewAsType(view, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
        // The description strings tie both icon_land_mute and btn_mute to onClickMute, yet each
        // gets its own listener class.
        View muteBtn = Utils.findRequiredView(view, R.id.btn_mute, "field 'ivMuteBtn' and method 'onClickMute'");
        warnRecordFragment.ivMuteBtn = Utils.castView(muteBtn, R.id.btn_mute, "field 'ivMuteBtn'", ImageView.class);
        this.muteBtnView = muteBtn;
        muteBtn.setOnClickListener(new WarnRecordMuteViewListener(this, warnRecordFragment));
        View screenshotBtn = Utils.findRequiredView(view, R.id.btn_screenshot_bg, "field 'ivScreenshotBtn' and method 'onClickScreenShot'");
        warnRecordFragment.ivScreenshotBtn = Utils.castView(screenshotBtn, R.id.btn_screenshot_bg, "field 'ivScreenshotBtn'", ImageView.class);
        this.screenshotBtnView = screenshotBtn;
        screenshotBtn.setOnClickListener(new WarnRecordScreenShotListener(this, warnRecordFragment));
        View recordBtn = Utils.findRequiredView(view, R.id.btn_record_bg, "field 'ivRecordBtn' and method 'onClickRecord'");
        warnRecordFragment.ivRecordBtn = Utils.castView(recordBtn, R.id.btn_record_bg, "field 'ivRecordBtn'", ImageView.class);
        this.recordBtnView = recordBtn;
        recordBtn.setOnClickListener(new WarnRecordRecordListener(this, warnRecordFragment));
        warnRecordFragment.tvLandRecordTime = Utils.findRequiredViewAsType(view, R.id.tv_land_record_time, "field 'tvLandRecordTime'", TextView.class);
        View landRecordBtn = Utils.findRequiredView(view, R.id.icon_land_record, "field 'ivLandRecordBtn' and method 'onClickRecord'");
        warnRecordFragment.ivLandRecordBtn = Utils.castView(landRecordBtn, R.id.icon_land_record, "field 'ivLandRecordBtn'", ImageView.class);
        this.landRecordBtnView = landRecordBtn;
        landRecordBtn.setOnClickListener(new WarnRecordRecordViewListener(this, warnRecordFragment));
        // Bound as RelativeLayout, so the layout must hold a RelativeLayout at this id or castView
        // throws.
        warnRecordFragment.noCloudStub = Utils.findRequiredViewAsType(view, R.id.cloud_not_open_stub, "field 'noCloudStub'", RelativeLayout.class);
        warnRecordFragment.videoPlayerPluginLayout = Utils.findRequiredViewAsType(view, R.id.video_player_plugin, "field 'videoPlayerPluginLayout'", RelativeLayout.class);
        View landScreenshotBtn = Utils.findRequiredView(view, R.id.icon_land_screenshot, "field 'ivLandScreenshotBtn' and method 'onClickScreenShot'");
        warnRecordFragment.ivLandScreenshotBtn = Utils.castView(landScreenshotBtn, R.id.icon_land_screenshot, "field 'ivLandScreenshotBtn'", ImageView.class);
        this.landScreenshotBtnView = landScreenshotBtn;
        landScreenshotBtn.setOnClickListener(new WarnRecordScreenShotViewListener(this, warnRecordFragment));
        warnRecordFragment.cloudSDVideoRl = Utils.findRequiredViewAsType(view, R.id.cloud_sd_video_rl, "field 'cloudSDVideoRl'", RelativeLayout.class);
        warnRecordFragment.mobilePlayControlLayout = Utils.findRequiredViewAsType(view, R.id.layout_mobile_play_control, "field 'mobilePlayControlLayout'", LinearLayout.class);
        warnRecordFragment.mobileTipRl = Utils.findRequiredViewAsType(view, R.id.mobile_notify_tip, "field 'mobileTipRl'", RelativeLayout.class);
        View cancelNotify = Utils.findRequiredView(view, R.id.img_cancle_notify, "field 'imgCanleMobieTip' and method 'onClickCancleNotify'");
        warnRecordFragment.imgCanleMobieTip = Utils.castView(cancelNotify, R.id.img_cancle_notify, "field 'imgCanleMobieTip'", ImageView.class);
        this.cancelNotifyView = cancelNotify;
        cancelNotify.setOnClickListener(new WarnRecordCancelNotifyClickListener(this, warnRecordFragment));
        warnRecordFragment.tvMobileTip = Utils.findRequiredViewAsType(view, R.id.tv_mobile_tip, "field 'tvMobileTip'", TextView.class);
        warnRecordFragment.mPhotoView = Utils.findRequiredViewAsType(view, R.id.pv_msg_pic, "field 'mPhotoView'", PhotoView.class);
        View localFile = Utils.findRequiredView(view, R.id.tv_localfile, "field 'tvLocalFile' and method 'onClickLocalFile'");
        warnRecordFragment.tvLocalFile = Utils.castView(localFile, R.id.tv_localfile, "field 'tvLocalFile'", TextView.class);
        this.localFileView = localFile;
        localFile.setOnClickListener(new WarnRecordLocalFileClickListener(this, warnRecordFragment));
        View autoPlay = Utils.findRequiredView(view, R.id.iv_item_auto, "field 'ivAuto' and method 'onClickAutoPlay'");
        warnRecordFragment.ivAuto = Utils.castView(autoPlay, R.id.iv_item_auto, "field 'ivAuto'", ImageView.class);
        this.autoPlayView = autoPlay;
        autoPlay.setOnClickListener(new WarnRecordAutoPlayListener(this, warnRecordFragment));
        // This view and the next two are only tap targets. No fragment field points to them, so
        // this binding holds the only reference that unbind uses to detach them.
        View mobilePlay = Utils.findRequiredView(view, R.id.mobile_play_rl, "method 'OnClickMobilePlay'");
        this.mobilePlayView = mobilePlay;
        mobilePlay.setOnClickListener(new WarnRecordMobilePlayListener(this, warnRecordFragment));
        View fullScreen = Utils.findRequiredView(view, R.id.btn_fullscreen, "method 'onClickFullScreen'");
        this.fullScreenView = fullScreen;
        fullScreen.setOnClickListener(new WarnRecordFullscreenListener(this, warnRecordFragment));
        View landBack = Utils.findRequiredView(view, R.id.btn_land_back, "method 'onClickBack'");
        this.landBackView = landBack;
        landBack.setOnClickListener(new WarnRecordBackListener(this, warnRecordFragment));
    }

    /**
     * Clears in the reverse order of binding: fragment fields first, then listeners, then the base
     * class.
     */
    @Override // com.zendanor.video.device.videotype.BaseVideoFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        // Copying target to a local and then nulling the field means a second call finds null and
        // reaches the throw below.
        WarnRecordFragment warnRecordFragment = this.target;
        if (warnRecordFragment != null) {
            this.target = null;
            // Nulling the fragment's view fields lets the old view tree be collected while the
            // fragment object lives on. Each field set in the constructor is cleared here.
            warnRecordFragment.tvNowTime = null;
            warnRecordFragment.icLandMute = null;
            warnRecordFragment.rlVideoTop = null;
            warnRecordFragment.rlVideoBottom1 = null;
            warnRecordFragment.rlVideoBottom2 = null;
            warnRecordFragment.rlLandTitleBar = null;
            warnRecordFragment.rlLandVideoCmd = null;
            warnRecordFragment.screenshotRl = null;
            warnRecordFragment.ivScreenShotPerview = null;
            warnRecordFragment.imgRecord = null;
            warnRecordFragment.tvRecordTime = null;
            warnRecordFragment.ivMuteBtn = null;
            warnRecordFragment.ivScreenshotBtn = null;
            warnRecordFragment.ivRecordBtn = null;
            warnRecordFragment.tvLandRecordTime = null;
            warnRecordFragment.ivLandRecordBtn = null;
            warnRecordFragment.noCloudStub = null;
            warnRecordFragment.videoPlayerPluginLayout = null;
            warnRecordFragment.ivLandScreenshotBtn = null;
            warnRecordFragment.cloudSDVideoRl = null;
            warnRecordFragment.mobilePlayControlLayout = null;
            warnRecordFragment.mobileTipRl = null;
            warnRecordFragment.imgCanleMobieTip = null;
            warnRecordFragment.tvMobileTip = null;
            warnRecordFragment.mPhotoView = null;
            warnRecordFragment.tvLocalFile = null;
            warnRecordFragment.ivAuto = null;
            // Detaching a listener drops its references to this binding and the fragment, so a tap
            // after unbind reaches no handler.
            this.landMuteView.setOnClickListener(null);
            this.landMuteView = null;
            this.screenshotRlView.setOnClickListener(null);
            this.screenshotRlView = null;
            this.muteBtnView.setOnClickListener(null);
            this.muteBtnView = null;
            this.screenshotBtnView.setOnClickListener(null);
            this.screenshotBtnView = null;
            this.recordBtnView.setOnClickListener(null);
            this.recordBtnView = null;
            this.landRecordBtnView.setOnClickListener(null);
            this.landRecordBtnView = null;
            this.landScreenshotBtnView.setOnClickListener(null);
            this.landScreenshotBtnView = null;
            this.cancelNotifyView.setOnClickListener(null);
            this.cancelNotifyView = null;
            this.localFileView.setOnClickListener(null);
            this.localFileView = null;
            this.autoPlayView.setOnClickListener(null);
            this.autoPlayView = null;
            this.mobilePlayView.setOnClickListener(null);
            this.mobilePlayView = null;
            this.fullScreenView.setOnClickListener(null);
            this.fullScreenView = null;
            this.landBackView.setOnClickListener(null);
            this.landBackView = null;
            // The base class clears its own bindings last, mirroring the super call made first in
            // the constructor.
            super.unbind();
            return;
        }
        // Reached only when unbind runs again after a completed call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
