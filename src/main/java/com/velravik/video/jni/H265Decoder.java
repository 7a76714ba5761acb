/*
 * Thin wrapper over a native H.265 decoder. The constructor runs native init and destroy runs
 * native teardown. Decoding into a direct buffer, RGB conversion, the ready check and the size
 * queries are all native calls with no Java-side state.
 */
package com.velravik.video.jni;

import java.nio.ByteBuffer;

/**
 * 支持解码H.265
 */
public class H265Decoder {

  private int cdata;

  public H265Decoder() {
    decoderInit();
  }

  private native void decoderInit();

  public void destroy() {
    decoderDestory();
  }

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
  }

  private native void decoderDestory();

  public native long decodeFrameToDirectBuffer(ByteBuffer yuvDirectByteBuffer);

  public native long copyFrameDataToRGB(ByteBuffer rgbDirectByteBuffer);

  public native boolean isFrameReady();

  public native int getWidth();

  public native int getHeight();

  public native int getOutputByteSize();

  public native int getRGBOutputByteSize();

  public native void consumeNalUnitsFromDirectBuffer(byte[] byteBuffer, long length);
}
