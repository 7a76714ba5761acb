/*
 * Keeps one camera per id, online when first named, and runs commands by their class's simple
 * name: apart from CloseAllConn, an offline camera answers ERR_OFFLINE, otherwise the name is
 * logged and Device.run handles it under the device's lock. Names without their own case go to
 * settingCommand, which stores a Set request and fills a Get response under the topic from
 * topicOf. The channel is a request's chno or channelno field, else 1. Live video every 40 ms,
 * audio every 20 ms and card playback on PLAYBACK_STREAM plus the channel run on the shared clock;
 * answers to sent extended or dana data come 50 ms later.
 */
package standin.camera;

import com.velravik.sdk.device.OnDebugListener;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.bean.CruisePlan;
import com.velravik.sdk.device.bean.LocalDevice;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.device.bean.RecordInfo;
import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.callback.OnConnectionStatusCallback;
import com.velravik.sdk.device.callback.OnDevStatusChangeCallback;
import com.velravik.sdk.device.callback.OnLocalSearchCallback;
import com.velravik.sdk.device.bean.AutoStartInfoBean;
import com.velravik.sdk.device.callback.OnVideoAutoStartCallback;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.callback.data.OnExtendDataCallback;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.device.constant.DataType;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.sdk.device.constant.PTZ;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.device.service.BaseCmdRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.DanaCmdPacket;
import com.velravik.sdk.device.service.request.CallPSPRequest;
import com.velravik.sdk.device.service.request.DrawPanoramicRequest;
import com.velravik.sdk.device.service.request.GetPspImageRequest;
import com.velravik.sdk.device.service.request.GetRecordPeriodRequest;
import com.velravik.sdk.device.service.request.PlayRecordCtrlRequest;
import com.velravik.sdk.device.service.request.PlayRecordRequest;
import com.velravik.sdk.device.service.request.PtzCtrlRequest;
import com.velravik.sdk.device.service.request.RecordListRequest;
import com.velravik.sdk.device.service.request.SendDanaDataRequest;
import com.velravik.sdk.device.service.request.SendExtendDataRequest;
import com.velravik.sdk.device.service.request.SendMediaDataRequest;
import com.velravik.sdk.device.service.request.SetCruisePlanRequest;
import com.velravik.sdk.device.service.request.SetPSPRequest;
import com.velravik.sdk.device.service.request.SetPlayRecordSpeedRequest;
import com.velravik.sdk.device.service.request.SetRecordPlanRequest;
import com.velravik.sdk.device.service.request.SetVideoRequest;
import com.velravik.sdk.device.service.request.StartVideoRequest;
import com.velravik.sdk.device.service.response.GetConnecitonInfoResponse;
import com.velravik.sdk.device.service.response.GetCruisePlanResponse;
import com.velravik.sdk.device.service.response.GetPSPResponse;
import com.velravik.sdk.device.service.response.GetPspImageResponse;
import com.velravik.sdk.device.service.response.GetPtzCalibStatusResponse;
import com.velravik.sdk.device.service.response.GetRecordPeriodResponse;
import com.velravik.sdk.device.service.response.GetRecordPlanResponse;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.device.service.response.PtzPositionResponse;
import com.velravik.sdk.device.service.response.RecordListResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the cameras behind the device SDK's native library (velravik_sdk_device). Every
 * device id the app names is a camera that is online, keeps its settings (a Set command is read
 * back by the matching Get command), moves its PTZ head and presets, holds an SD card with
 * recordings, and while live video, audio or SD playback is started sends test-pattern video
 * frames (see TestPattern) at 25 fps and G.711 A-law audio through the data callbacks that the
 * SDK registered. Tests reach it through get() and device(id).
 */
public final class FakeCamera {

    public static final int GOP = 25;
    public static final int FPS = 25;
    /** Result code of a command that reached the camera and succeeded. */
    public static final int OK = 0;
    /** Result code of a command to a camera that is offline (the network-error code). */
    public static final int ERR_OFFLINE = 3001;
    /** Result code of a command whose parameters the camera refuses. */
    public static final int ERR_PARAM = 1;
    /**
     * Card playback goes out as a stream of its own, numbered PLAYBACK_STREAM + the channel asked for,
     * apart from live video on channels 0 and 1 (the SDK's VideoDataDispatcher takes card playback
     * of a one-channel camera only from other channels than those).
     */
    public static final int PLAYBACK_STREAM = 16;
    /** Pictures in one panorama sweep. */
    public static final int PANORAMA_PICTURES = 4;

    private static final FakeCamera INSTANCE = new FakeCamera();

    public static FakeCamera get() {
        return INSTANCE;
    }

    // callbacks that the SDK registers through DeviceManager's native methods
    volatile OnConnectionStatusCallback connCallback;
    volatile OnDevStatusChangeCallback devStatusCallback;
    volatile OnLocalSearchCallback searchCallback;
    volatile OnExtendDataCallback extendCallback;
    volatile OnDebugListener debugListener;
    volatile OnVideoAutoStartCallback autoStartCallback;
    volatile boolean debug;
    final List<OnVideoDataCallback> videoCallbacks = new CopyOnWriteArrayList<>();
    final List<OnAudioDataCallback> audioCallbacks = new CopyOnWriteArrayList<>();
    volatile String userName;
    volatile String clientId;
    volatile String cacheDir = System.getProperty("java.io.tmpdir");

    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    final ScheduledExecutorService clock = Executors.newScheduledThreadPool(3, r -> {
        Thread t = new Thread(r, "standin-camera");
        t.setDaemon(true);
        return t;
    });

    private FakeCamera() {
    }

    /** The clock that paces the stand-in's streams. */
    public ScheduledExecutorService scheduler() {
        return clock;
    }

    /** The camera with this id; it comes into being, online and factory-set, when first named. */
    public Device device(String id) {
        String key = id == null ? "" : id;
        Device d = devices.get(key);
        if (d == null) {
            devices.putIfAbsent(key, new Device(key));
            d = devices.get(key);
        }
        return d;
    }

    public List<String> deviceIds() {
        return new ArrayList<>(devices.keySet());
    }

    /** Stops every stream and forgets every camera (used by deinit and by tests). */
    public void reset() {
        for (Device d : devices.values()) {
            d.stopAll();
        }
        devices.clear();
    }

    void debug(String line) {
        OnDebugListener l = debugListener;
        if (debug && l != null) {
            l.onDebug(line);
        }
    }

    /** Takes a camera off line or back; coming back is reported to the connection callback. */
    public void setOnline(String devId, boolean online) {
        Device d = device(devId);
        d.online = online;
        if (!online) {
            d.stopAll();
        }
        OnConnectionStatusCallback c = connCallback;
        if (c != null) {
            c.onChanged(devId, online ? 0 : ERR_OFFLINE);
        }
    }

    /** Re-reports every known camera to the connection callback (native_trigupDateConn). */
    void reportConnections() {
        OnConnectionStatusCallback c = connCallback;
        if (c == null) {
            return;
        }
        for (Device d : devices.values()) {
            c.onChanged(d.id, d.online ? 0 : ERR_OFFLINE);
        }
    }

    void reportOnline() {
        OnDevStatusChangeCallback c = devStatusCallback;
        if (c != null) {
            c.onDevStatusChanged(0, OnDevStatusChangeCallback.DEV_STATUS_ON);
        }
    }

    /**
     * The camera goes to sleep or wakes up: a sleeping camera ends its streams, and the change is
     * reported to the device-status callback (DEV_STATUS_OFF asleep, DEV_STATUS_ON awake) and
     * answered to GetDevStatus (1 asleep, 0 awake).
     */
    public void setSleeping(String devId, boolean sleeping) {
        if (sleeping) {
            device(devId).stopAll();
        }
        device(devId).settings.topic(1, "DevStatus").put("status", sleeping ? 1 : 0);
        OnDevStatusChangeCallback c = devStatusCallback;
        if (c != null) {
            c.onDevStatusChanged(0, sleeping ? OnDevStatusChangeCallback.DEV_STATUS_OFF : OnDevStatusChangeCallback.DEV_STATUS_ON);
        }
    }

    void localSearch() {
        OnLocalSearchCallback c = searchCallback;
        if (c == null) {
            return;
        }
        for (Device d : devices.values()) {
            if (d.online) {
                c.onDeviceSearched(0, new LocalDevice(d.id, "127.0.0.1"));
            }
        }
    }

    /**
     * Runs one device command: name is the command class's simple name. Returns the result code
     * that the command's call method returns.
     */
    public int command(String name, CmdDeviceInfo info, BaseCmdRequest request, BaseCmdResponse response) {
        String line = "cmd " + name + " dev=" + (info == null ? null : info.getDevice_id()) + " req=" + request;
        debug(line);
        if (name.equals("CloseAllConn")) {
            for (Device d : devices.values()) {
                d.stopAll();
                d.connected = false;
            }
            return OK;
        }
        Device d = device(info == null ? null : info.getDevice_id());
        if (!d.online) {
            return ERR_OFFLINE;
        }
        d.commands.add(name);
        d.lines.add(line);
        int ch = channelOf(request);
        synchronized (d) {
            return d.run(name, ch, request, response);
        }
    }

    static int channelOf(Object request) {
        if (request == null) {
            return 1;
        }
        for (Field f : Settings.fields(request.getClass(), BaseCmdRequest.class)) {
            String n = Settings.norm(f.getName());
            if (n.equals("chno") || n.equals("channelno")) {
                try {
                    int ch = f.getInt(request);
                    return ch <= 0 ? 1 : ch;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return 1;
    }

    /** The topic under which a Get/Set command pair keeps its setting. */
    static String topicOf(String name) {
        String n = name;
        if (n.startsWith("Nvr")) {
            n = n.substring(3);
        }
        if (n.startsWith("Get") || n.startsWith("Set")) {
            n = n.substring(3);
        }
        if (n.equals("Video")) {
            return "VideoQuality";
        }
        if (n.equals("FloodLight")) {
            return "FloodLightStatus";
        }
        if (n.equals("Chan") || n.equals("ChanADV")) {
            return "Layout";
        }
        return n;
    }

    private static final Map<String, Map<String, String>> ALIASES = new HashMap<>();

    static {
        Map<String, String> m = new HashMap<>();
        m.put("motionTrackStatus", "status");
        ALIASES.put("MotionTrackStatus", m);
    }

    /** One camera. */
    public final class Device {
        public final String id;
        public volatile boolean online = true;
        public volatile boolean connected;
        /** Names of the commands it received, in order. */
        public final List<String> commands = new CopyOnWriteArrayList<>();
        /** The debug line of each command it received (its name and request), in order. */
        public final List<String> lines = new CopyOnWriteArrayList<>();
        final Settings settings = new Settings();
        final Map<Integer, RecordPlan> recordPlans = new TreeMap<>();
        final Map<Integer, CruisePlan> cruisePlans = new TreeMap<>();
        final Map<Integer, Psp_PspInfo> presets = new TreeMap<>();
        final Map<Integer, int[]> presetPositions = new HashMap<>();
        public volatile int pan;
        public volatile int tilt;
        public volatile int zoom;
        long calibratingUntil;
        public volatile int reboots;
        public volatile String firmware = "1.0.0";

        // SD card
        public volatile boolean sdPresent = true;
        long formatStartedAt = -1;
        final List<RecordInfo> clips = new ArrayList<>();
        boolean clipsMade;

        // streams, by channel
        final Map<Integer, ScheduledFuture<?>> live = new HashMap<>();
        final Map<Integer, Integer> liveQuality = new HashMap<>();
        ScheduledFuture<?> audio;
        ScheduledFuture<?> playback;
        volatile boolean playbackPaused;
        volatile int playbackSpeed = 1;
        /** The time (epoch seconds) the last card playback was asked to begin at. */
        public volatile long playbackFrom;
        public volatile boolean talking;
        /** Bytes of talk-back audio the camera received. */
        public volatile long talkBytes;
        /** The talk-back audio the camera received, as it came (the latest packets, up to 64 KB). */
        public final List<byte[]> talkAudio = new CopyOnWriteArrayList<>();
        /** Extended data the app sent, latest last. */
        public final List<byte[]> extendData = new CopyOnWriteArrayList<>();

        Device(String id) {
            this.id = id;
        }

        public boolean isStreaming() {
            synchronized (this) {
                return !live.isEmpty();
            }
        }

        public boolean isAudioOn() {
            return audio != null;
        }

        public boolean isPlayingRecord() {
            return playback != null;
        }

        /** The video quality of the channel's live stream (set by SetVideo or the stream's start), 0 before any. */
        public synchronized int liveQuality(int ch) {
            Integer q = liveQuality.get(ch);
            return q == null ? 0 : q;
        }

        /** Pan, tilt and zoom stored with the preset, or null when the camera holds no such preset. */
        public synchronized int[] presetPosition(int pspId) {
            int[] pos = presetPositions.get(pspId);
            return pos == null ? null : pos.clone();
        }

        public synchronized void stopAll() {
            for (ScheduledFuture<?> f : live.values()) {
                f.cancel(false);
            }
            live.clear();
            if (audio != null) {
                audio.cancel(false);
                audio = null;
            }
            stopPlayback();
            talking = false;
        }

        int run(String name, int ch, BaseCmdRequest req, BaseCmdResponse rsp) {
            switch (name) {
                case "CreateConn":
                    connected = true;
                    autoStart();
                    return OK;
                case "CloseConn":
                    stopAll();
                    connected = false;
                    return OK;
                case "DeviceReboot":
                    stopAll();
                    reboots++;
                    return OK;
                case "DeviceReset":
                    stopAll();
                    settings.clear();
                    recordPlans.clear();
                    cruisePlans.clear();
                    presets.clear();
                    presetPositions.clear();
                    pan = tilt = zoom = 0;
                    return OK;
                case "StartVideo":
                    return startVideo(ch, req);
                case "StopVideo":
                    stopVideo(ch);
                    return OK;
                case "SetVideo":
                    settings.store(ch, "VideoQuality", req);
                    liveQuality.put(ch, Settings.readInt(req, "video_quality"));
                    return OK;
                case "StartAudio":
                    startAudio(ch);
                    return OK;
                case "StopAudio":
                    if (audio != null) {
                        audio.cancel(false);
                        audio = null;
                    }
                    return OK;
                case "StartTalkBack":
                    talking = true;
                    return OK;
                case "StopTalkBack":
                    talking = false;
                    return OK;
                case "SendMediaData":
                    return receiveTalk(req);
                case "SendExtendData":
                    return receiveExtendData((byte[]) Settings.read(req, "data"));
                case "SendDanaData":
                    return receiveDanaData((byte[]) Settings.read(req, "data"));
                case "DrawPanoramic":
                    return drawPanorama(req);
                case "SetDevDirection":
                    return turnTo(Settings.readInt(req, "angle_x"), Settings.readInt(req, "angle_y"));
                case "GetDevDirection":
                    Settings.write(rsp, "angle_x", pan + 180);
                    Settings.write(rsp, "angle_y", tilt);
                    return OK;
                case "PtzCtrl":
                    return ptz((PTZ) Settings.read(req, "code"));
                case "PtzPosition":
                    return ptzPosition((PtzPositionResponse) rsp);
                case "TriggerPtzCalib":
                    calibratingUntil = System.currentTimeMillis() + 2000;
                    pan = tilt = 0;
                    return OK;
                case "GetPtzCalibStatus":
                    Settings.write(rsp, "status", System.currentTimeMillis() < calibratingUntil ? 1 : 2);
                    return OK;
                case "SetPSP":
                    return setPreset((Psp_PspInfo) Settings.read(req, "psp"));
                case "SetPSPDef":
                    presetPositions.put(0, new int[]{pan, tilt, zoom});
                    return OK;
                case "CallPSP":
                    return callPreset(Settings.readInt(req, "psp_id"));
                case "GetPSP":
                    Settings.write(rsp, "psp", presets.values().toArray(new Psp_PspInfo[0]));
                    Settings.countArrays(rsp);
                    return OK;
                case "GetPspImage":
                    return presetImage(Settings.readInt(req, "psp_id"), rsp);
                case "SetRecordPlan":
                    return setRecordPlan(req);
                case "GetRecordPlan":
                    return getRecordPlan(rsp);
                case "SetCruisePlan":
                    return setCruisePlan(req);
                case "GetCruisePlan":
                    Settings.write(rsp, "cr_plans", cruisePlans.values().toArray(new CruisePlan[0]));
                    Settings.countArrays(rsp);
                    return OK;
                case "GetSdcStatus":
                    return sdStatus(rsp);
                case "SdFormat":
                    if (!sdPresent) {
                        return ERR_PARAM;
                    }
                    stopPlayback();
                    formatStartedAt = System.currentTimeMillis();
                    clips.clear();
                    clipsMade = true;
                    return OK;
                case "RecordList":
                    return recordList(req, rsp);
                case "GetRecordPeriod":
                    return recordPeriod(req, rsp);
                case "PlayRecord":
                    return playRecord(ch, Settings.readLong(req, "time_stamp"));
                case "PlayRecordCtrl":
                    playbackPaused = Settings.readInt(req, "action") == 1;
                    return playback == null ? ERR_PARAM : OK;
                case "SetPlayRecordSpeed":
                    playbackSpeed = speedOf(req);
                    return playback == null ? ERR_PARAM : OK;
                case "StopPlayRecord":
                    stopPlayback();
                    return OK;
                case "GetConnectionInfo":
                    return connectionInfo(rsp);
                case "GetScreenShot":
                    return snapshot(ch);
                default:
                    return settingCommand(name, ch, req, rsp);
            }
        }

        /** Set/Get pairs without special behaviour: keep what is set, read it back. */
        int settingCommand(String name, int ch, BaseCmdRequest req, BaseCmdResponse rsp) {
            String topic = topicOf(name);
            boolean get = name.startsWith("Get") || name.startsWith("NvrGet") || name.startsWith("List");
            if (!get && req != null && req.getClass() != BaseCmdRequest.class) {
                settings.store(ch, topic, req);
            }
            if (rsp != null && rsp.getClass() != BaseCmdResponse.class) {
                settings.fill(ch, topic, rsp, ALIASES.get(topic));
            }
            return OK;
        }

        /**
         * On a new connection the camera asks the app whether to start video by itself; when the
         * answer says so it starts the stream and tells the app.
         */
        void autoStart() {
            OnVideoAutoStartCallback c = autoStartCallback;
            if (c == null) {
                return;
            }
            AutoStartInfoBean info = c.getShouldAutoStartVideo(id, "1");
            if (info == null || !info.hasAutoStartVideo) {
                return;
            }
            int ch = info.channelNumber <= 0 ? 1 : info.channelNumber;
            liveQuality.put(ch, info.videoQuality);
            startVideo(ch, null);
            c.onVideoAutoStart(id, String.valueOf(ch));
        }

        // ---------------------------------------------------------------- live video and audio

        int startVideo(int ch, BaseCmdRequest req) {
            ScheduledFuture<?> old = live.remove(ch);
            if (old != null) {
                old.cancel(false);
            }
            if (!liveQuality.containsKey(ch) && req != null) {
                liveQuality.put(ch, Settings.readInt(req, "video_quality"));
            }
            final int channel = ch;
            final long started = System.currentTimeMillis();
            final int[] index = {0};
            live.put(ch, clock.scheduleAtFixedRate(() -> {
                int q = liveQuality.containsKey(channel) ? liveQuality.get(channel) : 1;
                int w = q >= 2 ? 640 : 320;
                int h = q >= 2 ? 360 : 180;
                long ts = System.currentTimeMillis() - started;
                sendVideo(channel, TestPattern.encodeFrame(w, h, index[0], ts), index[0], (int) ts, 1);
                index[0]++;
            }, 0, 1000 / FPS, TimeUnit.MILLISECONDS));
            return OK;
        }

        void stopVideo(int ch) {
            ScheduledFuture<?> f = live.remove(ch);
            if (f != null) {
                f.cancel(false);
            }
        }

        void sendVideo(int ch, byte[] frame, int index, int ts, int speed) {
            AvData av = new AvData();
            av.setCh_no(ch);
            av.setData(frame);
            av.setSize(frame.length);
            av.setData_code(DataCode.H264);
            av.setData_type(DataType.VIDEO_DATA);
            av.setKey_frame(index % GOP == 0 ? 1 : 0);
            av.setSeq(index);
            av.setTotal_seq(1);
            av.setTime_stamp(ts);
            av.setType(0);
            av.setSpeedValue(speed);
            for (OnVideoDataCallback c : videoCallbacks) {
                c.onRecieve(id, MsgType.video_stream, av);
            }
        }

        void startAudio(int ch) {
            if (audio != null) {
                audio.cancel(false);
            }
            final long[] sample = {0};
            final long started = System.currentTimeMillis();
            audio = clock.scheduleAtFixedRate(() -> {
                byte[] data = TestPattern.toneAlaw(sample[0], 160);
                AvData av = new AvData();
                av.setCh_no(ch);
                av.setData(data);
                av.setSize(data.length);
                av.setData_code(DataCode.G711A);
                av.setData_type(DataType.AUDIO_DATA);
                av.setSeq((int) (sample[0] / 160));
                av.setTime_stamp((int) (System.currentTimeMillis() - started));
                for (OnAudioDataCallback c : audioCallbacks) {
                    c.onRecieve(id, MsgType.audio_stream, av);
                }
                sample[0] += 160;
            }, 0, 20, TimeUnit.MILLISECONDS);
        }

        int receiveTalk(BaseCmdRequest req) {
            if (!talking) {
                return ERR_PARAM;
            }
            AvData data = (AvData) Settings.read(req, "data");
            if (data != null && data.getData() != null) {
                talkBytes += data.getSize() > 0 ? data.getSize() : data.getData().length;
                talkAudio.add(data.getData().clone());
                while (talkAudio.size() > 1 && talkAudio.size() * talkAudio.get(0).length > 64 * 1024) {
                    talkAudio.remove(0);
                }
            }
            return OK;
        }

        // ---------------------------------------------------------------- extended data

        /**
         * Keeps the data; a JSON request with a request_id is answered on the extended-data
         * callback with the same request_id, code 0 and a body (the lens template for 600213).
         */
        int receiveExtendData(byte[] data) {
            if (data == null) {
                return ERR_PARAM;
            }
            extendData.add(data);
            String text = new String(data);
            try {
                JSONObject json = new JSONObject(text);
                if (json.has("request_id")) {
                    JSONObject reply = new JSONObject();
                    reply.put("request_id", json.getInt("request_id"));
                    reply.put("code", 0);
                    JSONObject body = new JSONObject();
                    if (json.getInt("request_id") == 600213) {
                        body.put("euid", "EU-" + id);
                        body.put("eptemplate", "fisheye-360");
                    }
                    reply.put("body", body);
                    answerLater(MsgType.extend_data, reply.toString().getBytes());
                }
            } catch (JSONException notJson) {
                // plain data: kept only
            }
            return OK;
        }

        /**
         * A clip-preview request (data type 2) is answered with the header, the fields before the
         * result code, result code 0 and the preview I-frame (one test-pattern frame). A JSON
         * command (flag 1 in byte 5) goes to receiveJsonData.
         */
        int receiveDanaData(byte[] data) {
            if (data == null || data.length < DanaCmdPacket.HEADER_LEN) {
                return ERR_PARAM;
            }
            if (data[5] == 1) {
                return receiveJsonData(data);
            }
            ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
            int dataType = in.getInt(DanaCmdPacket.DATA_TYPE_OFFSET);
            if (dataType != DanaCmdPacket.DATA_TYPE_CLIP_PREVIEW) {
                return ERR_PARAM;
            }
            int ts = data.length >= DanaCmdPacket.HEADER_LEN + 6 ? in.getInt(DanaCmdPacket.HEADER_LEN + 2) : 0;
            byte[] frame = TestPattern.encodeFrame(320, 180, 0, ts);
            int bodyLen = 2 + 4 + 4 + 4 + 4 + frame.length;
            ByteBuffer out = danaPacket((byte) 0, DanaCmdPacket.DATA_TYPE_CLIP_PREVIEW, bodyLen);
            out.putShort((short) 1).putInt(ts).putInt(frame.length).putInt(0);
            out.putInt(0);
            out.put(frame);
            answerLater(MsgType.dana_data, out.array());
            return OK;
        }

        /** A dana-data packet with its header written (length, flag, data type), ready for a body of bodyLen bytes. */
        private ByteBuffer danaPacket(byte flag, int dataType, int bodyLen) {
            ByteBuffer out = ByteBuffer.allocate(DanaCmdPacket.HEADER_LEN + bodyLen).order(ByteOrder.BIG_ENDIAN);
            return out.putInt(DanaCmdPacket.HEADER_LEN + bodyLen).put((byte) 0).put(flag)
                    .putInt(dataType).put((byte) 0).putInt(0);
        }

        /** Sends an answer on the extended-data callback 50 ms later, as the camera's link does. */
        private void answerLater(MsgType type, byte[] answer) {
            clock.schedule(() -> {
                OnExtendDataCallback c = extendCallback;
                if (c != null) {
                    c.onRecieve(id, type, answer);
                }
            }, 50, TimeUnit.MILLISECONDS);
        }

        /**
         * A JSON command in dana data: the header (flag 1, the command number as data type), the
         * JSON text and a 0 byte. RecListReq is answered the same way with the request's cmd and
         * trans_id, code 0 and as body the recordings that end after last_time (at most get_num).
         */
        int receiveJsonData(byte[] data) {
            String text = new String(data, DanaCmdPacket.HEADER_LEN, data.length - DanaCmdPacket.HEADER_LEN - 1);
            try {
                JSONObject json = new JSONObject(text);
                if (!"RecListReq".equals(json.optString("cmd"))) {
                    return ERR_PARAM;
                }
                JSONObject req = json.getJSONObject("body");
                long from = Long.parseLong(req.getString("last_time"));
                int max = Math.max(1, req.getInt("get_num"));
                JSONArray body = new JSONArray();
                for (RecordInfo r : clips()) {
                    if (r.getStart_time() + r.getLength() > from && body.length() < max) {
                        JSONObject clip = new JSONObject();
                        clip.put("start_time", String.valueOf(r.getStart_time()));
                        clip.put("record_type", r.getRecord_type());
                        clip.put("length", r.getLength());
                        clip.put("alarm_type", r.getAlarmType());
                        body.put(clip);
                    }
                }
                JSONObject reply = new JSONObject();
                reply.put("cmd", json.getString("cmd"));
                reply.put("trans_id", json.getInt("trans_id"));
                reply.put("code", 0);
                reply.put("count", String.valueOf(body.length()));
                reply.put("body", body);
                byte[] content = reply.toString().getBytes();
                ByteBuffer out = danaPacket((byte) 1, ByteBuffer.wrap(data).getInt(DanaCmdPacket.DATA_TYPE_OFFSET), content.length + 1);
                out.put(content).put((byte) 0);
                answerLater(MsgType.dana_data, out.array());
                return OK;
            } catch (JSONException | NumberFormatException e) {
                return ERR_PARAM;
            }
        }

        /**
         * Answers a draw-panorama request on the extended-data callback with one panorama packet
         * per picture of the sweep (the total asked for, else PANORAMA_PICTURES): header (data
         * type 1), then data code 0, idle flag, an empty parameter block, the draw id, the picture
         * count, the picture number and the picture (a test-pattern frame); each field after the
         * parameters is a little-endian length, a tag byte and the value. The head turns level
         * through the full circle, to the middle of each picture's slice as it takes it.
         */
        int drawPanorama(BaseCmdRequest req) {
            final OnExtendDataCallback c = extendCallback;
            if (c == null) {
                return ERR_PARAM;
            }
            final int drawId = Settings.readInt(req, "draw_id");
            final int total = Settings.readInt(req, "total") > 0 ? Settings.readInt(req, "total") : PANORAMA_PICTURES;
            for (int current = 1; current <= total; current++) {
                final int angle = (2 * current - 1) * 180 / total;
                byte[] frame = TestPattern.encodeFrame(640, 180, current, current);
                int bodyLen = 1 + 1 + 4 + 1 + 3 * (4 + 1 + 1) + 4 + 1 + frame.length;
                ByteBuffer out = danaPacket((byte) 0, DanaCmdPacket.DATA_TYPE_PANO, bodyLen);
                out.put((byte) 0).put((byte) 0).putInt(0).put((byte) 0);
                for (int v : new int[]{drawId, total, current}) {
                    out.order(ByteOrder.LITTLE_ENDIAN).putInt(1).order(ByteOrder.BIG_ENDIAN).put((byte) 0).put((byte) v);
                }
                out.putInt(frame.length).put((byte) 0).put(frame);
                final byte[] answer = out.array();
                clock.schedule(() -> {
                    turnTo(angle, 0);
                    c.onRecieve(id, MsgType.dana_data, answer);
                }, 50L * current, TimeUnit.MILLISECONDS);
            }
            return OK;
        }

        /**
         * Turns the head to a direction of the panorama: angle_x 0..360 across the picture (180 is
         * pan 0), angle_y the tilt; the head stops at its limits.
         */
        int turnTo(int angleX, int angleY) {
            pan = Math.max(-170, Math.min(170, angleX - 180));
            tilt = Math.max(-20, Math.min(90, angleY));
            return OK;
        }

        // ---------------------------------------------------------------- PTZ and presets

        int ptz(PTZ code) {
            if (code == null) {
                return ERR_PARAM;
            }
            int step = 5;
            switch (code) {
                case MOVE_UP: tilt = Math.min(90, tilt + step); break;
                case MOVE_DOWN: tilt = Math.max(-20, tilt - step); break;
                case MOVE_LEFT: pan = Math.max(-170, pan - step); break;
                case MOVE_RIGHT: pan = Math.min(170, pan + step); break;
                case MOVE_UPLEFT: tilt = Math.min(90, tilt + step); pan = Math.max(-170, pan - step); break;
                case MOVE_UPRIGHT: tilt = Math.min(90, tilt + step); pan = Math.min(170, pan + step); break;
                case MOVE_DOWNLEFT: tilt = Math.max(-20, tilt - step); pan = Math.max(-170, pan - step); break;
                case MOVE_DOWNRIGHT: tilt = Math.max(-20, tilt - step); pan = Math.min(170, pan + step); break;
                case ZOOM_IN: zoom = Math.min(10, zoom + 1); break;
                case ZOOM_OUT: zoom = Math.max(0, zoom - 1); break;
                default: break;
            }
            return OK;
        }

        int ptzPosition(PtzPositionResponse rsp) {
            rsp.setPan_angle(pan);
            rsp.setPan_angle_lowest(-170);
            rsp.setPan_angle_highest(170);
            rsp.setTilt_angle(tilt);
            rsp.setTilt_angle_lowest(-20);
            rsp.setTilt_angle_highest(90);
            return OK;
        }

        int setPreset(Psp_PspInfo info) {
            if (info == null) {
                return ERR_PARAM;
            }
            if (!info.is_set()) {
                presets.remove(info.getPsp_id());
                presetPositions.remove(info.getPsp_id());
                return OK;
            }
            Psp_PspInfo copy = new Psp_PspInfo();
            copy.setPsp_id(info.getPsp_id());
            copy.setPsp_name(info.getPsp_name());
            copy.setIs_set(true);
            presets.put(info.getPsp_id(), copy);
            presetPositions.put(info.getPsp_id(), new int[]{pan, tilt, zoom});
            return OK;
        }

        int callPreset(int pspId) {
            int[] pos = presetPositions.get(pspId);
            if (pos == null) {
                return ERR_PARAM;
            }
            pan = pos[0];
            tilt = pos[1];
            zoom = pos[2];
            return OK;
        }

        /** Writes the preset's picture (a PPM of the test pattern) to the cache and names it. */
        int presetImage(int pspId, BaseCmdResponse rsp) {
            if (!presets.containsKey(pspId)) {
                return ERR_PARAM;
            }
            File file = new File(cacheDir, "psp_" + id + "_" + pspId + ".ppm");
            TestPattern.Frame f = TestPattern.decodeFrame(TestPattern.encodeFrame(160, 90, pspId, 0), TestPattern.PACKET_LEN);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(("P6\n" + f.width + " " + f.height + "\n255\n").getBytes());
                for (int y = 0; y < f.height; y++) {
                    for (int x = 0; x < f.width; x++) {
                        int c = TestPattern.argbAt(x, y, f.width, f.index);
                        out.write(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
                    }
                }
            } catch (IOException e) {
                return ERR_PARAM;
            }
            Settings.write(rsp, "image", new String[]{file.getAbsolutePath()});
            return OK;
        }

        // ---------------------------------------------------------------- plans

        int setRecordPlan(BaseCmdRequest req) {
            RecordPlan plan = (RecordPlan) Settings.read(req, "recordPlan");
            if (plan == null) {
                return ERR_PARAM;
            }
            recordPlans.put(plan.getRecord_no(), plan.copy());
            return OK;
        }

        int getRecordPlan(BaseCmdResponse rsp) {
            if (recordPlans.isEmpty()) {
                RecordPlan plan = new RecordPlan();
                plan.setRecord_no(1);
                plan.setStatus_open(true);
                plan.setStart_time("00:00:00");
                plan.setEnd_time("23:59:00");
                plan.setWeek(Weekday.everyday());
                recordPlans.put(1, plan);
            }
            List<RecordPlan> out = new ArrayList<>();
            for (RecordPlan p : recordPlans.values()) {
                out.add(p.copy());
            }
            Settings.write(rsp, "rec_plans", out);
            Settings.countArrays(rsp);
            return OK;
        }

        int setCruisePlan(BaseCmdRequest req) {
            CruisePlan plan = new CruisePlan();
            Settings.copySameNamed(req, plan);
            cruisePlans.put(Settings.readInt(req, "plan_no"), plan);
            return OK;
        }

        // ---------------------------------------------------------------- SD card

        /** Recordings: ten minutes at the top of every hour of the last three days. */
        List<RecordInfo> clips() {
            if (!clipsMade) {
                clipsMade = true;
                long now = System.currentTimeMillis() / 1000;
                long hour = now - now % 3600;
                for (long t = hour - 3 * 24 * 3600; t + 600 <= now; t += 3600) {
                    RecordInfo r = new RecordInfo();
                    r.setStart_time(t);
                    r.setLength(600);
                    int alarm = (t / 3600) % 3 == 0 ? 1 : 0;
                    r.setRecord_type(alarm);
                    r.setAlarmType(alarm);
                    clips.add(r);
                }
            }
            return clips;
        }

        int sdStatus(BaseCmdResponse rsp) {
            int total = 32 * 1024;
            if (!sdPresent) {
                Settings.write(rsp, "status", 1);
                return OK;
            }
            long sinceFormat = System.currentTimeMillis() - formatStartedAt;
            if (formatStartedAt >= 0 && sinceFormat < 3000) {
                Settings.write(rsp, "status", 3);
                Settings.write(rsp, "formatProgress", (int) (sinceFormat * 100 / 3000));
            } else {
                Settings.write(rsp, "status", 2);
                Settings.write(rsp, "formatProgress", 100);
            }
            Settings.write(rsp, "sdSize", total);
            Settings.write(rsp, "sdFree", Math.max(0, total - clips().size() * 40));
            return OK;
        }

        int recordList(BaseCmdRequest req, BaseCmdResponse rsp) {
            if (!sdPresent) {
                return ERR_PARAM;
            }
            List<RecordInfo> out = new ArrayList<>();
            for (RecordInfo r : clips()) {
                if (r.getStart_time() + r.getLength() > Settings.readLong(req, "last_time") && out.size() < Math.max(1, Settings.readInt(req, "get_num"))) {
                    RecordInfo copy = new RecordInfo();
                    copy.setStart_time(r.getStart_time());
                    copy.setLength(r.getLength());
                    copy.setRecord_type(r.getRecord_type());
                    copy.setAlarmType(r.getAlarmType());
                    out.add(copy);
                }
            }
            Settings.write(rsp, "rec_lists", out.toArray(new RecordInfo[0]));
            Settings.countArrays(rsp);
            return OK;
        }

        int recordPeriod(BaseCmdRequest q, BaseCmdResponse rsp) {
            GetRecordPeriodRequest req = (GetRecordPeriodRequest) q;
            if (req.getPeriod() <= 0 || req.getEnd_time() < req.getStart_time()) {
                return ERR_PARAM;
            }
            int n = (int) ((req.getEnd_time() - req.getStart_time() + req.getPeriod() - 1) / req.getPeriod());
            int[] status = new int[n];
            for (RecordInfo r : clips()) {
                long ms = r.getStart_time() * 1000;
                if (ms >= req.getStart_time() && ms < req.getStart_time() + n * req.getPeriod()) {
                    status[(int) ((ms - req.getStart_time()) / req.getPeriod())] = 1;
                }
            }
            Settings.write(rsp, "status", status);
            return OK;
        }

        /** Plays the recordings from the given time (seconds, or ms when that large) on. */
        int playRecord(int ch, long timeStamp) {
            long from = timeStamp > 100_000_000_000L ? timeStamp / 1000 : timeStamp;
            playbackFrom = from;
            List<RecordInfo> rest = new ArrayList<>();
            for (RecordInfo r : clips()) {
                if (r.getStart_time() + r.getLength() > from) {
                    rest.add(r);
                }
            }
            if (rest.isEmpty()) {
                return ERR_PARAM;
            }
            stopPlayback();
            playbackPaused = false;
            playbackSpeed = 1;
            final long[] pos = {Math.max(from, rest.get(0).getStart_time()) * 1000};
            final int[] index = {0};
            final List<RecordInfo> queue = Collections.synchronizedList(rest);
            playback = clock.scheduleAtFixedRate(() -> {
                if (playbackPaused || queue.isEmpty()) {
                    return;
                }
                RecordInfo r = queue.get(0);
                long end = (r.getStart_time() + r.getLength()) * 1000;
                if (pos[0] >= end) {
                    queue.remove(0);
                    if (queue.isEmpty()) {
                        return;
                    }
                    pos[0] = queue.get(0).getStart_time() * 1000;
                }
                int ts = (int) (pos[0] - queue.get(0).getStart_time() * 1000);
                sendVideo(PLAYBACK_STREAM + ch, TestPattern.encodeFrame(320, 180, index[0], pos[0]), index[0], ts, playbackSpeed);
                index[0]++;
                pos[0] += 1000 / FPS * playbackSpeed;
            }, 0, 1000 / FPS, TimeUnit.MILLISECONDS);
            return OK;
        }

        void stopPlayback() {
            if (playback != null) {
                playback.cancel(false);
                playback = null;
            }
        }

        int speedOf(BaseCmdRequest req) {
            for (Field f : Settings.fields(req.getClass(), BaseCmdRequest.class)) {
                if (Settings.norm(f.getName()).contains("speed")) {
                    try {
                        return Math.max(1, ((Number) f.get(req)).intValue());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return 1;
        }

        // ---------------------------------------------------------------- misc

        int connectionInfo(BaseCmdResponse rsp) {
            String user = userName == null ? "user" : userName;
            int status = 1 | (isStreaming() ? 2 : 0) | (talking ? 4 : 0);
            Settings.write(rsp, "user_ids", new String[]{user});
            Settings.write(rsp, "user_avstatus", new int[]{status});
            Settings.write(rsp, "user_ids_count", 1);
            return OK;
        }

        /** Writes one test-pattern picture of the channel to the cache (the camera's snapshot). */
        int snapshot(int ch) {
            File file = new File(cacheDir, "snapshot_" + id + "_" + ch + ".bin");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(TestPattern.encodeFrame(320, 180, 0, System.currentTimeMillis()));
            } catch (IOException e) {
                return ERR_PARAM;
            }
            return OK;
        }
    }
}
