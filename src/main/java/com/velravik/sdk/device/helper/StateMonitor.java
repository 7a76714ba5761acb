/*
 * Records which playback and talk activities are active on each device channel, as a process-wide
 * registry. watch and unwatch add or remove a key made by joining device id, channel number and
 * type name, and each query rebuilds the same key, so all three parts must match exactly. Several
 * types can be active at once on one channel because each has its own key. The map is a
 * ConcurrentHashMap, so single calls may come from any thread, though a check followed by a watch
 * is not atomic.
 */
package com.velravik.sdk.device.helper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 状态监听器
 */
public class StateMonitor {

	public enum Type {
		LIVE_VIDEO, LIVE_AUDIO, SD_RECORD, CLOUD_RECORD, LIVE_TALKBACK
	}

	private static volatile StateMonitor instance;

	/**
	 * Each value equals the type named at the end of its key: watch(LIVE_VIDEO, "camA", 2) stores
	 * "camA2LIVE_VIDEO" mapped to LIVE_VIDEO.
	 */
	private ConcurrentHashMap<String, Type> states = new ConcurrentHashMap<String, Type>();

	private StateMonitor() {

	}

	public static StateMonitor getInstance() {
		if (instance == null) {
			synchronized (StateMonitor.class) {
				if (instance == null) {
					instance = new StateMonitor();
				}
			}
		}
		return instance;
	}

	/**
	 * 清空当前状态
	 */
	public void clean() {
		if (states != null) {
			states.clear();
		}
	}

	/**
	 * 获取当前运行的状态类型
	 */
	public Type getCurrentStateType(String deviceId, int channel) {
		if (states != null) {
			// Checks types in declaration order and returns the first active one, so with both
			// LIVE_AUDIO and SD_RECORD watched it returns LIVE_AUDIO; null means none is active.
			for (Type t : Type.values()) {
				String uid = deviceId + Integer.toString(channel) + t.name();
				Type type = states.get(uid);
				if (type != null) {
					return type;
				}
			}
		}
		return null;
	}

	/**
	 * 当前是否正在播放 云录像
	 */
	public boolean isPlayingCloudVideo(String deviceId, int channel) {
		if (states != null) {
			String uid = deviceId + Integer.toString(channel) + Type.CLOUD_RECORD.name();
			Type type = states.get(uid);
			// Because watch stores each type under its own key, a non-null result here is
			// CLOUD_RECORD.
			if (type == null || type != Type.CLOUD_RECORD) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * 是否正在播放 实时音频
	 */
	public boolean isPlayingLiveAudio(String deviceId, int channel) {
		if (states != null) {
			String uid = deviceId + Integer.toString(channel) + Type.LIVE_AUDIO.name();
			Type type = states.get(uid);
			if (type == null || type != Type.LIVE_AUDIO) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * 是否正在播放 实时对讲
	 */
	public boolean isPlayingLiveTalkback(String deviceId, int channel) {
		if (states != null) {
			String uid = deviceId + Integer.toString(channel) + Type.LIVE_TALKBACK.name();
			Type type = states.get(uid);
			if (type == null || type != Type.LIVE_TALKBACK) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * 是否正在播放 实时视频
	 */
	public boolean isPlayingLiveVideo(String deviceId, int channel) {
		if (states != null) {
			String uid = deviceId + Integer.toString(channel) + Type.LIVE_VIDEO.name();
			Type type = states.get(uid);
			if (type == null || type != Type.LIVE_VIDEO) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * 是否正在播放 SD卡录像
	 */
	public boolean isPlayingSDRecordVideo(String deviceId, int channel) {
		if (states != null) {
			String uid = deviceId + Integer.toString(channel) + Type.SD_RECORD.name();
			Type type = states.get(uid);
			if (type == null || type != Type.SD_RECORD) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * 移除某个状态
	 */
	public void unwatch(StateMonitor.Type type, String deviceId, int channel) {
		if (states != null) {
			String uid = deviceId + Integer.toString(channel) + type.name();
			// Removing a key that was never watched does nothing; the removed value is not used.
			Type removed = states.remove(uid);
		}
	}

	/**
	 * 设置当前绑定状态
	 */
	public void watch(StateMonitor.Type type, String deviceId, int channel) {
		if (states != null) {
			String uid = deviceId + Integer.toString(channel) + type.name();
			// Watching the same type twice rewrites one entry, so a single unwatch clears it.
			states.put(uid, type);
		}
	}
}
