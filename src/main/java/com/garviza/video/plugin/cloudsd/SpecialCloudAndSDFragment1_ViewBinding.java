/*
 * Connects the views of a SpecialCloudAndSDFragment1 layout to the fragment's fields and sends
 * their clicks to the fragment's handler methods. The constructor first lets
 * BaseVideoFragment_ViewBinding bind its own views. It then looks up each id under source, casts
 * the view to the declared widget type and stores it on the target. Ids that have a handler also
 * get a debouncing click listener, and each such view is kept in a private field here so unbind
 * can detach it later. unbind may run only once: it nulls the fragment's fields, detaches every
 * listener, and calls the base unbind last.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.velravik.player.SPlayer;
import com.zendanor.video.device.videotype.BaseVideoFragment_ViewBinding;

/**
 * One binding instance serves one bind of one fragment. It holds the fragment until unbind, and
 * the base class handles the views shared with other video fragments.
 */
public class SpecialCloudAndSDFragment1_ViewBinding extends BaseVideoFragment_ViewBinding {
    /**
     * Fragment whose fields this binding fills. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private SpecialCloudAndSDFragment1 target;

    /**
     * Clickable views kept only so unbind can remove their listeners. Each is set once in the
     * constructor and nulled in unbind. Several of them lead to the same fragment handler, for
     * example portrait and landscape buttons.
     */
    private View viewSpecialNoSdVideoFormat;
    private View viewSpecialNoSdVideoRestart;
    private View viewIconLandMute;
    private View viewBtnRecord;
    private View viewIconLandRecord;
    private View viewBtnScreenshot;
    private View viewIconLandScreenshot;
    private View viewBtnVoice;
    private View viewBtnFullscreen;
    private View viewBtnSpeed;
    private View viewBtnStopVideo;
    private View viewLayoutMobilePlayControl;
    private View viewTimelineSlideGuideLayout;
    private View viewTimelineDoubleGuideLayout;
    private View viewCloudWatch;
    private View viewCloudBuy;
    private View viewReWatch;
    private View viewIvItemAuto;
    private View viewIconLandSpeed;
    private View viewTvOpenDev;
    private View viewSdRetry;
    private View viewCloudWatchH;
    private View viewTvCloudClipsTip;
    private View viewReWatchH;
    private View viewMobilePlayRl;
    private View viewBtnLandBack;
    private View viewSuperQualityRl;
    private View viewHdQualityRl;
    private View viewStandardQualityRl;
    private View viewSmoothQualityRl;

    /**
     * Must run on the UI thread once the layout under source is inflated. If an id is absent,
     * findRequiredView throws IllegalStateException with the description string in its message. If
     * a view has another class, castView throws. So a layout edit that drops or retypes one of
     * these ids fails here at bind time, not later at first use.
     */
    @UiThread
    public SpecialCloudAndSDFragment1_ViewBinding(final SpecialCloudAndSDFragment1 target, View source) {
        // The base binding runs first, so its views are bound before this subclass does its own
        // lookups. unbind reverses the order by calling super.unbind last.
        super(target, source);

        this.target = target;

        // Reused for every lookup that needs a listener. Views that need no listener go through
        // findRequiredViewAsType instead, which finds and casts in one call.
        View view;
        // The quoted text is used only in the exception message when the id is missing. It names
        // both the field and the handler, so a failure points at what broke.
        view = Utils.findRequiredView(source, R.id.special_no_sd_video_format, "field 'specialNoSdVideoFormat' and method 'onClickFormatSd'");
        target.specialNoSdVideoFormat = Utils.castView(view, R.id.special_no_sd_video_format, "field 'specialNoSdVideoFormat'", TextView.class);
        this.viewSpecialNoSdVideoFormat = view;
        // DebouncingOnClickListener keeps one enabled flag shared by all its instances. A click
        // turns the flag off and posts a task that turns it back on. Any click on any bound view
        // before that task runs is dropped, so a quick double tap reaches onClickFormatSd only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the final constructor parameter, not this.target. The call
                // therefore does not depend on the binding field, and unbind stops it only by
                // removing the listener.
                target.onClickFormatSd();
            }
        });
        view = Utils.findRequiredView(source, R.id.special_no_sd_video_restart, "field 'specialNoSdVideoRestart' and method 'onClickRestart'");
        target.specialNoSdVideoRestart = Utils.castView(view, R.id.special_no_sd_video_restart, "field 'specialNoSdVideoRestart'", TextView.class);
        this.viewSpecialNoSdVideoRestart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRestart();
            }
        });
        // Plain view fields from here take no listener. Each one is just found, cast and assigned.
        target.videoPlayerPluginLayout = Utils.findRequiredViewAsType(source, R.id.video_player_plugin, "field 'videoPlayerPluginLayout'", RelativeLayout.class);
        target.sPlayer = Utils.findRequiredViewAsType(source, R.id.splayer, "field 'sPlayer'", SPlayer.class);
        target.cloudSDVideoRl = Utils.findRequiredViewAsType(source, R.id.cloud_sd_video_rl, "field 'cloudSDVideoRl'", RelativeLayout.class);
        target.rlPortraitCmd = Utils.findRequiredViewAsType(source, R.id.rl_portrait_cmd, "field 'rlPortraitCmd'", RelativeLayout.class);
        // The field tvRecord is filled from the tv_live id. The field name and the id do not
        // match, so any rename must keep this pair together.
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvRecord'", TextView.class);
        target.tvCloudFreeTime = Utils.findRequiredViewAsType(source, R.id.tv_cloud_free_time, "field 'tvCloudFreeTime'", TextView.class);
        target.rlLandTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_land_title_bar, "field 'rlLandTitleBar'", RelativeLayout.class);
        target.rlLandVideoCmd = Utils.findRequiredViewAsType(source, R.id.rl_land_video_cmd, "field 'rlLandVideoCmd'", LinearLayout.class);
        // Landscape mute icon. The btn_voice button further down calls the same onClickMute, so
        // both orientations toggle sound through one handler.
        view = Utils.findRequiredView(source, R.id.icon_land_mute, "field 'LSAudio' and method 'onClickMute'");
        target.LSAudio = Utils.castView(view, R.id.icon_land_mute, "field 'LSAudio'", ImageView.class);
        this.viewIconLandMute = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMute();
            }
        });
        target.landsName = Utils.findRequiredViewAsType(source, R.id.lands_title_name, "field 'landsName'", TextView.class);
        target.sleepLayout = Utils.findRequiredViewAsType(source, R.id.layout_sleep, "field 'sleepLayout'", RelativeLayout.class);
        target.sleepRl = Utils.findRequiredViewAsType(source, R.id.sleep_rl, "field 'sleepRl'", LinearLayout.class);
        target.openSleepRl = Utils.findRequiredViewAsType(source, R.id.open_sleep_rl, "field 'openSleepRl'", LinearLayout.class);
        target.noSdReordRl = Utils.findRequiredViewAsType(source, R.id.no_record_rl, "field 'noSdReordRl'", RelativeLayout.class);
        target.noSdCardRl = Utils.findRequiredViewAsType(source, R.id.no_sd_card_rl, "field 'noSdCardRl'", RelativeLayout.class);
        target.tvSdcardHint = Utils.findRequiredViewAsType(source, R.id.tv_sdcard_hint, "field 'tvSdcardHint'", TextView.class);
        target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
        target.tvLandRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_land_record_time, "field 'tvLandRecordTime'", TextView.class);
        // Portrait record button. icon_land_record just below calls the same onClickRecord, so
        // recording state is handled in one method for both orientations.
        view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onClickRecord'");
        target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", ImageView.class);
        this.viewBtnRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_land_record, "field 'btnLandRecord' and method 'onClickRecord'");
        target.btnLandRecord = Utils.castView(view, R.id.icon_land_record, "field 'btnLandRecord'", ImageView.class);
        this.viewIconLandRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRecord();
            }
        });
        // Portrait and landscape screenshot buttons, the next block included, both end in
        // onClickScreenShot.
        view = Utils.findRequiredView(source, R.id.btn_screenshot, "field 'btnScreenShot' and method 'onClickScreenShot'");
        target.btnScreenShot = Utils.castView(view, R.id.btn_screenshot, "field 'btnScreenShot'", ImageView.class);
        this.viewBtnScreenshot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickScreenShot();
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_land_screenshot, "field 'btnLandScreenShot' and method 'onClickScreenShot'");
        target.btnLandScreenShot = Utils.castView(view, R.id.icon_land_screenshot, "field 'btnLandScreenShot'", ImageView.class);
        this.viewIconLandScreenshot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickScreenShot();
            }
        });
        // Second route into onClickMute, alongside the landscape icon bound above.
        view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'onClickMute'");
        target.btnVoice = Utils.castView(view, R.id.btn_voice, "field 'btnVoice'", ImageView.class);
        this.viewBtnVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMute();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_fullscreen, "field 'btnFullScreen' and method 'onClickFullScreen'");
        target.btnFullScreen = Utils.castView(view, R.id.btn_fullscreen, "field 'btnFullScreen'", ImageView.class);
        this.viewBtnFullscreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFullScreen();
            }
        });
        target.noRecordTip = Utils.findRequiredViewAsType(source, R.id.sd_no_record, "field 'noRecordTip'", TextView.class);
        // The portrait speed button. Its landscape counterpart, icon_land_speed, calls a different
        // handler, onClickLandSpeed.
        view = Utils.findRequiredView(source, R.id.btn_speed, "field 'SpeedTv' and method 'onClickSpeed'");
        target.SpeedTv = Utils.castView(view, R.id.btn_speed, "field 'SpeedTv'", TextView.class);
        this.viewBtnSpeed = view;
        // A named SpeedClickListener is used here instead of an inline listener. It still extends
        // DebouncingOnClickListener, so it shares the same flag, and each accepted click calls
        // target.onClickSpeed.
        view.setOnClickListener(new SpeedClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_stop_video, "field 'btnStopVideo' and method 'onClickStopVideo'");
        target.btnStopVideo = Utils.castView(view, R.id.btn_stop_video, "field 'btnStopVideo'", ImageView.class);
        this.viewBtnStopVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStopVideo();
            }
        });
        // The handler name onClcikMobileControl is spelled as the fragment declares it. The call
        // must match that name exactly or this will not compile.
        view = Utils.findRequiredView(source, R.id.layout_mobile_play_control, "field 'mobilePlayControlLayout' and method 'onClcikMobileControl'");
        target.mobilePlayControlLayout = Utils.castView(view, R.id.layout_mobile_play_control, "field 'mobilePlayControlLayout'", LinearLayout.class);
        this.viewLayoutMobilePlayControl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClcikMobileControl();
            }
        });
        target.seekbar_layout = Utils.findRequiredViewAsType(source, R.id.seekbar_layout, "field 'seekbar_layout'", LinearLayout.class);
        target.cloudNotOpenRl = Utils.findRequiredViewAsType(source, R.id.cloud_not_open_layout, "field 'cloudNotOpenRl'", RelativeLayout.class);
        target.watchEndPromptOpen = Utils.findRequiredViewAsType(source, R.id.watch_end_prompt_open, "field 'watchEndPromptOpen'", RelativeLayout.class);
        target.watchEndPromptOpenH = Utils.findRequiredViewAsType(source, R.id.watch_end_prompt_open_h, "field 'watchEndPromptOpenH'", RelativeLayout.class);
        target.speedLayout = Utils.findRequiredViewAsType(source, R.id.video_spped_layout, "field 'speedLayout'", LinearLayout.class);
        target.trafficTv = Utils.findRequiredViewAsType(source, R.id.traffic_tv, "field 'trafficTv'", TextView.class);
        target.LSTrafficTv = Utils.findRequiredViewAsType(source, R.id.traffic_tv_land, "field 'LSTrafficTv'", TextView.class);
        target.notOpenRl = Utils.findRequiredViewAsType(source, R.id.not_open_rl, "field 'notOpenRl'", LinearLayout.class);
        // The two timeline guide overlays have separate handlers, onClickTimelineGuide and
        // onClickDoubleTimelineGuide, each bound to its own view.
        view = Utils.findRequiredView(source, R.id.timeline_slide_guide_layout, "field 'timelineGuideRl' and method 'onClickTimelineGuide'");
        target.timelineGuideRl = Utils.castView(view, R.id.timeline_slide_guide_layout, "field 'timelineGuideRl'", RelativeLayout.class);
        this.viewTimelineSlideGuideLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTimelineGuide();
            }
        });
        view = Utils.findRequiredView(source, R.id.timeline_double_guide_layout, "field 'timelineDoubleGuideRl' and method 'onClickDoubleTimelineGuide'");
        target.timelineDoubleGuideRl = Utils.castView(view, R.id.timeline_double_guide_layout, "field 'timelineDoubleGuideRl'", RelativeLayout.class);
        this.viewTimelineDoubleGuideLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDoubleTimelineGuide();
            }
        });
        target.tvCloudClipsTipLayout = Utils.findRequiredViewAsType(source, R.id.tv_cloud_clips_tip_layout, "field 'tvCloudClipsTipLayout'", LinearLayout.class);
        target.imgMsgFaecControl = Utils.findRequiredViewAsType(source, R.id.btn_control_msg_face, "field 'imgMsgFaecControl'", ImageView.class);
        target.video_total_time = Utils.findRequiredViewAsType(source, R.id.video_total_time, "field 'video_total_time'", TextView.class);
        target.video_now_time = Utils.findRequiredViewAsType(source, R.id.video_now_time, "field 'video_now_time'", TextView.class);
        target.sdRetryRl = Utils.findRequiredViewAsType(source, R.id.sd_retry_rl, "field 'sdRetryRl'", RelativeLayout.class);
        target.clips_seekBar = Utils.findRequiredViewAsType(source, R.id.clips_seekBar, "field 'clips_seekBar'", AppCompatSeekBar.class);
        // Four views reach onClickBuyCloud: cloud_watch, cloud_buy, cloud_watch_h and
        // tv_cloud_clips_tip. Only the first two are also stored as fragment fields.
        view = Utils.findRequiredView(source, R.id.cloud_watch, "field 'cloud_watch' and method 'onClickBuyCloud'");
        target.cloud_watch = Utils.castView(view, R.id.cloud_watch, "field 'cloud_watch'", TextView.class);
        this.viewCloudWatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBuyCloud();
            }
        });
        view = Utils.findRequiredView(source, R.id.cloud_buy, "field 'cloudBuyTv' and method 'onClickBuyCloud'");
        target.cloudBuyTv = Utils.castView(view, R.id.cloud_buy, "field 'cloudBuyTv'", TextView.class);
        this.viewCloudBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBuyCloud();
            }
        });
        // re_watch here and re_watch_h further down both call onClickReWatch. Only re_watch is
        // stored on the fragment.
        view = Utils.findRequiredView(source, R.id.re_watch, "field 're_watch' and method 'onClickReWatch'");
        target.re_watch = Utils.castView(view, R.id.re_watch, "field 're_watch'", LinearLayout.class);
        this.viewReWatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReWatch();
            }
        });
        // Auto-play toggle icon. It is stored as ivAuto, and its clicks go to onClickAutoPlay.
        view = Utils.findRequiredView(source, R.id.iv_item_auto, "field 'ivAuto' and method 'onClickAutoPlay'");
        target.ivAuto = Utils.castView(view, R.id.iv_item_auto, "field 'ivAuto'", ImageView.class);
        this.viewIvItemAuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAutoPlay();
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_land_speed, "field 'btnLandSpeed' and method 'onClickLandSpeed'");
        target.btnLandSpeed = Utils.castView(view, R.id.icon_land_speed, "field 'btnLandSpeed'", TextView.class);
        this.viewIconLandSpeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLandSpeed();
            }
        });
        target.userFacePluginLayout = Utils.findRequiredViewAsType(source, R.id.user_face_plugin, "field 'userFacePluginLayout'", RelativeLayout.class);
        // From here on, views are bound only for their click, with no fragment field. This
        // binding's view field is their only reference, and unbind uses it to detach them. A
        // missing id still throws, because findRequiredView is used.
        view = Utils.findRequiredView(source, R.id.tv_open_dev, "method 'onClickOpenDev'");
        this.viewTvOpenDev = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOpenDev();
            }
        });
        view = Utils.findRequiredView(source, R.id.sd_retry, "method 'onClickSDRetry'");
        this.viewSdRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSDRetry();
            }
        });
        view = Utils.findRequiredView(source, R.id.cloud_watch_h, "method 'onClickBuyCloud'");
        this.viewCloudWatchH = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBuyCloud();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cloud_clips_tip, "method 'onClickBuyCloud'");
        this.viewTvCloudClipsTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBuyCloud();
            }
        });
        view = Utils.findRequiredView(source, R.id.re_watch_h, "method 'onClickReWatch'");
        this.viewReWatchH = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReWatch();
            }
        });
        // OnClickMobilePlay starts with a capital letter in the fragment. It is a different
        // handler from onClcikMobileControl, which is bound above.
        view = Utils.findRequiredView(source, R.id.mobile_play_rl, "method 'OnClickMobilePlay'");
        this.viewMobilePlayRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickMobilePlay();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_land_back, "method 'onClickBack'");
        this.viewBtnLandBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        // Each of the four quality rows calls its own handler. All four ids must be in the layout,
        // even rows that are never shown, or the constructor throws.
        view = Utils.findRequiredView(source, R.id.super_quality_rl, "method 'onClickSuperQuality'");
        this.viewSuperQualityRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSuperQuality();
            }
        });
        view = Utils.findRequiredView(source, R.id.hd_quality_rl, "method 'onClickHD'");
        this.viewHdQualityRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHD();
            }
        });
        view = Utils.findRequiredView(source, R.id.standard_quality_rl, "method 'onClcikStandard'");
        this.viewStandardQualityRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClcikStandard();
            }
        });
        view = Utils.findRequiredView(source, R.id.smooth_quality_rl, "method 'onClcikSmooth'");
        this.viewSmoothQualityRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClcikSmooth();
            }
        });
    }

    /**
     * Releases everything the constructor bound. Calling it again throws IllegalStateException.
     */
    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable for the field clearing below once
        // this.target is nulled.
        SpecialCloudAndSDFragment1 target = this.target;
        // The null check makes unbind one-shot. A second call fails loudly instead of quietly
        // touching already-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a repeat call throws even if a later step here fails.
        this.target = null;

        // Clears every fragment field the constructor set, in the same order, so the fragment
        // keeps no views after its hierarchy is gone. Method-only views have no fragment field, so
        // they do not appear here.
        target.specialNoSdVideoFormat = null;
        target.specialNoSdVideoRestart = null;
        target.videoPlayerPluginLayout = null;
        target.sPlayer = null;
        target.cloudSDVideoRl = null;
        target.rlPortraitCmd = null;
        target.tvRecord = null;
        target.tvCloudFreeTime = null;
        target.rlLandTitleBar = null;
        target.rlLandVideoCmd = null;
        target.LSAudio = null;
        target.landsName = null;
        target.sleepLayout = null;
        target.sleepRl = null;
        target.openSleepRl = null;
        target.noSdReordRl = null;
        target.noSdCardRl = null;
        target.tvSdcardHint = null;
        target.tvRecordTime = null;
        target.tvLandRecordTime = null;
        target.btnRecord = null;
        target.btnLandRecord = null;
        target.btnScreenShot = null;
        target.btnLandScreenShot = null;
        target.btnVoice = null;
        target.btnFullScreen = null;
        target.noRecordTip = null;
        target.SpeedTv = null;
        target.btnStopVideo = null;
        target.mobilePlayControlLayout = null;
        target.seekbar_layout = null;
        target.cloudNotOpenRl = null;
        target.watchEndPromptOpen = null;
        target.watchEndPromptOpenH = null;
        target.speedLayout = null;
        target.trafficTv = null;
        target.LSTrafficTv = null;
        target.notOpenRl = null;
        target.timelineGuideRl = null;
        target.timelineDoubleGuideRl = null;
        target.tvCloudClipsTipLayout = null;
        target.imgMsgFaecControl = null;
        target.video_total_time = null;
        target.video_now_time = null;
        target.sdRetryRl = null;
        target.clips_seekBar = null;
        target.cloud_watch = null;
        target.cloudBuyTv = null;
        target.re_watch = null;
        target.ivAuto = null;
        target.btnLandSpeed = null;
        target.userFacePluginLayout = null;

        // Each listener is removed before its view reference is dropped. Every listener holds the
        // fragment, so a view that outlives this binding would otherwise keep the fragment
        // reachable and could still fire its handlers.
        this.viewSpecialNoSdVideoFormat.setOnClickListener(null);
        this.viewSpecialNoSdVideoFormat = null;
        this.viewSpecialNoSdVideoRestart.setOnClickListener(null);
        this.viewSpecialNoSdVideoRestart = null;
        this.viewIconLandMute.setOnClickListener(null);
        this.viewIconLandMute = null;
        this.viewBtnRecord.setOnClickListener(null);
        this.viewBtnRecord = null;
        this.viewIconLandRecord.setOnClickListener(null);
        this.viewIconLandRecord = null;
        this.viewBtnScreenshot.setOnClickListener(null);
        this.viewBtnScreenshot = null;
        this.viewIconLandScreenshot.setOnClickListener(null);
        this.viewIconLandScreenshot = null;
        this.viewBtnVoice.setOnClickListener(null);
        this.viewBtnVoice = null;
        this.viewBtnFullscreen.setOnClickListener(null);
        this.viewBtnFullscreen = null;
        // The speed listener also holds this binding. Removing it breaks that link as well.
        this.viewBtnSpeed.setOnClickListener(null);
        this.viewBtnSpeed = null;
        this.viewBtnStopVideo.setOnClickListener(null);
        this.viewBtnStopVideo = null;
        this.viewLayoutMobilePlayControl.setOnClickListener(null);
        this.viewLayoutMobilePlayControl = null;
        this.viewTimelineSlideGuideLayout.setOnClickListener(null);
        this.viewTimelineSlideGuideLayout = null;
        this.viewTimelineDoubleGuideLayout.setOnClickListener(null);
        this.viewTimelineDoubleGuideLayout = null;
        this.viewCloudWatch.setOnClickListener(null);
        this.viewCloudWatch = null;
        this.viewCloudBuy.setOnClickListener(null);
        this.viewCloudBuy = null;
        this.viewReWatch.setOnClickListener(null);
        this.viewReWatch = null;
        this.viewIvItemAuto.setOnClickListener(null);
        this.viewIvItemAuto = null;
        this.viewIconLandSpeed.setOnClickListener(null);
        this.viewIconLandSpeed = null;
        this.viewTvOpenDev.setOnClickListener(null);
        this.viewTvOpenDev = null;
        this.viewSdRetry.setOnClickListener(null);
        this.viewSdRetry = null;
        this.viewCloudWatchH.setOnClickListener(null);
        this.viewCloudWatchH = null;
        this.viewTvCloudClipsTip.setOnClickListener(null);
        this.viewTvCloudClipsTip = null;
        this.viewReWatchH.setOnClickListener(null);
        this.viewReWatchH = null;
        this.viewMobilePlayRl.setOnClickListener(null);
        this.viewMobilePlayRl = null;
        this.viewBtnLandBack.setOnClickListener(null);
        this.viewBtnLandBack = null;
        this.viewSuperQualityRl.setOnClickListener(null);
        this.viewSuperQualityRl = null;
        this.viewHdQualityRl.setOnClickListener(null);
        this.viewHdQualityRl = null;
        this.viewStandardQualityRl.setOnClickListener(null);
        this.viewStandardQualityRl = null;
        this.viewSmoothQualityRl.setOnClickListener(null);
        this.viewSmoothQualityRl = null;

        // The base unbind runs last, mirroring the constructor, where super ran first. It clears
        // the views the base class bound.
        super.unbind();
    }
}
