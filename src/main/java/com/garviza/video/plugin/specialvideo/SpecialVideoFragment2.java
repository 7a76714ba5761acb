/*
 * Shows one camera's live video above a two-page pager of cloud and SD-card record pages. It
 * routes the callbacks of the player controls, the pan/tilt pane, the rocker, device status,
 * firmware checks and record-day queries into those views and presenters. onCreateView binds the
 * views, wraps the SPlayer in a VideoPresenter and hands that to the c314 PlayerPresenter with the
 * controller view, then creates both record pages and starts the push, cloud-state and firmware
 * lookups. One shared Calendar holds the selected day; the day buttons, the date pickers and the
 * player's date events all move it, and applyDay passes it to whichever page is current. onResume
 * registers the screenshot receiver and starts the player, onPause undoes both, and onDestroy
 * releases the presenters.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.VelravikApplication;

import com.app.haique.calender.DatePickerDialog;
import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.cloudsd.presenter.RecordDaysPresenter;
import com.garviza.video.plugin.c314.cloudsd.presenter.RecordDaysView;
import com.garviza.video.plugin.c314.intro.CloudSDIntroView;
import com.garviza.video.plugin.c314.intro.PtzIntroView;
import com.garviza.video.plugin.c314.intro.TimeRulerIntroView;
import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.garviza.video.plugin.c314.player.constant.ScreenConstants;
import com.garviza.video.plugin.c314.setting.firmware.FirmwareNotifierImpl;
import com.garviza.video.plugin.c314.setting.firmware.FirmwareView;
import com.garviza.video.plugin.c314.status.DevStatusCallbackManager;
import com.garviza.video.plugin.c314.status.StatusListener;
import com.garviza.video.plugin.camera.player.view.PlayerControllerView;
import com.garviza.video.plugin.camera.player.view.PlayerEventCallback;
import com.garviza.video.plugin.cloudsd.SpecialCloudAndSDFragment2;
import com.garviza.video.plugin.multichannelsamescreen.MultiChannelSameScreenActivity;
import com.garviza.video.plugin.device.setting.HouseGuardSettingActivity;
import com.zendanor.video.marker.ViewMarker;
import com.huawei.smarthome.plugin.communicate.ICallback;
import com.zendanor.video.dialog.ConfirmCheckDialog;
import com.garviza.video.plugin.tagpick.control.view.DirectionListener;
import com.garviza.video.plugin.tagpick.control.view.FunctionControllerView;
import com.garviza.video.plugin.tagpick.control.view.PaneContainerView;
import com.garviza.video.plugin.tagpick.control.view.PaneEventListener;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.player.SPlayer;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.cloud.CloudState;
import com.velravik.sdk.platform.constant.cloud.ServiceType;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.service.PushStatusService;
import com.velravik.sdk.platform.service.CloudService;
import com.velravik.sdk.platform.entity.cloud.DeviceChannel;
import com.zendanor.video.base.context.BaseFragment;
import com.zendanor.video.calendar.ui.DateItem;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.FirmwareUpdateDialog;
import com.zendanor.video.playback.sdrecord.VideoPresenter;
import com.zendanor.video.playback.view.PlayerControlView;
import com.velravik.player.listener.PlayerState;
import com.zendanor.video.player.view.PlayerView;
import com.zendanor.video.snap.playback.PlaybackState;
import com.zendanor.video.widget.RockerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Live video of one C314 device with its cloud and SD-card records below it: the live player and
 * its controls on top, the pan/tilt and preset pane, and a pager with the cloud and the SD-card
 * record pages, each with its day picker. The first visit shows the intro guides in turn.
 */
public class SpecialVideoFragment2 extends BaseFragment implements PlayerEventCallback, PaneEventListener,
        DirectionListener, StatusListener, FirmwareView, RecordDaysView, ViewMarker, PlayerControlView {

    /**
     * TAG labels the logs of the presenter reports, and TAG4 labels the results of the online
     * service call; both hold the same text.
     */
    static final String TAG = "SpecialVideoFragment2";
    static final String TAG4 = "SpecialVideoFragment2";
    /**
     * Pager positions: CloudSdPagerAdapter.getItem maps 0 to the cloud page and any other position
     * to the SD page.
     */
    static final int PAGE_CLOUD = 0;
    static final int PAGE_SD = 1;
    /**
     * Used both as the day count of the record-day query and as the range given to either date
     * picker.
     */
    static final int DAY_RANGE = 30;

    // ---- views (SpecialVideoFragment2_ViewBinding) ----
    SPlayer splayer;
    PlayerControllerView mPlayerControllerView;
    FunctionControllerView mFunctionControllerView;
    PaneContainerView mPaneContainerView;
    LinearLayout llServiceAndGuard;
    View mViewCenter;
    RelativeLayout mRlCloudJump;
    RelativeLayout mRlBottom;
    LinearLayout mLlCloudSd;
    RelativeLayout mRlShareNoPermission;
    ImageView mIvGap;
    ViewPager mViewPager;
    ImageView mIvCloud;
    ImageView mIvSd;
    TextView mTvDay;
    ImageView mIvDayNext;
    ImageView mIvDayLast;
    TextView mTvGuardHouse;
    RelativeLayout captureThumbRl;
    ImageView captureThumb;
    TextView tvReturnToLiveFab;

    // ---- state ----
    final Handler handler = new Handler(Looper.getMainLooper());
    String deviceId;
    Device device;
    PlayerPresenter playerPresenter;
    /**
     * The VideoPresenter, held through its PlayerView interface; mute, pause, resume, record and
     * low-delay calls go straight to it rather than through playerPresenter.
     */
    PlayerView presenter;
    /**
     * Drives the pan/tilt and preset pane; it is destroyed in onDestroy.
     */
    com.garviza.video.plugin.playback.PlayerPresenter paneController;
    /**
     * Both pages are created once per view in onCreateView and served by the adapter, so setDate,
     * seekToTime and playAtTime reach the very instances the pager shows.
     */
    SpecialCloudAndSDFragment2 cloudFragment;
    SpecialCloudAndSDFragment2 sdFragment;
    FirmwareNotifierImpl upgradePresenter;
    final NotifyPermissionHelper permissionHelper = new NotifyPermissionHelper();
    RecordDaysPresenter recordDaysPresenter;
    DevStatusCallbackManager statusManager;
    DatePickerDialog longDatePicker;
    DatePickerDialog shortDatePicker;
    List<String> dateList = new ArrayList<>();
    /**
     * The day shown in mTvDay. It keeps the time of day it was created with, because only setTime
     * and set(year, month, day) change it, and pickDateNext relies on that.
     */
    final Calendar selectedDay = Calendar.getInstance();
    /**
     * Holds the last value passed to setPush, set before the host answers.
     */
    boolean isLaunching;
    /**
     * Set only by updateCloudOpenedState; while false, paging to the cloud page raises the expiry
     * dialog.
     */
    boolean cloudOpened;
    // touch tracking on the capture thumbnail (TouchGestureListener)
    float volume;
    float volumeLast;
    float volumeStep;
    float volumeMax;
    long startTime;
    TimerTask captureThumbTask;
    TimerTask captureThumbHideTask;
    /**
     * Tells onClickCaptureThumbVer which of the two source paths to share; each path keeps its
     * last value even after the other kind of thumbnail shows.
     */
    boolean isRecordThumb;
    String recordThumbSource;
    String captureThumbSource;
    /**
     * The previous orientation, kept so setLandscape can tell a real turn to landscape from a
     * repeated report.
     */
    private boolean landscape;
    private boolean muted;
    private int quality;
    private boolean recording;
    private butterknife.Unbinder unbinder;

    /**
     * The id travels in the arguments bundle under "deviceId" and is read back in onCreateView, so
     * it survives the fragment being recreated.
     */
    public static SpecialVideoFragment2 newInstance(String deviceId) {
        SpecialVideoFragment2 fragment = new SpecialVideoFragment2();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    /** The device id the host knows this camera by. */
    static String getSmarthomeDeviceId() {
        return VelravikApplication.getInstance().getDeviceGroup();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_special_video2, container, false);
        // Fills every view field, so it must run before any of them is touched; the returned
        // Unbinder is released in onDestroyView.
        unbinder = new SpecialVideoFragment2_ViewBinding(this, root);
        // With no arguments the id stays null. device may also be absent from the cache, which is
        // why later code checks it for null.
        deviceId = getArguments() != null ? getArguments().getString("deviceId") : null;
        device = DeviceCache.getInstance().getDevice(deviceId);

        // Only the presenter's setup calls sit between its creation and its hand-over to
        // playerPresenter, so the player already has its window, scale and device when attach
        // runs.
        presenter = new VideoPresenter(this, DeviceType2.ONLINE_IPC, splayer);
        // One window, sized as the live screen sizes it (BaseVideoFragment.initPlayer).
        presenter.setVideoWindowZoom(false, ScreenConstants.SCREEN_SCALE_4_3, com.velravik.player.window.ScreenType.One);
        // Scale is taken from the screen width in pixels at a 16:9 ratio.
        presenter.setScale(getResources().getDisplayMetrics().widthPixels, ScreenConstants.SCREEN_SCALE_16_9);
        presenter.setData(deviceId);
        playerPresenter = new PlayerPresenter(this);
        // Links the video presenter, the controller view and the device; the controller view's own
        // device id and callback are set right after.
        playerPresenter.attach(presenter, mPlayerControllerView, deviceId);
        mPlayerControllerView.setDeviceId(deviceId);
        mPlayerControllerView.setEventCallBack(this);
        // The pane gets its own presenter, tied to the activity and to mPaneContainerView, and the
        // pane is told this fragment contains it.
        paneController = new com.garviza.video.plugin.playback.PlayerPresenter(getActivity(), this, mPaneContainerView);
        paneController.setDeviceId(deviceId);
        mPaneContainerView.setIncludeFragment(this);
        // Each of these three takes this fragment as its view or listener, so their results come
        // back through the callbacks below.
        upgradePresenter = new FirmwareNotifierImpl(this);
        recordDaysPresenter = new RecordDaysPresenter(this);
        statusManager = new DevStatusCallbackManager(this);

        // The two pages show the same device and differ only in the record source type.
        cloudFragment = SpecialCloudAndSDFragment2.newInstance(deviceId, DeviceType2.CLOUD);
        sdFragment = SpecialCloudAndSDFragment2.newInstance(deviceId, DeviceType2.DISK);
        // Both the adapter and the page listener hold this fragment, so the pages are read from
        // cloudFragment and sdFragment at the time of each call.
        mViewPager.setAdapter(new CloudSdPagerAdapter(this));
        mViewPager.addOnPageChangeListener(new FragmentPageChangeListener(this));
        // Marks the cloud icon to match the pager's first page, position 0.
        mIvCloud.setSelected(true);
        captureThumb.setOnTouchListener(new TouchGestureListener(this));
        llServiceAndGuard.setOnClickListener(v -> CommonDialog.create(getActivity()).setTitleRes(R.string.feature_tip)
                .setListener(new Fragment2ServiceDialogListener(this)).show());
        // Writes the starting day, the day of creation, into mTvDay.
        showDay();
        showIntroIfNeeded(root);
        // Both lookups are asynchronous; their results arrive later through the subscriber
        // classes.
        loadPushSwitch();
        loadCloudState();
        // The firmware check uses the cached device's own id and is skipped when the cache had no
        // device.
        if (device != null) {
            upgradePresenter.checkFirmwareVersion(device.getDeviceId());
        }
        return root;
    }

    /** The cloud and SD-card record pages of the device. */
    static class CloudSdPagerAdapter extends FragmentPagerAdapter {
        final SpecialVideoFragment2 fragment;

        CloudSdPagerAdapter(SpecialVideoFragment2 fragment) {
            // Pages live in the child fragment manager, so they follow this fragment's lifecycle;
            // with this behaviour only the visible page reaches RESUMED and the other stops at
            // STARTED.
            super(fragment.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return position == PAGE_CLOUD ? fragment.cloudFragment : fragment.sdFragment;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching PAGE_CLOUD and PAGE_SD.
            return 2;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes this fragment the target of status callbacks while resumed; onPause gives the
        // target up.
        statusManager.setCallbackTargetToSelf();
        // Since Android 13 a runtime receiver can be registered with an export flag;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(screenShotReceiver, new IntentFilter("Action_Screent_Shot"),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(screenShotReceiver, new IntentFilter("Action_Screent_Shot"));
        }
        playerPresenter.start();
        // The host must be SpecialVideoActivity or the cast throws. A positive value means a
        // playback time was handed over for this resume.
        long resumeAt = ((SpecialVideoActivity) getActivity()).resumedAtMillis;
        if (resumeAt > 0) {
            ((SpecialVideoActivity) getActivity()).resumedAtMillis = 0;
            // Resumes cloud playback at the handed-over time instead of starting live video.
            cloudFragment.playAtTime(resumeAt);
        } else {
            playerPresenter.startLiveVideoChecked();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        statusManager.resignCallbackTarget();
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two must stay matched.
        getActivity().unregisterReceiver(screenShotReceiver);
        playerPresenter.stop();
        // Low-delay mode is switched off whenever the page leaves the foreground.
        presenter.setLowDelay(false);
    }

    /**
     * A picture the player saved (the screenshot's broadcast) shows in the capture thumbnail; a device's preview
     * (its path holds "$$") is skipped, as CloudAndSdActivity's receiver does.
     */
    final BroadcastReceiver screenShotReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String path = intent.getStringExtra("Extra_File_Path");
            // A broadcast without a path is ignored as well.
            if (path != null && !path.contains("$$")) {
                showCaptureThumb(path, false);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending posts are dropped before the views are unbound, so none runs against released
        // fields.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Cleared again here, together with releasing the player and the pane, for the case where
        // posts were queued after onDestroyView.
        handler.removeCallbacksAndMessages(null);
        playerPresenter.release();
        paneController.destroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including undefined, counts as portrait.
        setLandscape(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /** First visit: pan/tilt guide, then the time ruler guide, then the cloud/SD guide. */
    private void showIntroIfNeeded(View root) {
        // A stored 1 means the guides were already shown; any other value, including a missing key
        // read as 0, shows them.
        if (ConfigStore.getInstance(getActivity()).getInt("special_intro_shown", 0) == 1) {
            return;
        }
        // The flag is saved before any guide appears, so leaving part-way through never shows them
        // again.
        ConfigStore.getInstance(getActivity()).saveInt("special_intro_shown", 1);
        PtzIntroView ptzIntro = new PtzIntroView(getActivity());
        TimeRulerIntroView timeRulerIntro = new TimeRulerIntroView(getActivity());
        CloudSDIntroView cloudSdIntro = new CloudSDIntroView(getActivity());
        // The inflated root must be a ViewGroup, or this cast throws.
        ViewGroup parent = (ViewGroup) root;
        // Views added later draw on top. Only the pan/tilt guide starts visible, since the other
        // two are hidden just below.
        parent.addView(ptzIntro);
        parent.addView(timeRulerIntro);
        parent.addView(cloudSdIntro);
        timeRulerIntro.setVisibility(View.GONE);
        cloudSdIntro.setVisibility(View.GONE);
        // Each listener is given the view it sits on and the one after it, forming the chain
        // pan/tilt guide, time ruler guide, cloud/SD guide, tip layer.
        ptzIntro.setOnClickListener(new IntroSwitchClickListener(this, ptzIntro, timeRulerIntro));
        timeRulerIntro.setOnClickListener(new IntroDismissClickListener(this, timeRulerIntro, cloudSdIntro));
        // Last step: the notification tip layer, offering baby-cry alerts to the device owner.
        FrameLayout tipLayer = new FrameLayout(getActivity());
        TextView tipText = new TextView(getActivity());
        tipText.setText(R.string.set_baby_cry_notification_tip);
        tipLayer.addView(tipText);
        tipLayer.setVisibility(View.GONE);
        parent.addView(tipLayer);
        cloudSdIntro.setOnClickListener(new CloudSdIntroClickListener(this, cloudSdIntro, tipLayer));
        // The layer and its text get separate listeners; a click on the text goes to the text's
        // listener, which is given both views.
        tipLayer.setOnClickListener(new ShareDeviceClickListener(this, tipLayer));
        tipText.setOnClickListener(new HideViewsClickListener(this, tipText, tipLayer));
    }

    // ---- device state ----

    @Override
    public void onStatusChanged(int status) {
        playerPresenter.showStatus(status);
    }

    public void handleDeviceOffline() {
        // Marks the cached device offline locally, so isTalkEnabled answers false from now on.
        mPlayerControllerView.showDeviceOfflineView();
        if (device != null) {
            device.setOnlineType(OnlineType.OFFLINE);
        }
    }

    // ---- push, cloud ----

    void loadPushSwitch() {
        // Results are observed on the main thread because the result and error actions touch
        // views.
        PushStatusService.getInstance().getMsgPushSwitch(1, deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PushSwitchResultAction(this), new PushStatusErrorAction(this));
    }

    void loadCloudState() {
        // Asks for the cloud state of this device alone, as a single-element channel list.
        CloudService.getService().getCloudState(1, Collections.singletonList(new DeviceChannel(deviceId, 1)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.garviza.video.plugin.c314.CloudStateSubscriber(this),
                        new com.garviza.video.plugin.c314.CloudStateErrorSubscriber(this));
    }

    public void setPush(boolean enabled) {
        // Records the requested state first; PushCallback receives the host's outcome of
        // setNotification.
        isLaunching = enabled;
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                .setNotification(deviceId, enabled, new PushCallback(this));
    }

    /**
     * Static, taking the fragment explicitly. cloudOpened is true only for OPENED; every other
     * state shows the cloud jump bar.
     */
    public static void updateCloudOpenedState(SpecialVideoFragment2 fragment, CloudState state) {
        fragment.cloudOpened = state == CloudState.OPENED;
        fragment.mRlCloudJump.setVisibility(fragment.cloudOpened ? View.GONE : View.VISIBLE);
    }

    void showYunExpireTip(List<?> infoList) {
        // A null or empty list leaves the bar's visibility as it was.
        if (infoList != null && !infoList.isEmpty()) {
            mRlCloudJump.setVisibility(View.VISIBLE);
        }
    }

    public void onClickCloudJump() {
        CommonDialog.create(getActivity()).setTitleRes(R.string.cloud_expire_tip)
                .setListener(new ConfirmDialogListener2(this)).show();
    }

    void openCloudPurchase() {
        OrderDetailWebViewActivity.launchWithDevice(getActivity(), deviceId, ServiceType.IPCAM,
                VelravikApplication.getInstance().getProductName(), null, false, 0);
    }

    void onClickGuardJump() {
        CommonDialog.create(getActivity()).setTitleRes(R.string.house_guard_custom_set)
                .setListener(landscape ? new LandDialogListener(this) : new HouseGuardDialogListener(this)).show();
    }

    void openHouseGuardSettings() {
        HouseGuardSettingActivity.start(getActivity(), deviceId);
    }

    void openCustomerService() {
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                .openHostOnLineService(new ICallback() {
                    @Override
                    public void onFailure(int code, String msg, String detail) {
                        Log.e(TAG4, "openHostOnLineService failed " + code);
                    }

                    @Override
                    public void onSuccess(int code, String msg, String detail) {
                        Log.i(TAG4, "openHostOnLineService " + code);
                    }
                });
    }

    void openMultiScreen() {
        // Hands every cached device to the multi-screen page, not only this one.
        MultiChannelSameScreenActivity.start(getActivity(), DeviceCache.getInstance().getAllDevices());
    }

    /** Offers baby-cry notifications unless the user asked not to be asked again. */
    void showBabyCryingIntro() {
        // Skipped for good once the user ticks not to be asked again.
        if (permissionHelper.isIgnored(getActivity())) {
            return;
        }
        new ConfirmCheckDialog(getActivity()).setTitleText(R.string.set_baby_cry_notification_tip)
                .setListener(new NotifyDialogListener(this)).show();
    }

    // ---- cloud / SD pages and days ----

    void switchCloudFragment() {
        mViewPager.setCurrentItem(PAGE_CLOUD);
    }

    void switchSdFragment() {
        mViewPager.setCurrentItem(PAGE_SD);
    }

    void onPageSelectedPlay(int position) {
        // The expiry warning does not stop the switch; the player mode below still changes to
        // cloud.
        if (position == PAGE_CLOUD && !cloudOpened) {
            CommonDialog.create(getActivity()).setTitleRes(R.string.cloud_expire_tip)
                    .setListener(new RetryDialogListener(this)).show();
        }
        // Position 0 selects cloud mode and any other position selects SD-card mode.
        playerPresenter.setPlayerMode(position == PAGE_CLOUD
                ? PlayerPresenter.PlayerMode.CLOUD_PLAYER_MODE : PlayerPresenter.PlayerMode.SD_CARD_PLAYER_MODE);
        // The return-to-live button shows on every page selection and is hidden only by
        // onClickReturnToLive.
        tvReturnToLiveFab.setVisibility(View.VISIBLE);
    }

    void onClickReturnToLive() {
        tvReturnToLiveFab.setVisibility(View.GONE);
        playerPresenter.startLiveVideo();
    }

    void pickDate() {
        // Calendar months are zero-based, so 1 is added: March, stored as 2, is sent as 3. The
        // answer returns through onRecordDaysLoaded or onRecordDaysError.
        recordDaysPresenter.queryRecordDays(deviceId, 1, selectedDay.get(Calendar.YEAR),
                selectedDay.get(Calendar.MONTH) + 1, selectedDay.get(Calendar.DAY_OF_MONTH), DAY_RANGE);
    }

    void pickDateNext() {
        // Midnight of today, the upper bound for stepping forward.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // selectedDay keeps its creation time of day. If it is yesterday at 14:00 it is before
        // today's midnight and moves to today at 14:00; then it is no longer before midnight, so
        // the button cannot pass today.
        if (selectedDay.before(today)) {
            selectedDay.add(Calendar.DAY_OF_MONTH, 1);
            applyDay();
        }
    }

    void pickDateLast() {
        // Stepping back has no lower bound, unlike pickDateNext.
        selectedDay.add(Calendar.DAY_OF_MONTH, -1);
        applyDay();
    }

    @Override
    public void onRecordDaysLoaded(List<String> list) {
        // Each result is handled by a fresh RecordDaysCallback bound to this fragment.
        new RecordDaysCallback(this).onRecordDaysLoaded(list);
    }

    @Override
    public void onRecordDaysError(Throwable throwable) {
        new RecordDaysCallback(this).onRecordDaysError(throwable);
    }

    /** Day picker over the days that have records; the cloud page gets the long list. */
    void showShortDatePicker() {
        // The picker is chosen by the page shown now and built anew on each call; both pickers
        // take DAY_RANGE.
        if (mViewPager.getCurrentItem() == PAGE_CLOUD) {
            longDatePicker = new DatePickerDialog(getActivity(), null, DAY_RANGE);
            longDatePicker.setOnDateSelectListener(new LongDateSelectListener(this));
            longDatePicker.setOnDismissListener(new LongDatePickerDismissListener(this));
            longDatePicker.show();
        } else {
            shortDatePicker = new DatePickerDialog(getActivity(), null, DAY_RANGE);
            shortDatePicker.setOnDateSelectListener(new ShortDateSelectListener(this));
            shortDatePicker.setOnDismissListener(new ShortDatePickerDismissListener(this));
            shortDatePicker.show();
        }
    }

    /** date is "yyyy-M-d"; cloud tells which page asked. */
    void applyDateString(String date, boolean cloud) {
        // Input such as year-3-7 gives three parts, and any other count is ignored. A non-numeric
        // part makes parseInt throw NumberFormatException.
        String[] parts = date.split("-");
        if (parts.length != 3) {
            return;
        }
        // The month is made zero-based again: 3 becomes index 2. The time of day stays as it was.
        selectedDay.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        // The page is switched before applyDay, because applyDay sends the date to whichever page
        // is current.
        mViewPager.setCurrentItem(cloud ? PAGE_CLOUD : PAGE_SD);
        applyDay();
    }

    private void applyDay() {
        showDay();
        // Only the current page gets the new date; the other keeps the day it was last given.
        SpecialCloudAndSDFragment2 page = mViewPager.getCurrentItem() == PAGE_CLOUD ? cloudFragment : sdFragment;
        // The month goes out one-based, matching pickDate.
        page.setDate(selectedDay.get(Calendar.YEAR), selectedDay.get(Calendar.MONTH) + 1, selectedDay.get(Calendar.DAY_OF_MONTH));
    }

    private void showDay() {
        // Unlike the picker strings, month and day are zero-padded here. A new formatter is made
        // on each call.
        mTvDay.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(selectedDay.getTime()));
    }

    // ---- capture thumbnail ----

    void onClickCaptureThumbVer() {
        // When the latest thumbnail came from a recording, its video is shared; otherwise the last
        // screenshot is, if any exists.
        if (isRecordThumb && recordThumbSource != null) {
            com.garviza.video.plugin.tagpick.control.view.ScreenUtil.shareMediaFile(getActivity(), recordThumbSource, false);
        } else if (captureThumbSource != null) {
            // The last argument is true for a screenshot and false for a recording.
            com.garviza.video.plugin.tagpick.control.view.ScreenUtil.shareMediaFile(getActivity(), captureThumbSource, true);
        }
    }

    void showCaptureThumb(String path, boolean record) {
        // Only the path of the given kind is replaced; the other path keeps its last value.
        isRecordThumb = record;
        if (record) {
            recordThumbSource = path;
        } else {
            captureThumbSource = path;
        }
        captureThumbRl.setVisibility(View.VISIBLE);
        // The tip is offered while the stored flag reads 0, which includes a missing key.
        if (ConfigStore.getInstance(getActivity()).getInt("capture_record_tips", 0) == 0) {
            CommonDialog.create(getActivity()).setTitleRes(R.string.captured_tip)
                    .setListener(new CaptureRecordTipListener(this)).show();
        }
    }

    // ---- PlayerControlView (VideoPresenter) ----

    /** A recording that ends (IDLE) hands on its file: its thumbnail shows and, the first time, the tip. */
    @Override
    public void setPlayerWithPaths(PlayerState state, String time, String path) {
        // Only the IDLE state with a file path shows a thumbnail, which then counts as a recording
        // thumbnail.
        if (state == PlayerState.IDLE && path != null) {
            showCaptureThumb(path, true);
        }
    }

    /** The other reports of the presenter are for views this page does not show: they are only logged. */
    @Override
    public void setPlayerWithPath(PlayerState state, String path) {
        Log.d(TAG, "player " + state + " " + path);
    }

    @Override
    public void setRecordInfo(PlayerState state) {
        Log.d(TAG, "audio " + state);
    }

    @Override
    public void setPlayerByName(String name, PlayerState state) {
        Log.d(TAG, "video " + state);
    }

    @Override
    public void removePlayer(PlayerState state) {
        Log.d(TAG, "talk " + state);
    }

    @Override
    public void setTrafficText(String trafficText) {
        Log.d(TAG, "traffic " + trafficText);
    }

    @Override
    public void play() {
        Log.d(TAG, "traffic shown");
    }

    @Override
    public void pause() {
        Log.d(TAG, "traffic hidden");
    }

    @Override
    public void showDeviceName(String name) {
        Log.d(TAG, "device " + name);
    }

    @Override
    public void setArguments(int totalWatchers, String[] nicknames) {
        Log.d(TAG, "watchers " + totalWatchers);
    }

    @Override
    public void hideWatchers() {
        Log.d(TAG, "watchers hidden");
    }

    // ---- records (PlayerPresenter) ----

    public void startRecord(String deviceId) {
        // isRecording reads this flag; stopRecording clears it.
        recording = true;
        presenter.startRecord();
    }

    public void cancelRecord() {
        // Only the record button is unselected here; the recording flag is left as it is.
        mPlayerControllerView.setRecordSelected(false);
    }

    // ---- firmware ----

    @Override
    public void showUpgradePrompt(String deviceId, String newVersion, String description) {
        FirmwareUpdateDialog dialog = FirmwareUpdateDialog.create(getActivity());
        // The current version is passed as an empty string; only the new version and its
        // description are filled in.
        dialog.setVersions(newVersion, "", description);
        // The callback keeps the offered version for the user's answer.
        dialog.setListener(new UpgradeDialogCallback(this, newVersion)).show();
    }

    @Override
    public void hideFirmwareLoading() {
        mPlayerControllerView.setLoading(false);
    }

    // ---- PaneEventListener ----

    @Override
    public void onPaneAction() {
        // Opening, closing and confirming the pane only change its visibility; preset work goes
        // through paneController.
        mPaneContainerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPaneTextAction(String text) {
        mTvGuardHouse.setText(text);
    }

    @Override
    public void onCloseClick() {
        mPaneContainerView.setVisibility(View.GONE);
    }

    @Override
    public void onDoneClick() {
        mPaneContainerView.setVisibility(View.GONE);
    }

    @Override
    public void onAddClick() {
        // Both draw callbacks below start the same preview.
        paneController.initPsp();
    }

    @Override
    public void onHelpClick() {
        com.garviza.video.plugin.c314.pspui.PspGuideDialog.create(getActivity())
                .setListener(new Fragment2DismissListener(this)).show();
    }

    @Override
    public void onOverallDrawClick() {
        paneController.startPreview();
    }

    @Override
    public void onOverFirstDrawClick() {
        paneController.startPreview();
    }

    @Override
    public void onLeftFragClick() {
        switchCloudFragment();
    }

    @Override
    public void onRightFragClick() {
        switchSdFragment();
    }

    @Override
    public void onPtzClick() {
        // Toggles the pane: visible becomes gone, and gone or invisible becomes visible.
        mPaneContainerView.setVisibility(mPaneContainerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageSelectedAction(int position) {
        // The pane can switch the record page directly; the pager's own listener then sees the
        // change.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onPspTipClick() {
        CommonDialog.create(getActivity()).setTitleRes(R.string.special_add_psp_tip)
                .setListener(landscape ? new Fragment2ExitListener(this) : new Fragment2ServiceListener(this)).show();
    }

    // ---- DirectionListener ----

    @Override
    public void onDirectionChange(RockerView.RockerDirection direction) {
        // Rocker directions go to the c314 presenter; onRockerFinish sends the center direction on
        // release.
        playerPresenter.onRockerDirection(direction);
    }

    // ---- PlayerEventCallback (PlayerControllerView) ----

    @Override
    public CloudInfo getCloudSettings() {
        // This page supplies no cloud settings and always returns null.
        return null;
    }

    @Override
    public void onStartPlayback() {
        playerPresenter.startPlayback();
    }

    @Override
    public void onPausePlayback() {
        presenter.pause();
    }

    @Override
    public void onStopPlayback() {
        presenter.setLowDelay(false);
    }

    @Override
    public PlaybackState getDeviceInfo() {
        // The controller view reads the current playback state from the c314 presenter.
        return playerPresenter.getRecordInfo();
    }

    @Override
    public void onSwitchStream() {
        playerPresenter.startLiveVideo();
    }

    @Override
    public void onSwitchSpeed() {
        // Always requests speed level 2; setSpeedIndex reaches the same value for index 0.
        playerPresenter.setSdcardSpeed(2);
    }

    @Override
    public void onShowPlayerMenu() {
        mPlayerControllerView.showBottomBar();
    }

    @Override
    public void onShowNps() {
        mPlayerControllerView.showNpsPanel();
    }

    @Override
    public void onDismissNps() {
        mPlayerControllerView.hideNpsPanel();
    }

    @Override
    public void onPlaybackStateChanged(long curDate, long curPlayPos, long v, boolean playStat, int speedLevel, long startTimeMS) {
        // Only re-enables the pause/play button; the reported times and speed are not used.
        mPlayerControllerView.setPausePlayBtnEnable(true);
    }

    @Override
    public void onTimeRangeChanged(long startTimeSecond, long stopTimeSecond, boolean withDate) {
        // Seconds become milliseconds: a start of 90 seconds seeks the cloud page to 90000.
        cloudFragment.seekToTime(startTimeSecond * 1000);
    }

    @Override
    public void onDeviceEvent(DateItem ret) {
        // A date chosen in the controller view moves the shared day, which is then passed to the
        // current page.
        selectedDay.setTime(ret.getDate());
        applyDay();
    }

    @Override
    public void seekTo(long v) {
        // Already in milliseconds, and always sent to the cloud page whichever page is shown.
        cloudFragment.seekToTime(v);
    }

    @Override
    public void setMuted(boolean muted) {
        // The flag is kept alongside the player's own mute state.
        this.muted = muted;
        presenter.setMute(muted);
    }

    @Override
    public void startPlayback() {
        playerPresenter.startPlayback();
    }

    @Override
    public void setQuality(int q) {
        quality = q;
        // The chosen quality is kept and mirrored in the controller view's checked item.
        mPlayerControllerView.setQualityChecked(q);
    }

    @Override
    public void refreshView() {
        mPlayerControllerView.resetViews();
    }

    @Override
    public void setLandscape(boolean landscape) {
        // True only when moving from portrait to landscape, so repeated landscape reports raise
        // the dialog once.
        boolean turned = landscape && !this.landscape;
        this.landscape = landscape;
        // In landscape the bottom bar and the cloud/SD strip are hidden so the player can take the
        // screen.
        mRlBottom.setVisibility(landscape ? View.GONE : View.VISIBLE);
        mLlCloudSd.setVisibility(landscape ? View.GONE : View.VISIBLE);
        // The switch-view dialog is offered only when more than one device is cached.
        if (turned && DeviceCache.getInstance().getAllDevices().size() > 1) {
            CommonDialog.create(getActivity()).setTitleRes(R.string.change_screen_view)
                    .setListener(new Fragment2ConfirmListener(this)).show();
        }
    }

    @Override
    public void setLandscapeMode(boolean landscapeMode) {
        setLandscape(landscapeMode);
    }

    @Override
    public void showSubtitle(String nearestDateTime) {
        // Replaces the shown day until the next showDay writes selectedDay again.
        mTvDay.setText(nearestDateTime);
    }

    @Override
    public void setRecordEnabled(boolean enabled) {
        mPlayerControllerView.setRecordSelected(enabled);
    }

    @Override
    public void setSpeedIndex(int selectedIndex) {
        // Picker indexes start at 0 while speed levels passed here start at 2: index 1 sends 3.
        playerPresenter.setSdcardSpeed(selectedIndex + 2);
    }

    @Override
    public boolean isTalking() {
        return playerPresenter.isTalking();
    }

    @Override
    public void onClickNps() {
        com.garviza.video.plugin.c314.nps.NpsQAActivity.start(getActivity(), deviceId, VelravikApplication.getInstance().getProductName());
    }

    @Override
    public PlayerPresenter.PlayerMode getPlayerMode() {
        return playerPresenter.getPlayerMode();
    }

    @Override
    public void dismissLoading() {
        mPlayerControllerView.setLoading(false);
    }

    @Override
    public void stopRecording() {
        recording = false;
        // Clears the flag before hiding the presenter, so isRecording answers false at once.
        presenter.hide();
    }

    @Override
    public void startRecording() {
        // Both record entry points, this one and onClickRecord, go through the same confirmation.
        playerPresenter.showRecordConfirm();
    }

    @Override
    public void onRockerFinish() {
        playerPresenter.onRockerDirection(RockerView.RockerDirection.DIRECTION_CENTER);
    }

    @Override
    public boolean isTalkEnabled() {
        // A device missing from the cache counts as not online, so talk is off.
        return device != null && device.getOnlineType() == OnlineType.ONLINE;
    }

    @Override
    public void onWatchAgain() {
        // Replays from position 0.
        playerPresenter.rePlayVideo(0);
    }

    @Override
    public void onClickCloud() {
        switchCloudFragment();
    }

    @Override
    public void onRetryCloudSign() {
        // Posted to the main handler, so the error view updates on the UI thread even when called
        // from another thread.
        handler.post(new ShowNetErrorRunnable(this));
    }

    @Override
    public void onClickRecord() {
        playerPresenter.showRecordConfirm();
    }

    @Override
    public void onClickScreenshot() {
        presenter.startPlay();
    }

    @Override
    public void onPauseOrResume(boolean play) {
        // true resumes the player and false pauses it.
        if (play) {
            presenter.resume();
        } else {
            presenter.pause();
        }
    }

    @Override
    public boolean isRecording() {
        return recording;
    }
}
