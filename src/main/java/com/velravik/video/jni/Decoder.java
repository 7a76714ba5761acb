/*
 * Wraps a native decoder library that is loaded when the class is first used. There are two ways
 * to set it up. The context-and-type constructor passes an app key read from manifest metadata.
 * The surface constructor keeps the native init result and marks the decoder running only when
 * that result is 0. Decoding, buffer allocation, frame copying and surface rendering are all
 * native. For recording, startRecording builds and starts an Mp4Recorder and registers it as the
 * native frame callback only in mode 2; releaseRecorder unregisters it and stops it. A
 * thread-shared running flag is set by setFormat or the surface constructor and cleared by
 * destroy.
 */
package com.velravik.video.jni;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import com.velravik.video.mp4.Mp4Recorder;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class Decoder {
  public static final int STATE_READY = 0x00000001;

  /**
   * Type codes: the surface constructor stores STATE_SURFACE in type, and the other constructor
   * stores whatever type the caller passes.
   */
  public static final int STATE_NONE = 0;
  public static final int STATE_DECODING = 1;
  public static final int STATE_STOPPED = 2;
  public static final int STATE_BUFFER = 3;
  public static final int STATE_SURFACE = 4;

  private static final String APP_KEY_META_NAME = "app_key";

  private static byte[] headerBuffer = new byte[8];
  private static final String TAG = "Decoder";

  static {
    // Loaded in the static initializer, so the native methods below resolve before any instance
    // exists.
    System.loadLibrary("decoder");
  }

  private long cdata;
  private int type;
  private int initResultCode;
  private AtomicBoolean frameReady = new AtomicBoolean(false);
  /**
   * Null until startRecording runs; recordAudio and releaseRecorder check for null, but
   * recordFrame does not.
   */
  private Mp4Recorder recorder;
  private int width;
  private int height;

  /**
   * Stays -1 until setFormat is called.
   */
  private int format = -1;
  private AtomicBoolean running = new AtomicBoolean(false);
  private int surfaceWidth;
  private Bitmap bitmap;

  public Decoder(Context context, int type) {
    // The key may be an empty string when the app info or metadata bundle is missing, or null when
    // the bundle has no app_key entry.
    nativeInit(context, readAppKey(context), type);
    this.type = type;
  }

  /**
   * On the context constructor path this is the only place that sets running, so isRunning stays
   * false until a format is given.
   */
  public void setFormat(int format) {
    this.format = format;
    nativeSetFormat(format);
    setRunning(true);
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public int getType() {
    return type;
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  public void releaseRecorder() {
    // Does nothing if startRecording never ran. Unregistering first stops native frame delivery
    // before the recorder clears its queues.
    if (recorder != null) {
      unregisterOnRecordFrameCallback(recorder);
      recorder.stop();
    }
  }

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
  }

  public void destroy() {
    // Cleared before native teardown, so isRunning already reports false while nativeDestroy runs.
    running.set(false);
    nativeDestroy();
  }

  public interface OnRecordFrameCallback {
    /**
     * 录制视频,decoder解码后的帧数据回调
     *
     * @param videoAddr 帧数据的指针地址
     */
    public void onRecordFrameCallback(long videoAddr);

    /**
     * Byte-array variant: Mp4Recorder queues these frames for encoding, while the address variant
     * above feeds its non-encoding path.
     */
    public void onRecordFrameCallback(int type, int format, byte[] data);

    /**
     * 录音时,音频帧回调
     */
    public int onRecordAudioFrameCallback(byte[] audioData);
  }

  /**
   * 注册录像帧数据回调
   */
  public synchronized native void registerOnRecordFrameCallback(OnRecordFrameCallback callback);

  public synchronized native void unregisterOnRecordFrameCallback(OnRecordFrameCallback callback);

  public int getFormat() {
    return format;
  }

  /**
   * NameNotFoundException is printed and swallowed, so the caller receives the empty default
   * instead of an exception.
   */
  private String readAppKey(Context context) {
    ApplicationInfo appInfo;
    String appKey = "";
    try {
      PackageManager pm = context.getPackageManager();
      appInfo = pm.getApplicationInfo(context.getPackageName(),
          PackageManager.GET_META_DATA);
      if (appInfo == null) {
        return appKey;
      }

      Bundle bundle = appInfo.metaData;
      if (bundle == null) {
        return appKey;
      }
      // Bundle.get returns null when the key is absent, so the result can be null here.
      appKey = (String) bundle.get(APP_KEY_META_NAME);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return appKey;
  }

  public static native boolean nativeCheckAuth(Context context, String authKey);

  /**
   * 发送数据到decoder解码
   */
  public synchronized native long decodeFrameToDirectBuffer(ByteBuffer tagBuffer, int offset,
      ByteBuffer outputBuffer, int flag);

  /**
   * 录像接口,开始录像(jni)
   */
  native int startRecord(String outputFile, int frameRate, int sampleRate, int channels,
      int maxInputSize);

  /**
   * 录像接口,写音频数据(jni)
   */
  native int writeAudioData(byte[] audioData);

  /**
   * 停止录像接口
   */
  native void stopRecord();

  public native int consumeNalUnitsFromDirectBuffer(ByteBuffer nalBuffer, int length, long frameType,
      boolean decode);

  public static native ByteBuffer allocDecodeBuffer(int size);

  public static native int freeDecodeBuffer(ByteBuffer tagBuffer);

  public native long copyFrameDataToRGB(ByteBuffer outputBuffer);

  public native boolean isFrameReady();

  public native int getHeight();

  public native int getWidth();

  public native void changeResolution();

  public native int getOutputByteSize();

  private native void nativeDestroy();

  private native void nativeSetFormat(int format);

  private native void nativeInit(Context context, String authKey, int type);

  public void setRunning(boolean running) {
    this.running.set(running);
  }

  public boolean isRunning() {
    return running.get();
  }

  /**
   * The bitrate argument becomes the recorder's audio bitrate. The return is the recorder's mode:
   * 1 for encoding, 2 for non-encoding.
   */
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  public int startRecording(String outputFile, int frameRate, int sampleRate, int channels, int bitrate,
      int width, int height) {
    recorder = new Mp4Recorder();
    recorder.setOutputPath(outputFile);
    recorder.setFrameRate(frameRate);
    recorder.setSampleRate(sampleRate);
    recorder.setChannels(channels);
    recorder.setWidth(width);
    recorder.setHeight(height);
    recorder.setAudioBitrate(bitrate);
    //尝试编码模式录像
    int state = recorder.start();
    // In mode 2 the recorder's write loop consumes native frame addresses, so it must receive the
    // native callbacks. In mode 1 frames arrive through recordFrame instead.
    if (state == 2) {
      registerOnRecordFrameCallback(recorder);
    }
    return state;
  }

  /**
   * Returns -1 when no recorder exists. Otherwise the recorder returns -1 for null data and 1 for
   * anything else, even if the data was dropped.
   */
  public int recordAudio(byte[] data) {
    if (recorder != null) {
      return recorder.onRecordAudioFrameCallback(data);
    }
    return -1;
  }

  /**
   * Must follow startRecording, because recorder is dereferenced without a null check; the
   * recorder always returns 1.
   */
  public int recordFrame(byte[] data) {
    return recorder.enqueueFrame(width, height, data);
  }

  public Decoder(Context context, Surface surface, int width, int height, float[] vMatrix) {
    initResultCode = nativeInitWithSurface(context, surface, width, height, vMatrix);
    type = STATE_SURFACE;
    // A nonzero native result leaves the decoder not running; the code is only logged.
    running.set(initResultCode == 0);
    Log.d(TAG, "Decoder: nativeInitResultCode=" + initResultCode);
  }

  private native int nativeInitWithSurface(Context context, Surface surface, int width, int height,
      float[] vMatrix);


  public native int sendPacketToDecoderForSurface(ByteBuffer tagBuffer, int len,
      long frameType);

  public native int receiveFrameForSurface();

  public native int renderFrameToSurface();

  public native int reinitSurface(Surface surface, int width, int height);

  public native int releaseSurface();

}
