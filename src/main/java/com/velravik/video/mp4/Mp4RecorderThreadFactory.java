/*
 * Names each thread "Mp4Recorder#n" from a counter that starts at 0 and is shared by both recorder
 * executors across all instances.
 */
package com.velravik.video.mp4;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class Mp4RecorderThreadFactory implements ThreadFactory {
  private AtomicInteger counter = new AtomicInteger();

  @Override public Thread newThread(@NonNull Runnable r) {
    return new Thread(r, Mp4Recorder.TAG + '#' + counter.getAndIncrement());
  }
}
