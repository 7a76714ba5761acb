/*
 * Inflates one player-control layout into this RelativeLayout, binds its widgets with ButterKnife
 * and forwards taps to a PlayerEventCallback, while the player side drives the view through the
 * PlayerControllerUi methods. Plain fields such as orientation, trafficVisible, liveMode,
 * portraitCmdShown, yunControlEnabled, npsTipShown and showFreeClipsTip hold what is on screen, so
 * that updateOrientation can rebuild the portrait or landscape arrangement after a configuration
 * change. Playback position is shown on a portrait and a landscape seek bar that share one offset,
 * and on a horizontal time ruler with a day selector for cloud and SD-card modes. Device-type
 * flags from setDeviceId choose the quality options and icons. setEventCallBack must come before
 * the many methods that read eventCallback without a null check, and setDeviceId must come before
 * the first quality popup, because that popup is built once and cached.
 */
package com.garviza.video.plugin.camera.player.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.garviza.video.plugin.message.widget.RoundImageView;
import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.garviza.video.plugin.util.AudioFocusManager;
import com.garviza.video.plugin.util.NotchUtil;
import com.garviza.video.plugin.util.PropertyUtil;
import com.garviza.video.plugin.widget.BadgeView;
import com.garviza.video.plugin.widget.OptionPopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.cloud.player.CloudSpeedManager;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.ui.Utils;
import com.zendanor.video.agreement.TermOfServiceStatusHelper;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.calendar.ui.CalendarUtils;
import com.zendanor.video.calendar.ui.DateItem;
import com.zendanor.video.calendar.ui.DateState;
import com.zendanor.video.calendar.ui.SelectableCalendarAdapter;
import com.zendanor.video.settings.frame.quality.QualityLevel;
import com.zendanor.video.util.AutoPlayStorage;
import com.zendanor.video.util.DensityUtil;
import com.zendanor.video.util.SlideAnimationUtil;
import com.zendanor.video.util.ToastUtil;
import com.zendanor.video.widget.RockerView;
import com.zendanor.video.widget.timeline.listener.ControlListener;
import com.zendanor.video.widget.timerule.TimeFormatter;
import com.zendanor.video.widget.timerule.TimeRuleViewHor;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts in three roles: PlayerControllerUi for the player side, ControlListener for playback
 * requests coming from the time ruler, and OnTimeChangedListener for the ruler's time label.
 */
public class PlayerControllerView extends RelativeLayout implements PlayerControllerUi, ControlListener, TimeRuleViewHor.OnTimeChangedListener{
    private static final String TAG = "PlayerControllerView";
    @BindView(R.id.img_tip)
    ImageView mImgTip;
    @BindView(R.id.tv_error_retry)
    TextView mTvErrorRetry;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.iv_hint)
    ImageView iv_hint;

    @BindView(R.id.btn_fullscreen)
    ImageView btnFullscreen;
    @BindView(R.id.video_player_plugin)
    RelativeLayout videoPlayerPluginLayout;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.btn_nps)
    BadgeView btnNps;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.tv_talking)
    TextView tvTalking;
    @BindView(R.id.icon_land_record)
    ImageView btnRecordLand;
    @BindView(R.id.tv_land_record_time)
    TextView tvLandRecordTime;
    @BindView(R.id.icon_land_screenshot)
    ImageView btnScreenShotLand;
    @BindView(R.id.icon_land_talk)
    ImageView btnTalkLand;
    @BindView(R.id.tv_land_talk)
    TextView tvLandTalkTip;
    @BindView(R.id.icon_land_mute)
    ImageView btnVoiceLand;
    @BindView(R.id.land_direction)
    ImageView btnLandDirection;
    @BindView(R.id.tv_land_talking)
    TextView tvLandTalking;
    @BindView(R.id.tv_dev_title)
    TextView tvTitle;
    @BindView(R.id.tv_land_title)
    TextView tvLandTitle;
    @BindView(R.id.tv_dev_offline_help)
    TextView tvOfflineHelpButton;
    @BindView(R.id.iv_dismiss)
    ImageView iv_dismiss;
    @BindView(R.id.tv_yunfuwu_des)
    TextView tv_yunfuwu_des;
    @BindView(R.id.rl_yunfuwu_hit)
    RelativeLayout rl_yunfuwu_hit;
    @BindView(R.id.tv_open_yunfuwu)
    TextView tv_open_yunfuwu;
    //for mobile NetWorking
    @BindView(R.id.layout_mobile_play_control)
    LinearLayout mobilePlayControlLayout;
    @BindView(R.id.open_sleep_rl)
    LinearLayout openSleepRl;
    @BindView(R.id.layout_sleep)
    RelativeLayout sleepLayout;
    @BindView(R.id.sleep_rl)
    LinearLayout sleepRl;
    @BindView(R.id.intro_pip_window)
    TextView firstTimePipIntroTv;
    @BindView(R.id.layout_nps_tip)
    RelativeLayout layoutNpsTip;

    @BindView(R.id.rl_portrait_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.portrait_horizontal_cmd_sub_ll)
    LinearLayout mPortraitHorizontalCmdSubll;
    @BindView(R.id.rl_land_title_bar)
    RelativeLayout rlLandTitleBar;
    @BindView(R.id.rl_land_video_cmd)
    LinearLayout rlLandVideoCmd;
    @BindView(R.id.land_iv_pause_or_resume)
    ImageView mLandPauseOrResumeIv;

    @BindView(R.id.tv_time)
    TextView mTimeRulerViewTime;

    @BindView(R.id.portrait_vertical_cmd_sub_ll)
    LinearLayout mPortraitVerticalCmdSubll;

    @BindView(R.id.iv_scale)
    TextView tvScale;
    @BindView(R.id.recycler_view_select_date)
    RecyclerView mSelectDateRecyclerView;
    @BindView(R.id.btn_voice)
    ImageView btnVoice;

    @BindView(R.id.traffic_tv)
    TextView trafficTv;
    @BindView(R.id.traffic_tv_land)
    TextView LSTrafficTv;
    @BindView(R.id.capture_thumb)
    RoundImageView captureThumb;

    @BindView(R.id.capture_thumb_rl)
    RelativeLayout captureThumbRl;
    @BindView(R.id.rl_land_sdcard_speed)
    RelativeLayout rlLandSdcardSpeedContainer;
    @BindView(R.id.rl_land_speed)
    RelativeLayout rlLandSpeedContainer;

    @BindView(R.id.tv_capture_tip)
    TextView tvCaptureThumb;

    @BindView(R.id.tv_sdcard_speed)
    TextView tvSdCardSpeed;
    @BindView(R.id.tv_cloud_speed)
    TextView tvCloudSpeed;
    @BindView(R.id.tv_land_sdcard_speed)
    TextView tvLandSdCardSpeed;
    @BindView(R.id.tv_land_speed)
    TextView tvLandCloudSpeed;
    @BindView(R.id.position_view)
    PtzPositionView ptzPositionView;
    @BindView(R.id.video_total_time)
    TextView mSeekBarTotalTimeTv;
    @BindView(R.id.video_now_time)
    TextView mSeekBarNowTimeTv;
    @BindView(R.id.clips_seekBar)
    AppCompatSeekBar mSeekBar;
    @BindView(R.id.seekbar_layout)
    LinearLayout mSeekBarLayout;
    @BindView(R.id.land_seekbar_layout)
    LinearLayout mLandSeekBarLayout;
    @BindView(R.id.land_clips_seekBar)
    AppCompatSeekBar mLandSeekBar;
    @BindView(R.id.land_video_total_time)
    TextView mLandSeekBarTotalTimeTv;
    @BindView(R.id.land_video_now_time)
    TextView mLandSeekBarNowTimeTv;
    @BindView(R.id.btn_land_back)
    View ivLandBackBtn;
    @BindView(R.id.btn_land_more_cmd)
    View ivLandMoreBtn;
    @BindView(R.id.btn_video_quality)
    ImageView ivVideoQuality;
    @BindView(R.id.land_direction_container)
    RelativeLayout rlLandDirectionContainer;
    @BindView(R.id.land_talk_container)
    RelativeLayout rlLandTalkContainer;
    @BindView(R.id.land_quality_container)
    RelativeLayout rlLandQualityContainer;
    @BindView(R.id.land_video_quality)
    ImageView ivLandVideoQuality;
    @BindView(R.id.direction_control_rockerview)
    RockerView rockerView;
    @BindView(R.id.portrait_vertical_btn_fullscreen)
    ImageView mIvPortraitVerticalBtnFullscreen;
    @BindView(R.id.vertical_cmd_rl)
    LinearLayout verticalCmdRl;
    @BindView(R.id.land_pip_container)
    RelativeLayout rlLandPIPContainer;
    @BindView(R.id.play_type)
    LinearLayout llPlayType;
    @BindView(R.id.portrait_vertical_btn_voice)
    ImageView mPortraitVerticalBtnVoice;
    @BindView(R.id.clips_watch_again_stub)
    RelativeLayout mRlClipsWatchAgain;
    @BindView(R.id.btn_land_zoom_screen)
    ImageView mIvLandFullscreen;
    @BindView(R.id.iv_pause_or_resume)
    ImageView mPauseOrResumeIv;
    @BindView(R.id.tv_open_tip)
    TextView tvOpenTip;

    @BindView(R.id.slide_guide_layout)
    TextView slideGuideRl;

    @BindView(R.id.cloud_not_open)
    TextView cloudNotOpen;

    @BindView(R.id.cloud_not_open_stub)
    RelativeLayout cloudNotOpenStub;

    @BindView(R.id.time_rule_view)
    TimeRuleViewHor mTimeRuleView;
    @BindView(R.id.dev_offline_layout)
    RelativeLayout tvDevOffline;

    @BindView(R.id.cloud_expired_ll)
    LinearLayout llCloudExpired;
    @BindView(R.id.cloud_rl)
    LinearLayout llCloudNotOpen;
    @BindView(R.id.tv_cloud_clips_tip_layout)
    LinearLayout llFreeClipsTip;

    @BindView(R.id.ll_sign_error)
    LinearLayout llSignErrorLayout;

    /**
     * Only hides the cloud-not-open overlay; it shows nothing itself.
     */
    @Override
    public void showMobileControls() {
        cloudNotOpenStub.setVisibility(View.GONE);
    }

    /**
     * Hides the cloud sign-error panel. showMobilePlayLayout, hideSpeedPanel and
     * setFullscreenLayout all end with this call, so that panel is never left on top of the layout
     * they just set up.
     */
    @Override
    public void hideMobileControls() {
        llSignErrorLayout.setVisibility(GONE);
        LogUtil.d(TAG, "hideCloudRetry");
    }

    /**
     * Only configures the direction rocker: callbacks fire on state changes, four directions are
     * rotated by 45 degrees, and results go to a RockerListener that holds this view. Visibility
     * is not changed here.
     */
    @Override
    public void showDeviceOfflineView() {
        rockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        rockerView.setDirectionListener(RockerView.RockerDirection2.DIRECTION_4_ROTATE_45, new RockerListener(this));
    }

    //自动播放
    @BindView(R.id.iv_item_auto)
    ImageView ivAuto;
    @BindView(R.id.btn_pip)
    ImageView iv_PIP;
    /**
     * Key for AutoPlayStorage; set by setDeviceId and read when deciding whether to show the
     * mobile-network play prompt.
     */
    private String deviceId;
    /**
     * Local state of the auto-play checkbox; onClickAutoPlay changes it, and it is written to
     * storage only when the user taps the mobile play button.
     */
    private boolean autoPlay = false;
    /**
     * Remembers whether the NPS tip should be visible, so that togglePortraitControls and
     * updateOrientation can bring it back after hiding it.
     */
    private boolean npsTipShown;

    /**
     * Closes the mobile-network prompt and sets the application's alarm flag. Together with the
     * stored auto-play value, that flag makes hideRecordButton and showMobilePlayButton skip the
     * prompt later on.
     */
    @OnClick(2131297115)
    void onClickMobilePlay() {
        mobilePlayControlLayout.setVisibility(View.GONE);
        VelravikApplication.getInstance().setAlarmEnabled(true);
        // Only a true value is stored; an unchecked box writes nothing, so an earlier stored true
        // stays in place.
        if (autoPlay) {
            AutoPlayStorage.setAutoPlay(deviceId, autoPlay);
        }
        if (eventCallback != null) {
            eventCallback.onShowPlayerMenu();
        }
    }

    /**
     * Turns the sleep panel from its sleeping row to its opening row and leaves landscape through
     * the callback. The callback is used without a null check here, so it must already be set.
     */
    @OnClick(2131297783)//休眠
    void onClickOpenDev() {
        setRecording(false);
        eventCallback.setLandscape(false);
        sleepRl.setVisibility(View.GONE);
        openSleepRl.setVisibility(View.VISIBLE);
    }

    /**
     * Flips the flag and the checkbox selection only; nothing is stored until onClickMobilePlay
     * runs.
     */
    @OnClick(R.id.iv_item_auto)
    void onClickAutoPlay() {
        autoPlay = !autoPlay;
        ivAuto.setSelected(autoPlay);
    }

    /**
     * Only logs the value; it changes no view.
     */
    @Override
    public void setRecording(boolean isRecording) {
        LogUtil.d(TAG, "notOpenSetting status = " + isRecording);
    }

    /**
     * Created on the first call to showSpeedPopup and reused afterwards, with its items reloaded
     * for the current mode on each call.
     */
    private OptionPopupWindow speedPopup;

    /**
     * Does the same as the portrait PIP button: asks the callback to switch streams.
     */
    @OnClick(R.id.btn_land_pip)
    void onClickLandPIPWindow() {
        if (eventCallback != null) {
            eventCallback.onSwitchStream();
        }
    }

    public void hidePipIntro() {
        firstTimePipIntroTv.setVisibility(GONE);
    }

    public void showPipIntro() {
        firstTimePipIntroTv.setVisibility(VISIBLE);
    }

    /**
     * The last step of the first-visit intro: the controls show with the PIP intro text on them.
     */
    public void show() {
        setVisibility(VISIBLE);
        showPipIntro();
    }

    /**
     * Closes the first-visit tip again.
     */
    public void dismissTip() {
        hidePipIntro();
    }


    /**
     * Text is dropped unless the traffic labels are on (trafficVisible). Otherwise it goes only
     * into the label that matches the current orientation, and updateOrientation later swaps which
     * label is visible.
     */
    @Override
    public void setStatusText(String message) {
        if (trafficVisible) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (trafficTv != null) {
                    trafficTv.setText(message);
                }

            } else {
                if (LSTrafficTv != null) {
                    LSTrafficTv.setText(message);
                }
            }
        }
    }


    /**
     * Package-visible and set through setEventCallBack. Many methods call it without a null check,
     * so it must be assigned before those methods run.
     */
    PlayerEventCallback eventCallback;
    @BindView(R.id.btn_land_pip)
    ImageView iv_land_PIP;

    @OnClick(R.id.btn_pip)
    void onClickPIPWindow() {
        if (eventCallback != null) {
            eventCallback.onSwitchStream();
        }
    }

    /**
     * Appends "X" to the given text and shows the scale label; for example "2" becomes "2X".
     * hideScaleText hides the label again.
     */
    @Override
    public void setDeviceName(String deviceName) {
        tvScale.setText(deviceName + "X");
        tvScale.setVisibility(View.VISIBLE);
    }

    /**
     * Delegates straight to refreshView on the callback, which must not be null.
     */
    @Override
    public void onRetryPlay() {
        eventCallback.refreshView();
    }

    /**
     * Goes through setRlYunControl(false), so the flag is cleared as well and later toggles or
     * landscape bars do not show the hint again.
     */
    @OnClick(2131296980)
    void onDismissRlYun() {
        setRlYunControl(false);
    }

    /**
     * Device-type flags set only in setDeviceId, where a call sets at most one of them; they
     * choose quality arrays, quality icons and the SD-card labels.
     */
    private boolean isHq1Device;
    private boolean isHq5sDevice;
    private boolean is3kDevice;

    /**
     * Hides the NPS tip and its red circle. It stores false under KEY_SHOW_NPS_CIRCLE with a
     * synchronous commit, so setAudioState will not show the circle again, and then tells the
     * callback.
     */
    @OnClick({R.id.btn_nps})
    void onClickNps() {
        npsTipShown = false;
        layoutNpsTip.setVisibility(npsTipShown ? VISIBLE : GONE);
        LogUtil.d(TAG, "onClickNps");
        btnNps.setShowCilcle(false);
        TermOfServiceStatusHelper.getTosPrefs().edit().putBoolean("KEY_SHOW_NPS_CIRCLE", false).commit();
        if (eventCallback != null) {
            eventCallback.onClickNps();
        }
    }

    /**
     * Both bound views lead to the same onShowNps request on the callback.
     */
    @OnClick({2131296467, 2131297217})
    void onClickVoice() {
        if (eventCallback != null) {
            eventCallback.onShowNps();
        }
    }

    /**
     * The landscape voice button makes the same onShowNps request.
     */
    @OnClick(2131296850)
    void onClickLandVoice() {
        if (eventCallback != null) {
            eventCallback.onShowNps();
        }
    }

    /**
     * Opens or closes the quality popup anchored to the portrait quality icon; showPopupAt places
     * it by orientation.
     */
    @OnClick(2131296465)
    void onClickVideoQuality() {
        showQualityPopup(ivVideoQuality);
    }

    /**
     * Same popup as the portrait button, anchored to the landscape quality icon.
     */
    @OnClick(R.id.land_video_quality)
    void onClickLandVideoQuality() {
        showQualityPopup(ivLandVideoQuality);
    }

    /**
     * Passes on whether the last thumbnail came from a recording (set in showTitle), then clears
     * the flag so a second tap passes false. The flag is cleared only when a callback exists.
     */
    @OnClick(R.id.capture_thumb)
    void onClickCaptureThumb() {
        if (eventCallback != null) {
            eventCallback.setLandscapeMode(captureSavedToRecord);
            captureSavedToRecord = false;
        }
    }

    /**
     * After asking the callback to replay, it hides both the cloud-not-open overlay and the
     * watch-again overlay so neither covers the new playback.
     */
    @OnClick({2131296538, 2131296520})
    void onClickClipsWatchAgain() {
        if (eventCallback != null) {
            eventCallback.onWatchAgain();
            cloudNotOpenStub.setVisibility(View.GONE);
            mRlClipsWatchAgain.setVisibility(View.GONE);
        }
    }

    /**
     * Both cloud-not-open variants, not-opened and expired, lead to the same onClickCloud request.
     */
    @OnClick({2131296530, 2131296533})
    void onClickCloudNotOpen() {
        if (eventCallback != null) {
            eventCallback.onClickCloud();
        }
    }

    /**
     * Asks the callback to retry cloud signing; the callback must already be set.
     */
    @OnClick(2131297720)
    void onClickCloudSignErrorRetry() {
        eventCallback.onRetryCloudSign();
    }

    /**
     * Binds an external service with the application context and this plugin's package name. The
     * result arrives at a BindServiceCallback that holds this view.
     */
    @OnClick(2131297711)
    void onClickDevOfflineHelp() {
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getAppContext())
                .bindService(BaseApplication.appContext, "com.garviza.video.plugin", new BindServiceCallback(this));
    }

    /**
     * Both NPS tip answers hide the tip and clear npsTipShown; "now" asks the callback to mute and
     * "later" to unmute.
     */
    @OnClick(2131297776)
    void onClickNpsNow() {
        npsTipShown = false;
        layoutNpsTip.setVisibility(GONE);
        if (eventCallback != null) {
            eventCallback.setMuted(true);
        }
        LogUtil.d(TAG, "onClickNpsNow");
    }

    @OnClick(2131297775)
    void onClickNpsLater() {
        npsTipShown = false;
        layoutNpsTip.setVisibility(GONE);
        LogUtil.d(TAG, "onClickNpsLater");
        if (eventCallback != null) {
            eventCallback.setMuted(false);
        }
    }

    /**
     * Current rocker visibility is the toggle state; the helpers also swap the button icon and
     * keep isShowRockView in step.
     */
    @OnClick(2131297015)
    public void onClickLandDirection() {
        if (rockerView.getVisibility() == View.VISIBLE) {
            hideDirectionRocker();
        } else {
            showDirectionRocker();
        }
    }

    @OnClick(2131296851)
    void onClickLandRecord() {
        if (eventCallback != null) {
            eventCallback.onClickRecord();
        }
    }

    @OnClick(2131296852)
    void onClickLandScreenshot() {
        if (eventCallback != null) {
            eventCallback.onClickScreenshot();
        }
    }

    /**
     * Taps are ignored while the mobile-network prompt is showing. The icon's tag is the Boolean
     * isPlaying stored by setPtzState, and the opposite is sent: tag true leads to
     * onPauseOrResume(false). Before setPtzState has run there is no tag, and the tap does
     * nothing.
     */
    @OnClick({2131296998, 2131297018})
    public void onClickPauseOrResume() {
        if (mobilePlayControlLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mPauseOrResumeIv.getTag() != null) {
            eventCallback.onPauseOrResume(!((Boolean) mPauseOrResumeIv.getTag()));
        }
    }

    /**
     * isShowRockView makes showLandBars slide the rocker in and out together with the landscape
     * bars.
     */
    private void showDirectionRocker() {
        btnLandDirection.setImageResource(R.drawable.ic_yaokong_blue);
        rockerView.setVisibility(VISIBLE);
        isShowRockView = true;
    }

    private void hideDirectionRocker() {
        btnLandDirection.setImageResource(R.drawable.ic_yaokong2);
        rockerView.setVisibility(GONE);
        isShowRockView = false;
    }

    /**
     * Turns the traffic labels on: it sets trafficVisible and shows only the label for the current
     * orientation. It returns early when they are already on, so repeated calls change nothing.
     */
    @Override
    public void hideTopBar() {
        if (trafficVisible) return;
        trafficVisible = true;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (LSTrafficTv != null) {
                LSTrafficTv.setVisibility(GONE);
            }
            if (trafficTv != null) {
                trafficTv.setVisibility(VISIBLE);
            }
        } else {
            if (LSTrafficTv != null) {
                LSTrafficTv.setVisibility(VISIBLE);
            }
            if (trafficTv != null) {
                trafficTv.setVisibility(GONE);
            }
        }
    }

    /**
     * Last orientation applied by updateOrientation; it starts as portrait.
     */
    public int getOrientation() {
        return this.orientation;
    }

    @Override
    public int getPtzPositionViewHeight() {
        return ptzPositionView.getViewHeight();
    }

    @Override
    public int getPtzPositionViewWidth() {
        return ptzPositionView.getViewWidth();
    }

    /**
     * Turns the traffic labels off and clears trafficVisible, so setStatusText ignores text until
     * hideTopBar runs again.
     */
    @Override
    public void showBottomBar() {
        if (!trafficVisible) return;
        trafficVisible = false;
        if (LSTrafficTv != null) {
            LSTrafficTv.setVisibility(GONE);
        }
        if (trafficTv != null) {
            trafficTv.setVisibility(GONE);
        }
    }

    /**
     * Hides the mobile-network play prompt.
     */
    @Override
    public void hideBottomBar() {
        mobilePlayControlLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the device-offline layout; hideDeviceOfflineView hides it again.
     */
    @Override
    public void showPausePlayButton() {
        tvDevOffline.setVisibility(VISIBLE);
    }

    @Override
    public void hideDeviceOfflineView() {
        tvDevOffline.setVisibility(GONE);
    }

    /**
     * Shows the cloud overlay in its expired form, with the not-opened row hidden.
     * showRecordButton shows the opposite form.
     */
    @Override
    public void hidePausePlayButton() {
        cloudNotOpenStub.setVisibility(View.VISIBLE);
        llCloudNotOpen.setVisibility(View.GONE);
        llCloudExpired.setVisibility(VISIBLE);
    }

    /**
     * Only hides the sleep layout.
     */
    @Override
    public void showSpeedPanel() {
        sleepLayout.setVisibility(GONE);
    }

    /**
     * Puts back the live-view look that setFullscreenLayout removed: real-time label and icon, the
     * quality, talk, PIP and direction controls, and liveMode false so every speed label is
     * hidden. It needs the callback for the player mode.
     */
    @Override
    public void hideSpeedPanel() {
        tvLive.setText(R.string.real_time);
        ivLive.setImageResource(R.drawable.ic_luxiang14x14);
        ivVideoQuality.setVisibility(VISIBLE);
        rlLandQualityContainer.setVisibility(VISIBLE);
        rlLandTalkContainer.setVisibility(VISIBLE);
        iv_PIP.setVisibility(VISIBLE);
        rlLandPIPContainer.setVisibility(VISIBLE);
        rlLandDirectionContainer.setVisibility(VISIBLE);
        liveMode = false;
        updateSpeedVisibility(liveMode, orientation, eventCallback.getPlayerMode());
        hideMobileControls();
    }

    /**
     * Shows the PTZ position view; hidePtzPositionView hides it.
     */
    @Override
    public void showNpsPanel() {
        ptzPositionView.setVisibility(VISIBLE);
    }

    /**
     * Reloads the time ruler without moving it to the player's current time, since the flag is
     * false. In SD-card mode the ruler is still positioned, because that branch does not check the
     * flag.
     */
    @Override
    public void hideNpsPanel() {
        setTimeRulerView(false);
    }

    @Override
    public void hidePtzPositionView() {
        ptzPositionView.setVisibility(GONE);
    }

    @Override
    public void hideScaleText() {
        tvScale.setVisibility(GONE);
    }

    @Override
    public void hideNpsTip() {
        npsTipShown = false;
        layoutNpsTip.setVisibility(GONE);
    }

    /**
     * True only while the cloud-not-open overlay is visible, whichever of its two forms is shown.
     */
    @Override
    public boolean isCloudNotOpenShown() {
        return cloudNotOpenStub.getVisibility() == View.VISIBLE;
    }

    /**
     * Notch margins are set here, where the bound views and their layout parameters exist, so the
     * title bar clears the notch before the first draw.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyNotchMargins();
        checkOfflineTip();
    }

    /**
     * Every orientation change goes through updateOrientation, which does nothing when the
     * orientation has not actually changed.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged newConfig.orientation=" + newConfig.orientation + ",mOrientation=" + orientation);
        updateOrientation(newConfig.orientation);
    }

    /**
     * The offline help button is made visible only when the app's version code is at least the
     * fixed threshold; otherwise its visibility from the layout stays as it is.
     */
    private void checkOfflineTip() {
        long versionCode = PropertyUtil.getAppVersionCode(getContext());
        LogUtil.s(TAG, "checkOfflineTipCompat app version = " + versionCode);
        if (versionCode >= 2021110103L) {
            tvOfflineHelpButton.setVisibility(VISIBLE);
        }
    }

    // 默认边距
    private static final int DEFAULT_MARGIN_DP = 20;


    /**
     * Without a notch the margin is DEFAULT_MARGIN_DP + 4 = 24 dp. With a notch it is the notch
     * height in pixels plus 8 dp; for example, an 80 px notch at density 3 gives 80 + 24 = 104 px.
     */
    private int getNotchTopMargin() {
        //默认 补偿的topmargin
        int heightPx = Utils.dp2px(getContext(), DEFAULT_MARGIN_DP + 4);
        if (NotchUtil.hasNotch()) {
            int notchHeight = NotchUtil.getNotchHeight();
            heightPx = notchHeight + Utils.dp2px(getContext(), 8);
            LogUtil.d(TAG, "initNotchCompat hasNotchFromCache heightPx = " + heightPx);
        }
        return heightPx;
    }

    /**
     * Puts the portrait title bar at the notch margin and the play-type row 64 dp below that. With
     * the 104 px example at density 3, the row sits at 104 + 192 = 296 px. updateOrientation calls
     * this again on return to portrait, because landscape overwrites the row's margin.
     */
    private void applyNotchMargins() {
        int topMarginPx = getNotchTopMargin();
        RelativeLayout.LayoutParams lpTitle = (RelativeLayout.LayoutParams) mRlTitleBar.getLayoutParams();
        RelativeLayout.LayoutParams lpPlayType = (RelativeLayout.LayoutParams) llPlayType.getLayoutParams();
        lpTitle.topMargin = topMarginPx;
        lpPlayType.topMargin = topMarginPx + Utils.dp2px(getContext(), 64);
        LogUtil.d(TAG, "initNotchCompat hasNotchFromCache lpTitle.topMargin = " + lpTitle.topMargin);
        LogUtil.d(TAG, "initNotchCompat hasNotchFromCache lpPlayType.topMargin = " + lpPlayType.topMargin);
        mRlTitleBar.setLayoutParams(lpTitle);
        llPlayType.setLayoutParams(lpPlayType);
    }

    /**
     * These three flags record the last requested state, so updateOrientation can redraw speed
     * labels, traffic labels and the portrait command row after a rotation.
     */
    private boolean trafficVisible = false;
    private boolean liveMode = false;
    private boolean portraitCmdShown = false;

    /**
     * Hides the capture thumbnail first so it does not stay on screen, then hands off to the
     * activity's back handling. The context must be an Activity or the cast fails.
     */
    @OnClick({2131296425, 2131296432})
    public void onClickLandBack() {
        if (captureThumbRl != null) {
            captureThumbRl.setVisibility(GONE);
        }
        ((Activity) (getContext())).onBackPressed();
    }

    /**
     * The portrait back button only asks the callback to pause playback; it does not close the
     * screen.
     */
    @OnClick(2131296397)
    void onClickBackBtn() {
        LogUtil.d(TAG, "onClickBackBtn");
        if (eventCallback != null) {
            eventCallback.onPausePlayback();
        }
    }

    /**
     * Only requests sensor landscape. The layout itself changes later, when onConfigurationChanged
     * calls updateOrientation. On SpecialVideoActivity a notice is also shown.
     */
    @OnClick({2131296417, 2131297216})
    public void onClickFullscreen() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        if (getContext() instanceof SpecialVideoActivity) {
            ((SpecialVideoActivity) getContext()).showDeleteNotice();
        }
    }

    /**
     * The portrait and the landscape "more" buttons make the same onDismissNps request.
     */
    @OnClick(2131296434)
    public void onClickMoreBtn() {
        if (eventCallback != null) {
            eventCallback.onDismissNps();
        }
    }

    @OnClick(2131296426)
    public void onClickLandMoreBtn() {
        if (eventCallback != null) {
            eventCallback.onDismissNps();
        }
    }

    /**
     * All constructors chain down to the four-argument one, which inflates and binds.
     */
    public PlayerControllerView(final Context context) {
        this(context, null);
    }

    /**
     * The tip icon is chosen by comparing color with the resource id R.color.red. Only that exact
     * value selects ic_tips02; any other value selects ic_tips01. The same int is passed to
     * setTextColor.
     */
    public void setYunfuwuDesc(String desc, int color) {
        tv_yunfuwu_des.setText(desc);
        tv_yunfuwu_des.setTextColor(color);
        if (color == R.color.red) {
            iv_hint.setBackgroundResource(R.drawable.ic_tips02);
        } else {
            iv_hint.setBackgroundResource(R.drawable.ic_tips01);
        }
    }

    public void setIv_hintBackgroud(int resId) {
        iv_hint.setBackgroundResource(resId);
    }

    public void setTv_open_yunfuwuDes(String desc) {
        tv_open_yunfuwu.setText(desc);
    }

    /**
     * The flag set here is read by togglePortraitControls, showLandBars and updateOrientation to
     * decide whether to show, hide or move the cloud-service hint.
     */
    public void setRlYunControl(boolean isShown) {
        this.yunControlEnabled = isShown;
        if (this.yunControlEnabled) {
            rl_yunfuwu_hit.setVisibility(VISIBLE);
        } else {
            rl_yunfuwu_hit.setVisibility(GONE);
        }
    }

    /**
     * Builds HTML text: the save message, a space, the local-file label inside a font tag with
     * color #007dff, then the click-to-see text. Html.fromHtml turns the font tag into colored
     * text. isRecording picks the record-save message over the capture-save one.
     */
    @Override
    public void setLoading(boolean isRecording) {
        String str = "<font color=\"#007dff\">" + getContext().getResources().getString(R.string.localfile) + "</font>";
        String ss = getContext().getResources().getString(R.string.capture_img_save) + " " + str;
        String sc = getContext().getResources().getString(R.string.record_save) + " " + str;
        ss += getContext().getResources().getString(R.string.click_see);
        sc += getContext().getResources().getString(R.string.click_see);
        if (isRecording) {
            tvCaptureThumb.setText(Html.fromHtml(sc));
        } else {
            tvCaptureThumb.setText(Html.fromHtml(ss));
        }

    }

    /**
     * The portrait pause icon is visible only for a records user in portrait. Other cases use
     * INVISIBLE, which keeps its space. The tag stores isPlaying for onClickPauseOrResume. Both
     * portrait and landscape icons are updated, so either one is correct after a rotation.
     */
    @Override
    public void setPtzState(boolean isRecordsUser, boolean isPlaying) {
        if (isRecordsUser) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                mPauseOrResumeIv.setVisibility(VISIBLE);
            } else {
                mPauseOrResumeIv.setVisibility(INVISIBLE);
            }
        } else {
            mPauseOrResumeIv.setVisibility(INVISIBLE);
        }
        mPauseOrResumeIv.setImageResource(isPlaying ? R.drawable.icon_start : R.drawable.icon_stop_special);
        mPauseOrResumeIv.setTag(isPlaying);

        mLandPauseOrResumeIv.setImageResource(isPlaying ? R.drawable.icon_start : R.drawable.icon_stop_special);
        mLandPauseOrResumeIv.setTag(isPlaying);
    }


    public PlayerControllerView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControllerView(final Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PlayerControllerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_special_fragment_player, null);
        this.addView(view);
        ButterKnife.bind(this, view);
    }

    private static final int DEFAULT_SCALE_FACTOR = 0;
    private static final int MAX_SCALE_FACTOR = 1;
    private static final int MIN_SCALE_FACTOR = 2;

    /**
     * Last scale passed to showRecordList; setTimeRulerView only logs it.
     */
    private float scaleFactor;
    private int scaleType;

    /**
     * Drives every portrait or landscape branch in this view; updateOrientation is the only place
     * that changes it.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Whether the landscape bars are meant to be visible: toggleLandControls flips it, and
     * resetLandBars sets it to true on entering landscape. When landBarLocked is true,
     * showLandBars returns at once, but this flag still changes.
     */
    private boolean isLandControlsShown = false;
    private boolean landBarLocked = false;
    /**
     * Set by setControlsVisible; the two toggle methods show the free-clips tip again only when
     * this is true.
     */
    private boolean showFreeClipsTip = false;


    /**
     * Both are created once in setupDateSelector. dateItems is the list handed to the adapter and
     * is refilled in place by refreshDateItems.
     */
    private LinearLayoutManager dateLayoutManager;
    private SelectableCalendarAdapter dateAdapter;
    /**
     * True when the last thumbnail in showTitle came from a recording; a thumbnail tap passes it
     * on and then clears it.
     */
    private boolean captureSavedToRecord = false;
    List<DateItem> dateItems = new ArrayList<>();
    /**
     * Built on the first showTitle and reused; each showTitle cancels them first, so a new capture
     * restarts the animation from full scale and opacity.
     */
    private ObjectAnimator scaleAnimator;
    private ObjectAnimator alphaAnimator;

    /**
     * Grants the rocker control permission and puts the application's product name in both the
     * portrait and the landscape title.
     */
    private void initDeviceInfo() {
        rockerView.setHasControlPermission(true);
        tvTitle.setText(VelravikApplication.getInstance().getProductName());
        tvLandTitle.setText(VelravikApplication.getInstance().getProductName());
    }

    /**
     * Looks the device up in DeviceCache. The checks run in order HQ1/HQ5, then HQ5s, then 3K, and
     * stop at the first match, so a device that matches several tests sets only the earliest flag.
     * A missing device sets none. Flags set by an earlier call are not cleared.
     */
    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        Device device = DeviceCache.getInstance().getDevice(this.deviceId);
        if (device != null && DeviceHelper.isHQ1_HQ5Device(device)) {
            isHq1Device = true;
        } else if (device != null && DeviceHelper.isHQ5sDevice(device)) {
            isHq5sDevice = true;
        } else if (device != null && DeviceHelper.is3KDevice(device)) {
            is3kDevice = true;
        }
        initDeviceInfo();
    }

    @Override
    public void setEventCallBack(PlayerEventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * Copy of the last list from showRecordList. setTimeRulerView does nothing beyond first-time
     * setup while it is empty.
     */
    private List<CloudRecordInfo> timeRuleRecords = new ArrayList<>();

    /**
     * Start offset in milliseconds for the seek bars, set in setPlaybackTime; progress values add
     * it after dividing by 1000.
     */
    private volatile int seekBarOffset = 0;
    /**
     * While true, setBatteryIcon skips its updates, so periodic progress does not overwrite the
     * position the user is dragging to.
     */
    volatile boolean isDragging = false;
    private boolean isSeekBarInited = false;

    /**
     * One SeekBarListener is shared by both the portrait and the landscape seek bar.
     * setPlaybackTime calls this only once, guarded by isSeekBarInited.
     */
    private void initSeekBar() {
        Log.d(TAG, "seekBar initSeekBar");

        SeekBarListener listener = new SeekBarListener(this);

        mSeekBar.setOnSeekBarChangeListener(listener);
        mLandSeekBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * The first call sets the ruler's orientation to 1 and registers this view as its control
     * listener, so onPlayRange and onPlayVideo reach this class. In cloud mode a true flag also
     * moves the ruler to the presenter's scale and current time, and the cloud records are always
     * reloaded with recordStartTime and openCloud. In SD-card mode the current time comes from
     * getSpeed and the scale from getProgress of the device info, and clips load with offset 0.
     */
    private void setTimeRulerView(boolean isUserVisiable) {
        if (!isTimeRulerViewInited) {
            mTimeRuleView.setOrientation(1);
            mTimeRuleView.setOnControllListener(PlayerControllerView.this);
            isTimeRulerViewInited = true;
        }
        LogUtil.d(TAG, "setTimeRulerView, record list size: " + timeRuleRecords.size());
        if (timeRuleRecords.size() > 0) {
            if (eventCallback.getPlayerMode() == PlayerPresenter.PlayerMode.CLOUD_PLAYER_MODE) {
                if (isUserVisiable) {
                    int midTime = eventCallback.getCloudSettings().getCurrentTime();
                    mTimeRuleView.setScale(eventCallback.getCloudSettings().getScale());
                    mTimeRuleView.setCurrentTime(midTime);
                    mTimeRulerViewTime.setText(TimeFormatter.formatHm(midTime));
                    LogUtil.d(TAG, "setTimeRulerView, scale factor: " + scaleFactor + ", current time: " + midTime);
                }
                mTimeRuleView.loadRecords(eventCallback.getCloudSettings().getRecordInfos(), recordStartTime, openCloud);
            } else if (eventCallback.getPlayerMode() == PlayerPresenter.PlayerMode.SD_CARD_PLAYER_MODE) {
                int midTime = (int) eventCallback.getDeviceInfo().getSpeed();
                mTimeRuleView.setScale(eventCallback.getDeviceInfo().getProgress());
                mTimeRuleView.setCurrentTime(midTime);
                mTimeRulerViewTime.setText(TimeFormatter.formatHm(midTime));
                mTimeRuleView.loadRecords(eventCallback.getDeviceInfo().getClips(), 0L, false);
            }
        }
    }

    /**
     * Builds a horizontal list and an adapter over the shared dateItems only once, then refreshes
     * the days on every call. The callback must already be set.
     */
    private void setupDateSelector() {
        if (dateLayoutManager == null) {
            dateLayoutManager = new LinearLayoutManager(getContext());
            dateLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
            mSelectDateRecyclerView.setLayoutManager(dateLayoutManager);
        }
        if (dateAdapter == null) {
            dateAdapter = new SelectableCalendarAdapter(dateItems);
            mSelectDateRecyclerView.setAdapter(dateAdapter);
            dateAdapter.setSelectListener(new DateSelectListener(this));
        }
        refreshDateItems(eventCallback.getPlayerMode());
    }

    /**
     * Hides the ruler, its time label and the day list together; updateOrientation calls this on
     * return to portrait outside live mode.
     */
    private void hideTimeRuler() {
        mTimeRuleView.setVisibility(View.GONE);
        mSelectDateRecyclerView.setVisibility(View.GONE);
        mTimeRulerViewTime.setVisibility(View.GONE);
    }

    /**
     * Shows the mobile-network prompt only when neither the alarm flag nor a stored auto-play
     * value is set. Otherwise it does nothing, unlike showMobilePlayButton, which starts playback
     * in that case.
     */
    @Override
    public void hideRecordButton() {
        if (!VelravikApplication.getInstance().isAlarmEnabled() && !AutoPlayStorage.getAutoPlay(deviceId)) {
            showMobilePlayLayout();
        }
    }

    /**
     * The same check as hideRecordButton. When the prompt is not needed, playback starts at once
     * through the callback.
     */
    @Override
    public void showMobilePlayButton() {
        if (!VelravikApplication.getInstance().isAlarmEnabled() && !AutoPlayStorage.getAutoPlay(deviceId)) {
            showMobilePlayLayout();
        } else {
            eventCallback.startPlayback();
        }
    }

    // Sizes the mobile-network play prompt to the current orientation and shows it unless the device sleeps.
    private void showMobilePlayLayout() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams layoutParams = mobilePlayControlLayout.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            // Portrait height is the screen width divided by PlayerPresenter.SCREEN_SCALE_4_3, cut
            // to an int, so the prompt covers the video area.
            layoutParams.height = (int) (getResources().getDisplayMetrics().widthPixels / PlayerPresenter.SCREEN_SCALE_4_3);
            mobilePlayControlLayout.setLayoutParams(layoutParams);
            // An open sleep layout takes priority: the prompt is sized but stays hidden.
            if (sleepLayout.getVisibility() != View.VISIBLE) {
                mobilePlayControlLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ViewGroup.LayoutParams layoutParams = mobilePlayControlLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mobilePlayControlLayout.setLayoutParams(layoutParams);
            if (sleepLayout.getVisibility() != View.VISIBLE) {
                mobilePlayControlLayout.setVisibility(View.VISIBLE);
            }
        }
        // Also hides the cloud sign-error panel, so the two never appear together.
        hideMobileControls();
    }

    /**
     * Shows the cloud overlay in its not-opened form; hidePausePlayButton shows the expired form.
     */
    @Override
    public void showRecordButton() {
        cloudNotOpenStub.setVisibility(View.VISIBLE);
        llCloudNotOpen.setVisibility(View.VISIBLE);
        llCloudExpired.setVisibility(View.GONE);
    }

    /**
     * Shows the sleep layout in its sleeping form; onClickOpenDev later switches it to the opening
     * form.
     */
    @Override
    public void hideVoiceButton() {
        sleepLayout.setVisibility(View.VISIBLE);
        sleepRl.setVisibility(View.VISIBLE);
        openSleepRl.setVisibility(View.GONE);
    }

    /**
     * The command row's visibility is the toggle state. Hiding uses INVISIBLE for the play-type
     * row and the pause icon, so their space is kept. Showing brings the cloud hint, free-clips
     * tip and NPS tip back only when their flags are set, and the pause icon only outside live
     * mode. This needs the callback.
     */
    @Override
    public void togglePortraitControls() {
        if (verticalCmdRl.getVisibility() == View.VISIBLE) {
            verticalCmdRl.setVisibility(GONE);
            mRlTitleBar.setVisibility(GONE);
            layoutNpsTip.setVisibility(GONE);
            if (yunControlEnabled) {
                rl_yunfuwu_hit.setVisibility(GONE);
            }
            llPlayType.setVisibility(INVISIBLE);
            llFreeClipsTip.setVisibility(GONE);
            mPauseOrResumeIv.setVisibility(INVISIBLE);
        } else {
            verticalCmdRl.setVisibility(VISIBLE);
            mRlTitleBar.setVisibility(VISIBLE);
            if (yunControlEnabled) {
                rl_yunfuwu_hit.setVisibility(VISIBLE);
            }
            llPlayType.setVisibility(VISIBLE);
            if (showFreeClipsTip) {
                llFreeClipsTip.setVisibility(VISIBLE);
            }
            if (npsTipShown) {
                layoutNpsTip.setVisibility(VISIBLE);
            } else {
                layoutNpsTip.setVisibility(GONE);
            }
            if (eventCallback.getPlayerMode() != PlayerPresenter.PlayerMode.LIVE_PLAYER_MODE) {
                mPauseOrResumeIv.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Flag-driven, unlike the portrait toggle. The flag flips even when landBarLocked makes
     * showLandBars do nothing.
     */
    @Override
    public void toggleLandControls() {
        if (!isLandControlsShown) {
            isLandControlsShown = true;
            showLandBars(true);
            llPlayType.setVisibility(VISIBLE);
            if (showFreeClipsTip) {
                llFreeClipsTip.setVisibility(VISIBLE);
            }
        } else {
            isLandControlsShown = false;
            showLandBars(false);
            llPlayType.setVisibility(INVISIBLE);
            llFreeClipsTip.setVisibility(GONE);
        }
    }

    /**
     * Number of days: cloud mode uses the cloud settings' day count and other modes the device's
     * storageDays; either falls back to 7 when its source is null. The list is cleared and the
     * adapter emptied before it is rebuilt.
     */
    private void refreshDateItems(PlayerPresenter.PlayerMode mode) {
        int futureDays;
        if (mode == PlayerPresenter.PlayerMode.CLOUD_PLAYER_MODE) {
            if (eventCallback.getCloudSettings() != null) {
                futureDays = eventCallback.getCloudSettings().getDays();
            } else {
                futureDays = 7;
            }
        } else {
            if (eventCallback.getDeviceInfo() != null) {
                futureDays = eventCallback.getDeviceInfo().storageDays;
            } else {
                futureDays = 7;
            }
        }
        long oneDayMillis = TimeUnit.DAYS.toMillis(1);
        dateItems.clear();
        if (dateAdapter != null) {
            dateAdapter.setDates(null);
        }
        // When the adapter still holds dates, the new window starts futureDays before its first
        // date. Otherwise it ends today: with 7 days and a current time of day D at 15:00, the
        // start is D-6 at 15:00, cut back to D-6 at midnight, giving days D-6 through D.
        long firstTimest;
        if (dateAdapter != null && dateAdapter.getDates() != null
                && dateAdapter.getDates().size() != 0) {
            DateItem oldFirstItem = dateAdapter.getDates().get(0);
            long oldFirstDay = oldFirstItem.getDate().getTime();
            firstTimest = oldFirstDay - TimeUnit.DAYS.toMillis(futureDays);
        } else {
            firstTimest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis((futureDays - 1));
        }
        firstTimest = CalendarUtils.truncateToDay(firstTimest);
        for (int i = 0; i < futureDays; ++i) {
            // i is widened to long before it is multiplied by oneDayMillis, so the product cannot
            // overflow int.
            long itemTime = firstTimest + i * oneDayMillis;
            DateItem item = new DateItem(new Date(itemTime), DateState.SELECTABLE);

            // The player's current position, from cloud settings in cloud mode or device info
            // otherwise; both sources are dereferenced here without a null check.
            float currentTimest;
            if (mode == PlayerPresenter.PlayerMode.CLOUD_PLAYER_MODE) {
                currentTimest = eventCallback.getCloudSettings().timestamp;
            } else {
                currentTimest = eventCallback.getDeviceInfo().currentDate;
            }

            // A day is selected when the current time falls in the half-open range from its
            // midnight up to the next midnight, so exactly midnight belongs to the later day.
            if (currentTimest >= itemTime && currentTimest < itemTime + oneDayMillis) {
                item.setState(DateState.SELECTED);
            }
            dateItems.add(item);
        }
        if (dateAdapter != null) {
            dateAdapter.setDates(dateItems);
        }
    }

    private boolean isTimeRulerViewInited = false;

    /**
     * Updates the time label from the ruler's current time, formatted by formatHm in the same unit
     * that setCurrentTime receives.
     */
    @Override
    public void onTimeChanged(int currentTime) {
        mTimeRulerViewTime.setText(TimeFormatter.formatHm(currentTime));
    }

    /**
     * Passes the chosen range straight to the callback with its relative flag unchanged.
     */
    @Override
    public void onPlayRange(long from, long to, boolean relative) {
        eventCallback.onTimeRangeChanged(from, to, relative);
    }

    /**
     * Converts the start to seconds to move the ruler and its label, then passes every argument
     * unchanged to the callback as a playback-state change.
     */
    @Override
    public void onPlayVideo(long startTimeMillis, long endTimeMillis, long totalLengthMillis, boolean isPlaying, int playerRate, long seed) {
        int startTimeSec = (int) startTimeMillis / 1000;
        LogUtil.d(TAG, "onPlayVideo, Hor startTime: " + startTimeMillis + ";[" + TimeFormatter.formatHm(startTimeSec) + "]");
        mTimeRuleView.setCurrentTime(startTimeSec);
        mTimeRulerViewTime.setText(TimeFormatter.formatHm(startTimeSec));
        eventCallback.onPlaybackStateChanged(startTimeMillis, endTimeMillis, totalLengthMillis, isPlaying, playerRate, seed);
    }

    @Override
    public void onError(String error) {

    }

    public void onSeekTimeChanged(long timeInSecond) {

    }


    /**
     * The flag is kept for the toggle methods. When it is turned on, the tip appears right away
     * only if the play-type row is visible; turning it off hides the tip at once.
     */
    @Override
    public void setControlsVisible(boolean isVisiable) {
        if (isVisiable) {
            showFreeClipsTip = true;
            if (llPlayType.getVisibility() == VISIBLE) {
                llFreeClipsTip.setVisibility(VISIBLE);
            }
        } else {
            showFreeClipsTip = false;
            llFreeClipsTip.setVisibility(GONE);
        }
    }

    @Override
    public void setViewVisible(int viewResId) {

    }

    @Override
    public void setViewEnable(boolean isEnable) {

    }

    /**
     * 显示时间范围
     *
     * @param isVisiable
     * @param durationSec
     * @param offsetMillis
     */
    @Override
    public void setPlaybackTime(boolean isVisiable, int durationSec, long offsetMillis) {
        if (isVisiable) {
            Log.d(TAG, "setSeekBarVisible, v=true, tl=" + durationSec + ", off=" + offsetMillis);
            // The listener is attached once, the first time the bars are shown.
            if (!isSeekBarInited) {
                initSeekBar();
                isSeekBarInited = true;
            }
            // Seek bars count seconds from the start of the offset. With an offset of 30000 ms and
            // a duration of 90 s, the maximum is 30 + 90 = 120, and the labels read 00:30 and
            // 02:00.
            this.seekBarOffset = (int) offsetMillis;
            mSeekBar.setMax(seekBarOffset / 1000 + durationSec);
            mLandSeekBar.setMax(seekBarOffset / 1000 + durationSec);
            setTimeText(mSeekBarNowTimeTv, seekBarOffset);
            setTimeText(mSeekBarTotalTimeTv, seekBarOffset + durationSec * 1000);
            setTimeText(mLandSeekBarNowTimeTv, seekBarOffset);
            setTimeText(mLandSeekBarTotalTimeTv, durationSec * 1000 + seekBarOffset);
            // Only the bar for the current orientation is visible; the other is INVISIBLE, and
            // updateOrientation swaps them.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                mSeekBarLayout.setVisibility(View.VISIBLE);
                mLandSeekBarLayout.setVisibility(View.INVISIBLE);
            } else {
                mSeekBarLayout.setVisibility(View.INVISIBLE);
                mLandSeekBarLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mSeekBarLayout.setVisibility(View.INVISIBLE);
            mLandSeekBarLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same as setPlaybackTime with a zero offset.
     */
    @Override
    public void setPlaybackState(boolean isVisiable, int durationSec) {
        setPlaybackTime(isVisiable, durationSec, 0L);
    }

    /**
     * Turns milliseconds into text and shows hours only when they are non-zero: 3725000 ms is 3725
     * s, or 1 h 2 m 5 s, giving "01:02:05", while 125000 ms gives "02:05".
     */
    private void setTimeText(TextView tv, int time) {
        int time_s = time / 1000;
        int t_hour = time_s / 3600;
        int t_min = time_s % 3600 / 60;
        int t_sec = time_s % 60;
        tv.setText(t_hour != 0 ? String.format("%02d:%02d:%02d", t_hour, t_min, t_sec) :
                String.format("%02d:%02d", t_min, t_sec));
    }


    /**
     * Moves both seek bars to currentTime seconds plus the offset; with an offset of 30000 ms and
     * currentTime 10 the label reads 00:40 and the progress is 40. Nothing changes while
     * isDragging is true.
     */
    @Override
    public void setBatteryIcon(int currentTime) {
        if (isDragging) return;
        setTimeText(mSeekBarNowTimeTv, this.seekBarOffset + (currentTime * 1000));
        mSeekBar.setProgress(this.seekBarOffset / 1000 + currentTime);
        setTimeText(mLandSeekBarNowTimeTv, (currentTime * 1000) + this.seekBarOffset);
        mLandSeekBar.setProgress(currentTime + this.seekBarOffset / 1000);
    }

    /**
     * Sets the NPS icon and tip. The red circle shows unless the stored preference is false; it
     * defaults to true, and onClickNps writes false.
     */
    @Override
    public void setAudioState(boolean isShowNpsIcon, boolean isSHowAudioTip) {
        LogUtil.d(TAG, "isShowNpsIcon isShow: " + isShowNpsIcon + "  isShowTip: " + isSHowAudioTip);
        btnNps.setVisibility(isShowNpsIcon ? VISIBLE : GONE);
        npsTipShown = isSHowAudioTip;
        layoutNpsTip.setVisibility(npsTipShown ? VISIBLE : GONE);

        if(TermOfServiceStatusHelper.getTosPrefs().getBoolean("KEY_SHOW_NPS_CIRCLE",true)){
            btnNps.setShowCilcle(true);
        }else{
            btnNps.setShowCilcle(false);
        }
    }

    /**
     * Shows the cloud error panel with the given message and first hides the overlays that could
     * cover it: cloud stub, watch-again, mobile prompt and offline view. Retry is hidden only for
     * no_record_already, and the image appears only for the network sign error. Both seek bars are
     * hidden. The bottom margin of the retry view is 120 dp in landscape and 24 dp otherwise.
     */
    @Override
    public void setSpeedLevel(int tipResId) {
        cloudNotOpenStub.setVisibility(View.GONE);
        setNpsVisible(false);
        hideBottomBar();
        hideDeviceOfflineView();
        mTvErrorTip.setText(tipResId);
        if (R.string.no_record_already == tipResId) {
            mTvErrorRetry.setVisibility(INVISIBLE);
        } else {
            mTvErrorRetry.setVisibility(VISIBLE);
        }
        if (R.string.cloud_video_sign_net_error == tipResId) {
            mImgTip.setVisibility(VISIBLE);
        } else {
            mImgTip.setVisibility(GONE);
        }
        llSignErrorLayout.setVisibility(VISIBLE);
        setPlaybackState(false, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvErrorRetry.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.setMargins(0, 0, 0, DensityUtil.dpToPx(120));
        } else {
            layoutParams.setMargins(0, 0, 0, DensityUtil.dpToPx(24));
        }
        LogUtil.d(TAG, "showCloudRetry display resource id = " + tipResId);
    }

    /**
     * Shows or hides the watch-again overlay.
     */
    @Override
    public void setNpsVisible(boolean isVisible) {
        if (isVisible) {
            mRlClipsWatchAgain.setVisibility(VISIBLE);
        } else {
            mRlClipsWatchAgain.setVisibility(GONE);
        }
    }

    /**
     * Built once, the first time it is shown, so the device flags at that moment decide its
     * options.
     */
    private OptionPopupWindow qualityPopup;

    /**
     * Default arrays are replaced by the HQ1 arrays when isHq1Device is set. For 3K devices only
     * the texts are swapped for the 3K texts; the values stay as already chosen. A tap while the
     * popup is open closes it.
     */
    private void showQualityPopup(ImageView anchor) {
        if (qualityPopup == null) {
            String[] qualityText = getContext().getResources().getStringArray(R.array.live_bitrate_selection_texts);
            int[] qualityInts = getContext().getResources().getIntArray(R.array.live_bitrate_selection_values);

            if (isHq1Device) {
                qualityText = getContext().getResources().getStringArray(R.array.live_bitrate_selection_texts_hq1);
                qualityInts = getContext().getResources().getIntArray(R.array.live_bitrate_selection_values_hq1);
            }

            String[] qualityTexts = is3kDevice
                    ? getContext().getResources().getStringArray(R.array.live_bitrate_selection_texts_3k)
                    : qualityText;

            qualityPopup = new OptionPopupWindow(getContext(), OptionPopupWindow.buildItems(qualityInts, qualityTexts));
            qualityPopup.setOnItemClickListener(new QualityPopupItemClickListener(this));
        }
        if (qualityPopup.isShowing()) {
            qualityPopup.dismiss();
        } else {
            showPopupAt(qualityPopup, anchor);
        }
    }

    /**
     * Makes the ruler, its time label and the day list visible, then fills the days and positions
     * the ruler at the player's current time.
     */
    private void showTimeRuleAndDates() {
        mTimeRuleView.setVisibility(View.VISIBLE);
        mTimeRulerViewTime.setVisibility(View.VISIBLE);
        mSelectDateRecyclerView.setVisibility(View.VISIBLE);
        setupDateSelector();
        setTimeRulerView(true);
    }

    private static final int LANDSCAPE_POPUP_OFFSET_DP = 96;
    private static final int LANDSCAPE_POPUP_WIDTH_DP = 192;
    private static final int LANDSCAPE_ANCHOR_WIDTH_DP = 40;

    /**
     * In landscape the popup is drawn at absolute screen coordinates: shifted left by half of the
     * popup width plus the anchor width, and 96 dp above the anchor. At density 3 that is -(576 +
     * 120) / 2 = -348 px and -288 px. In portrait it drops below the anchor, shifted by -96 + 35 =
     * -61 dp horizontally and 8 dp down, aligned to the start.
     */
    private void showPopupAt(PopupWindow window, View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int toolbarHeight = DensityUtil.dpToPx(LANDSCAPE_POPUP_OFFSET_DP);
            int popupWidth = DensityUtil.dpToPx(LANDSCAPE_POPUP_WIDTH_DP);
            int anchorWidth = DensityUtil.dpToPx(LANDSCAPE_ANCHOR_WIDTH_DP);
            int x = -(popupWidth + anchorWidth) / 2;
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + x, location[1] - toolbarHeight);
        } else {
            int offsetLeft = -DensityUtil.dpToPx(LANDSCAPE_POPUP_OFFSET_DP);
            int offsetRight = DensityUtil.dpToPx(35);
            int offsetTop = DensityUtil.dpToPx(getContext(), 8);
            PopupWindowCompat.showAsDropDown(window, anchor, offsetLeft + offsetRight, offsetTop, Gravity.START);
        }
    }

    /**
     * Starts with the standard icon. 3K and other non-HQ1 devices use QualityLevel tests: HD gives
     * the HD icon, ultra-HD that is not FHD gives the 3K or 2K icon, and any other non-standard
     * level gives FHD. HQ1 uses raw thresholds: 89 and above is FHD, 75 to 88 is HD, 50 to 74
     * stays standard, 25 to 49 is smooth, and below 25 is HD. For example, 60 on HQ1 shows
     * standard. Both the portrait and the landscape icon are set.
     */
    @Override
    public void setQualityChecked(int quality) {
        int res = R.drawable.icon_quality_standard;
        if (is3kDevice) {
            if (!QualityLevel.isStandard(quality)) {
                if (QualityLevel.isHd(quality)) {
                    res = R.drawable.icon_quality_hd;
                } else if (!QualityLevel.isFhd(quality) && QualityLevel.isUltraHd(quality)) {
                    res = R.drawable.icon_3k;
                } else {
                    res = R.drawable.icon_quality_fhd;
                }
            }
        } else if (!isHq1Device) {
            if (!QualityLevel.isStandard(quality)) {
                if (QualityLevel.isHd(quality)) {
                    res = R.drawable.icon_quality_hd;
                } else if (!QualityLevel.isFhd(quality) && QualityLevel.isUltraHd(quality)) {
                    res = R.drawable.icon_quality_2k;
                } else {
                    res = R.drawable.icon_quality_fhd;
                }
            }
        } else if (quality < 89) {
            if (quality >= 75) {
                res = R.drawable.icon_quality_hd;
            } else if (quality < 50) {
                if (quality >= 25) {
                    res = R.drawable.icon_quality_smooth;
                } else {
                    res = R.drawable.icon_quality_hd;
                }
            }
        } else {
            res = R.drawable.icon_quality_fhd;
        }
        Log.save(TAG, "setQualityChecked, quality out of range, q=" + quality);
        ivVideoQuality.setBackgroundResource(res);
        ivLandVideoQuality.setBackgroundResource(res);
        Log.d(TAG, "setQualityChecked, q=" + quality);
    }


    /**
     * Only passes level on as a quality value.
     */
    @Override
    public void showBatteryLevel(int level) {
        setQualityChecked(level);
    }

    /**
     * Switches to the playback look. Cloud and SD-card modes set their label and icon, and SD-card
     * uses the SD label only for HQ1 or HQ5s devices and the eMMC label otherwise. Live-only
     * controls and the rocker are hidden. isLive and isMore are stored so updateOrientation can
     * apply them again after a rotation. The callback is required.
     */
    @Override
    public void setFullscreenLayout(boolean isLive, boolean isMore) {
        switch (eventCallback.getPlayerMode()) {
            case CLOUD_PLAYER_MODE:
                tvLive.setText(R.string.record_cloud);
                ivLive.setImageResource(R.drawable.ic_yunluxiang);
                break;
            case SD_CARD_PLAYER_MODE:
                if (isHq1Device || isHq5sDevice) {
                    tvLive.setText(R.string.sd_record);
                    ivLive.setImageResource(R.drawable.ic_sdka_56);
                } else {
                    tvLive.setText(R.string.record_emmc);
                    ivLive.setImageResource(R.drawable.ic_emmc_56);
                }
                break;
            default:
                break;
        }

        hideDirectionRocker();
        ivVideoQuality.setVisibility(GONE);
        rlLandQualityContainer.setVisibility(GONE);
        rlLandTalkContainer.setVisibility(GONE);
        iv_PIP.setVisibility(GONE);
        rlLandPIPContainer.setVisibility(GONE);
        rlLandDirectionContainer.setVisibility(GONE);
        liveMode = isLive;
        portraitCmdShown = isMore;
        updateSpeedVisibility(liveMode, orientation, eventCallback.getPlayerMode());
        setPortraitCmdViewStatus(isMore);
        hideMobileControls();
    }

    /**
     * Speed controls appear only when isLive is true. Landscape shows one landscape container
     * chosen by the mode argument. Portrait shows the portrait label for the callback's current
     * mode, and SD-card labels stay hidden on HQ1 and HQ5s devices. Other modes leave every speed
     * view as it was, and false hides all four.
     */
    private void updateSpeedVisibility(boolean isLive, int orientation, PlayerPresenter.PlayerMode mode) {
        if (isLive) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                switch (mode) {
                    case CLOUD_PLAYER_MODE:
                        tvCloudSpeed.setVisibility(GONE);
                        tvSdCardSpeed.setVisibility(GONE);
                        rlLandSpeedContainer.setVisibility(VISIBLE);
                        rlLandSdcardSpeedContainer.setVisibility(GONE);
                        break;
                    case SD_CARD_PLAYER_MODE:
                        tvCloudSpeed.setVisibility(GONE);
                        tvSdCardSpeed.setVisibility(GONE);
                        rlLandSpeedContainer.setVisibility(GONE);
                        rlLandSdcardSpeedContainer.setVisibility(VISIBLE);
                        break;
                    default:
                        break;
                }
            } else {
                switch (eventCallback.getPlayerMode()) {
                    case CLOUD_PLAYER_MODE:
                        tvCloudSpeed.setVisibility(VISIBLE);
                        tvSdCardSpeed.setVisibility(GONE);
                        rlLandSpeedContainer.setVisibility(GONE);
                        rlLandSdcardSpeedContainer.setVisibility(GONE);
                        break;
                    case SD_CARD_PLAYER_MODE:
                        tvCloudSpeed.setVisibility(GONE);
                        if (isHq1Device || isHq5sDevice) {
                            tvSdCardSpeed.setVisibility(GONE);
                            tvLandSdCardSpeed.setVisibility(GONE);
                        } else {
                            tvSdCardSpeed.setVisibility(VISIBLE);
                            tvLandSdCardSpeed.setVisibility(VISIBLE);
                        }
                        rlLandSpeedContainer.setVisibility(GONE);
                        rlLandSdcardSpeedContainer.setVisibility(GONE);
                        break;
                    default:
                        break;
                }
            }
        } else {
            tvCloudSpeed.setVisibility(GONE);
            tvSdCardSpeed.setVisibility(GONE);
            rlLandSpeedContainer.setVisibility(GONE);
            rlLandSdcardSpeedContainer.setVisibility(GONE);
        }
    }

    /**
     * Record offset and cloud-open flag from the last showRecordList, which setTimeRulerView
     * reuses when it reloads cloud records.
     */
    private long recordStartTime;
    private boolean openCloud = false;

    /**
     * Passes both values straight to the PTZ position view.
     */
    @Override
    public void showProgress(int progress, int sideInPixels) {

        ptzPositionView.setPosition(progress, sideInPixels);
    }

    /**
     * Keeps a copy of the records together with the offset, flag and scale for later reloads,
     * moves the ruler, and registers this view for time changes so onTimeChanged keeps the label
     * current. It then loads the given list directly.
     */
    @Override
    public void showRecordList(List<CloudRecordInfo> data, long dataOffset, boolean openOrClose, float scaleFactor, int midTime) {
        LogUtil.d(TAG, "invalidateTimeRulerView, scaleFactor: " + scaleFactor + ", currentTime: " + midTime + ", openCloud: " + openOrClose);
        timeRuleRecords.clear();
        timeRuleRecords.addAll(data);
        this.recordStartTime = dataOffset;
        this.openCloud = openOrClose;
        this.scaleFactor = scaleFactor;
        mTimeRuleView.setScale(scaleFactor);
        mTimeRuleView.setCurrentTime(midTime);
        mTimeRuleView.setOnTimeChangedListener(this);
        mTimeRuleView.loadRecords(data, dataOffset, this.openCloud);
    }

    /**
     * Writes the text into the record-time label for the current orientation and makes it visible.
     * The other orientation's label is left alone, and any other orientation value writes nothing.
     */
    @Override
    public void showErrorTip(String content) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (tvRecordTime.getVisibility() != VISIBLE) {
                tvRecordTime.setVisibility(VISIBLE);
            }
            tvRecordTime.setText(content);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (tvLandRecordTime.getVisibility() != VISIBLE) {
                tvLandRecordTime.setVisibility(VISIBLE);
            }
            tvLandRecordTime.setText(content);
        }
    }

    /**
     * Hides both record-time labels; the landscape one only when it is visible.
     */
    @Override
    public void resetViews() {
        tvRecordTime.setVisibility(GONE);
        if (tvLandRecordTime.getVisibility() == VISIBLE) {
            tvLandRecordTime.setVisibility(GONE);
        }
    }

    /**
     * Cancels any running animation so a new capture restarts from full scale and opacity. The
     * preview is hidden while it is resized.
     */
    @Override
    public void showTitle(String filePath, boolean isRecord) {
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        captureThumbRl.setVisibility(INVISIBLE);
        captureThumb.setVisibility(INVISIBLE);
        // Landscape fills the area and the tip is the screen width minus 90 dp. Portrait uses full
        // width at 16:9 with integer division: 1080 px gives 1080 * 9 / 16 = 607.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) captureThumb.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            captureThumb.setLayoutParams(layoutParams);

            layoutParams = (RelativeLayout.LayoutParams) tvCaptureThumb.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(getContext(), 90);
            layoutParams.height = DensityUtil.dpToPx(getContext(), 50);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tvCaptureThumb.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) captureThumb.getLayoutParams();
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = layoutParams.width * 9 / 16;
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            captureThumb.setLayoutParams(layoutParams);

            layoutParams = (RelativeLayout.LayoutParams) tvCaptureThumb.getLayoutParams();
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = DensityUtil.dpToPx(getContext(), 50);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tvCaptureThumb.setLayoutParams(layoutParams);
        }
        captureThumbRl.setVisibility(VISIBLE);
        captureThumb.setVisibility(VISIBLE);
        captureThumbRl.setPadding(2, 2, 2, 2);
        // Opacity is reset to 1 because the previous fade ended at 0.
        captureThumbRl.setAlpha(1.0f);
        captureThumb.setPadding(2, 2, 2, 2);
        captureThumb.setAlpha(1.0f);
        captureThumbRl.setEnabled(false);
        captureThumb.setEnabled(false);
        this.captureSavedToRecord = isRecord;
        Glide.with(VelravikApplication.getInstance()).load("file://" + filePath).apply(new RequestOptions()
                .centerCrop()
                .error(R.drawable.video_default_diagram)
                .placeholder(R.drawable.video_default_diagram)).into(captureThumb);
        // The scale animator shrinks the preview from 1.0 to 0.8 over 300 ms. It always starts
        // from 1.0, so reusing it also resets the scale.
        if (scaleAnimator == null) {
            PropertyValuesHolder propertyScalex = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f);
            PropertyValuesHolder propertyScaley = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f);
            scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(captureThumbRl, propertyScalex, propertyScaley).setDuration(300);
        }
        scaleAnimator.start();
        captureThumbRl.setEnabled(true);
        captureThumb.setEnabled(true);
        // The fade goes from opacity 1 to 0 over 2500 ms after a 1000 ms delay, so the preview
        // stays fully visible for about a second. CaptureThumbAnimatorListener receives the
        // animation events.
        if (alphaAnimator == null) {
            PropertyValuesHolder propertyAlpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
            alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(captureThumbRl, propertyAlpha).setDuration(2500);
            alphaAnimator.setStartDelay(1000);
            alphaAnimator.addListener(new CaptureThumbAnimatorListener(this));
        }
        alphaAnimator.start();

    }

    /**
     * In portrait, isShown picks the vertical command row over the horizontal one. In landscape
     * only the vertical row is hidden, and the horizontal row keeps its visibility.
     */
    private void setPortraitCmdViewStatus(boolean isShown) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isShown) {
                mPortraitHorizontalCmdSubll.setVisibility(View.GONE);
                mPortraitVerticalCmdSubll.setVisibility(View.VISIBLE);
            } else {
                mPortraitHorizontalCmdSubll.setVisibility(View.VISIBLE);
                mPortraitVerticalCmdSubll.setVisibility(View.GONE);
            }
        } else {
            mPortraitVerticalCmdSubll.setVisibility(GONE);
        }
    }

    /**
     * The layout is rebuilt only when the orientation really changes. The quality popup, though,
     * is closed on every call, so it never stays at an anchor position from the old orientation.
     */
    public void updateOrientation(int newOrientation) {
        if (newOrientation != orientation) {
            orientation = newOrientation;
            // Landscape hides the portrait-only controls and moves the cloud hint below the
            // landscape title bar. Recording and talking indicators move to their landscape labels
            // when the callback reports them active.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mRlTitleBar.setVisibility(GONE);
                layoutNpsTip.setVisibility(GONE);
                if (yunControlEnabled) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_yunfuwu_hit.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_land_title_bar);
                    rl_yunfuwu_hit.setLayoutParams(layoutParams);
                }
                ivVideoQuality.setVisibility(GONE);
                btnVoice.setVisibility(GONE);
                iv_PIP.setVisibility(GONE);
                btnFullscreen.setVisibility(GONE);
                tvLive.setVisibility(VISIBLE);
                tvRecordTime.setVisibility(GONE);
                tvTalking.setVisibility(GONE);
                mPauseOrResumeIv.setVisibility(INVISIBLE);
                mLandPauseOrResumeIv.setVisibility(GONE);
                if (eventCallback != null && eventCallback.isRecording()) {
                    tvLandRecordTime.setVisibility(VISIBLE);
                }
                if (eventCallback != null && eventCallback.isTalking()) {
                    tvLandTalking.setVisibility(VISIBLE);
                }
                // Outside live mode, landscape shows the landscape pause button, the time ruler
                // and the day list.
                if (eventCallback != null && eventCallback.getPlayerMode() != PlayerPresenter.PlayerMode.LIVE_PLAYER_MODE) {
                    mPauseOrResumeIv.setVisibility(INVISIBLE);
                    mLandPauseOrResumeIv.setVisibility(VISIBLE);
                    showTimeRuleAndDates();
                }
                // Puts the retry button higher in landscape when the error panel is showing,
                // matching the 120 dp that setSpeedLevel uses.
                if (llSignErrorLayout.getVisibility() == VISIBLE) {
                    ((LinearLayout.LayoutParams) mTvErrorRetry.getLayoutParams())
                            .setMargins(0, 0, 0, DensityUtil.dpToPx(120));
                }
                // Carries a visible portrait seek bar over to the landscape one.
                if (mSeekBarLayout.getVisibility() == VISIBLE) {
                    mSeekBarLayout.setVisibility(INVISIBLE);
                    mLandSeekBarLayout.setVisibility(VISIBLE);
                }
                // The scale label is moved past the notch, and the play-type row takes a fixed 56
                // dp top margin; applyNotchMargins puts the portrait value back later.
                RelativeLayout.LayoutParams scaleParams = (RelativeLayout.LayoutParams) tvScale.getLayoutParams();
                scaleParams.leftMargin = NotchUtil.getNotchHeight() + Utils.dp2px(getContext(), 20);
                tvScale.setLayoutParams(scaleParams);
                RelativeLayout.LayoutParams playTypeParams = (RelativeLayout.LayoutParams) llPlayType.getLayoutParams();
                playTypeParams.topMargin = Utils.dp2px(getContext(), 56);
                llPlayType.setLayoutParams(playTypeParams);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (yunControlEnabled) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_yunfuwu_hit.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_portrait_title_bar);
                    rl_yunfuwu_hit.setLayoutParams(layoutParams);
                }
                mRlTitleBar.setVisibility(VISIBLE);
                btnVoice.setVisibility(VISIBLE);
                if (eventCallback != null && eventCallback.getPlayerMode() == PlayerPresenter.PlayerMode.LIVE_PLAYER_MODE) {
                    ivVideoQuality.setVisibility(VISIBLE);
                    iv_PIP.setVisibility(VISIBLE);
                }
                btnFullscreen.setVisibility(VISIBLE);
                tvLive.setVisibility(VISIBLE);
                if (eventCallback != null && eventCallback.isRecording()) {
                    tvRecordTime.setVisibility(VISIBLE);
                }
                tvLandRecordTime.setVisibility(GONE);
                if (eventCallback != null && eventCallback.isTalking()) {
                    tvTalking.setVisibility(VISIBLE);
                }
                tvLandTalking.setVisibility(GONE);
                rockerView.setVisibility(GONE);
                mPauseOrResumeIv.setVisibility(INVISIBLE);
                mLandPauseOrResumeIv.setVisibility(GONE);
                // The callback is dereferenced without a null check here. Outside live mode the
                // portrait pause button is shown and the time ruler and days are hidden.
                if (eventCallback.getPlayerMode() != PlayerPresenter.PlayerMode.LIVE_PLAYER_MODE) {
                    mPauseOrResumeIv.setVisibility(VISIBLE);
                    mLandPauseOrResumeIv.setVisibility(GONE);
                    hideTimeRuler();
                }
                // In portrait the retry margin is 28 dp here, while setSpeedLevel uses 24 dp.
                if (llSignErrorLayout.getVisibility() == VISIBLE) {
                    ((LinearLayout.LayoutParams) mTvErrorRetry.getLayoutParams())
                            .setMargins(0, 0, 0, DensityUtil.dpToPx(28));
                }
                if (mLandSeekBarLayout.getVisibility() == VISIBLE) {
                    mSeekBarLayout.setVisibility(VISIBLE);
                    mLandSeekBarLayout.setVisibility(GONE);
                }
                // The NPS tip comes back only if it was requested before the rotation.
                if (npsTipShown) {
                    layoutNpsTip.setVisibility(VISIBLE);
                } else {
                    layoutNpsTip.setVisibility(GONE);
                }
                RelativeLayout.LayoutParams scaleParams = (RelativeLayout.LayoutParams) tvScale.getLayoutParams();
                scaleParams.leftMargin = Utils.dp2px(getContext(), 20);
                tvScale.setLayoutParams(scaleParams);
                applyNotchMargins();
            }
            // Shared steps for both orientations: landscape bars are reset, the portrait command
            // row and speed labels are redrawn from the saved flags, and the traffic label follows
            // trafficVisible.
            resetLandBars();
            setPortraitCmdViewStatus(portraitCmdShown);
            updateSpeedVisibility(liveMode, orientation, eventCallback.getPlayerMode());
            if (trafficVisible) {
                LSTrafficTv.setVisibility(orientation == Configuration.ORIENTATION_LANDSCAPE ? VISIBLE : GONE);
                trafficTv.setVisibility(orientation == Configuration.ORIENTATION_PORTRAIT ? VISIBLE : GONE);
            } else {
                LSTrafficTv.setVisibility(GONE);
                trafficTv.setVisibility(GONE);
            }
            // A visible mobile prompt is sized again through showMobilePlayButton. If the alarm
            // flag or the stored auto-play value is set, that call starts playback instead.
            if (mobilePlayControlLayout.getVisibility() == VISIBLE) {
                showMobilePlayButton();
            }
        }
        PopupWindow popup = qualityPopup;
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * Portrait stops any running slide and hides the landscape bars at once. Landscape always
     * starts with the bars shown.
     */
    private void resetLandBars() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            rlLandTitleBar.clearAnimation();
            rlLandTitleBar.setVisibility(GONE);
            rlLandVideoCmd.clearAnimation();
            rlLandVideoCmd.setVisibility(GONE);
        } else {
            setLandControlsShown(true);
        }
    }

    private void setLandControlsShown(boolean isShown) {
        isLandControlsShown = isShown;
        showLandBars(isShown);
    }

    /**
     * Nothing happens while landBarLocked is true. The title bar simply appears or disappears; the
     * command bar and plugin layout slide in direction 1. The rocker slides in direction 2, but
     * only if it was opened with the direction button.
     */
    private void showLandBars(boolean isShown) {
        if (landBarLocked) {
            return;
        }
        if (isShown) {
            if (yunControlEnabled) {
                rl_yunfuwu_hit.setVisibility(VISIBLE);
            }
            rlLandTitleBar.setVisibility(VISIBLE);
            animateView(rlLandVideoCmd, true, 1);
            animateView(videoPlayerPluginLayout, true, 1);
        } else {
            if (yunControlEnabled) {
                rl_yunfuwu_hit.setVisibility(GONE);
            }
            rlLandTitleBar.setVisibility(GONE);
            animateView(rlLandVideoCmd, false, 1);
            animateView(videoPlayerPluginLayout, false, 1);
        }
        if (isShowRockView) {
            if (isShown) {
                animateView(rockerView, true, 2);
            } else {
                animateView(rockerView, false, 2);
            }
        }
    }

    /**
     * Delegates to SlideAnimationUtil.slideView with this view's context.
     */
    protected void animateView(View view, boolean isShown, int direction) {
        SlideAnimationUtil.slideView(getContext(), view, isShown, direction);
    }

    /**
     * Sets enabled state on every listed control and dims disabled ones to 0.5 opacity.
     */
    @Override
    public void setBtnEnable(boolean isEnable) {
        btnFullscreen.setEnabled(isEnable);
        btnVoice.setEnabled(isEnable);
        btnVoiceLand.setEnabled(isEnable);
        ivVideoQuality.setEnabled(isEnable);
        ivLandVideoQuality.setEnabled(isEnable);
        btnScreenShotLand.setEnabled(isEnable);
        btnTalkLand.setEnabled(isEnable);
        btnRecordLand.setEnabled(isEnable);
        iv_PIP.setEnabled(isEnable);
        iv_land_PIP.setEnabled(isEnable);
        tvCloudSpeed.setEnabled(isEnable);
        tvSdCardSpeed.setEnabled(isEnable);
        tvLandCloudSpeed.setEnabled(isEnable);
        tvLandSdCardSpeed.setEnabled(isEnable);
        mIvLandFullscreen.setEnabled(isEnable);
        mPortraitVerticalBtnVoice.setEnabled(isEnable);
        mIvPortraitVerticalBtnFullscreen.setEnabled(isEnable);
        btnLandDirection.setEnabled(isEnable);
        if (isEnable) {
            btnFullscreen.setAlpha(1.0f);
            btnVoice.setAlpha(1.0f);
            btnVoiceLand.setAlpha(1.0f);
            ivVideoQuality.setAlpha(1.0f);
            ivLandVideoQuality.setAlpha(1.0f);
            btnScreenShotLand.setAlpha(1.0f);
            btnTalkLand.setAlpha(1.0f);
            btnRecordLand.setAlpha(1.0f);
            iv_PIP.setAlpha(1.0f);
            iv_land_PIP.setAlpha(1.0f);
            tvCloudSpeed.setAlpha(1.0f);
            tvSdCardSpeed.setAlpha(1.0f);
            tvLandCloudSpeed.setAlpha(1.0f);
            tvLandSdCardSpeed.setAlpha(1.0f);
            mIvLandFullscreen.setAlpha(1.0f);
            mPortraitVerticalBtnVoice.setAlpha(1.0f);
            mIvPortraitVerticalBtnFullscreen.setAlpha(1.0f);
            btnLandDirection.setAlpha(1.0f);
            // After enabling, the voice buttons are switched off again while playback is not at
            // 1x. In cloud mode that means the speed manager reports something other than 1; in
            // SD-card mode it means the speed label text does not contain the speed_1 string.
            if (eventCallback != null) {
                switch (eventCallback.getPlayerMode()) {
                    case CLOUD_PLAYER_MODE:
                        if (CloudSpeedManager.getInstance().getSpeed() != 1) {
                            btnVoice.setAlpha(0.5f);
                            btnVoice.setEnabled(false);
                            btnVoiceLand.setAlpha(0.5f);
                            btnVoiceLand.setEnabled(false);
                        }
                        break;
                    case SD_CARD_PLAYER_MODE:
                        if (!tvSdCardSpeed.getText().toString().contains(getContext().getText(R.string.speed_1))) {
                            btnVoice.setAlpha(0.5f);
                            btnVoice.setEnabled(false);
                            btnVoiceLand.setAlpha(0.5f);
                            btnVoiceLand.setEnabled(false);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            btnFullscreen.setAlpha(0.5f);
            btnVoice.setAlpha(0.5f);
            btnVoiceLand.setAlpha(0.5f);
            ivVideoQuality.setAlpha(0.5f);
            ivLandVideoQuality.setAlpha(0.5f);
            btnScreenShotLand.setAlpha(0.5f);
            btnTalkLand.setAlpha(0.5f);
            btnRecordLand.setAlpha(0.5f);
            iv_PIP.setAlpha(0.5f);
            iv_land_PIP.setAlpha(0.5f);
            tvCloudSpeed.setAlpha(0.5f);
            tvSdCardSpeed.setAlpha(0.5f);
            tvLandCloudSpeed.setAlpha(0.5f);
            tvLandSdCardSpeed.setAlpha(0.5f);
            mIvLandFullscreen.setAlpha(0.5f);
            mPortraitVerticalBtnVoice.setAlpha(0.5f);
            mIvPortraitVerticalBtnFullscreen.setAlpha(0.5f);
            btnLandDirection.setAlpha(0.5f);
        }
    }

    /**
     * Enables or dims both pause icons together.
     */
    @Override
    public void setPausePlayBtnEnable(boolean isEnable) {
        mPauseOrResumeIv.setEnabled(isEnable);
        mLandPauseOrResumeIv.setEnabled(isEnable);
        if (isEnable) {
            mPauseOrResumeIv.setAlpha(1.0f);
            mLandPauseOrResumeIv.setAlpha(1.0f);
        } else {
            mPauseOrResumeIv.setAlpha(0.5f);
            mLandPauseOrResumeIv.setAlpha(0.5f);
        }
    }

    @Override
    public void setRecordSelected(boolean isSelected) {
        btnRecordLand.setSelected(isSelected);
    }

    /**
     * Labels read the speed followed by "x", so 2 becomes "2x". Only in SD-card mode do the voice
     * buttons follow the speed, enabled only when the label contains the speed_1 text; cloud mode
     * leaves them as they are. The callback is required.
     */
    @Override
    public void setSpeedValueView(int speed) {
        switch (eventCallback.getPlayerMode()) {
            case CLOUD_PLAYER_MODE:
                tvCloudSpeed.setText(speed + "x");
                tvLandCloudSpeed.setText(speed + "x");
                break;
            case SD_CARD_PLAYER_MODE:
                tvSdCardSpeed.setText(speed + "x");
                tvLandSdCardSpeed.setText(speed + "x");
                if (!tvSdCardSpeed.getText().toString().contains(getContext().getText(R.string.speed_1))) {
                    btnVoice.setAlpha(0.5f);
                    btnVoice.setEnabled(false);
                    btnVoiceLand.setAlpha(0.5f);
                    btnVoiceLand.setEnabled(false);
                    break;
                }
                btnVoice.setAlpha(1.0f);
                btnVoice.setEnabled(true);
                btnVoiceLand.setAlpha(1.0f);
                btnVoiceLand.setEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * STARTED, STARTING and STOPPING disable the talk button at 0.6 opacity and show a progress
     * tip. RUNNING selects the button and shows the talking indicator for the current orientation.
     * STOP_FAIL keeps the button selected, and TALK_ALREADY and START_FAIL reset it with a toast.
     * Any other state resets the button and hides only the current orientation's indicator.
     */
    @Override
    public void setTalkingState(PlayerState state) {
        LogUtil.d(TAG, "setTalkingState, talkState : " + state);
        if (state == PlayerState.STARTED || state == PlayerState.STARTING) {
            btnTalkLand.setEnabled(false);
            btnTalkLand.setAlpha(0.6f);
            tvLandTalkTip.setText(R.string.open_talk);
            tvLandTalkTip.setVisibility(VISIBLE);
            btnTalkLand.setSelected(false);
        } else if (state == PlayerState.TALK_ALREADY) {
            tvLandTalkTip.setVisibility(INVISIBLE);
            btnTalkLand.setEnabled(true);
            btnTalkLand.setAlpha(1.0f);
            btnTalkLand.setSelected(false);
            ToastUtil.showShort(BaseApplication.appContext, R.string.talking_retry);
        } else if (state == PlayerState.START_FAIL) {
            btnTalkLand.setEnabled(true);
            btnTalkLand.setAlpha(1.0f);
            btnTalkLand.setSelected(false);
            tvLandTalkTip.setVisibility(INVISIBLE);
            ToastUtil.showShortResource(BaseApplication.appContext, R.string.open_talk_fail);
        } else if (state == PlayerState.RUNNING) {
            btnTalkLand.setEnabled(true);
            btnTalkLand.setAlpha(1.0f);
            btnTalkLand.setSelected(true);
            tvLandTalkTip.setVisibility(INVISIBLE);
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                tvTalking.setVisibility(VISIBLE);
            } else {
                tvLandTalking.setVisibility(VISIBLE);
            }
            tvTalking.setText(R.string.talking);
            tvLandTalking.setText(R.string.talking);
        } else if (state == PlayerState.STOPPING) {
            tvLandTalkTip.setText(R.string.close_talk);
            tvLandTalkTip.setVisibility(VISIBLE);
            btnTalkLand.setEnabled(false);
            btnTalkLand.setAlpha(0.6f);
            btnTalkLand.setSelected(false);
        } else if (state == PlayerState.STOP_FAIL) {
            tvLandTalkTip.setVisibility(INVISIBLE);
            btnTalkLand.setEnabled(true);
            btnTalkLand.setAlpha(1.0f);
            btnTalkLand.setSelected(true);
            ToastUtil.showShortResource(BaseApplication.appContext, R.string.close_talk_fail);
        } else {
            tvLandTalkTip.setVisibility(INVISIBLE);
            btnTalkLand.setEnabled(true);
            btnTalkLand.setAlpha(1.0f);
            btnTalkLand.setSelected(false);
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                tvTalking.setVisibility(GONE);
            } else {
                tvLandTalking.setVisibility(GONE);
            }
        }
    }

    /**
     * Chooses the voice icon for each talk state. Audio focus is marked not playing while a talk
     * runs or one is already active. It is marked playing again on STOPPING or any other unlisted
     * state, but only when a recording is in progress.
     */
    @Override
    public void showTalkingState(PlayerState state, PlayerState oldState, boolean isRecording) {
        if (state == PlayerState.STARTED || state == PlayerState.STARTING) {
            setVoiceResource(R.drawable.icon_sound_on);
        } else if (state == PlayerState.TALK_ALREADY) {
            btnTalkLand.setEnabled(true);
            btnTalkLand.setAlpha(1F);
            btnTalkLand.setSelected(false);
            ToastUtil.showShort(BaseApplication.appContext, R.string.talking_retry);
            AudioFocusManager.getInstance(BaseApplication.appContext).setPlaying(false);
        } else if (state == PlayerState.START_FAIL) {
            setVoiceResource(R.drawable.icon_sound_off);
            ToastUtil.showShortResource(BaseApplication.appContext, R.string.open_talk_fail);
        } else if (state == PlayerState.RUNNING) {
            setVoiceResource(R.drawable.icon_sound_on);
            tvTalking.setText(R.string.talking);
            tvLandTalking.setText(R.string.talking);
            AudioFocusManager.getInstance(BaseApplication.appContext).setPlaying(false);
        } else if (state == PlayerState.STOPPING) {
            setVoiceResource(R.drawable.icon_sound_on);
            if (isRecording) {
                AudioFocusManager.getInstance(BaseApplication.appContext).setPlaying(true);
            }
        } else if (state == PlayerState.STOP_FAIL) {
            ToastUtil.showShortResource(BaseApplication.appContext, R.string.close_talk_fail);
            setVoiceResource(R.drawable.icon_sound_on);
        } else {
            if (isRecording) {
                AudioFocusManager.getInstance(BaseApplication.appContext).setPlaying(true);
            }
            setVoiceResource(R.drawable.icon_sound_off);
        }
    }

    /**
     * isShowRockView is kept by the rocker helpers for showLandBars. yunControlEnabled is set by
     * setRlYunControl and decides whether any layout step touches the cloud-service hint.
     */
    private boolean isShowRockView = false;
    private boolean yunControlEnabled = false;


    /**
     * From Android 6.0 on, a missing RECORD_AUDIO permission is requested with request code 321,
     * which the activity's permission result handler receives. Once it is granted, the callback's
     * dismissLoading runs. Older versions call it directly. The context must be an Activity.
     */
    @OnClick(2131296854)
    void onClickLandTalk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ((Activity) getContext()).requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 321);
            } else if (eventCallback != null) {
                eventCallback.dismissLoading();
            }
        } else {
            eventCallback.dismissLoading();
        }
    }

    /**
     * Sets the same image on the vertical portrait, portrait and landscape voice buttons so all
     * three stay in step.
     */
    @Override
    public void setVoiceResource(int res) {
        mPortraitVerticalBtnVoice.setImageResource(res);
        btnVoice.setImageResource(res);
        btnVoiceLand.setImageResource(res);
    }

    /**
     * Built once with the cloud speed arrays. Each call then reloads items for the current mode
     * and orientation, and other modes keep the last items. An open popup is closed; otherwise it
     * is anchored to the cloud view in cloud mode and to the SD-card view in any other mode.
     */
    private void showSpeedPopup(TextView cloudSpeedView, TextView sdCardSpeedView) {
        if (speedPopup == null) {
            String[] speedStringsDefault = getContext().getResources().getStringArray(R.array.video_cloud_mode_speed_name);
            int[] speedIntsDefault = getContext().getResources().getIntArray(R.array.video_cloud_mode_speed_values);
            speedPopup = new OptionPopupWindow(getContext(), OptionPopupWindow.buildItems(speedIntsDefault, speedStringsDefault));
            speedPopup.setOnItemClickListener(new SpeedPopupItemClickListener(this));
        }
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        switch (eventCallback.getPlayerMode()) {
            case CLOUD_PLAYER_MODE: {
                String[] speedStrings = getContext().getResources().getStringArray(R.array.video_cloud_mode_speed_name);
                int[] speedInts = getContext().getResources().getIntArray(R.array.video_cloud_mode_speed_values);
                speedPopup.updateItems(isLandscape, OptionPopupWindow.buildItems(speedInts, speedStrings));
                break;
            }
            case SD_CARD_PLAYER_MODE: {
                String[] speedStrings = getContext().getResources().getStringArray(R.array.video_sd_mode_speed_name);
                int[] speedInts = getContext().getResources().getIntArray(R.array.video_sd_mode_speed_values);
                speedPopup.updateItems(isLandscape, OptionPopupWindow.buildItems(speedInts, speedStrings));
                break;
            }
            default:
                break;
        }

        if (speedPopup.isShowing()) {
            speedPopup.dismiss();
        } else if (eventCallback.getPlayerMode() == PlayerPresenter.PlayerMode.CLOUD_PLAYER_MODE) {
            showPopupAt(speedPopup, cloudSpeedView);
        } else {
            showPopupAt(speedPopup, sdCardSpeedView);
        }
    }

    /**
     * Both landscape speed labels open the same popup, anchored to the landscape views.
     */
    @OnClick({R.id.tv_land_sdcard_speed, R.id.tv_land_speed})
    void onClickLandCloudVideoSpeed() {
        showSpeedPopup(tvLandCloudSpeed, tvLandSdCardSpeed);
    }

    /**
     * Both portrait speed labels open the same popup, anchored to the portrait views.
     */
    @OnClick({R.id.tv_cloud_speed, R.id.tv_sdcard_speed})
    void onClickCloudVideoSpeed() {
        showSpeedPopup(tvCloudSpeed, tvSdCardSpeed);
    }
}
