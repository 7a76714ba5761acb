package com.huawei.smarthome.plugin.communicate;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the host app's side of the plug-in link: the smart-home host's remote control service that
 * HostRemoteControlManager binds. It is not the host; it keeps the devices' names and rooms the host would hold
 * (put in with {@link #putDevice}, changed by the plug-in's calls) and lists them as its cameras, issues an account code for each getHmsCode call,
 * acknowledges the plug-in's event reports, offers the NPS questionnaire put in with {@link #putNpsQuestionnaire}
 * (keeping the answers submitted to it), tells of the newer firmware put in with {@link #putFirmware} while the
 * camera (the camera stand-in) runs an older version, takes the plug-in's requests to open one of the host's own pages
 * (kept in {@link #openedPages}; the pages themselves are not rebuilt) and to start its voice control (kept in
 * {@link #voiceControlStarts}; the host's voice control itself is not rebuilt), and refuses every other function.
 */
public class HostRemoteControlService extends Service {

    private static final Map<String, String[]> DEVICES = new HashMap<>();

    /**
     * Puts a device the host knows about: its id, name and room.
     */
    public static void putDevice(String deviceId, String name, String room) {
        synchronized (DEVICES) {
            DEVICES.put(deviceId, new String[]{name, room});
        }
    }

    private static final Map<String, Boolean> NOTIFICATIONS = new HashMap<>();

    /**
     * Whether the host sends the device's notifications, as the plug-in last set it (null: never set).
     */
    public static Boolean notificationOf(String deviceId) {
        synchronized (DEVICES) {
            return NOTIFICATIONS.get(deviceId);
        }
    }

    private static final Map<String, String[]> FIRMWARE = new HashMap<>();

    /**
     * Puts the newest firmware the host has for a device it knows: its version and its update introduction.
     */
    public static void putFirmware(String deviceId, String version, String introduction) {
        synchronized (DEVICES) {
            FIRMWARE.put(deviceId, new String[]{version, introduction});
        }
    }

    /**
     * The host's update info for the device: the newer firmware as JSON while the camera runs an older version,
     * else empty (no update).
     */
    private static String firmwareUpdateInfo(String deviceId) throws RemoteException {
        String[] firmware = FIRMWARE.get(deviceId);
        if (firmware == null
                || standin.cloud.CloudState.compareVersions(firmware[0], standin.camera.FakeCamera.get().device(deviceId).firmware) <= 0) {
            return "";
        }
        try {
            return new JSONObject().put("version", firmware[0]).put("updateIntroduction", firmware[1]).toString();
        } catch (JSONException e) {
            throw new RemoteException(e.getMessage());
        }
    }

    private static final List<String> OPENED_PAGES = new ArrayList<>();

    /**
     * The host pages the plug-in asked the host to open, oldest first, each as its target view code and the data
     * sent with it ("10008 cam-1").
     */
    public static List<String> openedPages() {
        synchronized (DEVICES) {
            return new ArrayList<>(OPENED_PAGES);
        }
    }

    private static final List<String> VOICE_CONTROL_STARTS = new ArrayList<>();

    /**
     * The products whose voice control the plug-in asked the host to start, oldest first (the host offers voice
     * control to every product that asks whether it does).
     */
    public static List<String> voiceControlStarts() {
        synchronized (DEVICES) {
            return new ArrayList<>(VOICE_CONTROL_STARTS);
        }
    }

    private static String npsInterval;
    private static String npsQuestionnaire;
    private static final List<String> NPS_ANSWERS = new ArrayList<>();

    /**
     * Puts the questionnaire the host offers: its interval settings and its questions, each as the JSON of the
     * host's responseData.
     */
    public static void putNpsQuestionnaire(String intervalJson, String questionnaireJson) {
        synchronized (NPS_ANSWERS) {
            npsInterval = intervalJson;
            npsQuestionnaire = questionnaireJson;
        }
    }

    /**
     * The answers submitted to the questionnaire, oldest first, as the plug-in sent them.
     */
    public static List<String> submittedNpsAnswers() {
        synchronized (NPS_ANSWERS) {
            return new ArrayList<>(NPS_ANSWERS);
        }
    }

    private static void answerNps(String function, JSONObject request, IRemoteControlCallback cb) throws RemoteException {
        synchronized (NPS_ANSWERS) {
            String data = "getNpsIntervalQuestions".equals(function) ? npsInterval
                    : "getNpsQuestionnaireQuestions".equals(function) ? npsQuestionnaire : "";
            if (data == null) {
                cb.onFailure(-1, "no questionnaire", function);
                return;
            }
            if ("submitNpsQuestionnaireQuestions".equals(function)) {
                NPS_ANSWERS.add(request.optString("answers"));
            }
            cb.onSuccess(0, "", "{\"responseCode\":\"200\"" + (data.isEmpty() ? "" : ",\"responseData\":" + data) + "}");
        }
    }

    /**
     * The host's cameras, one entry a device put in: its host id, its vendor id (the same here) and its name.
     */
    private static JSONArray cameraList() throws RemoteException {
        JSONArray list = new JSONArray();
        try {
            for (Map.Entry<String, String[]> entry : DEVICES.entrySet()) {
                list.put(new JSONObject().put("deviceId", entry.getKey()).put("vendorDevId", entry.getKey())
                        .put("deviceName", entry.getValue()[0]));
            }
        } catch (JSONException e) {
            throw new RemoteException(e.getMessage());
        }
        return list;
    }

    private final IHostRemoteControlInterface.Stub binder = new IHostRemoteControlInterface.Stub() {
        @Override
        public void call(String json, IRemoteControlCallback cb) throws RemoteException {
            callV2(json, cb);
        }

        @Override
        public void callV2(String json, IRemoteControlCallback cb) throws RemoteException {
            JSONObject request;
            try {
                request = new JSONObject(json);
            } catch (JSONException e) {
                cb.onFailure(-1, "bad request", e.getMessage());
                return;
            }
            String function = request.optString("functionName");
            String deviceId = request.optString("deviceId");
            synchronized (DEVICES) {
                String[] device = DEVICES.get(deviceId);
                switch (function) {
                    case "getHmsCode":
                        cb.onSuccess(0, UUID.randomUUID().toString(), "");
                        return;
                    case "getCameraList":
                        cb.onSuccess(0, "", cameraList().toString());
                        return;
                    case "getDeviceName":
                    case "getDeviceRoomName":
                        if (device == null) {
                            cb.onFailure(-1, "unknown device", deviceId);
                        } else {
                            cb.onSuccess(0, "", device["getDeviceName".equals(function) ? 0 : 1]);
                        }
                        return;
                    case "setDeviceName":
                    case "setDeviceRoomName":
                        if (device == null) {
                            cb.onFailure(-1, "unknown device", deviceId);
                        } else {
                            boolean name = "setDeviceName".equals(function);
                            device[name ? 0 : 1] = request.optString(name ? "deviceName" : "roomName");
                            cb.onSuccess(0, "", "");
                        }
                        return;
                    case "getDeviceFirmwareUpdateInfo":
                        if (device == null) {
                            cb.onFailure(-1, "unknown device", deviceId);
                        } else {
                            cb.onSuccess(0, "", firmwareUpdateInfo(deviceId));
                        }
                        return;
                    case "deleteDevice":
                        if (DEVICES.remove(deviceId) == null) {
                            cb.onFailure(-1, "unknown device", deviceId);
                        } else {
                            cb.onSuccess(0, "", "");
                        }
                        return;
                    case "setNotification":
                        NOTIFICATIONS.put(deviceId, "1".equals(request.optString("enable")));
                        cb.onSuccess(0, "", "");
                        return;
                    case "initPluginBIData":
                    case "pluginEvent":
                    case "pluginVoipEvent":
                        cb.onSuccess(0, "", "");
                        return;
                    case "voiceControl":
                        if (request.optBoolean("isStartVoiceControl")) {
                            VOICE_CONTROL_STARTS.add(request.optString("key_device_prodid"));
                        }
                        cb.onSuccess(0, "", "");
                        return;
                    case "openHostView":
                        OPENED_PAGES.add(request.optInt("targetView") + " " + request.optString("data"));
                        cb.onSuccess(0, "", "");
                        return;
                    case "getNpsIntervalQuestions":
                    case "getNpsQuestionnaireQuestions":
                    case "submitNpsQuestionnaireQuestions":
                        answerNps(function, request, cb);
                        return;
                    default:
                        cb.onFailure(-1, "unsupported function", function);
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
