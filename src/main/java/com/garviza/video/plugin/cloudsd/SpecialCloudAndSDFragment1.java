/*
 * Plays back a device's recorded video from its cloud service or its SD card, chosen by playType,
 * with a date list and a timeline under the player. load2 (cloud) and showSdcStatus (SD card)
 * decide whether playback can go on and may rebuild the timeline through addTimelineView, whose
 * date list may lead to seekToTime. Picks on the timeline or in the message list come back as
 * onPlayVideo, onPlayRange or startPushMsgPlay, which ask videoPresenter or clipsPresenter for a
 * stream. showStream, showPlayInfo and showPushMsg start that stream, and player states return
 * through setPlayerByName. Shared flags such as paused, isCloudOpened, isClipsVideo and recording
 * gate these callbacks, and many of them drop their result while paused.
 */
package com.garviza.video.plugin.cloudsd;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.file.PathUtil;
import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.cloudsd.presenter.MsgTimePresenter;
import com.garviza.video.plugin.c314.cloudsd.presenter.MsgTimePresenterImpl;
import com.garviza.video.plugin.c314.cloudsd.view.MsgTimeView;
import com.garviza.video.plugin.message.MessageNotifyFragment;
import com.garviza.video.plugin.c314.player.zoom.ScaleType;
import com.garviza.video.plugin.c314.setting.devstatus.DevStatusPresenterImpl;
import com.garviza.video.plugin.c314.setting.devstatus.DevStatusView;
import com.garviza.video.plugin.c314.status.DevStatusCallbackManager;
import com.garviza.video.plugin.c314.status.StatusListener;
import com.garviza.video.plugin.widget.VideoQualityPopupWindow;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.player.SPlayer;
import com.velravik.player.bean.CloudRecordItem;
import com.velravik.player.bean.SdRecordDevice;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.cloud.v5.CloudService;
import com.velravik.sdk.cloud.v5.GetActivityServiceListResult;
import com.velravik.sdk.cloud.v5.promotions.PromotionDBManager;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.constant.ConnectWay;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.GetRecordPeriodRequest;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.netstate.constant.NetDetailType;
import com.velravik.sdk.netstate.util.NetStateBaseUtil;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.cloud.ServiceRecordType;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.cloud.player.CloudSpeedManager;
import com.velravik.sdk.sharepermission.DeviceSharePermissionHelper;
import com.velravik.sdk.utils.AppUtil;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.ui.Media;
import com.velravik.ui.MediaType;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.cloud.model.CloudStatus;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.calendar.ui.CalendarUtils;
import com.zendanor.video.calendar.ui.DateState;
import com.zendanor.video.calendar.ui.DateItem;
import com.zendanor.video.calendar.ui.OnDateClickListener;
import com.zendanor.video.calendar.ui.SelectableCalendarAdapter;
import com.zendanor.video.mobilenet.presenter.MobileNetPresenter;
import com.zendanor.video.mobilenet.view.MobileNetView;
import com.zendanor.video.player.view.PushMessageView;
import com.zendanor.video.playback.sdrecord.CloudAndSdPresenter;
import com.zendanor.video.devicekind.ProductTypeMapper;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.playback.view.PlaybackView;
import com.zendanor.video.playback.view.PushMsgView;
import com.zendanor.video.device.videotype.BaseVideoFragment;
import com.zendanor.video.devicelist.presenter.DeviceListPresenterImpl;
import com.zendanor.video.devicelist.DeviceListView;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.LoadingDialog;
import com.zendanor.video.localfile.GalleryExplore;
import com.zendanor.video.localfile.LocalFileConfig;
import com.zendanor.video.localfile.DeviceGalleryId;
import com.zendanor.video.message.MsgPicActivity;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.settings.configure.init.InitDeviceView;
import com.zendanor.video.settings.configure.init.maintenance.DeviceMaintenance;
import com.zendanor.video.settings.configure.init.maintenance.DeviceMaintenancePresenter;
import com.zendanor.video.util.AnimUtil;
import com.zendanor.video.util.DateUtil;
import com.zendanor.video.util.DensityUtil;
import com.zendanor.video.util.MobilePlayPreference;
import com.zendanor.video.util.ToastUtil;
import com.zendanor.video.widget.timeline.TimeLineView;
import com.zendanor.video.widget.timeline.TimePoint;
import com.zendanor.video.widget.timeline.listener.ControlListener;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives callbacks from several presenters through the view interfaces it implements. The
 * presenters are created in initPresenter and onCreateView and report back on the methods below.
 */
public class SpecialCloudAndSDFragment1 extends BaseVideoFragment implements DevStatusView, PlaybackView,
        ControlListener, MobileNetView, MsgTimeView, DeviceListView, InitDeviceView, StatusListener {
    /**
     * These values equal Android's Configuration.ORIENTATION_PORTRAIT (1) and
     * ORIENTATION_LANDSCAPE (2). That is why onConfigurationChanged can pass
     * configuration.orientation straight into setOrientationChanged and compare it with
     * playerMode.
     */
    public static final int ORIENTATION_LANDSCAPE = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    private static final int DELAY_1S = 1000;
    /**
     * uiHandler gets MSG_REFRESH DELAY_1S after showDateTime and seekToTimeString, and at once
     * from showTimeAxis.
     */
    private static final int MSG_REFRESH = 8;
    private static final String TAG = "CloudAndSDFrag1";
    /**
     * onClickRecord refuses to stop a recording sooner than this after it started. onPause zeroes
     * lastRecordClickTime so that its forced stop passes: now minus 0 is far above 2000.
     */
    private static final int CLICK_INTERVAL_MS = 2000;
    /**
     * These are static, so each newInstance call replaces them for every instance of this
     * fragment. The casts in newInstance need CheckBox views.
     */
    public static CheckBox firstCheckBox;
    public static LinearLayout sharedLayout;
    public static CheckBox secondCheckBox;
    public static final int ORIENTATION_PORTRAIT = 1;
    MsgTimePresenterImpl msgTimePresenter;
    MobileNetPresenter devicePresenter;
    private RelativeLayout.LayoutParams timelineParams;
    private PushMsgType msgTypeFilter;
    private FrameLayout.LayoutParams timelineFrameParams;
    private RelativeLayout.LayoutParams timelineRlParams;
    /**
     * The last record list from showTimeAxis. For the cloud tab, resumeData resumes in place only
     * when it is non-null.
     */
    private ArrayList<CloudRecordInfo> recordInfoList;
    private FrameLayout.LayoutParams timelineFrameParamsBottom;
    private DeviceListPresenterImpl deviceListPresenter;
    private VideoQualityPopupWindow qualityPopup;
    protected PromotionDBManager promotionDBManager;
    MessageNotifyFragment messageNotifyFragment;
    private View timelineView;
    @BindView(R.id.icon_land_mute)
    ImageView LSAudio;
    @BindView(R.id.traffic_tv_land)
    TextView LSTrafficTv;
    boolean locked;
    @Nullable
    TimeLineView timeLineView;
    private boolean initFlag;
    private ImageView datePickButton;
    /**
     * Stamped by startWarnRecordList, which ignores a second pick that comes within 500 ms of the
     * last one.
     */
    long lastWarnTime;
    private boolean hasMsg;
    /**
     * Set by every startWarnRecordList call, even a throttled one. It is cleared once
     * onWarnMsgNull or WarnMsgListener.setTime has opened the message picture, so a failed clip
     * falls back to the picture only once.
     */
    private boolean pendingMsgPic;
    private RecyclerView dateRecyclerView;
    LoadingDialog progressDialog;
    LinearLayoutManager dateLayoutManager;
    SelectableCalendarAdapter dateAdapter;
    /**
     * The selected day uses a 1-based month (January is 1). Methods that feed Calendar,
     * DateUtil.toMillis or the DatePicker subtract 1, so month 3 becomes index 2.
     */
    int selectedYear;
    @BindView(R.id.btn_speed)
    TextView SpeedTv;
    int selectedMonth;
    int selectedDay;
    private PlayerState videoState;
    boolean paused;
    /**
     * On DIS_CONNECTED, setPlayerByName schedules a reconnect only while this is 0. RUNNING resets
     * it, so a stream that recovers may retry again after its next disconnect.
     */
    private int reTrySdCount;
    private boolean destroyed;
    /**
     * The card size from showSdcStatus. A size of 0 shows the no-record panel, and
     * onSwitchToMobile treats any positive size as something to play.
     */
    private long sdSize;
    boolean hasRecordPlaying;
    private long sdFree;
    boolean dateChanged;
    CommonDialog formatSdDialog;
    @BindView(R.id.btn_fullscreen)
    ImageView btnFullScreen;
    @BindView(R.id.icon_land_record)
    ImageView btnLandRecord;
    @BindView(R.id.icon_land_screenshot)
    ImageView btnLandScreenShot;
    @BindView(R.id.icon_land_speed)
    TextView btnLandSpeed;
    @BindView(R.id.btn_record)
    ImageView btnRecord;
    @BindView(R.id.btn_screenshot)
    ImageView btnScreenShot;
    @BindView(R.id.btn_stop_video)
    ImageView btnStopVideo;
    @BindView(R.id.btn_voice)
    ImageView btnVoice;
    /**
     * The time picked through seekToTime. While it is 0, initCalendarToday fills the selected day
     * with today.
     */
    private long selectedTime;
    CommonDialog restartDialog;
    @BindView(R.id.clips_seekBar)
    AppCompatSeekBar clips_seekBar;
    @BindView(R.id.cloud_buy)
    TextView cloudBuyTv;
    @BindView(R.id.cloud_not_open_layout)
    RelativeLayout cloudNotOpenRl;
    @BindView(R.id.cloud_sd_video_rl)
    RelativeLayout cloudSDVideoRl;
    @BindView(R.id.cloud_watch)
    TextView cloud_watch;
    PushMsg currentPushMsg;
    private com.garviza.video.plugin.message.widget.LoadingDialog loadingDialog;
    PlayerState audioState;
    /**
     * Written in onPause and onResume and read through isPaused, which gates the toasts of the
     * restart, reset and error callbacks.
     */
    volatile boolean backgroundFlag;
    private PlayerState lastVideoState;
    /**
     * SD stream info kept by showPlayInfo. It lets startPlayback start the stream once a sleeping
     * device has been woken through onDevStatusSet.
     */
    SdRecordDevice sdStartInfo;
    private PushMsg pendingPushMsg;
    /**
     * Set to sdStateReady only after showSdcStatus sees a non-zero card size. showCmdResult and a
     * zero size set sdStateUnknown, and resumeData resumes the SD tab in place only when the state
     * is ready.
     */
    int sdState;
    /**
     * Stamped by onPause. resumeData resumes in place only when the screen returns within 600000
     * ms, which is 10 minutes.
     */
    private long pauseTimeMillis;
    /**
     * Set when the stop button is pressed while audio is running. The next RUNNING state of a DISK
     * or CLOUD stream calls presenter.onStop() and clears it.
     */
    boolean pendingAudioResume;
    @BindView(R.id.btn_control_msg_face)
    ImageView imgMsgFaecControl;
    @BindView(R.id.iv_item_auto)
    ImageView ivAuto;
    private boolean isScreenShotMode;
    /**
     * Absolute position in ms within the current record. The speed buttons and resumeData replay
     * from it, and onPlayVideo and seekToTimeString update it.
     */
    long playTimeMillis;
    /**
     * Marks a recording stop that came from onClickRecord. onIdle then shows the thumbnail, scans
     * the file into the gallery and shows a toast, and resets the flag.
     */
    private boolean recordRequested;
    boolean recording;
    @BindView(R.id.lands_title_name)
    TextView landsName;
    /**
     * Null until load2 runs. showNoCloud shows the buy panel for null as well as for NOT_OPEN or
     * HAS_EXPIRED.
     */
    CloudStatus cloudDetailState;
    private boolean muted;
    private CloudInfo cloudInfo;
    @BindView(R.id.layout_mobile_play_control)
    LinearLayout mobilePlayControlLayout;
    /**
     * Set by onClickRecord when audio was not running. onIdle then calls presenter.stopPlay()
     * unless the screen is paused, and clears the flag in either case.
     */
    private boolean pendingRecordStop;
    @BindView(R.id.sd_no_record)
    TextView noRecordTip;
    @BindView(R.id.no_sd_card_rl)
    RelativeLayout noSdCardRl;
    @BindView(R.id.no_record_rl)
    RelativeLayout noSdReordRl;
    @BindView(R.id.not_open_rl)
    LinearLayout notOpenRl;
    @BindView(R.id.open_sleep_rl)
    LinearLayout openSleepRl;
    private boolean hasRunningVideo;
    CommonDialog recordBreakDialog;
    private String screenShotPath;
    @BindView(R.id.re_watch)
    LinearLayout re_watch;
    @BindView(R.id.rl_land_title_bar)
    RelativeLayout rlLandTitleBar;
    @BindView(R.id.rl_land_video_cmd)
    LinearLayout rlLandVideoCmd;
    @BindView(R.id.rl_portrait_cmd)
    RelativeLayout rlPortraitCmd;
    @BindView(R.id.splayer)
    SPlayer sPlayer;
    private String recordFilePath;
    long sLastAnimationTime;
    @BindView(R.id.sd_retry_rl)
    RelativeLayout sdRetryRl;
    @BindView(R.id.seekbar_layout)
    LinearLayout seekbar_layout;
    @BindView(R.id.layout_sleep)
    RelativeLayout sleepLayout;
    @BindView(R.id.sleep_rl)
    LinearLayout sleepRl;
    @BindView(R.id.special_no_sd_video_format)
    TextView specialNoSdVideoFormat;
    @BindView(R.id.special_no_sd_video_restart)
    TextView specialNoSdVideoRestart;
    @BindView(R.id.video_spped_layout)
    LinearLayout speedLayout;
    DatePickerDialog datePickerDialog;
    @BindView(R.id.timeline_double_guide_layout)
    RelativeLayout timelineDoubleGuideRl;
    @BindView(R.id.timeline_slide_guide_layout)
    RelativeLayout timelineGuideRl;
    @BindView(R.id.traffic_tv)
    TextView trafficTv;
    @BindView(R.id.tv_cloud_clips_tip_layout)
    LinearLayout tvCloudClipsTipLayout;
    @BindView(R.id.tv_cloud_free_time)
    TextView tvCloudFreeTime;
    @BindView(R.id.tv_land_record_time)
    TextView tvLandRecordTime;
    @BindView(R.id.tv_live)
    TextView tvRecord;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.tv_sdcard_hint)
    TextView tvSdcardHint;
    PushMessageView videoPresenter;
    @BindView(R.id.user_face_plugin)
    RelativeLayout userFacePluginLayout;
    PushMessageView clipsPresenter;
    @BindView(R.id.video_player_plugin)
    RelativeLayout videoPlayerPluginLayout;
    @BindView(R.id.video_now_time)
    TextView video_now_time;
    @BindView(R.id.video_total_time)
    TextView video_total_time;
    private DevStatusPresenterImpl settingPresenter;
    @BindView(R.id.watch_end_prompt_open)
    RelativeLayout watchEndPromptOpen;
    @BindView(R.id.watch_end_prompt_open_h)
    RelativeLayout watchEndPromptOpenH;
    /**
     * loadSdDates sets this to the last index whose day starts before the share's cloud-watch
     * permission time, or to -1 when no day does. loadCloudDates only resets it to -1.
     */
    int sharePermissionIndex;
    DeviceMaintenance initPresenter;
    private DevStatusCallbackManager networkPresenter;
    /**
     * True while showMessage has hidden the landscape overlays. setOrientationChanged clears it on
     * every call.
     */
    private boolean landTitleHidden;
    private String warnMsgKey;
    private boolean portraitCmdHidden;
    private long lastRecordClickTime = 0L;
    int channel = 1;
    private final int clickNone = 0;
    /**
     * videoStopped follows the player and is false only for RUNNING; clickVideoStopped follows the
     * stop button. updateLandVideoCmdVisibility shows the landscape command bar only while the two
     * agree. setOrientationChanged shows the portrait bar when the player runs or when the user
     * stopped it.
     */
    boolean videoStopped = true;
    boolean clickVideoStopped = true;
    private long timeLen = 0L;
    long playableTimeLen = 0L;
    private boolean isTrafficShown = false;
    private boolean isMobilePlayAllowed = false;
    private long lastScreenShotTime = 0L;
    /**
     * Holds 1, 4, 8 or 16 from the speed buttons. onPause sets CloudSpeedManager back to 1 and
     * onResume restores it from this field; onDestroy resets both to 1.
     */
    private int playSpeed = 1;
    boolean watchEndShown = false;
    int warnPlayIndex = 0;
    /**
     * Message 2 is sent when cloud playback resumes and when a clip of a message without service
     * reaches RUNNING. It is removed on a network change, in onPause and on each clip result.
     * Message 3 is sent when cloud playback stops, and onDestroy clears everything.
     */
    Handler messageHandler = new PlaybackHandler(this);
    int permissionRequestCode = 0;
    private boolean audioOn = false;
    boolean needRefreshPlayer = true;
    /**
     * Starts as portrait (1). Only setOrientationChanged updates it, after it has laid out the
     * views for the new orientation.
     */
    int playerMode = 1;
    /**
     * Chooses the title in showLoadingDialog: 0 is restart, 1 is format, 2 is reset, and any other
     * value gives a generic progress text.
     */
    int loadingType = -1;
    private final int sdStateUnknown = 1001;
    private final int sdStateReady = 1002;
    /**
     * Bound to the main looper, so the posts from onStatusChanged and the delayed MSG_REFRESH run
     * on the UI thread.
     */
    Handler uiHandler = new TimeUpdateHandler(this, Looper.getMainLooper());
    /**
     * Default cloud date span. load2 replaces it with the service's cycle days.
     */
    int cycleDays = 7;
    /**
     * Set only by load2. It is true for NEAR_EXPIRE or OPENED_NORMAL and false for the other
     * states and for a null state.
     */
    boolean isCloudOpened = false;
    private boolean autoPlayEnabled = false;
    /**
     * This fragment's own copy of the message list's messages, keyed by create time.
     * startPushMsgPlay looks clips up here.
     */
    private Map<Long, PushMsg> pushMsgMap = new HashMap<>();
    boolean clipsOnly = false;
    private long lastNetRetryTime = 0L;
    /**
     * The next clip time, from onPlayVideo with type 1. When a clip reaches END, the timeline
     * moves to this time unless it is 0.
     */
    long clipsNextTime = 0L;
    /**
     * Counts loadCloudDates requests; only the log uses it.
     */
    int requestCount = 0;
    protected final int STATE_NONE = 0;
    protected final int STATE_FIRST = 1;
    protected final int STATE_SECOND = 2;
    /**
     * Whether the current stream is a message clip rather than a continuous record. isClipsStart,
     * startWarnRecordList and onPlayVideo set it, and the playback and timeline code reads it.
     */
    boolean isClipsVideo = false;
    private Map<Long, PushMsg> pendingPushMsgMap = new HashMap<>();
    /**
     * Stamped by the date list's scroll listeners; they act at most once every 3 seconds.
     */
    long lastScrollTime = 0L;
    /**
     * When StopVideoRunnable last stopped the video for a new play range.
     */
    long stopVideoTime = 0L;

    /**
     * Returns null when the name, the context or the gallery model is missing. Otherwise PathUtil
     * joins the gallery root directory and the name.
     */
    private String getLocalFilePath(String fileName) {
        DeviceGalleryId galleryId = VelravikApplication.get().getLocalFileModel();
        LocalFileConfig config = galleryId != null ? new LocalFileConfig(galleryId.getGalleryId()) : null;
        if (fileName != null && getContext() != null && config != null) {
            return PathUtil.getPath(getContext(), config.getRootDir(), fileName);
        }
        return null;
    }

    /**
     * Parses text in the form yyyy-MM-dd HH:mm:ss, read in the default time zone, into
     * playTimeMillis. On a parse error the old position stays, and the one-second refresh is
     * queued either way.
     */
    final void seekToTimeString(String recordRealTime) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            playTimeMillis = timeFormat.parse(recordRealTime).getTime();
            DateUtil.getWeekdayName(Velravik.get().getBuilder().getContext(), playTimeMillis);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        uiHandler.sendEmptyMessageDelayed(MSG_REFRESH, DELAY_1S);
    }

    private void updateLandTitleVisibility() {
        // Clears any animation on the bar before setting its visibility from playerMode.
        rlLandTitleBar.clearAnimation();
        if (playerMode == ORIENTATION_PORTRAIT) {
            rlLandTitleBar.setVisibility(View.GONE);
        } else {
            rlLandTitleBar.setVisibility(View.VISIBLE);
        }
    }

    private void updateLandVideoCmdVisibility() {
        Log.d(TAG, "controlLandVideoCmdShowState:  isVideoStop = " + videoStopped + "  isClickVideoStop:  " + clickVideoStopped);
        rlLandVideoCmd.clearAnimation();
        // Example: playing and not stopped by the user (false, false) shows the bar in landscape.
        // A player that stopped on its own while the button still says playing (true, false) hides
        // it.
        if (playerMode == ORIENTATION_PORTRAIT || videoStopped != clickVideoStopped) {
            rlLandVideoCmd.setVisibility(View.GONE);
        } else {
            rlLandVideoCmd.setVisibility(View.VISIBLE);
        }
        Log.d(TAG, "controlLandVideoCmdShowState:  getVisibility = " + rlLandVideoCmd.getVisibility());
    }

    /**
     * Called after the device is woken, and does nothing without the SD info from showPlayInfo. If
     * mobile data is off for the app and for this screen and the connection is mobile, the
     * mobile-play panel shows instead of resuming.
     */
    final void startPlayback() {
        sleepLayout.setVisibility(View.GONE);
        SdRecordDevice sdRecordDevice = sdStartInfo;
        if (sdRecordDevice != null) {
            presenter.setGestureListener(sdRecordDevice);
            presenter.prepare();
            if (!VelravikApplication.get().isMobileDataAllowed() && !isMobilePlayAllowed && devicePresenter.isUsingMobileData()) {
                showMobilePlayControl();
            } else {
                hasRecordPlaying = true;
                presenter.resume();
            }
        }
    }

    private void loadTimelineData() {
        // The SD tab lists 60 days. The cloud tab lists cycleDays, which load2 sets before it
        // rebuilds the timeline.
        if (playType == DeviceType2.DISK) {
            loadSdDates(60, false);
        } else if (playType == DeviceType2.CLOUD) {
            loadCloudDates(cycleDays);
        }
        dateRecyclerView.setVisibility(View.VISIBLE);
    }

    private void updateDateText() {
        String day = String.valueOf(selectedDay) + "/";
        if (selectedDay < 10) {
            String paddedDay = "0" + day;
        }
        String month = String.valueOf(selectedMonth);
        if (selectedMonth < 10) {
            String paddedMonth = "0" + month;
        }
    }

    private long getEndOfDayMillis() {
        // Uses a 0-based month index and passes hour 24 of the selected day as the end. Together
        // with getStartOfDayMillis it gives the range for filterByMsgType.
        return DateUtil.toMillis(selectedYear, selectedMonth - 1, selectedDay, 24, 0, 0);
    }

    private long getStartOfDayMillis() {
        return DateUtil.toMillis(selectedYear, selectedMonth - 1, selectedDay, 0, 0, 0);
    }

    /**
     * Skipped when auto play over mobile data is saved for this device. In portrait the panel
     * becomes a 16:9 box as wide as the screen: 1080 px wide gives (int) 607.5 = 607 px high. In
     * landscape it fills the parent, and setOrientationChanged calls this again when the panel is
     * up so it resizes on rotation.
     */
    private void showMobilePlayControl() {
        if (!MobilePlayPreference.isAutoPlay(deviceId)) {
            if (playerMode == ORIENTATION_PORTRAIT) {
                ViewGroup.LayoutParams layoutParams = mobilePlayControlLayout.getLayoutParams();
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = (int) (getResources().getDisplayMetrics().widthPixels / 1.7777778F);
                mobilePlayControlLayout.setLayoutParams(layoutParams);
                mobilePlayControlLayout.setVisibility(View.VISIBLE);
            } else {
                ViewGroup.LayoutParams layoutParams = mobilePlayControlLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mobilePlayControlLayout.setLayoutParams(layoutParams);
                mobilePlayControlLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the sleep panel with its wake control. onClickOpenDev swaps it for the waking panel.
     */
    final void showSleepLayout() {
        sleepLayout.setVisibility(View.VISIBLE);
        sleepRl.setVisibility(View.VISIBLE);
        openSleepRl.setVisibility(View.GONE);
    }

    private boolean isPaused() {
        return backgroundFlag;
    }

    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23 && (ContextCompat.checkSelfPermission(getActivity(),
                "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"}, permissionRequestCode);
        }
    }

    /**
     * Landscape reads the real display size, system bars included, and swaps the sides so width is
     * the longer one. A screen wider than 16:9, such as 2340 x 1080 (about 2.17), gets a black
     * background; a narrower one gets its background from night mode. Zoom at 16:9 is on in
     * landscape and off in portrait, and an undefined night mode leaves the background as it was.
     */
    private void updateBackgroundForOrientation() {
        WindowManager wm = (WindowManager) BaseApplication.context.getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();

        if (playerMode == ORIENTATION_LANDSCAPE) {
            wm.getDefaultDisplay().getRealSize(screenSize);
            int screenWidth = screenSize.x;
            int screenHeight = screenSize.y;

            if (screenWidth <= screenHeight) {
                int temp = screenHeight;
                screenHeight = screenWidth;
                screenWidth = temp;
            }

            if ((float) screenWidth / screenHeight > 1.7777778F) {
                cloudSDVideoRl.setBackgroundColor(0xFF000000);
                presenter.setZoomEnabled(true, ScaleType.RATIO_16_9);
            } else {
                int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

                switch (nightModeFlags) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        cloudSDVideoRl.setBackgroundColor(0xFF000000);
                        break;
                    case Configuration.UI_MODE_NIGHT_NO:
                        cloudSDVideoRl.setBackgroundColor(0xFFFFFFFF);
                        break;
                }
                presenter.setZoomEnabled(true, ScaleType.RATIO_16_9);
            }
        } else {
            wm.getDefaultDisplay().getSize(screenSize);
            int screenWidth = screenSize.x;
            int screenHeight = screenSize.y;

            int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    cloudSDVideoRl.setBackgroundColor(0xFF000000);
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    cloudSDVideoRl.setBackgroundColor(0xFFFFFFFF);
                    break;
            }

            presenter.setZoomEnabled(false, ScaleType.RATIO_16_9);
        }
    }

    /**
     * Has two paths. onResume calls this before it clears paused, so paused is still true here
     * when the screen returns. Within 10 minutes, and with the tab's data ready, playback restarts
     * at playTimeMillis. Otherwise the tab reloads: the SD tab closes its video connection and
     * waits for the subscribers, and the cloud tab empties the player and shows loading.
     */
    private void resumeData() {
        Log.d(TAG, "resumeData ()");
        long timeFlag = System.currentTimeMillis() - pauseTimeMillis;

        Log.d(TAG, "isPause : " + paused + "isDestroy : " + destroyed + "  time" + (timeFlag < 600000L) + "  mRecordInfoList :" + (recordInfoList != null));
        if (!destroyed && paused && timeFlag < 600000L) {
            // && binds before ||, so the recordInfoList check applies only to the cloud case. SD
            // needs sdStateReady; cloud needs an open or near-expiry service and a loaded record
            // list.
            if (playType == DeviceType2.DISK && sdState == sdStateReady || playType == DeviceType2.CLOUD && (cloudDetailState == CloudStatus.OPENED_NORMAL || cloudDetailState == CloudStatus.NEAR_EXPIRE) && recordInfoList != null) {

                needRefreshPlayer = true;

                switch (playType) {
                    case DISK:
                        Log.d(TAG, "onPlayVideo");
                        videoPresenter.onRecordDeleted(playTimeMillis, channel);
                        return;
                    case CLOUD:
                        selectedTime = playTimeMillis;

                        Log.d(TAG, "getCloudPlayerInfo : " + System.currentTimeMillis());
                        btnLandSpeed.setVisibility(View.VISIBLE);
                        SpeedTv.setVisibility(View.VISIBLE);
                        // The speed buttons come back only for continuous records. A clip replays
                        // the current message by its create time through startPushMsgPlay.
                        if (!isClipsVideo) {
                            videoPresenter.onPlayRecord(playTimeMillis, channel, true, deviceId, 0);
                            return;
                        }
                        if (currentPushMsg != null) {
                            startPushMsgPlay(deviceId, 0L, currentPushMsg.getCreateTime());
                        }
                        return;
                    default:
                        return;
                }
            }
        }

        switch (playType) {
            case DISK:
                // An offline device gets a toast and the retry panel instead of a connection
                // attempt.
                if (device.getOnlineType() == OnlineType.OFFLINE) {
                    ToastUtil.showShortResource(BaseApplication.context, R.string.offline_tip);
                    showSdRetry(true);
                    break;
                }
                showLoading();
                Velravik.get().getDeviceSdk().command()
                        .closeConn(device.getCmdDeviceInfo(DeviceType.IPC, ConnectWay.VIDEO)).subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(new ResponseSubscriber(this), new ErrorSubscriber(this));
                break;
            case CLOUD:
                // With the date click listener removed, taps do nothing until fillCalendarAdapter
                // sets a new listener.
                if (dateAdapter != null) {
                    dateAdapter.setClickListener((OnDateClickListener) null);
                }
                videoPresenter.showEmpty();
                Log.d(TAG, "time 0-0:" + System.currentTimeMillis());
                showLoading();
                break;
            default:
                break;
        }
    }

    /**
     * Covers only the record, audio and speed controls. Unlike setButtonsEnabled(false), it leaves
     * screenshot, full screen and stop as they are.
     */
    final void disableControls() {
        btnLandRecord.setEnabled(false);
        btnLandRecord.setAlpha(0.5f);
        btnRecord.setEnabled(false);
        btnRecord.setAlpha(0.5f);
        btnVoice.setEnabled(false);
        btnVoice.setAlpha(0.5f);
        LSAudio.setEnabled(false);
        LSAudio.setAlpha(0.5f);
        SpeedTv.setEnabled(false);
        SpeedTv.setAlpha(0.5f);
        btnLandSpeed.setEnabled(false);
        btnLandSpeed.setAlpha(0.5f);
    }

    /**
     * Keeps an earlier selection when selectedTime is set, so only a first visit moves to today.
     * The timeline gets the selected day either way.
     */
    private void initCalendarToday() {
        dateChanged = true;
        if (selectedTime == 0L) {
            Calendar calendar = Calendar.getInstance();
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH) + 1;
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
            showDateTime(System.currentTimeMillis());
        }
        if (timeLineView != null) {
            timeLineView.setDate(selectedYear, selectedMonth, selectedDay);
        }
    }

    /**
     * openRecordedFile resets the shared media list first, and addFirst puts the image at index 0,
     * so the gallery opens on it.
     */
    final void openCapturedImage() {
        Media capturedImage = new Media(Uri.fromFile(new File(screenShotPath)));
        capturedImage.setMediaType(MediaType.IMAGE);
        VelravikApplication.mediaList.addFirst(capturedImage);
        Intent intent = new Intent(getContext(), GalleryExplore.class);
        intent.putExtra("currentPlayingIndex", VelravikApplication.mediaList.indexOf(capturedImage));
        getActivity().startActivity(intent);
    }

    /**
     * In single mode the host activity finishes; otherwise nothing happens.
     */
    public void onDeviceRemoved() {
        if (VelravikApplication.isSingleMode()) {
            getActivity().finish();
        }
    }

    /**
     * The player's state reaches this screen through setPlayerByName; these hooks of the base
     * fragment hand their state to it the same way.
     */
    @Override
    public void onVideoEnd() {
        setPlayerByName(deviceId, PlayerState.END);
    }

    @Override
    public void onVideoFailed() {
        setPlayerByName(deviceId, PlayerState.START_FAIL);
    }

    @Override
    public void onVideoRunning() {
        setPlayerByName(deviceId, PlayerState.RUNNING);
    }

    public void onRetryVideo() {
        presenter.retry();
    }

    /**
     * Accepting mobile data sets both the app-wide flag and this screen's flag and hides the
     * panel. The auto-play choice is saved only when the auto box is ticked; an unticked box
     * leaves any saved choice as it was.
     */
    @OnClick(2131297115)
    void OnClickMobilePlay() {
        isMobilePlayAllowed = true;
        hasRecordPlaying = true;
        presenter.setSnapshotEnabled(true);
        mobilePlayControlLayout.setVisibility(View.GONE);
        VelravikApplication.get().setMobileDataAllowed(true);
        boolean autoPlay = autoPlayEnabled;
        if (autoPlay) {
            MobilePlayPreference.setAutoPlay(deviceId, autoPlay);
        }
        ToastUtil.showShortResource(BaseApplication.context, R.string.mobile_play_tip);
    }

    @Override
    public void showFormatSuccess() {
        LogUtil.i(TAG, "pxl||About format sdcard success");
        ToastUtil.showShortResource(getActivity(), R.string.reformat_SD_success);
    }

    /**
     * Works like addTimelineView but keeps the timeline hidden, uses a wrap-content height and
     * keeps the current selected day. It also sets no date-pick listener and removes no earlier
     * views. Its date list scrolls through PlaybackScrollListener.
     */
    void initTimelineView() {
        timelineParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timelineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        timelineFrameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timelineFrameParams.gravity = Gravity.BOTTOM;
        timelineView = View.inflate(getContext(), R.layout.special_timeline_ide, null);
        timeLineView = (TimeLineView) timelineView.findViewById(R.id.time_line);
        timeLineView.setVisibility(View.GONE);
        datePickButton = (ImageView) timelineView.findViewById(R.id.btn_date_pick);
        if (DeviceHelper.isVelravikShareDevice(device) && !hasMsg) {
            datePickButton.setVisibility(View.GONE);
        }
        if (playType == DeviceType2.CLOUD) {
            if (playerMode == ORIENTATION_PORTRAIT) {
                Log.i(TAG, "hasMsg:" + hasMsg + ",showTag VISIBLE: " + !(DeviceHelper.isVelravikShareDevice(device) && !hasMsg));
                if (!DeviceHelper.isVelravikShareDevice(device) || hasMsg) {
                    datePickButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            datePickButton.setVisibility(View.GONE);
        }
        timeLineView.setOnControllListener(this);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            timeLineView.setLandscapeMode();
        } else {
            timeLineView.setPortraitMode();
        }
        videoPlayerPluginLayout.addView(timelineView, timelineFrameParams);
        if (getContext() != null) {
            timelineView.setBackgroundColor(getContext().getResources().getColor(R.color.hm_timeline_background_vertical));
        }
        dateRecyclerView = (RecyclerView) timelineView.findViewById(R.id.recyclerview_select_date);
        dateLayoutManager = new LinearLayoutManager(getActivity());
        dateLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dateRecyclerView.setLayoutManager(dateLayoutManager);
        loadTimelineData();
        dateRecyclerView.addOnScrollListener(new PlaybackScrollListener(this));
    }

    /**
     * Rebuilds the timeline from scratch. removeAllViews clears every child of the plugin layout,
     * so a second call does not stack timelines. The guide keeps showing until
     * onClickTimelineGuide stores TIMELINE_GUIDE as 1.
     */
    void addTimelineView() {
        Log.d(TAG, "addTimelineView");
        videoPlayerPluginLayout.removeAllViews();
        if (ConfigStore.getInstance(getActivity()).getInt("TIMELINE_GUIDE", 0) == 0) {
            timelineGuideRl.setVisibility(View.VISIBLE);
        }
        DeviceType2 currentType = playType;
        DeviceType2 cloudType = DeviceType2.CLOUD;
        if (timelineRlParams == null) {
            // Both sets of params are built once and reused. Their 90 dp height equals the -90 dp
            // top margin that setOrientationChanged gives the plugin layout in landscape.
            timelineRlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(getContext(), 90.0F));
            timelineRlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        if (timelineFrameParamsBottom == null) {
            timelineFrameParamsBottom = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dipToPx(getContext(), 90.0F));
            timelineFrameParamsBottom.gravity = Gravity.BOTTOM;
        }

        timelineView = View.inflate(getContext(), R.layout.special_timeline_ide, null);
        timeLineView = (TimeLineView) timelineView.findViewById(R.id.time_line);
        datePickButton = (ImageView) timelineView.findViewById(R.id.btn_date_pick);

        Log.i(TAG, "hasMsg:" + hasMsg + ",showTag: " + (DeviceHelper.isVelravikShareDevice(device) && !hasMsg));
        // Share devices without messages have the date-pick button hidden. For the others it is
        // made visible only on the cloud tab in portrait, and it is hidden on the other tabs.
        if (DeviceHelper.isVelravikShareDevice(device) && !hasMsg) {
            datePickButton.setVisibility(View.GONE);
        }
        timeLineView.setVisibility(View.VISIBLE);

        if (playType == DeviceType2.CLOUD) {
            if (playerMode == ORIENTATION_PORTRAIT) {
                Log.i(TAG, "hasMsg:" + hasMsg + ",showTag: VISIBLE " + (DeviceHelper.isVelravikShareDevice(device) && !hasMsg));
                if (!DeviceHelper.isVelravikShareDevice(device) || hasMsg) {
                    datePickButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            datePickButton.setVisibility(View.GONE);
        }
        datePickButton.setEnabled(true);

        timeLineView.setOnControllListener(this);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            timeLineView.setLandscapeMode();
        } else {
            timeLineView.setPortraitMode();
        }

        videoPlayerPluginLayout.addView(timelineView, timelineFrameParamsBottom);

        dateRecyclerView = (RecyclerView) timelineView.findViewById(R.id.recyclerview_select_date);

        dateLayoutManager = new LinearLayoutManager(getActivity());
        dateLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dateRecyclerView.setLayoutManager(dateLayoutManager);

        // initCalendarToday runs before loadTimelineData, so the selected day exists before the
        // date list is filled and may seek.
        initCalendarToday();

        loadTimelineData();
        datePickButton.setOnClickListener(new DatePickClickListener(this));

        dateRecyclerView.addOnScrollListener(new CloudScrollListener(this));
    }

    public boolean isDarkMode() {
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                return true;
            case Configuration.UI_MODE_NIGHT_NO:
                return false;
        }
        return false;
    }

    void showNoSdTip() {
        Log.d(TAG, "\u6253\u5370sd\u5361\u4e2d\u6ca1\u6709\u5f55\u50cf\u89c6\u56fe\u4e2d\u7684TextView");

        // Both tips color their action words with HTML font tags, which Html.fromHtml renders.
        String tip2RestartDevice = "<font color=\"#0A59F7\">" + getString(R.string.restart_device) + "</font>";
        String tip3 = getString(R.string.no_sd_tip3_special_start) + tip2RestartDevice
                + getString(R.string.no_sd_tip3_special_end);

        String tip2Before = getString(R.string.no_sd_tip2_special);
        String tip2Format = "<font color=\"#0A59F7\">" + getString(R.string.reformat_sd_card) + "</font>";
        String tip2 = tip2Before + tip2Format;
        Log.d(TAG, "tip2" + tip2);
        Log.d(TAG, "tip3" + tip3);

        specialNoSdVideoFormat.setText(Html.fromHtml(tip2));
        specialNoSdVideoRestart.setText(Html.fromHtml(tip3));
    }

    public boolean hasMessage() {
        return hasMsg;
    }

    /**
     * Runs when the thumbnail is tapped. A screenshot opens in the gallery, but while a recording
     * runs the break dialog asks first. A recording opens in a video viewer from its file path.
     */
    void openRecordedFile() {
        VelravikApplication.mediaList = new LinkedList<>();
        if (isScreenShotMode) {
            if (recording) {
                showRecordBreakDialog(new RecordBreakDialogListener(this));
            } else {
                openCapturedImage();
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + recordFilePath), "video/mp4");
            startActivity(intent);
        }
    }

    /**
     * Removes only an attached timeline, so it does nothing when no timeline is attached.
     */
    void removeTimelineView() {
        if (timelineView != null && timelineView.getParent() != null) {
            videoPlayerPluginLayout.removeView(timelineView);
        }
    }

    @Override
    public void showRestartSuccess() {
        LogUtil.i(TAG, "pxl||About restart device success");
        if (!isPaused()) {
            ToastUtil.showShortResource(getActivity(), R.string.restart_device_success);
        }
    }

    /**
     * Shows the buy panel for a null state on any tab, and for NOT_OPEN or HAS_EXPIRED on the
     * cloud tab only. Other states change nothing, and the panel's touch listener differs between
     * the two cases.
     */
    public void showNoCloud() {
        Log.i(TAG, "showNoCloud   ");
        if (cloudDetailState == null) {
            cloudNotOpenRl.setVisibility(View.VISIBLE);
            tvCloudClipsTipLayout.setVisibility(View.GONE);
            watchEndPromptOpen.setVisibility(View.GONE);
            cloudBuyTv.setText(R.string.open_cloud);
            rlPortraitCmd.setVisibility(View.GONE);
            tvRecord.setVisibility(View.GONE);
            btnStopVideo.setVisibility(View.GONE);
            notOpenRl.setOnTouchListener(new ConsumeTouchListener(this));
        } else if ((cloudDetailState == CloudStatus.NOT_OPEN || cloudDetailState == CloudStatus.HAS_EXPIRED)
                && playType == DeviceType2.CLOUD) {
            cloudNotOpenRl.setVisibility(View.VISIBLE);
            tvCloudClipsTipLayout.setVisibility(View.GONE);
            watchEndPromptOpen.setVisibility(View.GONE);
            cloudBuyTv.setText(R.string.open_cloud);
            rlPortraitCmd.setVisibility(View.GONE);
            tvRecord.setVisibility(View.GONE);
            btnStopVideo.setVisibility(View.GONE);
            notOpenRl.setOnTouchListener(new TouchBlockListenerAlt(this));
        }
    }

    @Override
    public void showResetSuccess() {
        LogUtil.i(TAG, "pxl||About reset device success");
        if (!isPaused()) {
            ToastUtil.showShortResource(getActivity(), R.string.reset_device_success);
        }
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    /**
     * Each speed button releases the player and replays from playTimeMillis with a refresh. It
     * sets the timeline rate to 1/speed: 1x gives 1.0, 4x 0.25, 8x 0.125 and 16x 0.0625. Only 1x
     * shows the audio buttons, and only 1x clears muted and calls cancelLoading when audioOn is
     * set.
     */
    @OnClick(2131297537)
    void onClcikSmooth() {
        if (videoPresenter != null && deviceId != null) {
            if (timeLineView != null) {
                timeLineView.setPlayPosition(103);
            }
            if (presenter != null) {
                presenter.release();
            }
            playSpeed = 1;
            SpeedTv.setText(R.string.speed_1);
            btnLandSpeed.setText(R.string.speed_1);
            btnVoice.setVisibility(View.VISIBLE);
            LSAudio.setVisibility(View.VISIBLE);
            if (timeLineView != null) {
                timeLineView.setPlayRate(1.0);
            }
            needRefreshPlayer = true;
            if (audioOn) {
                muted = false;
                presenter.cancelLoading();
            }
            videoPresenter.onPlayRecord(playTimeMillis, channel, true, deviceId, 0);
            CloudSpeedManager.getInstance().setSpeed(playSpeed);
        }
    }

    @OnClick(2131297563)
    void onClcikStandard() {
        if (videoPresenter != null && deviceId != null) {
            if (timeLineView != null) {
                timeLineView.setPlayPosition(103);
            }
            if (presenter != null) {
                presenter.release();
            }
            playSpeed = 4;
            btnLandSpeed.setText(R.string.speed_4);
            btnVoice.setVisibility(View.GONE);
            LSAudio.setVisibility(View.GONE);
            SpeedTv.setText(R.string.speed_4);
            if (timeLineView != null) {
                timeLineView.setPlayRate(0.25);
            }
            needRefreshPlayer = true;
            videoPresenter.onPlayRecord(playTimeMillis, channel, true, deviceId, 0);
            CloudSpeedManager.getInstance().setSpeed(playSpeed);
        }
    }

    /**
     * Only toggles the box. OnClickMobilePlay reads it when the user accepts mobile data.
     */
    @OnClick(2131296986)
    void onClickAutoPlay() {
        autoPlayEnabled = !autoPlayEnabled;
        ivAuto.setSelected(autoPlayEnabled);
    }

    @OnClick(2131296425)
    void onClickBack() {
        activity.onBackPressed();
    }

    /**
     * Share devices cannot buy service. For a clip watched without service, the current message is
     * kept in pendingPushMsg and replayed by load2 once service is open.
     */
    @OnClick({2131296526, 2131296537, 2131296539, 2131297697})
    void onClickBuyCloud() {
        if (DeviceHelper.isShareDevice(device)) {
            Log.d(TAG, "onClickBuyCloud.isShareDevice return");
            return;
        }
        if (!isCloudOpened && playType == DeviceType2.CLOUD && isClipsVideo) {
            pendingPushMsg = currentPushMsg;
        }
        OrderDetailWebViewActivity.launchWithDevice(getActivity(), deviceId,
                DeviceHelper.getServiceType(device.getProductTypes().get(0)), device.getAlias(),
                ProductTypeMapper.getProductTypes(device.getDeviceType()), false, 0);
    }

    @OnClick(2131297641)
    void onClickDoubleTimelineGuide() {
        timelineDoubleGuideRl.setVisibility(View.GONE);
    }

    @OnClick(2131297547)
    void onClickFormatSd() {
        formatSdDialog = CommonDialog.create(getActivity()).setTitleRes(R.string.confirm_init_sd)
                .setListener(new FormatSdDialogListener(this));
        formatSdDialog.show();
    }

    /**
     * Only requests landscape. The layout changes when onConfigurationChanged reaches
     * setOrientationChanged.
     */
    @OnClick(2131296417)
    void onClickFullScreen() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @OnClick(2131296809)
    void onClickHD() {
        if (videoPresenter != null && deviceId != null) {
            if (timeLineView != null) {
                timeLineView.setPlayPosition(103);
            }
            if (presenter != null) {
                presenter.release();
            }
            playSpeed = 8;
            SpeedTv.setText(R.string.speed_8);
            btnLandSpeed.setText(R.string.speed_8);
            btnVoice.setVisibility(View.GONE);
            LSAudio.setVisibility(View.GONE);
            if (timeLineView != null) {
                timeLineView.setPlayRate(0.125);
            }
            needRefreshPlayer = true;
            videoPresenter.onPlayRecord(playTimeMillis, channel, true, deviceId, 0);
            CloudSpeedManager.getInstance().setSpeed(playSpeed);
        }
    }

    @OnClick(2131296853)
    void onClickLandSpeed() {
        showSpeedPopup(btnLandSpeed);
    }

    /**
     * During a recording it toggles mute through setMuted. Otherwise it flips audioOn, clears
     * muted and calls presenter.cancelLoading().
     */
    @OnClick({2131296467, 2131296850})
    void onClickMute() {
        if (recording) {
            setMuted(!muted);
        } else {
            audioOn = !audioOn;
            muted = false;
            presenter.cancelLoading();
        }
    }

    /**
     * Asks for status 0 to wake the device. Success returns in onDevStatusSet, which starts
     * playback, and onDevStatusTimeout restores the sleep panel.
     */
    @OnClick(2131297783)
    void onClickOpenDev() {
        settingPresenter.setDevStatus(deviceId, 0);
        sleepRl.setVisibility(View.GONE);
        openSleepRl.setVisibility(View.VISIBLE);
    }

    @OnClick({2131297277, 2131297278})
    void onClickReWatch() {
        // A create time of -1 makes startPushMsgPlay replay currentPushMsg, and the buttons come
        // back enabled.
        startPushMsgPlay(deviceId, 0L, -1L);
        watchEndPromptOpen.setVisibility(View.GONE);
        watchEndPromptOpenH.setVisibility(View.GONE);
        setButtonsEnabled(true);
    }

    @Override
    @OnClick({2131296447, 2131296851})
    public void onClickRecord() {
        if (getActivity() != null && getActivity() instanceof SpecialCloudAndSDActivity
                && ((SpecialCloudAndSDActivity) getActivity()).isCaptureThumbShowing()) {
            Log.i(TAG, "onClickRecord isShowScreenShot return");
            return;
        }
        Log.i(TAG, "onClickRecord");
        isScreenShotMode = false;
        recordRequested = true;
        if (recording) {
            if (System.currentTimeMillis() - lastRecordClickTime < CLICK_INTERVAL_MS) {
                ToastUtil.showShortResource(BaseApplication.context, R.string.please_slow);
                return;
            }
            presenter.startRecord();
            setRecordingState(false);
        } else {
            lastRecordClickTime = System.currentTimeMillis();
            presenter.startRecord();
            setRecordingState(true);
        }
        if (audioState != PlayerState.RUNNING) {
            presenter.onStop();
            muted = true;
            pendingRecordStop = true;
        }
    }

    @OnClick(2131297548)
    void onClickRestart() {
        // Dismisses an open restart dialog first, so only one is up at a time.
        if (restartDialog != null && restartDialog.isShowing()) {
            restartDialog.dismiss();
        }
        restartDialog = CommonDialog.create(getActivity())
                .setTitleRes(R.string.setting_restart_device).setListener(new RestartDeviceDialogListener(this));
        restartDialog.show();
    }

    @OnClick(2131297449)
    void onClickSDRetry() {
        Log.d(TAG, "onClickSDRetry()");
        showLoading();
        // Retries the SD tab by closing the video connection. CloudRefreshAction and
        // ErrorRefreshAction handle the outcome.
        Velravik.get().getDeviceSdk().command().closeConn(device.getCmdDeviceInfo(DeviceType.IPC, ConnectWay.VIDEO))
                .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new CloudRefreshAction(this), new ErrorRefreshAction(this));
    }

    @OnClick({2131296455, 2131296852})
    public void onClickScreenShot() {
        // A press within one second of the last one is refused. isScreenShotMode tells
        // showDeviceName that the coming result is a screenshot; onClickRecord clears it.
        if (System.currentTimeMillis() - lastScreenShotTime < 1000L) {
            ToastUtil.showShortResource(BaseApplication.context, R.string.please_slow);
            return;
        }
        lastScreenShotTime = System.currentTimeMillis();
        isScreenShotMode = true;
        presenter.startPlay();
    }

    @OnClick(2131296458)
    void onClickSpeed() {
        showSpeedPopup(SpeedTv);
    }

    /**
     * A true clickVideoStopped means the user paused, so a press resumes; otherwise it stops.
     * Cloud resumes and pauses with handler messages 2 and 3 and first stops any recording. SD
     * resumes the same way but stops through presenter.setFullscreen(false, false). Running audio
     * is stopped and remembered in pendingAudioResume.
     */
    @OnClick(2131296459)
    void onClickStopVideo() {
        Log.d(TAG, "onClickStopVideo:  isClickVideoStop = " + clickVideoStopped);
        if (clickVideoStopped) {
            if (timeLineView != null) {
                // Timeline playback mode is on for continuous records and off for clips.
                if (!isClipsVideo) {
                    timeLineView.setPlaybackMode(true);
                } else {
                    timeLineView.setPlaybackMode(false);
                }
            }

            if (playType == DeviceType2.CLOUD) {
                messageHandler.sendEmptyMessage(2);
                presenter.resume();
            } else {
                presenter.resume();
            }
            clickVideoStopped = false;

            btnStopVideo.setImageResource(R.drawable.icon_stop_special);
        } else {
            if (timeLineView != null) {
                timeLineView.setPlayPosition(102);
            }

            if (playType == DeviceType2.CLOUD) {
                if (recording) {
                    onClickRecord();
                }
                messageHandler.sendEmptyMessage(3);
                presenter.pause();
            } else {
                presenter.setFullscreen(false, false);
            }

            Log.d(TAG, "onClickStopVideo:  audioState = " + audioState);
            if (audioState == PlayerState.RUNNING) {
                Log.d(TAG, "stopAudio");
                pendingAudioResume = true;
                presenter.stopPlay();
            }
            clickVideoStopped = true;
            disableControls();

            btnStopVideo.setImageResource(R.drawable.icon_start);
        }
    }

    @OnClick(2131297590)
    void onClickSuperQuality() {
        if (videoPresenter != null && deviceId != null) {
            if (timeLineView != null) {
                timeLineView.setPlayPosition(103);
            }
            if (presenter != null) {
                presenter.release();
            }
            playSpeed = 16;
            SpeedTv.setText(R.string.speed_16);
            btnVoice.setVisibility(View.GONE);
            LSAudio.setVisibility(View.GONE);
            btnLandSpeed.setText(R.string.speed_16);
            if (timeLineView != null) {
                timeLineView.setPlayRate(0.0625);
            }
            needRefreshPlayer = true;
            videoPresenter.onPlayRecord(playTimeMillis, channel, true, deviceId, 0);
            CloudSpeedManager.getInstance().setSpeed(playSpeed);
        }
    }

    @OnClick(2131297642)
    void onClickTimelineGuide() {
        timelineGuideRl.setVisibility(View.GONE);
        timelineDoubleGuideRl.setVisibility(View.VISIBLE);
        ConfigStore.getInstance(getActivity()).saveInt("TIMELINE_GUIDE", 1);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The speed popup is dismissed before the layout changes for the new orientation.
        if (qualityPopup != null) {
            qualityPopup.dismiss();
        }
        setOrientationChanged(configuration.orientation);
        updateBackgroundForOrientation();
    }

    /**
     * ButterKnife binds the views before the presenters and initViews, which use them. The
     * EventBus registration pairs with the unregister in onDestroy. The field initPresenter, a
     * DeviceMaintenancePresenter, shares its name with the method initPresenter() called just
     * above.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView ");
        rootView = LayoutInflater.from(activity).inflate(R.layout.special_fragment_cloud_sd1, null);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initPresenter();
        initViews();
        initPresenter = new DeviceMaintenancePresenter(this);
        devicePresenter = new MobileNetPresenter(this);
        devicePresenter.subscribe();
        // Only the cloud tab gets the message-list child fragment. Other tabs get the status
        // callback manager, which onResume attaches and onPause detaches.
        if (playType == DeviceType2.CLOUD) {
            messageNotifyFragment = MessageNotifyFragment.newInstance(deviceId);
            showMessageFragment(messageNotifyFragment);
            messageNotifyFragment.setFilterListener(new MessageNotifyListener(this));
        } else {
            networkPresenter = new DevStatusCallbackManager(this);
        }
        // The speed buttons stay hidden until a continuous cloud record plays through onPlayVideo
        // or resumeData.
        btnLandSpeed.setVisibility(View.GONE);
        SpeedTv.setVisibility(View.GONE);
        return rootView;
    }

    /**
     * The handlers are cleared so delayed refreshes and retries do not reach a destroyed view, and
     * CloudSpeedManager goes back to 1 app-wide. unsubscribe and setAudioPath run only when
     * presenter exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy ");
        if (timeLineView != null) {
            Log.d(TAG, "mTimeLineView onDestroy ");
            timeLineView.destroy();
        }
        if (presenter != null) {
            destroyed = true;
            if (playType == DeviceType2.RECORD) {
                presenter.pause();
            }
            devicePresenter.unsubscribe();
            presenter.setAudioPath(deviceId);
        }
        messageHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        CloudSpeedManager.getInstance().setSpeed(1);
        playSpeed = 1;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, and a change to no network does nothing. On mobile data without
     * saved auto play, all connections close and the mobile panel shows. Otherwise the connection
     * info is refreshed, and clickVideoStopped is forced true so that onClickStopVideo takes its
     * resume branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetChange(NetDetailType type) {
        Log.i(TAG, "onEventNetChange : " + type);
        messageHandler.removeMessages(2);
        if (type != NetDetailType.NONE) {
            if (NetStateBaseUtil.isMobileConnected() && !MobilePlayPreference.isAutoPlay(VelravikApplication.get().getDeviceId2())) {
                SdkManager.get().command().closeAllConn();
                showMobilePlayControl();
            } else {
                SdkManager.get().tryToUpdateConnInfo();
                clickVideoStopped = true;
                onClickStopVideo();
            }
        }
    }

    /**
     * A running recording is stopped before the player is released. lastRecordClickTime is zeroed
     * first so the 2 s guard in onClickRecord lets the stop through. pauseTimeMillis starts the
     * 10-minute window that resumeData checks.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause isRecording: " + recording);
        paused = true;
        pauseTimeMillis = System.currentTimeMillis();
        backgroundFlag = true;
        if (timeLineView != null) {
            timeLineView.setPlayPosition(103);
        }
        if (presenter != null) {
            if (recording) {
                lastRecordClickTime = 0L;
                onClickRecord();
            }
            presenter.release();
        }
        onFragmentPause();
        CloudSpeedManager.getInstance().setSpeed(1);
        messageHandler.removeMessages(2);
        if (networkPresenter != null) {
            networkPresenter.resignCallbackTarget();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == permissionRequestCode && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            ToastUtil.showShortMessage(getActivity(),
                    getResources().getString(R.string.request_write_and_read_permission));
        }
    }

    /**
     * The buttons stay disabled until the player reports RUNNING. resumeData runs while paused is
     * still true, which is how it knows the screen is returning; paused and destroyed are cleared
     * after it.
     */
    @Override
    public void onResume() {
        super.onResume();
        backgroundFlag = false;
        setButtonsEnabled(false);
        Log.d(TAG, "onResume ");
        landsName.setText(VelravikApplication.get().getDeviceName());
        CloudSpeedManager.getInstance().setSpeed(playSpeed);
        resumeData();
        paused = false;
        destroyed = false;
        onFragmentResume();
        if (networkPresenter != null) {
            networkPresenter.setCallbackTargetToSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart ");
    }

    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused; hideLoading only dismisses it.
        if (progressDialog == null) {
            progressDialog = LoadingDialog.createLoading(getActivity(), false);
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Creates two CloudAndSdPresenter instances. videoPresenter reports to this fragment and
     * clipsPresenter to WarnMsgListener, so clip lookups and record playback arrive on different
     * callbacks.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        settingPresenter = new DevStatusPresenterImpl(this);
        videoPresenter = new CloudAndSdPresenter(this, playType);
        clipsPresenter = new CloudAndSdPresenter(new WarnMsgListener(), playType);
        msgTimePresenter = new MsgTimePresenterImpl(this);
        videoPresenter.setData(deviceId);
    }

    /**
     * Sets and returns isClipsVideo, with one day as 86400000 ms. Without service, a message less
     * than a day old is a clip. With an alert-record service created at time C, a message at or
     * after C is a clip, and one before C is a clip only when C minus its time is under a day. For
     * other record types only the earlier-than-C case counts: 2 h before C gives a clip, 30 h does
     * not. load2 sets cloudInfo together with isCloudOpened.
     */
    private boolean isClipsStart(long recordCurTime) {
        isClipsVideo = false;
        if (!isCloudOpened && System.currentTimeMillis() - recordCurTime < 86400000L) {
            isClipsVideo = true;
            Log.i(TAG, "isStartClipsVideo:  1");
        }
        if (isCloudOpened) {
            if (cloudInfo.getRecordInfo().getServiceRecordType() == ServiceRecordType.ALERT_RECORD) {
                if (cloudInfo.getRecordInfo().getCreateTime() - recordCurTime > 0L) {
                    if (cloudInfo.getRecordInfo().getCreateTime() - recordCurTime < 86400000L) {
                        isClipsVideo = true;
                        Log.i(TAG, "isStartClipsVideo:  2");
                    }
                } else {
                    isClipsVideo = true;
                }
            } else if (cloudInfo.getRecordInfo().getCreateTime() - recordCurTime > 0L
                    && cloudInfo.getRecordInfo().getCreateTime() - recordCurTime < 86400000L) {
                isClipsVideo = true;
                Log.i(TAG, "isStartClipsVideo:  3");
            }
        }
        return isClipsVideo;
    }

    void setRecordingState(boolean shouldRecording) {
        recording = shouldRecording;
        if (recording) {
            btnRecord.setSelected(true);
            btnLandRecord.setSelected(true);
        } else {
            btnRecord.setSelected(false);
            btnLandRecord.setSelected(false);
        }
    }

    void setButtonsEnabled(boolean enabled) {
        Log.d(TAG, "setBtnEnable able : " + enabled);
        btnScreenShot.setEnabled(enabled);
        // Disabled controls are drawn at half alpha. This method also covers screenshot, full
        // screen and stop, unlike disableControls.
        btnScreenShot.setAlpha(enabled ? 1f : 0.5f);
        btnVoice.setEnabled(enabled);
        btnVoice.setAlpha(enabled ? 1f : 0.5f);
        btnRecord.setEnabled(enabled);
        btnRecord.setAlpha(enabled ? 1f : 0.5f);
        btnFullScreen.setEnabled(enabled);
        btnFullScreen.setAlpha(enabled ? 1f : 0.5f);
        SpeedTv.setEnabled(enabled);
        SpeedTv.setAlpha(enabled ? 1f : 0.5f);
        btnLandRecord.setEnabled(enabled);
        btnLandRecord.setAlpha(enabled ? 1f : 0.5f);
        btnLandScreenShot.setEnabled(enabled);
        btnLandScreenShot.setAlpha(enabled ? 1f : 0.5f);
        LSAudio.setEnabled(enabled);
        LSAudio.setAlpha(enabled ? 1f : 0.5f);
        btnLandSpeed.setEnabled(enabled);
        btnLandSpeed.setAlpha(enabled ? 1f : 0.5f);
        btnStopVideo.setEnabled(enabled);
        btnStopVideo.setAlpha(enabled ? 1f : 0.5f);
    }

    private void loadCloudDates(int days) {
        if (days <= 0) {
            return;
        }
        // The list ends at today: with days = 7 the first item is the start of the day six days
        // ago. Every day starts selectable, and both callbacks receive the list.
        long startTime = CalendarUtils.truncateToDay(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days - 1));
        List<DateItem> dates = new ArrayList<>(days);
        long dayMillis = TimeUnit.DAYS.toMillis(1L);
        sharePermissionIndex = -1;
        for (int i = 0; i < days; i++) {
            Date date = new Date(i * dayMillis + startTime);
            DateState state = DateState.SELECTABLE;
            dates.add(new DateItem(date, state));
        }
        requestCount++;
        Log.d(TAG, "getCloudRecordExistedState :" + requestCount);
        CloudService.getInstance().getCloudRecordExistedState(666, deviceId, channel, startTime, days)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RecordPeriodResultCallback(this, days, dates), new RecordPeriodFailCallback(this, dates));
    }

    /**
     * Acts only when the orientation really changes. Landscape pulls the plugin layout up by 90 dp
     * over the player and gives the stop button a 103 dp bottom margin; portrait restores 5 dp and
     * 8 dp. playerMode is updated only after the layout, so the helpers below read the new mode.
     */
    private void setOrientationChanged(int orientation) {
        landTitleHidden = false;
        if (orientation != playerMode) {
            if (orientation == ORIENTATION_LANDSCAPE) {
                rlPortraitCmd.setVisibility(View.GONE);
                tvRecord.setVisibility(View.GONE);
                if (datePickButton != null) {
                    datePickButton.setVisibility(View.GONE);
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayerPluginLayout.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dipToPx(getContext(), -90.0F);
                videoPlayerPluginLayout.setLayoutParams(layoutParams);
                if (timelineView != null && timelineView.getVisibility() == View.VISIBLE && timeLineView != null) {
                    if (getContext() != null) {
                        timelineView.setBackgroundColor(getContext().getResources()
                                .getColor(R.color.hm_timeline_background_landscape));
                    }
                    timeLineView.setLandscapeMode();
                }
                if (watchEndShown) {
                    watchEndPromptOpen.setVisibility(View.GONE);
                    watchEndPromptOpenH.setVisibility(View.VISIBLE);
                    setButtonsEnabled(false);
                }
                tvRecordTime.setVisibility(View.GONE);
                if (recording) {
                    tvLandRecordTime.setVisibility(View.VISIBLE);
                }
                userFacePluginLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams stopParams = (RelativeLayout.LayoutParams) btnStopVideo.getLayoutParams();
                stopParams.setMargins(DensityUtil.dipToPx(getContext(), 8.0F),
                        DensityUtil.dipToPx(getContext(), 8.0F),
                        DensityUtil.dipToPx(getContext(), 8.0F),
                        DensityUtil.dipToPx(getContext(), 103.0F));
                btnStopVideo.setLayoutParams(stopParams);
            } else if (orientation == ORIENTATION_PORTRAIT) {
                if (datePickButton != null) {
                    if (playType == DeviceType2.CLOUD) {
                        Log.i(TAG, "hasMsg:" + hasMsg + ",showTag VISIBLE: "
                                + (!DeviceHelper.isVelravikShareDevice(device) || hasMsg));
                        if (!DeviceHelper.isVelravikShareDevice(device) || hasMsg) {
                            datePickButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        datePickButton.setVisibility(View.GONE);
                    }
                }
                imgMsgFaecControl.setVisibility(View.GONE);
                Log.d(TAG, "setOrientationChanged:  isVideoStop = " + videoStopped + "  isClickVideoStop:  " + clickVideoStopped);
                // The portrait command bar shows while the player runs or after the user stopped
                // it, but not after the player stopped on its own.
                if (!videoStopped || clickVideoStopped) {
                    rlPortraitCmd.setVisibility(View.VISIBLE);
                }
                tvRecord.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayerPluginLayout.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dipToPx(getContext(), 5.0F);
                videoPlayerPluginLayout.setLayoutParams(layoutParams);
                if (timelineView != null) {
                    if (getContext() != null) {
                        timelineView.setBackgroundColor(getContext().getResources()
                                .getColor(R.color.hm_timeline_background_vertical));
                    }
                    timeLineView.setPortraitMode();
                    // In portrait the timeline comes back only if the last player state was
                    // RUNNING.
                    if (lastVideoState == PlayerState.RUNNING) {
                        timelineView.setVisibility(View.VISIBLE);
                    }
                }
                tvLandRecordTime.setVisibility(View.GONE);
                if (recording) {
                    tvRecordTime.setVisibility(View.VISIBLE);
                }
                userFacePluginLayout.setVisibility(View.VISIBLE);
                if (watchEndShown) {
                    watchEndPromptOpenH.setVisibility(View.GONE);
                    watchEndPromptOpen.setVisibility(View.VISIBLE);
                    setButtonsEnabled(false);
                }
                RelativeLayout.LayoutParams stopParams = (RelativeLayout.LayoutParams) btnStopVideo.getLayoutParams();
                stopParams.setMargins(DensityUtil.dipToPx(getContext(), 8.0F),
                        DensityUtil.dipToPx(getContext(), 8.0F),
                        DensityUtil.dipToPx(getContext(), 8.0F),
                        DensityUtil.dipToPx(getContext(), 8.0F));
                btnStopVideo.setLayoutParams(stopParams);
            }
            playerMode = orientation;
            updateLandTitleVisibility();
            updateLandVideoCmdVisibility();
            if (isTrafficShown) {
                LSTrafficTv.setVisibility(orientation == ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);
                trafficTv.setVisibility(orientation == ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
            } else {
                LSTrafficTv.setVisibility(View.GONE);
                trafficTv.setVisibility(View.GONE);
            }
            // A visible mobile-play panel is resized for the new orientation.
            if (mobilePlayControlLayout.getVisibility() == View.VISIBLE) {
                showMobilePlayControl();
            }
        }
    }

    public void onDevStatusTimeout(String id) {
        sleepRl.setVisibility(View.VISIBLE);
        openSleepRl.setVisibility(View.GONE);
        ToastUtil.showShortResource(BaseApplication.context, R.string.timeout);
    }

    @Override
    public void showDeviceName(String path) {
        // Receives the capture path but acts only in screenshot mode. There it shows the
        // thumbnail, scans the image into the gallery and shows a toast.
        Log.d(TAG, " showCaptureSuccess  ");
        screenShotPath = path;
        if (isScreenShotMode) {
            if (getActivity() != null && getActivity() instanceof SpecialCloudAndSDActivity) {
                ((SpecialCloudAndSDActivity) getActivity()).showCaptureThumb(path, false, view -> openRecordedFile());
            }
            Media capturedImage = new Media(Uri.fromFile(new File(screenShotPath)));
            capturedImage.setMediaType(MediaType.IMAGE);
            addMediaToGallery(capturedImage);
            ToastUtil.showShortResource(BaseApplication.context, R.string.captured_tip);
        }
    }

    @Override
    public void onSettingsDone() {
        hideLoading();
    }

    @Override
    public void pause() {
        // Hides the traffic labels, and returns at once when they are already hidden.
        if (!isTrafficShown) {
            return;
        }
        isTrafficShown = false;
        if (LSTrafficTv != null) {
            LSTrafficTv.setVisibility(View.GONE);
        }
        if (trafficTv != null) {
            trafficTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSwitchToMobile() {
        // Does nothing when mobile data is allowed app-wide. Otherwise it acts only when there is
        // something to play and auto play is not saved: an open or near-expiry cloud service, or a
        // card with a size. It then turns low delay off and shows the panel.
        if (VelravikApplication.get().isMobileDataAllowed()) {
            return;
        }
        if (cloudDetailState != null && (cloudDetailState == CloudStatus.OPENED_NORMAL
                || cloudDetailState == CloudStatus.NEAR_EXPIRE) || sdSize > 0L) {
            String id = deviceId;
            if (id != null && !MobilePlayPreference.isAutoPlay(id)) {
                presenter.setLowDelay(false);
                showMobilePlayControl();
            }
        }
    }

    public void setHasMessage(boolean hasMessage) {
        hasMsg = hasMessage;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        // The same flag goes to the date list's selectable state and to the message list's
        // dimming.
        if (dateAdapter != null) {
            dateAdapter.setSelectable(locked);
        }
        // messageNotifyFragment is created only for CLOUD in onCreateView.
        if (messageNotifyFragment != null)
            messageNotifyFragment.setDimBackground(locked);
    }

    /**
     * Both icons show sound on only when not muted and audio is running; otherwise both show off.
     */
    void setMuted(boolean muted) {
        this.muted = muted;
        presenter.setMute(muted);
        int btnResId = R.drawable.icon_sound_on;
        int landBtnResId = R.drawable.icon_sound_off;
        if (!muted && audioState == PlayerState.RUNNING) {
            landBtnResId = R.drawable.icon_sound_on;
        } else {
            btnResId = R.drawable.icon_sound_off;
        }
        btnVoice.setImageResource(btnResId);
        LSAudio.setImageResource(landBtnResId);
    }

    /**
     * Switches between the retry panel and the video area, and hides the other SD panels.
     */
    void showSdRetry(boolean shouldShow) {
        noSdCardRl.setVisibility(View.GONE);
        noSdReordRl.setVisibility(View.GONE);
        sdRetryRl.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        cloudSDVideoRl.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
    }

    /**
     * 0 shows the no-record panel. 8750, 8751 and 8752 show the no-card panel with no_sd_card,
     * no_sd_card_broken or sd_card_error. Any other value shows neither panel, but the retry panel
     * and the video area are hidden in every case.
     */
    void showSdStatus(int status) {
        if (status == 0) {
            noSdReordRl.setVisibility(View.VISIBLE);
            showNoSdTip();
            noSdCardRl.setVisibility(View.GONE);
        } else if (status == 8750) {
            noSdReordRl.setVisibility(View.GONE);
            noSdCardRl.setVisibility(View.VISIBLE);
            tvSdcardHint.setText(R.string.no_sd_card);
        } else if (status == 8751) {
            noSdReordRl.setVisibility(View.GONE);
            noSdCardRl.setVisibility(View.VISIBLE);
            tvSdcardHint.setText(R.string.no_sd_card_broken);
        } else if (status == 8752) {
            noSdReordRl.setVisibility(View.GONE);
            noSdCardRl.setVisibility(View.VISIBLE);
            tvSdcardHint.setText(R.string.sd_card_error);
        }
        sdRetryRl.setVisibility(View.GONE);
        cloudSDVideoRl.setVisibility(View.GONE);
    }

    @Override
    public void showTrialEnded() {
        if (VelravikApplication.isSingleMode()) {
            getActivity().finish();
        }
    }

    private void showSpeedPopup(View anchor) {
        // Builds a new popup on each call. Landscape shifts it 66 dp left and 8 dp up from the
        // anchor; portrait shifts it 8 dp down.
        qualityPopup = new VideoQualityPopupWindow(getContext(), 2);
        qualityPopup.setListener(new SpeedSelectListener(this));
        anchor.getLocationOnScreen(new int[2]);
        if (playerMode == ORIENTATION_LANDSCAPE) {
            int xOffset = -DensityUtil.dipToPx(getContext(), 66.0F);
            int yOffset = -DensityUtil.dipToPx(getContext(), 8.0F);
            PopupWindowCompat.showAsDropDown(qualityPopup, anchor, xOffset, yOffset, Gravity.START);
        } else {
            int yOffset = DensityUtil.dipToPx(getContext(), 8.0F);
            PopupWindowCompat.showAsDropDown(qualityPopup, anchor, 0, yOffset, Gravity.START);
        }
    }

    private void showDateTime(long date) {
        DateUtil.formatByPattern(date, "yyyy-MM-dd  HH:mm:ss");
        DateUtil.getWeekdayName(Velravik.get().getBuilder().getContext(), date);
        uiHandler.sendEmptyMessageDelayed(MSG_REFRESH, DELAY_1S);
    }

    @Override
    public void finishPage() {
        if (VelravikApplication.isSingleMode()) {
            getActivity().finish();
        }
    }

    @Override
    public void hideLoadingDialog() {
        Log.d(TAG, "hiding");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds a new dialog on each call, and hideLoadingDialog dismisses only the latest one.
     */
    @Override
    public void showLoadingDialog() {
        Log.d(TAG, "showLoading");
        String title;
        if (loadingType == 0) {
            title = getResources().getString(R.string.device_restart_now);
        } else if (loadingType == 1) {
            title = getResources().getString(R.string.format_sd_now);
        } else if (loadingType == 2) {
            title = getResources().getString(R.string.device_reset_now);
        } else {
            title = getResources().getString(R.string.progress_now);
        }
        loadingDialog = com.garviza.video.plugin.message.widget.LoadingDialog.create(getActivity());
        loadingDialog.setMessage(title);
        loadingDialog.show();
        Log.d(TAG, "showLoading succ");
    }

    /**
     * Clears the timeline's records before the presenter loads the new day, so the old day's
     * segments disappear. The message list or the activity gets the start of the day. A cloud load
     * needs cloudInfo with a record type, and the last argument to onRecordFetched is true for an
     * alert-record service.
     */
    @Override
    public void seekToTime(long time) {
        dateChanged = false;
        selectedTime = time;
        updateDateText();
        showDateTime(selectedTime);

        if (timeLineView != null) {
            if (playType == DeviceType2.CLOUD) {
                // A cloud timeline gets the service's create time. It draws full records only for
                // an open service that is not alert-record.
                timeLineView.setRecords(new ArrayList<CloudRecordInfo>(), cloudInfo.getRecordInfo().getCreateTime(),
                        isCloudOpened && cloudInfo.getRecordInfo().getServiceRecordType() != ServiceRecordType.ALERT_RECORD);
            } else {
                timeLineView.setRecords(new ArrayList<CloudRecordInfo>(), 0L, false);
            }
            timeLineView.setCurrentTime(0L);
            timeLineView.setDate(selectedYear, selectedMonth, selectedDay);
            Log.d(TAG, "s select cloudVideoTime :  mYear : " + selectedYear + " mMonth: " + selectedMonth + " mDay: " + selectedDay);

            if (playType == DeviceType2.CLOUD) {
                messageNotifyFragment.onDateSelected(DateUtil.getStartOfDay(selectedYear, selectedMonth, selectedDay));
            }
            if (playType == DeviceType2.DISK) {
                ((SpecialCloudAndSDActivity) getActivity()).setDiskTime(DateUtil.getStartOfDay(selectedYear, selectedMonth, selectedDay));
            }
        }
        switch (playType) {
            case DISK:
                videoPresenter.onDeviceSelected(selectedYear, selectedMonth, selectedDay);
                break;
            case CLOUD:
                if (cloudInfo != null && cloudInfo.getRecordInfo() != null && cloudInfo.getRecordInfo().getServiceRecordType() != null) {
                    if (cloudInfo.getRecordInfo().getServiceRecordType() == ServiceRecordType.ALERT_RECORD) {
                        videoPresenter.onRecordFetched(selectedYear, selectedMonth, selectedDay, channel, cycleDays, cloudInfo.getRecordInfo().getCreateTime(), true);
                        break;
                    }
                    videoPresenter.onRecordFetched(selectedYear, selectedMonth, selectedDay, channel, cycleDays, cloudInfo.getRecordInfo().getCreateTime(), false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSwitchToWifi() {
        hasRecordPlaying = true;
        presenter.setSnapshotEnabled(true);
        mobilePlayControlLayout.setVisibility(View.GONE);
    }

    /**
     * Counts whole days between day starts and returns false only when the count is more than 2. A
     * time three days back gives 3 > 2 and false; a future time gives a negative count and true.
     */
    private boolean isWithinThreeDays(long time) {
        long today = getStartOfDay(System.currentTimeMillis());
        if ((today - getStartOfDay(time)) / 3600L / 1000L / 24L > 2L && today != getStartOfDay(time)) {
            Log.i(TAG, "isThreeDays:  false");
            return false;
        }
        Log.i(TAG, "isThreeDays:  true");
        return true;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * True when the expiry day comes after the given day and at most 7 whole days later. So 7 days
     * before expiry is true, 8 days is false, and the expiry day itself is false.
     */
    private boolean isWithinSevenDaysOfExpire(long time) {
        long expireDay = getStartOfDay(cloudInfo.getRecordInfo().getExpireTime());
        if ((expireDay - getStartOfDay(time)) / 3600L / 1000L / 24L <= 7L && expireDay > getStartOfDay(time)) {
            Log.i(TAG, "isThreeDays:  true");
            return true;
        }
        Log.i(TAG, "isThreeDays:  false");
        return false;
    }

    private ArrayList<TimePoint> toTimePoints(List<Long> timeList) {
        ArrayList<TimePoint> points = new ArrayList<>();
        for (int i = 0; i < timeList.size(); i++) {
            points.add(new TimePoint(timeList.get(i)));
        }
        return points;
    }

    /**
     * Runs when a recording ends. A stop pending from onClickRecord stops playback unless the
     * screen is paused. A requested recording gets its thumbnail (not while paused), a gallery
     * scan and a toast, and the recording state is cleared last in either case.
     */
    @Override
    public void onIdle(String time, String recordPath) {
        Log.d(TAG, " showRecordStop time: " + time + "  filePath: " + recordFilePath);
        recordFilePath = recordPath;
        if (tvRecordTime.getVisibility() == View.VISIBLE) {
            tvRecordTime.setVisibility(View.GONE);
        }
        if (tvLandRecordTime.getVisibility() == View.VISIBLE) {
            tvLandRecordTime.setVisibility(View.GONE);
        }
        if (pendingRecordStop && !paused) {
            presenter.stopPlay();
        }
        pendingRecordStop = false;

        if (recordRequested) {
            recordRequested = false;
            if (!paused && getActivity() != null && getActivity() instanceof SpecialCloudAndSDActivity) {
                ((SpecialCloudAndSDActivity) getActivity()).showCaptureThumb(recordPath, true, view -> openRecordedFile());
            }
            Media recordVideo = new Media(Uri.fromFile(new File(recordPath)));
            recordVideo.setMediaType(MediaType.RECORD);
            addMediaToGallery(recordVideo);
            ToastUtil.showShortResource(BaseApplication.context, R.string.recorded_tip);
        }

        setRecordingState(false);
    }

    /**
     * The device id and tab go to the base fragment's setters. The two checkbox views are stored
     * in the static fields.
     */
    public static SpecialCloudAndSDFragment1 newInstance(String deviceId, DeviceType2 data, View useCheckBoxView, View controlHistoryView) {
        SpecialCloudAndSDFragment1 fragment = new SpecialCloudAndSDFragment1();
        fragment.setDeviceId(deviceId);
        fragment.setPlayType(data);
        firstCheckBox = (CheckBox) useCheckBoxView;
        secondCheckBox = (CheckBox) controlHistoryView;
        return fragment;
    }

    @Override
    public void play() {
        // Repeated calls do nothing until pause clears the flag.
        if (isTrafficShown) {
            return;
        }
        isTrafficShown = true;
        if (playerMode == ORIENTATION_PORTRAIT) {
            if (LSTrafficTv != null) {
                LSTrafficTv.setVisibility(View.GONE);
            }
            if (trafficTv != null) {
                trafficTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (LSTrafficTv != null) {
                LSTrafficTv.setVisibility(View.VISIBLE);
            }
            if (trafficTv != null) {
                trafficTv.setVisibility(View.GONE);
            }
        }
    }

    public void moveToMsgPlay(long time) {
        if (timeLineView != null) {
            timeLineView.moveToTime(new TimePoint(time), isClipsVideo);
        } else {
            Log.w(TAG, "moveToMsgPlay before timeline init");
        }
    }

    /**
     * Example: 3725000 ms is 3725 s and shows as 01:02:05. 65000 ms has no hours and shows as
     * 01:05.
     */
    private void setTimeText(TextView view, int millis) {
        int seconds = millis / 1000;
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        view.setText(hours != 0
                ? String.format("%02d:%02d:%02d", hours, minutes, secs)
                : String.format("%02d:%02d", minutes, secs));
    }

    @Override
    public void onRunning(String time, String recordPath) {
        // Both labels get the text, so the other orientation's label is already current after a
        // rotation; only the current one is made visible.
        if (playerMode == ORIENTATION_PORTRAIT && tvRecordTime.getVisibility() != View.VISIBLE) {
            tvRecordTime.setVisibility(View.VISIBLE);
        }
        if (playerMode == ORIENTATION_LANDSCAPE && tvLandRecordTime.getVisibility() != View.VISIBLE) {
            tvLandRecordTime.setVisibility(View.VISIBLE);
        }
        tvRecordTime.setText(time);
        tvLandRecordTime.setText(time);
    }

    @Override
    public void onStatusChanged(int deviceStatus) {
        Log.i(TAG, "showStatus deviceStatus = " + deviceStatus);
        // The status is handled on the main looper through uiHandler, and a null handler drops it.
        Handler handler = uiHandler;
        if (handler == null) {
            Log.w(TAG, "handler == null");
            return;
        }
        handler.post(new DeviceStatusRunnable(this, deviceStatus));
    }

    /**
     * Central handler for player states, ignored while paused. Cloud views of ring devices are
     * locked to portrait; otherwise the sensor decides when the rotation switch is on. Every state
     * other than RUNNING counts as stopped for the stop icon and the command bars.
     */
    @Override
    public void setPlayerByName(String id, PlayerState state) {
        Log.d(TAG, "showVideoState:   " + state + " ; isVideoStop = " + videoStopped);

        if (paused) {
            return;
        }

        if (getActivity() != null && (playType == DeviceType2.CLOUD || playType == DeviceType2.CLOUD_SINGLE)
                && DeviceHelper.isRing(DeviceCache.getInstance().getDevice(deviceId))) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (getActivity() != null) {
                Log.i(TAG, "showVideoState, getRequestedOrientation: " + getActivity().getRequestedOrientation());
                if (AppUtil.isRotationSwitchOpen(getActivity(), "showVideoState")) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }
        }
        videoState = state;
        videoStopped = state != PlayerState.RUNNING;
        btnStopVideo.setImageResource(videoStopped ? R.drawable.icon_start : R.drawable.icon_stop_special);
        lastVideoState = state;

        // A stop or a failed start for this device also calls setAudioPath and disables the
        // controls.
        if ((state == PlayerState.STOPPED || state == PlayerState.START_FAIL) && deviceId.equals(id)) {
            presenter.setAudioPath(deviceId);
            disableControls();
        }

        switch (state) {
            case STARTED:
                cloudSDVideoRl.setKeepScreenOn(true);
                break;
            case RUNNING:
                // A running stream resets the disconnect retry and hides the mobile panel. When
                // the platform check passes, the time since the stored start time goes to
                // SmarthomeManager2: 1003 for SD, 1002 for cloud.
                reTrySdCount = 0;
                mobilePlayControlLayout.setVisibility(View.GONE);
                hasRunningVideo = true;
                if (playType != DeviceType2.CLOUD && playType != DeviceType2.CLOUD_SINGLE) {
                    if (playType == DeviceType2.DISK) {
                        long timeDelay = System.currentTimeMillis() - VelravikApplication.get().getSdStartTime();
                        if (VelravikApplication.isHuaweiPlatform()) {
                            SmarthomeManager2.getInstance(VelravikApplication.get().getHostContext())
                                    .pluginEvent(VelravikApplication.get().getDeviceId2(), "1003", 0, timeDelay, "0");
                        }
                    }
                } else {
                    long timeDelay = System.currentTimeMillis() - VelravikApplication.get().getCloudStartTime();
                    if (VelravikApplication.isHuaweiPlatform()) {
                        SmarthomeManager2.getInstance(VelravikApplication.get().getHostContext())
                                .pluginEvent(VelravikApplication.get().getDeviceId2(), "1002", 0, timeDelay, "0");
                    }
                }
                lastVideoState = PlayerState.RUNNING;
                btnStopVideo.setVisibility(View.VISIBLE);
                rlPortraitCmd.setVisibility(playerMode == ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
                setButtonsEnabled(true);
                updateLandVideoCmdVisibility();
                switch (playType) {
                    case DISK:
                    case CLOUD:
                        // Handles audio that the stop button stopped. The return skips the rest of
                        // the outer switch.
                        if (pendingAudioResume) {
                            presenter.onStop();
                            pendingAudioResume = false;
                        }
                        if (timeLineView != null) {
                            timeLineView.hideTime();
                            timeLineView.notifyPlayStart();
                            if (!isClipsVideo) {
                                timeLineView.setPlaybackMode(true);
                            } else {
                                timeLineView.setPlaybackMode(false);
                                if (isCloudOpened && playType == DeviceType2.CLOUD) {
                                    tvCloudClipsTipLayout.setVisibility(View.GONE);
                                } else {
                                    tvCloudClipsTipLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            timeLineView.setCanScroll(true);
                        }
                        // A clip of a message without service posts handler message 2 once it is
                        // running.
                        if (currentPushMsg != null && playType == DeviceType2.CLOUD && isClipsVideo && !isCloudOpened) {
                            messageHandler.sendEmptyMessage(2);
                        }
                        return;
                    default:
                        return;
                }
            case STOPPED:
                if (timeLineView != null) {
                    timeLineView.setPlayPosition(103);
                }
                break;
            case IDLE:
                switch (playType) {
                    case DISK:
                    case CLOUD:
                        Log.d(TAG, "showVideoState IDEL and video stop ok");
                        if (timeLineView != null) {
                            timeLineView.showTime();
                            timeLineView.notifyPlayStop();
                            timeLineView.setCanScroll(true);
                        }
                        break;
                    default:
                        break;
                }
                cloudSDVideoRl.setKeepScreenOn(false);
                break;
            case END:
                Log.d(TAG, "showVideoState END");
                if (timeLineView != null) {
                    timeLineView.setCanScroll(true);
                }
                // A finished clip moves the timeline to clipsNextTime when onPlayVideo supplied
                // one.
                if (isClipsVideo) {
                    Log.d(TAG, "clipsNextTime  :" + clipsNextTime);
                    if (clipsNextTime != 0L) {
                        moveToMsgPlay(clipsNextTime);
                    }
                }
                if (playType == DeviceType2.RECORD && getActivity() != null) {
                    getActivity().finish();
                }
                cloudSDVideoRl.setKeepScreenOn(false);
                break;
            // START_FAIL adds a toast and falls through to TIME_OUT, which falls through to
            // OTHER_ERROR. All three hide the stop button and both command bars.
            case START_FAIL:
                ToastUtil.showShortResource(VelravikApplication.get(), R.string.video_start_failure);
                // fall through
            case TIME_OUT:
                cloudSDVideoRl.setKeepScreenOn(false);
                if (playType == DeviceType2.CLOUD || playType == DeviceType2.DISK) {
                    if (timeLineView != null) {
                        timeLineView.setCanScroll(true);
                    }
                }
                // fall through
            case OTHER_ERROR:
                btnStopVideo.setVisibility(View.GONE);
                rlPortraitCmd.setVisibility(View.GONE);
                rlLandVideoCmd.setVisibility(View.GONE);
                if (timeLineView != null) {
                    timeLineView.setPlayPosition(103);
                }
                break;
            case DIS_CONNECTED:
                // Without a network the controls are hidden. With one, a single reconnect runs 200
                // ms later, counted by reTrySdCount.
                Log.i(TAG, "DIS_CONNECTED postDelayed  reTrySdCount: " + reTrySdCount);
                if (NetStateBaseUtil.getNetDetailType() == NetDetailType.NONE) {
                    rlPortraitCmd.setVisibility(View.GONE);
                    rlLandVideoCmd.setVisibility(View.GONE);
                    btnStopVideo.setVisibility(View.GONE);
                    break;
                }
                if (reTrySdCount == 0 && NetStateBaseUtil.getNetDetailType() != NetDetailType.NONE) {
                    reTrySdCount++;
                    uiHandler.postDelayed(new DisconnectRetryRunnable(this), 200L);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setTrafficText(String trafficText) {
        // Writes only to the label of the current orientation, and only while the traffic labels
        // are shown.
        if (isTrafficShown) {
            if (playerMode == ORIENTATION_PORTRAIT) {
                if (trafficTv != null) {
                    trafficTv.setText(trafficText);
                }
            } else {
                if (LSTrafficTv != null) {
                    LSTrafficTv.setText(trafficText);
                }
            }
        }
    }

    /**
     * Returns midnight of the given time in the zone looked up by the default zone's short name.
     */
    private long getStartOfDay(long time) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)));
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public void showPlayUrl(String playUrl) {
        if (VelravikApplication.isSingleMode()) {
            resumeData();
        }
    }

    /**
     * Toggles the overlays on a single tap, as its log line says. Landscape animates the title
     * bar, command bar and timeline out or back in; portrait toggles the command bar and keeps the
     * landscape bars hidden. The stop button follows and goes INVISIBLE rather than GONE.
     */
    @Override
    public void showMessage(String id, int count) {
        Log.d(TAG, "onSingleClick mOrientation: " + playerMode);
        if (playerMode == ORIENTATION_LANDSCAPE) {
            if (landTitleHidden) {
                landTitleHidden = false;
                animateView(rlLandTitleBar, true, 0);
                animateView(rlLandVideoCmd, true, 2);
                animateView(timelineView, true, 1);
            } else {
                landTitleHidden = true;
                animateView(rlLandTitleBar, false, 0);
                animateView(rlLandVideoCmd, false, 2);
                animateView(timelineView, false, 1);
            }
            btnStopVideo.setVisibility(!landTitleHidden ? View.VISIBLE : View.INVISIBLE);
        } else {
            if (portraitCmdHidden) {
                rlPortraitCmd.setVisibility(View.VISIBLE);
                portraitCmdHidden = false;
            } else {
                rlPortraitCmd.setVisibility(View.GONE);
                portraitCmdHidden = true;
            }
            rlLandVideoCmd.setVisibility(View.GONE);
            rlLandTitleBar.setVisibility(View.GONE);
            btnStopVideo.setVisibility(!portraitCmdHidden ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void onNoRecord(long time) {
        onWarnMsgNull(time);
    }

    /**
     * The wake request succeeded, so playback starts from the stored SD info.
     */
    @Override
    public void onDevStatusSet(int status) {
        startPlayback();
    }

    /**
     * Marks each message time on the timeline, instead of the whole warning area that
     * filterByMsgType draws for ALL.
     */
    @Override
    public void onMsgTimesLoaded(List<Long> timeList, PushMsgType msgType) {
        if (timeLineView != null) {
            timeLineView.setDrawWarnAllArea(false);
            timeLineView.setRecordList(toTimePoints(timeList), isClipsVideo);
        }
    }

    @Override
    public void showDevice(Device info) {
        if (VelravikApplication.isSingleMode()) {
            resumeData();
        }
    }

    /**
     * Audio state arrives here. Starting or running sets audioState to RUNNING and reapplies the
     * mute; both icons end on when unmuted and off when muted. A failed start clears audioOn,
     * shows a toast and falls into the idle case, with both icons off.
     */
    @Override
    public void setRecordInfo(PlayerState state) {
        Log.d(TAG, "showAudioState  " + state);
        int landBtnResId = R.drawable.icon_sound_on;
        int btnResId = R.drawable.icon_sound_off;
        switch (state) {
            case STARTED:
            case RUNNING:
            case STARTING:
                audioState = PlayerState.RUNNING;
                setMuted(muted);
                if (muted) {
                    landBtnResId = R.drawable.icon_sound_off;
                    break;
                }
                btnResId = R.drawable.icon_sound_on;
                break;
            case START_FAIL:
                audioOn = false;
                ToastUtil.showShortResource(VelravikApplication.get(), R.string.audio_start_failure);
                // fall through
            default:
                audioState = PlayerState.IDLE;
                landBtnResId = R.drawable.icon_sound_off;
                break;
        }
        btnVoice.setImageResource(btnResId);
        LSAudio.setImageResource(landBtnResId);
    }

    /**
     * Result of a cloud stream request; while paused it only hides the loading dialog. After
     * prepare, the mobile-data gate may show the panel instead of playing. Code 0 plays, 2 and
     * 80010 show a play-failure toast, and any other code clears the surface, shows a timeout
     * toast and disables the controls. The event text joins -40001 and the code, so code 5 gives
     * -400015.
     */
    @Override
    public void showStream(CloudRecordItem item, int code) {
        Log.d(TAG, "moveToPlayWarnMsgPlace:  handleCloudStartVideo = ");
        if (paused) {
            hideLoading();
            return;
        }
        presenter.setWindowListener(item);
        presenter.prepare();
        if (!VelravikApplication.get().isMobileDataAllowed() && !isMobilePlayAllowed && devicePresenter.isUsingMobileData()) {
            showMobilePlayControl();
            hideLoading();
        } else {
            Log.d(TAG, "code :" + code);
            if (code == 0) {
                hasRecordPlaying = true;
                presenter.setSnapshotEnabled(needRefreshPlayer);
            } else if (code != 2 && code != 80010) {
                long timeDelay = System.currentTimeMillis() - VelravikApplication.get().getCloudStartTime();
                if (VelravikApplication.isHuaweiPlatform()) {
                    SmarthomeManager2.getInstance(VelravikApplication.get().getHostContext())
                            .pluginEvent(VelravikApplication.get().getDeviceId2(), "1002", 1, timeDelay, "-40001" + code);
                }
                Log.d(TAG, "dataType:" + playType + " code:" + code);
                Log.d(TAG, "timeout2");
                Log.d(TAG, "code: " + code);
                try {
                    presenter.clearSurface();
                    ToastUtil.showShortResource(BaseApplication.context, R.string.timeout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (timeLineView != null) {
                    timeLineView.setCanScroll(true);
                }
                disableControls();
                hideLoading();
            } else {
                if (playType == DeviceType2.DISK) {
                    long timeDelay = System.currentTimeMillis() - VelravikApplication.get().getCloudStartTime();
                    if (VelravikApplication.isHuaweiPlatform()) {
                        SmarthomeManager2.getInstance(VelravikApplication.get().getHostContext())
                                .pluginEvent(VelravikApplication.get().getDeviceId2(), "1002", 1, timeDelay, "-40001" + code);
                    }
                }
                Log.d(TAG, "dataType:" + playType + "code:" + code);
                ToastUtil.showShortResource(BaseApplication.context, R.string.cloud_play_failure);
                if (timeLineView != null) {
                    timeLineView.setCanScroll(true);
                }
            }
        }
    }

    @Override
    public void showError(String message) {
        if (!isPaused()) {
            ToastUtil.showShortMessage(getActivity(), message);
        }
    }

    /**
     * Result of an SD stream request. The info is kept in sdStartInfo so a sleeping device can
     * start later through startPlayback.
     */
    @Override
    public void showPlayInfo(SdRecordDevice sdRecordDevice) {
        if (paused) {
            return;
        }
        Log.i(TAG, "handleSDStartVideo");
        hideLoading();
        sdStartInfo = sdRecordDevice;
        Device deviceInfo = DeviceCache.getInstance().getDevice(deviceId);
        if (deviceInfo != null && deviceInfo.getOnlineType() == OnlineType.SLEEP) {
            showSleepLayout();
        } else {
            presenter.setGestureListener(sdRecordDevice);
            presenter.prepare();
            if (!VelravikApplication.get().isMobileDataAllowed() && !isMobilePlayAllowed && devicePresenter.isUsingMobileData()) {
                showMobilePlayControl();
            } else {
                hasRecordPlaying = true;
                presenter.resume();
                Log.i(TAG, "videoPresenter.startVideo");
            }
        }
    }

    @Override
    public void showPlaybackTime(int dataType, long timeOut, int errType) {
        // dataType 0 shows the buy panel with the free_30 text; any other value hands off to
        // showNoCloud.
        if (dataType == 0) {
            cloudNotOpenRl.setVisibility(View.VISIBLE);
            cloudBuyTv.setText(R.string.free_30);
            rlPortraitCmd.setVisibility(View.GONE);
            tvRecord.setVisibility(View.GONE);
            btnStopVideo.setVisibility(View.GONE);
        } else {
            showNoCloud();
        }
    }

    /**
     * An SD command failed. Codes 8750 to 8752 show their card panel, and any other code or a null
     * response shows retry. The timeline is removed and the screen is held in portrait.
     */
    @Override
    public void showCmdResult(BaseCmdResponse cmdResponse) {
        sdState = sdStateUnknown;
        hideLoading();
        removeTimelineView();
        if (cmdResponse != null) {
            int status = cmdResponse.getCode();
            if (8750 <= status && status <= 8752) {
                showSdStatus(status);
            } else {
                showSdRetry(true);
            }
        } else {
            showSdRetry(true);
        }
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Card status. Size 0 means no records: loading ends, the timeline is removed and portrait is
     * forced. Any other size marks SD ready, allows rotation when the switch is on and rebuilds
     * the timeline. A null response shows retry.
     */
    @Override
    public void showSdcStatus(GetSdcStatusResponse response) {
        if (paused) {
            return;
        }
        if (response != null) {
            sdSize = response.getSdSize();
            sdFree = response.getSdFree();
            if (sdSize == 0L) {
                sdState = sdStateUnknown;
                hideLoading();
                removeTimelineView();
                showSdStatus(0);
                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                sdState = sdStateReady;
                showSdRetry(false);
                if (getActivity() != null) {
                    Log.i(TAG, "showSDState, getRequestedOrientation: " + getActivity().getRequestedOrientation());
                    if (AppUtil.isRotationSwitchOpen(getActivity(), "showSDState")) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                }
                removeTimelineView();
                addTimelineView();
                updateDateText();
            }
        } else {
            hideLoading();
            showSdRetry(true);
        }
    }

    /**
     * A dialog at the bottom, lifted 16 dp rounded to pixels: density 3 gives 48.5, cast to 48.
     * The range ends 10 s after now. The picker opens on today, and updateDate then moves it to
     * the selected day with the month made 0-based again.
     */
    public void showDatePicker(Context context) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context,
                isDarkMode() ? R.style.DatePicker_Dark : R.style.DatePicker_Light, null,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog = dialog;
        Window window = datePickerDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.y = (int) (context.getResources().getDisplayMetrics().density * 16.0F + 0.5F);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        long maxTmp = new Date().getTime() + 10000L;
        datePickerDialog.getDatePicker().setMaxDate(maxTmp);
        // 59 days back from the max date
        datePickerDialog.getDatePicker().setMinDate(maxTmp - 5097600000L);
        hideDatePickerHeader(datePickerDialog.getDatePicker());
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "\u786e\u5b9a", new DatePickerConfirmListener(this));
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "\u53d6\u6d88", new DateCancelListener(this));
        datePickerDialog.getDatePicker().updateDate(selectedYear, selectedMonth - 1, selectedDay);
        datePickerDialog.show();
    }

    /**
     * Hides the first child of the picker's root, its header. This happens only on API 20 and
     * later and only when the root has at least two children; one device model is left as it is.
     */
    private void hideDatePickerHeader(DatePicker picker) {
        Log.d(TAG, "datePicker.getChildCount() : " + picker.getChildCount());
        ViewGroup rootView = (ViewGroup) picker.getChildAt(0);
        if (rootView == null) {
            return;
        }
        Log.d(TAG, "rootView.getChildCount() : " + rootView.getChildCount() + " Build.BRAND  : " + Build.BRAND
                + " model : " + Build.MODEL);
        if (Build.VERSION.SDK_INT <= 19) {
            return;
        }
        View header = rootView.getChildAt(0);
        if (header != null && rootView.getChildCount() >= 2) {
            if (Build.BRAND.equals("HONOR") && Build.MODEL.equals("BLN-AL40")) {
                return;
            }
            header.setVisibility(View.GONE);
        }
    }

    private boolean isSelectedDate(Date date) {
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(date);
        // Compares against the 1-based selected month.
        return selectedYear == selectedCalendar.get(Calendar.YEAR)
                && selectedMonth == selectedCalendar.get(Calendar.MONTH) + 1
                && selectedDay == selectedCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Cloud service result, dropped while paused. NOT_OPEN and HAS_EXPIRED show the buy panel and
     * still build the timeline for the user's own devices. An open service first replays a message
     * saved before buying. cycleDays is set before addTimelineView so that loadCloudDates lists
     * the service's span; CLOUD_SINGLE plays currentPushMsg directly.
     */
    @Override
    public void load2(CloudInfo cloudInfo) {
        Log.d(TAG, "getCloudState  Throwable  iCloudAndSdView != null  showCloudInfo  isPause: " + paused);
        Log.d(TAG, "time 1-1:" + System.currentTimeMillis());
        if (paused) {
            return;
        }
        this.cloudInfo = cloudInfo;
        this.cloudDetailState = cloudInfo.getCloudStatus();
        Log.i(TAG, "cloudDetailState: " + cloudDetailState);
        cloudNotOpenRl.setVisibility(View.GONE);
        if (getActivity() != null) {
            Log.i(TAG, "showCloudInfo, getRequestedOrientation: " + getActivity().getRequestedOrientation());
            if (AppUtil.isRotationSwitchOpen(getActivity(), "showCloudInfo")) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
        // A null state is treated as a timeout.
        if (cloudDetailState == null) {
            hideLoading();
            Log.d(TAG, "timeout1");
            ToastUtil.showShortResource(BaseApplication.context, R.string.timeout);
            isCloudOpened = false;
        } else {
            switch (cloudDetailState) {
                case NOT_OPEN:
                    isCloudOpened = false;
                    hideLoading();
                    showNoCloud();
                    if (DeviceHelper.isMyDevice(device)) {
                        removeTimelineView();
                        addTimelineView();
                        updateDateText();
                        Log.d(TAG, " cloudAndSDPresenter getCloudRecordList");
                    }
                    break;
                case HAS_EXPIRED:
                    isCloudOpened = false;
                    hideLoading();
                    showNoCloud();
                    if (DeviceHelper.isMyDevice(device)) {
                        removeTimelineView();
                        addTimelineView();
                        updateDateText();
                    }
                    break;
                case NEAR_EXPIRE:
                case OPENED_NORMAL:
                    isCloudOpened = true;
                    watchEndPromptOpen.setVisibility(View.GONE);
                    Log.d(TAG, " cloudAndSDPresenter dataType:" + playType);
                    switch (playType) {
                        case CLOUD:
                            if (pendingPushMsg != null) {
                                videoPresenter.onPushMessage(pendingPushMsg, 0);
                                pendingPushMsg = null;
                            }
                            cycleDays = cloudInfo.getRecordInfo().getCycleDays();
                            removeTimelineView();
                            addTimelineView();
                            updateDateText();
                            break;
                        case CLOUD_SINGLE:
                            videoPresenter.onPushMessage(currentPushMsg, 0);
                            break;
                        default:
                            break;
                    }
                    break;
                case NOT_SUPPORT:
                    isCloudOpened = false;
                    hideLoading();
                    break;
                default:
                    break;
            }
        }
    }

    private void showRecordBreakDialog(CommonDialog.Listener listener) {
        recordBreakDialog = CommonDialog.create(getActivity())
                .setCancelText(R.string.no)
                .setOkText(R.string.yes)
                .setListener(listener);
        recordBreakDialog.setTitleRes(R.string.record_break_tip);
        recordBreakDialog.show();
    }

    /**
     * Copies the entries into this fragment's map, so later changes to the caller's map are not
     * seen; null just clears it.
     */
    public void setPushMsgMap(Map<Long, PushMsg> pushMsgMap, List<MessageItem> ids) {
        this.pushMsgMap.clear();
        if (pushMsgMap != null) {
            Log.i(TAG, "pushMsgMap");
            this.pushMsgMap.putAll(pushMsgMap);
        }
    }

    /**
     * The record list for the selected day, where null means the request failed. An empty cloud
     * list hides the watch-end prompts and makes the tip consume touches. The list is kept for
     * resumeData, a refresh is queued and the timeline gets the records.
     */
    @Override
    public void showTimeAxis(ArrayList<CloudRecordInfo> cloudRecordInfoList) {
        if (cloudRecordInfoList != null) {
            Log.d(TAG, "recordInfoList.size: " + cloudRecordInfoList.size());
            if (cloudRecordInfoList.size() == 0) {
                hideLoading();
                updateLandVideoCmdVisibility();
                switch (playType) {
                    case DISK:
                        noRecordTip.setVisibility(View.VISIBLE);
                        break;
                    case CLOUD:
                        noRecordTip.setVisibility(View.VISIBLE);
                        watchEndShown = false;
                        watchEndPromptOpen.setVisibility(View.GONE);
                        watchEndPromptOpenH.setVisibility(View.GONE);
                        Log.d(TAG, "recordInfoList.size() == 0 ");
                        noRecordTip.setOnTouchListener(new ConsumeTouchListener(this));
                        break;
                    default:
                        break;
                }
            } else {
                hideLoading();
                noRecordTip.setVisibility(View.GONE);
            }

            recordInfoList = cloudRecordInfoList;
            dateChanged = true;
            uiHandler.sendEmptyMessage(MSG_REFRESH);

            if (timeLineView != null) {
                timeLineView.setDate(selectedYear, selectedMonth, selectedDay);
            }

            if (playType == DeviceType2.CLOUD) {
                messageNotifyFragment.setSelectedTime(DateUtil.getStartOfDay(selectedYear, selectedMonth, selectedDay));
                if (timeLineView != null) {
                    timeLineView.setRecords(cloudRecordInfoList, cloudInfo.getRecordInfo().getCreateTime(),
                            isCloudOpened && cloudInfo.getRecordInfo().getServiceRecordType() != ServiceRecordType.ALERT_RECORD);
                }
            } else {
                if (timeLineView != null) {
                    timeLineView.setRecords(cloudRecordInfoList, 0L, false);
                }
            }

            if (playType == DeviceType2.DISK) {
                if (timeLineView != null) {
                    timeLineView.setDrawWarnAllArea(true);
                }
            }
            Log.d(TAG, "time 3-1:" + System.currentTimeMillis());
            Log.d(TAG, "time 4-0:" + System.currentTimeMillis());
            timeLineView.setCanScroll(true);
            timeLineView.setCurrentTime(1L);
        } else {
            hideLoading();
            ToastUtil.showShortResource(VelravikApplication.get(), R.string.message_timeout);
        }

        updateDateText();
    }

    /**
     * Recordings are scanned with MediaScannerConnection as video/mp4; images go through the scan
     * broadcast.
     */
    public void addMediaToGallery(Media media) {
        if (media.getMediaType() == MediaType.RECORD) {
            MediaScannerConnection.scanFile(getActivity(), new String[]{media.getUri().getPath()},
                    new String[]{"video/mp4"}, new MediaScanListener(this));
        } else {
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, media.getUri()));
        }
    }

    /**
     * A pick on the timeline, with offsets from the start of the selected day; loading ends even
     * while paused. needRefreshPlayer is set for a jump over 120000 ms or a forced one: 600000 to
     * 900000 is 300000 and refreshes. Type 1 is a clip, played by its create time through
     * startPushMsgPlay. Other cloud picks and all SD picks play from the day start plus the
     * offset.
     */
    @Override
    public void onPlayVideo(long startOffset, long endOffset, long nextTime, boolean forceRefresh, int type, long createTime) {
        Log.d(TAG, "time 4-1:" + startOffset + "," + endOffset);
        Log.d(TAG, "time 0-1:" + System.currentTimeMillis());
        hideLoading();
        noRecordTip.setVisibility(View.GONE);
        if (paused) {
            Log.d(TAG, "onPlayVideo is Pause");
            return;
        }
        needRefreshPlayer = Math.abs(startOffset - endOffset) > 120000L || forceRefresh;
        switch (playType) {
            case DISK:
                videoPresenter.onRecordDeleted(DateUtil.getStartOfDay(selectedYear, selectedMonth, selectedDay) + startOffset, channel);
                break;
            case CLOUD:
                if (type == 1) {
                    isClipsVideo = true;
                    Log.d(TAG, "onPlayVideo, startClipsVideo, nextTime=" + nextTime + ", create=" + createTime);
                    clipsNextTime = nextTime;
                    startPushMsgPlay(deviceId, 0L, createTime);
                    break;
                }
                isClipsVideo = false;
                Log.d(TAG, "onPlayVideo is not ClipsVideo");
                btnLandSpeed.setVisibility(View.VISIBLE);
                SpeedTv.setVisibility(View.VISIBLE);
                // the speed buttons and resumeData play on from here
                playTimeMillis = DateUtil.getStartOfDay(selectedYear, selectedMonth, selectedDay) + startOffset;
                videoPresenter.onPlayRecord(DateUtil.getStartOfDay(selectedYear, selectedMonth, selectedDay) + startOffset,
                        channel, true, deviceId, 0);
                break;
            default:
                break;
        }
        if (timeLineView != null) {
            timeLineView.setCanScroll(true);
        }
        clickVideoStopped = false;
        Log.d(TAG, "moveToPlayWarnMsgPlace:  onPlayVideo = " + startOffset);
    }

    /**
     * A change of range. needRefreshPlayer is cleared here, while the refresh decision (a jump
     * over 2 minutes, or forced) goes to StopVideoRunnable on the UI thread.
     */
    @Override
    public void onPlayRange(long startOffset, long endOffset, boolean forceRefresh) {
        if (paused) {
            return;
        }
        needRefreshPlayer = false;
        boolean refresh = Math.abs(startOffset - endOffset) > 120000L || forceRefresh;
        Log.d(TAG, "stopVideoTime : " + System.currentTimeMillis() + " hasRecordPlaying: " + hasRecordPlaying);
        getActivity().runOnUiThread(new StopVideoRunnable(this, refresh));
    }

    /**
     * Loading more prepends the days before the first listed one: 60 more days before a first day
     * D run from D minus 60 days up to D. Devices that can report record periods are asked which
     * days have records; for other devices every day is made selectable at once.
     */
    private void loadSdDates(int days, boolean loadMore) {
        if (days <= 0) {
            return;
        }
        long dayMillis = TimeUnit.DAYS.toMillis(1L);
        List<DateItem> dates = new ArrayList<>(days);
        sharePermissionIndex = -1;
        long endTime;
        long startTime;
        if (loadMore && dateAdapter != null && dateAdapter.getDates() != null && dateAdapter.getDates().size() != 0) {
            long firstTime = dateAdapter.getDates().get(0).getDate().getTime();
            long count = days;
            startTime = CalendarUtils.truncateToDay(firstTime - TimeUnit.DAYS.toMillis(count));
            endTime = count * dayMillis + startTime;
        } else {
            startTime = CalendarUtils.truncateToDay(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days - 1));
            endTime = days * dayMillis + startTime;
        }
        for (int i = 0; i < days; i++) {
            long time = i * dayMillis + startTime;
            Device deviceInfo = DeviceCache.getInstance().getDevice(deviceId);
            // Tracks the last day that starts before a shared device's cloud-watch permission
            // time.
            if (deviceInfo != null && !DeviceHelper.isMyDevice(deviceInfo)
                    && DeviceSharePermissionHelper.isGivenCloudWatchPermission(deviceInfo)
                    && DeviceSharePermissionHelper.getCloudWatchPermissionTime(deviceInfo) > time) {
                sharePermissionIndex = i;
            }
            dates.add(new DateItem(new Date(time), DateState.SELECTABLE));
        }
        if (DeviceFeatureHelper.isSupportCheckSdcardRecordPeriod(device)) {
            GetRecordPeriodRequest request = new GetRecordPeriodRequest(channel, startTime, endTime, dayMillis);
            Velravik.get().getDeviceSdk().command().getRecordPeriod(device.getCmdDeviceInfo(), request)
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RecordPeriodSuccessCallback(this, days, dates, loadMore), new RecordPeriodErrorCallback(this, dates, loadMore));
        } else {
            fillCalendarAdapter(dates, loadMore);
        }
    }

    /**
     * Returns without effect when detached. More days are inserted at the front, and the list
     * scrolls to the last new one, just before the old first day. A fresh list selects the day
     * stored in the activity and seeks to it, or selects today (the last item) when no day is
     * stored.
     */
    void fillCalendarAdapter(List<DateItem> dates, boolean loadMore) {
        if (getActivity() == null) {
            Log.d(TAG, "fillCalendarAdapter getActivity() == null return ");
            return;
        }
        if (loadMore && dateAdapter != null && dateAdapter.getDates() != null) {
            dateAdapter.getDates().addAll(0, dates);
            dateAdapter.notifyItemRangeInserted(0, dates.size());
            Log.d(TAG, "wrapDates.size() = " + dates.size());
            dateLayoutManager.scrollToPosition(dates.size() - 1);
        } else {
            dateAdapter = new SelectableCalendarAdapter(dates);
            dateRecyclerView.setAdapter(dateAdapter);
            long cloudTime = ((SpecialCloudAndSDActivity) getActivity()).getCloudDayStartMillis();
            long diskTime = ((SpecialCloudAndSDActivity) getActivity()).getDiskDayStart();
            dates.get(dates.size() - 1).setState(DateState.SELECTABLE);
            for (int i = 0; i < dates.size(); i++) {
                Log.d(TAG, "wrapDatestime = " + dates.get(i).getDate().getTime());
                long time = dates.get(i).getDate().getTime();
                switch (playType) {
                    case DISK:
                        if (diskTime == time && diskTime != 0L) {
                            dates.get(i).setState(DateState.SELECTED);
                        }
                        break;
                    case CLOUD:
                        if (cloudTime == time) {
                            dates.get(i).setState(DateState.SELECTED);
                        }
                        break;
                    default:
                        break;
                }
            }
            if (playType == DeviceType2.DISK) {
                if (diskTime != 0L) {
                    seekToTime(diskTime);
                } else {
                    dates.get(dates.size() - 1).setState(DateState.SELECTED);
                }
            } else if (cloudTime != 0L) {
                seekToTime(cloudTime);
            } else {
                dates.get(dates.size() - 1).setState(DateState.SELECTED);
            }
            Log.d(TAG, "1wrapDates.size() = " + dates.size());
            dateLayoutManager.scrollToPosition(dates.size() - 1);
        }
        // The click listener is set on both paths, including after resumeData removed it for the
        // cloud tab.
        dateAdapter.setClickListener(new DatePickListener(this));
    }

    protected void animateView(View view, boolean show, int type) {
        AnimUtil.animateView(getContext(), view, show, type);
    }

    private void showMessageFragment(MessageNotifyFragment fragment) {
        // Replaces whatever sits in user_face_plugin. commit() applies the change later, not at
        // once.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.user_face_plugin, fragment);
        transaction.commit();
    }

    /**
     * A message picked in the list; pendingMsgPic is set even before the 500 ms throttle, and the
     * player is released. A message that qualifies as a clip moves the timeline to it. Otherwise
     * the message picture opens, or the buy panel shows when refreshFlag is -1. With service, a
     * message more than a day older than the service start is handled the same way.
     */
    public void startWarnRecordList(String id, PushMsg pushMsg, long refreshFlag) {
        pendingMsgPic = true;
        if (System.currentTimeMillis() - lastWarnTime < 500L) {
            Log.i(TAG, "startWarnRecordList  <500 : return  ");
            return;
        }
        lastWarnTime = System.currentTimeMillis();
        currentPushMsg = pushMsg;
        presenter.release();
        watchEndPromptOpen.setVisibility(View.GONE);
        watchEndPromptOpenH.setVisibility(View.GONE);
        if (!isCloudOpened) {
            if (isClipsStart(currentPushMsg.getCreateTime())) {
                isClipsVideo = true;
                moveToMsgPlay(currentPushMsg.getCreateTime());
            } else {
                isClipsVideo = false;
                Log.i(TAG, "startWarnRecordList isRefresh:  " + refreshFlag);
                if (refreshFlag != -1L) {
                    if (currentPushMsg.getPushId() != null) {
                        tvCloudClipsTipLayout.setVisibility(View.GONE);
                        MsgPicActivity.start(getContext(), currentPushMsg);
                    }
                } else {
                    showNoCloud();
                }
            }
        } else if (cloudInfo.getRecordInfo().getCreateTime() - currentPushMsg.getCreateTime() > 0L
                && cloudInfo.getRecordInfo().getCreateTime() - currentPushMsg.getCreateTime() > 86400000L) {
            isClipsVideo = false;
            if (refreshFlag != -1L) {
                if (currentPushMsg.getPushId() != null) {
                    tvCloudClipsTipLayout.setVisibility(View.GONE);
                    MsgPicActivity.start(getContext(), currentPushMsg);
                }
            } else {
                showNoCloud();
            }
        } else {
            moveToMsgPlay(currentPushMsg.getCreateTime());
        }
    }

    /**
     * The speed buttons hide for clips, and -1 replays currentPushMsg after releasing the player.
     * Any other time is looked up in pushMsgMap. A time that is not found gets a new PushMsg with
     * that time, this device and a 2-hour (7200000 ms) record length.
     */
    public void startPushMsgPlay(String deviceId, long prePushTime, long pushMsgCreateTime) {
        btnLandSpeed.setVisibility(View.GONE);
        SpeedTv.setVisibility(View.GONE);
        Log.i(TAG, "pushMsgCreatetime : " + pushMsgCreateTime);
        if (pushMsgCreateTime != -1L) {
            currentPushMsg = pushMsgMap.get(pushMsgCreateTime);
            if (currentPushMsg != null) {
                clipsPresenter.onWarnMessage(deviceId, currentPushMsg, prePushTime);
            } else {
                PushMsg pushMsg = new PushMsg();
                pushMsg.setCreateTime(pushMsgCreateTime);
                pushMsg.setRecordTimeLen(7200000L);
                pushMsg.setRecordPath(":8080/clips/");
                pushMsg.setDeviceId(deviceId);
                currentPushMsg = pushMsg;
                clipsPresenter.onWarnMessage(deviceId, pushMsg, prePushTime);
            }
        } else if (currentPushMsg != null) {
            presenter.release();
            clipsPresenter.onWarnMessage(deviceId, currentPushMsg, prePushTime);
        }
    }

    /**
     * Select mode of the host's title bar: the message list enters or leaves its edit mode (its
     * delete selection, Delete and Select all) with it.
     */
    public void setSelectMode(boolean isSelected) {
        if (messageNotifyFragment != null && messageNotifyFragment.adapter != null) {
            messageNotifyFragment.setEditMode(isSelected);
        }
    }

    public void filterByMsgType(PushMsgType type) {
        // ALL draws the whole warning area. Any other type loads its message times for the
        // selected day, which come back in onMsgTimesLoaded.
        msgTypeFilter = type;
        if (type == PushMsgType.ALL) {
            if (timeLineView != null) {
                timeLineView.setDrawWarnAllArea(true);
            }
        } else {
            msgTimePresenter.loadMsgTimes(deviceId, type, getStartOfDayMillis(), getEndOfDayMillis(), true);
        }
    }

    @Override
    public void showDeviceDetail(Device info) {
        if (VelravikApplication.isSingleMode()) {
            resumeData();
        }
    }

    @Override
    public void setDeviceChecked(String name, boolean result) {
        if (VelravikApplication.isSingleMode()) {
            resumeData();
        }
    }

    /**
     * No clip exists for the message. One under 2 minutes old shows tv_cloud_clips_not and an
     * older one shows no_record. A clip tried without service falls back to the picture once,
     * through pendingMsgPic.
     */
    public void onWarnMsgNull(long time) {
        messageHandler.removeMessages(2);
        cloudNotOpenRl.setVisibility(View.GONE);
        if (timeLineView != null) {
            timeLineView.setCanScroll(true);
        }
        hideLoading();
        if (System.currentTimeMillis() - time < 120000L) {
            noRecordTip.setVisibility(View.VISIBLE);
            noRecordTip.setText(R.string.tv_cloud_clips_not);
            watchEndPromptOpen.setVisibility(View.GONE);
            watchEndPromptOpenH.setVisibility(View.GONE);
        } else {
            watchEndPromptOpen.setVisibility(View.GONE);
            watchEndPromptOpenH.setVisibility(View.GONE);
            noRecordTip.setVisibility(View.VISIBLE);
            noRecordTip.setText(R.string.no_record);
        }
        Log.d(TAG, "onWarnMsgNull isOpenCloud: " + isCloudOpened + "  dataType: " + playType + "   isClips: " + isClipsVideo);
        if (!isCloudOpened && playType == DeviceType2.CLOUD && isClipsVideo && pendingMsgPic) {
            pendingMsgPic = false;
            MsgPicActivity.start(getContext(), currentPushMsg);
        }
    }

    private boolean isValidTime(long time) {
        return true;
    }

    private void clearState() {}

    @Override
    public void showDeviceOffline() {}

    @Override
    public void showWarning(String tip) {}

    @Override
    public void showEmptyState() {}

    @Override
    public void showNetworkError() {}

    public void showDisconnect() {}

    public void showFormatSdFail() {}

    public void showDevRestartFail() {}

    public void showCapturePhotoView() {}

    public void showDevRestart() {}

    public void showDevReset() {}

    @Override
    public void resetState() {}

    public void onPermissionsDenied(int requestCode, String[] permissions) {}

    public void showTalkState(PlayerState state, String id) {}

    @Override
    public void showActivityService(GetActivityServiceListResult.ActivityService activityService) {}

    public void onMsgTimesCleared(List<Long> timeList, PushMsgType msgType) {}

    @Override
    public void showPlaybackLoading() {}

    public void showDeviceState(int status) {}

    @Override
    public void setRefreshing(boolean visible) {}

    @Override
    public void onDevStatusLoaded(int status) {}

    @Override
    public void showCloudList(List<CloudRecordInfo> cloudRecordInfoList) {}

    public void onDeviceStatus(String deviceId) {}

    @OnClick(2131297035)
    void onClcikMobileControl() {}

    @Override
    public void refreshDeviceList() {}

    @Override
    public void showCloudTip(String tip) {}

    @Override
    public void dismissDialog() {}

    @Override
    public void showCoverUrl(String id) {}

    /**
     * The time of the timeline (its day and time text), refreshed by uiHandler's MSG_REFRESH.
     */
    void updateTimeText(String text) {
        if (video_now_time != null) {
            video_now_time.setText(text);
        }
    }

    /**
     * The same test as isSelectedDate, with the 1-based month.
     */
    boolean isDateSelected(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) == selectedYear && calendar.get(Calendar.MONTH) + 1 == selectedMonth
                && calendar.get(Calendar.DAY_OF_MONTH) == selectedDay;
    }

    /**
     * Sets up the player window for this device, as the other playback pages do right after their
     * presenter. The timeline with its date list waits for what its days read: load2 builds the
     * cloud tab's (the service's create time and record type), showSdcStatus the SD tab's.
     */
    private void initViews() {
        startDefaultPlayer();
    }

    /**
     * Capture results reach showDeviceName through the screenshot broadcast, which is received
     * only while this screen is in front.
     */
    private void onFragmentResume() {
        registerScreenShotReceiver();
    }

    private void onFragmentPause() {
        unregisterScreenShotReceiver();
    }

    /**
     * The player reports that the selected window's view is set up; the loading dialog that the
     * date or speed handlers opened stays until the stream state arrives in setPlayerByName.
     */
    @Override
    public void onFinish() {
        Log.d(TAG, "onFinish, player view ready");
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShortMessage(getActivity(), msg);
    }

    /**
     * Format progress of the SD card, shown in the loading dialog that showLoadingDialog opened.
     */
    @Override
    public void onProgress(int percent) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setMessage(getResources().getString(R.string.format_sd_now) + " " + percent + "%");
        }
    }

    /**
     * Receives clipsPresenter's results; setTime handles a missing clip the same way onWarnMsgNull
     * does.
     */
    private class WarnMsgListener implements PushMsgView {
        @Override
        public void setTime(long time) {
            messageHandler.removeMessages(2);
            cloudNotOpenRl.setVisibility(View.GONE);
            if (timeLineView != null) {
                timeLineView.setCanScroll(true);
            }
            hideLoading();
            if (System.currentTimeMillis() - time < 120000L) {
                noRecordTip.setVisibility(View.VISIBLE);
                noRecordTip.setText(R.string.tv_cloud_clips_not);
                watchEndPromptOpen.setVisibility(View.GONE);
                watchEndPromptOpenH.setVisibility(View.GONE);
            } else {
                watchEndPromptOpen.setVisibility(View.GONE);
                watchEndPromptOpenH.setVisibility(View.GONE);
                noRecordTip.setVisibility(View.VISIBLE);
                noRecordTip.setText(R.string.no_record);
            }
            Log.d(TAG, "onWarnMsgNull isOpenCloud: " + isCloudOpened + "  dataType: " + playType + "   isClips: " + isClipsVideo);
            if (!isCloudOpened && playType == DeviceType2.CLOUD && isClipsVideo && pendingMsgPic) {
                pendingMsgPic = false;
                MsgPicActivity.start(getContext(), currentPushMsg);
            }
        }

        /**
         * A clip was found. Its lengths are kept, the controls stay disabled until RUNNING, and
         * videoPresenter plays it at the given offset.
         */
        @Override
        public void showPushMsg(PushMsg pushMsg, long time, long playableTime, int offset) {
            Log.d(TAG, "onWarnMsgNormal timeLen: " + time + "  playableTimeLen: " + playableTime);
            messageHandler.removeMessages(2);
            hideLoading();
            currentPushMsg = pushMsg;
            // The key joins the device id and the create time in ms with an underscore.
            warnMsgKey = pushMsg.getDeviceId() + "_" + pushMsg.getCreateTime();
            playableTimeLen = playableTime;
            warnPlayIndex = 0;
            timeLen = time;
            watchEndPromptOpenH.setVisibility(View.GONE);
            watchEndPromptOpen.setVisibility(View.GONE);
            setButtonsEnabled(false);
            tvRecord.setVisibility(View.VISIBLE);
            cloudNotOpenRl.setVisibility(View.GONE);
            noRecordTip.setVisibility(View.GONE);
            videoPresenter.onPushMessage(pushMsg, offset);
        }

        @Override
        public void showPushMsgs(List<PushMsg> pushMsgs) {}
    }
}
