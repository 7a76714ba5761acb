/*
 * Plays recorded camera video in a fragment, either from cloud storage (CLOUD, or a single clip
 * opened from a push message as CLOUD_SINGLE) or from the device's SD card (DISK), and also hosts
 * a RECORD mode. The presenter first reports the cloud service state (load2) or the SD card status
 * (showSdcStatus); these build a timeline view and a scrollable day list, then ask for the
 * selected day's records, which come back through showTimeAxis. Streams then arrive through
 * showStream or showPlayInfo, and player state callbacks drive the timeline, the controls and the
 * keep-screen-on flag. Most callbacks return at once while the fragment is paused, and onResume
 * decides between resuming and stopping. Selected year, month and day, playTime and the
 * orientation held in screenCount are shared state that most methods read.
 */
package com.zendanor.video.device.videotype;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.player.scale.VideoScale;
import com.velravik.player.SPlayer;
import com.velravik.player.bean.CloudRecordItem;
import com.velravik.player.bean.SdRecordDevice;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.cloud.v5.CloudService;
import com.velravik.sdk.device.constant.ConnectWay;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.GetRecordPeriodRequest;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.cloud.ServiceRecordType;
import com.velravik.sdk.platform.constant.device.AssuranceServState;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.sharepermission.DeviceSharePermissionHelper;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.ui.Media;
import com.velravik.ui.MediaType;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.cloud.CloudAndSdActivity;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.cloud.model.CloudStatus;
import com.zendanor.video.device.activity.LocalRecordVideoActivity;
import com.zendanor.video.dialog.VelravikInfoDialog;
import com.zendanor.video.localfile.GalleryExplore;
import com.zendanor.video.calendar.ui.CalendarUtils;
import com.zendanor.video.calendar.ui.DateItem;
import com.zendanor.video.calendar.ui.DateState;
import com.zendanor.video.calendar.ui.SelectableCalendarAdapter;
import com.zendanor.video.callback.NameCallback;
import com.zendanor.video.player.view.PushMessageView;
import com.zendanor.video.playback.sdrecord.CloudAndSdPresenter;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.zendanor.video.mobilenet.view.MobileNetView;
import com.zendanor.video.playback.view.PlaybackView;
import com.zendanor.video.purchase.PurchaseDialog;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.util.DateUtil;
import com.zendanor.video.util.DensityUtil;
import com.zendanor.video.util.PlayerHelper;
import com.zendanor.video.util.SlideAnimationUtil;
import com.zendanor.video.util.StorageUtil;
import com.zendanor.video.util.ToastUtil;
import com.zendanor.video.view.CalenderTextView;
import com.zendanor.video.widget.timeline.TimeLineView;
import com.zendanor.video.widget.timeline.listener.ControlListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;


public class CloudAndSdFragment extends BaseVideoFragment implements PlaybackView
        , ControlListener, NameCallback, MobileNetView {

    private TextView cloudNotOpenView;
    TextView cloudGoToOpenView;
    private final int initialMode = 0;
    PlayerPresenter playerPresenter;
    int selectedYear;
    int selectedMonth;
    int selectedDay;
    /**
     * Whether the presenter should take a snapshot when the next stream starts; showStream passes
     * it to setSnapshotEnabled. It starts true, onResume sets it true again, onPlayVideo
     * recomputes it and onPlayRange clears it.
     */
    boolean needsTimeSync = true;
    @BindView(R.id.cloud_sd_video_rl)
    RelativeLayout cloudSDVideoRl;
    @BindView(R.id.tv_now_time)
    TextView videoTime;

    @BindView(R.id.icon_mute)
    ImageView videoAudio;
    @BindView(R.id.icon_land_mute)
    ImageView LSAudio;
    @BindView(R.id.iv_screenshot_preview)
    ImageView ivScreenShotPerview;
    @BindView(R.id.rl_screenshot)
    RelativeLayout screenshotRl;

    @BindView(R.id.btn_mute_bg)
    RelativeLayout btnVoice;
    @BindView(R.id.btn_screenshot_bg)
    RelativeLayout btnScreenShot;

    @BindView(R.id.btn_land_mute_bg)
    RelativeLayout btnLandVoice;
    @BindView(R.id.btn_land_screenshot_bg)
    RelativeLayout btnLandScreenShot;

    @BindView(R.id.icon_record)
    ImageView iconRecord;
    @BindView(R.id.btn_record_bg)
    RelativeLayout btnRecord;
    @BindView(R.id.icon_land_record)
    ImageView landIconRecord;
    @BindView(R.id.btn_land_record_bg)
    RelativeLayout btnLandRecord;

    @BindView(R.id.btn_fullscreen_bg)
    RelativeLayout btnFullScreen;

    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.tv_land_record_time)
    TextView tvLandRecordTime;

    @BindView(R.id.record_play)
    ImageView imgRecord;

    @BindView(R.id.splayer)
    SPlayer sPlayer;

    /**
     * Set only by showSdcStatus to SD_STATUS_EMPTY or SD_STATUS_READY; onResume resumes DISK
     * playback only when it equals SD_STATUS_READY, and stays 0 until the first status arrives.
     */
    int sdStatus;
    private final int SD_STATUS_EMPTY = 1001;
    private final int SD_STATUS_READY = 1002;

    @BindView(R.id.cloud_not_open_stub)
    RelativeLayout noCloudStub;

    @BindView(R.id.tv_mobile_tip)
    TextView tvMobileTip;
    @BindView(R.id.img_cancle_notify)
    ImageView imgCanleMobieTip;
    @BindView(R.id.mobile_notify_tip)
    RelativeLayout mobileTipRl;

    ObjectAnimator mobileTipAnimator;

    private PlayerHelper playerHelper;
    de.keyboardsurfer.android.widget.crouton.Crouton viewController;

    /**
     * The text view that displays the currently selected date.
     */
    CalenderTextView dateTextView;
    RecyclerView dateRecyclerView;
    LinearLayoutManager dateLayoutManager;
    SelectableCalendarAdapter dateAdapter;

    /**
     * Bound to the main looper, so MSG_REFRESH_TIME messages sent from the time display methods
     * are handled on the UI thread.
     */
    private Handler uiHandler = new CloudTimeHandler(this, Looper.getMainLooper());
    private static final int MSG_REFRESH_TIME = 8;

    /**
     * Zero means no time has been chosen yet, which makes initDateSelection reset the date to
     * today; seekToTime and CLOUD playback updates overwrite it.
     */
    private long playTime;
    /**
     * Rebuilt to -1 by each day-list loader and then left at the last index whose day starts
     * before the shared-device cloud watch permission time, or -1 when no day qualifies.
     */
    int selectedDayIndex;
    /**
     * 上次播放的时间
     */
    long lastPlayTimeMillis;
    /**
     * Start of the first clip shown in CLOUD_SINGLE mode; later used to decide whether a not-ready
     * clip is recent enough (under 20 minutes) to show the preparing dialog.
     */
    long cloudSingleStartTime;
    long cloudSingleEndTime;
    private boolean isRecording;
    private boolean isMuted;
    /**
     * Only ever set to RUNNING; once a stream has run, returning to portrait makes the timeline
     * visible again.
     */
    private PlayerState lastPlayerState;
    /**
     * Audio state as reported through setRecordInfo, either RUNNING or IDLE; the mute icon and the
     * record button both read it.
     */
    PlayerState audioState;
    /**
     * Tracks whether tapping the video in landscape has slid the title bar, command bar and
     * timeline away; changeOrientation resets it to false.
     */
    private boolean isLandControlsHidden;
    private long sdTotalSize;
    private long sdFreeSize;
    /**
     * Chooses what the preview thumbnail opens: true after a screenshot (the gallery with
     * imagePath), false after a recording (the local record player with videoFileName).
     */
    private boolean isScreenshotPending;
    /**
     * Set by the record button and consumed once in onIdle, where it triggers the delayed preview
     * of the finished video.
     */
    private boolean isRecordPending;
    /**
     * True from onPause until the end of onResume; the presenter callbacks check it and drop
     * results that arrive while the fragment is in the background.
     */
    private boolean isPaused;
    private boolean isDestroyed;
    private String imagePath;
    /**
     * In RECORD mode the first stopPlaybackByType only sets this flag; every later call resumes
     * the presenter instead.
     */
    private boolean recordingPending;
    /**
     * Set when recording starts while audio is not running; onIdle then calls presenter.stopPlay()
     * and clears it.
     */
    private boolean recordSavePending;
    /**
     * Wall-clock time of the last onPause; onResume stops playback instead of resuming when 600000
     * ms (10 minutes) or more have passed.
     */
    private long pauseTime;

    PushMessageView cloudPresenter;
    boolean isPlayStarted;
    PushMsg pushMsg;
    /**
     * When true, the next RUNNING state in CLOUD or DISK mode calls presenter.onStop() once and
     * clears the flag.
     */
    boolean needRestartPlay;
    @BindView(R.id.video_player_plugin)
    RelativeLayout videoPlayerPluginLayout;

    @BindView(R.id.sd_no_record)
    TextView noRecordTip;

    /**
     * Makes the CLOUD_SINGLE setup in showStream (record range request and start time) run only
     * for the first successful stream.
     */
    boolean isFirstCloudSinglePlay = true;
    private String videoFileName;
    ObjectAnimator hideAnimator;

    @BindView(R.id.nocloud_rl)
    RelativeLayout noCloudRl;
    @BindView(R.id.nosd_rl)
    RelativeLayout noSdRl;
    @BindView(R.id.rl_land_title_bar)
    RelativeLayout rlLandTitleBar;
    @BindView(R.id.rl_land_video_cmd)
    LinearLayout rlLandVideoCmd;
    @BindView(R.id.rl_video_top)
    View rlVideoTop;
    @BindView(R.id.rl_video_bottom_2)
    View rlVideoBottom2;

    /**
     * The inflated container layout holding the timeline and date picker; timeLineView below is
     * the TimeLineView found inside it. Both are replaced on every initTimeLineView call.
     */
    private View timelineView;
    private FrameLayout.LayoutParams timelineFrameParams;
    private RelativeLayout.LayoutParams timelineLayoutParams;

    CloudStatus cloudState;
    TimeLineView timeLineView;
    boolean isSdStatusChecked;
    /**
     * Channel passed to every record query and record-period request; starts at 1 and is never
     * changed by the code shown here.
     */
    int channelIndex = 1;
    long lastCheckTime;

    protected final int MODE_NONE = 0;
    protected final int MODE_PORTRAIT = 1;
    protected final int MODE_LANDSCAPE = 2;

    /**
     * Returns null when deviceId is null; otherwise StorageUtil builds an .mp4 path from the
     * logged-in account name and the device id.
     */
    private String buildVideoFileName(String deviceId) {

        String userName = UserCache.getCache().getUser().getUserAccountName();
        String fileName = null;
        if (deviceId != null) {
            fileName =
                    StorageUtil.buildFilePath(userName, deviceId, ".mp4");

        }
        return fileName;

    }

    /**
     * Parses the displayed text with the single-space pattern below, in the device's default time
     * zone, and stores it in lastPlayTimeMillis so onResume can restart from that moment. When
     * parsing fails the old value is kept. Every call also schedules another MSG_REFRESH_TIME one
     * second later.
     */
    final void onTimeTextUpdated(String text) {
        videoTime.setText(text);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            //利用parse()方法将字符串转换成UTC时间
            Date utc = sdf.parse(text);
            long ms = utc.getTime();
            this.lastPlayTimeMillis = ms;
            DateUtil.getWeekdayName(Velravik.get().getBuilder().getContext(), ms);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        uiHandler.sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000);
    }

    /**
     * screenCount holds the last applied Configuration orientation, so 1 (portrait) hides the
     * landscape title bar and any other value shows it.
     */
    private void updateLandTitleBar() {
        if (screenCount == 1) {
            rlLandTitleBar.setVisibility(View.GONE);
        } else {
            rlLandTitleBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Same rule as updateLandTitleBar, applied to the landscape command bar.
     */
    private void updateLandCmdBar() {
        if (screenCount == 1) {
            rlLandVideoCmd.setVisibility(View.GONE);
        } else {
            rlLandVideoCmd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The day list is loaded lazily on its first opening: 60 days for DISK and 30 for CLOUD, with
     * no load for other modes. The strip then slides in from one full width to the right over 200
     * ms.
     */
    final void showDateList() {
        if (dateAdapter == null) {
            if (playType == DeviceType2.DISK) {
                loadDayRecords(60, false);
            } else if (playType == DeviceType2.CLOUD) {
                loadCloudRecordDays(30);
            }
        }

        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        ta.setDuration(200);
        dateRecyclerView.startAnimation(ta);
        dateRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Update date picker text view to the date selected by user
     */
    final void updateDateLabels() {
        String textForDay = String.valueOf(selectedDay) + "/";
        if (selectedDay < 10) {
            textForDay = "0" + textForDay;
        }
        String textForMonth = String.valueOf(selectedMonth);
        if (selectedMonth < 10) {
            textForMonth = "0" + textForMonth;
        }

        if (dateTextView != null) {
            dateTextView.setLeft_text(textForDay);
            dateTextView.setRight_text(textForMonth);
        }
    }


    /**
     * Zoom is enabled with landscape scaling only when screenCount is 2
     * (Configuration.ORIENTATION_LANDSCAPE); any other value disables it with portrait scaling.
     */
    private void updateFullScreenIcon() {
        if (screenCount == 2) {
            presenter.setZoomEnabled(true, VideoScale.LANDSCAPE);
        } else {
            presenter.setZoomEnabled(false, VideoScale.PORTRAIT);
        }
    }

    /**
     * Called by onResume when playback cannot simply continue. DISK stops the video and closes the
     * device's video connection on the RxJava io scheduler, or only shows a toast when the device
     * is offline. CLOUD empties the presenter view and stops the video.
     */
    private void stopPlaybackByType() {
        switch (playType) {
            case DISK:
                if (device.getOnlineType() == OnlineType.OFFLINE) {
                    ToastUtil.showShortResource(BaseApplication.appContext, R.string.offline_tip);
                } else {
                    stopVideoPlay();
                    Velravik.get().getDeviceSdk().command()
                            .closeConn(device.getCmdDeviceInfo(DeviceType.IPC, ConnectWay.VIDEO))
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .subscribe(new CloudCmdResponseCallback(CloudAndSdFragment.this), new CloudFailureCallback(CloudAndSdFragment.this));

                }
                break;
            case CLOUD:
                cloudPresenter.showEmpty();
                stopVideoPlay();
                break;
            case RECORD:
                if (recordingPending) {
                    presenter.resume();
                } else {
                    recordingPending = true;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Mirrors showDateList: slides the strip from its position to one width to the right over 200
     * ms and hides it.
     */
    final void hideDateList() {
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        ta.setDuration(200);
        dateRecyclerView.startAnimation(ta);
        dateRecyclerView.setVisibility(View.GONE);

    }

    /**
     * Marks the timeline for refresh, and on the first load (playTime still 0) sets the selected
     * date to today, with the month converted from Calendar's 0-based value, for example January
     * gives 1. The timeline is then pointed at the selected date either way.
     */
    final void initDateSelection() {
        needsTimelineRefresh = true;
        if (playTime == 0) {
            Calendar calendar = Calendar.getInstance();
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH) + 1;
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
            updateTimeDisplay(System.currentTimeMillis());
        }
        timeLineView.setDate(selectedYear, selectedMonth, selectedDay);
    }


    /**
     * The presenter is created with the play type and device id, so playType and deviceId must be
     * set (as newInstance does) before the view is created. The host activity must be a
     * CloudAndSdActivity, otherwise the cast fails; this fragment receives its screenshot
     * callbacks.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        cloudPresenter = new CloudAndSdPresenter(this, playType);
        cloudPresenter.setData(deviceId);

        CloudAndSdActivity videoActivity = (CloudAndSdActivity) getActivity();
        videoActivity.setScreenShotListener(this);
    }


    /**
     * Reuses the not-opened layout: makes it visible, switches its texts to the expiry message and
     * wires the button to the cloud service page.
     */
    private void showCloudExpired() {
        noCloudStub.setVisibility(View.VISIBLE);
        cloudGoToOpenView = noCloudStub.findViewById(R.id.cloud_go_to_open);
        cloudNotOpenView = noCloudStub.findViewById(R.id.cloud_not_open);
        cloudNotOpenView.setText(R.string.cloud_expire_tip);
        cloudGoToOpenView.setText(R.string.cloud);
        cloudGoToOpenView.setOnClickListener(new CloudServiceClickListener(this));
    }


    /**
     * The assurance entry gets a listener only when the device's service state is HAS_SERVICE or
     * GET_SUCCESS; the buy and dismiss listeners are always set before the dialog is shown.
     */
    private void showCloudOpenDialog() {
        PurchaseDialog purchaseDialog = new PurchaseDialog(getActivity());
        if (!DeviceHelper.isDvrOrNvr(device)) {
            purchaseDialog.dismiss();
        }

        if (device.getServState() == AssuranceServState.HAS_SERVICE || device.getServState() == AssuranceServState.GET_SUCCESS) {
            purchaseDialog.setAssuranceClickListener(new CloudStartPlayClickListener(this, purchaseDialog));
        }

        purchaseDialog.setCloudBuyClickListener(new CloudOrderServiceClickListener(this, purchaseDialog));

        purchaseDialog.setOnDismissListener(new CloudDismissListener(this));

        purchaseDialog.show();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changeOrientation(newConfig.orientation);
        updateFullScreenIcon();

    }


    /**
     * Runs only when the new orientation differs from screenCount. Landscape hides the top and
     * bottom portrait bars and pulls the player up by 90 dp so it fills the screen; portrait
     * restores a 30 dp margin. The screenshot preview margins move too (90/100 dp versus 20/20
     * dp), and screenCount is updated last so the landscape bars are shown or hidden for the new
     * value.
     */
    private void changeOrientation(int orientation) {
        isLandControlsHidden = false;

        if (orientation != screenCount) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                rlVideoTop.setVisibility(View.GONE);
                rlVideoBottom2.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoPlayerPluginLayout.getLayoutParams();
                lp.topMargin = DensityUtil.dpToPx(getContext(), -90);
                videoPlayerPluginLayout.setLayoutParams(lp);

                // Checks the container's visibility, but pauses the inner TimeLineView.
                if (timelineView != null && timelineView.getVisibility() == View.VISIBLE) {
                    timeLineView.pausePlayback();
                }
                RelativeLayout.LayoutParams ssLp = (RelativeLayout.LayoutParams) screenshotRl.getLayoutParams();
                ssLp.bottomMargin = DensityUtil.dpToPx(getContext(), 90);
                ssLp.rightMargin = DensityUtil.dpToPx(getContext(), 100);
                screenshotRl.setLayoutParams(ssLp);
                screenshotRl.setVisibility(screenshotRl.getVisibility());
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                rlVideoTop.setVisibility(View.VISIBLE);
                rlVideoBottom2.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoPlayerPluginLayout.getLayoutParams();
                lp.topMargin = DensityUtil.dpToPx(getContext(), 30);
                videoPlayerPluginLayout.setLayoutParams(lp);

                //恢复时间线
                if (timelineView != null) {
                    timeLineView.resumeScroll();
                    // The timeline is made visible again only after a stream has reached RUNNING
                    // at least once.
                    if (lastPlayerState == PlayerState.RUNNING) {
                        timelineView.setVisibility(View.VISIBLE);
                    }
                }
                RelativeLayout.LayoutParams ssLp = (RelativeLayout.LayoutParams) screenshotRl.getLayoutParams();
                ssLp.bottomMargin = DensityUtil.dpToPx(getContext(), 20);
                ssLp.rightMargin = DensityUtil.dpToPx(getContext(), 20);
                screenshotRl.setLayoutParams(ssLp);
                screenshotRl.setVisibility(screenshotRl.getVisibility());

            }

            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                tvMobileTip.setTextSize(14f);
            } else {
                tvMobileTip.setTextSize(11);
            }

            screenCount = orientation;
            updateLandTitleBar();
            updateLandCmdBar();
        }

    }


    /**
     * ButterKnife binding has to happen before initPresenter and the player start, since those
     * paths work with the bound views. The separate PlayerPresenter started here is stopped when
     * the first stream or SD playback arrives.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.frgment_cloud_sd_video, null);
        ButterKnife.bind(this, rootView);
        initPresenter();

        startDefaultPlayer();

        playerPresenter = new PlayerPresenter(this);
        playerPresenter.start();
        return rootView;
    }


    /**
     * Marks the fragment destroyed so a later onResume always takes the stop path; RECORD mode
     * also stops the presenter's playback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeLineView != null) {
            timeLineView.release();
        }
        isDestroyed = true;

        if (playType == DeviceType2.RECORD) {
            presenter.stopPlay();
        }
        playerPresenter.release();
    }


    @OnClick(R.id.video_player_status_bar)
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        activity.onBackPressed();

    }

    /**
     * Fades the mobile-network tip out only when it is currently visible.
     */
    @OnClick(R.id.img_cancle_notify)
    void onClickCancleNotify() {
        if (mobileTipRl.getVisibility() == View.VISIBLE) {
            showMobileTip(false);
        }
    }

    /**
     * 改变屏幕方向
     */
    @OnClick(R.id.btn_fullscreen_bg)
    void onClickFullScreen() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }


    /**
     * 声音开关
     */
    @OnClick({R.id.btn_mute_bg, R.id.btn_land_mute_bg})
    void onClickMute() {
        if (isRecording) {
            setMuted(!isMuted);
        } else {
            isMuted = false;
            presenter.cancelLoading();
        }
    }

    /**
     * Toggles the record button images against the current isRecording value, so each tap flips
     * between record and stop. When audio is not running the presenter is stopped, the fragment
     * marks itself muted and onIdle will later stop playback. Any earlier preview is hidden and
     * its fade-out cancelled.
     */
    @OnClick({R.id.btn_record_bg, R.id.btn_land_record_bg})
    public void onClickRecord(View view) {
        isScreenshotPending = false;
        isRecordPending = true;
        presenter.startRecord();
        if (isRecording) {
            updateRecordButtons(false);
        } else {
            updateRecordButtons(true);
        }
        if (audioState != PlayerState.RUNNING) {
            presenter.onStop();
            isMuted = true;
            recordSavePending = true;
        }
        screenshotRl.setVisibility(View.GONE);
        cancelHideAnimation();
    }

    /**
     * Marks the pending preview as a screenshot so a tap on the thumbnail opens the gallery; the
     * path arrives later through onName.
     */
    @OnClick({R.id.btn_screenshot_bg, R.id.btn_land_screenshot_bg})
    public void onClickScreenShot(View view) {
        isScreenshotPending = true;
        presenter.startPlay();
        screenshotRl.setVisibility(View.GONE);
        cancelHideAnimation();
    }

    public void cancelHideAnimation() {
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
    }

    /**
     * Fades the view to transparent over 500 ms after a 3000 ms delay. The listener is added after
     * start but during the delay, so it still receives the animation events.
     */
    public void fadeOutView(final View view) {
        hideAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f).setDuration(500);
        hideAnimator.setStartDelay(3000);
        hideAnimator.start();
        hideAnimator.addListener(new ButtonFadeOutListener(this, view));
    }

    /**
     * For a screenshot, the image is pushed to the front of the shared media list, created when
     * null, so the index passed to the gallery is 0. Otherwise the last recorded file is opened in
     * the local record player.
     */
    @OnClick(R.id.screenshot_preview)
    void onClickShotImage() {
        if (isScreenshotPending) {
            if (VelravikApplication.mediaList == null) {
                VelravikApplication.mediaList = new LinkedList<Media>();
            }
            Media media = new Media(Uri.fromFile(new File(imagePath)));
            media.setMediaType(MediaType.IMAGE);
            VelravikApplication.mediaList.addFirst(media);
            Intent intent = new Intent(getContext(), GalleryExplore.class);
            intent.putExtra("currentPlayingIndex", VelravikApplication.mediaList.indexOf(media));
            getActivity().startActivity(intent);
        } else {
            LocalRecordVideoActivity.start(getContext(), deviceId, videoFileName);
        }
        screenshotRl.setVisibility(View.GONE);
        screenshotRl.clearAnimation();
    }



    @Override
    public void showCmdResult(BaseCmdResponse response) {

    }


    public void onVideoReady() {

    }

    @Override
    public void onVideoFailed() {

    }

    public void onVideoClosed() {

    }

    public void onSpeechReady() {

    }

    public void onSpeechFailed() {

    }

    public void onSpeechSent() {

    }

    void setLoadingAlpha(float alpha, boolean isTimelineEnabled) {
    }

    /**
     * RECORD mode only pauses the presenter. Other modes send message 103 to the timeline and
     * release the presenter, so onResume has to request the stream again.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        pauseTime = System.currentTimeMillis();
        if (playType == DeviceType2.RECORD) {
            presenter.pause();
        } else {
            if (timeLineView != null) {
                timeLineView.postMessage(103);
            }
            presenter.release();
        }
    }

    /**
     * Controls stay disabled until the player reports RUNNING again. Playback resumes only when
     * the fragment is not destroyed, was actually paused, was away for less than 10 minutes, and
     * the source is usable (SD card ready for DISK, cloud OPENED_NORMAL or NEAR_EXPIRE for CLOUD).
     * DISK restarts at lastPlayTimeMillis through the presenter, while CLOUD only stores it in
     * playTime.
     */
    @Override
    public void onResume() {
        super.onResume();
        setControlsEnabled(false);


        if (isDestroyed || !isPaused || (System.currentTimeMillis() - pauseTime) >= 10 * 60 * 1000) {
            stopPlaybackByType();
        } else {
            //恢复播放
            boolean isResume = false;
            if (playType == DeviceType2.DISK && sdStatus == SD_STATUS_READY) {
                isResume = true;
            }

            if (playType == DeviceType2.CLOUD) {
                if (cloudState == CloudStatus.OPENED_NORMAL || cloudState == CloudStatus.NEAR_EXPIRE) {
                    isResume = true;
                }
            }

            if (isResume) {
                needsTimeSync = true;
                switch (playType) {
                    case DISK:
                        cloudPresenter.onRecordDeleted(lastPlayTimeMillis, channelIndex);
                        break;
                    case CLOUD:
                        playTime = lastPlayTimeMillis;
                        break;
                    default:
                        break;
                }
            } else {
                stopPlaybackByType();
            }
        }
        isPaused = false;
    }


    /**
     * In landscape each tap flips isLandControlsHidden and slides the title bar, command bar and
     * timeline in or out together. In portrait the landscape bars are simply hidden.
     */
    public void onVideoClick(String name, int position) {
        if (screenCount == 2) {
            if (isLandControlsHidden) {
                isLandControlsHidden = false;
                animateView(rlLandTitleBar, true, 0);
                animateView(rlLandVideoCmd, true, 2);
                animateView(timelineView, true, 1);
            } else {
                isLandControlsHidden = true;
                animateView(rlLandTitleBar, false, 0);
                animateView(rlLandVideoCmd, false, 2);
                animateView(timelineView, false, 1);
            }
        } else {
            rlLandVideoCmd.setVisibility(View.GONE);
            rlLandTitleBar.setVisibility(View.GONE);
        }
    }


    public void onTimelinePosition(long timestamp) {

    }

    /**
     * Replaces the whole playback area with the no-SD-card layout.
     */
    void showNoSdCard() {
        noSdRl.setVisibility(View.VISIBLE);
        cloudSDVideoRl.setVisibility(View.GONE);
    }

    /**
     * Covers both portrait and landscape copies of the mute, screenshot and record buttons plus
     * the full-screen button.
     */
    private void setControlsEnabled(boolean enabled) {
        btnVoice.setEnabled(enabled);
        btnLandVoice.setEnabled(enabled);

        btnScreenShot.setEnabled(enabled);
        btnLandScreenShot.setEnabled(enabled);

        btnRecord.setEnabled(enabled);
        btnLandRecord.setEnabled(enabled);

        btnFullScreen.setEnabled(enabled);
    }


    /**
     * Uses a two-space pattern; the one-second MSG_REFRESH_TIME message keeps the clock ticking
     * through the handler.
     */
    private void updateTimeDisplay(long timestamp) {
        String videoTimeStr = DateUtil.formatByPattern(timestamp, "yyyy-MM-dd  HH:mm:ss");
        videoTime.setText(videoTimeStr);
        DateUtil.getWeekdayName(Velravik.get().getBuilder().getContext(), timestamp);
        uiHandler.sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000);

    }

    /**
     * The Handler is created on the calling thread's looper and runs the cloud status task 2000 ms
     * later.
     */
    void scheduleCloudStatusRequest(final CloudInfo cloudInfo) {
        new Handler().postDelayed(new CloudCreateViewRunnable(CloudAndSdFragment.this, cloudInfo), 2000);
    }

    /**
     * No-op when the timeline was never inflated or is already detached.
     */
    void removeTimeLineView() {
        if (timelineView == null || timelineView.getParent() == null) {
            return;
        }
        videoPlayerPluginLayout.removeView(timelineView);
    }

    /**
     * Each call inflates a fresh timeline, so callers remove the old one first to avoid stacking
     * two. The layout params are built once and reused. In landscape the timeline starts paused,
     * in portrait scrolling, matching changeOrientation. The date label toggles the day strip and
     * a scroll listener watches the strip.
     */
    void initTimeLineView() {
        if (timelineLayoutParams == null) {
            timelineLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getContext(), 90));
            timelineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        if (timelineFrameParams == null) {
            timelineFrameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(getContext(), 90));
            timelineFrameParams.gravity = Gravity.BOTTOM;
        }

        timelineView = View.inflate(getContext(), R.layout.velravik_timeline_ide, null);
        timeLineView = timelineView.findViewById(R.id.time_line);
        dateTextView = timelineView.findViewById(R.id.btn_date_pick);

        timeLineView.setOnControllListener(this);
        Configuration config = getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            timeLineView.pausePlayback();
        } else {
            timeLineView.resumeScroll();
        }
        this.videoPlayerPluginLayout.addView(timelineView, timelineFrameParams);
        dateRecyclerView = timelineView.findViewById(R.id.recyclerview_select_date);
        dateLayoutManager = new LinearLayoutManager(getActivity());
        dateLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dateRecyclerView.setLayoutManager(dateLayoutManager);
        dateTextView.setOnClickListener(new CloudAndSdToggleListener(this));

        dateRecyclerView.addOnScrollListener(new CloudAndSdScrollListener(this));


    }

    @Override
    public void showPlaybackTime(int state, long time, int featureType) {

    }

    /**
     * Called when the user picks a time. The date labels and clock are updated, the timeline is
     * reset to the selected day, and records for that day are fetched again: CLOUD through
     * onRecordFetched with one cycle day, DISK through onTimeRangeSelected.
     */
    @Override
    public void seekToTime(long time) {
        needsTimelineRefresh = false;
        playTime = time;
        updateDateLabels();
        updateTimeDisplay(playTime);
        if (timeLineView != null) {
            timeLineView.setCurrentTime(0);
            timeLineView.setDate(selectedYear, selectedMonth, selectedDay);
        }

        switch (playType) {
            case CLOUD:
                cloudPresenter.onRecordFetched(selectedYear, selectedMonth, selectedDay, channelIndex, 1, 0, false);

                break;
            case DISK:
                cloudPresenter.onTimeRangeSelected(selectedYear, selectedMonth, selectedDay, channelIndex);
                break;
            default:
                break;
        }
    }


    /**
     * Cleared by seekToTime and set when a new day's records or date selection arrive.
     */
    boolean needsTimelineRefresh = false;

    @Override
    public void showCloudList(List<CloudRecordInfo> cloudList) {

    }

    protected void animateView(View target, boolean show, int type) {
        SlideAnimationUtil.slideView(getContext(), target, show, type);
    }


    /**
     * Only stores device id and play type; everything else is set up once the view is created.
     */
    public static CloudAndSdFragment newInstance(String deviceId, DeviceType2 deviceType2) {
        CloudAndSdFragment fragment = new CloudAndSdFragment();
        fragment.setDeviceId(deviceId);
        fragment.setPlayType(deviceType2);
        return fragment;
    }


    @Override
    public void onVideoEnd() {

    }

    @Override
    public void onVideoRunning() {

    }

    /**
     * Ring devices in the two cloud modes are locked to portrait; everything else follows the
     * sensor. IDLE, END and failures turn keep-screen-on off and let the timeline scroll. RUNNING
     * enables controls, starts the timeline progress and optionally restarts once via
     * needRestartPlay. END in RECORD mode closes the activity.
     */
    @Override
    public void setPlayerByName(String name, PlayerState state) {
        if (isPaused) {
            return;
        }
        if(getActivity() != null && (playType == DeviceType2.CLOUD || playType == DeviceType2.CLOUD_SINGLE)
                && DeviceHelper.isRing(DeviceCache.getInstance().getDevice(deviceId))){
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            if(getActivity() != null){
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }


        switch (state) {

            case IDLE:
                switch (playType) {
                    case CLOUD:
                    case DISK:
                        timeLineView.stopProgress();
                        timeLineView.showIdle();
                        timeLineView.setCanScroll(true);
                        break;
                    default:
                        break;
                }

                cloudSDVideoRl.setKeepScreenOn(false);
                break;
            case STARTED:
                cloudSDVideoRl.setKeepScreenOn(true);
                break;
            case RUNNING:
                lastPlayerState = PlayerState.RUNNING;
                setControlsEnabled(true);
                switch (playType) {
                    case CLOUD:
                    case DISK:
                        if (needRestartPlay) {
                            presenter.onStop();
                            needRestartPlay = false;
                        }
                        timeLineView.startProgress();
                        this.setLoadingAlpha(1f, true);
                        timeLineView.showPlaying();
                        timeLineView.setPlaying(true);
                        timeLineView.setCanScroll(true);
                        break;
                    default:
                        break;
                }
                break;
            case END:
                setLoadingAlpha(0.2f, false);
                if (timeLineView != null) {
                    timeLineView.setCanScroll(true);
                }
                if (playType == DeviceType2.RECORD) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                cloudSDVideoRl.setKeepScreenOn(false);
                break;
            // START_FAIL shows a toast and then falls through to the TIME_OUT cleanup.
            case START_FAIL:
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.video_start_failure);
            case TIME_OUT:
                cloudSDVideoRl.setKeepScreenOn(false);
                switch (playType) {
                    case CLOUD:
                    case DISK:
                        timeLineView.setCanScroll(true);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;

        }
    }


    /**
     * Waits 300 ms before showing the preview for a screenshot (isVideo false) or a recording
     * (true).
     */
    private void delayedPlay(final String fileName, final boolean isVideo) {
        new Handler().postDelayed(new ScreenshotPreviewRunnable(this, isVideo, fileName), 300);
    }

    @Override
    public void onName(String name) {
        imagePath = name;
        delayedPlay(name, false);
    }

    /**
     * The mobile-data tip is shown only when something can be streamed: an active or near-expiry
     * cloud service, or a reported SD card size above zero.
     */
    @Override
    public void onSwitchToMobile() {
        if (cloudState != null &&
                (cloudState == CloudStatus.OPENED_NORMAL || cloudState == CloudStatus.NEAR_EXPIRE)) {
            if (mobileTipRl.getVisibility() == View.GONE) {
                showMobileTip(true);
            }
        } else if (sdTotalSize > 0) {
            if (mobileTipRl.getVisibility() == View.GONE) {
                showMobileTip(true);
            }
        }
    }

    @Override
    public void onSwitchToWifi() {
        if (mobileTipRl.getVisibility() == View.VISIBLE) {
            showMobileTip(false);
        }
    }

    /**
     * Shows with a 100 ms fade-in; hiding runs a 600 ms fade-out whose listener finishes the
     * dismissal.
     */
    private void showMobileTip(boolean isShow) {
        if (isShow) {
            mobileTipRl.setVisibility(View.VISIBLE);
            ObjectAnimator showAnimator = ObjectAnimator.ofFloat(mobileTipRl, "alpha", 0.0f, 1.0f)
                    .setDuration(100);
            showAnimator.start();

        } else {
            mobileTipAnimator = ObjectAnimator.ofFloat(mobileTipRl, "alpha", 1.0f, 0.0f)
                    .setDuration(600);
            mobileTipAnimator.start();
            mobileTipAnimator.addListener(new MobileTipDismissListener(CloudAndSdFragment.this));

        }
    }

    /**
     * Called when recording stops. The record timers are hidden, a pending save stops playback, a
     * pending record preview is shown for videoName, and the buttons return to the record image.
     */
    @Override
    public void onIdle(String timeText, String videoName) {
        this.videoFileName = videoName;
        if (tvRecordTime.getVisibility() == View.VISIBLE) {
            tvRecordTime.setVisibility(View.GONE);
        }
        if (tvLandRecordTime.getVisibility() == View.VISIBLE) {
            tvLandRecordTime.setVisibility(View.GONE);
        }

        if (recordSavePending) {
            presenter.stopPlay();
        }
        recordSavePending = false;
        if (isRecordPending) {
            isRecordPending = false;
            delayedPlay(videoName, true);
        }
        updateRecordButtons(false);
    }


    /**
     * The single place that sets isRecording; both orientations' buttons switch between stop and
     * record images.
     */
    private void updateRecordButtons(boolean showStop) {
        isRecording = showStop;
        if (isRecording) {
            btnRecord.setBackgroundResource(R.drawable.btn_big_video_control_press);
            btnLandRecord.setBackgroundResource(R.drawable.btn_big_video_control_press);
            iconRecord.setImageResource(R.drawable.icon_stop);
            landIconRecord.setImageResource(R.drawable.icon_stop);
        } else {
            btnRecord.setBackgroundResource(R.drawable.btn_big_video_control_normal);
            btnLandRecord.setBackgroundResource(R.drawable.btn_big_video_control_normal);
            iconRecord.setImageResource(R.drawable.icon_record);
            landIconRecord.setImageResource(R.drawable.icon_record);
        }
    }


    /**
     * Shows the elapsed recording time in both orientations.
     */
    @Override
    public void onRunning(String timeText, String videoName) {
        if (tvRecordTime.getVisibility() != View.VISIBLE) {
            tvRecordTime.setVisibility(View.VISIBLE);
        }
        if (tvLandRecordTime.getVisibility() != View.VISIBLE) {
            tvLandRecordTime.setVisibility(View.VISIBLE);
        }
        tvRecordTime.setText(timeText);
        tvLandRecordTime.setText(timeText);
    }

    /**
     * The speaker icon appears only when unmuted and audio is running; otherwise the mute icon is
     * shown, even when unmuted.
     */
    void setMuted(boolean mutedState) {
        isMuted = mutedState;
        presenter.setMute(mutedState);
        int iconID;
        if (!mutedState && audioState == PlayerState.RUNNING) {
            iconID = R.drawable.icon_shengyin;
        } else {
            iconID = R.drawable.icon_mute;
        }
        videoAudio.setImageResource(iconID);
        LSAudio.setImageResource(iconID);
    }

    /**
     * STARTED, STARTING and RUNNING all count as audio running and reapply the current mute
     * setting. START_FAIL shows a toast and falls through to the default, which marks audio IDLE
     * with the mute icon.
     */
    @Override
    public void setRecordInfo(PlayerState state) {

        int iconID;
        switch (state) {
            case STARTED:
            case STARTING:
            case RUNNING:
                audioState = PlayerState.RUNNING;
                setMuted(isMuted);
                if (isMuted) {
                    iconID = R.drawable.icon_mute;
                } else {
                    iconID = R.drawable.icon_shengyin;
                }
                break;
            case START_FAIL:
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.audio_start_failure);
            default:
                audioState = PlayerState.IDLE;
                iconID = R.drawable.icon_mute;
        }
        videoAudio.setImageResource(iconID);
        LSAudio.setImageResource(iconID);
    }


    /**
     * Result 0 starts playback. In CLOUD_SINGLE mode the first stream also asks for records from 1
     * second before to 120 seconds after the clip start on pushMsg's channel, so pushMsg must be
     * set beforehand. Results 2 and 80010 in CLOUD_SINGLE show a not-ready dialog only for clips
     * under 20 minutes old; in other modes they, like any other code, log, toast and unlock the
     * timeline.
     */
    @Override
    public void showStream(final CloudRecordItem cloudRecordItem, int result) {

        if (isPaused) {
            return;
        }
        if (playerPresenter.isRunning()) {
            playerPresenter.stop();
        }
        hideLoading();
        if (result == 0) {
            isPlayStarted = true;

            presenter.setWindowListener(cloudRecordItem);
            presenter.prepare();
            presenter.setSnapshotEnabled(needsTimeSync);
            if (playType == DeviceType2.CLOUD_SINGLE) {
                if (isFirstCloudSinglePlay) {
                    isFirstCloudSinglePlay = false;
                    cloudSingleStartTime = cloudRecordItem.getPlayInfos().get(0).getStartTime();
                    cloudPresenter.onRecordRangeChanged(cloudSingleStartTime - 1000, cloudSingleStartTime + 120 * 1000, pushMsg.getChannel());
                    if (device.getDeviceType() == DeviceType.IPC && System.currentTimeMillis() - cloudSingleStartTime < 5 * 60 * 1000) {
                        if (!DeviceFeatureHelper.isSuspend(cloudRecordItem.getDevice())) {
                            cloudRecordItem.getDevice().getOnlineType();
                        }
                    }
                }
                if (audioState == PlayerState.RUNNING) {
                    presenter.onStop();
                }
            }
            DeviceHelper.isFishDevice(cloudRecordItem.getDevice());

        } else if (result == 2 || result == 80010) {
            if (playType == DeviceType2.CLOUD_SINGLE) {
                if ((System.currentTimeMillis() - cloudSingleStartTime) < 20 * 60 * 1000) {
                    VelravikInfoDialog dialog = VelravikInfoDialog.create(getContext());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setMessageText(R.string.record_prepare)
                            .setTitleVisible(false)
                            .setCancelVisible(false)
                            .setListener(new CloudDialogFinishListener(this))
                            .show();
                }
            } else {
                LogUtil.e("face_err3", "dataType:" + playType + "code:" + result);
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.cloud_play_failure);
                if (timeLineView != null) {
                    timeLineView.setCanScroll(true);
                }
            }
        } else {
            LogUtil.e("face_err4", "dataType:" + playType + "code:" + result);
            ToastUtil.showShortResource(BaseApplication.appContext, R.string.cloud_play_failure);
            if (timeLineView != null) {
                timeLineView.setCanScroll(true);
            }
        }

    }

    /**
     * SD card counterpart of showStream: stops the default player, then prepares and resumes the
     * presenter with the record device.
     */
    @Override
    public void showPlayInfo(SdRecordDevice diskRecordItem) {
        if (isPaused) {
            return;
        }
        if (playerPresenter.isRunning()) {
            playerPresenter.stop();
        }
        hideLoading();
        isPlayStarted = true;
        presenter.setGestureListener(diskRecordItem);
        presenter.prepare();
        presenter.resume();
    }

    /**
     * A total size of 0 means no card: the timeline is removed and the no-card layout shown.
     * Otherwise a fresh timeline is built for the selected date and records are requested, by day
     * for IPC devices and by channel time range for other types. A null status only shows a
     * failure toast.
     */
    @Override
    public void showSdcStatus(GetSdcStatusResponse status) {
        if (isPaused) {
            return;
        }
        if (status != null) {
            sdTotalSize = status.getSdSize();
            sdFreeSize = status.getSdFree();
            if (sdTotalSize == 0) {
                sdStatus = SD_STATUS_EMPTY;
                hideLoading();
                removeTimeLineView();
                showNoSdCard();

            } else {
                sdStatus = SD_STATUS_READY;
                this.setLoadingAlpha(1f, true);
                removeTimeLineView();
                initTimeLineView();
                initDateSelection();

                updateDateLabels();
                if (device != null) {
                    switch (device.getDeviceType()) {
                        case IPC:
                            cloudPresenter.onDeviceSelected(selectedYear, selectedMonth, selectedDay);
                            break;
                        default:
                            cloudPresenter.onTimeRangeSelected(selectedYear, selectedMonth, selectedDay, channelIndex);
                            break;
                    }
                }
            }

        } else {
            hideLoading();
            ToastUtil.showShortResource(VelravikApplication.getInstance(),
                    R.string.get_sd_information_fail);
        }

    }

    /**
     * Builds one SELECTABLE item per day. Normally the range ends today: with days 60, fromTime is
     * the start of the day 59 days ago and toTime 60 days later. With insertBefore it covers the
     * days days before the oldest shown date. Devices that support it then ask which days hold SD
     * recordings, asynchronously, before the list is shown.
     */
    void loadDayRecords(int days, boolean insertBefore) {
        if (days <= 0) {
            return;
        }

        long now;
        long fromTime;
        long toTime;
        if (insertBefore && dateAdapter != null && dateAdapter.getDates() != null
                && dateAdapter.getDates().size() != 0) {
            Date oldestDate = dateAdapter.getDates().get(0).getDate();
            //如果要插入前面的时间，则新开始计算的天数小于当前日期
            now = oldestDate.getTime() - TimeUnit.DAYS.toMillis(days);
            fromTime = CalendarUtils.truncateToDay(now);
            toTime = fromTime + days * TimeUnit.DAYS.toMillis(1);
        } else {
            now = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days - 1);
            fromTime = CalendarUtils.truncateToDay(now);
            toTime = fromTime + days * TimeUnit.DAYS.toMillis(1);

        }


        List<DateItem> items = new ArrayList<>(days);
        // Reset before the loop so a stale index from an earlier load is not kept when no day
        // qualifies.
        selectedDayIndex = -1;
        for (int i = 0; i < days; i++) {
            long dateInMillis = fromTime + i * TimeUnit.DAYS.toMillis(1);
            Date date = new Date(dateInMillis);
            DateItem item;

            Device d = DeviceCache.getInstance().getDevice(deviceId);
            if (d != null && !DeviceHelper.isMyDevice(d) && DeviceSharePermissionHelper.isGivenCloudWatchPermission(d)
                    && DeviceSharePermissionHelper.getCloudWatchPermissionTime(d) > dateInMillis) {
                selectedDayIndex = i;
            }

            item = new DateItem(date, DateState.SELECTABLE);
            items.add(item);
        }

        if (DeviceFeatureHelper.isSupportCheckSdcardRecordPeriod(device)) {
            //如果支持获取SD卡录像时间段，调用接口获取
            GetRecordPeriodRequest getRecordPeriodRequest = new GetRecordPeriodRequest(channelIndex, fromTime,
                    toTime, TimeUnit.DAYS.toMillis(1));
            Velravik.get().getDeviceSdk().command().getRecordPeriod(device.getCmdDeviceInfo(), getRecordPeriodRequest)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RecordPeriodCallback(CloudAndSdFragment.this, days, items, insertBefore),
                            new RecordPeriodErrorCallback(CloudAndSdFragment.this, items, insertBefore));
        } else {
            showDateAdapter(items, insertBefore);
        }

    }

    /**
     * @param items
     * @param insertBefore 是否插入到前面
     */
    void showDateAdapter(List<DateItem> items, boolean insertBefore) {
        // A new adapter selects and scrolls to its last item, the newest day; this relies on a
        // non-empty list, which the loaders guarantee by returning early when days <= 0. Inserting
        // older days at the front keeps the existing adapter, and scrolling to items.size() - 1
        // keeps the first previously shown day in view.
        if (!insertBefore || dateAdapter == null || dateAdapter.getDates() == null) {
            dateAdapter = new SelectableCalendarAdapter(items);
            dateRecyclerView.setAdapter(dateAdapter);
            //默认选择最后一个日期
            DateItem dateItem = items.get(items.size() - 1);
            dateItem.setState(DateState.SELECTED);
            dateLayoutManager.scrollToPosition(items.size() - 1);
        } else {
            dateAdapter.getDates().addAll(0, items);
            dateAdapter.notifyItemRangeInserted(0, items.size());
            dateLayoutManager.scrollToPosition(items.size() - 1);
        }

        dateAdapter.setSelectListener(new CloudDatePickListener(CloudAndSdFragment.this));


    }

    @Override
    public void onFinish() {

    }

    @Override
    public void setArguments(int mode, String[] parameters) {

    }

    /**
     * NOT_OPEN and HAS_EXPIRED only show the purchase dialog or expiry layout for the user's own
     * devices. NEAR_EXPIRE in CLOUD mode schedules a status request for own devices and loads the
     * day list, then falls through to OPENED_NORMAL. That branch builds the timeline, fetches the
     * selected day's records over the service's cycle days and reloads the day list, or in
     * CLOUD_SINGLE mode plays the push message.
     */
    @Override
    public void load2(CloudInfo cloudInfo) {
        if (isPaused) {
            return;
        }
        cloudState = cloudInfo.getState();
        switch (cloudState) {
            case NOT_OPEN:
                hideLoading();
                if (DeviceHelper.isMyDevice(device)) {
                    showCloudOpenDialog();
                }
                break;
            case HAS_EXPIRED:
                hideLoading();
                if (DeviceHelper.isMyDevice(device)) {
                    showCloudExpired();
                }

                break;
            case NEAR_EXPIRE:
                switch (playType) {
                    case CLOUD:
                        if (DeviceHelper.isMyDevice(device)) {
                            scheduleCloudStatusRequest(cloudInfo);
                        }
                        loadCloudRecordDays(cloudInfo.getServiceInfo().getCycleDays());
                        break;
                    default:
                        break;
                }
            case OPENED_NORMAL:
                if (noCloudStub != null) {
                    noCloudStub.setVisibility(View.GONE);
                }
                this.setLoadingAlpha(1f, true);
                switch (playType) {
                    case CLOUD:
                        removeTimeLineView();
                        initTimeLineView();

                        initDateSelection();

                        updateDateLabels();
                        int cycleDays = cloudInfo.getServiceInfo().getCycleDays();
                        cloudPresenter.onRecordFetched(selectedYear, selectedMonth, selectedDay, channelIndex, cycleDays,
                                cloudInfo.getServiceInfo().getCreateTime(), cloudInfo.getServiceInfo().getServiceRecordType() == ServiceRecordType.ALERT_RECORD);
                        loadCloudRecordDays(cycleDays);
                        break;
                    case CLOUD_SINGLE:
                        cloudPresenter.onPushMessage(pushMsg, 0);
                        break;
                    default:
                        break;
                }
                break;
            case NOT_SUPPORT:
                hideLoading();
                break;
            default:
                break;

        }
    }


    /**
     * Same day range as the non-insert case of loadDayRecords: the last days days up to today. The
     * cloud service is then asked which of those days hold recordings, and the callbacks finish
     * the list on the main thread.
     */
    private void loadCloudRecordDays(int days) {
        if (days <= 0) {
            return;
        }
        List<DateItem> items = new ArrayList<>(days);
        long now = System.currentTimeMillis();
        long fromTime = CalendarUtils.truncateToDay(now - TimeUnit.DAYS.toMillis(days - 1));
        selectedDayIndex = -1;
        DateItem item;
        for (int i = 0; i < days; i++) {
            long dateInMillis = fromTime + i * TimeUnit.DAYS.toMillis(1);
            Date date = new Date(dateInMillis);
            Device d = DeviceCache.getInstance().getDevice(deviceId);
            if (d != null && !DeviceHelper.isMyDevice(d) && DeviceSharePermissionHelper.isGivenCloudWatchPermission(d)
                    && DeviceSharePermissionHelper.getCloudWatchPermissionTime(d) > dateInMillis) {
                selectedDayIndex = i;
            }
            item = new DateItem(date, DateState.SELECTABLE);
            items.add(item);
        }

        //查询云存储中哪些天有录像
        CloudService.getInstance().getCloudRecordExistedState(666, deviceId, channelIndex,
                fromTime, days)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CloudRecordExistCallback(CloudAndSdFragment.this, days, items),
                        new CloudSdErrorCallback(CloudAndSdFragment.this, items));

    }

    /**
     * In CLOUD_SINGLE mode only the end of the last record is kept (start plus length). Otherwise
     * an empty list shows the no-record tip and dims the loading view, but the timeline is still
     * loaded with it and unlocked; null means the query failed.
     */
    @Override
    public void showTimeAxis(ArrayList<CloudRecordInfo> recordList) {

        if (playType == DeviceType2.CLOUD_SINGLE) {
            if (recordList != null && recordList.size() > 0) {
                CloudRecordInfo cloudRecordInfo = recordList.get(recordList.size() - 1);
                cloudSingleEndTime = cloudRecordInfo.getStartTime() + cloudRecordInfo.getTimeLen();
            }

        } else {

            if (recordList != null) {
                if (recordList.size() == 0) {
                    hideLoading();
                    this.setLoadingAlpha(0.2f, false);
                    switch (playType) {
                        case CLOUD:
                            noRecordTip.setVisibility(View.VISIBLE);
                            break;
                        case DISK:
                            noRecordTip.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }

                } else {
                    noRecordTip.setVisibility(View.GONE);
                }
                needsTimelineRefresh = true;
                uiHandler.sendEmptyMessage(MSG_REFRESH_TIME);
                timeLineView.setDate(selectedYear, selectedMonth, selectedDay);
                timeLineView.setRecords(recordList, 0L, false);
                timeLineView.setCanScroll(true);

                timeLineView.setCurrentTime(1);

            } else {
                hideLoading();
                ToastUtil.showShortResource(VelravikApplication.getInstance(),
                        R.string.get_sd_information_fail);
            }

            updateDateLabels();
        }
    }


    @Override
    public void showDeviceName(String name) {
    }

    /**
     * The presenter is fetching records or a stream.
     */
    @Override
    public void showPlaybackLoading() {
        showLoading();
    }

    public void showTip(String text) {
    }

    public void onSpeechStop() {

    }

    @Override
    public void setPlayerWithPath(PlayerState state, String path) {

    }

    @Override
    public void onPlayVideo(long playTime, long seekTimeK, long endTime, boolean isEnd,
                               int duration, long firstFrame) {
        if (isPaused) {
            return;
        }

        // The snapshot flag turns on when the seek target is more than 120000 ms away from the
        // play time, for example 150000 ms, or when playback reached the end.
        needsTimeSync = (Math.abs(playTime - seekTimeK) > 2 * 60 * 1000) || isEnd;


        switch (playType) {
            case CLOUD:
                this.playTime = playTime;

                break;
            case DISK:
                // For DISK the play time is an offset within the selected day, so adding the day's
                // start gives the absolute moment passed to the presenter.
                cloudPresenter.onRecordDeleted(playTime + DateUtil.getStartOfDay(selectedYear, selectedMonth, selectedDay), channelIndex);
                break;
            default:
                break;
        }

        // While a stream is playing the timeline cannot be dragged; the IDLE, END and failure
        // states unlock it again.
        if (timeLineView != null) {
            timeLineView.setCanScroll(false);
        }
    }

    /**
     * Uses the same 2-minute or end-of-range rule as onPlayVideo, but the result only decides
     * whether the posted runnable refreshes the timeline; the snapshot flag is always cleared.
     */
    @Override
    public void onPlayRange(long playTime, long seekTimeK, boolean isEnd) {
        if (isPaused) {
            return;
        }
        needsTimeSync = false;
        boolean needsRefresh = (Math.abs(playTime - seekTimeK) > 2 * 60 * 1000) || isEnd;
        new Handler(Looper.getMainLooper()).post(new CloudAndSdRefreshRunnable(this, needsRefresh));
    }

}
