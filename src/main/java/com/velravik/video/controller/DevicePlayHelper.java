/*
 * Process-wide singleton registry of RawDataProcessor instances, one for each device and category
 * pair, keyed by buildKey. startPlayer creates or reuses a processor, attaches a frame listener,
 * syncs its sessions and registers its video callback with the SDK video dispatcher, except for
 * CLOUD_VIDEO and MP4_TRANS. release is the full teardown. The per-category methods look up one
 * exact key. The device-wide methods loop over every key containing the device id, which covers
 * each category of that device.
 */
package com.velravik.video.controller;

import android.content.Context;

import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.video.callback.OnFigureOutFrameListener;
import com.velravik.video.constant.Category;

import java.util.concurrent.ConcurrentHashMap;

public class DevicePlayHelper {
    public static final String TAG = "DevicePlayHelper";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DevicePlayHelper instance = null;
    /**
     * A concurrent map, so lookups and the bulk loops can run while players are added or removed.
     */
    private ConcurrentHashMap<String, RawDataProcessor> players;

    private DevicePlayHelper() {
        players = new ConcurrentHashMap<>();

    }

    public static DevicePlayHelper getInstance() {
        if (instance == null) {
            synchronized (DevicePlayHelper.class) {
                if (instance == null) {
                    instance = new DevicePlayHelper();
                }
            }
        }
        return instance;
    }

    /**
     * For each player whose key contains deviceId, calls resumePlayback on it.
     */
    public void pauseAll(String deviceId) {
        if (deviceId == null) {
            return;
        }

        if (players != null) {
            for (String key : players.keySet()) {
                if (key.contains(deviceId)) {
                    RawDataProcessor processor = players.get(key);
                    if (processor != null) {
                        processor.resumePlayback();
                    }
                }
            }
        }
    }

    /**
     * Matches keys the same way as pauseAll and calls stopRecording on each match.
     */
    public void resumeAll(String deviceId) {
        if (deviceId == null) {
            return;
        }

        if (players != null) {
            for (String key : players.keySet()) {
                if (key.contains(deviceId)) {
                    RawDataProcessor processor = players.get(key);
                    if (processor != null) {
                        processor.stopRecording();
                    }
                }
            }
        }
    }

    /**
     * Calls clearSampleListener on each matching player. The players stay in the map.
     */
    public void stopAll(String deviceId) {
        if (deviceId == null) {
            return;
        }

        if (players != null) {
            for (String key : players.keySet()) {
                if (key.contains(deviceId)) {
                    RawDataProcessor processor = players.get(key);
                    if (processor != null) {
                        processor.clearSampleListener();
                    }
                }
            }
        }
    }

    /**
     * Calls stopTrafficMonitor on each matching player. Sessions and callbacks are left in place.
     */
    public void releaseAll(String deviceId) {
        if (deviceId == null) {
            return;
        }

        if (players != null) {
            for (String key : players.keySet()) {
                if (key.contains(deviceId)) {
                    RawDataProcessor processor = players.get(key);
                    if (processor != null) {
                        processor.stopTrafficMonitor();
                    }
                }
            }
        }
    }

    /**
     * Returns null when no player exists for this device and category.
     */
    public OnVideoDataCallback getVideoCallback(Category category, String deviceId) {
        RawDataProcessor processor = players.get(buildKey(deviceId, category));
        if (processor != null) {
            return processor.getVideoDataCallback();
        }
        return null;
    }

    /**
     * Only drops the map entry. Unlike release, it leaves the processor registered with the video
     * dispatcher and does not clear its sessions or listeners.
     */
    public void removePlayer(Category category, String deviceId) {
        if (category == null || deviceId == null) {
            return;
        }
        String key = buildKey(deviceId, category);
        players.remove(key);
    }

    /**
     * Same effect as removePlayer.
     */
    public void discardPlayer(Category category, String deviceId) {
        if (category == null || deviceId == null) {
            return;
        }
        String key = buildKey(deviceId, category);
        players.remove(key);
    }

    /**
     * The map entry is removed first, so later lookups no longer find the processor. Then its
     * callback is unregistered from the video dispatcher, and its listeners, sessions, traffic
     * monitor and sample listener are cleared in turn. Nothing happens if no player exists.
     */
    public void release(Category category, String deviceId) {
        String key = buildKey(deviceId, category);
        RawDataProcessor processor = players.remove(key);
        if (processor != null) {
            SdkManager.get().cbDispatcher().videoDispatcher().unregister(deviceId, processor.getVideoDataCallback());
            processor.clearFrameListeners();
            processor.releaseAllSessions();
            processor.stopTrafficMonitor();
            processor.clearSampleListener();
        }
    }

    /**
     * Returns true when an existing player already matches device, category, channel numbers and
     * low-delay flag and is reused. Returns false when a new player is built, either the first
     * time or to replace a mismatched one. shouldMute is not part of the match, so a reused player
     * keeps its earlier mute setting.
     */
    public boolean startPlayer(Context context, Category category, String deviceId, int[] channelNumbers, boolean sessionHasLowDelayV, boolean shouldMute, OnFigureOutFrameListener listener) {
        RawDataProcessor processor = players.get(buildKey(deviceId, category));
        boolean rebuild;
        if (processor == null) {
            processor = new RawDataProcessor(context, deviceId, category, channelNumbers, sessionHasLowDelayV, shouldMute);
            players.put(buildKey(deviceId, category), processor);
            rebuild = false;
        } else if (processor.matches(deviceId, category, channelNumbers, sessionHasLowDelayV)) {
            rebuild = true;
        } else {
            // The mismatched player is unregistered, and its monitor and sessions are released,
            // before a replacement takes its key.
            SdkManager.get().cbDispatcher().videoDispatcher().unregister(deviceId, processor.getVideoDataCallback());
            processor.stopTrafficMonitor();
            processor.releaseAllSessions();
            processor = new RawDataProcessor(context, deviceId, category, channelNumbers, sessionHasLowDelayV, shouldMute);
            players.put(buildKey(deviceId, category), processor);
            rebuild = false;
        }
        if (listener != null) {
            // Added to new and reused players alike, so each call passes its listener to
            // addFrameListener.
            processor.addFrameListener(listener);
        }
        processor.syncSessions();
        // Registration happens on every call, including reuse, for all categories except these
        // two.
        if (category != null && category != Category.CLOUD_VIDEO
                && category != Category.MP4_TRANS) {
            SdkManager.get().cbDispatcher().videoDispatcher().register(deviceId, processor.getVideoDataCallback());
        }

        return rebuild;
    }

    /**
     * The key is the device id, a dash and the enum name: "abc" with CLOUD_VIDEO gives
     * "abc-CLOUD_VIDEO". A null category throws NullPointerException from name().
     */
    private String buildKey(String deviceId, Category category) {
        return deviceId + "-" + category.name();
    }

    /**
     * Same flow as the other startPlayer, but record width, height and fps are applied only to a
     * newly built player. A reused player keeps its earlier values.
     */
    public boolean startPlayer(Context context, Category category, String deviceId, int[] channelNumbers, int recordWidth, int recordHeight, int recordFps, boolean sessionHasLowDelayV, boolean shouldMute, OnFigureOutFrameListener listener) {
        RawDataProcessor processor = players.get(buildKey(deviceId, category));
        boolean rebuild;
        if (processor == null) {
            processor = new RawDataProcessor(context, deviceId, category, channelNumbers, sessionHasLowDelayV, shouldMute);
            processor.setRecordParams(recordWidth, recordHeight, recordFps);
            players.put(buildKey(deviceId, category), processor);
            rebuild = false;
        } else if (processor.matches(deviceId, category, channelNumbers, sessionHasLowDelayV)) {
            rebuild = true;
        } else {
            SdkManager.get().cbDispatcher().videoDispatcher().unregister(deviceId, processor.getVideoDataCallback());
            processor.stopTrafficMonitor();
            processor.releaseAllSessions();
            processor = new RawDataProcessor(context, deviceId, category, channelNumbers, sessionHasLowDelayV, shouldMute);
            processor.setRecordParams(recordWidth, recordHeight, recordFps);
            players.put(buildKey(deviceId, category), processor);
            rebuild = false;
        }
        if (listener != null) {
            processor.addFrameListener(listener);
        }
        processor.syncSessions();
        if (category != null && category != Category.CLOUD_VIDEO
                && category != Category.MP4_TRANS) {
            SdkManager.get().cbDispatcher().videoDispatcher().register(deviceId, processor.getVideoDataCallback());
        }
        return rebuild;
    }

    /**
     * Calls pausePlayback on every player whose key contains deviceId.
     */
    public void pausePlaybackAll(String deviceId) {
        if (deviceId == null) {
            return;
        }

        if (players != null) {
            for (String key : players.keySet()) {
                if (key.contains(deviceId)) {
                    RawDataProcessor processor = players.get(key);
                    if (processor != null) {
                        processor.pausePlayback();
                    }
                }
            }
        }
    }

    /**
     * Asks every matching player to record to the same filePath, so a device running several
     * categories has each of them start recording.
     */
    public void startRecording(String deviceId, String filePath, int channelNumber) {
        if (deviceId == null) {
            return;
        }

        if (players != null) {
            for (String key : players.keySet()) {
                if (key.contains(deviceId)) {
                    RawDataProcessor processor = players.get(key);
                    if (processor != null) {
                        processor.startRecording(filePath, channelNumber);
                    }
                }
            }
        }
    }

    /**
     * Exact key equality limits this to the single player for this category.
     */
    public void startRecordingByCategory(String deviceId, String filePath, Category categoryChoice, int channelNumber) {
        if (deviceId == null) {
            return;
        }

        if (players != null) {
            for (String key : players.keySet()) {
                if (key.equals(buildKey(deviceId, categoryChoice))) {
                    RawDataProcessor processor = players.get(key);
                    if (processor != null) {
                        processor.startRecording(filePath, channelNumber);
                    }
                }
            }
        }
    }

    /**
     * Stops recording only on the player for this exact device and category.
     */
    public void stopRecording(String deviceId, Category categoryChoice) {
        if (deviceId == null) {
            return;
        }

        if (players != null) {
            for (String key : players.keySet()) {
                if (key.equals(buildKey(deviceId, categoryChoice))) {
                    RawDataProcessor processor = players.get(key);
                    if (processor != null) {
                        processor.stopRecording();
                    }
                }
            }
        }
    }

    /**
     * Sets listener as the sample listener on each matching player.
     */
    public void setQualityListener(String deviceId, AdaptiveQualityController.QualityListener listener) {
        if (deviceId == null) {
            return;
        }

        if (players != null) {
            for (String key : players.keySet()) {
                if (key.contains(deviceId)) {
                    RawDataProcessor processor = players.get(key);
                    if (processor != null) {
                        processor.setSampleListener(listener);
                    }
                }
            }
        }
    }

    /**
     * Starts traffic monitoring with the same listener on each matching player.
     */
    public void startTrafficMonitor(String deviceId, TrafficMonitorHelper.TrafficListener listener) {
        if (deviceId == null) {
            return;
        }

        if (players != null) {
            for (String key : players.keySet()) {
                if (key.contains(deviceId)) {
                    RawDataProcessor processor = players.get(key);
                    if (processor != null) {
                        processor.startTrafficMonitor(listener);
                    }
                }
            }
        }
    }

    public OnAudioDataCallback getAudioCallback(Category category, String deviceId) {
        RawDataProcessor processor = players.get(buildKey(deviceId, category));

        if (processor != null) {
            return processor.getAudioDataCallback();
        }
        return null;
    }

    /**
     * Ignored when no player exists for the device and category.
     */
    public void setAudioCallback(Category category, String deviceId, int channelNumber, OnAudioDataCallback callback) {
        RawDataProcessor processor = players.get(buildKey(deviceId, category));
        if (processor != null) {
            processor.setAudioCallback(category, channelNumber, callback);
        }
    }

    /**
     * Draws the device's decoded frames of this category on listener again, e.g. after the player
     * was released for a retry. Nothing happens while no player runs for the device.
     */
    public void setVideoCallback(Category category, String deviceId, OnFigureOutFrameListener listener) {
        RawDataProcessor processor = players.get(buildKey(deviceId, category));
        if (processor != null) {
            processor.addFrameListener(listener);
        }
    }

    /**
     * Besides removing the listener, also stops this player's traffic monitor.
     */
    public void removeFrameListener(Category category, String deviceId, OnFigureOutFrameListener listener) {
        RawDataProcessor processor = players.get(buildKey(deviceId, category));
        if (processor != null) {
            processor.removeFrameListener(listener);
            processor.stopTrafficMonitor();
        }
    }
}
