/*
 * Shows one device's live stream with portrait and landscape controls for talk, record, mute,
 * screenshot, flip and cloud playback. onCreateView binds the views, builds the presenter and
 * battery monitor, starts the player and subscribes to mobile-network changes. onResume prepares
 * the presenter, plays this device's stream and starts a one-second clock, and onPause releases
 * them. A recording runs from onClickRecord through onRunning, which shows the duration, to
 * onIdle, which gets the file path and schedules a preview. The inherited screenCount holds the
 * last applied Configuration orientation (1 is portrait, 2 is landscape), and most layout choices
 * read it.
 */
package com.zendanor.video.device.videotype;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.velravik.player.listener.PlayerState;
import com.velravik.player.video.UniqueId;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.device.SuspendLevel;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.device.LanDevice;
import com.velravik.sdk.utils.ContextUtil;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;
import com.velravik.ui.Media;
import com.velravik.ui.MediaType;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.cloud.CloudAndSdActivity;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.device.suspend.SuspendManager;
import com.zendanor.video.device.battery.internal.BatteryMonitorImpl;
import com.zendanor.video.device.battery.model.BatteryData;
import com.zendanor.video.player.callback.DeviceListCallback;
import com.zendanor.video.playback.view.FlipView;
import com.zendanor.video.mobilenet.presenter.MobileNetPresenter;
import com.zendanor.video.mobilenet.view.MobileNetView;
import com.zendanor.video.devicekind.ViewIdGenerator;
import com.zendanor.video.device.activity.LocalRecordVideoActivity;
import com.zendanor.video.device.activity.MainLiveLandsVideoActivity;
import com.zendanor.video.dialog.VelravikInfoDialog;
import com.zendanor.video.localfile.GalleryExplore;
import com.zendanor.video.util.DensityUtil;
import com.zendanor.video.util.TimeTicker;
import com.zendanor.video.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Receives radio-group, device-list, flip, clock-tick and mobile-network callbacks, and uses the
 * views, presenter, player, device and activity kept by BaseVideoFragment.
 */
public class LiveVideoFragment extends BaseVideoFragment implements RadioGroup.OnCheckedChangeListener, DeviceListCallback, FlipView, TimeTicker.OnTimeTickListener, MobileNetView {

    //区域顶部层
    @BindView(R.id.rl_video_top)
    View rlVideoTop;
    /**
     * Its text size is set to 14 in landscape and 11 in portrait by applyOrientation.
     */
    @BindView(R.id.tv_mobile_tip)
    TextView tvMobileTip;
    @BindView(R.id.tv_now_time)
    TextView tvNowTime;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.watcher_tv)
    TextView watcherTv;
    @BindView(R.id.watcher_layout)
    LinearLayout watcherLayout;



    //区域底部层
    @BindView(R.id.rl_video_bottom_1)
    View rlVideoBottom1;
    @BindView(R.id.rl_video_bottom_2)
    View rlVideoBottom2;

    @BindView(R.id.btn_talk_bg)
    ImageView ivTalkBtn;
    @BindView(R.id.img_cancle_notify)
    ImageView imgCanleMobieTip;
    @BindView(R.id.btn_record_bg)
    ImageView ivRecordBtn;
    @BindView(R.id.btn_mute)
    ImageView ivMuteBtn;
    @BindView(R.id.btn_screenshot_bg)
    ImageView ivScreenShotBtn;
    @BindView(R.id.btn_cloudrecord)
    ImageView ivCloudRecordBtn;

    //截图悬浮层
    @BindView(R.id.rl_screenshot)
    RelativeLayout screenshotRl;
    @BindView(R.id.iv_screenshot_preview)
    ImageView ivScreenShotPerview;
    @BindView(R.id.record_play)
    ImageView imgRecord;
    @BindView(R.id.icon_record)
    ImageView iconRecord;
    //横屏模式
    @BindView(R.id.btn_land_back)
    View ivLandBackBtn;
    @BindView(R.id.mobile_notify_tip)
    RelativeLayout mobileTipRl;
    @BindView(R.id.rl_land_video_cmd)
    LinearLayout rlLandVideoCmd;
    @BindView(R.id.btn_land_more_cmd)
    View ivLandMoreBtn;
    @BindView(R.id.rl_land_title_bar)
    RelativeLayout rlLandTitleBar;
    @BindView(R.id.btn_land_mute_bg)
    View ivLandMuteBtn;
    @BindView(R.id.btn_land_record_bg)
    View ivLandRecordBtn;
    @BindView(R.id.btn_land_screenshot_bg)
    View ivLandScreenShotBtn;
    @BindView(R.id.btn_land_talk_bg)
    View ivLandTalkBtn;
    @BindView(R.id.tv_land_record_time)
    TextView tvLandRecordTime;
    @BindView(R.id.icon_land_mute)
    ImageView icLandMute;
    @BindView(R.id.icon_land_record)
    ImageView landIconRecord;
    @BindView(R.id.rl_offline)
    RelativeLayout rlOffline;

    /**
     * Set by onIdle when a recording ends, and opened by onClickShotImage when the preview is a
     * recording.
     */
    private String recordPath;

    /**
     * Filled by showDeviceName, which receives the saved screenshot path; onClickShotImage turns
     * it into a file Uri for the gallery.
     */
    private String screenshotPath;
    //刷新时间
    private TimeTicker refreshTimer;
    /**
     * 是否正在进行录像
     */
    private boolean recording;
    /**
     * 是否在通话中
     */
    private boolean talking;
    /**
     * true:当前在截屏界面；false:当前在录像预览界面
     */
    private boolean screenshotMode;
    /**
     * Set when recording starts while muted; onIdle then stops playback, restores the muted UI and
     * clears the flag.
     */
    private boolean restoreMuteAfterRecord;
    /**
     * Set on each record click and cleared when onIdle delivers a non-null path, so each click
     * shows at most one preview.
     */
    private boolean recordPending;

    /**
     * Applied by onCheckedChanged; setFlipType replaces it.
     */
    FlipType flipType = FlipType.HORIZONTAL;

    private MobileNetPresenter mobileNetPresenter;


    /**
     * Starts true, so the first mute click unmutes and shows the talk tip.
     */
    private boolean muted = true;

    /**
     * 流量信息是否显示
     */
    private boolean trafficShown = false;
    /**
     * 首次进入默认状态;true：显示；false；隐藏
     */
    boolean landBarsShown = false;
    /**
     * animateLandBars starts no new slide while this is true.
     */
    boolean barsAnimating = false;

    @BindView(R.id.traffic_tv)
    TextView trafficTv;
    @BindView(R.id.traffic_tv_land)
    TextView LSTrafficTv;
    @BindView(R.id.watcher_layout_land)
    LinearLayout LSWatcherLayout;
    @BindView(R.id.watcher_tv_land)
    TextView LSWatcherTv;

    /**
     * Kept so cancelFadeAnimation can stop a pending fade when the preview is closed or a new
     * capture begins.
     */
    ObjectAnimator fadeAnimator;
    /**
     * Holds the hide animation started by setMobileTipVisible(false).
     */
    ObjectAnimator mobileTipAnimator;

    private PlayerState playerState;

    protected final int defaultOrientation = Configuration.ORIENTATION_PORTRAIT;


    /**
     * Flips landBarsShown and animates to the new value; if a slide is already running, the flag
     * still flips but animateLandBars returns without moving the bars.
     */
    private void toggleLandBars() {
        if (!landBarsShown) {
            landBarsShown = true;
            animateLandBars(landBarsShown);
        } else {
            landBarsShown = false;
            animateLandBars(landBarsShown);
        }
    }

    /**
     * In portrait (screenCount 1) both landscape bars are hidden at once, with any running slide
     * cleared first; otherwise both are slid in.
     */
    private void resetLandBars() {
        if (screenCount == 1) {
            rlLandTitleBar.clearAnimation();
            rlLandTitleBar.setVisibility(View.GONE);
            rlLandVideoCmd.clearAnimation();
            rlLandVideoCmd.setVisibility(View.GONE);
        } else {
            setLandBarsVisible(true);
        }
    }


    /**
     * Flips the talk buttons, shows the talk tip only when starting, and calls startRecord in both
     * cases.
     */
    private void toggleTalk() {
        if (isTalking()) {
            updateTalkUi(false);
        } else {
            ToastUtil.showShortResource(getActivity(), com.garviza.video.plugin.R.string.talk_tip);
            updateTalkUi(true);
        }
        startRecord();
    }

    /**
     * Collects the ids of sources whose stream the player currently shows; every source must be a
     * Device, or the cast throws.
     */
    private List<String> getOnlineDeviceIds() {
        List<String> deviceIds = new ArrayList<>();
        for (Object source : splayer.getSource()) {
            LanDevice device = (Device) source;
            UniqueId.StreamUniqueId id = new UniqueId.StreamUniqueId(device.getDeviceId());
            if (splayer.isTargetShown(id)) {
                deviceIds.add(device.getDeviceId());
            }
        }
        return deviceIds;
    }

    /**
     * Called first in onResume so the presenter starts from a retry before prepare and resume.
     */
    private void resetPlayer() {
        presenter.retry();
    }

    /**
     * Offline hides the player and shows the offline layer; any other online type does the
     * reverse.
     */
    private void updateOnlineView() {
        if (device.getOnlineType() == OnlineType.OFFLINE) {
            //隐藏视频播放界面
            splayer.setVisibility(View.INVISIBLE);
            //显示不在线提示
            rlOffline.setVisibility(View.VISIBLE);
        } else {
            splayer.setVisibility(View.VISIBLE);
            rlOffline.setVisibility(View.INVISIBLE);
        }
    }

    private boolean isMuted() {
        return muted;
    }

    private boolean isLandscape() {
        return screenCount == 1;
    }

    /**
     * In landscape the preview sits 100dp from the right edge, otherwise 20dp, with 20dp at the
     * bottom in both cases; applyOrientation calls this after updating screenCount.
     */
    private void updateScreenshotMargin() {
        if (screenCount == 2) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) screenshotRl.getLayoutParams();
            lp.setMargins(0,0,DensityUtil.dp2px(getContext(),100),DensityUtil.dp2px(getContext(),20));
            screenshotRl.setLayoutParams(lp);
        }else{
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) screenshotRl.getLayoutParams();
            lp.setMargins(0,0,DensityUtil.dp2px(getContext(),20),DensityUtil.dp2px(getContext(),20));
            screenshotRl.setLayoutParams(lp);
        }
    }

    /**
     * Sets the device id and play type that BaseVideoFragment uses when the view is created.
     */
    public static LiveVideoFragment newInstance(String deviceId, DeviceType2 deviceType) {
        LiveVideoFragment fragment = new LiveVideoFragment();
        fragment.setDeviceId(deviceId);
        fragment.setPlayType(deviceType);
        return fragment;
    }


    /**
     * Builds an orange bar with the offline text and a right-pointing arrow and shows it as a
     * Crouton attached to rlOffline.
     */
    private void showOfflineTip() {
        RelativeLayout rlLayout = new RelativeLayout(getActivity());
        rlLayout.setBackgroundResource(R.color.light_orange);
        rlLayout.setPadding(20, 20, 20, 20);

        TextView tvTip = new TextView(getActivity());
        tvTip.setText("设备不在线");
        tvTip.setTextColor(getActivity().getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tvTip.setLayoutParams(textParams);
        rlLayout.addView(tvTip);

        ImageView imageView = new ImageView(getActivity());

        imageView.setImageResource(R.drawable.return_white);

        // Rotating the back arrow by 180 degrees makes it point right.
        imageView.setRotation(180);

        // A generated id lets the arrow be placed by RelativeLayout rules.
        int viewId = ViewIdGenerator.generateViewId();
        imageView.setId(viewId);
        // The arrow size is 36 raw pixels, not dp.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(36, 36);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView.setLayoutParams(imageParams);
        rlLayout.addView(imageView);
        de.keyboardsurfer.android.widget.crouton.Crouton controller = de.keyboardsurfer.android.widget.crouton.Crouton.make(getActivity(), rlLayout, rlOffline);
        // A duration of -1 keeps the Crouton on screen until its click listener removes it.
        de.keyboardsurfer.android.widget.crouton.Configuration style = new de.keyboardsurfer.android.widget.crouton.Configuration.Builder().setDuration(-1).build();
        controller.setConfiguration(style);
        rlLayout.setOnClickListener(new ControllerClickListener(this, controller));
        controller.show();
    }

    /**
     * Waits 300 ms on a Handler bound to the calling thread's looper before ShowScreenshotRunnable
     * shows the image or recording preview.
     */
    private void postDelayedUpdate(final String path, final boolean isRecord) {
        new Handler().postDelayed(new ShowScreenshotRunnable(this, isRecord, path), 300);
    }

    /**
     * A new ticker is built on each onResume, ticking every 1000 ms in format 2 and calling
     * onTick.
     */
    private void startRefreshTimer() {
        refreshTimer = TimeTicker.newInstance();
        refreshTimer.setFormat(2);
        refreshTimer.setPeriod(1000);
        refreshTimer.setListener(this);
        refreshTimer.start();
    }

    /**
     * Called from onPause, so onResume must already have created refreshTimer.
     */
    private void stopRefreshTimer() {
        refreshTimer.stop();
    }

    /**
     * Stores the wanted state before animating, so later toggles start from it.
     */
    private void setLandBarsVisible(boolean show) {
        landBarsShown = show;
        animateLandBars(landBarsShown);
    }

    private boolean isRecording() {
        return recording;
    }

    /**
     * Keeps the recording flag and both record buttons and icons (stop icon while recording) in
     * step.
     */
    private void updateRecordUi(final boolean isRecording) {
        this.recording = isRecording;
        if (this.recording) {
            ivRecordBtn.setSelected(true);
            ivLandRecordBtn.setSelected(true);
            iconRecord.setImageResource(R.drawable.icon_stop);
            landIconRecord.setImageResource(R.drawable.icon_stop);
        } else {
            ivRecordBtn.setSelected(false);
            ivLandRecordBtn.setSelected(false);
            iconRecord.setImageResource(R.drawable.icon_record);
            landIconRecord.setImageResource(R.drawable.icon_record);
        }
    }

    private void updateTalkUi(final boolean isTalking) {
        this.talking = isTalking;
        if (this.talking) {
            ivTalkBtn.setSelected(true);
            ivLandTalkBtn.setSelected(true);
        } else {
            ivTalkBtn.setSelected(false);
            ivLandTalkBtn.setSelected(false);
        }
    }

    /**
     * Enables or disables all eight portrait and landscape control buttons together; onResume
     * disables them until onVideoRunning.
     */
    private void setControlsEnabled(boolean enabled) {
        ivLandTalkBtn.setEnabled(enabled);
        ivTalkBtn.setEnabled(enabled);
        ivLandRecordBtn.setEnabled(enabled);
        ivRecordBtn.setEnabled(enabled);
        ivLandMuteBtn.setEnabled(enabled);
        ivMuteBtn.setEnabled(enabled);
        ivLandScreenShotBtn.setEnabled(enabled);
        ivScreenShotBtn.setEnabled(enabled);
    }

    /***
     * 横竖屏切换
     */
    private void applyOrientation(final int orientation) {
        // Repeated configuration callbacks with an unchanged orientation do nothing.
        if (orientation == screenCount) {
            return;
        }

        // Landscape hides the portrait top and bottom bars; the landscape bars are handled by
        // resetLandBars.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rlVideoTop.setVisibility(View.GONE);
            rlVideoBottom1.setVisibility(View.GONE);
            rlVideoBottom2.setVisibility(View.GONE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            rlVideoTop.setVisibility(View.VISIBLE);
            rlVideoBottom1.setVisibility(View.VISIBLE);
            rlVideoBottom2.setVisibility(View.VISIBLE);
        }

        // Stored before resetLandBars and updateScreenshotMargin because both read screenCount.
        this.screenCount = orientation;
        resetLandBars();
        updateScreenshotMargin();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tvMobileTip.setTextSize(14);
        } else {
            tvMobileTip.setTextSize(11);
        }

        // For example, orientation 2 with traffic shown makes LSTrafficTv visible and hides
        // trafficTv; with traffic off both stay hidden.
        if (trafficShown) {
            LSTrafficTv.setVisibility(orientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);
            trafficTv.setVisibility(orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
        } else {
            LSTrafficTv.setVisibility(View.GONE);
            trafficTv.setVisibility(View.GONE);
        }
    }

    private boolean isTalking() {
        return talking;
    }

    /**
     * A failed talk start resets the talk buttons to idle.
     */
    @Override
    public void onTalkStartFailed(String whichDeviceId) {
        updateTalkUi(false);
    }


    @Override
    public void onTalkStopped() {
        updateTalkUi(false);
    }


    @Override
    public void onTalkRunning() {
        super.onTalkRunning();
    }

    /**
     * Playback failure disables all controls until onVideoRunning enables them again.
     */
    @Override
    public void onVideoFailed() {
        setControlsEnabled(false);
    }

    @Override
    public void onVideoRunning() {
        setControlsEnabled(true);
    }


    /**
     * fadeAnimator is null until fadeOutView has run once.
     */
    public void cancelFadeAnimation() {
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
    }

    /**
     * 读取当前设备的视频配置
     */
    public void loadVideoConfig() {
        // Reads the VIDEO_CONFIG preferences with the sanitized device id as key and 100 as
        // default.
        SharedPreferences preferences = ContextUtil.get().getContext().getSharedPreferences("VIDEO_CONFIG", Context.MODE_PRIVATE);
        preferences.getInt(DeviceIdSanitizer.sanitize(deviceId), 100);

    }

    /**
     * 缓慢消失动画
     */
    public void fadeOutView(View view) {
        // 执行隐藏动画
        fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
                .setDuration(500);
        // The view stays opaque for 3 s, then fades over 500 ms, so it is gone 3.5 s after the
        // call.
        fadeAnimator.setStartDelay(3000);
        fadeAnimator.start();
        // FadeOutListener receives the view so it can act on it when the fade ends.
        fadeAnimator.addListener(new FadeOutListener(this, view));
    }

    /**
     * Ignored until play() has turned traffic on; the text goes to the view for the current
     * orientation.
     */
    @Override
    public void setTrafficText(String trafficText) {
        if (!trafficShown) {
            return;
        }
        if (screenCount == 1) {
            if (trafficTv != null) {
                trafficTv.setText(trafficText);
            }
        } else {
            if (LSTrafficTv != null) {
                LSTrafficTv.setText(trafficText);
            }
        }
    }

    public void onStopClick(View v) {
        presenter.release();
    }

    /**
     * The value received is stored as the screenshot path, and a preview is scheduled only in
     * screenshot mode.
     */
    @Override
    public void showDeviceName(String deviceName) {

        screenshotPath = deviceName;
        if (screenshotMode) {
            postDelayedUpdate(deviceName, false);
        }
    }

    /**
     * Turns traffic display off and hides both labels; a second call returns at once.
     */
    @Override
    public void pause() {
        if (!trafficShown) {
            return;
        }
        trafficShown = false;
        if (LSTrafficTv != null) {
            LSTrafficTv.setVisibility(View.GONE);
        }
        if (trafficTv != null) {
            trafficTv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tip only when it is gone, so repeated calls don't restart the fade-in.
     */
    @Override
    public void onSwitchToMobile() {
        if (mobileTipRl.getVisibility() == View.GONE) {
            setMobileTipVisible(true);
        }
    }

    @Override
    public void onSwitchToWifi() {
        
        if (mobileTipRl.getVisibility() == View.VISIBLE) {
            setMobileTipVisible(false);
        }
    }

    /**
     * Applies the stored flipType whatever button was checked.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        flipVideo(flipType);
    }

    @OnClick(R.id.btn_land_back)
    void onClickBack() {
        activity.onBackPressed();
    }

    @OnClick(R.id.img_cancle_notify)
    void onClickCancleNotify() {
        if (mobileTipRl.getVisibility() == View.VISIBLE) {
            setMobileTipVisible(false);
        }
    }

    @OnClick(R.id.btn_cloudrecord)
    public void onClickCloud(View view) {

        CloudAndSdActivity.start(getContext(), deviceId);
    }

    @OnClick(R.id.btn_fullscreen)
    public void onClickFullscreen(View view) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @OnClick(R.id.btn_land_more_cmd)
    void onClickMoreCmd() {
        ((MainLiveLandsVideoActivity) activity).onClickMoreBtn();
    }

    /**
     * Toggles the mute UI, shows the talk tip when unmuting, then calls stopVideoPlay.
     */
    @OnClick({R.id.btn_mute, R.id.btn_land_mute_bg, R.id.icon_land_mute})
    public void onClickMute(View view) {
        if (isMuted()) {
            updateMuteUi(false);
            ToastUtil.showShortResource(BaseApplication.appContext, R.string.talk_tip);
        } else {
            updateMuteUi(true);
        }
        stopVideoPlay();
    }

    /**
     * Closes any preview, marks a recording preview as pending and flips the record UI before the
     * inherited onClickRecord starts or stops the recording.
     */
    @OnClick({R.id.btn_record, R.id.btn_land_record_bg, R.id.icon_land_record, R.id.icon_record})
    public void onClickRecord(View view) {
        screenshotRl.setVisibility(View.GONE);
        cancelFadeAnimation();
        recordPending = true;
        screenshotMode = false;
        if (isRecording()) {
            updateRecordUi(false);
        } else {
            updateRecordUi(true);
        }
        onClickRecord();
        // While muted, the presenter is stopped and kept muted during recording, and onIdle later
        // restores the mute UI.
        if (isMuted()) {
            presenter.onStop();
            presenter.setMute(true);
            restoreMuteAfterRecord = true;
        }
    }

    /**
     * Screenshot mode makes showDeviceName schedule an image preview when the path arrives.
     */
    @OnClick({R.id.btn_screenshot, R.id.btn_land_screenshot_bg, R.id.icon_land_screen_shot, R.id.screenshot_play})
    public void onClickScreenShot(View view) {
        screenshotMode = true;
        takeScreenshot();

        //关闭截屏预览
        screenshotRl.setVisibility(View.GONE);
        cancelFadeAnimation();
    }

    /**
     * Opens the last capture: an image in the gallery, or the last recording in the local player.
     */
    @OnClick(R.id.iv_screenshot_preview)
    void onClickShotImage() {
        //不预览
        screenshotRl.setVisibility(View.GONE);
        cancelFadeAnimation();
        if (screenshotMode) {
            // The shared media list is created on first use.
            if (VelravikApplication.mediaList == null) {
                VelravikApplication.mediaList = new LinkedList<>();
            }
            //预览照片图片
            Media media = new Media(Uri.fromFile(new File(screenshotPath)));
            media.setMediaType(MediaType.IMAGE);
            VelravikApplication.mediaList.addFirst(media);
            Intent intent = new Intent(getContext(), GalleryExplore.class);
            // Because the media was just added first, indexOf finds it at 0.
            intent.putExtra("currentPlayingIndex", VelravikApplication.mediaList.indexOf(media));
            getActivity().startActivity(intent);
        } else {
            //录像预览
            LocalRecordVideoActivity.start(getContext(), recordPath, recordPath);
        }

    }

    /**
     * From API 23 the microphone permission is checked at run time; request code 321 is matched in
     * onRequestPermissionsResult.
     */
    @OnClick({R.id.btn_talk, R.id.btn_land_talk_bg, R.id.icon_land_talk, R.id.talk_play})
    public void onClickTalk(View view) {

        //动态申请录音权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 321);
            } else {
                toggleTalk();
            }
        } else {
            toggleTalk();
        }
    }

    /**
     * applyOrientation updates screenCount first, and updateStreamMode then reads it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig.orientation);
        updateStreamMode(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent and binds views before initPresenter, so the presenter and later
        // calls see bound views.
        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_live_video, null);
        ButterKnife.bind(this, rootView);
        initPresenter();
        // The battery monitor reports back to this fragment through onDeviceListChanged.
        talkHelper = new BatteryMonitorImpl(this);

        // Must follow binding, because it toggles bound views.
        updateOnlineView();//根据设备在线状态更新在线视图

        startDefaultPlayer();

        // Subscribed here and unsubscribed when the view is recreated or in onDestroy, so the
        // subscription lives across pause and resume.
        if (mobileNetPresenter != null) {
            mobileNetPresenter.unsubscribe();
        }
        mobileNetPresenter = new MobileNetPresenter(this);
        mobileNetPresenter.subscribe();
        //显示离线信息
        if (device.getOnlineType() == OnlineType.OFFLINE) {
            showOfflineTip();
        }
        return rootView;
    }

    /**
     * Releases the battery monitor and ends the mobile-network subscription made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        talkHelper.release();
        presenter.setAudioPath(deviceId);
        mobileNetPresenter.unsubscribe();
    }



    /**
     * Online devices release talk, presenter and screenshot receiver; the clock stops in every
     * case.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (device.getOnlineType() != OnlineType.OFFLINE) {//设备在线
            talkHelper.onPause();
            presenter.release();
            // Devices whose cached record supports suspend are set to SUSPEND when the page is
            // left.
            if (DeviceFeatureHelper.isSuspend(DeviceCache.getInstance().getDevice(deviceId)))
                SuspendManager.setSuspend(device, SuspendLevel.SUSPEND);
            unregisterScreenShotReceiver();
            presenter.hideControls();
        }

        stopRefreshTimer();

    }

    /**
     * Handles only request 321 with at least one result: denial opens a dialog offering settings,
     * a grant starts or stops talk.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 321 && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                VelravikInfoDialog dialog = new VelravikInfoDialog(activity);
                dialog.setMessageText(R.string.permission_denied_tips).setTitleVisible(false).setCancelVisible(true).setCancelText(R.string.cancel).setOkText(R.string.go_setting).setListener(new LiveVideoPermissionDialogListener(this));
                dialog.show();
            } else {
                toggleTalk();
            }
        }
    }

    /**
     * Retries the player and disables controls, then, for online devices, prepares and resumes the
     * presenter and plays this device's stream; the clock starts in every case.
     */
    @Override
    public void onResume() {
        super.onResume();

        talkHelper.onResume();

        resetPlayer();
        setControlsEnabled(false);//禁用播放器控制

        if (device.getOnlineType() != OnlineType.OFFLINE) {//设备在线
            presenter.prepare();
            presenter.resume();
            // A delayed check runs only when the phone is on mobile data.
            if (mobileNetPresenter.isUsingMobileData()) {
                mobileNetPresenter.startDelayedCheck();
            }
            UniqueId.StreamUniqueId uid = new UniqueId.StreamUniqueId(deviceId);
            splayer.selectAndPlay(uid);
            registerScreenShotReceiver();
        }

        startRefreshTimer();
    }


    /**
     * Hides the watcher count in both orientations.
     */
    @Override
    public void hideWatchers() {
        watcherLayout.setVisibility(View.GONE);
        LSWatcherLayout.setVisibility(View.GONE);
    }

    /**
     * Battery results are not used here.
     */
    @Override
    public void onDeviceListChanged(List<BatteryData> data) {

    }

    /**
     * Only an activity of type MainLiveLandsVideoActivity has its view pager touch link set or
     * cleared.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // While the page is visible, touches on the player are kept from the activity's
            // view pager; when hidden, that link is cleared.
            if (this.activity != null && this.activity instanceof MainLiveLandsVideoActivity) {
                ((MainLiveLandsVideoActivity) (this.activity)).getViewPager().setTouchForbidView(splayer);
            }
        } else {
            if (this.activity != null && this.activity instanceof MainLiveLandsVideoActivity) {
                ((MainLiveLandsVideoActivity) (this.activity)).getViewPager().setTouchForbidView(null);
            }
        }
    }

    /***
     * 更改当前静音状态 ui
     * @param mute:是否静音，true:静音；false：不静音
     */
    private void updateMuteUi(final boolean mute) {
        this.muted = mute;

        if (isMuted()) {//当前静音
            ivMuteBtn.setImageResource(R.drawable.icon_mute);
            icLandMute.setImageResource(R.drawable.icon_mute);
        } else {
            ivMuteBtn.setImageResource(R.drawable.icon_audio);
            icLandMute.setImageResource(R.drawable.icon_audio);
        }
    }

    @Override
    public void setFlipType(FlipType flipType) {
        this.flipType = flipType;
    }

    /**
     * Showing fades in over 100 ms; hiding fades out over 600 ms and hands the end to
     * MobileTipHideListener.
     */
    private void setMobileTipVisible(boolean show) {
        if (show) {
            mobileTipRl.setVisibility(View.VISIBLE);
            ObjectAnimator mobileTipAnimator = ObjectAnimator.ofFloat(mobileTipRl, "alpha", 0.0f, 1.0f)
                    .setDuration(100);
            mobileTipAnimator.start();
        } else {
            mobileTipAnimator = ObjectAnimator.ofFloat(mobileTipRl, "alpha", 1.0f, 0.0f)
                    .setDuration(600);
            mobileTipAnimator.start();
            mobileTipAnimator.addListener(new MobileTipHideListener(this));
        }
    }

    /**
     * The message and resource id are ignored; in landscape the call only toggles the landscape
     * bars.
     */
    @Override
    public void showMessage(String message, int resId) {
        if (screenCount == 2) {
            toggleLandBars();
        }

    }

    /**
     * Scales by densityDpi/160 and rounds by adding 0.5: at 480 dpi, 20dp gives 60.5 and returns
     * 60.
     */
    public static int dpToPx(Configuration configuration, float dp) {
        float density = configuration.densityDpi / 160f;

        return (int) (dp * density + 0.5f);
    }
    /**
     * Turns traffic display on once and shows only the label for the current orientation; a second
     * call returns at once.
     */
    @Override
    public void play() {
        if (trafficShown) {
            return;
        }
        trafficShown = true;
        if (screenCount == 1) {
            //竖屏显示流量统计
            if (LSTrafficTv != null) {
                LSTrafficTv.setVisibility(View.GONE);
            }
            if (trafficTv != null) {
                trafficTv.setVisibility(View.VISIBLE);
            }
        } else {
            //横屏显示流量统计
            if (LSTrafficTv != null) {
                LSTrafficTv.setVisibility(View.VISIBLE);
            }
            if (trafficTv != null) {
                trafficTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Landscape enables zoom at 16:9, portrait disables it at 4:3; the player is then set again as
     * the pager's touch-forbidden view.
     */
    private void updateStreamMode(Configuration newConfig) {
        if (Configuration.ORIENTATION_LANDSCAPE == screenCount) {//横屏
            presenter.setZoomEnabled(true, PlayerPresenter.SCREEN_SCALE_16_9);
        } else {//竖屏
            presenter.setZoomEnabled(false, PlayerPresenter.SCREEN_SCALE_4_3);
        }

        if (this.activity != null && this.activity instanceof MainLiveLandsVideoActivity) {
            ((MainLiveLandsVideoActivity) (this.activity)).getViewPager().setTouchForbidView(splayer);
        }
    }

    /**
     * Runs when recording goes idle: stores the path, hides both duration labels and resets the
     * record UI.
     */
    @Override
    public void onIdle(String id, String path) {

        recordPath = path;

        tvRecordTime.setVisibility(View.GONE);
        if (tvLandRecordTime.getVisibility() == View.VISIBLE) {
            tvLandRecordTime.setVisibility(View.GONE);
        }
        //空闲状态，停止录像，预览录像
        if (path != null && recordPending) {
            recordPending = false;
            postDelayedUpdate(path, true);
        }
        //空闲，停止录像，那么对音频如果处理过，就恢复
        if (restoreMuteAfterRecord) {
            presenter.stopPlay();
            updateMuteUi(true);
        }
        restoreMuteAfterRecord = false;
        updateRecordUi(false);
    }

    /**
     * Both duration labels are shown and updated on each tick, so switching orientation
     * mid-recording keeps the time visible.
     */
    @Override
    public void onRunning(String currentRecordDuration, String videoId) {
        //正在录像
        if (tvRecordTime.getVisibility() != View.VISIBLE) {
            tvRecordTime.setVisibility(View.VISIBLE);
        }
        if (tvLandRecordTime.getVisibility() != View.VISIBLE) {
            tvLandRecordTime.setVisibility(View.VISIBLE);
        }
        tvRecordTime.setText(currentRecordDuration);
        tvLandRecordTime.setText(currentRecordDuration);
    }


    /**
     * Chooses the layout from the resources' current orientation, not from screenCount, but writes
     * the count into both labels.
     */
    @Override
    public void setArguments(int totalWatchers, String[] nicknames) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LSWatcherLayout.setVisibility(View.VISIBLE);
            watcherLayout.setVisibility(View.GONE);
        } else {//竖屏
            LSWatcherLayout.setVisibility(View.GONE);
            watcherLayout.setVisibility(View.VISIBLE);
        }
        watcherTv.setText(String.valueOf(totalWatchers));
        LSWatcherTv.setText(String.valueOf(totalWatchers));
    }


    /**
     * The presenter applies the flip to the stream.
     */
    public void flipVideo(FlipType flipType) {
        presenter.setFlipType(flipType);
    }


    /**
     * 横屏标题栏与操作栏的显示/隐藏动画
     *
     * @param visible true:滑入显示；false:滑出隐藏
     */
    private void animateLandBars(final boolean visible) {
        // A running slide is not interrupted.
        if (barsAnimating) {
            return;
        }
        TranslateAnimation inAnimation;
        TranslateAnimation outAnimation;
        if (visible) {
            inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            outAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        } else {
            inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
            outAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        }

        inAnimation.setAnimationListener(new LiveTitleBarAnimListener(this, visible));
        outAnimation.setAnimationListener(new LiveVideoCmdAnimListener(this, visible));

        inAnimation.setDuration(400);
        outAnimation.setDuration(400);

        rlLandTitleBar.clearAnimation();
        rlLandTitleBar.startAnimation(inAnimation);

        rlLandVideoCmd.clearAnimation();
        rlLandVideoCmd.startAnimation(outAnimation);
    }

    @Override
    public void setPlayerByName(String deviceId, PlayerState state) {
        // The parameter shadows the inherited static deviceId, so this fragment's own device is
        // read as BaseVideoFragment.deviceId.
        super.setPlayerByName(deviceId, state);

        // On RUNNING, battery-capable devices get a battery check, and this fragment's own device
        // gets its snapshot path and cloud URL set.
        if (PlayerState.RUNNING == state) {
            if (DeviceFeatureHelper.isSupportBattery(DeviceCache.getInstance().getDevice(deviceId))) {
                ArrayList<String> list = new ArrayList<>();
                list.add(deviceId);
                talkHelper.checkBatteries(list);
            }

            if (BaseVideoFragment.deviceId.equals(deviceId)) {
                presenter.setSnapshotPath(BaseVideoFragment.deviceId);
                presenter.setCloudUrl(BaseVideoFragment.deviceId);
            }
        }
        // Stop or start failure of this fragment's own device sets its audio path on the
        // presenter.
        if ((PlayerState.STOPPED == state || PlayerState.START_FAIL == state)
                && BaseVideoFragment.deviceId.equals(deviceId)) {
            presenter.setAudioPath(BaseVideoFragment.deviceId);
        }
    }


    /**
     * Hands the ticker's formatted time to the UI thread, where SetNowTimeTextRunnable writes it
     * to the clock label.
     */
    @Override
    public void onTick(long time, String message) {

        activity.runOnUiThread(new SetNowTimeTextRunnable(this, message));

    }

    /**
     * No action is taken when the video ends.
     */
    @Override
    public void onVideoEnd() {
    }

    @Override
    public void onFinish() {
    }

    public void onCleared() {
    }

    /**
     * Path-based player updates are ignored here.
     */
    @Override
    public void setPlayerWithPath(PlayerState state, String deviceId) {
    }

    public void onViewClicked(View view) {

    }
}
