/*
 * Plays back the recording tied to one alarm push message, with screenshot, video capture, mute,
 * full-screen and mobile-data controls over it. newInstance stores the push and play type.
 * onCreateView binds the views, builds the presenters and adds the seek bar overlay, and onResume
 * asks cloudPresenter for the stream; presenter results then arrive through view callbacks such as
 * load2, showStream, showTimeProgress and onIdle. These callbacks share startTime, endTime,
 * currentAlarmTime and timeOffset: progress is measured from startTime, and the host activity is
 * finished when progress reaches endTime, when the video ends or when it fails. isPaused is set in
 * onPause and cleared in onResume, and while it is set, load2 and showStream return early.
 */
package com.zendanor.video.device.videotype;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.velravik.player.bean.CloudRecordItem;
import com.velravik.player.bean.SdRecordDevice;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.ui.Media;
import com.velravik.ui.MediaType;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.bitmap.BitmapCache;
import com.zendanor.video.alarmthumb.AlarmThumbTask;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.cloud.model.CloudStatus;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.VelravikInfoDialog;
import com.zendanor.video.localfile.FileExplore;
import com.zendanor.video.localfile.GalleryExplore;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.mobilenet.presenter.MobileNetPresenter;
import com.zendanor.video.mobilenet.view.MobileNetView;
import com.zendanor.video.player.view.PlaybackTimer;
import com.zendanor.video.player.view.PushMessageView;
import com.zendanor.video.playback.sdrecord.CloudAndSdPresenter;
import com.zendanor.video.playback.sdrecord.OtherPresenter;
import com.zendanor.video.purchase.PurchaseDialog;
import com.zendanor.video.playback.view.DurationView;
import com.zendanor.video.playback.view.PlaybackView;
import com.zendanor.video.playback.view.PushMsgView;
import com.zendanor.video.playback.view.StreamView;
import com.zendanor.video.util.AutoPlayStorage;
import com.zendanor.video.util.DensityUtil;
import com.zendanor.video.util.TimeTicker;
import com.zendanor.video.util.ToastUtil;

import com.velravik.player.video.VideoController;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Implements the stream, playback, mobile-network, ticker, duration and push-message view
 * interfaces, so the presenters created in initPresenter and onCreateView all call back into this
 * one object; most of the UI work below assumes the ButterKnife binding done in onCreateView.
 */
public class WarnRecordFragment extends BaseVideoFragment implements StreamView, PlaybackView,  MobileNetView, TimeTicker.OnTimeTickListener, DurationView, PushMsgView {

    @BindView(R.id.record_play)
    ImageView imgRecord;
    @BindView(R.id.iv_screenshot_preview)
    ImageView ivScreenShotPerview;
    @BindView(R.id.tv_now_time)
    TextView tvNowTime;
    @BindView(R.id.rl_screenshot)
    RelativeLayout screenshotRl;
    @BindView(R.id.pv_msg_pic)
    PhotoView mPhotoView;
    @BindView(R.id.rl_video_top)
    View rlVideoTop;
    @BindView(R.id.rl_land_title_bar)
    RelativeLayout rlLandTitleBar;

        //------render view
    @BindView(R.id.video_player_plugin)
    RelativeLayout videoPlayerPluginLayout;
    /**
     * These overlay views are not bound by ButterKnife; initAlarmControl finds them in its own
     * inflated layout, so they stay null until onCreateView has run it.
     */
    TextView progressText, totalText;
    View alarmControlView;
    SeekBar progressSeekBar;

        //-----btn
    @BindView(R.id.btn_screenshot_bg)
    ImageView ivScreenshotBtn;
    @BindView(R.id.icon_land_screenshot)
    ImageView ivLandScreenshotBtn;
    @BindView(R.id.btn_record_bg)
    ImageView ivRecordBtn;
    @BindView(R.id.icon_land_record)
    ImageView ivLandRecordBtn;
    @BindView(R.id.btn_mute)
    ImageView ivMuteBtn;
    @BindView(R.id.icon_land_mute)
    ImageView icLandMute;
    @BindView(R.id.iv_item_auto)
    ImageView ivAuto;

        //--local land cmd
    @BindView(R.id.rl_land_video_cmd)
    LinearLayout rlLandVideoCmd;

    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.tv_land_record_time)
    TextView tvLandRecordTime;

    @BindView(R.id.rl_video_bottom_2) View rlVideoBottom2;
    @BindView(R.id.vertical_cmd_rl)
    RelativeLayout rlVideoBottom1;

        //-----mobile notify
    @BindView(R.id.tv_mobile_tip)
    TextView tvMobileTip;
    @BindView(R.id.img_cancle_notify)
    ImageView imgCanleMobieTip;
    @BindView(R.id.cloud_sd_video_rl)
    RelativeLayout cloudSDVideoRl;
    @BindView(R.id.tv_localfile)
    TextView tvLocalFile;

    /**
     * Minimum gap in milliseconds between two accepted screenshot taps; lastScreenshotTime holds
     * the time of the last accepted tap and starts at 0, so the first tap always passes.
     */
    private static final int MIN_SHOT_INTERVAL = 1000;
    private long lastScreenshotTime = 0;
    @BindView(R.id.layout_mobile_play_control)
    LinearLayout mobilePlayControlLayout;

    @OnClick(R.id.tv_localfile)
    void onClickLocalFile(){
        FileExplore.start(getActivity());
    }

    /**
     * Runs when the user chooses to play over mobile data: playback resumes, the auto-play choice
     * is saved for this device only when it is switched on (false is never written here), and the
     * overlay from updateMobilePlayLayout is hidden.
     */
    @OnClick(R.id.record_play)
    void OnClickMobilePlay(){
        isPlaying = true;
        presenter.resume();
        VelravikApplication.getInstance().setAlarmEnabled(true);
        if (autoPlay){
            AutoPlayStorage.setAutoPlay(deviceId, autoPlay);
        }
        mobilePlayControlLayout.setVisibility(View.GONE);
        ToastUtil.showShortResource(getActivity(), R.string.mobile_play_tip);
    }

    @BindView(R.id.mobile_notify_tip) RelativeLayout mobileTipRl;

    /**
     * Only one ticker is kept: startTimer stops the previous one before replacing it, and
     * cancelTimer stops it on destroy.
     */
    private TimeTicker countdownTimer;
    /**
     * Makes showStream show the mobile-data overlay at most once per fragment.
     */
    private boolean mobileControlsShown = false;
    private VisibilityListener callback;

    @BindView(R.id.cloud_not_open_stub)
    RelativeLayout noCloudStub;
    TextView goToOpenView;
    private TextView notOpenView;

    /**
     * On mobile data a delayed network check is started before the player is prepared for the
     * given SD record device.
     */
    @Override
    public void showPlayInfo(SdRecordDevice sdRecordDevice) {
        if (mobileNetPresenter.isUsingMobileData()) {
            mobileNetPresenter.startDelayedCheck();
        }
        hideLoading();
        presenter.setGestureListener(sdRecordDevice);
        presenter.prepare();
        presenter.prepare();
    }

    /**
     * Takes the end of the last entry as endTime, e.g. a last entry starting at 1000000 ms with
     * length 60000 gives 1060000; a null or empty list leaves endTime unchanged.
     */
    @Override
    public void showTimeAxis(ArrayList<CloudRecordInfo> datas) {
        if (datas != null && datas.size() > 0){
            CloudRecordInfo info = datas.get(datas.size() - 1);
            endTime = info.getStartTime() + info.getTimeLen();
        }
    }

    /**
     * Ignored while paused. The status is kept in the field cloudStatus, which onSwitchToMobile
     * checks later; only an opened or near-expiry service starts playback, and then only for the
     * CLOUD_SINGLE play type.
     */
    @Override
    public void load2(CloudInfo cloudStatus) {
        if (isPaused) return;
        this.cloudStatus = cloudStatus.getStatus();
        switch (this.cloudStatus) {
            case NOT_OPEN:
                hideLoading();
                // The purchase prompt appears only when DeviceHelper.isMyDevice accepts the
                // device; otherwise only the loading indicator is hidden.
                if (DeviceHelper.isMyDevice(device)) {
                    showCloudOpenPrompt();
                }
                break;
            case OPENED_NORMAL:
            case NEAR_EXPIRE:
                if (noCloudStub != null) {
                    noCloudStub.setVisibility(View.GONE);
                }
                switch (playType) {
                    case CLOUD_SINGLE:
                        cloudPresenter.onPushMessage(pushMsg, 0);
                        break;
                }
                break;
            case NOT_SUPPORT:
                hideLoading();
                break;
            case HAS_EXPIRED:
                hideLoading();
                if (DeviceHelper.isMyDevice(device)) {
                    showCloudExpireTip();
                }
                break;
        }
    }

    /**
     * Reuses the not-opened stub for the expired case by replacing both of its texts and attaching
     * the order listener to the go-to-open text.
     */
    private void showCloudExpireTip(){
        noCloudStub.setVisibility(View.VISIBLE);
        goToOpenView = (TextView) noCloudStub.findViewById(R.id.cloud_go_to_open);
        notOpenView = (TextView) noCloudStub.findViewById(R.id.cloud_not_open);
        notOpenView.setText(R.string.cloud_expire_tip);
        goToOpenView.setText(R.string.cloud);
        goToOpenView.setOnClickListener(new WarnRecordCloudOrderClickListener(this));
    }

    /**
     * The buy listener receives the dialog itself, and the dismiss listener is attached before
     * show() so that closing the dialog reaches WarnRecordDismissFinishListener.
     */
    private void showCloudOpenPrompt() {
        PurchaseDialog purchaseDialog = new PurchaseDialog(getActivity());
        if (!DeviceHelper.isDvrOrNvr(device)) {
            purchaseDialog.dismiss();
        }
        purchaseDialog.setCloudBuyClickListener(new WarnRecordBuyClickListener(this, purchaseDialog));
        purchaseDialog.setOnDismissListener(new WarnRecordDismissFinishListener(this));
        purchaseDialog.show();
    }

    /**
     * Starts a new ticker from timestamp with a 1000 ms period and format 2, reporting to this
     * fragment; the old one is stopped first so two tickers never update the same labels.
     */
    private void startTimer(long timestamp) {

        if (countdownTimer != null) {
            countdownTimer.stop();
        }
        countdownTimer = TimeTicker.newInstance();
        countdownTimer.setFormat(2);
        countdownTimer.setPeriod(1000);
        countdownTimer.setStartTime(timestamp);
        countdownTimer.setListener(this);
        countdownTimer.start();
    }

    private void cancelTimer() {
        if (countdownTimer != null) {
            countdownTimer.stop();
        }
    }

    /**
     * Writes the elapsed text into both record-time labels, making the portrait one visible only
     * when screenCount is 1 (ORIENTATION_PORTRAIT), and disables the seek bar; onIdle and
     * onVideoRunning enable it again.
     */
    @Override
    public void onRunning(String secondsNow, String totalSeconds) {
        if (screenCount == 1){
            if (tvRecordTime.getVisibility() != View.VISIBLE){
                tvRecordTime.setVisibility(View.VISIBLE);
            }

        }
        if (tvLandRecordTime.getVisibility() != View.VISIBLE){
            tvLandRecordTime.setVisibility(View.VISIBLE);
        }
        tvRecordTime.setText(secondsNow);
        tvLandRecordTime.setText(secondsNow);
        progressSeekBar.setEnabled(false);
    }

    final boolean isRecordingNow() {
        return isRecording;
    }

    private boolean soundEnabled = true;

    /**
     * Stores the sound flag and sets the portrait and landscape mute icons together, so both
     * buttons always show the same state.
     */
    final void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
        if (isSoundOn()) {
            ivMuteBtn.setImageResource(R.drawable.icon_sound_off);
            icLandMute.setImageResource(R.drawable.icon_sound_off);
        } else {
            ivMuteBtn.setImageResource(R.drawable.icon_sound_on);
            icLandMute.setImageResource(R.drawable.icon_sound_on);
        }
    }

    private boolean isSoundOn() {
        return soundEnabled;
    }

    /**
     * Mirrors the recording flag into the selected state of both record buttons.
     */
    private void setRecordingState(boolean recording) {
        isRecording = recording;
        if (isRecording) {
            ivRecordBtn.setSelected(true);
            ivLandRecordBtn.setSelected(true);
        } else {
            ivRecordBtn.setSelected(false);
            ivLandRecordBtn.setSelected(false);
        }
    }

    private boolean isRecording;
    /**
     * Tells onClickShotImage whether the preview belongs to a screenshot (open the gallery) or to
     * a recording (open videoPath); the screenshot and record clicks set it.
     */
    private boolean isScreenshotMode;
    /**
     * While true, load2 and showStream return at once, so callbacks arriving between onPause and
     * onResume do not touch the player.
     */
    private boolean isPaused;
    /**
     * Path of the last finished recording, as reported to onIdle.
     */
    private String videoPath;

    /**
     * Set by newInstance before the view is created; initPresenter reads its create time and push
     * id, so it must be non-null by then. startTime starts as that create time and is replaced by
     * the first play info's start time in showStream.
     */
    public PushMsg pushMsg;
    public long startTime;
    PushMessageView cloudPresenter;
    PlaybackTimer playPresenter;

    private boolean isBusy;
    private boolean isPlaying;
    private boolean isRecordingAudio;
    /**
     * resumeAfterRecord is raised by a record click made with sound on, and the next onIdle reads
     * and clears it.
     */
    private boolean resumeAfterRecord;

    private MobileNetPresenter mobileNetPresenter;
    private VideoController pendingTask;
    /**
     * Milliseconds from startTime to the last timestamp given to showTimeProgress; resumePlayback
     * reads 0 as no progress yet and restarts from the push message.
     */
    private long timeOffset;

    /**
     * Enables or disables all six record, mute and screenshot buttons together; resumePlayback
     * turns them off and onVideoRunning turns them back on.
     */
    private void setControlsEnabled(boolean enabled) {
        ivLandRecordBtn.setEnabled(enabled);
        ivRecordBtn.setEnabled(enabled);
        icLandMute.setEnabled(enabled);
        ivMuteBtn.setEnabled(enabled);
        ivScreenshotBtn.setEnabled(enabled);
        ivLandScreenshotBtn.setEnabled(enabled);
    }

    /**
     * onPlayerState only ever writes RUNNING or IDLE here.
     */
    PlayerState playerState;

    /**
     * Mute follows the audio-record flag: the player is muted whenever isRecordingAudio is false.
     */
    void setRecordingAudio(boolean recordingAudio) {
        isRecordingAudio = recordingAudio;
        presenter.setMute(!isRecordingAudio);
    }

    /**
     * Raised by a record click and cleared by the first onIdle with a non-null path, so each
     * finished recording is previewed and scanned once.
     */
    private boolean waitingForCapture;

    /**
     * Landscape hides the portrait bars and the record time and pulls the player up with a -50 dp
     * top margin; portrait shows the bars again and resets the margin to 0. The mobile tip text is
     * 14 sp in landscape and 11 sp otherwise.
     */
    private void adjustLayoutForOrientation(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rlVideoTop.setVisibility(View.GONE);
            rlVideoBottom1.setVisibility(View.GONE);
            tvRecordTime.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) videoPlayerPluginLayout.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(getContext(), -50);
            videoPlayerPluginLayout.setLayoutParams(layoutParams);
        } else {
            rlVideoTop.setVisibility(View.VISIBLE);
            rlVideoBottom1.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) videoPlayerPluginLayout.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(getContext(), 0);
            videoPlayerPluginLayout.setLayoutParams(layoutParams);
        }
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tvMobileTip.setTextSize(14);
        } else {
            tvMobileTip.setTextSize(11);
        }
    }

    /**
     * The record buttons are flipped before the no-argument onClickRecord() starts or stops
     * capture, and the old preview is hidden and its fade cancelled. With sound on, the player is
     * stopped through presenter.onStop() and the audio-record and resumeAfterRecord flags are
     * raised.
     */
    @OnClick({R.id.btn_record_bg, R.id.icon_land_record})
    public void onClickRecord(View v) {
        isScreenshotMode = false;
        waitingForCapture = true;
        screenshotRl.setVisibility(View.GONE);
        cancelFadeAnimator();
        if (isRecordingNow()) {
            setRecordingState(false);
        } else {
            setRecordingState(true);
        }
        onClickRecord();

        if (isSoundOn()) {
            presenter.onStop();
            setSoundEnabled(true);
            isRecordingAudio = true;
            resumeAfterRecord = true;
        }
    }

    /**
     * Taps closer together than MIN_SHOT_INTERVAL are refused with a toast: a tap at 10600 ms
     * after one at 10000 ms gives 600 < 1000 and returns. An accepted tap sets screenshot mode, so
     * a tap on the preview that follows opens the gallery.
     */
    @OnClick({R.id.btn_screenshot_bg, R.id.icon_land_screenshot})
    public void onClickScreenShot(View v) {
        if (System.currentTimeMillis() - lastScreenshotTime < MIN_SHOT_INTERVAL) {
            ToastUtil.showShort(getContext(), R.string.please_slow);
            return;
        }
        lastScreenshotTime = System.currentTimeMillis();
        isScreenshotMode = true;
        takeScreenshot();
        screenshotRl.setVisibility(View.GONE);
        cancelFadeAnimator();
    }

    /**
     * Last status passed to load2; it stays null until then, and while it is null onSwitchToMobile
     * does nothing.
     */
    CloudStatus cloudStatus;

    @Override
    public void showPushMsgs(List<PushMsg> messages) {

    }

    /**
     * Acts only while the cloud service is opened or near expiry: the record state is reset,
     * playPresenter is started and the mobile-data overlay is laid over the player.
     */
    @Override
    public void onSwitchToMobile() {
        if (cloudStatus != null) {
            if ((cloudStatus == CloudStatus.OPENED_NORMAL || cloudStatus == CloudStatus.NEAR_EXPIRE)) {
                presenter.setRecordState(false, false);
                playPresenter.start();
                updateMobilePlayLayout();
            }
        }
    }

    /**
     * Back on Wi-Fi the player resumes and the mobile-data overlay is hidden.
     */
    @Override
    public void onSwitchToWifi() {
        presenter.resume();
        mobilePlayControlLayout.setVisibility(View.GONE);
    }

    /**
     * screenCount takes config.orientation (1 portrait, 2 landscape) before the layout helpers
     * run, because each of them branches on it.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        screenCount = config.orientation;
        adjustLayoutForOrientation(screenCount);
        adjustVideoLayout();
        adjustControlsForOrientation();
        updateScreenshotMargins();
        showSeekBar(screenCount);
    }

    /**
     * Fades out the mobile-data tip only if it is currently visible.
     */
    @OnClick(R.id.img_cancle_notify)
    void onClickCancleNotify() {
        if (mobileTipRl.getVisibility() == View.VISIBLE) {
            showMobileTip(false);
        }
    }

    /**
     * Only flips the auto-play choice and its checkbox; OnClickMobilePlay is where the choice is
     * saved.
     */
    @OnClick(R.id.rl_item_content)
    void onClickAutoPlay() {
        autoPlay = !autoPlay;
        ivAuto.setSelected(autoPlay);
    }

    private boolean autoPlay = false;
    boolean firstLoad = true;
    /**
     * Playback window in milliseconds, default 120000; showPushMsg caps it at that value and
     * showStream adds it to startTime to get endTime on first load.
     */
    private long alarmLength = 120000;
    boolean seekHidden = false;
    long currentAlarmTime, alarmTotalLength;
    int playSpeed = 1;
    /**
     * The screenshot preview's fade-out; it is kept so that record, screenshot and preview taps
     * can cancel it.
     */
    ObjectAnimator fadeAnimator;

    /**
     * Seek bar changes go to SeekBarListener, which holds this fragment.
     */
    SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);

    public void cancelFadeAnimator() {
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
    }

    private String tag = "WarnRecordFragment";

    /**
     * Order matters here: the views must be bound before anything touches them, and initPresenter
     * must set startTime from the push before initAlarmControl compares it with the clock. The
     * network presenter subscribed here is unsubscribed in onDestroy.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_msg_record_video, null);
        ButterKnife.bind(this, rootView);
        initPresenter();
        startDefaultPlayer();
        presenter.setZoomEnabled(false, 16f / 9f);
        initAlarmControl();
        mobileNetPresenter = new MobileNetPresenter(this);
        mobileNetPresenter.subscribe();
        return rootView;
    }

    /**
     * timeOffset is the time since startTime, and the bar shows its share of alarmTotalLength: a
     * timestamp 30000 ms after startTime with a total of 120000 gives 30000*100/120000 = 25. The
     * bar is not updated while the total is 0 or the seek bar is hidden. Once the timestamp
     * reaches a positive endTime the host activity is finished, unless the fragment is detached.
     */
    @Override
    public void showTimeProgress(long timeStamp) {
        if (progressText != null){
            currentAlarmTime = timeStamp;
            long transformAlarmTime = timeStamp - startTime;
            Log.e(tag, "showTimeProgress this.timestamp : " + startTime);
            Log.e(tag, "showTimeProgress  timestamp : " + timeStamp);
            Log.e(tag, "showTimeProgress  transformAlarmTime   : " +formatDuration(transformAlarmTime) );
            timeOffset = transformAlarmTime;
            progressText.setText(formatDuration(transformAlarmTime));
            if (alarmTotalLength!= 0 && !seekHidden) {
                int percent = (int) (timeOffset * 100 / alarmTotalLength);
                progressSeekBar.setProgress(percent);
            }
        }
        long endTime = this.endTime;
        if (timeStamp >= endTime&&endTime>0) {
            if(getActivity()==null){
                return;
            }
            getActivity().finish();
        }
    }


    /**
     * Shows the alarm still and a dialog chosen by the age of the field this.startTime: under
     * 180000 ms (3 minutes) the record-prepare text, from 3 minutes up to 604800000 ms (7 days)
     * the not-saved text, and anything older the recycled text. Each dialog has its own dismiss
     * and OK listeners.
     */
    @Override
    public void setTime(long startTime) {
        hideLoading();
        showScreenshotPreview();
        isPlaying = false;
        if (System.currentTimeMillis()-this.startTime<3*60*1000){
            VelravikInfoDialog infoDialog = VelravikInfoDialog.create(this.getContext());
            infoDialog.setCanceledOnTouchOutside(false);
            infoDialog.setOnDismissListener(new DismissFinishListener(this));
            infoDialog.setMessageText(R.string.record_prepare)
                    .setTitleVisible(false)
                    .setCancelVisible(false)
                    .setOkText(R.string.i_know)
                    .setListener(new WarnRecordPrepareOkListener(this))
                    .show();
        }else if (System.currentTimeMillis()-this.startTime>=3*60*1000&&System.currentTimeMillis()-this.startTime<7*24*3600*1000){
            VelravikInfoDialog infoDialog = VelravikInfoDialog.create(this.getContext());
            infoDialog.setCanceledOnTouchOutside(false);
            infoDialog.setOnDismissListener(new DismissExitListener(this));
            infoDialog.setMessageText(R.string.cloud_no_save)
                    .setTitleVisible(false)
                    .setCancelVisible(false)
                    .setOkText(R.string.i_know)
                    .setListener(new DismissOnlyListener(this))
                    .show();
        }else {
            VelravikInfoDialog infoDialog = VelravikInfoDialog.create(this.getContext());
            infoDialog.setCanceledOnTouchOutside(false);
            infoDialog.setOnDismissListener(new WarnRecordRecycleDismissListener(this));
            infoDialog.setMessageText(R.string.cloud_recycle)
                    .setTitleVisible(false)
                    .setCancelVisible(false)
                    .setOkText(R.string.i_know)
                    .setListener(new ConfirmFinishListener(this))
                    .show();
        }

    }


    /**
     * A nonzero time sets alarmLength capped at 120000 ms: 90000 stays 90000 and 200000 becomes
     * 120000, while 0 keeps the previous value. The push and server time then go to
     * cloudPresenter.
     */
    @Override
    public void showPushMsg(PushMsg pushMsg, long time,long startTime, int serverTime) {
        if(time!=0){
            alarmLength=time>120000 ? 120000 :time;
        }
        cloudPresenter.onPushMessage(pushMsg, serverTime);
    }

    @Override
    public void play() {
    }

    /**
     * serverTime 0 means the stream can play; any other value shows the alarm still and a dialog
     * instead. The call is ignored while paused.
     */
    @Override
    public void showStream(CloudRecordItem playItem, int serverTime) {
        if (isPaused) return;
        hideLoading();
        if (serverTime == 0){
            mPhotoView.setVisibility(View.GONE);
            presenter.setWindowListener(playItem);
            presenter.prepare();
            if (playItem.getPlayInfos()!=null &&playItem.getPlayInfos().size()>0 ){
                startTimer(playItem.getPlayInfos().get(0).getStartTime());
            }
            // Only the first load fixes startTime and endTime, so later calls keep the first
            // window; e.g. a start of 1000000 with alarmLength 90000 gives endTime 1090000 and a
            // total of 90000 ms.
            if (firstLoad && playItem.getPlayInfos()!=null &&playItem.getPlayInfos().size()>0){
                firstLoad = false;
                // As with startTimer above, element 0 is read only once the list is known to be
                // non-empty.
                startTime = playItem.getPlayInfos().get(0).getStartTime();
                endTime = startTime + alarmLength;
                initAlarmSeekBar();
            }
            // On mobile data, the first call shows the overlay asking whether to play instead of
            // starting playback; every other call resumes playback directly.
            if (!mobileControlsShown && mobileNetPresenter.isUsingMobileData()) {
                updateMobilePlayLayout();
                mobileControlsShown = true;
            } else {
                if (serverTime == 0) {
                    isPlaying = true;
                    presenter.resume();
                    Log.d(tag, "videoPresenter.startVideo(): ");
                }
            }
        }else {
            // The age bands match setTime: under 3 minutes, 3 minutes to 7 days, and older.
            showScreenshotPreview();
            isPlaying = false;
            if (System.currentTimeMillis()-startTime<3*60*1000){
                VelravikInfoDialog infoDialog = VelravikInfoDialog.create(this.getContext());
                infoDialog.setCanceledOnTouchOutside(false);
                infoDialog.setOnDismissListener(new WarnRecordStreamPrepareDismissListener(this));
                infoDialog.setMessageText(R.string.record_prepare)
                        .setTitleVisible(false)
                        .setCancelVisible(false)
                        .setOkText(R.string.i_know)
                        .setListener(new WarnRecordStreamPrepareOkListener(this))
                        .show();
            }else if (System.currentTimeMillis()-startTime>=3*60*1000
                            &&System.currentTimeMillis()-startTime<7*24*3600*1000){
                // Within the 3-minute to 7-day band, server codes 80010 and 2 give the not-saved
                // dialog and any other code gives the play-failure dialog.
                if (serverTime == 80010 || serverTime == 2) {
                    VelravikInfoDialog infoDialog = VelravikInfoDialog.create(this.getContext());
                    infoDialog.setCanceledOnTouchOutside(false);
                    infoDialog.setOnDismissListener(new WarnRecordStreamNoSaveDismissListener(this));
                    infoDialog.setMessageText(R.string.cloud_no_save)
                            .setTitleVisible(false)
                            .setCancelVisible(false)
                            .setOkText(R.string.i_know)
                            .setListener(new WarnRecordDialogButtonListener(this))
                            .show();
                } else {
                    VelravikInfoDialog infoDialog = VelravikInfoDialog.create(this.getContext());
                    infoDialog.setCanceledOnTouchOutside(false);
                    infoDialog.setOnDismissListener(new WarnRecordActivityDismissListener(this));
                    infoDialog.setMessageText(R.string.cloud_play_failure)
                            .setTitleVisible(false)
                            .setCancelVisible(false)
                            .setOkText(R.string.i_know)
                            .setListener(new WarnRecordStreamFailureOkListener(this))
                            .show();
                }
            }else {
                VelravikInfoDialog infoDialog = VelravikInfoDialog.create(this.getContext());
                infoDialog.setCanceledOnTouchOutside(false);
                infoDialog.setOnDismissListener(new WarnRecordDismissListener(this));
                infoDialog.setMessageText(R.string.cloud_recycle)
                        .setTitleVisible(false)
                        .setCancelVisible(false)
                        .setOkText(R.string.i_know)
                        .setListener(new WarnRecordDialogListener(this))
                        .show();
            }
        }
    }

    /**
     * Fades the view from opaque to transparent over 500 ms after a 3000 ms delay; the animator is
     * kept in fadeAnimator so that a new preview or a tap can cancel it.
     */
    public void fadeOutView(View target) {
        fadeAnimator = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0f).setDuration(500);
        fadeAnimator.setStartDelay(3000);
        fadeAnimator.start();
        fadeAnimator.addListener(new FadeOutListener(this, target));
    }


    protected final int initialOrientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Inflates the alarm progress overlay and pins it 52 dp tall to the bottom of the player. The
     * seek bar starts disabled, and onVideoRunning or onIdle enables it.
     */
    public void initAlarmControl() {
        alarmControlView = LayoutInflater.from(getContext()).inflate(R.layout.layout_alarm_control,null);
        progressSeekBar = (SeekBar) alarmControlView.findViewById(R.id.video_quality_progressbar);
        progressText = (TextView) alarmControlView.findViewById(R.id.alarm_progress);
        totalText = (TextView) alarmControlView.findViewById(R.id.alarm_total);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                DensityUtil.dp2px(getContext(), 52));
        layoutParams.gravity =  Gravity.BOTTOM;
        videoPlayerPluginLayout.addView(alarmControlView, layoutParams);

        progressSeekBar.setOnSeekBarChangeListener(seekListener);
        progressSeekBar.setEnabled(false);

        long nowTime = System.currentTimeMillis();
        // The seek bar is offered only when the push is at least 120000 ms (2 minutes) old.
        // Otherwise seekHidden stays true, which also stops progress updates in showTimeProgress and
        // skips the seek bar in animateControls.
        if (nowTime - startTime >= 120000) {
            alarmControlView.setVisibility(View.VISIBLE);
        } else {
            alarmControlView.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            totalText.setVisibility(View.GONE);
            progressSeekBar.setThumb(null);
            seekHidden = true;
        }
    }

    /**
     * Derives the total from the fixed window, e.g. startTime 1000000 and endTime 1120000 give
     * 120000 ms, shown as 02:00; current progress is reset to startTime.
     */
    private void initAlarmSeekBar() {
        alarmTotalLength = endTime - startTime;
        currentAlarmTime = startTime;
        String transformAlarmTime = formatDuration(alarmTotalLength);
        totalText.setText(transformAlarmTime);
        Log.e(tag, "initAlarmSeekBar  mAlarmTimeLength : " + alarmTotalLength + " currentAlarmTime :  " + currentAlarmTime + "  transformAlarmTime   : " + formatDuration(alarmTotalLength));
    }

    /**
     * Appends the local-file word to the capture-saved text and colors it through a font tag,
     * which Html.fromHtml turns into a styled span.
     */
    private void initLocalFileTip() {
        String localFile = "<font color=\"#007dff\">" + getString(R.string.localfile) + "</font>";
        String tip = getString(R.string.capture_save) + " " + localFile;
        tvLocalFile.setText(Html.fromHtml(tip));
    }

    /**
     * In portrait the overlay takes the screen width and a 16:9 height, e.g. a width of 1080 px
     * gives (int)(1080 / 1.7778) = 607 px; in landscape it fills its parent.
     */
    private void updateMobilePlayLayout() {
        if (screenCount == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams layoutParams = mobilePlayControlLayout.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int) (getResources().getDisplayMetrics().widthPixels / (16f / 9f));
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

    /**
     * Absolute end of the playback window, set by showStream on first load or by showTimeAxis;
     * while it is 0, showTimeProgress never finishes the activity.
     */
    long endTime;

    /**
     * Turns milliseconds into mm:ss with both parts zero-padded to two digits: 125000 gives 125 s,
     * then min 2 and sec 5, so 02:05. Minutes are not carried into hours, so 3600000 gives 60:00,
     * and negative input clamps to 00:00 (-5000 gives sec -5, set to 0).
     */
    String formatDuration(long transformAlarmTime) {
        int secTotal = (int) (transformAlarmTime / 1000);
        int sec = secTotal % 60;
        int min = secTotal / 60;
        Log.e(tag, "secTotal : " + secTotal + " sec :  " + sec + "  min   : " + min);
        if (sec < 0) {
            sec = 0;
        }
        if (min < 0) {
            min = 0;
        }
        String secStr = String.valueOf(sec);
        if (sec < 10) {
            secStr = "0" + sec;
        }

        String minStr = String.valueOf(min);
        if (min < 10) {
            minStr = "0" + min;
        }
        StringBuilder sb = new StringBuilder().append(minStr).append(":").append(secStr);
        return sb.toString();
    }

    @Override
    public void hideWatchers() {
    }

    @Override
    public void showCmdResult(BaseCmdResponse baseCmdRsp) {

    }

    /**
     * The string received here is used as the screenshot file path: it is stored for
     * onClickShotImage, previewed without the play overlay and announced to the media scanner as
     * an image.
     */
    @Override
    public void showDeviceName(String deviceName) {
        screenshotPath = deviceName;
        showPreview(screenshotPath, false);
        Media media = new Media(Uri.fromFile(new File(screenshotPath)));
        media.setMediaType(MediaType.IMAGE);
        notifyMediaScanned(media);
    }

    public WarnRecordFragment() {

    }

    /**
     * pushMsg and playType are set directly on the new instance, while deviceId goes into the
     * static field of BaseVideoFragment and is therefore shared by every instance of that type.
     */
    public static WarnRecordFragment newInstance(String deviceId, DeviceType2 playType,PushMsg pushMsg) {
        WarnRecordFragment fragment = new WarnRecordFragment();
        fragment.pushMsg = pushMsg;
        fragment.playType = playType;
        BaseVideoFragment.deviceId = deviceId;
        return fragment;
    }

    /**
     * hasRecordBg shows the play overlay: true for recordings, false for screenshots. A pending
     * fade is cancelled first, and the panel fades in over 100 ms only if it is not already shown.
     * Glide loads the file with the default image as placeholder and error image, and a new
     * fade-out is then scheduled.
     */
    private void showPreview(String path, boolean hasRecordBg) {
        imgRecord.setVisibility(hasRecordBg ? View.VISIBLE : View.GONE);
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        if (!screenshotRl.isShown()) {
            screenshotRl.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(screenshotRl, "alpha", 0f, 1f).setDuration(100).start();
        }
        com.bumptech.glide.Glide.with(BaseApplication.app)
                .asBitmap()
                .load("file://"+path)
                .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.temp_defalt_screenshot).placeholder(R.drawable.temp_defalt_screenshot))
                .transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade(400))
                .into(ivScreenShotPerview);
        fadeOutView(screenshotRl);
    }


    /**
     * In portrait (screenCount 1) the landscape bars have their animations stopped and are hidden,
     * and the seek overlay follows seekHidden; in landscape the controls slide in.
     */
    private void adjustControlsForOrientation() {
        if (screenCount == 1){
            rlLandTitleBar.clearAnimation();
            rlLandTitleBar.setVisibility(View.GONE);
            rlLandVideoCmd.clearAnimation();
            rlLandVideoCmd.setVisibility(View.GONE);
            alarmControlView.clearAnimation();
            showSeekBar(screenCount);
        }else {
            setLandscapeControls(true);
        }
    }


    /**
     * Visibility follows seekHidden alone: the overlay is shown unless initAlarmControl found the
     * push too recent for seeking.
     */
    void showSeekBar(int screenCount){
        Log.i("WarnRecordFragment","showSeekBar hideSeekProcess"+seekHidden);
        if(alarmControlView!=null){
            if(seekHidden){
                alarmControlView.setVisibility(View.GONE);
            }else {
                alarmControlView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Landscape puts the longer real display side first and compares the ratio with 16:9, e.g.
     * 2340x1080 gives 2.17 > 1.78 and gets a black background; both cases enable zoom at 16:9.
     * Portrait restores the page background and disables zoom.
     */
    private void adjustVideoLayout() {
        WindowManager windowManager = (WindowManager) BaseApplication.app.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (screenCount == Configuration.ORIENTATION_LANDSCAPE) {
            windowManager.getDefaultDisplay().getRealSize(point);
            int width, height;
            int w = point.x;
            int h = point.y;
            if (w > h) {
                width = w;
                height = h;
            } else {
                width = h;
                height = w;
            }
            float ratio =   (float) width / height;
            if (ratio > (16f / 9f)) {
                Log.i(tag, " > (16f / 9f) ");
                cloudSDVideoRl.setBackgroundColor(Color.BLACK);
                presenter.setZoomEnabled(true, PlayerPresenter.SCREEN_SCALE_16_9);
            } else {
                presenter.setZoomEnabled(true, PlayerPresenter.SCREEN_SCALE_16_9);
            }
        } else {
            cloudSDVideoRl.setBackgroundResource(R.color.hm_activity_bg_color);
            presenter.setZoomEnabled(false, PlayerPresenter.SCREEN_SCALE_16_9);
        }
    }

    /**
     * Needs pushMsg already set by newInstance: the push's create time becomes the first
     * startTime, and its id later selects the cached alarm picture in showScreenshotPreview.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        startTime = pushMsg.getCreateTime();
        pushId = pushMsg.getPushId();
        cloudPresenter = new CloudAndSdPresenter(this, playType);
        cloudPresenter.setData(deviceId);
        playPresenter =new OtherPresenter(this);
    }

    /**
     * Landscape is requested only once playback has started, that is while isPlaying is true.
     */
    @OnClick(R.id.rl_full_screen)
    public void onClickFullScreen(){
        Log.i(tag, "onClickFullScreen isPlaying: " + isPlaying);
        if (isPlaying) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Ignored unless playing. The sound flag toggles; while recording, the audio-record flag
     * toggles as well and mute is set to its opposite, and otherwise the audio-record flag is
     * cleared and the player is muted.
     */
    @OnClick({R.id.btn_land_mute, R.id.btn_mute})
    public void onClickMute(){
        Log.i(tag, "onClickMute isPlaying: " + isPlaying);
        if(!isPlaying){
            return;
        }
        if (isSoundOn()) {
            setSoundEnabled(false);
        } else {
            setSoundEnabled(true);
        }
        if (isRecordingNow()) {
            setRecordingAudio(!isRecordingAudio);
        } else {
            isRecordingAudio = false;
            presenter.setMute(true);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBack(){
        activity.onBackPressed();
    }

    String screenshotPath;
    private String pushId;

    /**
     * Recordings go through MediaScannerConnection.scanFile with type video/mp4 and
     * MediaScanListener as the callback; any other media is announced with an
     * ACTION_MEDIA_SCANNER_SCAN_FILE broadcast for its URI. Both paths need an attached activity.
     */
    public void notifyMediaScanned(Media m) {
        if (m.getMediaType() == MediaType.RECORD) {
            MediaScannerConnection.scanFile(getActivity(), new String[]{m.getUri().getPath()},
                    new String[]{"video/mp4"}, new MediaScanListener(this));
        } else {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, m.getUri());
            getActivity().sendBroadcast(intent);
        }
    }

    /**
     * Shows the alarm still from the memory cache under the full-image tag built from pushId; a
     * cache miss or an empty pushId leaves the PhotoView's current image in place.
     */
    private void showScreenshotPreview() {
        mPhotoView.setVisibility(View.VISIBLE);
        Bitmap mAlarmPic = null;
        if (!TextUtils.isEmpty(pushId)) {
            String imageTag = AlarmThumbTask.buildFullImageTag(pushId);
            mAlarmPic = BitmapCache.getInstance(getContext()).getFromMemory(imageTag);
        }
        if (mAlarmPic != null) {
            mPhotoView.setImageBitmap(mAlarmPic);
        }
    }

    /**
     * Pauses and stops the player, then puts it back into its preview state.
     */
    private void releaseVideoPlayer() {
        presenter.pause();
        presenter.stopPlay();
        presenter.showPreview();
    }

    /**
     * Stops the ticker and playPresenter and unsubscribes the network presenter subscribed in
     * onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        playPresenter.stop();
        mobileNetPresenter.unsubscribe();
    }

    /**
     * isPaused is raised before the player is released so that cloud callbacks arriving afterwards
     * return early; the screenshot receiver registered in onResume is unregistered here.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        releaseVideoPlayer();
        playPresenter.start();
        unregisterScreenShotReceiver();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayback();
        registerScreenShotReceiver();
        isPaused = false;
    }

    /**
     * timeOffset 0 means no progress was reported yet, so playback restarts from the push message;
     * otherwise it resumes at currentAlarmTime at playSpeed. The controls are disabled until
     * onVideoRunning enables them again.
     */
    private void resumePlayback() {
        Log.i(tag, "resumeData timeOffset: " + timeOffset);
        if (timeOffset == 0){
            cloudPresenter.onWarnMessage(deviceId, pushMsg, 0);
        }else {
            cloudPresenter.onPlayRecord( currentAlarmTime, playSpeed, true, deviceId, 0);
        }
        showLoading();
        setControlsEnabled(false);
    }

    /**
     * Passes the message to WarnRecordTimeUpdater through runOnUiThread, which runs it at once on
     * the UI thread or posts it there when called from another thread.
     */
    @Override
    public void onTick(long sdkCmd, String msg) {
        activity.runOnUiThread(new WarnRecordTimeUpdater(this, msg));
    }

    /**
     * Collapses the starting and running states into RUNNING and reapplies the mute that matches
     * isRecordingAudio; START_FAIL keeps the previous state, and every other state sets IDLE.
     */
    public void onPlayerState(PlayerState playerState) {
        switch (playerState) {
            case RUNNING:
            case STARTING:
            case STARTED:
                this.playerState = PlayerState.RUNNING;
                setRecordingAudio(isRecordingAudio);
                break;
            case START_FAIL:
                break;
            default:
                this.playerState = PlayerState.IDLE;
                break;
        }
    }

    /**
     * Receives the path of a finished recording and keeps it for onClickShotImage; only the first
     * call after a record click with a non-null path previews it with the play overlay and scans
     * it as a video. Every call clears resumeAfterRecord and enables the seek bar again.
     */
    @Override
    public void onIdle(String tag, String path) {
        videoPath = path;
        tvRecordTime.setVisibility(View.GONE);
        if (path != null && waitingForCapture) {
            waitingForCapture = false;
            showPreview(path, true);
            Media media = new Media(Uri.fromFile(new File(path)));
            media.setMediaType(MediaType.RECORD);
            notifyMediaScanned(media);
        }
        // With sound off and a pending resume, the player returns to preview and sound is switched
        // back on.
        if (!isSoundOn() && resumeAfterRecord) {
            presenter.showPreview();
            setSoundEnabled(true);
        }
        if (tvLandRecordTime.getVisibility() == View.VISIBLE){
            tvLandRecordTime.setVisibility(View.GONE);
        }

        resumeAfterRecord = false;
        progressSeekBar.setEnabled(true);
    }

    /**
     * Enables the controls and the seek bar again, syncs playPresenter to currentAlarmTime, and
     * performs a pending stop once by clearing pendingResume.
     */
    @Override
    public void onVideoRunning() {
        setControlsEnabled(true);
        playPresenter.adjustTime(currentAlarmTime);
        progressSeekBar.setEnabled(true);
        if (pendingResume) {
            presenter.onStop();
            pendingResume = false;
        }
    }

    /**
     * playPresenter.start() runs before the detach check, so it happens even when no activity is
     * attached.
     */
    @Override
    public void onVideoEnd() {
        playPresenter.start();
        if(getActivity()==null) return;
        getActivity().finish();
    }

    boolean pendingResume;

    /**
     * Clears cloudPresenter's content before the loading indicator is shown.
     */
    @Override
    public void showPlaybackLoading() {
        cloudPresenter.showEmpty();
        showLoading();
    }

    @Override
    public void onVideoFailed() {
        if(getActivity()==null) return;
        getActivity().finish();
    }

    @Override
    public void onFinish() {

    }

    public void onPlayStopped() {

    }

    @Override
    public void showPlaybackTime(int videoSeconds, long videoTotalSeconds, int serverTime) {

    }

    /**
     * The message and delay are not displayed; in landscape each call toggles the control bars.
     */
    @Override
    public void showMessage(String message, int delay) {
        if (screenCount == Configuration.ORIENTATION_LANDSCAPE){
            toggleControls();
        }
    }

    /**
     * controlsVisible tracks the landscape bars, and while animationLocked is true animateControls
     * does nothing.
     */
    boolean controlsVisible = false;
    boolean animationLocked = false;


    private void toggleControls() {
        if (!controlsVisible) {
            controlsVisible = true;
            animateControls(controlsVisible);
        } else {
            controlsVisible = false;
            animateControls(controlsVisible);
        }
    }
    private void setLandscapeControls(boolean visible) {
        controlsVisible = visible;
        animateControls(controlsVisible);
    }

    /**
     * All offsets are fractions of each view's own size. Showing slides the title bar down from
     * one height above, the command column in from one width to the right and the seek overlay up
     * from one height below; hiding reverses each. Each slide lasts 400 ms and hands the target
     * visibility to its listener, and the seek overlay is skipped while seekHidden is true.
     */
    private void animateControls(boolean controlsVisible) {
        if (animationLocked) {
            return;
        }
        TranslateAnimation titleBarAnim;
        TranslateAnimation cmdAnim;
        TranslateAnimation seekbarAnim;
        if (controlsVisible) {
            titleBarAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);

            cmdAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);

            seekbarAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
        } else {
            titleBarAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f);

            cmdAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);

            seekbarAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1f);
        }
        titleBarAnim.setAnimationListener(new WarnRecordTitleBarAnimListener(this, controlsVisible));
        cmdAnim.setAnimationListener(new WarnRecordVideoCmdAnimListener(this, controlsVisible));
        seekbarAnim.setAnimationListener(new WarnRecordSeekBarAnimListener(this, controlsVisible));

        titleBarAnim.setDuration(400);
        cmdAnim.setDuration(400);
        seekbarAnim.setDuration(400);
        if (!seekHidden) {
            alarmControlView.clearAnimation();
            alarmControlView.startAnimation(seekbarAnim);
        }
        rlLandTitleBar.clearAnimation();
        rlLandTitleBar.startAnimation(titleBarAnim);
        rlLandVideoCmd.clearAnimation();
        rlLandVideoCmd.startAnimation(cmdAnim);
    }

    /**
     * Stores the listener for later visibility changes.
     */
    public void setRecordInfo(VisibilityListener callback){
        this.callback = callback;
    }


    ObjectAnimator mobileTipAnimator;

    /**
     * Showing fades the tip in over 100 ms; hiding fades it out over 600 ms and leaves the final
     * step to MobileTipDismissListener.
     */
    private void showMobileTip(boolean show) {
        if (show){
            mobileTipRl.setVisibility(View.VISIBLE);
           ObjectAnimator.ofFloat(mobileTipRl, "alpha", 0f, 1f).setDuration(100).start();
        } else {
            mobileTipAnimator = ObjectAnimator.ofFloat(mobileTipRl, "alpha", 1f, 0f).setDuration(600);
            mobileTipAnimator.start();
            mobileTipAnimator.addListener(new MobileTipDismissListener(this));
        }
    }

    /**
     * The screenshot panel gets 100 dp right and 70 dp bottom margins in landscape and 20 dp each
     * in portrait.
     */
    private void updateScreenshotMargins() {
        if (screenCount == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.MarginLayoutParams marginLP = (ViewGroup.MarginLayoutParams) screenshotRl.getLayoutParams();
            marginLP.setMargins(0, 0, DensityUtil.dp2px(getContext(), 100) , DensityUtil.dp2px(getContext(), 70));
            screenshotRl.setLayoutParams(marginLP);
        }else {
            ViewGroup.MarginLayoutParams marginLP = (ViewGroup.MarginLayoutParams) screenshotRl.getLayoutParams();
            marginLP.setMargins(0, 0, DensityUtil.dp2px(getContext(), 20) , DensityUtil.dp2px(getContext(), 20));
            screenshotRl.setLayoutParams(marginLP);
        }
    }

    /**
     * While recording, a tap only asks whether to stop, through ScreenshotOpenListener. Otherwise
     * a screenshot opens GalleryExplore on a new single-item list, so the index passed is 0, and a
     * recording opens any video/mp4 viewer on videoPath.
     */
    @OnClick(R.id.rl_screenshot)
    void onClickShotImage(){
        screenshotRl.setVisibility(View.GONE);
        if (isRecordingNow()) { //正在录像
            dialog = CommonDialog.create(getContext())
                    .setCancelText(R.string.no)
                    .setOkText(R.string.yes)
                    .setTitleRes(R.string.operation_recording_stop)
                    .setListener(new ScreenshotOpenListener(this));
            dialog.show();
        } else {
            cancelFadeAnimator();
            if(isScreenshotMode){
                // Replaces the shared static media list, so the gallery sees only this screenshot.
                VelravikApplication.mediaList = new LinkedList<>();
                Media media = new Media(Uri.fromFile(new File(screenshotPath)));
                media.setMediaType(MediaType.IMAGE);
                VelravikApplication.mediaList.addFirst(media);
                Intent screenshotIntent = new Intent(getContext(), GalleryExplore.class);
                screenshotIntent.putExtra("currentPlayingIndex", VelravikApplication.mediaList.indexOf(media));
                getActivity().startActivity(screenshotIntent);
            }else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse("file://"+ videoPath), "video/mp4");
                startActivity(intent);
            }

        }
    }


    private CommonDialog dialog;

    @Override
    public void setArguments(int code, String[] args) {

    }

    @Override
    public void seekToTime(long len) {

    }

    @Override
    public void setTrafficText(String trafficText) {
    }

    public void onPlayerStateMessage(PlayerState playerState, String msg) {

    }

    @Override
    public void showCloudList(List<CloudRecordInfo> data) {

    }

    /**
     * Callback type that setRecordInfo stores.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    @Override
    public void showSdcStatus(GetSdcStatusResponse getSdcStatusRsp) {

    }
}
