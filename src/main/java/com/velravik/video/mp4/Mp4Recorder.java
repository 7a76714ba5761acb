/*
 * Writes a recording through native methods in one of two modes, chosen by start. In mode 1,
 * byte-array frames go through a MediaCodec H.264 encoder, and its output goes to writeVideoData.
 * In mode 2, used when the encoder can't be created or configured, frames are written by native
 * address. Callbacks push into three-slot queues that drop data when full, and one single-thread
 * executor drains video while another drains audio, each loop holding its lock for one iteration.
 * Both video loops compare elapsed time with frames output and repeat frames to fill gaps. stop
 * clears running, releases the encoder, shuts the executors, nulls the queues, then calls
 * stopRecord.
 */
package com.velravik.video.mp4;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.velravik.video.jni.Decoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class Mp4Recorder implements Decoder.OnRecordFrameCallback {
  static final String TAG = "Mp4Recorder";

  private static ThreadFactory threadFactory = new Mp4RecorderThreadFactory();

  private ReentrantLock videoLock = new ReentrantLock();
  private ReentrantLock audioLock = new ReentrantLock();
  private MediaCodec encoder;
  /**
   * offer on a full queue returns false, so at most three frames wait and newer ones are dropped.
   */
  private ArrayBlockingQueue<byte[]> videoFrameQueue = new ArrayBlockingQueue<byte[]>(3);
  private ArrayBlockingQueue<Long> videoAddrQueue = new ArrayBlockingQueue<Long>(3);
  private ArrayBlockingQueue<byte[]> audioQueue = new ArrayBlockingQueue<byte[]>(3);
  private ExecutorService videoExecutor;
  private ExecutorService audioExecutor;
  /**
   * Stays at 33 ms, roughly 30 fps, until setFrameRate is called.
   */
  private int frameIntervalMs = 33;
  private volatile int videoFramesWritten = 0;
  private volatile int receivedFrames = 0;
  /**
   * Set only when zero, so it survives a stop and restart on the same instance.
   */
  private volatile long startTime = 0;
  /**
   * Counts every frame that reached the output, including repeated fill-in frames; computeFrameLag
   * compares it with elapsed time.
   */
  private volatile int frameCount = 0;
  private Runnable videoTask = null;
  private AudioWriteTask audioTask = null;
  private int audioBitrate;
  private int sampleRate;
  private int width;
  private int height;
  private int channels;
  private int frameRate;
  private int frameIndex;
  byte[] pendingData = null;
  byte[] lastFrame;
  byte[] scratchBuffer = new byte[3110400];
  private long mp4Handler;
  private String outputPath;
  private boolean running;
  private boolean muxerStarted = false;
  byte[] configBuffer = null;
  /**
   * Holds the first encoder output once it starts with start code 00 00 00 01 and NAL header 0x67,
   * which is an H.264 SPS. It is written once at the start and again before later key frames.
   */
  ByteBuffer spsPpsBuffer;
  /**
   * Makes the first frame after the config skip the resend, because the config was written just
   * before it.
   */
  private boolean skipFirstFrame = false;

  private void incrementFrameCount() {
    frameCount++;
  }

  @Override
  public int onRecordAudioFrameCallback(byte[] audioData) {
    if (audioData == null) {
      return -1;
    } else {
      // Data is dropped silently when not running, when stop has nulled the queue, or when the
      // queue is full; the return stays 1.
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
    receivedFrames++;
    if (isRunning() && videoFrameQueue != null) {
      try {
        videoFrameQueue.offer(data);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Frees each queued native address before dropping the queue, because nothing else releases
   * those buffers. Setting the queues to null makes later callbacks skip enqueuing.
   */
  private void clearVideoQueues() {
    if (videoFrameQueue != null) {
      videoFrameQueue.clear();
      videoFrameQueue = null;
    }
    if (videoAddrQueue != null) {
      for (Long addr : videoAddrQueue) {
        freeVideoDataAddr(addr);
      }
      videoAddrQueue.clear();
      videoAddrQueue = null;
    }
  }

  private int getFrameCount() {
    return frameCount;
  }

  public void setFrameRate(int frameRate) {
    this.frameRate = frameRate;
    // For example, 25 fps gives 1000/25 = 40 ms, and 30 fps gives 33 after truncation. A rate of 0
    // gives Infinity, which the cast turns into Integer.MAX_VALUE.
    frameIntervalMs = (int) (1000f / this.frameRate);
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setAudioBitrate(int audioBitrate) {
    this.audioBitrate = audioBitrate;
  }

  public void setSampleRate(int sampleRate) {
    this.sampleRate = sampleRate;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  private int computeFrameLag() {
    // Example: 1000 ms since start at 40 ms per frame gives index 25; with 22 frames output, the
    // lag is 3 and the caller repeats three frames. A negative lag makes the callers' loops run
    // zero times.
    frameIndex = (int) ((float) (System.currentTimeMillis() - startTime) / frameIntervalMs);
    return frameIndex - getFrameCount();

  }

  private void clearAudioQueue() {
    if (audioQueue != null) {
      audioQueue.clear();
      audioQueue = null;
    }
  }

  public void setOutputPath(String outputPath) {
    this.outputPath = outputPath;
  }

  /**
   * 使用H264编码
   * @return 1为编码模式,2为非编码模式
   */
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  public int start() {
    // Stays 2 unless every encoder step succeeds, so any exception selects the non-encoding mode.
    int ret = 2;
    try {
      // startRecord runs before the encoder is made. So it has already been called when there is
      // no encoder or configuration fails and the method falls back to mode 2.
      startRecord(outputPath, frameRate, sampleRate, channels, audioBitrate, width, height);
      encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
      final MediaFormat mFormat =
          MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
      // Requests 8 Mbit/s VBR, one key frame per second, planar YUV420 input and Baseline profile.
      mFormat.setInteger(MediaFormat.KEY_BIT_RATE, 8000000);
      mFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
      mFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
      mFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
          MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
      mFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
      mFormat.setInteger(MediaFormat.KEY_BITRATE_MODE,
          MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
      encoder.configure(mFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
      encoder.start();
      ret = 1;
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Created only when null, so later starts reuse the same executors.
    if (videoExecutor == null) {
      videoExecutor = Executors.newSingleThreadExecutor(threadFactory);
    }
    if (audioExecutor == null) {
      audioExecutor = Executors.newSingleThreadExecutor(threadFactory);
    }
    if (ret == 1) {
      videoTask = new EncodeTask();
    } else {
      videoTask = new VideoWriteTask();
    }
    audioTask = new AudioWriteTask();

    if (startTime == 0) {
      startTime = System.currentTimeMillis();
    }
    videoFramesWritten = 0;
    // Set before the tasks are submitted, so their while loops don't exit on the first check.
    setRunning(true);
    videoExecutor.execute(videoTask);
    audioExecutor.execute(audioTask);
    return ret;
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  public void stop() {
    // Clearing running first lets both task loops exit. Taking each lock then waits for the
    // current loop iteration to finish before the encoder is released and its queue is set to null.
    setRunning(false);

    videoLock.lock();
    try {
      if (encoder != null) {
        try {
          encoder.stop();
          encoder.release();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (videoExecutor != null) {
        videoExecutor.shutdown();
      }
      videoTask = null;
      clearVideoQueues();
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
    // Runs after both loops have been stopped and their queues cleared, so no write call follows
    // it from this class.
    stopRecord();
  }

  public void setChannels(int channels) {
    this.channels = channels;
  }

  public boolean isRunning() {
    return running;
  }

  public void setRunning(boolean running) {
    this.running = running;
  }

  @Override
  public void onRecordFrameCallback(long videoAddr) {
    receivedFrames++;
    if (isRunning() && videoAddrQueue != null) {
      try {
        // A full queue rejects the address, so its native buffer is freed here instead.
        if (!videoAddrQueue.offer(videoAddr)) {
          freeVideoDataAddr(videoAddr);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * type and format are ignored; Decoder.recordFrame passes width and height in these places.
   * Always returns 1.
   */
  public int enqueueFrame(int type, int format, byte[] data) {
    receivedFrames++;
    if (isRunning() && videoFrameQueue != null) {
      try {
        videoFrameQueue.offer(data);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return 1;
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  public void encodeFrame(byte[] data) {
    if (data == null)
      return;
    ByteBuffer[] inputBuffers = null;
    ByteBuffer inputBuffer;
    int inputBufferIndex = encoder.dequeueInputBuffer(-1);
    if (inputBufferIndex >= 0) {
      inputBuffers = encoder.getInputBuffers();
      inputBuffer = inputBuffers[inputBufferIndex];
      inputBuffer.clear();
      inputBuffer.put(data);
      encoder.queueInputBuffer(inputBufferIndex, 0, data.length, 0, 0);
    }

    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    int outputBufferIndex = encoder.dequeueOutputBuffer(bufferInfo, 0);
    ByteBuffer outputBuffer;
    while (outputBufferIndex >= 0) {
      outputBuffer = encoder.getOutputBuffers()[outputBufferIndex];
      // Until the config is captured, each output is treated as a config candidate and is not
      // counted as a frame.
      if (spsPpsBuffer == null) {
        configBuffer = new byte[bufferInfo.size];
        outputBuffer.get(configBuffer);
        // Outputs that don't start this way are discarded, and spsPpsBuffer stays null so the next
        // output is checked again.
        if (configBuffer[0] == 0 && configBuffer[1] == 0 && configBuffer[2] == 0
            && configBuffer[3] == 1 && configBuffer[4] == 0x67) {
          spsPpsBuffer = ByteBuffer.allocateDirect(bufferInfo.size);
          spsPpsBuffer.put(configBuffer);
          spsPpsBuffer.position(0);
          writeVideoData(1, true, spsPpsBuffer, spsPpsBuffer.capacity());
        }
      } else {
        // get(4) reads by absolute index, and writeVideoData receives the buffer from position 0.
        outputBuffer.position(0);
        if (!skipFirstFrame) {
          skipFirstFrame = true;
        } else {
          // NAL header 0x65 or 0x25 marks an IDR slice, so the stored SPS/PPS is written again
          // before it.
          if (outputBuffer.get(4) == 0x25 || outputBuffer.get(4) == 0x65) {
            writeVideoData(1, true, spsPpsBuffer, spsPpsBuffer.capacity());
          }
        }
        writeVideoData(1, true, outputBuffer, bufferInfo.size);
        // Counts only frames from the encoder, so a repeat of lastFrame is counted once the
        // encoder emits it.
        incrementFrameCount();
      }
      encoder.releaseOutputBuffer(outputBufferIndex, false);
      outputBufferIndex = encoder.dequeueOutputBuffer(bufferInfo, 0);
    }
  }

  native int startRecord(String outputFile, int frameRate, int sampleRate, int channels,
      int audioBitrate, int width, int height);

  public native void stopRecord();

  public native int writeVideoData(int dataType, boolean isKeyFrame, ByteBuffer byteBuffer, int dataSize);

  public native int writeVideoDataAddr(int dataType, boolean isKeyFrame, long videoAddr);

  public native int freeVideoDataAddr(long videoAddr);

  public native int writePreVideoData();

  public native int writeAudioData(byte[] audioData);

  /**
   * The mode 2 loop. Polling with a 5 ms timeout makes it recheck running often, and any
   * exception, including an interrupt, ends the loop by clearing running.
   */
  class VideoWriteTask implements Runnable {
    @Override
    public void run() {
      while (isRunning()) {
        videoLock.lock();
        try {
          Long videoAddr = videoAddrQueue.poll(5, TimeUnit.MILLISECONDS);
          if (videoAddr != null) {
            // The address is freed right after the write, so it must not be used again after this
            // iteration.
            writeVideoDataAddr(2, true, videoAddr);
            videoFramesWritten++;
            freeVideoDataAddr(videoAddr);
            incrementFrameCount();
            // The lag is filled with writePreVideoData calls, each counted as a frame, so output
            // keeps pace with the clock.
            int lag = computeFrameLag();
            for (int i = 0; i < lag; i++) {
              Thread.sleep(2);
              writePreVideoData();
              videoFramesWritten++;
              incrementFrameCount();
            }
          } else {
            int lag = computeFrameLag();
            for (int i = 0; i < lag; i++) {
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

  /**
   * The mode 1 loop. It keeps the newest frame so it can re-encode it while the clock is ahead of
   * frameCount.
   */
  class EncodeTask implements Runnable {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void run() {
      while (isRunning()) {
        videoLock.lock();
        try {
          byte[] frameData = videoFrameQueue.poll(5, TimeUnit.MILLISECONDS);
          if (frameData != null) {
            lastFrame = frameData;
            encodeFrame(lastFrame);
          }

          // Before any frame arrives, lastFrame is null and encodeFrame returns at once, so the
          // lag stays and is retried on the next pass.
          int lag = computeFrameLag();
          for (int i = 0; i < lag; i++) {
            Thread.sleep(1);
            encodeFrame(lastFrame);
          }
        } catch (Exception e) {
          setRunning(false);
        } finally {
          videoLock.unlock();
        }
      }
    }
  }

  /**
   * Writes queued audio in arrival order. Polling with a 5 ms timeout lets stop end the loop, and
   * any exception clears running.
   */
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
