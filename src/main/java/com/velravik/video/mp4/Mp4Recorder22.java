/*
 * Records through a separate native library using native frame addresses only; byte-array frames
 * are ignored. Address callbacks fill a three-slot queue, freeing any address that doesn't fit. A
 * video loop writes each address, frees it, and calls writePreVideoData to make up for time ahead
 * of the frame count, while an audio loop writes queued audio. Each loop holds its own lock for
 * one iteration, and stop takes those locks before clearing. Unlike Mp4Recorder, start rebuilds
 * shut-down executors and null queues, so the instance can be restarted. It also calls startRecord
 * after the loops are running and returns that result.
 */
package com.velravik.video.mp4;

import com.velravik.video.jni.Decoder;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class Mp4Recorder22 implements Decoder.OnRecordFrameCallback {
  static final String TAG = "Mp4Recorder22";

  private static ThreadFactory threadFactory = new Mp4Recorder22ThreadFactory();
  private boolean running;
  private ReentrantLock videoLock = new ReentrantLock();
  private ReentrantLock audioLock = new ReentrantLock();
  private ArrayBlockingQueue<Integer> videoAddrQueue = new ArrayBlockingQueue<Integer>(3);
  private ArrayBlockingQueue<byte[]> audioQueue = new ArrayBlockingQueue<byte[]>(3);
  private ExecutorService videoExecutor;
  private ExecutorService audioExecutor;
  private int frameIndex;
  private int frameIntervalMs = 33;
  private volatile int videoFramesWritten = 0;
  private volatile int receivedFrames = 0;
  private volatile long startTime = 0;
  private volatile int frameCount = 0;
  private VideoWriteTask videoTask = null;
  private AudioWriteTask audioTask = null;

  private int bitrate;
  private int sampleRate;
  private int width;
  private int channels;
  private int frameRate;
  private String outputPath;

  private int getFrameCount() {
    return frameCount;
  }

  private void incrementFrameCount() {
    frameCount++;
  }

  @Override
  public int onRecordAudioFrameCallback(byte[] audioData) {
    if (audioData == null) {
      return -1;
    } else {
      if (isRunning() && audioQueue != null) {
        try {
          audioQueue.offer(audioData);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return 1;
  }

  @Override
  public void onRecordFrameCallback(int type, int format, byte[] data) {

  }

  @Override
  public synchronized void onRecordFrameCallback(long videoAddr) {
    receivedFrames++;
    if (isRunning() && videoAddrQueue != null) {
      int addr = (int) videoAddr;
      try {
        if (!videoAddrQueue.offer(addr)) {
          freeVideoDataAddr(addr);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * With the fixed 50 ms interval, 1000 ms elapsed gives index 20; with 18 frames output, the lag
   * is 2.
   */
  private int computeFrameLag() {
    frameIndex = (int) ((float) (System.currentTimeMillis() - startTime) / frameIntervalMs);
    return frameIndex - getFrameCount();
  }

  private void clearAudioQueue() {
    if (audioQueue != null) {
      audioQueue.clear();
      audioQueue = null;
    }
  }

  /**
   * Frees each queued native address, because the queue is their only holder once the video loop
   * stops.
   */
  private synchronized void clearVideoQueue() {
    if (videoAddrQueue != null) {
      for (Integer addr : videoAddrQueue) {
        freeVideoDataAddr(addr);
      }
      videoAddrQueue.clear();
      videoAddrQueue = null;
    }
  }

  static {
    System.loadLibrary("mp4recorder");
  }

  public void setFrameRate(int frameRate) {
    this.frameRate = frameRate;
    // the frame rate is always fixed to 20
    this.frameRate = 20;
    // 1000 / 20 gives a 50 ms interval.
    frameIntervalMs = (int) (1000f / this.frameRate);
  }

  public void setBitrate(int bitrate) {
    this.bitrate = bitrate;
  }

  public void setSampleRate(int sampleRate) {
    this.sampleRate = sampleRate;
  }

  public void setOutputPath(String outputPath) {
    this.outputPath = outputPath;
  }

  public int start() {
    // Replaces executors that an earlier stop shut down, since a shut-down executor rejects new
    // tasks.
    if (videoExecutor == null || videoExecutor.isShutdown()) {
      videoExecutor = Executors.newSingleThreadExecutor(threadFactory);
    }
    if (audioExecutor == null || audioExecutor.isShutdown()) {
      audioExecutor = Executors.newSingleThreadExecutor(threadFactory);
    }
    if (videoAddrQueue == null) {
      videoAddrQueue = new ArrayBlockingQueue<Integer>(3);
    }
    if (audioQueue == null) {
      audioQueue = new ArrayBlockingQueue<byte[]>(3);
    }

    videoTask = new VideoWriteTask();
    audioTask = new AudioWriteTask();

    // Neither startTime nor frameCount is reset. After a restart the lag also covers the paused
    // time, and writePreVideoData fills it.
    if (startTime == 0) {
      startTime = System.currentTimeMillis();
    }
    videoFramesWritten = 0;

    setRunning(true);
    videoExecutor.execute(videoTask);
    audioExecutor.execute(audioTask);
    // The native recording starts after both loops are already polling; its return code is the
    // result of start.
    return startRecord(outputPath, frameRate, sampleRate, channels, bitrate);
  }

  public void stop() {
    setRunning(false);
    videoLock.lock();
    try {
      if (videoExecutor != null) {
        videoExecutor.shutdown();
      }
      videoTask = null;
      clearVideoQueue();
    } finally {
      videoLock.unlock();
    }

    audioLock.lock();
    try {
      if (audioExecutor != null) {
        audioExecutor.shutdown();
      }
      audioTask = null;
      clearAudioQueue();
    } finally {
      audioLock.unlock();
    }
    stopRecord();
  }

  public void setChannels(int channels) {
    this.channels = channels;
  }

  public void setRunning(boolean running) {
    this.running = running;
  }

  public boolean isRunning() {
    return running;
  }

  native int startRecord(String outputFile, int frameRate, int sampleRate, int channels,
      int bitrate);

  public native void stopRecord();

  public native int writeVideoData(int dataType, boolean isKeyFrame, ByteBuffer byteBuffer,
      int dataSize);

  public native int writeVideoDataAddr(int dataType, boolean isKeyFrame, int videoAddr);

  public native int freeVideoDataAddr(int videoAddr);

  public native int writePreVideoData();

  public native int writeAudioData(byte[] audioData);

  class VideoWriteTask implements Runnable {

    @Override
    public void run() {
      while (isRunning()) {
        videoLock.lock();
        try {
          Integer videoAddr = videoAddrQueue.poll(5, TimeUnit.MILLISECONDS);
          if (videoAddr != null) {
            writeVideoDataAddr(2, true, videoAddr);
            videoFramesWritten++;
            freeVideoDataAddr(videoAddr);
            incrementFrameCount();
            int lag;
            // Counts down from the lag; a zero or negative lag writes nothing.
            for (lag = computeFrameLag(); lag > 0; lag--) {
              Thread.sleep(2);
              writePreVideoData();
              videoFramesWritten++;
              incrementFrameCount();
            }
          } else {
            int lag;
            for (lag = computeFrameLag(); lag > 0; lag--) {
              Thread.sleep(2);
              writePreVideoData();
              videoFramesWritten++;
              incrementFrameCount();
            }
          }
        } catch (Exception e) {
          setRunning(false);
        } finally {
          videoLock.unlock();
        }
      }
    }
  }

  class AudioWriteTask implements Runnable {

    @Override
    public void run() {
      while (isRunning()) {
        audioLock.lock();
        try {
          byte[] audioData = audioQueue.poll(5, TimeUnit.MILLISECONDS);
          if (audioData != null) {
            writeAudioData(audioData);
          }
        } catch (Exception e) {
          setRunning(false);
        } finally {
          audioLock.unlock();
        }
      }
    }
  }
}
