/*
 * Fans one device's video stream out to per-channel controller and decoder pairs, and relays
 * decoded frames to registered frame listeners. syncSessions builds a controller and decoder for
 * every channel in the channels array and stops any session whose channel is no longer listed. The
 * decoders call back into onDecodedData, which forwards each frame together with the device
 * identifier. Pause, resume and recording commands go only to the session of the first channel.
 * Traffic monitoring, adaptive quality sampling and an optional audio controller run beside the
 * sessions, and each is started and stopped through its own methods.
 */
package com.velravik.video.controller;

import android.content.Context;

import app.decode.PanoramaDecoder;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.video.callback.OnDecodedDataCallback;
import com.velravik.video.callback.OnFigureOutFrameListener;
import com.velravik.video.callback.OnRecordCmdCallback;
import com.velravik.video.constant.Category;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RawDataProcessor implements OnDecodedDataCallback {
    private static final String TAG = "RawDataProcessor";

    String deviceId;
    Category category;
    /**
     * Channel numbers to decode. syncSessions treats them as the wanted session keys, and the
     * single-session commands use only channels[0], so the array needs at least one element.
     */
    int[] channels;
    /**
     * Part of the identity checked by equals, hashCode and matches; syncSessions also uses it to
     * choose the decoder output type.
     */
    private boolean lowLatency = false;
    /**
     * Stored from the constructor but left out of equals, hashCode and matches.
     */
    boolean muted = false;

    /**
     * Maps each channel number to its running controller. syncSessions adds and removes entries,
     * and releaseAllSessions stops every controller and empties the map.
     */
    ConcurrentHashMap<Integer, DistributeController> sessions = new ConcurrentHashMap<>();
    /**
     * Null until the first addFrameListener call. The copy-on-write list lets onDecodedData
     * iterate while listeners are being added or removed.
     */
    private CopyOnWriteArrayList<OnFigureOutFrameListener> frameListeners;
    private OnAudioDataCallback audioListener;
    private OnVideoDataCallback videoListener;

    private Context context;
    private boolean active;

    /**
     * 以下3个参数用于解码
     */
    private int recordWidth;
    private int recordHeight;
    private int recordFps;

    AdaptiveQualityController trafficSampler;
    /**
     * Shared per device through ControllerRegistry, so every processor for the same device sees
     * one level value.
     */
    final ControllerRegistry registry;
    TrafficMonitorHelper trafficHelper;

    /**
     * Last callback given to setAudioCallback; it is compared by reference to decide whether the
     * audio controller has to be rebuilt.
     */
    OnAudioDataCallback audioCallback;
    AudioDataController recorder;

    public RawDataProcessor(Context context, String deviceId, Category category, int[] channels, boolean lowLatency, boolean muted) {
        videoListener = new VideoDataDispatcher(this);
        audioListener = new AudioDataProcessor(this);

        this.deviceId = deviceId;
        this.muted = muted;
        this.context = context;
        this.category = category;
        this.channels = channels;
        this.lowLatency = lowLatency;

        trafficHelper = new TrafficMonitorHelper(context, deviceId);

        // Quality sampling uses a low threshold of 20 and a high threshold of 30, each with a
        // window setting of 3.
        trafficSampler = new AdaptiveQualityController(deviceId);
        trafficSampler.setLowThreshold(20);
        trafficSampler.setLowWindow(3);
        trafficSampler.setHighThreshold(30);
        trafficSampler.setHighWindow(3);

        registry = ControllerRegistry.getInstance(deviceId);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        } else if (o instanceof RawDataProcessor) {
            RawDataProcessor other = (RawDataProcessor) o;

            // Matches on channels, category, device identifier and the low-latency flag. A null
            // deviceId on the other object always fails, so two processors with null identifiers
            // are equal only when they are the same object.
            if (Arrays.equals(other.channels, channels)
                    && other.category == category
                    && other.deviceId != null
                    && other.deviceId.equals(deviceId)
                    && other.lowLatency == lowLatency) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the usual multiplier of 31, so processors
        // that are equal also hash alike.
        int result = Arrays.hashCode(channels);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
        result = 31 * result + (lowLatency ? 1 : 0);
        return result;
    }

    public void releaseAllSessions() {
        if (sessions != null) {
            for (int channel : sessions.keySet()) {
                // release resource when stopping
                sessions.remove(channel).stop();
            }
            sessions.clear();
        }
    }

    public void stopRecording() {
        if (sessions != null) {
            // Only the first channel's controller is told to stop. If that channel has no session
            // or no record listener, nothing happens.
            DistributeController controller = sessions.get(channels[0]);
            if (controller != null) {
                OnRecordCmdCallback callback = controller.getListener();
                if (callback != null) {
                    callback.onStopRecord();
                }
            }
        }
    }

    public void clearFrameListeners() {
        if (frameListeners != null) {
            frameListeners.clear();
        }
    }

    public void clearSampleListener() {
        if (trafficSampler != null) {
            trafficSampler.setListener(null);
        }
    }

    public void stopTrafficMonitor() {
        if (trafficHelper != null) {
            trafficHelper.stopMonitor(deviceId);
        }
    }

    /**
     * Each decoder created in syncSessions calls this. It is synchronized so that frames from
     * several channel decoders reach the listeners one at a time.
     */
    @Override
    public synchronized void onDecodedData(int index, long frame, int oriWidth, int oriHeigth, ByteBuffer buffer,
                                           int encodingType, int frameType) {
        if (frameListeners != null) {
            for (OnFigureOutFrameListener listener : frameListeners) {
                listener.onFigureOutFrame(deviceId, index, oriWidth, oriHeigth, buffer,
                        frame, encodingType, frameType);
            }
        }
    }

    /**
     * These values are read only when syncSessions creates a decoder, so they must be set before
     * that call; sessions that are already running keep their earlier settings.
     */
    public void setRecordParams(int width, int height, int fps) {
        // 储存解码参数
        recordWidth = width;
        recordHeight = height;
        recordFps = fps;
    }

    public Category getCategory() {
        return category;
    }

    public int[] getChannels() {
        return channels;
    }

    public String getTrafficStat() {
        if (trafficHelper != null) {
            return trafficHelper.getPrettyTrafficStat(TrafficCounter.TimeScale.SECOND);
        }

        return "0B/S";
    }

    public String getDeviceId() {
        return deviceId;
    }

    public synchronized OnVideoDataCallback getVideoDataCallback() {
        return videoListener;
    }

    public boolean isSingleChannel() {
        return channels != null && channels.length == 1;
    }

    public void pausePlayback() {
        if (sessions != null) {
            DistributeController controller = sessions.get(channels[0]);
            if (controller != null) {
                controller.pause();
            }
        }
    }

    public void resumePlayback() {
        if (sessions != null) {
            DistributeController controller = sessions.get(channels[0]);
            if (controller != null) {
                controller.resume();
            }
        }
    }

    /**
     * Example: with sessions for channels 1 and 2 and channels set to {2, 3}, session 1 is removed
     * and stopped, session 2 is kept as is, and a new controller and decoder are made for channel
     * 3.
     */
    public void syncSessions() {
        if (sessions != null) {
            // First pass drops each session whose key is not in channels; the concurrent map
            // allows removal while its key set is being iterated.
            for (int sessionKey : sessions.keySet()) {
                boolean match = false;
                for (int channelKey : channels) {
                    if (sessionKey == channelKey) {
                        match = true;
                        break;
                    }
                }

                if (!match) {
                    // release resource when stopping
                    DistributeController delete = sessions.remove(sessionKey);
                    delete.stop();
                }
            }

            // Second pass creates a session only for a listed channel that has none, so a channel
            // that appears twice in channels gets one session.
            for (int channel : channels) {
                if (!sessions.containsKey(channel)) {
                    DistributeController controller = new DistributeController(deviceId, channel, category);

                    // MP4 transfer sessions keep every frame, and further down they are set to run
                    // without fast playback.
                    if (category == Category.MP4_TRANS) {
                        controller.setNoDrop(true);
                    }

                    PanoramaDecoder decoder = new PanoramaDecoder(this.context, channel);
                    decoder.setDecodedDataCallback(this);
                    // The decoder output type follows the low-latency flag, which is part of this
                    // processor's identity.
                    decoder.setOutType(lowLatency ? 0 : 2);

                    decoder.configureAudio(recordWidth, recordHeight, recordFps);

                    // 控制器依赖解码
                    controller.setDistributeCallback(decoder);
                    controller.setRecordCallback(decoder);

                    controller.setFastPlayback(category != Category.MP4_TRANS);

                    if (category == Category.LIVE_VIDEO)    {
                        controller.setSampleRate(4);
                        controller.setKeyFrameMode(true);
                    }

                    // The session is stored before anything starts. The controller starts before
                    // the decoder that was registered as its distribute callback.
                    sessions.put(channel, controller);
                    controller.start();
                    decoder.start();
                }
            }
        }
    }

    public void removeFrameListener(OnFigureOutFrameListener listener) {
        if (frameListeners != null) {
            frameListeners.remove(listener);
        }
    }

    public boolean matches(String deviceId, Category category, int[] channels, boolean lowLatency) {
        return deviceId != null
                && deviceId.equals(this.deviceId)
                && category == this.category
                && Arrays.equals(channels, this.channels)
                && lowLatency == this.lowLatency;
    }

    public void startRecording(String fileName, int channel) {
        if (sessions != null) {
            // Recording starts on the first channel's controller only, passing that controller's
            // current frame rate; the channel argument is handed on unchanged.
            DistributeController controller = sessions.get(channels[0]);
            if (controller != null) {
                OnRecordCmdCallback callback = controller.getListener();
                if (callback != null) {
                    callback.onStartRecord(fileName, controller.currentFrameRate(), channel);
                }
            }
        }
    }

    public void addFrameListener(OnFigureOutFrameListener listener) {
        // Created lazily, and a listener that is already present is not added a second time.
        if (frameListeners == null) {
            frameListeners = new CopyOnWriteArrayList<>();
        }

        if (!frameListeners.contains(listener)) {
            frameListeners.add(listener);
        }
    }

    public void setSampleListener(AdaptiveQualityController.QualityListener listener) {
        if (trafficSampler != null) {
            trafficSampler.setListener(listener);
        }
    }

    public void startTrafficMonitor(TrafficMonitorHelper.TrafficListener listener) {
        if (trafficHelper != null) {
            trafficHelper.startMonitor(deviceId, listener);
        }
    }

    public OnAudioDataCallback getAudioDataCallback() {
        return audioListener;
    }

    /**
     * A null callback stops and drops the audio controller. A different callback stops the old
     * controller and, for live video only, starts a buffering controller at the given sample rate.
     * Passing the same callback again changes nothing.
     */
    public void setAudioCallback(Category category, int samplerRate, OnAudioDataCallback callback) {
        if (callback == null) {
            // lost monitor
            if (recorder != null) {
                recorder.stop();
            }

            recorder = null;
        } else if (callback != audioCallback) {
            if (recorder != null) {
                recorder.stop();
            }

            if (category == Category.LIVE_VIDEO) {
                recorder = new AudioDataController();
                recorder.setBuffering(true);
                recorder.setSampleRate(samplerRate);
                recorder.start();
            }
        }

        audioCallback = callback;
    }
}
