/*
 * Plays one local video file, given as filePath, through the presenter, with a seek bar added
 * under the player and mute, full-screen and back buttons. onCreateView binds the views, sets up
 * the presenter and starts playback: the file is prepared at once, then resumed 300 ms later with
 * the current mute state. Rotation swaps the portrait bars for a landscape title bar and switches
 * the zoom mode. Pause and resume are paired through the paused flag, which also makes
 * setPlayerByName drop state reports. For RECORD playback, idle or end states close the activity.
 */
package com.zendanor.video.device.videotype;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.velravik.player.SPlayer;
import com.velravik.player.bean.CloudRecordItem;
import com.velravik.player.bean.SdRecordDevice;
import com.velravik.player.listener.PlayerState;
import com.velravik.player.window.ScreenType;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.playback.view.PlaybackView;
import com.zendanor.video.playback.view.StreamView;
import com.zendanor.video.util.DensityUtil;
import com.zendanor.video.util.TimeTicker;
import com.zendanor.video.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the StreamView, PlaybackView and tick callbacks, only setPlayerByName acts. The others have
 * empty bodies, so those reports are dropped.
 */
public class LocalRecordFragment extends BaseVideoFragment implements StreamView, PlaybackView, TimeTicker.OnTimeTickListener {
    @BindView(R.id.splayer)
    SPlayer sPlayer;

    @BindView(R.id.video_player_plugin)
    RelativeLayout videoPlayerPluginLayout;

    @BindView(R.id.rl_video_top)
    View rlVideoTop;

    /**
     * Bound to vertical_cmd_rl; applyOrientation hides and shows it together with rlVideoTop.
     */
    @BindView(R.id.vertical_cmd_rl)
    View rlVideoBottom1;

    @BindView(R.id.rl_land_title_bar)
    RelativeLayout rlLandTitleBar;

    @BindView(R.id.btn_mute)
    ImageView ivMuteBtn;

    /**
     * Set by newInstance and passed to the presenter as the live URL in playLocalFile.
     */
    String filePath;
    /**
     * Starts true, so playback begins muted when the delayed task in playLocalFile applies it.
     */
    private boolean muted = true;
    boolean paused;
    boolean inited;
    private boolean started;
    private boolean hasPlayed;
    private TimeTicker timeTicker;
    public long timeOffset;
    /**
     * lastProgress follows every seek-bar change and is reset to 0 after a drag ends; lastSeekPos
     * keeps the value last sought to.
     */
    int lastProgress;
    int lastSeekPos;
    boolean seeking;
    /** Playback position in ms and clip length in s, kept by LocalRecordHandler's ticks. */
    int currentPosition;
    int durationSeconds;

    RelativeLayout rlContainer;
    TextView tvCurrentTime;
    TextView tvTotalTime;
    TextView tvTitle;
    SeekBar seekBar;

    /**
     * Holds this fragment; setPlayerByName posts message 1 to it when RECORD playback reports
     * STARTED.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new LocalRecordHandler(this);

    /**
     * deviceId is static in BaseVideoFragment, so each newInstance call replaces the value that
     * every fragment reads, including the ring check in setPlayerByName.
     */
    public static LocalRecordFragment newInstance(String deviceId, DeviceType2 owner, String filePath) {
        LocalRecordFragment fragment = new LocalRecordFragment();
        fragment.filePath = filePath;
        fragment.playType = owner;
        fragment.setPlayType(owner);
        fragment.setDeviceId(deviceId);
        BaseVideoFragment.deviceId = deviceId;
        return fragment;
    }

    @Override
    public void showStream(CloudRecordItem cloudRecordItem, int streamState) {

    }

    @Override
    public void showPlayInfo(SdRecordDevice recordDetailInfo) {

    }

    @Override
    public void showCloudList(List<CloudRecordInfo> list) {

    }

    @Override
    public void showTimeAxis(ArrayList<CloudRecordInfo> recordList) {

    }

    /**
     * While paused is set by onPause, this ignores every state report. The orientation request is
     * made again on each state change: ring devices under CLOUD or CLOUD_SINGLE stay in portrait,
     * and all others follow the sensor.
     */
    @Override
    public void setPlayerByName(String opName, PlayerState playerState) {
        if (paused) {
            return;
        }
        if (getActivity() != null && (playType == DeviceType2.CLOUD || playType == DeviceType2.CLOUD_SINGLE) && DeviceHelper
                .isRing(DeviceCache.getInstance().getDevice(deviceId))) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        // Only the cases below act, and any other state is ignored. STARTED and IDLE/END matter
        // only when playType is RECORD.
        switch (playerState) {
            case STARTED:
                if (playType == DeviceType2.RECORD) {
                    handler.sendEmptyMessage(1);
                }
                break;
            case IDLE:
            case END: {
                // A RECORD clip that goes idle or ends closes the whole host activity, not just
                // this fragment.
                if (playType == DeviceType2.RECORD && getActivity() != null) {
                    getActivity().finish();
                }
            }
            break;
            case START_FAIL:
                // There is no break here, so a start failure shows the toast and then falls into
                // TIME_OUT; both states clear keep-screen-on.
                ToastUtil.showShortResource(VelravikApplication.getInstance(), R.string.video_start_failure);
            case TIME_OUT:
                videoPlayerPluginLayout.setKeepScreenOn(false);
                break;
        }
    }

    @Override
    public void setPlayerWithPath(PlayerState playerState, String path) {

    }

    @Override
    public void showCmdResult(BaseCmdResponse baseCmdResponse) {

    }

    @Override
    public void showSdcStatus(GetSdcStatusResponse baseResponse) {

    }

    @Override
    public void load2(CloudInfo cloudInfo) {

    }

    @Override
    public void onVideoEnd() {

    }

    @Override
    public void onVideoFailed() {

    }

    @Override
    public void onVideoRunning() {

    }

    @Override
    public void setArguments(int camera_number, String[] ipcServers) {

    }

    @Override
    public void showPlaybackLoading() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void showPlaybackTime(int arg1, long s, int duration) {

    }

    @Override
    public void onTick(long from, String message) {

    }

    public void onTimeTick(String time) {

    }

    @Override
    public void seekToTime(long timestamp) {

    }

    @Override
    public void showMessage(String title, int arg2) {

    }

    @Override
    public void play() {

    }

    @Override
    public void hideWatchers() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout switch comes before the zoom step, because applyMuteState reads screenCount,
        // which applyOrientation has just set to the new orientation.
        int orientation = newConfig.orientation;
        applyOrientation(orientation);
        applyMuteState();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not applied here; the
        // fragment framework attaches the returned view to its container.
        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_local_record_video, null);
        // Binding must come before playLocalFile, whose addSeekBar adds a row to the bound
        // videoPlayerPluginLayout.
        ButterKnife.bind(this, rootView);
        // initPresenter runs before playLocalFile, whose first steps call presenter methods.
        initPresenter();
        playLocalFile();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.btn_land_back)
    void onClickBack() {
        activity.onBackPressed();
    }

    @OnClick(R.id.btn_fullscreen)
    void onClickFullScreen() {
        // This only requests landscape; views are rearranged by applyOrientation when
        // onConfigurationChanged is called with the new orientation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    private void playLocalFile() {
        started = true;
        // The window zoom and the seek bar are set up before the URL is set and prepare is called.
        presenter.setVideoWindowZoom(false, PlayerPresenter.SCREEN_SCALE_16_9, ScreenType.LocalRecord);
        addSeekBar();
        presenter.setLiveUrl(filePath);
        presenter.prepare();
        // Mute and resume are applied 300 ms after prepare, on a Handler bound to the calling
        // thread's looper. isMuted() is read when the task runs, so a mute toggle within those 300
        // ms is the state that gets applied.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.setMute(isMuted());
                presenter.resume();
            }
        }, 300);
        if (!TextUtils.isEmpty(filePath)) {
            String deviceName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length() - 1);
        }
    }

    private boolean isMuted() {
        return muted;
    }

    /**
     * Flips the flag through setMuted, which updates the icon, then pushes the new state to the
     * presenter.
     */
    @OnClick(R.id.btn_mute)
    void onClickMute() {
        if (isMuted()) {
            setMuted(false);
        } else {
            setMuted(true);
        }
        presenter.setMute(isMuted());
    }

    /**
     * Sets the zoom mode. After applyOrientation, screenCount holds the last Configuration
     * orientation, and 2 is ORIENTATION_LANDSCAPE: landscape enables zoom at 16:9, and any other
     * value disables it at 4:3.
     */
    private void applyMuteState() {
        if (screenCount == 2) {
            presenter.setZoomEnabled(true, PlayerPresenter.SCREEN_SCALE_16_9);
        } else {
            presenter.setZoomEnabled(false, PlayerPresenter.SCREEN_SCALE_4_3);
        }
    }

    /**
     * Stores the flag and swaps the icon only; the presenter is not told here.
     */
    private void setMuted(boolean muted) {
        this.muted = muted;
        if (isMuted()) {
            ivMuteBtn.setImageResource(R.drawable.icon_sound_off);
        } else {
            ivMuteBtn.setImageResource(R.drawable.icon_sound_on);
        }
    }

    /**
     * screenCount serves as the last applied orientation, so repeating the same value returns at
     * once. A value other than landscape or portrait changes no view but is still stored.
     */
    private void applyOrientation(int orientation) {
        if (orientation == screenCount){
            return;
        }
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rlVideoTop.setVisibility(View.GONE);
            rlVideoBottom1.setVisibility(View.GONE);
            rlLandTitleBar.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayerPluginLayout.getLayoutParams();
            // A negative top margin of 60 dp, converted to pixels, pulls the player up while the
            // portrait bars are hidden.
            int margin = -60;
            layoutParams.topMargin = DensityUtil.dpToPx(getContext(), margin);
            videoPlayerPluginLayout.setLayoutParams(layoutParams);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            rlVideoTop.setVisibility(View.VISIBLE);
            rlVideoBottom1.setVisibility(View.VISIBLE);
            rlLandTitleBar.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayerPluginLayout.getLayoutParams();
            // Portrait puts the margin back to zero.
            int margin = 0;
            layoutParams.topMargin = DensityUtil.dpToPx(getContext(), margin);
            videoPlayerPluginLayout.setLayoutParams(layoutParams);
        }

        screenCount = orientation;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set before the presenter pauses. Until onResume clears it, setPlayerByName ignores state reports.
        paused = true;
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only after onPause has set the flag, so the first onResume after onCreateView
        // leaves starting playback to the delayed task in playLocalFile.
        if (paused) {
            paused = false;
            presenter.resume();
        }
    }

    /**
     * Adds a full-width seek-bar row, 30 dp tall and 15 dp above the bottom of the player layout,
     * and keeps its bar and time labels in fields.
     */
    void addSeekBar() {
        LinearLayout layout = (LinearLayout) View.inflate(getContext(), R.layout.layout_seekbar, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getContext(), 30));
        params.bottomMargin = DensityUtil.dpToPx(getContext(), 15);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.setLayoutParams(params);
        seekBar = (SeekBar) layout.findViewById(R.id.seek_bar);
        tvCurrentTime = (TextView) layout.findViewById(R.id.current_time);
        tvTotalTime = (TextView) layout.findViewById(R.id.total_time);
        videoPlayerPluginLayout.addView(layout);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Recorded on every change, whether from the user or not; the seek happens only
                // when the drag ends.
                lastProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The current-time label is visible only while the thumb is being dragged.
                tvCurrentTime.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the last reported progress and resumes. For example, dragging to 42 and
                // releasing gives seekTo(42), lastSeekPos 42 and lastProgress 0.
                presenter.seekTo(lastProgress);
                presenter.resume();
                lastSeekPos = lastProgress;
                lastProgress = 0;
                tvCurrentTime.setVisibility(View.GONE);
            }
        });

    }
}
