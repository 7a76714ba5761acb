/*
 * Owns one playback path and one capture path, each on its own thread, behind a single eagerly
 * built instance. Playback draws on a pool of 30 preallocated 80-sample buffers: producers fill
 * free buffers and queue them as filled, and the playback thread writes them to an AudioTrack and
 * recycles them. Capture hands an AudioRecord to a recording thread that sends packets to a device
 * and can pass frames to a callback. A start call does nothing while its thread exists and is not
 * interrupted, so stop must come first.
 */
package app.audio;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import com.garviza.foundation.logger.Log;
import com.velravik.player.video.FrameCallback;
import com.velravik.sdk.platform.entity.device.Device;

public class AudioControlManager {

    private static AudioControlManager instance = new AudioControlManager();
    private AudioTrack audioTrack;
    private AudioTrackThread audioTrackThread;
    private AudioRecordThread audioRecordThread;
    private static BufferPool<short[]> bufferPool;
    private static final int BUFFER_COUNT = 30;
    private boolean muted;
    private static final String logTag = "AudioControlManager";
    private AudioRecord audioRecord;

    private AudioControlManager() {
        // Both pool queues hold 30, so all buffers fit in the free queue at once and these puts
        // never block.
        bufferPool = new BufferPool<short[]>(BUFFER_COUNT);
        for (int i = 0; i < BUFFER_COUNT; i++) {
            short[] sa = new short[AudioConfig.FRAME_SAMPLES];
            bufferPool.recycle(sa);
        }
    }

    public static synchronized AudioControlManager getInstance() {
        return instance;
    }

    /**
     * Uses the minimum buffer size for the format and throws IllegalStateException if the track
     * fails to initialise, starting no thread.
     */
    public synchronized void startAudioTrack(int sampleRateInHz, int channelConfig, int audioFormat) {
        // 查看AudioTrack是否已经播放
        if (audioTrackThread == null || audioTrackThread.isInterrupted()) {
            Log.d("dbg", "startAudioTrack  sampleRateInHz : " + sampleRateInHz);
            int mAudioTrackMinBufSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig, audioFormat,
                    mAudioTrackMinBufSize, AudioTrack.MODE_STREAM);
            if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) //检测AudioTrack的状态
            {
                Log.save(logTag,"startAudioTrack AudioTrack not initialized");
                throw new IllegalStateException("uninitialized AudioTrack.");
            }
            this.audioTrackThread = new AudioTrackThread(audioTrack, bufferPool);
            // Copies the stored mute flag so a mute set while stopped still applies to the new
            // thread.
            this.audioTrackThread.setMuted(muted);
            audioTrack.play();
            this.audioTrackThread.startPlayback();
            Log.save(logTag,"startAudioTrack audio track started");
        }
    }

    public synchronized void stopAudioTrack() {
        if (audioTrackThread != null) {
            // Joins the thread, which stops and releases the AudioTrack before it ends.
            audioTrackThread.stopPlayback();
            audioTrackThread = null;
        } else {
            Log.save(logTag,"stopAudioTrack thread == null");
        }
        // 回收队列中所有播放完成的buffer
        bufferPool.recycleAllFilled();
    }

    public BufferPool<short[]> getBufferPool() {
        return bufferPool;
    }

    public AudioTrackThread getAudioTrackThread() {
        return audioTrackThread;
    }

    public void setMute(boolean b) {
        Log.d(logTag, "setMute=" + b);
        this.muted = b;
        if (audioTrackThread != null) {
            audioTrackThread.setMuted(muted);
        }
    }

    /**
     * true silences the current track and false sets full volume, via setVolume on API 21 and
     * later and setStereoVolume before that.
     */
    public void applyVolume(boolean b) {
        if (audioTrack != null) {
            if (b) {
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    audioTrack.setVolume(0);
                } else {
                    audioTrack.setStereoVolume(0, 0);
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    audioTrack.setVolume(AudioTrack.getMaxVolume());
                } else {
                    audioTrack.setStereoVolume(AudioTrack.getMaxVolume(), AudioTrack.getMaxVolume());
                }
            }
        }
    }

    public void startAudioRecord(Device device, int sampleRateInHz, int channelConfig, int audioFormat) {
        if (audioRecordThread == null || audioRecordThread.isInterrupted()) {
            int m_in_buf_size = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
            // Negative error results from getMinBufferSize become 0; otherwise the buffer is twice
            // the minimum.
            int recordBufferSize = Math.max(m_in_buf_size * 2, 0); // 缓冲区取最小值的两倍
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRateInHz, channelConfig, audioFormat, recordBufferSize);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) //检测AudioRecord的状态
            {
                Log.save(logTag,"startAudioRecord AudioRecord not initialized");
                // Unlike startAudioTrack, failure only logs and returns, so no thread starts and
                // the caller sees no exception.
                return;
            }
            this.audioRecordThread = new AudioRecordThread(audioRecord);
            // Set before the thread starts, because run reads the data code and the device set
            // here.
            this.audioRecordThread.setDevice(device);
            audioRecord.startRecording();
            this.audioRecordThread.startRecording();
            Log.save(logTag,"startAudioRecord AudioRecord started");
        }
    }

    public void stopAudioRecord() {
        if (audioRecordThread != null) {
            audioRecordThread.stopRecording();
            audioRecordThread = null;
        } else {
            Log.save(logTag,"stopAudioRecord thread == null");
        }
    }

    /**
     * Does nothing without a recording thread, so it must follow startAudioRecord and be repeated
     * after each restart.
     */
    public void setCallback(FrameCallback callback) {
        if (audioRecordThread != null) {
            audioRecordThread.setListener(callback);
        }
    }
}
