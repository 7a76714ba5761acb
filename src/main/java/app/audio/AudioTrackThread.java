/*
 * Polls filled buffers from the shared pool, writes each to the AudioTrack unless muted, and
 * returns it to the free queue either way. Once running turns false the loop exits after the
 * current poll or write, then stops and releases the track.
 */
package app.audio;

import android.media.AudioTrack;

import com.garviza.foundation.logger.Log;

/**
 * 播放线程，从队列中取出音频数据用于播放
 */
public class AudioTrackThread extends Thread {
    private static final String logTag = "AudioTrackThread";

    private AudioTrack audioTrack;

    private BufferPool<short[]> bufferPool;

    private volatile boolean running, muted;



    public AudioTrackThread(AudioTrack audioTrack, BufferPool<short[]> bufferPool) {
        this.audioTrack = audioTrack;
        this.bufferPool = bufferPool;
    }

    public void startPlayback() {
        running = true;
        start();
    }

    public void stopPlayback() {
        running = false;
        try {
            join();
        } catch (InterruptedException e) {
        }
    }

    @Override
    public void run() {
        // 设置播放线程的优先级
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        while (running) {
            // The 50 ms timeout bounds how long a stop waits when no data arrives; null means
            // nothing came.
            short[] buffer = bufferPool.pollFilled(50L);
            if (null != buffer) {
                if(muted){
                    bufferPool.recycle(buffer);
                }else{
                    Log.v(logTag, "  buffer = " + buffer);
                    audioTrack.write(buffer, 0, buffer.length);
                    bufferPool.recycle(buffer);
                }
            }
        }
        audioTrack.stop();
        Log.d(logTag, "  mAudioTrack.release(); before");
        audioTrack.release();
        // With the track released and cleared, writeData is usable only before run ends.
        audioTrack = null;
        Log.d(logTag, "  mAudioTrack.release(); after");
        Log.save(logTag, "run mRunning == false AudioTrack released");
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Writes bytes straight to the track, bypassing the pool and the mute flag.
     */
    public void writeData(byte[] data){
        audioTrack.write(data, 0, data.length);
    }
}
