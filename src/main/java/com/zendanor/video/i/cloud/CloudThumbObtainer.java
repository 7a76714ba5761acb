/*
 * Makes a thumbnail for one cloud-recorded push message. run asks the playback helper to stream
 * frames to this listener, then blocks on decoderLatch until a release happens. Each frame is fed
 * to a decoder, and the first decoded picture is saved through ThumbSaver and announced by
 * broadcast. release posts a ReleaseTask, which tears down decoder and playback, removes the task
 * from its manager and opens the latch. A foreign session, the 10 s timeout or more than 100
 * frames without a picture also trigger release.
 */
package com.zendanor.video.i.cloud;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;

import com.velravik.sdk.cloud.callback.OnCloudRecordObtainFramesListener;
import com.velravik.sdk.cloud.player.CloudRecordPlayback;
import com.velravik.sdk.cloud.player.CloudRecordPlaybackHelper;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.cloud.CloudRecordStorageType;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.video.jni.CloudPlayback;
import com.velravik.video.jni.Decoder;
import com.zendanor.video.thumb.BaseThumbTask;
import com.zendanor.video.util.ThumbSaver;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

public class CloudThumbObtainer extends BaseThumbTask<CloudThumbObtainer> implements OnCloudRecordObtainFramesListener {
	public static final String TAG = "c";
	/**
	 * Broadcast after a thumbnail is saved; receivers find the message id under EXTRA_MSG_ID.
	 */
	public static final String ACTION_UPDATE_RECORD_THUMB = "com.velravik.video.ACTION_UPDATE_RECORD_THUMB";
	public static final String EXTRA_MSG_ID = "msg_id";
	public CloudThumbObtainer(Context context, CloudRecordStorageType storageType,
	String deviceId, String deviceUuid, int channel, PushMsg pushMsg) {
		// The push id becomes the task id; frame callbacks compare their session id with it, and
		// the thumbnail is saved under it.
		setId(pushMsg.getPushId());
		this.storageType = storageType;
		this.pushMsg = pushMsg;
		this.deviceId = deviceId;
		this.deviceUuid = deviceUuid;
		this.channel = channel;
		emptyFrameCount = 0;
		cloudPlayer = new CloudRecordPlaybackHelper();
		this.context = context;
	}

	private CloudRecordPlaybackHelper cloudPlayer;
	private Context context;
	private CloudRecordStorageType storageType;
	private PushMsg pushMsg;
	private String deviceId;
	private String deviceUuid;
	private int channel;
	/**
	 * Consecutive frames that give no picture (unsupported format or decoder not ready) allowed
	 * before the task gives up.
	 */
	private static final int MAX_EMPTY_FRAMES = 100;
	private static final int MSG_TIMEOUT = 1;
	private int lastFrameIndex = -1;
	private boolean running = false;
	private int emptyFrameCount = 0;
	private String lastSessionId;
	private long lastTimestamp = -1;
	@Override
	public void release() {
		// Teardown is posted to AsyncTask's default executor, so it may finish after this returns;
		// callers clear running themselves.
		AsyncTask.execute(new ReleaseTask(this));
	}
	private HandlerThread timeOutThread = new HandlerThread("timeOut");
	private Handler timeOutHandler = null;
	@Override
	public void onObtainFailed(String s) {
		release();
		running = false;
	}
	/**
	 * One-count latch holding run's thread until ReleaseTask counts it down, so the worker stays
	 * busy for the whole fetch.
	 */
	CountDownLatch decoderLatch = new CountDownLatch(1);
	@Override
	public boolean onObtainFrameDatasCallback(String sessionId, CloudPlayback.RecordFrameData data) {
		lastSessionId = sessionId;
		if (sessionId.equals(getId())) {
			if (data != null) {
				return decodeFrame(data.channel, data.format, data.timeStamp, data.isKeyFrame, data.data);
			}
			else
				return false;
		}
		else {
			// A frame from a different session ends this task.
			release();
			running = false;
			return true;
		}
	}
	private static final int TIMEOUT_MS = 10000;
	CloudRecordPlayback playback;
	@Override
	public void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		running = true;
		boolean withExistHeadPortrait = false;
		// Work continues only when shouldSkip returns true, meaning the id is empty or no
		// thumbnail is stored yet; otherwise the task drops out of its manager.
		if (!shouldSkip(deviceId, getId(), withExistHeadPortrait)) {
			getManager().remove(this);
			running = false;
			return;
		}
		if (cloudPlayer == null) {
			getManager().remove(this);
			running = false;
			return;
		}
		// Every storage type other than FILE_STORAGE is requested as STREAM_STORAGE.
		playback = cloudPlayer.obtainFrames(getId(), storageType == CloudRecordStorageType.FILE_STORAGE ? CloudRecordStorageType.FILE_STORAGE : CloudRecordStorageType.STREAM_STORAGE, deviceUuid, channel, pushMsg, CloudThumbObtainer.this);
		if (playback == null) {
			release();
			running = false;
		}
		else {
			timeOutThread.start();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			try {
				timeOutHandler = new PlaybackTimeoutHandler(this, timeOutThread.getLooper());
				// Schedules PlaybackTimeoutHandler to stop playback and release the task
				// TIMEOUT_MS (10 000 ms) from now.
				timeOutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, TIMEOUT_MS);
			} catch (Exception e) {
			}
		}
		// Blocks until ReleaseTask counts down; when playback was null, the release already posted
		// above opens the latch.
		if (decoderLatch != null) {
			try {
				decoderLatch.await();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	Decoder decoder;
	private boolean decoderReady = false;
	/**
	 * The decoder is built once per task from the first frame's format and is reused for later
	 * frames whatever their format.
	 */
	private void ensureDecoder(int format) {
		if (decoderReady) {
			return;
		}
		decoder = new Decoder(context, format);
		decoder.setFormat(2);
		decoderReady = true;
	}

	@Override
	public void notifyThumbUpdated(String id) {
		if (context == null)
			return;
		Intent intent = new Intent(ACTION_UPDATE_RECORD_THUMB);
		intent.putExtra(EXTRA_MSG_ID, getId());
		context.sendBroadcast(intent);
	}
	@Override
	public boolean decodeFrame(int channel, int format, long timeStamp, boolean isKeyFrame, byte[] data) {
		ensureDecoder(format);
		// Only format 1 is decoded; with MAX_EMPTY_FRAMES at 100, the 101st consecutive other
		// frame releases the task and returns true.
		if (format != 1)
		{
			emptyFrameCount++;
			if (emptyFrameCount > MAX_EMPTY_FRAMES) {
				release();
				running = false;
				return true;
			}
			return false;
		} else {
			if (decoder != null) {
				// The native decoder call takes a direct buffer, so the frame bytes are copied
				// into one.
				ByteBuffer inputBuffer = ByteBuffer.allocateDirect(data.length);
				inputBuffer.put(data);
				decoder.consumeNalUnitsFromDirectBuffer(inputBuffer, data.length, timeStamp, isKeyFrame);
				// One ready picture ends the task: it is saved when decoding succeeds, and release
				// runs either way.
				if (decoder.isFrameReady()) {
					emptyFrameCount = 0;
					int ByteSize = decoder.getOutputByteSize();
					int width = decoder.getWidth();
					int height = decoder.getHeight();
					if ((ByteSize != -1 && height != -1) || width != -1) {
						Bitmap bitmap = null;
						ByteBuffer outBuffer = ByteBuffer.allocateDirect(ByteSize);
						int s = outBuffer.arrayOffset();
						long ts = decoder.decodeFrameToDirectBuffer(outBuffer, s, null, 0);
						if (ts != -1) {
							outBuffer.position(0);
							bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
							bitmap.copyPixelsFromBuffer(outBuffer);
							// For devices DeviceHelper.isEapilDevice accepts, only the left half
							// is kept, e.g. 1920x1080 becomes 960x1080.
							if (DeviceHelper.isEapilDevice(DeviceCache.getInstance().getDevice(deviceUuid))) {
								bitmap = Bitmap.createBitmap(bitmap, 0, 0, (bitmap.getWidth()) / 2, bitmap.getHeight());
							}
							if (bitmap != null) {
								//save bitmap to local
								ThumbSaver.saveThumb(context, deviceId, getId(), bitmap);
								notifyThumbUpdated(getId());
							}
							inputBuffer.clear();
							outBuffer.clear();
							if (bitmap != null) {
								bitmap.recycle();
								bitmap = null;
							}
						}
					}
					release();
					running = false;
					return true;
				} else {
					// Still no picture, so this frame counts toward the empty-frame limit just
					// like an unsupported one.
					emptyFrameCount++;
					if (emptyFrameCount > MAX_EMPTY_FRAMES) {
						release();
						running = false;
						return true;
					} else
						return false;
				}
			}
			// Reached when decoder is null, e.g. after ReleaseTask destroyed it; the task is
			// released once more.
			release();
			running = false;
			return true;
		}
	}
	/**
	 * Returns true when id is empty or ThumbSaver has no thumbnail for it under this task's
	 * device.
	 */
	private boolean shouldSkip(String deviceId, String id, boolean isInit) {
		if (TextUtils.isEmpty(id)
		|| ThumbSaver.getThumb(context, id, this.deviceId) == null) {
			return true;
		}
		return false;
	}
	public static enum StorageMode {

		STREAM(0),
		FILE(1);

		StorageMode(int mode) {
			this.mode = mode;
		}
		int mode;
		public int getMode() {
			return mode;
		}
	};
}
