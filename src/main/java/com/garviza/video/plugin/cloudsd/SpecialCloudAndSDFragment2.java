/*
 * Shows one device's cloud or SD-card recordings on a VideoTimeAxisView, with alert-message tags
 * and thumbnails, and turns picks on the axis into playback requests. The DeviceType2 passed to
 * newInstance is held in the inherited presenter field, and many methods branch on it. Data comes
 * in through presenter callbacks: load2 stores cloudInfo, showTimeAxis fills recordInfoList and
 * overlayRecordList, and appendMessages runs filtrateMessage to fill selectedMessages. Each of
 * these redraws the axis. Results go out as ValueListener events named by strings such as
 * startCloudVideo. In cloud mode load2 must set cloudInfo before records or messages arrive,
 * because both showTimeAxis and filtrateMessage read its service info without a null check.
 */
package com.garviza.video.plugin.cloudsd;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.garviza.video.plugin.c314.cloudsd.adapter.TagFilterAdapter;
import com.garviza.video.plugin.c314.cloudsd.convert.RecordListMerger;
import com.garviza.video.plugin.c314.cloudsd.model.AlertMsgTag;
import com.garviza.video.plugin.c314.cloudsd.presenter.CvrInfoPresenter;
import com.garviza.video.plugin.c314.cloudsd.presenter.CvrPresenter;
import com.garviza.video.plugin.c314.cloudsd.presenter.MsgTimePresenter;
import com.garviza.video.plugin.c314.cloudsd.presenter.MsgTimeQuery;
import com.garviza.video.plugin.c314.cloudsd.view.CloudRecordListener;
import com.garviza.video.plugin.c314.cloudsd.view.MsgTimeView;
import com.garviza.video.plugin.c314.compat.DeviceFeatureCompat;
import com.garviza.video.plugin.c314.compat.DeviceModel;
import com.garviza.video.plugin.util.ValueListener;
import com.garviza.video.plugin.message.MessageDeleteActivity2;
import com.garviza.video.plugin.tagpick.message.contentpickview.TagLoader;
import com.garviza.video.plugin.tagpick.message.contentpickview.TagResultListener;
import com.garviza.video.plugin.c314.message.presenter.WarningMessageContract;
import com.garviza.video.plugin.c314.message.presenter.WarningMessagePresenter;
import com.garviza.video.plugin.c314.multichannelsamescreen.view.InterceptTouchEventRelativeLayout;
import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.garviza.video.plugin.c314.setting.activity.LocalSDRecordManageActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.player.bean.CloudRecordItem;
import com.velravik.player.bean.SdRecordDevice;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.cloud.cache.DownloadProgress;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.cloud.RecordType;
import com.velravik.sdk.platform.constant.cloud.ServiceRecordType;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.cloud.DeviceCVRInfo;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.timeaxisview.TimeRuler;
import com.zendanor.timeaxisview.TimeUtils;
import com.zendanor.timeaxisview.TimelineItem;
import com.zendanor.timeaxisview.VideoTimeAxisView;
import com.zendanor.video.preview.DeviceApiClient;
import com.zendanor.video.base.beans.EventBusData;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.bitmap.TaskExecutor;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.cloud.model.CloudStatus;
import com.zendanor.video.device.videotype.BaseVideoFragment2;
import com.zendanor.video.dialog.EditDialog;
import com.zendanor.video.marker.ViewMarker;
import com.zendanor.video.message.MsgPicActivity;
import com.zendanor.video.message.model.Face;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.message.view.MessageListView;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.player.view.PlayerEventListener;
import com.zendanor.video.player.view.PushMessageView;
import com.zendanor.video.playback.sdrecord.CloudAndSdPresenter;
import com.zendanor.video.playback.sdrecord.SdRecordListPresenter;
import com.zendanor.video.devicekind.ProductTypeMapper;
import com.zendanor.video.playback.view.PlaybackView;
import com.zendanor.video.playback.view.PushMsgView;
import com.zendanor.video.playback.view.TimeAxisView;
import com.zendanor.video.snap.playback.PlaybackState;
import com.zendanor.video.settings.hqfrs.FaceUserView;
import com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenter;
import com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenterImpl;
import com.zendanor.video.util.DateUtil;
import com.zendanor.video.util.ToastUtil;
import com.zendanor.video.widget.timeline.listener.ControlListener;
import com.zendanor.video.widget.timerule.TimeFormatter;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Implements the callbacks of several presenters, so results for records, cloud state, warning
 * messages and face users all arrive here and update the same axis and views. One instance works
 * in a single mode for its whole life.
 */
public class SpecialCloudAndSDFragment2 extends BaseVideoFragment2 implements ViewMarker, MsgTimeView, PlaybackView, ControlListener, MessageListView,
        TagLoader, FaceUserView, CloudRecordListener, TimeAxisView {

    /**
     * Values stored in filterType to tell the two face-detect tags apart: filtrateMessage keeps
     * only named faces for KNOWN_FACE_TYPE and only nameless faces for STRANGER_FACE_TYPE.
     */
    private static final int STRANGER_FACE_TYPE = 101;
    private static final int KNOWN_FACE_TYPE = 102;
    /**
     * Captured once at construction; loadIfVisible returns this fixed value.
     */
    private final long initTimeMillis = System.currentTimeMillis();

    private int filterType;
    /**
     * Lets filtrateMessage leave the record blocks untouched on the first ALL-type batch only;
     * later ALL batches redraw them from recordInfoList.
     */
    private boolean firstFilterPending = true;
    /**
     * Message currently played in clips mode; onClipsProgressMillis restarts from it, and
     * startClipsVideo with a create time of -1 reuses it.
     */
    PushMsg clipsPushMsg;
    /**
     * Lookup by message create time used by startClipsVideo; a miss makes it build a new PushMsg
     * for that time.
     */
    private Map<Long, PushMsg> pushMsgMap = new HashMap<>();
    private PushMsg warnPushMsg;
    int recordTypeCode = 7;

    /**
     * Non-clips records plus clips older than the first non-clips record; showTimeAxis moves the
     * remaining clips into overlayRecordList.
     */
    private ArrayList<CloudRecordInfo> recordInfoList;
    /**
     * Clips records drawn as the secondary layer of the axis.
     */
    private List<CloudRecordInfo> overlayRecordList;
    List<UserFaceInfo> faceUserInfos;
    private PlaybackState playbackState = new PlaybackState();
    private TagFilterAdapter recordAdapter;
    private boolean hasNoPermission;
    private PushMsgType msgType = PushMsgType.ALL;
    private PushMessageView recordPresenter;
    private PushMessageView warnRecordPresenter;
    /**
     * The empty view appears only when this and messagesEmpty are both true; see updateEmptyView.
     */
    private boolean timelineEmpty = false;
    private boolean messagesEmpty = false;
    /**
     * Set by openDeleteMessage so the next cloud onResume reloads the day through seekToTime, then
     * cleared.
     */
    private boolean needSeekOnResume = false;
    /**
     * The date fields hold a 1-based month, because initToday adds 1 to Calendar.MONTH;
     * getDayStartMillis and getNextDayMillis subtract it again.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    /**
     * Zero means no time was picked; every place that sends it to the player substitutes the
     * current time.
     */
    private long selectedTime;
    /**
     * The running message load. unsubscribeLoading cancels it before each new subscribeMessages
     * call, so only the latest day or filter feeds filtrateMessage.
     */
    private Subscription cloudSubscription;
    private boolean canWatchClips = false;
    boolean isOpenCloud;
    /**
     * Retention days. load2 replaces the value with the service value when the cloud is opened,
     * and loadRecordList passes it to the record fetch.
     */
    private int cycleDays = 7;
    private int playSpeed = 1;
    private int channelNo = 1;
    /**
     * True while playing event clips. isWithinOneDay and onPlayVideo set it, and showVideoState
     * reads it to chain to clipsNextTime when a clip ends.
     */
    private boolean clipsMode = false;
    private long clipsNextTime;
    private CloudInfo cloudInfo;
    private CloudStatus cloudDetailState;
    private CloudInfo previousCloudInfo;
    PlayerEventListener recordSubscription;
    private boolean startedByCloud;
    private long playableTimeLen = 0L;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, the width of the one-day message windows.
     */
    long oneDayMillis = 24 * 60 * 60 * 1000;
    /**
     * Start of the day whose messages are shown. The initToday call also fills the year, month and
     * day fields during construction. It is zero only if chooseCloudVideoTime received zero, which
     * applyMsgFilter treats as today up to now.
     */
    private long selectedDayMillis = initToday();
    private boolean isProbationService;
    /**
     * Absolute millisecond time of the play position. onPlayVideo or parseStartTime sets it, and
     * onChangeSpeed reuses it.
     */
    private long currentTimeStamp;

    private CvrPresenter cloudDevicePresenter;
    private WarningMessageContract messagePresenter;
    private MsgTimeQuery cloudFaceTimePresenter;

    protected ValueListener videoListener;

    String deviceId;
    String logTag;

    int warnMsgIndex = 0;
    private final int initialIndex = 0;
    private int currentPlayTimeSec;

    private long playStartTime;
    long playLastTime;
    private long playNextTime;
    /**
     * True from a tap on a timeline item until the axis stops scrolling.
     */
    boolean timeChanging;
    private boolean playByHand;
    private int playIsClips;
    private long playMsgCreateTime;

    /**
     * Background snapshot lookups started by WarnMsgCallback; onPause cancels them all and empties
     * the list.
     */
    private LinkedList<Subscription> pendingSubscriptions = new LinkedList<>();
    FaceUserPresenter hqfrsPresenter;

    boolean hasPlayPermission;
    private WarnMsgCallback warnMsgCallback;
    /**
     * Arms a single onWarnMsgNullFindSnap run, which clears it before searching.
     */
    boolean pendingWarnLoad = false;
    /**
     * When false, setDate asks the listener to stop the current video; setSdStateShown changes it.
     */
    private boolean keepVideoPlaying = true;

    /**
     * True between onPause and onResume; several callbacks return early while it is set, so late
     * results do not touch the views.
     */
    private boolean isHidden = false;
    List<MessageItem> selectedMessages = new ArrayList<>();

    private Calendar startCalendar;
    private Calendar endCalendar;
    private boolean timelineDirty;

    /**
     * Last offline or sleep state seen on the SD path. A later ONLINE status triggers a record
     * refresh only when this holds one of them.
     */
    private PlayerPresenter.PlayerStatus sdStateType;

    private long sdSize;
    long timeMillis;
    int position;

    AssetStreamLoader loadingDrawable;
    APNGDrawable apngLoadingDrawable;
    MultiTransformation<Bitmap> glideTransform;

    @BindView(R.id.alertMsgTagList)
    RecyclerView alertMsgTagList;
    @BindView(R.id.notOpenCloud_rl)
    RelativeLayout cloudNotOpenRl;
    @BindView(R.id.rl_device_offline_or_sleep)
    InterceptTouchEventRelativeLayout interceptTouchEventRelativeLayout;
    @BindView(R.id.iv_sd_error)
    LinearLayout ivSdError;
    @BindView(R.id.loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.loading_apng_view)
    ImageView loadingImg;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.img_sd_state)
    ImageView mImgSdState;
    @BindView(R.id.tv_nothing_happend)
    TextView mTvNothingHappend;
    @BindView(R.id.tv_device_state)
    TextView mTvSDCardStateTips;
    @BindView(R.id.sd_retry_tip)
    TextView mTvSdRetryTip;
    @BindView(R.id.tv_sd_state)
    TextView mTvSdState;
    @BindView(R.id.nosd_rl)
    RelativeLayout noSdRl;
    @BindView(R.id.sd_retry_rl)
    RelativeLayout rlSdcardRetry;
    @BindView(R.id.time_aixs_view)
    VideoTimeAxisView timeAxisView;


    /**
     * Builds the view and wires the tag list and axis. deviceId is read before initComponents,
     * which passes it to checkCloudAndLoad.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The log tag separates cloud and disk instances; every mode other than CLOUD uses the
        // Sdcard tag.
        if (presenter == DeviceType2.CLOUD) {
            logTag = "CloudAndSDFragment2Cloud";
        } else {
            logTag = "CloudAndSDFragment2Sdcard";
        }
        Log.d(logTag, "onCreateView");

        // Inflated with no parent; the fragment returns this root for the framework to attach.
        rootView = LayoutInflater.from(activity).inflate(R.layout.special_fragment_cloud_sd2, null);
        ButterKnife.bind(this, rootView);

        // The guard avoids registering twice when the view is recreated on the same instance,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Shared users without share permission get an empty axis, unless setCloudOpened set the
        // hasNoPermission flag.
        if (!hasNoPermission) {
            if (VelravikApplication.isShareMode() && !VelravikApplication.get().hasSharePermission()) {
                Log.i(logTag, "no permission");
                timeAxisView.updateAllItems(null);
            }
        }

        deviceId = BaseVideoFragment2.sharedString;

        TaskExecutor.getInstance().clear();
        initToday();
        // Order matters: initComponents creates recordAdapter, which bindAdapterListener then
        // uses.
        initComponents();
        bindAdapterListener();
        initTimeAxisView();
        return rootView;
    }

    /**
     * Uses Calendar in the default time zone. It sets selectedYear, selectedMonth (1-based) and
     * selectedDay to today, then returns today's local midnight in milliseconds.
     */
    private long initToday() {
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Releases the device set in onStartLoad, unsubscribes the SD record presenter, resets the
     * shared download progress and the speed, and finally leaves EventBus.
     */
    @Override
    public void onDestroy() {
        DeviceApiClient.INSTANCE.cleanup();

        if (recordSubscription != null) {
            recordSubscription.unsubscribe();
        }

        DownloadProgress.getInstance().reset();
        super.onDestroy();
        playSpeed = 1;

        EventBus.getDefault().unregister(this);
    }

    /**
     * Cancels any message load still running when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        Log.d(logTag, "unsubscribeLoadingMsgObservable");
        unsubscribeLoading();
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(logTag, "onPause");
        isHidden = true;
        // Cancelling here keeps snapshot lookups from posting into a hidden page. The list is
        // emptied so the next pause starts clean.
        for (int i = 0; i < pendingSubscriptions.size(); i++) {
            Subscription subscription = pendingSubscriptions.get(i);
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        pendingSubscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(logTag, "onResume this = " + hashCode());
        isHidden = false;
        // Only cloud mode reloads on resume. It restores the playback speed, refreshes face users
        // and CVR info, and reloads the saved day when returning from the delete screen.
        if (presenter == DeviceType2.CLOUD) {
            LogUtil.d(logTag, "onResume cloud fragment, set speed value = " + playSpeed);
            DownloadProgress.getInstance().setProgress(playSpeed);
            hqfrsPresenter.getFaceUserList();
            cloudDevicePresenter.loadCvrInfo(deviceId);
            if (needSeekOnResume) {
                seekToTime(selectedTime);
                needSeekOnResume = false;
            }
        }
    }

    /**
     * Builds the record and warning presenters. It must run before anything uses recordPresenter:
     * loadData calls it first, and onClickSdCardRetry returns while recordPresenter is still null.
     */
    @Override
    protected void onStartLoad() {
        super.onStartLoad();
        device = DeviceCache.getInstance().getDevice(BaseVideoFragment2.sharedString);
        // The clips' preview frames on the time axis are asked of this device (released in onDestroy).
        DeviceApiClient.INSTANCE.setCurrentDevice(device);
        // Two CloudAndSdPresenter instances work in the same mode. recordPresenter reports to this
        // fragment and warnRecordPresenter to WarnMsgCallback, so warning playback results stay
        // separate.
        recordPresenter = new CloudAndSdPresenter(this, presenter);
        recordSubscription = new SdRecordListPresenter(this, device, 1);

        warnMsgCallback = new WarnMsgCallback();
        warnRecordPresenter = new CloudAndSdPresenter(warnMsgCallback, presenter);
        cloudFaceTimePresenter = new MsgTimePresenter(this);
        recordPresenter.setData(BaseVideoFragment2.sharedString);
    }

    @Override
    public void loadData() {
        LogUtil.d(logTag, "onLazyLoad");
        onStartLoad();

        resumeData();
    }

    /**
     * Starts the first load for the mode. CLOUD only shows the empty state here; its records
     * follow once load2 reports the cloud state.
     */
    private void resumeData() {
        DeviceType2 dataType = presenter;
        if (dataType == null) {
            Log.d(logTag, "resumeData dataType == null return");
            return;
        }
        switch (dataType) {
            case CLOUD:
                // currentTimeStamp is still zero unless onPlayVideo or parseStartTime has run, in
                // which case that time becomes the selected one.
                selectedTime = currentTimeStamp;
                recordPresenter.showEmpty();
                break;
            case DISK:
                // An online device gets the loading view and a record refresh. Offline or sleep
                // shows the blocking overlay and records the state, so onPlayerStatusChanged
                // refreshes when the device comes back online.
                if (device.getOnlineType() != OnlineType.OFFLINE && device.getOnlineType() != OnlineType.SLEEP) {
                    showLoading();
                    recordPresenter.refresh();
                    break;
                }
                interceptTouchEventRelativeLayout.setVisibility(View.VISIBLE);
                mTvSDCardStateTips.setText(device.getOnlineType() == OnlineType.OFFLINE
                        ? R.string.device_offline_not_open_sdcard_video
                        : R.string.device_sleep_not_open_sdcard_video);
                sdStateType = device.getOnlineType() == OnlineType.OFFLINE ? PlayerPresenter.PlayerStatus.OFFLINE
                        : PlayerPresenter.PlayerStatus.SLEEP;
                break;
            default:
                break;
        }
    }

    /**
     * Moves the axis to now. The date fields are reset to today only when no explicit time was
     * picked (selectedTime is 0).
     */
    private void resetToToday() {
        timelineDirty = true;
        timeAxisView.setCurrentTimeToNow();
        if (selectedTime == 0) {
            Calendar calendar = Calendar.getInstance();
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH) + 1;
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
            setTimeMillis(System.currentTimeMillis());
        }
    }

    /**
     * Reads the field once, so the check and the unsubscribe act on the same subscription, then
     * drops the reference.
     */
    private void unsubscribeLoading() {
        Subscription cloudSubscription = this.cloudSubscription;
        if (cloudSubscription != null && !cloudSubscription.isUnsubscribed()) {
            this.cloudSubscription.unsubscribe();
        }
        this.cloudSubscription = null;
    }

    @Override
    public void onFaceUserUpdated(String s) {

    }

    /**
     * After a new face is saved, the face list is reloaded and the face tag is clicked so the
     * messages are filtered again.
     */
    @Override
    public void onFaceUserAdded(String noticeMsg) {
        ToastUtil.showShortResource(getContext(), R.string.add_face_success);
        hqfrsPresenter.getFaceUserList();
        selectFaceTag();
    }

    @Override
    public void onFaceImagesDeleted(List<String> deletedUrls) {

    }

    @Override
    public void onFaceUserDeleted(int faceId) {

    }

    public void onMsgTypesReady() {

    }

    /**
     * Clicks the tag at the recognized-face index so its click listener runs.
     * findViewHolderForAdapterPosition returns null for positions not laid out, so the code falls
     * back to the first tag, and does nothing if that is absent too.
     */
    private void selectFaceTag() {
        RecyclerView.ViewHolder holder = alertMsgTagList.findViewHolderForAdapterPosition(recordAdapter.findRecognizedFaceIndex());
        if (holder != null) {
            holder.itemView.performClick();
            Log.i(logTag, "freshMsg: to face postiton");
        } else {
            holder = alertMsgTagList.findViewHolderForAdapterPosition(0);
            if (holder != null) {
                holder.itemView.performClick();
                Log.i(logTag, "freshMsg: all postiton");
            }
        }
    }

    public void onLoadVisibleImage() {

    }

    public long loadIfVisible() {
        return initTimeMillis;
    }

    @Override
    public void setCloudStatus(CloudInfo cloudInfo, boolean statusChanged) {

    }

    @Override
    public void closeScreen() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onFRSStateChanged(String siid) {

    }

    public ValueListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(ValueListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Stores whether the video keeps playing when setDate changes the day.
     */
    public void setSdStateShown(boolean isWarningSdStateClicked) {
        keepVideoPlaying = isWarningSdStateClicked;
    }

    /**
     * Creates the message, CVR and face presenters and the tag adapter, then starts the first
     * cloud message load. The tag list stays INVISIBLE, keeping its space, until messages arrive;
     * for shared users without permission it is GONE.
     */
    public void initComponents() {
        messagePresenter = new WarningMessagePresenter(this, getActivity());
        cloudDevicePresenter = new CvrInfoPresenter(this);
        hqfrsPresenter = new FaceUserPresenterImpl(this);
        startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.YEAR, 1);
        endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.MONTH, 1);

        alertMsgTagList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The second argument is true for every mode except CLOUD.
        recordAdapter = TagFilterAdapter.create(getActivity(), presenter != DeviceType2.CLOUD);
        alertMsgTagList.setHasFixedSize(true);
        alertMsgTagList.setAdapter(recordAdapter);
        boolean shouldHide = (!hasNoPermission && VelravikApplication.isShareMode() && !VelravikApplication.get().hasSharePermission());
        if (shouldHide) {
            alertMsgTagList.setVisibility(View.GONE);
        } else {
            alertMsgTagList.setVisibility(View.INVISIBLE);
        }

        if (presenter == DeviceType2.CLOUD) {
            // Loads messages of the selected tag type up to one day after the current time.
            int position = recordAdapter.getSelectedMsgType().getNum();
            long currentTime = System.currentTimeMillis();
            messagePresenter.checkCloudAndLoad(deviceId, position, currentTime + oneDayMillis);
        }

        // The APNG loading animation comes from an asset file; showLoading starts it and
        // cancelLoading stops it.
        loadingDrawable = new AssetStreamLoader(getActivity(), "loading48.png");
        apngLoadingDrawable = new APNGDrawable(loadingDrawable);
    }

    /**
     * Returns the flag stored by setCloudOpened.
     */
    public boolean isCloudOpened() {
        return hasNoPermission;
    }

    private void bindAdapterListener() {
        recordAdapter.setItemClickListener(new ItemClickListener(this));
    }

    /**
     * Prepares the Glide transform for thumbnails (center crop, then 8 dp rounded corners) and
     * puts the axis at now. It then hands item binding, scroll end and item clicks to helper
     * classes that hold this fragment.
     */
    private void initTimeAxisView() {
        glideTransform = new MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                new com.bumptech.glide.load.resource.bitmap.RoundedCorners(TimeUtils.dipToPx(getActivity(), 8.0F)));
        timeAxisView.setCurrentTimeToNow();
        timeAxisView.setItemViewBinder(new TimeAxisItemBinder(this));
        timeAxisView.setOnScrollEndListener(new TimeAxisScrollListener(this));
        timeAxisView.setItemClickListener(new TimeAxisItemListener(this));
    }

    /**
     * Applies one batch of cloud messages. It clamps each clip length, drops unwanted items,
     * copies the rest into selectedMessages, and redraws the axis blocks and thumbnails. The list
     * passed in is modified in place.
     */
    public void filtrateMessage(List<MessageItem> messageList) {
        int totalCount = messageList.size();

        List<MessageItem> itemsToRemove = new ArrayList<>();

        for (int k = 0; k < messageList.size(); k++) {
            MessageItem messageItem = messageList.get(k);
            // Selection is reset so a reloaded list starts with nothing ticked.
            messageItem.setSelected(false);

            if (messageItem.getPushMsg() != null) {
                long pushMsgTime = messageItem.getPushMsg().getRealTimeLen();
                // Clip length is clamped to 8..300: 5 becomes 8, 120 stays, 900 becomes 300.
                messageItem.getPushMsg().setRealTimeLen(Math.min(300L, Math.max(8L, pushMsgTime)));
            }

            String message = MessageItem.getWarnMsgDesc(messageItem.getPushMsg());

            boolean shouldDelete = false;

            // Messages whose description equals the localized other text, ignoring case, are
            // dropped; without an activity this check is skipped. Face filtering applies only
            // while the face-detect type is chosen.
            if (getActivity() != null && getActivity().getResources().getString(R.string.other).equalsIgnoreCase(message)) {
                shouldDelete = true;
            } else if (msgType == PushMsgType.FACE_DETECT) {

                // A message with no face name counts as a stranger.
                boolean isOther = TextUtils.isEmpty(MessageItem.getFaceName(messageItem.getPushMsg()));

                if (filterType == KNOWN_FACE_TYPE) {
                    if (isOther) {
                        shouldDelete = true;
                    }

                } else if (filterType == STRANGER_FACE_TYPE) {
                    if (!isOther) {
                        shouldDelete = true;
                    }

                }
            }


            if (shouldDelete) {
                itemsToRemove.add(messageItem);
            }
        }


        // Items are collected first and removed in one call, so the loop never changes the list it
        // is indexing.
        messageList.removeAll(itemsToRemove);
        setMessageList(messageList);
        cancelLoading("filtrateMessage");

        // A specific type draws blocks from the messages themselves. ALL draws the cloud records
        // again, except on the first ALL batch, which leaves the blocks as they are.
        if (msgType != PushMsgType.ALL) {
            Log.i(logTag, "chooseMsgType!=PushMsgType.ALL");
            timeAxisView.setVideoBlocks(null);
            timeAxisView.setSecondaryRecords(null);
            LinkedList<TimeRuler.RecordSegment> segments = RecordListMerger.toRecordSegments(messageList);
            timeAxisView.setVideoBlocks(segments);
        } else if (firstFilterPending) {
            firstFilterPending = false;
        } else if (recordInfoList != null) {
            // Reads cloudInfo, so load2 must have run whenever recordInfoList is set; the rest
            // flag and end time follow the same rule as showTimeAxis.
            boolean needRest = (isOpenCloud && cloudInfo.getServiceInfo().getServiceRecordType() != ServiceRecordType.ALERT_RECORD);
            long endTime = cloudInfo.getServiceInfo().getCreateTime();
            LinkedList<TimeRuler.RecordSegment> items = RecordListMerger.toRecordSegments(recordInfoList, endTime, needRest);
            timeAxisView.setVideoBlocks(items);
            LinkedList<TimeRuler.RecordSegment> overlays = RecordListMerger.toRecordSegments(overlayRecordList, endTime, needRest);
            timeAxisView.setSecondaryRecords(overlays);
        }

        // Thumbnails are rebuilt from the filtered messages for every type.
        timeAxisView.updateAllItems(RecordListMerger.toTimelineItems(messageList));

        updateMessageEmptyState(messageList.size() == 0);

        // The tag list becomes visible once a batch is applied, ending the INVISIBLE state set by
        // initComponents or chooseCloudVideoTime.
        alertMsgTagList.setVisibility(View.VISIBLE);
    }

    /**
     * Results that arrive while paused are dropped. State 0 starts cloud playback, which needs
     * cloudInfo from load2 whenever a listener is set; a selectedTime of 0 is sent as the
     * current time. Every other state is reported to videoListener.
     */
    @Override
    public void showStream(CloudRecordItem cloudRecord, int state) {
        if (isHidden) {
            return;
        }
        LogUtil.d(logTag, "handleCloudStartVideo, dataType:" + presenter);
        // State 0 fills cloudInfo with the selected date, channel, mode, playable length, records
        // and axis position before the listener starts cloud video.
        if (state == 0) {
            startedByCloud = true;
            if (videoListener != null) {
                boolean hasOpened = isOpenCloud;
                // Record selection follows whether the cloud service is opened.
                cloudRecord.setSelected(hasOpened);
                cloudInfo.setRecordItem(cloudRecord);
                cloudInfo.year = selectedYear;
                cloudInfo.month = selectedMonth;
                cloudInfo.day = selectedDay;
                cloudInfo.channelNo = channelNo;
                cloudInfo.recordTypeCode = recordTypeCode;
                cloudInfo.timestamp = selectedTime != 0 ? selectedTime : System.currentTimeMillis();
                cloudInfo.clipsMode = clipsMode;
                cloudInfo.playableTimeLen = playableTimeLen;
                cloudInfo.setRecordInfos(recordInfoList);
                cloudInfo.setScale(timeAxisView.getCurrentScale());
                cloudInfo.setCurrentTime(timeAxisView.getCurrentTime());
                videoListener.onValueChanged("startCloudVideo", cloudInfo);
            }
        } else if (state == 2 || state == 80010) {
            if (presenter == DeviceType2.DISK) {
                long playEventDuration = System.currentTimeMillis() - VelravikApplication.get().getCloudStartTime();
                SmarthomeManager2.getInstance(VelravikApplication.get().getHostContext()).pluginEvent(VelravikApplication.get().getDeviceId2(), "1002", 1, playEventDuration, "-40001" + state);
            }
            videoListener.onValueChanged("cloudMessageSignNull", (long) state);
        } else {
            long playDuration = System.currentTimeMillis() - VelravikApplication.get().getCloudStartTime();
            SmarthomeManager2.getInstance(VelravikApplication.get().getHostContext()).pluginEvent(VelravikApplication.get().getDeviceId2(), "1002", 1, playDuration, "-40001" + state);
            videoListener.onValueChanged("cloudMessageSignNull", (long) state);
        }
    }

    /**
     * Reuses the single playbackState object. Its fields are loaded with the selected date,
     * channel, record type code, target time (now when selectedTime is 0), axis scale, axis
     * position and the device, then startSDCardVideo is sent.
     */
    @Override
    public void showPlayInfo(SdRecordDevice recordDevice) {
        if (isHidden) {
            return;
        }
        if (videoListener != null) {
            PlaybackState state = playbackState;
            state.startOffset = selectedYear;
            state.endOffset = selectedMonth;
            state.durationSeconds = selectedDay;
            state.frameCount = channelNo;
            state.retryCount = recordTypeCode;
            state.speed = selectedTime == 0 ? System.currentTimeMillis() : selectedTime;
            playbackState.setProgress(timeAxisView.getCurrentScale());
            playbackState.setSpeed(timeAxisView.getCurrentTime());
            playbackState.setPlayer(recordDevice);
            videoListener.onValueChanged("startSDCardVideo", playbackState);
        }
    }

    public void showMsgTimesError(Throwable e) {

    }

    /**
     * Handles a failed SD record load. Tags stay only for devices that support the JSON record
     * list, loading ends, and showTimeAxis(null) clears the records and may show the retry layout.
     */
    @Override
    public void showError(Throwable e) {
        Log.e(logTag, "onSdJsonResultError", e);

        if (getActivity() == null) {
            return;
        }

        if (DeviceFeatureCompat.isJsonRecListCompat(device)) {
            alertMsgTagList.setVisibility(View.VISIBLE);
        } else {
            Log.d(logTag, "onSdJsonResultError, hide tags");
            alertMsgTagList.setVisibility(View.GONE);
        }

        cancelLoading("onSdJsonResultError");
        showTimeAxis(null);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.showShortResource(getContext(), R.string.fetch_info_failed_tip);
    }

    /**
     * Handles a failed load by clearing the axis. In cloud mode the messages count as empty; one
     * exact platform error text hides the retry layout, and any other text shows it with a toast.
     */
    @Override
    public void showError(String msg) {
        Log.save(logTag, "onHandleFailed, msg=" + msg);
        cancelLoading("onHandleFailed");
        timeAxisView.updateAllItems(null);
        if (presenter == DeviceType2.CLOUD) {
            updateMessageEmptyState(true);
            if (msg.equals("PlatformApiError platformErrorCode=100010,Unknow error(100010)")) {
                Log.i(logTag, "no permission");
                rlSdcardRetry.setVisibility(View.GONE);
            } else {
                showSdRetryLayout();
                ToastUtil.showShortResource(getContext(), R.string.cloud_load_message_thumb_fail);
            }
        }
        // Also ends the current message subscription so a retry starts fresh.
        unsubscribeLoading();
    }

    public void setHasPlayPermission(boolean hasPlayPermission) {
        this.hasPlayPermission = hasPlayPermission;
    }

    public void resetSpeed() {
        playSpeed = 1;
    }

    /**
     * Sets and returns clipsMode for a message time. Without an opened cloud, a message under 24 h
     * old is a clip: 2 h old gives true, 30 h old false. With an ALERT_RECORD service, a message
     * after the service create time, or under 24 h before it, is a clip. For other service types
     * only a message strictly within the 24 h before the create time is a clip.
     */
    private boolean isWithinOneDay(long createTime) {
        clipsMode = false;
        if (!isOpenCloud) {
            long now = System.currentTimeMillis();
            if (now - createTime < 24 * 60 * 60 * 1000) {
                clipsMode = true;
            }
        }

        if (isOpenCloud) {
            if (cloudInfo.getServiceInfo().getServiceRecordType() == ServiceRecordType.ALERT_RECORD) {

                long date = cloudInfo.getServiceInfo().getCreateTime() - createTime;
                if (date > 0) {
                    if (date < 24 * 60 * 60 * 1000) {
                        clipsMode = true;
                    }
                } else {
                    clipsMode = true;
                }
            } else {

                if (cloudInfo.getServiceInfo().getCreateTime() - createTime > 0 && cloudInfo.getServiceInfo().getCreateTime() - createTime < 24 * 60 * 60 * 1000) {
                    clipsMode = true;
                }
            }
        }

        return clipsMode;
    }

    /**
     * Plays a warning message, or falls back to its picture. A visitTime of -1 shows the
     * cloud-not-opened layout instead of the picture screen, and a message without a push id opens
     * nothing.
     */
    public void startWarnRecordList(String deviceId, PushMsg pushMsg, long visitTime) {
        LogUtil.d(logTag, "startWarnRecordList");
        warnPushMsg = pushMsg;

        if (!isOpenCloud) {
            if (isWithinOneDay(warnPushMsg.getCreateTime())) {
                clipsMode = true;
                playAtTime(warnPushMsg.getCreateTime());
            } else {
                clipsMode = false;
                if (visitTime != -1) {
                    if (warnPushMsg.getPushId() != null) {
                        MsgPicActivity.start(getContext(), warnPushMsg);
                    }
                } else {
                    showCloudNotOpen();
                }
            }

        } else {
            // A message more than 24 h before the service create time is not played from the cloud
            // and takes the picture path.
            if (cloudInfo.getServiceInfo().getCreateTime() - warnPushMsg.getCreateTime() > 0 && cloudInfo.getServiceInfo().getCreateTime() - warnPushMsg.getCreateTime() > 24 * 60 * 60 * 1000) {
                clipsMode = false;
                if (visitTime != -1) {
                    if (warnPushMsg.getPushId() != null) {
                        MsgPicActivity.start(getContext(), warnPushMsg, isOpenCloud);
                    }
                } else {
                    showCloudNotOpen();
                }
            } else {
                playAtTime(warnPushMsg.getCreateTime());
            }
        }
    }

    public void setCloudOpened(boolean asOrderCloud) {
        this.hasNoPermission = asOrderCloud;
    }

    /**
     * Clears the axis and repeats the retry action for the current mode.
     */
    public void reLoad() {
        Log.d(logTag, "reLoad");
        VideoTimeAxisView timeAxisView = this.timeAxisView;
        if (timeAxisView != null) {
            timeAxisView.resetAll();
        }
        onClickSdCardRetry();
    }

    /**
     * Cloud mode only: restarts today's message load, from local midnight to now, with the
     * selected tag type, replacing any running load.
     */
    public void refreshCloudInfo() {

        if (presenter == DeviceType2.CLOUD) {
            int msgType = recordAdapter.getSelectedMsgType().getNum();
            long dayFromZero = DateUtil.getStartOfToday();
            long time = System.currentTimeMillis();
            unsubscribeLoading();
            timeAxisView.resetAll();
            cancelLoading("onLoadCloudInfoCompleted");
            Log.d(logTag, "DebugLoading onLoadCloudInfoCompleted showLoading");
            showLoading();
            cloudSubscription = messagePresenter.subscribeMessages(deviceId, msgType, dayFromZero, time);
        }

    }


    /**
     * Shows the tags and ends the current message subscription.
     */
    public void onWarnMessageLoaded() {
        Log.d(logTag, "onLoadWarningMessageDone");
        alertMsgTagList.setVisibility(View.VISIBLE);
        unsubscribeLoading();
    }

    /**
     * Hides the loading animation. The axis returns only if the empty view is not showing, so the
     * empty state is never covered.
     */
    protected void cancelLoading(String method) {
        Log.d(logTag, "cancelLoading: " + method);
        llLoadingView.setVisibility(View.GONE);
        loadingImg.setImageDrawable(null);
        apngLoadingDrawable.stop();
        if (mEmptyView.getVisibility() != View.VISIBLE) {
            timeAxisView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the axis while loading; cancelLoading reverses both steps.
     */
    protected void showLoading() {
        Log.d(logTag, "loading");

        timeAxisView.setVisibility(View.GONE);

        llLoadingView.setVisibility(View.VISIBLE);
        loadingImg.setImageDrawable(apngLoadingDrawable);
        apngLoadingDrawable.start();
    }

    public void onTimeRuleChanged(boolean isScrolling) {

    }

    private void onTimeRuleLoaded() {
        cancelLoading("onTimeRuleDataLoaded");
    }

    private void setTimeMillis(long timeInMillis) {

    }

    /**
     * Loads one day of messages, [time, time + 86,400,000), for the selected tag. Previous
     * selections are cleared first, and the tag list stays hidden until filtrateMessage shows it
     * again.
     */
    public void chooseCloudVideoTime(long time) {
        selectedDayMillis = time;
        int position = recordAdapter.getSelectedMsgType().getNum();

        if (selectedMessages != null) {
            selectedMessages.clear();
        }

        unsubscribeLoading();
        timeAxisView.resetAll();
        Log.d(logTag, "DebugLoading chooseCloudVideTime showLoading");
        showLoading();
        cloudSubscription = messagePresenter.subscribeMessages(deviceId, position, time, time + oneDayMillis);
        alertMsgTagList.setVisibility(View.INVISIBLE);
        LogUtil.e("MESSAGE", "cloudVideoTime : " + time);
    }

    /**
     * Replays the last request saved by savePlayParams or onPlayRange; if neither has run, every
     * value is zero.
     */
    public void retryOnPlayVideo() {
        LogUtil.d(logTag, String.format(Locale.getDefault(), "retryOnPlayVideo, startTime = %d lastTime = %d nextTime = %d byHand = %b isClips = %d msgCreateTime = %d",
                playStartTime, playLastTime, playNextTime, playByHand, playIsClips, playMsgCreateTime));
        onPlayVideo(playStartTime, playLastTime, playNextTime, playByHand, playIsClips, playMsgCreateTime);
    }

    /**
     * Parses local-time text of the given pattern into currentTimeStamp; on a parse failure the
     * old value stays.
     */
    private void parseStartTime(String startTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            currentTimeStamp = simpleDateFormat.parse(startTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_to_cloud_jump, R.id.btn_to_cloud_jump})
    void onClickToCloudJump() {
        // Reads the device's first product type, so the device must list at least one.
        OrderDetailWebViewActivity.launchWithDevice(getActivity(), BaseVideoFragment2.sharedString, DeviceHelper.getServiceType((ProductType) device.getProductTypes().get(0)), device.getAlias(), ProductTypeMapper.getProductTypes(device.getDeviceType()), false, 0);
    }

    @OnClick({R.id.iv_sdcard_error_detail})
    void onClickSdErrorDetail() {
        LocalSDRecordManageActivity.start(getActivity(), VelravikApplication.get().getDeviceId2());
    }

    /**
     * Returns while onStartLoad has not built the presenters. Disk mode refreshes the record list.
     * Other modes reset both empty flags, clear the record view and reload messages up to one day
     * after now.
     */
    @OnClick({R.id.tv_sdcard_retry})
    void onClickSdCardRetry() {
        if (recordPresenter == null) {
            Log.i(logTag, "onClickSdCardRetry return");
            return;
        }
        Log.i(logTag, "onClickSdCardRetry");

        rlSdcardRetry.setVisibility(View.GONE);
        showLoading();
        if (presenter == DeviceType2.DISK) {
            recordPresenter.refresh();
        } else {
            updateTimelineEmptyState(false);
            recordPresenter.showEmpty();
            updateMessageEmptyState(false);
            int selectedFilterType = recordAdapter.getSelectedMsgType().getNum();
            long time = System.currentTimeMillis();
            messagePresenter.checkCloudAndLoad(deviceId, selectedFilterType, time + oneDayMillis);
        }
    }

    /**
     * A pushMsgCreatetime of -1 continues the current clip message at the new offset. Otherwise a
     * known message is replayed only when the offset is 0. Any other case builds a new PushMsg for
     * that time with a 120-minute length (7,200,000 ms) and the fixed clips path, and plays that.
     */
    public void startClipsVideo(String deviceId, long startTimeOffset, long pushMsgCreatetime) {
        LogUtil.d(logTag, "startClipsVideo, pushMsgCreatetime : " + pushMsgCreatetime + ", start_time_offset: " + startTimeOffset);
        if (pushMsgCreatetime != -1) {
            clipsPushMsg = pushMsgMap.get(pushMsgCreatetime);
            if (clipsPushMsg != null && startTimeOffset == 0) {
                warnRecordPresenter.onWarnMessageWithFlag(deviceId, clipsPushMsg, startTimeOffset, true);
            } else {
                PushMsg pushMsg = new PushMsg();
                pushMsg.setCreateTime(pushMsgCreatetime);
                pushMsg.setRecordTimeLen(120 * 60 * 1000L);
                pushMsg.setRecordPath(":8080/clips/");
                pushMsg.setDeviceId(deviceId);
                clipsPushMsg = pushMsg;
                warnRecordPresenter.onWarnMessageWithFlag(deviceId, clipsPushMsg, startTimeOffset, true);
            }
        } else {
            if (clipsPushMsg != null) {
                warnRecordPresenter.onWarnMessage(deviceId, clipsPushMsg, startTimeOffset);
            }
        }
    }

    /**
     * Handles a successful record load. Tag visibility follows JSON record list support,
     * thumbnails are shown unless a shared user lacks permission, and the records go on to
     * showTimeAxis.
     */
    @Override
    public void showTimeAxisData(List<TimelineItem<?>> messages, ArrayList<CloudRecordInfo> recordList) {
        if (getActivity() == null) {
            return;
        }

        Log.d(logTag, "onLoadDeviceRecordSuccess");
        if (DeviceFeatureCompat.isJsonRecListCompat(device)) {
            alertMsgTagList.setVisibility(View.VISIBLE);
        } else {
            Log.d(logTag, "onLoadDeviceRecordSuccess, hide tags");
            alertMsgTagList.setVisibility(View.GONE);
        }

        cancelLoading("onLoadDeviceRecordSuccess");
        if (VelravikApplication.isShareMode()) {
            if (!hasNoPermission && !VelravikApplication.get().hasSharePermission()) {
                timeAxisView.updateAllItems(null);
            } else {
                timeAxisView.updateAllItems(messages);
            }
        } else {
            timeAxisView.updateAllItems(messages);
        }

        showTimeAxis(recordList);
    }

    /**
     * Switches the day (month 1-based). Both empty flags reset, the axis clears and the record
     * presenter loads the new date. The video stops only when keepVideoPlaying is false and a
     * listener exists.
     */
    public void setDate(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;

        updateTimelineEmptyState(false);
        updateMessageEmptyState(false);

        timeAxisView.resetAll();

        if (recordPresenter != null) {
            recordPresenter.onDateSelected(selectedYear, selectedMonth, selectedDay);
        }

        if (!keepVideoPlaying && videoListener != null) {
            videoListener.onValueChanged("stopVideo", null);
        }
    }

    /**
     * Plays from an offset in the selected day; the absolute time is the day start plus the
     * offset.
     */
    public void playDayFromTime(long startTimeOffset) {
        recordPresenter.onPlayRecord(DateUtil.getStartOfDay(selectedYear, selectedMonth, selectedDay) + startTimeOffset, channelNo, true, BaseVideoFragment2.sharedString, 0);
    }

    /**
     * Runs the snapshot lookup only if pendingWarnLoad is armed.
     */
    public void seekCloudTime(long startTimeOffset) {
        warnMsgCallback.onWarnMsgNullFindSnap(startTimeOffset);
    }

    /**
     * Synchronized on the fragment. It copies the items into selectedMessages rather than keeping
     * the caller's list.
     */
    public synchronized void setMessageList(@NonNull List<MessageItem> messageList) {
        if (selectedMessages == null) {
            selectedMessages = new ArrayList<MessageItem>(messageList.size());
        }
        selectedMessages.clear();
        selectedMessages.addAll(messageList);
    }

    @Override
    public void showMessages(List<MessageItem> messageList) {

    }

    @Override
    public void showMoreMessages(@NonNull List<MessageItem> messageList) {

    }

    /**
     * Stores the speed and restarts at currentTimeStamp: cloud mode replays from that time, and
     * other modes re-request the record at that time. The speed is then published to
     * DownloadProgress.
     */
    public void onChangeSpeed(int speed) {
        playSpeed = speed;
        Log.d(logTag, "onChangeSpeed: " + speed + "  mCurrentTimeStamp: " + currentTimeStamp);
        if (presenter == DeviceType2.CLOUD) {
            recordPresenter.onPlayRecord(currentTimeStamp, channelNo, true, BaseVideoFragment2.sharedString, 0);
        } else {
            recordPresenter.onRecordDeleted(currentTimeStamp, channelNo);
        }
        DownloadProgress.getInstance().setProgress(playSpeed);
    }

    /**
     * ALL keeps the axis in its loading state until records arrive. Any other type turns loading
     * off and queries that type's message times for the selected day, from 00:00 to 24:00.
     */
    public void setMsgType(PushMsgType msgType) {
        this.msgType = msgType;
        if (msgType == PushMsgType.ALL) {
            timeAxisView.setLoadingState(true);
        } else {
            timeAxisView.setLoadingState(false);
            long startInMillis = getDayStartMillis();
            long endInMillis = getNextDayMillis();
            cloudFaceTimePresenter.queryMsgTimesByType(BaseVideoFragment2.sharedString, msgType, startInMillis, endInMillis, true);
        }
    }

    private long getNextDayMillis() {
        // The month fields are 1-based, so one is taken off here; hour 24 marks the end of the
        // day.
        return DateUtil.toMillis(selectedYear, selectedMonth - 1, selectedDay, 24, 0, 0);
    }

    private long getDayStartMillis() {
        return DateUtil.toMillis(selectedYear, selectedMonth - 1, selectedDay, 0, 0, 0);
    }

    public void onPlayFrame(final long playTime, final long playLen, boolean force) {
        if (presenter == DeviceType2.DISK) {
            ValueListener listener = videoListener;
        }
    }

    /**
     * Resets the saved play range before a new play request from the time axis; -1 marks no
     * start or next time.
     */
    @Override
    public void onPlayRange(long startTime, long nextTime, boolean byHand) {
        playStartTime = startTime;
        playNextTime = nextTime;
        playByHand = byHand;
    }

    /**
     * Kept so retryOnPlayVideo can repeat the exact request.
     */
    private void savePlayParams(long startTime, long lastTime, long nextTime, boolean byHand, int isStartClipsVideo, long msgCreateTime) {
        playStartTime = startTime;
        playLastTime = lastTime;
        playNextTime = nextTime;
        playByHand = byHand;
        playIsClips = isStartClipsVideo;
        playMsgCreateTime = msgCreateTime;
    }

    /**
     * Starts playback at an offset in the selected day. An isStartClipsVideo above 0 plays a clip:
     * value 2, outside a probation service, starts inside the message; other values start at the
     * message itself. Zero hands the offset to the listener in cloud mode, or re-requests the
     * record in disk mode.
     */
    @Override
    public void onPlayVideo(long startTime, long lastTime, long nextTime, boolean byHand, int isStartClipsVideo, long msgCreateTime) {
        savePlayParams(startTime, lastTime, nextTime, byHand, isStartClipsVideo, msgCreateTime);
        // Absolute time = selected day start + offset.
        currentTimeStamp = DateUtil.getStartOfDay(selectedYear, selectedMonth, selectedDay) + startTime;
        // The cast binds before the division: an in-day offset of 3,600,000 ms gives 3600 s.
        currentPlayTimeSec = (int) startTime / 1000;
        LogUtil.d(logTag, "onPlayVideo, startTime: " + startTime + ",mCurrentPlayTimeSec = " + currentPlayTimeSec + ";[" + TimeFormatter.formatTime(currentPlayTimeSec) + "], currentTimeStamp: " + currentTimeStamp);

        switch (presenter) {
            case CLOUD:
                if (isStartClipsVideo > 0) {
                    clipsMode = true;
                    LogUtil.d(logTag, "onPlayVideo, isStartClipsVideo = true, nextTime = " + nextTime + ", msgCreateMillis = " + msgCreateTime + ";--[" + TimeFormatter.formatTime(currentPlayTimeSec) + "]");
                    // Saved so showVideoState can chain to it when this clip ends.
                    clipsNextTime = nextTime;
                    if (isStartClipsVideo == 2 && !isProbationService) {
                        // A play position of 10:00:30 and a message at 10:00:00 give a 30,000 ms
                        // offset; Math.abs keeps it positive when the message is later.
                        startClipsVideo(BaseVideoFragment2.sharedString, Math.abs(currentTimeStamp - msgCreateTime), msgCreateTime);
                    } else {
                        currentPlayTimeSec = TimeFormatter.toSecondOfDay(msgCreateTime);
                        startClipsVideo(BaseVideoFragment2.sharedString, 0L, msgCreateTime);
                    }
                } else {
                    clipsMode = false;
                    LogUtil.d(logTag, "onPlayVideo, is not ClipsVideo");
                    // Exceptions from the listener are printed and swallowed, so playback handling
                    // continues.
                    try {
                        videoListener.onStateChanged(true, startTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case DISK:
                recordPresenter.onRecordDeleted(currentTimeStamp, channelNo);
                break;
            default:
                break;
        }
    }

    public void onPlayVideoHor(long startTime, long lastTime, long nextTime, boolean byHand, int isStartClipsVideo, long msgCreateTime, boolean isWhyPara) {
        LogUtil.d(logTag, "onPlayVideo,1-- Hor startTime: " + startTime + ",mCurrentPlayTimeSec = " + currentPlayTimeSec + ";[" + TimeFormatter.formatTime((int) startTime / 1000) + "]");
        onPlayVideo(startTime, lastTime, nextTime, byHand, isStartClipsVideo, msgCreateTime);
    }

    /**
     * Stores a loaded record list and draws it. A null list clears recordInfoList and may show the
     * retry layout. Cloud mode splits the list into main records and clip overlays and sends
     * timeCloudRulerViewDataChanged; other modes draw one layer and send
     * timeSdcardRulerViewDataChanged.
     */
    @Override
    public void showTimeAxis(ArrayList<CloudRecordInfo> recordInfoList) {
        if (getActivity() == null || getActivity().isDestroyed()) {
            Log.w(logTag, "showTimelineValue, activity is destroyed");
            return;
        }

        Log.d(logTag, "showTimelineValue");
        if (recordInfoList != null) {
            rlSdcardRetry.setVisibility(View.GONE);

            LogUtil.d(logTag, "showTimelineValue, recordInfoList.size = " + recordInfoList.size());
            this.recordInfoList = recordInfoList;
            timelineDirty = true;
            if (presenter == DeviceType2.CLOUD) {
                LogUtil.d(logTag, "showTimelineValue, set time line view record info list");
                // cloudInfo must already be set by load2, because its service info is read
                // here. needRest is true only for an opened cloud whose record type is not
                // ALERT_RECORD. The service create time is the end bound for both layers.
                boolean needRest = (isOpenCloud && cloudInfo.getServiceInfo().getServiceRecordType() != ServiceRecordType.ALERT_RECORD);
                long endTime = cloudInfo.getServiceInfo().getCreateTime();
                Log.d(logTag, "showTimelineValue, before judge, size=" + recordInfoList.size());
                // firstRt is the start of the first non-clips record in list order, or now if
                // every record is a clip.
                long firstRt = System.currentTimeMillis();
                for (CloudRecordInfo r : recordInfoList) {
                    if (r.getRecordType() != RecordType.CLIPS) {
                        firstRt = r.getStartTime();
                        break;
                    }
                }
                Log.d(logTag, "showTimelineValue, before judge, firstRt=" + firstRt);
                List<CloudRecordInfo> overlays = new ArrayList<>();
                // Clips starting at or after firstRt become overlays and are removed from the main
                // list, which is the caller's list. Example: a clip at 08:00, a non-clips record
                // at 09:00 and a clip at 10:00 give firstRt 09:00, overlays [10:00] and main
                // [08:00, 09:00].
                for (CloudRecordInfo r : recordInfoList) {
                    if (r.getRecordType() == RecordType.CLIPS && r.getStartTime() >= firstRt) {
                        overlays.add(r);
                    }
                }
                this.overlayRecordList = overlays;
                recordInfoList.removeAll(overlays);
                Log.d(logTag, "showTimelineValue, after judge, size=" + recordInfoList.size() + ", overlay=" + overlayRecordList.size());
                LinkedList<TimeRuler.RecordSegment> segments = RecordListMerger.toRecordSegments(recordInfoList, endTime, needRest);
                timeAxisView.setVideoBlocks(segments);

                LinkedList<TimeRuler.RecordSegment> overlaySegments = RecordListMerger.toRecordSegments(overlayRecordList, endTime, needRest);
                timeAxisView.setSecondaryRecords(overlaySegments);

                Log.d(logTag, "showTimelineValue, update blocks done");
                // The listener receives the main list, already without overlays.
                if (videoListener != null && cloudInfo != null) {
                    Log.d(logTag, "showTimelineValue, communicate");
                    cloudInfo.year = selectedYear;
                    cloudInfo.month = selectedMonth;
                    cloudInfo.day = selectedDay;
                    cloudInfo.channelNo = channelNo;
                    cloudInfo.recordTypeCode = recordTypeCode;
                    cloudInfo.timestamp = selectedTime == 0 ? System.currentTimeMillis() : selectedTime;
                    cloudInfo.clipsMode = clipsMode;
                    cloudInfo.playableTimeLen = playableTimeLen;
                    cloudInfo.setRecordInfos(recordInfoList);
                    cloudInfo.setScale(timeAxisView.getCurrentScale());
                    cloudInfo.setCurrentTime(timeAxisView.getCurrentTime());
                    videoListener.onValueChanged("timeCloudRulerViewDataChanged", cloudInfo);
                }

                if (recordInfoList.size() > 0) {
                    updateTimelineEmptyState(false);
                    // Today scrolls to now; a past day jumps to its last block.
                    if (TimeFormatter.isToday(selectedYear, selectedMonth, selectedDay)) {
                        timeAxisView.setCurrentTimeToNow();
                    } else {
                        timeAxisView.scrollToLastVideoBlock();
                    }
                } else {
                    updateTimelineEmptyState(true);
                }
            } else {
                if (presenter == DeviceType2.DISK) {
                    timeAxisView.setLoadingState(false);
                    timeAxisView.setRulerEnabled(true);
                }

                // Disk records use no end bound and no rest flag.
                timeAxisView.setVideoBlocks(RecordListMerger.toRecordSegments(recordInfoList, 0L, false));

                if (videoListener != null) {
                    PlaybackState state = playbackState;
                    if (state != null) {
                        state.startOffset = selectedYear;
                        state.endOffset = selectedMonth;
                        state.durationSeconds = selectedDay;
                        state.frameCount = channelNo;
                        state.retryCount = recordTypeCode;
                        state.speed = selectedTime == 0 ? System.currentTimeMillis() : selectedTime;
                        playbackState.setProgress(timeAxisView.getCurrentScale());
                        playbackState.setSpeed(timeAxisView.getCurrentTime());
                        playbackState.setClips(recordInfoList);
                        videoListener.onValueChanged("timeSdcardRulerViewDataChanged", playbackState);
                    }
                }

                if (recordInfoList.size() > 0) {

                    if (TimeFormatter.isToday(selectedYear, selectedMonth, selectedDay)) {
                        timeAxisView.setCurrentTimeToNow();
                    } else {

                        timeAxisView.scrollToLastVideoBlock();
                    }
                    noSdRl.setVisibility(View.GONE);
                    ivSdError.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                } else {
                    // An empty disk list shows the empty view directly rather than through
                    // updateEmptyView.
                    mEmptyView.setVisibility(View.VISIBLE);
                    timeAxisView.setVisibility(View.GONE);
                    if (presenter == DeviceType2.DISK) {
                        mTvNothingHappend.setText(R.string.message_no_any_sd);
                    }
                }
                cancelLoading("showTimelineValue");
            }
            // A non-empty list hides the retry layout in every mode.
            if (recordInfoList.size() > 0) {
                rlSdcardRetry.setVisibility(View.GONE);
            }
        } else {
            this.recordInfoList = null;
            Log.save(logTag, "showTimelineValue, recordInfoList == null");
            // The retry layout is shown only when setCloudOpened set the flag, the user is the
            // owner, or sharing allows it.
            if (hasNoPermission || VelravikApplication.isOwnerMode() || VelravikApplication.get().hasSharePermission()) {
                showSdRetryLayout();
            }
        }

    }

    /**
     * Replaces the axis and tags with the retry layout; in disk mode the Hq5s model gets a
     * different tip text.
     */
    private void showSdRetryLayout() {
        Log.save(logTag, "showSdRetryLayout");
        rlSdcardRetry.setVisibility(View.VISIBLE);
        timeAxisView.setVisibility(View.GONE);
        alertMsgTagList.setVisibility(View.GONE);

        if (presenter == DeviceType2.DISK && DeviceModel.isHq5sModel()) {
            mTvSdRetryTip.setText(R.string.sd_timeout2);
        }
    }

    /**
     * Shows the no-SD layout. Only the Hq5s model picks an image and text by error code, and 8752
     * hides the text to show the error-detail entry. Other models keep the layout's defaults.
     */
    void showNoSD(int errorCode) {
        llLoadingView.setVisibility(View.GONE);
        loadingImg.setImageDrawable(null);
        apngLoadingDrawable.stop();
        cancelLoading("showNoSD");
        noSdRl.setVisibility(View.VISIBLE);
        timeAxisView.setVisibility(View.GONE);
        alertMsgTagList.setVisibility(View.GONE);
        if (!DeviceModel.isHq5sModel()) {
            return;
        }
        switch (errorCode) {
            case 8750:
                mImgSdState.setImageResource(R.drawable.emptypage_noschedule);
                mTvSdState.setText(R.string.no_sd_card2);
                break;
            case 8751:
                mImgSdState.setImageResource(R.drawable.emptypage_eorrornetwork);
                mTvSdState.setText(R.string.no_sd_card_broken2);
                break;
            case 8752:
                mImgSdState.setImageResource(R.drawable.emptypage_eorrornetwork);
                mTvSdState.setVisibility(View.GONE);
                ivSdError.setVisibility(View.VISIBLE);
                break;
            default:
                mImgSdState.setImageResource(R.drawable.emptypage_eorrornetwork);
                mTvSdState.setText(R.string.sd_card_error2);
                break;
        }
    }

    /**
     * Clips are watchable if at least one CVR entry was not expired when fetched; a null or empty
     * list means not watchable. The probation flag is read from the first entry only. The result
     * is sent as updateCloudInfo.
     */
    @Override
    public void onDeviceCVRInfo(List<DeviceCVRInfo> deviceCVRInfos) {
        boolean isCanWatchClipsTmp = true;
        if (deviceCVRInfos == null) {
            isCanWatchClipsTmp = false;
        } else if (deviceCVRInfos.size() <= 0) {
            isCanWatchClipsTmp = false;
        } else {
            isCanWatchClipsTmp = false;
            isProbationService = deviceCVRInfos.get(0).isProbationService();
            for (DeviceCVRInfo deviceCVRInfo : deviceCVRInfos) {
                Log.i(logTag, "onDeviceCVRInfo: " + deviceCVRInfo.toString());
                if (!deviceCVRInfo.isExpiredWhenFetched()) {
                    isCanWatchClipsTmp = true;
                    break;
                }
            }
        }
        canWatchClips = isCanWatchClipsTmp;
        LogUtil.s(logTag, "onDeviceCVRInfo, isCanWatchClips = " + canWatchClips);
        videoListener.onValueChanged("updateCloudInfo", canWatchClips);
    }

    @Override
    public void onDeviceCVRInfoError(Throwable throwable) {
        LogUtil.s(logTag, "onDeviceCVRInfoError throwable=" + LogUtil.codeOf(throwable));
    }

    public void onMsgTimeClicked(long timeMillis) {

    }

    @Override
    public void onMsgTimesLoaded(List<Long> times, PushMsgType type) {

    }

    public void onMsgTimesRefreshed(List<Long> times, PushMsgType type) {

    }

    /**
     * Gives the callback the selectedMessages list itself, as last filled by setMessageList.
     */
    @Override
    public void loadTags(TagResultListener callback) {
        callback.onTagsLoaded(selectedMessages);
    }

    @Override
    @Deprecated
    public void showCloudList(List<CloudRecordInfo> cloudList) {

    }

    /**
     * Hands the tag to the SD record presenter.
     */
    void deliverLoadRequest(AlertMsgTag tag) {
        recordSubscription.bindCallback(tag);
    }

    /**
     * Restarts the message load for a tag's type. The window is the selected day, or from today's
     * midnight to now when selectedDayMillis is 0. msgType and filterType are set so
     * filtrateMessage applies the tag. filterType changes only for face tags, and the stranger
     * string resource selects STRANGER_FACE_TYPE.
     */
    void applyMsgFilter(AlertMsgTag tag) {
        PushMsgType filterTag = tag.getMsgType();
        long beginTimeMillis = selectedDayMillis;
        long endTimeMillis;
        if (beginTimeMillis == 0) {
            beginTimeMillis = DateUtil.getStartOfToday();
            endTimeMillis = System.currentTimeMillis();
        } else {
            endTimeMillis = beginTimeMillis + oneDayMillis;
        }

        if (cloudFaceTimePresenter != null) {
            selectedMessages.clear();
        }

        unsubscribeLoading();
        updateMessageEmptyState(false);
        // Moves the axis to now; see resetToToday.
        resetToToday();

        showLoading();

        cloudSubscription = messagePresenter.subscribeMessages(deviceId, filterTag.getNum(), beginTimeMillis, endTimeMillis);

        msgType = filterTag;
        if (filterTag == PushMsgType.FACE_DETECT) {
            if (R.string.stranger_face == tag.stringRes) {
                filterType = STRANGER_FACE_TYPE;
            } else {
                filterType = KNOWN_FACE_TYPE;
            }
        }
    }

    /**
     * On shared devices without play permission, the permission is checked on the UI thread first.
     * Otherwise the axis scrolls to the item start, and ChangeTimeRunnable then handles the item.
     */
    void onClickTimelineItem(TimelineItem<MessageItem> item) {
        Log.d(logTag, "onClickItemImage msg:" + item.payload);
        Log.i(logTag, "onClickItemImage hasPlayPermission:" + hasPlayPermission);
        if (VelravikApplication.isShareMode() && DeviceHelper.isVelravikShareDevice(device) && !hasPlayPermission) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new CheckSharePermissionRunnable(this, item));
            }
        } else {
            timeAxisView.scrollToTime(item.startTime, new ChangeTimeRunnable(this, item));
        }
    }

    int getWarnMsgIconId(MessageItem item) {
        return MessageItem.getWarnMsgIconId(item.getPushMsg());
    }

    void loadFaceImage(String faceName, ImageView view, MessageItem item) {
        List<UserFaceInfo> faceUserInfos = this.faceUserInfos;
        if (faceUserInfos != null && !faceUserInfos.isEmpty()) {
            boolean found = false;
            for (UserFaceInfo info : this.faceUserInfos) {
                if (!TextUtils.equals(faceName, info.getUserFaceName())) {
                    continue;
                }
                if (info.getUserFaceRelationList() != null && !info.getUserFaceRelationList().isEmpty()
                        && info.getUserFaceRelationList().get(0).getFaceDetailList() != null
                        && !info.getUserFaceRelationList().get(0).getFaceDetailList().isEmpty()) {
                    String url = "https://"
                            + info.getUserFaceRelationList().get(0)
                            .getFaceDetailList().get(0).getFaceUrl();
                    Glide.with(VelravikApplication.get())
                            .load(url)
                            .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                            .placeholder(MessageItem.getWarnMsgIconId(item.getPushMsg()))
                            .into(view);
                } else {
                    Log.w(logTag, "missing url info");
                    view.setImageResource(MessageItem.getWarnMsgIconId(item.getPushMsg()));
                }
                found = true;
                break;
            }
            if (!found) {
                Log.w(logTag, "faceName not found in  faceUserInfoList");
                view.setImageResource(MessageItem.getWarnMsgIconId(item.getPushMsg()));
            }
            return;
        }
        view.setImageResource(MessageItem.getWarnMsgIconId(item.getPushMsg()));
    }

    /**
     * Opens an empty name dialog for a face, adding a limit tip once 10 or more face users exist.
     * Nothing opens before the face list has loaded.
     */
    void showFaceEditDialog(Face face) {
        if (faceUserInfos == null) {
            return;
        }
        EditDialog dialog = EditDialog.create(getContext());
        dialog.setTitle(getResources().getString(R.string.ir_face_edit));
        dialog.setHint(getContext().getResources().getString(R.string.add_exist_user_face));
        if (faceUserInfos.size() >= 10) {
            dialog.setTip(getContext().getResources().getString(R.string.face_max_10));
        }
        dialog.setInputText("");
        dialog.show();
        dialog.setListener(new FaceNameDialogListener(this, face));
    }

    /**
     * Reloads the selected day around a picked time; previousCloudInfo keeps the cloud info in use
     * at that moment. Cloud mode reloads the day's messages, then its records with recordTypeCode,
     * and returns early if the service info is incomplete. Disk mode gives the host activity the
     * day start and requests the day's SD events from that start in seconds.
     */
    @Override
    public void seekToTime(long timeMillis) {
        timelineDirty = false;
        selectedTime = timeMillis;
        previousCloudInfo = cloudInfo;

        setTimeMillis(selectedTime);
        timeAxisView.resetAll();

        Log.i("MESSAGE", "selectDateTime cloudVideoTime :  mYear : " + selectedYear + " mMonth: " + selectedMonth + " mDay: " + selectedDay);
        if (presenter == DeviceType2.CLOUD) {
            chooseCloudVideoTime(DateUtil.getStartOfDay(selectedYear, selectedMonth, selectedDay));
        }
        // Disk mode requires the host to be SpecialVideoActivity; the cast throws otherwise.
        if (presenter == DeviceType2.DISK) {
            ((SpecialVideoActivity) getActivity()).setResumedAtMillis(DateUtil.getStartOfDay(selectedYear, selectedMonth, selectedDay));
        }
        switch (presenter) {
            case DISK:
                long time = DateUtil.getStartOfDay(selectedYear, selectedMonth, selectedDay) / 1000;
                recordSubscription.onEventDetail(time, 1, 65535);
                break;
            case CLOUD:
                if (previousCloudInfo == null || previousCloudInfo.getServiceInfo() == null || previousCloudInfo.getServiceInfo().getServiceRecordType() == null) {
                    return;
                }
                if (previousCloudInfo.getServiceInfo().getServiceRecordType() == ServiceRecordType.ALERT_RECORD) {
                    recordPresenter.onRecordFetched(selectedYear, selectedMonth, selectedDay, channelNo, recordTypeCode, previousCloudInfo.getServiceInfo().getCreateTime(), true);
                } else {
                    recordPresenter.onRecordFetched(selectedYear, selectedMonth, selectedDay, channelNo, recordTypeCode, previousCloudInfo.getServiceInfo().getCreateTime(), false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null cloud state shows the layout in any mode. Expired or not-open shows it only in CLOUD
     * mode. Other states leave it as it is.
     */
    public void showCloudNotOpen() {
        if (cloudDetailState == null) {
            cloudNotOpenRl.setVisibility(View.VISIBLE);
        } else if (cloudDetailState == CloudStatus.HAS_EXPIRED || cloudDetailState == CloudStatus.NOT_OPEN) {
            if (presenter == DeviceType2.CLOUD) {
                cloudNotOpenRl.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateMessageEmptyState(boolean empty) {
        Log.save(logTag, "updateMessageEmptyState, b1=" + empty + ", b2=" + timelineEmpty);
        messagesEmpty = empty;
        updateEmptyView();
    }


    /**
     * The retry layout wins: while it is visible, the empty view stays hidden. Otherwise the empty
     * view replaces the axis only when timelineEmpty and messagesEmpty are both true. For example,
     * an empty timeline with messages present keeps the axis and ends loading.
     */
    private void updateEmptyView() {
        boolean empty = timelineEmpty && messagesEmpty;

        if (rlSdcardRetry.getVisibility() == View.VISIBLE) {
            mEmptyView.setVisibility(View.GONE);
        } else if (empty) {
            mEmptyView.setVisibility(View.VISIBLE);
            timeAxisView.setVisibility(View.GONE);
            if (presenter == DeviceType2.DISK) {
                mTvNothingHappend.setText(R.string.message_no_any_sd);
            }
        } else {
            mEmptyView.setVisibility(View.GONE);
            cancelLoading("updateEmptyViewInner");
        }
    }


    private void updateTimelineEmptyState(boolean empty) {
        Log.save(logTag, "updateTimelineEmptyState, b1=" + empty + ", b2=" + messagesEmpty);
        timelineEmpty = empty;
        updateEmptyView();
    }

    @Override
    public void showPlaybackLoading() {

    }

    /**
     * Cloud mode filters and applies each batch; other modes ignore it.
     */
    @Override
    public void appendMessages(@NonNull List<MessageItem> newMessages) {
        Log.i(logTag, "message.size:" + newMessages.size());
        if (presenter == DeviceType2.CLOUD) {
            filtrateMessage(newMessages);
        }
    }

    /**
     * Sets the device id and mode before the fragment is shown, since onCreateView and onStartLoad
     * read them.
     */
    public static SpecialCloudAndSDFragment2 newInstance(String deviceId, DeviceType2 presenterType) {
        SpecialCloudAndSDFragment2 fragment = new SpecialCloudAndSDFragment2();
        fragment.setSharedString(deviceId);
        fragment.setPresenter(presenterType);
        return fragment;
    }

    /**
     * On the main thread, reacts to a face added elsewhere by clicking the face tag, in cloud mode
     * only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFaceUserSuccess(EventBusData data) {
        Log.i(logTag, "cmd: " + data.getCmd());
        switch (data.getCmd()) {
            case "addFaceUserSuccessFreshMsg":
                if (presenter == DeviceType2.CLOUD) {
                    selectFaceTag();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every command response is shown as a no-SD state using its code, with portrait locked.
     */
    @Override
    public void showCmdResult(BaseCmdResponse response) {
        showNoSD(response.getCode());
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * A size of 0 is shown as the 8752 no-SD state in portrait. A nonzero size unlocks rotation
     * and resets to today; for the user's own device it reloads the day's records and returns with
     * loading still shown, and otherwise loading ends. A null response shows the retry layout.
     */
    @Override
    public void showSdcStatus(GetSdcStatusResponse response) {
        if (isHidden) {
            return;
        }
        if (response != null) {
            sdSize = response.getSdSize();
            if (sdSize == 0) {
                showNoSD(8752);
                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
                resetToToday();
                if (DeviceHelper.isMyDevice(device)) {
                    timeAxisView.resetAll();
                    cancelLoading("showSDState resetAll");
                    showLoading();

                    loadRecordList();
                    return;
                }
            }
        } else {
            showSdRetryLayout();
        }
        cancelLoading("showSDState");
    }

    /**
     * Results that arrive while paused are dropped. A null state is treated as not opened and
     * shows a timeout toast. isOpenCloud is mirrored to VelravikApplication in every branch that
     * sets it.
     */
    @Override
    public void load2(CloudInfo info) {
        if (isHidden) {
            return;
        }
        cloudInfo = info;
        cloudDetailState = info.getState();
        cloudNotOpenRl.setVisibility(View.GONE);
        if (cloudDetailState == null) {
            LogUtil.e(logTag, "showCloudInfo, cloud detail state is null");
            ToastUtil.showShortResource(BaseApplication.appContext, R.string.timeout);
            isOpenCloud = false;
            VelravikApplication.get().setOpenCloud(isOpenCloud);
        } else {
            LogUtil.e(logTag, "showCloudInfo, mCloudDetailState\uff1a" + cloudDetailState.toString());
            switch (cloudDetailState) {
                case NOT_OPEN:
                case HAS_EXPIRED:
                    isOpenCloud = false;
                    VelravikApplication.get().setOpenCloud(isOpenCloud);
                    cloudInfo.setOpened(false);
                    // Even without an opened cloud, the owner's records are loaded.
                    if (DeviceHelper.isMyDevice(device)) {
                        loadRecordList();
                    }
                    resetToToday();
                    break;
                case NEAR_EXPIRE:
                case OPENED_NORMAL:
                    isOpenCloud = true;
                    VelravikApplication.get().setOpenCloud(isOpenCloud);
                    cloudInfo.setOpened(true);
                    switch (presenter) {
                        case CLOUD:
                            cycleDays = info.getServiceInfo().getCycleDays();
                            loadRecordList();
                            resetToToday();
                            break;
                        case CLOUD_SINGLE:
                            // CLOUD_SINGLE plays the stored warning message from offset 0 instead
                            // of loading a day.
                            recordPresenter.onPushMessage(warnPushMsg, 0);
                            break;
                        default:
                            break;
                    }
                    break;
                case NOT_SUPPORT:
                    isOpenCloud = false;
                    VelravikApplication.get().setOpenCloud(isOpenCloud);
                    cloudInfo.setOpened(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Any state other than 1 shows the cloud-not-opened layout.
     */
    @Override
    public void showPlaybackTime(int state, long expireTime, int trialDays) {
        LogUtil.d(logTag, "showFreeCloudGetState, state = " + state + ", expireTime = " + expireTime + "trialDays = " + trialDays);
        if (state != 1) {
            showCloudNotOpen();
        }
    }

    /**
     * Unless hidden, sets orientation for every state: portrait for ring devices in cloud modes,
     * sensor otherwise. RUNNING logs a play event with the time since start. END plays the next
     * clip in clips mode if one is set, and finishes the activity in RECORD mode. START_FAIL shows
     * a toast.
     */
    public void showVideoState(String deviceId, PlayerState state) {
        LogUtil.d(logTag, "showVideoState, MediaState : " + state);
        if (isHidden) {
            return;
        }
        if (getActivity() != null && (presenter == DeviceType2.CLOUD || presenter == DeviceType2.CLOUD_SINGLE)
                && DeviceHelper.isRing(DeviceCache.getInstance().getDevice(BaseVideoFragment2.sharedString))) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        switch (state) {
            case RUNNING: {
                // Cloud modes log event 1002 timed from the cloud start time. Disk logs 1003 timed
                // from the SD start time. Other modes log nothing.
                if (presenter != DeviceType2.CLOUD && presenter != DeviceType2.CLOUD_SINGLE) {
                    if (presenter == DeviceType2.DISK) {
                        long playDuration = System.currentTimeMillis() - VelravikApplication.get().getSdStartTime();
                        SmarthomeManager2.getInstance(VelravikApplication.get().getHostContext())
                                .pluginEvent(VelravikApplication.get().getDeviceId2(), "1003", 0, playDuration, "0");
                    }
                } else {
                    long playDuration = System.currentTimeMillis() - VelravikApplication.get().getCloudStartTime();
                    SmarthomeManager2.getInstance(VelravikApplication.get().getHostContext())
                            .pluginEvent(VelravikApplication.get().getDeviceId2(), "1002", 0, playDuration, "0");
                }
                switch (presenter) {
                    case CLOUD:
                    case DISK: {
                        boolean isClips = clipsMode;
                        return;
                    }
                    default:
                        return;
                }
            }
            case IDLE: {
                presenter.ordinal();
                break;
            }
            case END:
                if (clipsMode) {
                    LogUtil.d(logTag, "showVideoState, clipsNextTime  :" + clipsNextTime);
                    long nextTime = clipsNextTime;
                    if (nextTime != 0) {
                        playAtTime(nextTime);
                    }
                }
                if (presenter == DeviceType2.RECORD && getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case START_FAIL:
                ToastUtil.showShortResource(VelravikApplication.get(), R.string.video_start_failure);
                break;
            default:
                break;
        }
    }

    /**
     * Restarts the current clip message from a new offset; does nothing before any clip has
     * played.
     */
    public void onClipsProgressMillis(final long startTimeOffset, long progressMillis) {
        if (clipsPushMsg != null) {
            Log.d(logTag, "onClipsProgressMillis, pushMsg=" + clipsPushMsg.getCreateTime() + ", progress=" + (int) startTimeOffset);
            startClipsVideo(BaseVideoFragment2.sharedString, startTimeOffset, clipsPushMsg.getCreateTime());
        }
    }

    /**
     * Opens the delete screen with the current messages and the selected time (now if none), and
     * marks the day for reload on resume.
     */
    final void openDeleteMessage() {
        long selectedTime = (this.selectedTime == 0) ? System.currentTimeMillis() : this.selectedTime;
        MessageDeleteActivity2.launch(getActivity(), selectedMessages, deviceId,
                selectedTime, recordTypeCode, selectedYear, selectedMonth, selectedDay);
        needSeekOnResume = true;
    }

    /**
     * Ignored in CLOUD mode and while the page is not visible. SLEEP and OFFLINE cover the axis
     * with the blocking layout. ONLINE removes it, and refreshes only when one of those states
     * came before.
     */
    public void onPlayerStatusChanged(PlayerPresenter.PlayerStatus status) {
        if (presenter == DeviceType2.CLOUD) {
            return;
        } else if (!getUserVisibleHint()) {
            return;
        }
        switch (status) {
            case SLEEP:
                interceptTouchEventRelativeLayout.setVisibility(View.VISIBLE);
                timeAxisView.setVisibility(View.GONE);
                mTvSDCardStateTips.setText(R.string.device_sleep_not_open_sdcard_video);
                sdStateType = PlayerPresenter.PlayerStatus.SLEEP;
                break;
            case OFFLINE:
                interceptTouchEventRelativeLayout.setVisibility(View.VISIBLE);
                timeAxisView.setVisibility(View.GONE);
                mTvSDCardStateTips.setText(R.string.device_offline_not_open_sdcard_video);
                sdStateType = PlayerPresenter.PlayerStatus.OFFLINE;
                break;
            case ONLINE:
                interceptTouchEventRelativeLayout.setVisibility(View.GONE);
                cancelLoading("ONLINE");
                if (sdStateType == PlayerPresenter.PlayerStatus.SLEEP || sdStateType == PlayerPresenter.PlayerStatus.OFFLINE) {
                    recordPresenter.refresh();
                }
                sdStateType = PlayerPresenter.PlayerStatus.ONLINE;
                break;
            default:
                break;
        }
    }

    /**
     * Requests the selected day's records. Cloud mode needs complete service info and passes
     * cycleDays, with the rest flag true for ALERT_RECORD. Disk mode asks for events from the day
     * start in seconds.
     */
    private void loadRecordList() {
        Log.d(logTag, "getRecordList");
        switch (presenter) {
            case CLOUD:
                if (cloudInfo == null || cloudInfo.getServiceInfo() == null || cloudInfo.getServiceInfo().getServiceRecordType() == null) {
                    return;
                } else {
                    LogUtil.d(logTag, "getRecordList, start get cloud record list");
                    if (cloudInfo.getServiceInfo().getServiceRecordType() == ServiceRecordType.ALERT_RECORD) {
                        Log.i(logTag, "getRecordList():true");
                        recordPresenter.onRecordFetched(selectedYear, selectedMonth, selectedDay, channelNo, cycleDays, cloudInfo.getServiceInfo().getCreateTime(), true);
                    } else {
                        recordPresenter.onRecordFetched(selectedYear, selectedMonth, selectedDay, channelNo, cycleDays, cloudInfo.getServiceInfo().getCreateTime(), false);
                    }
                }
                break;
            case DISK:
                LogUtil.d(logTag, "getRecordList, start get sd record list");
                long time = DateUtil.getStartOfDay(selectedYear, selectedMonth, selectedDay) / 1000;
                recordSubscription.onEventDetail(time, 1, 65535);
                break;
            default:
                break;
        }
    }

    public void playAtTime(long timeMillis) {

    }

    @Override
    public void showFRSState(int state) {

    }

    @Override
    public void showFaceUserList(List<UserFaceInfo> list) {
        faceUserInfos = list;
    }

    /**
     * Receives warning-message playback results from warnRecordPresenter, keeping them apart from
     * the normal record callbacks.
     */
    class WarnMsgCallback implements PushMsgView {

        SpecialCloudAndSDFragment2 getFragment() {
            return SpecialCloudAndSDFragment2.this;
        }

        private WarnMsgCallback() {
        }

        /**
         * Acts once per arming of pendingWarnLoad, clearing it before starting the lookup.
         */
        public void onWarnMsgNullFindSnap(long msgCreateTime) {
            if (pendingWarnLoad) {
                pendingWarnLoad = false;
                Log.d(logTag, "onWarnMsgNull, findSnap isOpenCloud =" + isOpenCloud);
                findSnapAsync(msgCreateTime, isOpenCloud);
            }
        }

        @Override
        public void showPushMsgs(List<PushMsg> pushMsgList) {
            LogUtil.d(logTag, "onWarnMsgNormal, push msg size = " + pushMsgList.size());
            recordPresenter.appendPushMessages(pushMsgList);
        }

        /**
         * A time of -2, or watchable clips, sends cloudMessageSignNull; any other case sends
         * cloudMessageSignNoCloud.
         */
        @Override
        public void setTime(long msgCreateTime) {
            Log.i(logTag, "onWarnMsgNull, msgCreateTime:" + msgCreateTime);
            if (canWatchClips || msgCreateTime == -2) {
                videoListener.onValueChanged("cloudMessageSignNull", msgCreateTime);
            } else {
                videoListener.onValueChanged("cloudMessageSignNoCloud", msgCreateTime);
            }
        }

        /**
         * Runs the lookup on the io scheduler and keeps the subscription in pendingSubscriptions,
         * so onPause cancels it.
         */
        private void findSnapAsync(long msgCreateTime, boolean isOpenCloud) {
            Subscription dis = Observable.just(msgCreateTime).subscribeOn(Schedulers.io())
                    .subscribe(new PushMsgTimeCallback(this, isOpenCloud), new ErrorIgnoreAction(this));
            pendingSubscriptions.add(dis);
        }

        /**
         * Posts the result to the UI thread; skipped once the fragment has no activity.
         */
        void runOnUiFindSnap(PushMsg pushMsg, boolean isOpenCloud) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new ShowSnapRunnable(this, isOpenCloud, pushMsg));
            }
        }

        /**
         * Stores the message and its playable length, which the next state 0 start copies into
         * cloudInfo. It then resets warnMsgIndex and starts the message at the given offset.
         */
        @Override
        public void showPushMsg(PushMsg pushMsg, long timeLen, long playableTimeLen, int startTimeOffset) {
            LogUtil.d(logTag, "onWarnMsgNormal, playable time len: " + playableTimeLen + ", timeLen: " + timeLen + ", start time offset: " + startTimeOffset);
            warnPushMsg = pushMsg;
            SpecialCloudAndSDFragment2.this.playableTimeLen = playableTimeLen;
            warnMsgIndex = 0;
            recordPresenter.onPushMessage(pushMsg, startTimeOffset);
        }
    }

}
