/*
 * Moves queued audio into the recorder on its own thread while PanoramaDecoder is recording. Each
 * frame polled from audioQueue goes to decoder.recordAudio, and the loop ends once recording turns
 * false.
 */
package app.decode;

import com.velravik.sdk.device.bean.AvData;

import java.util.concurrent.TimeUnit;

class FrameDispatchLoop implements Runnable {
    final PanoramaDecoder panoramaDecoder;

    FrameDispatchLoop(PanoramaDecoder panoramaDecoder) {
        this.panoramaDecoder = panoramaDecoder;
    }

    @Override
    public void run() {
        while (panoramaDecoder.recording) {
            if (panoramaDecoder.audioQueue == null) {
                continue;
            }
            try {
                // The 30 ms timeout makes the loop recheck recording at least that often, so it
                // exits soon after onStopRecord even when no audio arrives.
                AvData audioFrame = panoramaDecoder.audioQueue.poll(30, TimeUnit.MILLISECONDS);
                if (audioFrame != null) {
                    if (panoramaDecoder.decoder == null) {
                        continue;
                    }
                    if (!panoramaDecoder.decoder.isRunning()) {
                        continue;
                    }
                    // Recording may have stopped while the poll waited, so the flag is checked
                    // again before the recorder is used.
                    if (panoramaDecoder.recording) {
                        panoramaDecoder.decoder.recordAudio(audioFrame.getData());
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
