/*
 * Contract for pushing talk and playback state into a controller. It has setters for mute, preset,
 * talking, recording and cloud-record flags and player state, plus two queries and a reset.
 */
package com.garviza.video.plugin.playback;

import com.velravik.player.listener.PlayerState;

/**<br>
 * 对讲状态回调
 */
public interface TalkStateListener {
	
	void setPlaybackMuted(boolean muted);

	void setPspState(boolean enabled);

	void setTalking(boolean talking);

	void setRecording(boolean recordEnable);

	void setCloudRecordEnabled(boolean enabled);

	void setTalkingState(PlayerState state);

	void setTalkMuted(boolean isMuted);

	boolean isTalking();

	boolean isRecording();

	void resetTalk();
}
