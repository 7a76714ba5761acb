/*
 * Runs the call UI for one device on top of the inherited video fragment. Taps switch between the
 * video layout and the voice-only layout, toggle two-way talk, or hang up by finishing every
 * activity on ActivityStack. Talk callbacks feed setTalkingState, which drives the mute button and
 * sets the talking flag that the next tap reads. Video callbacks start and stop a one-second
 * timer, and the pause and resume hooks release or prepare the presenter depending on the device's
 * online type.
 */
package com.garviza.video.plugin.c314.call;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.player.listener.PlayerState;
import com.velravik.player.video.UniqueId;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.device.videotype.BaseVideoFragment;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class CallingVideoFragment extends BaseVideoFragment {


    @BindView(R.id.calling_layout)
    RelativeLayout callingRl;
    @BindView(R.id.voice_calling_layout)
    RelativeLayout voiceCallRl;
    @BindView(R.id.img_calling_mute)
    ImageView btnVoice;
    @BindView(R.id.tv_voip_retry)
    TextView tvVoipRetry;

    private boolean paused = false;
    /**
     * Starts false, so the first mute tap goes to STARTING.
     */
    private boolean talking = false;
    // 拨打持续时间计时
    TimerTask callTimerTask;
    /**
     * Non-null only between startCallTimer and stopCallTimer; while it is set, a second start does
     * not schedule again.
     */
    Timer callTimer;
    /**
     * stopCallTimer sets this back to 0.
     */
    int elapsedSeconds;
    /**
     * Holds the last state passed to setPlayerByName.
     */
    private PlayerState audioState;

    @OnClick(R.id.close)
    void onClcikCallingHangup() {
        //挂断
        if (presenter != null) {
            // Only this video hang-up sets low delay before finishing; the voice hang-up below
            // finishes straight away.
            presenter.setLowDelay(true);
        }
        ActivityStack.finishAllActivities();
    }

    @OnClick(R.id.voice_close)
    void onClcikVoiceHangup() {
        //挂断
        ActivityStack.finishAllActivities();
    }

    @OnClick(R.id.audiostate_tv_voip_retry)
    void onClickAudioRetry() {
        // The retry label is visible only after START_FAIL (see setRecordInfo).
        presenter.onStop();
    }

    @OnClick(R.id.img_calling_mute)
    void onClickCallingMute() {
        //静音
        toggleTalking();
    }

    @OnClick(R.id.img_call_video)
    void onClickVideo() {
        //转为视频播放
        splayer.setVisibility(View.VISIBLE);
        presenter.resume();
        callingRl.setVisibility(View.VISIBLE);
        voiceCallRl.setVisibility(View.GONE);
    }

    @OnClick(R.id.img_call_voice)
    void onClickVoice() {
        //转为语音播放
        splayer.setVisibility(View.INVISIBLE);
        presenter.setLooping(false);
        callingRl.setVisibility(View.GONE);
        voiceCallRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRecordInfo(PlayerState stateInt) {
        LogUtil.e("AudioState", "AudioState : " + stateInt);
        // Only START_FAIL shows the retry label, so any later state report hides it again.
        switch (stateInt) {
            case START_FAIL:
                tvVoipRetry.setVisibility(View.VISIBLE);
                break;
            default:
                tvVoipRetry.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRunning(String deviceName, String channelNo) {

    }

    @Override
    public void onIdle(String deviceName, String channelNo) {

    }


    @Override
    public void onFinish() {

    }

    @Override
    public void onVideoRunning() {
        // 开始计时
        startCallTimer();
    }

    @Override
    public void onVideoFailed() {
    }

    @Override
    public void onVideoEnd() {
        stopCallTimer();
    }

    @Override
    public void onTalkStarted() {
        setTalkingState(PlayerState.RUNNING);
    }

    @Override
    public void onTalkRunning() {
    }

    @Override
    public void onTalkAlready(String deviceId) {
        setTalkingState(PlayerState.TALK_ALREADY);
    }

    @Override
    public void onTalkStopped() {
        setTalkingState(PlayerState.STOPPED);
    }

    @Override
    public void onTalkStartFailed(String deviceId) {
        setTalkingState(PlayerState.START_FAIL);
    }

    @Override
    public void onTalkStopFailed(String deviceId) {
        setTalkingState(PlayerState.STOP_FAIL);
    }

    @Override
    public void setArguments(int playType, String[] reserve) {
    }

    @Override
    public void play() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void showDeviceName(String name) {
    }

    @Override
    public void showMessage(String text, int level) {
    }

    @Override
    public void hideWatchers() {
    }

    @Override
    public void setPlayerByName(String name, PlayerState stateInt) {
        super.setPlayerByName(name, stateInt);
        // Recorded after super has handled the state.
        audioState = stateInt;
    }

    @Override
    public void setPlayerWithPath(PlayerState stateInt, String path) {

    }

    @Override
    public void setTrafficText(String trafficText) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_calling_layout, null);
        ButterKnife.bind(this, rootView);
        // initPresenter runs before startDefaultPlayer and setZoomEnabled, which both follow it in
        // this method.
        initPresenter();
        startDefaultPlayer();
        // Zoom is off, with a ratio of 16f / 9f, about 1.78.
        presenter.setZoomEnabled(false, 16f / 9f);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Sets low delay and cancels the timer on every destroy, whichever hang-up led here.
        presenter.setLowDelay(true);
        stopCallTimer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("VOIP", "onPause");
        // Every state except OFFLINE is released, so a SLEEP device is released here even though
        // onResume does not prepare it again.
        if (device.getOnlineType() != OnlineType.OFFLINE) {
            LogUtil.e("VOIP", "onPause" + "   videoPresenter.release()");
            presenter.release();
            stopCallTimer();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("VOIP", "onResume");
        //当前不处于离线状态
        if (device.getOnlineType() != OnlineType.OFFLINE && device.getOnlineType() != OnlineType.SLEEP) {
            LogUtil.e("VOIP", "onResume" + " videoPresenter.prepare()");
            presenter.prepare();
            presenter.resume();
            presenter.onStop();
            presenter.enableGesture();
            // Selects the stream of the static BaseVideoFragment.deviceId.
            splayer.selectScreenOf(new UniqueId.StreamUniqueId(BaseVideoFragment.deviceId));
        }
    }

    /**
     * CallingActivity sets this after creating the fragment; this class only stores it.
     */
    TextView callStatusView;

    public void setCallStatusView(TextView callStatusView) {
        this.callStatusView = callStatusView;
    }

    /**
     * Gives the new fragment its device id and play type before it is attached.
     */
    public static CallingVideoFragment newInstance(String deviceId, DeviceType2 playType) {
        CallingVideoFragment callingFragment = new CallingVideoFragment();
        callingFragment.setDeviceId(deviceId);
        callingFragment.setPlayType(playType);
        return callingFragment;
    }

    // 开启或停止通话
    private void toggleTalking() {
        // The flag changes only on RUNNING (true) or the fallback branch of setTalkingState
        // (false). Between STARTING and a result it keeps its old value, but the button is
        // disabled then, so no second tap arrives.
        if (isTalking()) {
            setTalkingState(PlayerState.STOPPING);
        } else {
            setTalkingState(PlayerState.STARTING);
        }
        // startRecord is called for both directions; the state set just before only updates the
        // button.
        startRecord();
    }

    private void setTalking(boolean b) {
        this.talking = b;
    }

    /**
     * STARTED, STARTING and STOPPING disable the button at half alpha. RUNNING sets talking true.
     * TALK_ALREADY, START_FAIL and STOP_FAIL re-enable the button with a toast and leave the flag
     * alone, so after STOP_FAIL it stays true and the next tap tries to stop again. Any other
     * state, such as STOPPED, sets it false.
     */
    private void setTalkingState(PlayerState talkState) {
        LogUtil.e("TALKSTATE", "talkState : " + talkState);

        if (talkState == PlayerState.STARTED | talkState == PlayerState.STARTING) {
            btnVoice.setAlpha(0.5f);
            btnVoice.setEnabled(false);
            btnVoice.setImageResource(R.drawable.icon_android_mute);
        } else if (talkState == PlayerState.TALK_ALREADY) {
            btnVoice.setAlpha(1.0f);
            btnVoice.setEnabled(true);
            btnVoice.setImageResource(R.drawable.icon_android_muteon);
            // Skips the toast once the fragment is detached; the toast itself uses the application
            // instance.
            if (getActivity() != null) {
                ToastUtil.showShortResource(BaseApplication.instance, R.string.already_accept);
            }
        } else if (talkState == PlayerState.START_FAIL) {
            btnVoice.setAlpha(1f);
            btnVoice.setEnabled(true);
            btnVoice.setImageResource(R.drawable.icon_android_muteon);
            if (getActivity() != null) {
                ToastUtil.showShortResource(BaseApplication.instance, R.string.open_talk_fail);
            }
        } else if (talkState == PlayerState.RUNNING) {
            setTalking(true);
            btnVoice.setAlpha(1.0f);
            btnVoice.setEnabled(true);
            btnVoice.setImageResource(R.drawable.icon_android_mute);
        } else if (talkState == PlayerState.STOPPING) {
            btnVoice.setAlpha(0.5f);
            btnVoice.setEnabled(false);
        } else if (talkState == PlayerState.STOP_FAIL) {
            btnVoice.setAlpha(1f);
            btnVoice.setEnabled(true);
            btnVoice.setImageResource(R.drawable.icon_android_mute);
            if (getActivity() != null) {
                ToastUtil.showShortResource(BaseApplication.instance, R.string.close_talk_fail);
            }
        } else {
            setTalking(false);
            btnVoice.setImageResource(R.drawable.icon_android_muteon);
            btnVoice.setAlpha(1.0f);
            btnVoice.setEnabled(true);
        }
    }

    private boolean isTalking() {
        return talking;
    }

    protected void startCallTimer() {
        // A cancelled TimerTask or Timer cannot be reused, so stopCallTimer nulls both and this
        // method creates each one afresh only when it is null.
        if (callTimerTask == null) {
            callTimerTask = new CallDurationTimerTask(this);
        }

        if (callTimer == null) {
            callTimer = new Timer();
            // The first run is immediate, then one run every 1000 ms.
            callTimer.schedule(callTimerTask, 0, 1000);
        }
    }

    protected void stopCallTimer() {
        // Reset even when no timer was running.
        elapsedSeconds = 0;
        if (callTimerTask != null) {
            callTimerTask.cancel();
            callTimerTask = null;
        }
        if (callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }
    }

    /**
     * Each field gets a leading zero only below 10, and hours do not wrap. For example, 3725 gives
     * second 5, minute 62, hour 1, then minute 2, which makes "01:02:05"; 360000 gives
     * "100:00:00".
     */
    public static String formatDuration(int durationSeconds) {
        int second = durationSeconds % 60;
        int minute = durationSeconds / 60;
        int hour = minute / 60;
        minute = minute % 60;
        return (hour >= 10 ? "" + hour : "0" + hour) +
                ":" +
                (minute >= 10 ? "" + minute : "0" + minute) +
                ":" +
                (second >= 10 ? "" + second : "0" + second);
    }


}
