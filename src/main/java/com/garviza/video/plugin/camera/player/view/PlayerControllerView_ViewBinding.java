/*
 * Binds a PlayerControllerView to the child widgets of its layout and later releases them. The
 * two-argument constructor looks up each required child by resource id under a source view. It
 * casts the child to a widget type where one is given, stores it in a field of the target, and,
 * for clickable controls, attaches a listener built from this binding and the target. It also
 * keeps each clickable view in a private field of its own. unbind reverses both steps: it nulls
 * the target fields it set, then detaches each listener and drops its own view references. unbind
 * works once per binding; a second call throws.
 */
package com.garviza.video.plugin.camera.player.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.widget.RoundImageView;
import com.garviza.video.plugin.widget.BadgeView;
import com.zendanor.video.widget.RockerView;
import com.zendanor.video.widget.timerule.TimeRuleViewHor;

/**
 *
 * @see PlayerControllerView
 */
public class PlayerControllerView_ViewBinding implements Unbinder {
    /**
     * The view being bound. It is set before any lookup, and unbind uses a null value here to
     * detect that the bindings were already cleared.
     */
    private PlayerControllerView target;

    /**
     * Each view* field below keeps the control that got a click listener, typed as plain View
     * because unbind only calls setOnClickListener on it. The target's own field for the same
     * control, where one exists, is nulled separately.
     */
    private View viewBtnVoice;

    private View viewBtnFullscreen;

    private View viewBtnPip;

    private View viewBtnVideoQuality;

    private View viewCloudNotOpen;

    private View viewCaptureThumbRl;

    private View viewTvCloudSpeed;

    private View viewTvSdcardSpeed;

    private View viewIvPauseOrResume;

    private View viewPortraitVerticalBtnVoice;

    private View viewPortraitVerticalBtnFullscreen;

    private View viewTvErrorRetry;

    private View viewTvDevOfflineHelp;

    /**
     * Holds the same object the target receives as ivLandBackBtn, so two references to that view
     * exist until unbind clears both.
     */
    private View viewBtnLandBack;

    private View viewBtnLandMoreCmd;

    private View viewIconLandMute;

    private View viewBtnLandPip;

    private View viewIconLandScreenshot;

    private View viewIconLandTalk;

    /**
     * Holds the BadgeView at btn_nps only as a View, because detaching its listener needs nothing
     * more specific.
     */
    private View viewBtnNps;

    private View viewIconLandRecord;

    private View viewLandVideoQuality;

    private View viewIvItemAuto;

    private View viewLandDirection;

    private View viewTvLandSpeed;

    private View viewTvLandSdcardSpeed;

    private View viewLandIvPauseOrResume;

    private View viewBtnLandZoomScreen;

    private View viewIvDismiss;

    /**
     * From this field down to viewTvOpenDev, the views get a listener but no target field. These
     * binding fields are the only handles unbind has to reach them.
     */
    private View viewCloudOpenExpired;

    private View viewCloudWatchAgain;

    private View viewClipsWatchAgain;

    private View viewTvNpsTipLater;

    private View viewTvNpsTipNow;

    private View viewMobilePlayRl;

    private View viewBtnMoreCmd;

    private View viewBtnBack;

    private View viewTvOpenDev;

    /**
     * Uses the target itself as the root of every lookup, so each id must resolve within the
     * target's own view hierarchy. Like the other constructor, it is marked to run on the UI
     * thread.
     */
    @UiThread
    public PlayerControllerView_ViewBinding(PlayerControllerView target) {
        // Passing target twice works only because PlayerControllerView is accepted where a View is
        // expected.
        this(target, target);
    }

    /**
     * Looks up each id under source, which need not be target itself. A lookup throws if an id is
     * absent, and a cast throws if the widget has another type; fields and listeners bound before
     * the failing lookup stay in place on the target.
     */
    @UiThread
    public PlayerControllerView_ViewBinding(final PlayerControllerView target, View source) {
        // Stored before any lookup, so the target reference is already set if a later lookup
        // throws.
        this.target = target;

        // Scratch reference reused for each control that needs a listener, with or without a
        // target field.
        View view;
        // Display-only widgets are found and cast in one call. The quoted description only shapes
        // the exception message when the id is missing or the widget has the wrong type.
        target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_portrait_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dev_title, "field 'tvTitle'", TextView.class);
        // Clickable controls take several steps: find the raw view, cast it for the target's
        // field, keep the raw view in this binding, then attach a listener.
        view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'onClickVoice'");
        target.btnVoice = Utils.castView(view, R.id.btn_voice, "field 'btnVoice'", ImageView.class);
        viewBtnVoice = view;
        // The listener is constructed with this binding and the target. The description string
        // above names onClickVoice, but which target method runs is decided inside the listener
        // class.
        view.setOnClickListener(new VoiceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_fullscreen, "field 'btnFullscreen' and method 'onClickFullscreen'");
        target.btnFullscreen = Utils.castView(view, R.id.btn_fullscreen, "field 'btnFullscreen'", ImageView.class);
        viewBtnFullscreen = view;
        view.setOnClickListener(new FullscreenClickListener(this, target));
        target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
        target.trafficTv = Utils.findRequiredViewAsType(source, R.id.traffic_tv, "field 'trafficTv'", TextView.class);
        target.captureThumb = Utils.findRequiredViewAsType(source, R.id.capture_thumb, "field 'captureThumb'", RoundImageView.class);
        target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
        target.tvOpenTip = Utils.findRequiredViewAsType(source, R.id.tv_open_tip, "field 'tvOpenTip'", TextView.class);
        target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
        // Binds the portrait picture-in-picture button. The field is assigned under the name
        // iv_PIP exactly as the target declares it.
        view = Utils.findRequiredView(source, R.id.btn_pip, "field 'iv_PIP' and method 'onClickPIPWindow'");
        target.iv_PIP = Utils.castView(view, R.id.btn_pip, "field 'iv_PIP'", ImageView.class);
        viewBtnPip = view;
        view.setOnClickListener(new PipWindowClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_video_quality, "field 'ivVideoQuality' and method 'onClickVideoQuality'");
        target.ivVideoQuality = Utils.castView(view, R.id.btn_video_quality, "field 'ivVideoQuality'", ImageView.class);
        viewBtnVideoQuality = view;
        view.setOnClickListener(new VideoQualityClickListener(this, target));
        // The cast goes by the type given here, so slide_guide_layout must hold a TextView or a
        // subclass of it, whatever kind of element its id suggests.
        target.slideGuideRl = Utils.findRequiredViewAsType(source, R.id.slide_guide_layout, "field 'slideGuideRl'", TextView.class);
        target.verticalCmdRl = Utils.findRequiredViewAsType(source, R.id.vertical_cmd_rl, "field 'verticalCmdRl'", LinearLayout.class);
        target.mobilePlayControlLayout = Utils.findRequiredViewAsType(source, R.id.layout_mobile_play_control, "field 'mobilePlayControlLayout'", LinearLayout.class);
        target.sleepLayout = Utils.findRequiredViewAsType(source, R.id.layout_sleep, "field 'sleepLayout'", RelativeLayout.class);
        target.cloudNotOpenStub = Utils.findRequiredViewAsType(source, R.id.cloud_not_open_stub, "field 'cloudNotOpenStub'", RelativeLayout.class);
        target.mRlClipsWatchAgain = Utils.findRequiredViewAsType(source, R.id.clips_watch_again_stub, "field 'mRlClipsWatchAgain'", RelativeLayout.class);
        // The description for cloud_not_open names onClickCloudNotOpen. cloud_open_expired,
        // further down, names the same method with a separate listener class.
        view = Utils.findRequiredView(source, R.id.cloud_not_open, "field 'cloudNotOpen' and method 'onClickCloudNotOpen'");
        target.cloudNotOpen = Utils.castView(view, R.id.cloud_not_open, "field 'cloudNotOpen'", TextView.class);
        viewCloudNotOpen = view;
        view.setOnClickListener(new CloudNotOpenClickListener(this, target));
        target.sleepRl = Utils.findRequiredViewAsType(source, R.id.sleep_rl, "field 'sleepRl'", LinearLayout.class);
        target.openSleepRl = Utils.findRequiredViewAsType(source, R.id.open_sleep_rl, "field 'openSleepRl'", LinearLayout.class);
        target.tvDevOffline = Utils.findRequiredViewAsType(source, R.id.dev_offline_layout, "field 'tvDevOffline'", RelativeLayout.class);
        // The clickable container around the capture thumbnail gets its own field and listener.
        // The RoundImageView inside it was bound separately above as captureThumb.
        view = Utils.findRequiredView(source, R.id.capture_thumb_rl, "field 'captureThumbRl' and method 'onClickCaptureThumb'");
        target.captureThumbRl = Utils.castView(view, R.id.capture_thumb_rl, "field 'captureThumbRl'", RelativeLayout.class);
        viewCaptureThumbRl = view;
        view.setOnClickListener(new CaptureThumbClickListener(this, target));
        target.tvCaptureThumb = Utils.findRequiredViewAsType(source, R.id.tv_capture_tip, "field 'tvCaptureThumb'", TextView.class);
        target.tvScale = Utils.findRequiredViewAsType(source, R.id.iv_scale, "field 'tvScale'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cloud_speed, "field 'tvCloudSpeed' and method 'onClickCloudVideoSpeed'");
        target.tvCloudSpeed = Utils.castView(view, R.id.tv_cloud_speed, "field 'tvCloudSpeed'", TextView.class);
        viewTvCloudSpeed = view;
        view.setOnClickListener(new CloudVideoSpeedClickListener(this, target));
        // The cloud and SD-card speed labels both name onClickCloudVideoSpeed in their
        // descriptions but get distinct listener classes. Each view therefore carries its own
        // listener instance and its own binding field for detaching.
        view = Utils.findRequiredView(source, R.id.tv_sdcard_speed, "field 'tvSdCardSpeed' and method 'onClickCloudVideoSpeed'");
        target.tvSdCardSpeed = Utils.castView(view, R.id.tv_sdcard_speed, "field 'tvSdCardSpeed'", TextView.class);
        viewTvSdcardSpeed = view;
        view.setOnClickListener(new CloudVideoSpeedSecondaryClickListener(this, target));
        // PtzPositionView resolves from this class's own package, which is why it has no import.
        target.ptzPositionView = Utils.findRequiredViewAsType(source, R.id.position_view, "field 'ptzPositionView'", PtzPositionView.class);
        view = Utils.findRequiredView(source, R.id.iv_pause_or_resume, "field 'mPauseOrResumeIv' and method 'onClickPauseOrResume'");
        target.mPauseOrResumeIv = Utils.castView(view, R.id.iv_pause_or_resume, "field 'mPauseOrResumeIv'", ImageView.class);
        viewIvPauseOrResume = view;
        view.setOnClickListener(new PauseOrResumeClickListener(this, target));
        target.mPortraitVerticalCmdSubll = Utils.findRequiredViewAsType(source, R.id.portrait_vertical_cmd_sub_ll, "field 'mPortraitVerticalCmdSubll'", LinearLayout.class);
        target.mPortraitHorizontalCmdSubll = Utils.findRequiredViewAsType(source, R.id.portrait_horizontal_cmd_sub_ll, "field 'mPortraitHorizontalCmdSubll'", LinearLayout.class);
        // These portrait vertical buttons repeat the method names of btn_voice and btn_fullscreen
        // but take their own listener classes and binding fields.
        view = Utils.findRequiredView(source, R.id.portrait_vertical_btn_voice, "field 'mPortraitVerticalBtnVoice' and method 'onClickVoice'");
        target.mPortraitVerticalBtnVoice = Utils.castView(view, R.id.portrait_vertical_btn_voice, "field 'mPortraitVerticalBtnVoice'", ImageView.class);
        viewPortraitVerticalBtnVoice = view;
        view.setOnClickListener(new PortraitVoiceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.portrait_vertical_btn_fullscreen, "field 'mIvPortraitVerticalBtnFullscreen' and method 'onClickFullscreen'");
        target.mIvPortraitVerticalBtnFullscreen = Utils.castView(view, R.id.portrait_vertical_btn_fullscreen, "field 'mIvPortraitVerticalBtnFullscreen'", ImageView.class);
        viewPortraitVerticalBtnFullscreen = view;
        view.setOnClickListener(new PortraitFullscreenClickListener(this, target));
        target.mImgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'mImgTip'", ImageView.class);
        target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
        // The retry label's listener is wired separately from the surrounding ll_sign_error
        // layout, which is bound below only as a field.
        view = Utils.findRequiredView(source, R.id.tv_error_retry, "field 'mTvErrorRetry' and method 'onClickCloudSignErrorRetry'");
        target.mTvErrorRetry = Utils.castView(view, R.id.tv_error_retry, "field 'mTvErrorRetry'", TextView.class);
        viewTvErrorRetry = view;
        view.setOnClickListener(new CloudSignErrorRetryClickListener(this, target));
        target.llSignErrorLayout = Utils.findRequiredViewAsType(source, R.id.ll_sign_error, "field 'llSignErrorLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_dev_offline_help, "field 'tvOfflineHelpButton' and method 'onClickDevOfflineHelp'");
        target.tvOfflineHelpButton = Utils.castView(view, R.id.tv_dev_offline_help, "field 'tvOfflineHelpButton'", TextView.class);
        viewTvDevOfflineHelp = view;
        view.setOnClickListener(new DevOfflineHelpClickListener(this, target));
        target.tvLandRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_land_record_time, "field 'tvLandRecordTime'", TextView.class);
        target.tvTalking = Utils.findRequiredViewAsType(source, R.id.tv_talking, "field 'tvTalking'", TextView.class);
        target.tvLandTalking = Utils.findRequiredViewAsType(source, R.id.tv_land_talking, "field 'tvLandTalking'", TextView.class);
        target.rlLandTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_land_title_bar, "field 'rlLandTitleBar'", RelativeLayout.class);
        target.rlLandVideoCmd = Utils.findRequiredViewAsType(source, R.id.rl_land_video_cmd, "field 'rlLandVideoCmd'", LinearLayout.class);
        // No cast here: the target's ivLandBackBtn receives the plain View, so any widget type at
        // btn_land_back is accepted. ivLandMoreBtn below is handled the same way.
        view = Utils.findRequiredView(source, R.id.btn_land_back, "field 'ivLandBackBtn' and method 'onClickLandBack'");
        target.ivLandBackBtn = view;
        viewBtnLandBack = view;
        view.setOnClickListener(new LandBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_land_more_cmd, "field 'ivLandMoreBtn' and method 'onClickLandMoreBtn'");
        target.ivLandMoreBtn = view;
        viewBtnLandMoreCmd = view;
        view.setOnClickListener(new LandMoreClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.icon_land_mute, "field 'btnVoiceLand' and method 'onClickLandVoice'");
        target.btnVoiceLand = Utils.castView(view, R.id.icon_land_mute, "field 'btnVoiceLand'", ImageView.class);
        viewIconLandMute = view;
        view.setOnClickListener(new LandVoiceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_land_pip, "field 'iv_land_PIP' and method 'onClickLandPIPWindow'");
        target.iv_land_PIP = Utils.castView(view, R.id.btn_land_pip, "field 'iv_land_PIP'", ImageView.class);
        viewBtnLandPip = view;
        view.setOnClickListener(new LandPipWindowClickListener(this, target));
        target.rlLandPIPContainer = Utils.findRequiredViewAsType(source, R.id.land_pip_container, "field 'rlLandPIPContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.icon_land_screenshot, "field 'btnScreenShotLand' and method 'onClickLandScreenshot'");
        target.btnScreenShotLand = Utils.castView(view, R.id.icon_land_screenshot, "field 'btnScreenShotLand'", ImageView.class);
        viewIconLandScreenshot = view;
        view.setOnClickListener(new LandScreenshotClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.icon_land_talk, "field 'btnTalkLand' and method 'onClickLandTalk'");
        target.btnTalkLand = Utils.castView(view, R.id.icon_land_talk, "field 'btnTalkLand'", ImageView.class);
        viewIconLandTalk = view;
        view.setOnClickListener(new LandTalkClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_nps, "field 'btnNps' and method 'onClickNps'");
        // castView checks the BadgeView type, so btn_nps must hold a BadgeView or a subclass.
        target.btnNps = Utils.castView(view, R.id.btn_nps, "field 'btnNps'", BadgeView.class);
        viewBtnNps = view;
        view.setOnClickListener(new NpsClickListener(this, target));
        target.rlLandTalkContainer = Utils.findRequiredViewAsType(source, R.id.land_talk_container, "field 'rlLandTalkContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.icon_land_record, "field 'btnRecordLand' and method 'onClickLandRecord'");
        target.btnRecordLand = Utils.castView(view, R.id.icon_land_record, "field 'btnRecordLand'", ImageView.class);
        viewIconLandRecord = view;
        view.setOnClickListener(new LandRecordClickListener(this, target));
        target.LSTrafficTv = Utils.findRequiredViewAsType(source, R.id.traffic_tv_land, "field 'LSTrafficTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.land_video_quality, "field 'ivLandVideoQuality' and method 'onClickLandVideoQuality'");
        target.ivLandVideoQuality = Utils.castView(view, R.id.land_video_quality, "field 'ivLandVideoQuality'", ImageView.class);
        viewLandVideoQuality = view;
        view.setOnClickListener(new LandVideoQualityClickListener(this, target));
        target.rlLandQualityContainer = Utils.findRequiredViewAsType(source, R.id.land_quality_container, "field 'rlLandQualityContainer'", RelativeLayout.class);
        target.tvLandTitle = Utils.findRequiredViewAsType(source, R.id.tv_land_title, "field 'tvLandTitle'", TextView.class);
        target.tvLandTalkTip = Utils.findRequiredViewAsType(source, R.id.tv_land_talk, "field 'tvLandTalkTip'", TextView.class);
        // The iv_item_auto view is both a target field and a click source, like the other
        // cast-and-listen controls.
        view = Utils.findRequiredView(source, R.id.iv_item_auto, "field 'ivAuto' and method 'onClickAutoPlay'");
        target.ivAuto = Utils.castView(view, R.id.iv_item_auto, "field 'ivAuto'", ImageView.class);
        viewIvItemAuto = view;
        view.setOnClickListener(new AutoPlayClickListener(this, target));
        // RockerView and TimeRuleViewHor come from a separate widget package. Their casts accept
        // only those classes or their subclasses.
        target.rockerView = Utils.findRequiredViewAsType(source, R.id.direction_control_rockerview, "field 'rockerView'", RockerView.class);
        view = Utils.findRequiredView(source, R.id.land_direction, "field 'btnLandDirection' and method 'onClickLandDirection'");
        target.btnLandDirection = Utils.castView(view, R.id.land_direction, "field 'btnLandDirection'", ImageView.class);
        viewLandDirection = view;
        view.setOnClickListener(new LandDirectionClickListener(this, target));
        target.rlLandDirectionContainer = Utils.findRequiredViewAsType(source, R.id.land_direction_container, "field 'rlLandDirectionContainer'", RelativeLayout.class);
        target.rlLandSpeedContainer = Utils.findRequiredViewAsType(source, R.id.rl_land_speed, "field 'rlLandSpeedContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_land_speed, "field 'tvLandCloudSpeed' and method 'onClickLandCloudVideoSpeed'");
        target.tvLandCloudSpeed = Utils.castView(view, R.id.tv_land_speed, "field 'tvLandCloudSpeed'", TextView.class);
        viewTvLandSpeed = view;
        view.setOnClickListener(new LandCloudVideoSpeedClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_land_sdcard_speed, "field 'tvLandSdCardSpeed' and method 'onClickLandCloudVideoSpeed'");
        target.tvLandSdCardSpeed = Utils.castView(view, R.id.tv_land_sdcard_speed, "field 'tvLandSdCardSpeed'", TextView.class);
        viewTvLandSdcardSpeed = view;
        view.setOnClickListener(new LandCloudVideoSpeedSecondaryClickListener(this, target));
        target.rlLandSdcardSpeedContainer = Utils.findRequiredViewAsType(source, R.id.rl_land_sdcard_speed, "field 'rlLandSdcardSpeedContainer'", RelativeLayout.class);
        target.firstTimePipIntroTv = Utils.findRequiredViewAsType(source, R.id.intro_pip_window, "field 'firstTimePipIntroTv'", TextView.class);
        // The landscape pause/resume button names the same onClickPauseOrResume as
        // iv_pause_or_resume, but it uses its own listener class and binding field.
        view = Utils.findRequiredView(source, R.id.land_iv_pause_or_resume, "field 'mLandPauseOrResumeIv' and method 'onClickPauseOrResume'");
        target.mLandPauseOrResumeIv = Utils.castView(view, R.id.land_iv_pause_or_resume, "field 'mLandPauseOrResumeIv'", ImageView.class);
        viewLandIvPauseOrResume = view;
        view.setOnClickListener(new PauseOrResumeSecondaryClickListener(this, target));
        // This description names onClickLandBack while the listener class is
        // LandZoomScreenClickListener. The description only affects the failure message; the
        // listener class decides the behaviour.
        view = Utils.findRequiredView(source, R.id.btn_land_zoom_screen, "field 'mIvLandFullscreen' and method 'onClickLandBack'");
        target.mIvLandFullscreen = Utils.castView(view, R.id.btn_land_zoom_screen, "field 'mIvLandFullscreen'", ImageView.class);
        viewBtnLandZoomScreen = view;
        view.setOnClickListener(new LandZoomScreenClickListener(this, target));
        target.llPlayType = Utils.findRequiredViewAsType(source, R.id.play_type, "field 'llPlayType'", LinearLayout.class);
        target.llFreeClipsTip = Utils.findRequiredViewAsType(source, R.id.tv_cloud_clips_tip_layout, "field 'llFreeClipsTip'", LinearLayout.class);
        target.layoutNpsTip = Utils.findRequiredViewAsType(source, R.id.layout_nps_tip, "field 'layoutNpsTip'", RelativeLayout.class);
        target.rl_yunfuwu_hit = Utils.findRequiredViewAsType(source, R.id.rl_yunfuwu_hit, "field 'rl_yunfuwu_hit'", RelativeLayout.class);
        target.tv_open_yunfuwu = Utils.findRequiredViewAsType(source, R.id.tv_open_yunfuwu, "field 'tv_open_yunfuwu'", TextView.class);
        target.tv_yunfuwu_des = Utils.findRequiredViewAsType(source, R.id.tv_yunfuwu_des, "field 'tv_yunfuwu_des'", TextView.class);
        // The dismiss icon is the only control in this group with a listener; the neighbouring
        // texts and iv_hint are bound as fields only.
        view = Utils.findRequiredView(source, R.id.iv_dismiss, "field 'iv_dismiss' and method 'onDismissRlYun'");
        target.iv_dismiss = Utils.castView(view, R.id.iv_dismiss, "field 'iv_dismiss'", ImageView.class);
        viewIvDismiss = view;
        view.setOnClickListener(new DismissRlYunClickListener(this, target));
        target.iv_hint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'iv_hint'", ImageView.class);
        target.llCloudNotOpen = Utils.findRequiredViewAsType(source, R.id.cloud_rl, "field 'llCloudNotOpen'", LinearLayout.class);
        target.llCloudExpired = Utils.findRequiredViewAsType(source, R.id.cloud_expired_ll, "field 'llCloudExpired'", LinearLayout.class);
        target.videoPlayerPluginLayout = Utils.findRequiredViewAsType(source, R.id.video_player_plugin, "field 'videoPlayerPluginLayout'", RelativeLayout.class);
        target.mTimeRuleView = Utils.findRequiredViewAsType(source, R.id.time_rule_view, "field 'mTimeRuleView'", TimeRuleViewHor.class);
        target.mSelectDateRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_select_date, "field 'mSelectDateRecyclerView'", RecyclerView.class);
        target.mTimeRulerViewTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeRulerViewTime'", TextView.class);
        target.mSeekBarLayout = Utils.findRequiredViewAsType(source, R.id.seekbar_layout, "field 'mSeekBarLayout'", LinearLayout.class);
        // The portrait seek bar and its two time labels are bound as plain fields with no
        // listener. Their landscape counterparts follow the same pattern.
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.clips_seekBar, "field 'mSeekBar'", AppCompatSeekBar.class);
        target.mSeekBarNowTimeTv = Utils.findRequiredViewAsType(source, R.id.video_now_time, "field 'mSeekBarNowTimeTv'", TextView.class);
        target.mSeekBarTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.video_total_time, "field 'mSeekBarTotalTimeTv'", TextView.class);
        target.mLandSeekBarLayout = Utils.findRequiredViewAsType(source, R.id.land_seekbar_layout, "field 'mLandSeekBarLayout'", LinearLayout.class);
        target.mLandSeekBar = Utils.findRequiredViewAsType(source, R.id.land_clips_seekBar, "field 'mLandSeekBar'", AppCompatSeekBar.class);
        target.mLandSeekBarNowTimeTv = Utils.findRequiredViewAsType(source, R.id.land_video_now_time, "field 'mLandSeekBarNowTimeTv'", TextView.class);
        target.mLandSeekBarTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.land_video_total_time, "field 'mLandSeekBarTotalTimeTv'", TextView.class);
        // From here on, views are found without a cast, and no target field is set. Each
        // description names only a method, and the binding field alone is kept for detaching.
        view = Utils.findRequiredView(source, R.id.cloud_open_expired, "method 'onClickCloudNotOpen'");
        viewCloudOpenExpired = view;
        view.setOnClickListener(new CloudNotOpenSecondaryClickListener(this, target));
        // cloud_watch_again and clips_watch_again both name onClickClipsWatchAgain, each with a
        // separate listener class.
        view = Utils.findRequiredView(source, R.id.cloud_watch_again, "method 'onClickClipsWatchAgain'");
        viewCloudWatchAgain = view;
        view.setOnClickListener(new ClipsWatchAgainSecondaryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.clips_watch_again, "method 'onClickClipsWatchAgain'");
        viewClipsWatchAgain = view;
        view.setOnClickListener(new ClipsWatchAgainClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_nps_tip_later, "method 'onClickNpsLater'");
        viewTvNpsTipLater = view;
        view.setOnClickListener(new NpsLaterClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_nps_tip_now, "method 'onClickNpsNow'");
        viewTvNpsTipNow = view;
        view.setOnClickListener(new NpsNowClickListener(this, target));
        // The description names OnClickMobilePlay, with a capital O, exactly as the method name
        // appears in the text; it only matters for the failure message.
        view = Utils.findRequiredView(source, R.id.mobile_play_rl, "method 'OnClickMobilePlay'");
        viewMobilePlayRl = view;
        view.setOnClickListener(new MobilePlayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_more_cmd, "method 'onClickMoreBtn'");
        viewBtnMoreCmd = view;
        view.setOnClickListener(new MoreBtnClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBackBtn'");
        viewBtnBack = view;
        view.setOnClickListener(new BackBtnClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_open_dev, "method 'onClickOpenDev'");
        viewTvOpenDev = view;
        // tv_open_dev is the last control wired, so a missing id here throws after every other
        // binding has already been made.
        view.setOnClickListener(new OpenDevClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the target stays reachable for
        // the nulling below.
        PlayerControllerView target = this.target;
        // A second call, or a call after the reference was already cleared, fails here before
        // anything else is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the rest of the work makes any later call fail at the
        // check above, even if this call stops partway through.
        this.target = null;

        // Nulling these fields drops the target's references to the widgets; it does not remove
        // the widgets from the layout. Code in the target that reads these fields afterwards will
        // see null.
        target.mRlTitleBar = null;
        target.tvTitle = null;
        target.btnVoice = null;
        target.btnFullscreen = null;
        target.tvRecordTime = null;
        target.trafficTv = null;
        target.captureThumb = null;
        target.tvLive = null;
        target.tvOpenTip = null;
        target.ivLive = null;
        target.iv_PIP = null;
        target.ivVideoQuality = null;
        target.slideGuideRl = null;
        target.verticalCmdRl = null;
        target.mobilePlayControlLayout = null;
        target.sleepLayout = null;
        target.cloudNotOpenStub = null;
        target.mRlClipsWatchAgain = null;
        target.cloudNotOpen = null;
        target.sleepRl = null;
        target.openSleepRl = null;
        target.tvDevOffline = null;
        target.captureThumbRl = null;
        target.tvCaptureThumb = null;
        target.tvScale = null;
        target.tvCloudSpeed = null;
        target.tvSdCardSpeed = null;
        target.ptzPositionView = null;
        target.mPauseOrResumeIv = null;
        target.mPortraitVerticalCmdSubll = null;
        target.mPortraitHorizontalCmdSubll = null;
        target.mPortraitVerticalBtnVoice = null;
        target.mIvPortraitVerticalBtnFullscreen = null;
        target.mImgTip = null;
        target.mTvErrorTip = null;
        target.mTvErrorRetry = null;
        target.llSignErrorLayout = null;
        target.tvOfflineHelpButton = null;
        target.tvLandRecordTime = null;
        target.tvTalking = null;
        target.tvLandTalking = null;
        target.rlLandTitleBar = null;
        target.rlLandVideoCmd = null;
        target.ivLandBackBtn = null;
        target.ivLandMoreBtn = null;
        target.btnVoiceLand = null;
        target.iv_land_PIP = null;
        target.rlLandPIPContainer = null;
        target.btnScreenShotLand = null;
        target.btnTalkLand = null;
        target.btnNps = null;
        target.rlLandTalkContainer = null;
        target.btnRecordLand = null;
        target.LSTrafficTv = null;
        target.ivLandVideoQuality = null;
        target.rlLandQualityContainer = null;
        target.tvLandTitle = null;
        target.tvLandTalkTip = null;
        target.ivAuto = null;
        target.rockerView = null;
        target.btnLandDirection = null;
        target.rlLandDirectionContainer = null;
        target.rlLandSpeedContainer = null;
        target.tvLandCloudSpeed = null;
        target.tvLandSdCardSpeed = null;
        target.rlLandSdcardSpeedContainer = null;
        target.firstTimePipIntroTv = null;
        target.mLandPauseOrResumeIv = null;
        target.mIvLandFullscreen = null;
        target.llPlayType = null;
        target.llFreeClipsTip = null;
        target.layoutNpsTip = null;
        target.rl_yunfuwu_hit = null;
        target.tv_open_yunfuwu = null;
        target.tv_yunfuwu_des = null;
        target.iv_dismiss = null;
        target.iv_hint = null;
        target.llCloudNotOpen = null;
        target.llCloudExpired = null;
        target.videoPlayerPluginLayout = null;
        target.mTimeRuleView = null;
        target.mSelectDateRecyclerView = null;
        target.mTimeRulerViewTime = null;
        target.mSeekBarLayout = null;
        target.mSeekBar = null;
        target.mSeekBarNowTimeTv = null;
        target.mSeekBarTotalTimeTv = null;
        target.mLandSeekBarLayout = null;
        target.mLandSeekBar = null;
        target.mLandSeekBarNowTimeTv = null;
        target.mLandSeekBarTotalTimeTv = null;

        // Detaching each listener first cuts the link from the view to a listener that was built
        // with this binding and the target. Only then is the binding's own reference nulled.
        viewBtnVoice.setOnClickListener(null);
        viewBtnVoice = null;
        viewBtnFullscreen.setOnClickListener(null);
        viewBtnFullscreen = null;
        viewBtnPip.setOnClickListener(null);
        viewBtnPip = null;
        viewBtnVideoQuality.setOnClickListener(null);
        viewBtnVideoQuality = null;
        viewCloudNotOpen.setOnClickListener(null);
        viewCloudNotOpen = null;
        viewCaptureThumbRl.setOnClickListener(null);
        viewCaptureThumbRl = null;
        viewTvCloudSpeed.setOnClickListener(null);
        viewTvCloudSpeed = null;
        viewTvSdcardSpeed.setOnClickListener(null);
        viewTvSdcardSpeed = null;
        viewIvPauseOrResume.setOnClickListener(null);
        viewIvPauseOrResume = null;
        viewPortraitVerticalBtnVoice.setOnClickListener(null);
        viewPortraitVerticalBtnVoice = null;
        viewPortraitVerticalBtnFullscreen.setOnClickListener(null);
        viewPortraitVerticalBtnFullscreen = null;
        viewTvErrorRetry.setOnClickListener(null);
        viewTvErrorRetry = null;
        viewTvDevOfflineHelp.setOnClickListener(null);
        viewTvDevOfflineHelp = null;
        // The landscape back button is reached through this binding field here. The target's
        // ivLandBackBtn, which refers to the same view, was already nulled above.
        viewBtnLandBack.setOnClickListener(null);
        viewBtnLandBack = null;
        viewBtnLandMoreCmd.setOnClickListener(null);
        viewBtnLandMoreCmd = null;
        viewIconLandMute.setOnClickListener(null);
        viewIconLandMute = null;
        viewBtnLandPip.setOnClickListener(null);
        viewBtnLandPip = null;
        viewIconLandScreenshot.setOnClickListener(null);
        viewIconLandScreenshot = null;
        viewIconLandTalk.setOnClickListener(null);
        viewIconLandTalk = null;
        viewBtnNps.setOnClickListener(null);
        viewBtnNps = null;
        viewIconLandRecord.setOnClickListener(null);
        viewIconLandRecord = null;
        viewLandVideoQuality.setOnClickListener(null);
        viewLandVideoQuality = null;
        viewIvItemAuto.setOnClickListener(null);
        viewIvItemAuto = null;
        viewLandDirection.setOnClickListener(null);
        viewLandDirection = null;
        viewTvLandSpeed.setOnClickListener(null);
        viewTvLandSpeed = null;
        viewTvLandSdcardSpeed.setOnClickListener(null);
        viewTvLandSdcardSpeed = null;
        viewLandIvPauseOrResume.setOnClickListener(null);
        viewLandIvPauseOrResume = null;
        viewBtnLandZoomScreen.setOnClickListener(null);
        viewBtnLandZoomScreen = null;
        viewIvDismiss.setOnClickListener(null);
        viewIvDismiss = null;
        // The listener-only views start here; their binding fields are the only way this method
        // can reach them.
        viewCloudOpenExpired.setOnClickListener(null);
        viewCloudOpenExpired = null;
        viewCloudWatchAgain.setOnClickListener(null);
        viewCloudWatchAgain = null;
        viewClipsWatchAgain.setOnClickListener(null);
        viewClipsWatchAgain = null;
        viewTvNpsTipLater.setOnClickListener(null);
        viewTvNpsTipLater = null;
        viewTvNpsTipNow.setOnClickListener(null);
        viewTvNpsTipNow = null;
        viewMobilePlayRl.setOnClickListener(null);
        viewMobilePlayRl = null;
        viewBtnMoreCmd.setOnClickListener(null);
        viewBtnMoreCmd = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        // This is the last listener cleared. After this, the binding holds no target and no view
        // references.
        viewTvOpenDev.setOnClickListener(null);
        viewTvOpenDev = null;
    }
}
