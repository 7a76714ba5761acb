/*
 * Connects talk and playback state to a function control view and a pane event listener. Setters
 * push flags into the view. Each talk lifecycle callback triggers one listener method, and some of
 * them also change the talking flag. The only state kept here is the recording and talking flags.
 * A STARTED player state is re-entered as RUNNING before the original state reaches the view.
 */
package com.garviza.video.plugin.playback;

import com.garviza.video.plugin.tagpick.control.view.FunctionControlView;
import com.garviza.video.plugin.tagpick.control.view.PaneEventListener;
import com.garviza.video.plugin.tagpick.control.view.TalkViewCallback;
import com.velravik.player.listener.PlayerState;

/**<br>
 * 对讲控制器
 */
public class TalkController implements TalkStateListener, TalkViewCallback {
	private static final String TAG = "b";

	private FunctionControlView controlView;

	private boolean recording;

	private boolean talking;

	private PaneEventListener listener;

	public TalkController(PaneEventListener listener,
                          FunctionControlView controlView) {
		this.listener = listener;
		this.controlView = controlView;
		// Registers itself for view events right away, so controlView must not be null here,
		// although later setters check for null.
		controlView.setEventCallBack(this);
	}

	@Override
	public void setTalkMuted(boolean isMuted) {

	}

	@Override
	public void setPlaybackMuted(boolean muted) {
		if (null != controlView) {
			// The muted flag directly drives progress visibility, so muted true shows the progress
			// view.
			controlView.setProgressVisible(muted);
		}
	}

	/**
	 * 对讲录像
	 */
	@Override
	public void setRecording(boolean recording) {
		this.recording = recording;
		if (null != controlView) {
			controlView.setRecordSelected(recording);
		}
	}


	@Override
	public void onTalkReady() {
		talking = true;
		if (null != listener) {
			listener.onPaneAction();
		}
	}


	/**
	 * 正在对讲
	 */
	@Override
	public void onTalkStarted() {
		// onTalkReady and onTalkStarted both set talking. onTalkEnded, onTalkFailed and onTalkLost
		// leave it unchanged.
		talking = true;
		if (null != listener) {
			listener.onHelpClick();
		}
	}


	@Override
	public void onTalkEnded() {
		if (null != listener) {
			listener.onOverFirstDrawClick();
		}
	}

	@Override
	public void onTalkFinished() {
		// Only onTalkFinished and onTalkCancelled clear talking.
		talking = false;
		if (null != listener) {
			listener.onDoneClick();
		}
	}

	@Override
	public void onTalkFailed() {
		if (null != listener) {
			listener.onOverallDrawClick();
		}
	}

	@Override
	public boolean isRecording() {
		return recording;
	}


	@Override
	public void onTalkCancelled() {
		talking = false;
		if (null != listener) {
			listener.onLeftFragClick();
		}
	}

	@Override
	public void onTalkLost() {
		if (null != listener) {
			listener.onRightFragClick();
		}
	}

	@Override
	public void onPlayerStopped() {
		if (null != listener) {
			listener.onPspTipClick();
		}
	}

	@Override
	public void onTalkEnabled() {
		if (null != listener) {
			listener.onAddClick();
		}
	}

	@Override
	public void onMoreClicked() {
		if (null != listener) {
			listener.onCloseClick();
		}
	}

	@Override
	public void setTalkingState(PlayerState talkingState) {
		// Trace for STARTED: onRunning calls setTalkingState(RUNNING), which runs clearState and
		// sends RUNNING to the view. Control then returns here, and the view receives STARTED. The
		// view therefore sees RUNNING first, then STARTED.
		switch (talkingState) {
			case STARTED:
				// a started talk is also pushed on as running
				onRunning();
				break;
			case RUNNING:
				clearState();
				break;
			default:
				break;
		}
		if (null != controlView) {
			controlView.setTalkingState(talkingState);
		}
	}

	@Override
	public void onTalkRetry() {
		if (null != listener) {
			listener.onPtzClick();
		}
	}

	@Override
	public void setPspState(boolean enabled) {
		if (null != controlView) {
			controlView.setPspSelected(enabled);
		}
	}

	@Override
	public boolean isTalking() {
		return this.talking;
	}


	@Override
	public void setTalking(boolean talking) {
		this.talking = talking;
	}

	@Override
	public void setCloudRecordEnabled(boolean recordEnable) {
		// The flag is inverted: recordEnable true calls setCloudSdRecordBtnEnable(false).
		controlView.setCloudSdRecordBtnEnable(!recordEnable);
	}

	private void onRunning() {
		setTalkingState(PlayerState.RUNNING);
	}

	/**
	 * 通知状态切换
	 * @param code
	 */
	public void notifyCode(int code) {
		// The code is passed through unchanged. With no listener it is dropped.
		if (null != listener) {
			listener.onPageSelectedAction(code);
		}
	}

	private void clearState() {

	}

	@Override
	public void resetTalk() {
		// Enables page 1 and hides the progress view through setPlaybackMuted(false). It then
		// marks the preset as selected.
		controlView.setPageEnabled(1, true);
		setPlaybackMuted(false);
		setPspState(true);
	}
}
