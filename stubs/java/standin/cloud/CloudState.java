/*
 * STAND-IN state of the vendor's cloud platform (see CloudStandIn): accounts and tokens, the
 * user's devices, settings and plans per device, messages, IoT command state, analytics events and
 * uploads, all in memory. Commands are answered from this state; the purchase side answers unpaid.
 */
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.velravik.sdk.device.constant.DataCode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class CloudState {

    static final String COLLECT_PATH = "/api/pecker/app/v1/agw";
    static final String UPLOAD_PATH = "/pecker/upload";
    /** Path under which the pictures the app uploads (panoramas, preset and face pictures) are served back. */
    static final String BLOB_PATH = "/blob/";
    /** Blob ids of recording files the cameras uploaded: cloud/&lt;device&gt;/&lt;start ms&gt;/&lt;8-digit index&gt;. */
    private static final String CLOUD_OBJECTS = "cloud/";
    /** Blob ids of the snapshots the cameras uploaded with their alarms: att/&lt;device&gt;/&lt;att_path&gt;. */
    private static final String ATTACHMENTS = "att/";

    /** msg_type of a face message (the camera found a face). */
    private static final int FACE_DETECT = 75;

    /** Answer code of every purchase call: no payment was made. */
    public static final int CODE_UNPAID = 4402;
    /** Answer code of a call on a device this account does not have. */
    public static final int CODE_NO_DEVICE = 4104;
    /** Answer code of a call made with an expired access token (the SDK then signs in again). */
    public static final int CODE_TOKEN_EXPIRED = 80020;

    /**
     * Commands whose answer body is a JSON array (the SDK's response class holds a List body).
     */
    private static final java.util.Set<String> LIST_BODY = new java.util.HashSet<>(java.util.Arrays.asList(
            "UserDeviceList", "PlugGetDeviceInfo", "GetDeviceOnlineIno", "GetSubDeviceList", "UserInfos",
            "GetPushMsgList", "GetSysMsgList", "GetDevMsgByMsgId", "GetMsgStatusByDay", "GetPushDuration",
            "DeviceGetCloudState", "GetUserCloudInfo", "GetFreeService", "GetMsgSecurityTokens",
            "GetCloudSecurityTokens", "GetObjectsList", "GetRecordPeriod", "GetDeviceServers", "ListCvrsInfos",
            "GetDevClassPermission", "GetSharedPermission", "GetProductConfig", "GetDeviceVisitPoint",
            "InfraredHubListDevices", "HilinkCorrectDeviceId", "GetDeviceGalleryId", "GetFaceList",
            "HQfrsListFaceUsers", "HQfrsFaceUserInfo", "HQfrsGetFaceRStatus"));
    /** Key under which an answer passes its list to handle(). */
    private static final String LIST_KEY = "__list";

    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, JsonObject> records = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, JsonObject> faceUsers = new LinkedHashMap<>();
    private final Map<String, Integer> faceStatus = new HashMap<>();
    private final Map<String, JsonObject> voipStates = new HashMap<>();
    private final Map<String, JsonObject> iotState = new HashMap<>();
    private final List<JsonElement> analyticsEvents = new ArrayList<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private final List<JsonObject> received = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final java.util.Set<String> issuedTokens = new java.util.HashSet<>();
    private final java.util.Set<String> expiredTokens = new java.util.HashSet<>();
    private final AtomicInteger counter = new AtomicInteger();
    /** Cloud services a test paid, by device id. */
    private final Map<String, JsonObject> cloudServices = new HashMap<>();
    /** Recordings the cameras uploaded, by device id. */
    private final Map<String, List<JsonObject>> cloudRecords = new HashMap<>();
    private final Map<String, byte[]> blobs = new HashMap<>();
    private final Map<String, String> panoramaBlobs = new HashMap<>();
    private final Map<String, JsonObject> pushSwitches = new HashMap<>();
    private final Map<String, Integer> pushDurations = new HashMap<>();
    private final Map<String, Map<Integer, JsonObject>> guardPlans = new HashMap<>();
    private final Map<String, JsonArray> visitPoints = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> infraredSubDevices = new HashMap<>();
    private final Map<String, String> customData = new HashMap<>();
    private final Map<String, JsonObject> acceptedAgreements = new HashMap<>();
    /** Version of the terms the platform has in force; none (null) until a test publishes one. */
    private String termsVersion;
    /** Newest firmware the platform offers per product class (class_code): its version and description. */
    private final Map<Integer, String[]> firmware = new HashMap<>();

    // ------------------------------------------------------------------ seeding and reading back

    /** A recording the camera uploaded to the cloud: start (epoch ms) and length (ms), kept on a plan. */
    public synchronized void addCloudRecord(String deviceId, long startMillis, long lengthMillis) {
        JsonObject r = new JsonObject();
        r.addProperty("startTime", startMillis);
        r.addProperty("length", lengthMillis);
        r.addProperty("type", "PLAN");
        cloudRecords.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(r);
        // the recording's file: FPS test-pattern frames a second, then the file's tail (audio codec G711A,
        // video codec H264, the frames' start offset 0)
        int frames = (int) (lengthMillis * standin.camera.FakeCamera.FPS / 1000);
        java.nio.ByteBuffer file = java.nio.ByteBuffer.allocate(frames * standin.camera.TestPattern.PACKET_LEN + 2048);
        for (int i = 0; i < frames; i++) {
            file.put(standin.camera.TestPattern.encodeFrame(320, 180, i, i * 1000L / standin.camera.FakeCamera.FPS));
        }
        file.put(file.position() + 1, (byte) DataCode.G711A.intVal()).put(file.position() + 2, (byte) DataCode.H264.intVal());
        blobs.put(CLOUD_OBJECTS + deviceId + "/" + startMillis + "/00000000", file.array());
    }

    /**
     * A test's own purchase: the device's cloud service is open from now on for the given days, keeping
     * recordings cycleDays days (alert-record service, the record type the app reads). Nothing else sets it.
     */
    public synchronized void payCloudService(String deviceId, int days, int cycleDays) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject service = new JsonObject();
        service.addProperty("id", "svc-" + counter.incrementAndGet());
        service.addProperty("cloud_id", "cloud-" + deviceId);
        service.addProperty("b_used", 1);
        service.addProperty("service_state", 1);
        service.addProperty("start_time", now - cycleDays * 86400L);
        service.addProperty("expire_time", now + days * 86400L);
        service.addProperty("cycle_days", cycleDays);
        cloudServices.put(deviceId, service);
    }

    /**
     * A test's own release of firmware for the devices of one product class (class_code): the
     * firmware check offers it to each such device that runs an older version. Nothing else sets it.
     */
    public synchronized void publishFirmware(int classCode, String version, String description) {
        firmware.put(classCode, new String[]{version, description});
    }

    /**
     * The camera calls: the cloud keeps its call from now, not answered yet (as GetVoipState tells it until the call
     * is answered or refused, SetVoipState).
     */
    public synchronized void ring(String deviceId) {
        JsonObject state = new JsonObject();
        state.addProperty("createtime", (int) (System.currentTimeMillis() / 1000));
        state.addProperty("status", 0);
        state.add("status_info", new JsonArray());
        voipStates.put(deviceId, state);
    }

    /**
     * Adds (or replaces) a device of the signed-in account; device must carry "device_id".
     */
    public synchronized void addDevice(JsonObject device) {
        devices.put(device.get("device_id").getAsString(), device.deepCopy());
    }

    public synchronized JsonObject device(String deviceId) {
        JsonObject d = devices.get(deviceId);
        return d == null ? null : d.deepCopy();
    }

    /**
     * Adds a message; it should carry "device_id" and may carry "msg_id" (a number: the app reads
     * it as an int), "msg_type", "create_time", "push_id" (else it gets one, as each message has).
     * The cloud then pushes it as an alarm; the push server delivers it when the app's push client
     * is logged in.
     */
    public void addMessage(JsonObject message) {
        standin.camera.FakePushServer.get().publish(alarmPush(keepMessage(message)));
    }

    /** The alarm push of a message: its push id, type, device, time, channel and snapshot path. */
    private static com.velravik.video.jni.DanaPush.PushMsgInfo alarmPush(JsonObject m) {
        com.velravik.video.jni.DanaPush.PushMsgInfo push = new com.velravik.video.jni.DanaPush.PushMsgInfo();
        push.topic = com.velravik.video.jni.DanaPush.SubInfo.TOPIC_ALERT;
        push.msgId = m.get("msg_id").getAsString();
        push.msgType = 1;
        push.createTime = m.get("create_time").getAsLong();
        com.velravik.video.jni.DanaPush.DanaMsgBody body = new com.velravik.video.jni.DanaPush.DanaMsgBody();
        body.pushId = m.get("push_id").getAsString();
        body.type = m.has("msg_type") ? m.get("msg_type").getAsInt() : 0;
        body.deviceId = string(m, "device_id", "");
        body.alarmRawDeviceId = body.deviceId;
        body.occurrenceTime = push.createTime;
        body.channel = m.has("chan_no") ? m.get("chan_no").getAsInt() : 1;
        body.body = string(m, "msg_body", "");
        body.attPath = string(m, "att_path", "");
        body.attFlag = m.has("att_flag") ? m.get("att_flag").getAsInt() : 0;
        push.danaMsgBody = body;
        return push;
    }

    private synchronized JsonObject keepMessage(JsonObject message) {
        JsonObject m = message.deepCopy();
        if (!m.has("msg_id")) {
            m.addProperty("msg_id", counter.incrementAndGet());
        }
        if (!m.has("create_time")) {
            m.addProperty("create_time", System.currentTimeMillis());
        }
        if (!m.has("is_read")) {
            m.addProperty("is_read", 0);
        }
        if (!m.has("push_id")) {
            // the cloud gives each message the id of its push
            m.addProperty("push_id", "push-" + m.get("msg_id").getAsString());
        }
        m.addProperty("msg_status", m.get("is_read").getAsInt() == 0 ? 1 : 2);
        if (m.has("msg_type") && m.get("msg_type").getAsInt() == FACE_DETECT && !m.has("msg_body")) {
            m.addProperty("msg_body", facesBody(m));
        }
        String snapshot = attachment(m);
        if (snapshot != null) {
            // the snapshot the camera uploads with its alarm: one test-pattern key frame at the message time
            blobs.put(snapshot, standin.camera.TestPattern.encodeFrame(320, 180, 0, m.get("create_time").getAsLong()));
        }
        messages.add(m);
        return m;
    }

    /**
     * The faces' JSON that the cloud gives a face message: extra_types [1] (a face was found) and the face, with its
     * face_user. The face is the account's first face where it has one; else a stranger's (a face image of its own
     * in the message's snapshot, a face_user with no id or name).
     */
    private String facesBody(JsonObject m) {
        JsonObject face = null;
        for (JsonObject u : faceUsers.values()) {
            if (face == null && u.getAsJsonArray("faces").size() > 0) {
                face = u.getAsJsonArray("faces").get(0).getAsJsonObject().deepCopy();
                JsonObject user = new JsonObject();
                user.add("face_user_id", u.get("face_user_id"));
                user.add("face_user_name", u.get("face_user_name"));
                face.add("face_user", user);
            }
        }
        if (face == null) {
            face = new JsonObject();
            face.addProperty("face_image_id", "face-image-" + counter.incrementAndGet());
            String snapshot = attachment(m);
            face.addProperty("face_url", snapshot == null ? "" : CloudStandIn.get().baseUrl() + BLOB_PATH + snapshot);
            JsonObject user = new JsonObject();
            user.addProperty("face_user_id", "");
            user.addProperty("face_user_name", "");
            face.add("face_user", user);
        }
        JsonObject body = new JsonObject();
        JsonArray types = new JsonArray();
        types.add(1);
        body.add("extra_types", types);
        JsonArray faces = new JsonArray();
        faces.add(face);
        body.add("faces", faces);
        return body.toString();
    }

    /** Blob id of a message's snapshot (att_flag not 0 and an att_path), or null when it has none. */
    private static String attachment(JsonObject m) {
        String path = string(m, "att_path", "");
        return m.has("att_flag") && m.get("att_flag").getAsInt() != 0 && !path.isEmpty()
                ? ATTACHMENTS + string(m, "device_id", "") + "/" + path : null;
    }

    public synchronized List<JsonObject> messages() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject m : messages) {
            copy.add(m.deepCopy());
        }
        return copy;
    }

    /**
     * What Set&lt;name&gt; stored for deviceKey ("" for account-wide settings), or null.
     */
    public synchronized JsonObject record(String name, String deviceKey) {
        JsonObject r = records.get(name + "|" + deviceKey);
        return r == null ? null : r.deepCopy();
    }

    public synchronized List<JsonElement> analyticsEvents() {
        return new ArrayList<>(analyticsEvents);
    }

    /**
     * Publishes a version of the terms (and AI terms): GetUserAgreement and the agreement checks
     * answer it as the version in force.
     */
    public synchronized void setTermsVersion(String version) {
        termsVersion = version;
    }

    /** The picture kept under a blob URL path id, or null. */
    public synchronized byte[] blob(String id) {
        byte[] b = blobs.get(id);
        return b == null ? null : b.clone();
    }

    public synchronized int uploadCount() {
        return uploads.size();
    }

    /**
     * Every command request received, oldest first.
     */
    public synchronized List<JsonObject> receivedCommands() {
        return new ArrayList<>(received);
    }

    /**
     * Expires every access token given so far: later calls carrying one are answered
     * CODE_TOKEN_EXPIRED until the app signs in again.
     */
    public synchronized void expireTokens() {
        expiredTokens.addAll(issuedTokens);
        issuedTokens.clear();
    }

    // ------------------------------------------------------------------ analytics and uploads

    synchronized JsonObject collectEvents(byte[] raw) {
        JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                analyticsEvents.add(item);
            }
        } else {
            analyticsEvents.add(e);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("code_msg", "");
        reply.add("body", new JsonObject());
        return reply;
    }

    synchronized JsonObject storeUpload(String query, byte[] raw) {
        uploads.add(raw);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("size", raw.length);
        return reply;
    }

    /**
     * The payment client token: never given, since nothing is paid.
     */
    synchronized JsonObject clientToken() {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", CODE_UNPAID);
        reply.addProperty("msg", "unpaid");
        return reply;
    }

    // ------------------------------------------------------------------ commands

    synchronized JsonObject handle(String cmd, JsonObject request, String baseUrl, String query) {
        received.add(request.deepCopy());
        JsonObject body = request.has("body") && request.get("body").isJsonObject()
                ? request.getAsJsonObject("body") : new JsonObject();
        if (request.has("body") && request.get("body").isJsonArray()) {
            // a batch request sends its entries as the body itself
            body.add(LIST_KEY, request.get("body"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("cmd", cmd);
        reply.add("request_id", request.has("request_id") ? request.get("request_id") : new JsonPrimitive(0));
        reply.addProperty("code", 0);
        reply.addProperty("msg", "");
        JsonObject out = new JsonObject();
        String token = queryParam(query, "token");
        boolean expired = token != null && expiredTokens.contains(token) && !isSignIn(cmd);
        int code = expired ? CODE_TOKEN_EXPIRED : answer(cmd, body, out, baseUrl);
        reply.addProperty("code", code);
        if (code != 0) {
            reply.addProperty("msg", code == CODE_UNPAID ? "unpaid" : code == CODE_TOKEN_EXPIRED ? "token expired" : "refused");
        }
        // the one-device form of PlugGetDeviceInfo is answered with the device itself, not a list
        if (LIST_BODY.contains(cmd) && !(cmd.equals("PlugGetDeviceInfo") && body.has("device_id"))) {
            JsonArray list;
            if (out.has(LIST_KEY)) {
                list = out.getAsJsonArray(LIST_KEY);
            } else {
                list = new JsonArray();
                if (out.size() > 0) {
                    list.add(out);
                }
            }
            reply.add("body", list);
        } else {
            out.remove(LIST_KEY);
            reply.add("body", out);
        }
        if (cmd.equals("InfraredHubListDevices")) {
            // the hub's list names the hub beside its body
            reply.addProperty("hubDeviceId", deviceKey(body));
        }
        return reply;
    }

    private int answer(String cmd, JsonObject body, JsonObject out, String baseUrl) {
        switch (cmd) {
            // ---- HTTP DNS
            case "QueryA":
                return queryA(body, out);
            // ---- sign-in and tokens
            case "UserLogin":
            case "ProduceAccessToken":
            case "RefreshAccessToken":
            case "ConnectEmailOrPhone":
            case "PlugConnectEmailOrPhone":
                return signIn(body, out);
            case "UserLogout":
                sessions.clear();
                return 0;
            case "GetUserCloudToken":
            case "GetUserDeviceCloudToken":
                out.addProperty("token", "cloud-token-" + counter.incrementAndGet());
                out.addProperty("expire_time", System.currentTimeMillis() / 1000 + 3600);
                return 0;
            // ---- devices
            case "UserDeviceList":
                return deviceList(out);
            case "UserDeviceAdd":
            case "AddHomeDevice":
                return deviceAdd(body);
            case "UserDeviceDel":
            case "RemoveHomeDevice":
            case "UserDeleteSharedDev":
                return deviceDel(body);
            case "UserDeviceEdit":
            case "UserSetLikeName":
            case "SetHomeDevice":
                return deviceEdit(body);
            case "UserDeviceDetailInfo":
            case "PlugGetDeviceInfo":
            case "DeviceBaseInfo":
            case "GetDeviceOnlineIno":
                return deviceInfo(body, out);
            case "HilinkCorrectDeviceId":
                return correctDeviceIds(body, out);
            case "GetDeviceGalleryId":
                return galleryIds(body, out);
            // ---- messages
            case "GetDevMsgList":
            case "GetPushMsgList":
            case "GetSysMsgList":
            case "GetMergedDevMsg":
                return messageList(body, out);
            case "GetDevMsgByMsgId":
                return messagesById(body, out);
            case "GetDevMsgTimeList":
                return messageTimes(body, out);
            case "GetDevMsgTimelineInfo":
                return messageTimeline(body, out);
            case "GetDevMsgAbstract":
            case "GetMergedDevMsgAbstract":
            case "GetSysMsgAbstract":
                return messageAbstract(body, out);
            case "DelDevMsg":
            case "DeleteDeviceMsg":
            case "DeleteSystemMsg":
                return messageDelete(body);
            case "SetDevMsgStatus":
            case "SetPushMsgRead":
            case "SetSysMsgRead":
            case "SetDevMsgReadTime":
                return messageRead(body);
            case "SetVoipState":
            case "GetVoipState":
                return voipState(cmd, body, out);
            // ---- faces known to the account (face recognition on message pictures)
            case "HQfrsAddFaceUser":
            case "HQfrsListFaceUsers":
            case "HQfrsFaceUserInfo":
            case "HQfrsUpdateFaceUser":
            case "HQfrsDelFaceUser":
            case "HQfrsDelUserFace":
                return faces(cmd, body, out);
            case "HQfrsGetFaceRStatus":
            case "HQfrsUpdateFaceRStatus":
                return faceRecognition(cmd, body, out);
            // ---- what the users a device is shared with may see
            case "PlugSetDeviceSharePermission":
            case "PlugGetDeviceSharePermission":
                return sharePermission(cmd, body, out);
            // ---- IoT commands
            case "IotRunCmd":
                return iotRun(body, out);
            case "GetDeviceReportData":
                return iotReport(body, out);
            // ---- firmware: the version each device runs and the newer one published for its class
            case "DeviceRomCheck":
            case "IotRomCheck":
            case "IpcRomCheck":
            case "CheckDeviceRom":
                return romCheck(body, out);
            case "IpcRomDownload":
            case "IpcRomUpdate":
            case "RomUpdate":
                return romOrder(body, out);
            // ---- analytics push URL
            case "PeckerGetPushUrl":
                out.addProperty("push_url", baseUrl + UPLOAD_PATH);
                out.addProperty("aes_key", "");
                return 0;
            // ---- purchase and paid cloud service: nothing is paid
            case "AutoPaySupport":
                out.addProperty("support", false);
                return 0;
            case "DeviceGetCloudState":
                return cloudStates(body, out);
            case "GetUserCloudInfo":
                return userCloudInfo(body, out);
            case "GetCloudSecurityTokens":
                return cloudTokens(body, out, baseUrl);
            case "GetMsgSecurityTokens":
                return msgTokens(body, out, baseUrl);
            case "GetFreeService":
            case "GetObjectsList":
            case "GetRecordPeriod":
            case "GetDeviceServers":
            case "ListCvrsInfos":
                // No paid service, so no cloud records or servers exist.
                out.add(LIST_KEY, new JsonArray());
                return 0;
            case "IsCloudServicePaused":
                // Status 2: the device's cloud recording is paused, as it is where no service is paid.
                out.addProperty("status", cloudServices.containsKey(deviceKey(body)) ? 1 : 2);
                return unpaidState(body, out);
            case "GetFreeServiceState":
            case "GetStatisticalCloudInfo":
            case "UserGetUpdateCloudInfo":
            case "GetAssuranceService":
                return unpaidState(body, out);
            case "GetUserOrderCloudList":
            case "GetUserServicePricesInfo":
            case "GetDanaServicesList":
            case "GetActivityServiceList":
                out.add("list", new JsonArray());
                out.add("activity_list", new JsonArray());
                return 0;
            case "UserOrderCloudAdd":
            case "UserOrderCloudCheck":
            case "SwapUserServicesPrice":
            case "GenerateBraintreeToken":
            case "BindServiceToDevice":
            case "ResumeCloudService":
            case "SetFreeService":
            case "StopCloudService":
                return CODE_UNPAID;
            case "GetPayWebServers":
                return payWebServers(out, baseUrl);
            case "UserDeviceRecordList":
                return cloudRecordList(body, out);
            case "GetFFVideo":
                return fastForward(body, out, baseUrl);
            case "GetCvrsInfo":
            case "UserDeviceGetRecordInfo":
            case "RemoveCloudVideo":
                return noCloudRecords(cmd, out);
            // ---- push switch, push duration and alarm plans kept per device
            case "SetMsgPushSwitch":
            case "GetMsgPushSwitch":
                return pushSwitch(cmd, body, out);
            case "GetMsgTypePushSwitch":
                // the push types switched so far (SetMsgTypePushSwitch keeps them), none at first
                out.add("push_switch", new JsonObject());
                return generic(cmd, body, out);
            case "SetPushDuration":
            case "GetPushDuration":
                return pushDuration(cmd, body, out);
            case "SetSafeGuardPlan":
            case "SetSafeGuardPlanSwitch":
            case "DelSafeGuardPlan":
            case "GetSafeGuardPlan":
                return guardPlan(cmd, body, out);
            case "UserDeviceShareDel":
                return deviceDel(body);
            case "SetSleepStatus":
                return sleepStatus(body);
            case "ClearDeviceData":
                return clearDeviceData(body);
            case "GetDeviceBatteryStatus":
                return batteryStatus(body, out);
            // ---- terms of service and AI terms
            case "GetUserAgreement":
            case "AcceptUserAgreement":
            case "AcceptUserAiAgreement":
            case "UserAgreementCheck":
            case "UserAiAgreementCheck":
                return agreement(cmd, body, out);
            // ---- pictures the app uploads and reads back
            case "UploadDevicePanorama":
            case "GetDevicePanorama":
                return panorama(cmd, body, out, baseUrl);
            case "UploadDevicePositionSnap":
                out.addProperty("image_url", storeBlob("psp-" + counter.incrementAndGet(), string(body, "data", ""), baseUrl));
                return 0;
            case "SetDeviceVisitPoint":
            case "GetDeviceVisitPoint":
                return visitPoints(cmd, body, out);
            case "HQfrsImportFaceImage":
                return faceImage(body, out, baseUrl);
            case "HQfrsGetDevMsgIdxAbs":
                return faceAbstracts(out);
            // ---- infrared remotes learned by a hub camera, and the device's custom data by type
            case "InfraredHubAddDevice":
            case "InfraredHubListDevices":
            case "InfraredHubDelDevice":
            case "EditInfraredDevice":
                return infrared(cmd, body, out);
            case "SetDeviceCustomData":
                customData.put(deviceKey(body) + "|" + string(body, "type", "0"), string(body, "data", ""));
                return 0;
            case "GetDeviceCustomData": {
                String data = customData.get(deviceKey(body) + "|" + string(body, "type", "0"));
                if (data != null) {
                    out.addProperty("data", data);
                }
                return 0;
            }
            default:
                return generic(cmd, body, out);
        }
    }

    private int queryA(JsonObject body, JsonObject out) {
        JsonArray list = new JsonArray();
        if (body.has("domain_name") && body.get("domain_name").isJsonArray()) {
            for (JsonElement name : body.getAsJsonArray("domain_name")) {
                if (name.isJsonNull()) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("domain_name", name);
                JsonArray ips = new JsonArray();
                ips.add("127.0.0.1");
                item.add("ip_list", ips);
                list.add(item);
            }
        }
        out.add("dns_list", list);
        return 0;
    }

    private int signIn(JsonObject body, JsonObject out) {
        String userName = string(body, "user_name", string(body, "account", "stand-in-user"));
        JsonObject session = sessions.get(userName);
        if (session == null) {
            session = new JsonObject();
            int n = counter.incrementAndGet();
            session.addProperty("user_id", "user-" + n);
            session.addProperty("user_name", userName);
            session.addProperty("access_key", "ak-" + n);
            session.addProperty("secret_key", "sk-" + n);
            session.addProperty("trd_cloud_token", "trd-" + n);
            session.addProperty("user_type", 0);
            session.addProperty("phone_code", "");
            session.addProperty("is_terminal", 1);
            session.addProperty("is_perfect", 1);
            session.addProperty("ddp_cipher_suite", 0);
            sessions.put(userName, session);
        }
        String token = "token-" + counter.incrementAndGet();
        issuedTokens.add(token);
        session.addProperty("access_token", token);
        for (Map.Entry<String, JsonElement> e : session.entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        return 0;
    }

    private int deviceList(JsonObject out) {
        JsonArray ids = new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonObject d : devices.values()) {
            ids.add(d.get("device_id"));
            list.add(d.deepCopy());
        }
        out.add(LIST_KEY, list);
        return 0;
    }

    private int deviceAdd(JsonObject body) {
        String id = deviceKey(body);
        if (id.isEmpty()) {
            return CODE_NO_DEVICE;
        }
        JsonObject d = devices.get(id);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("device_id", id);
            d.addProperty("online", "1");
            devices.put(id, d);
        }
        merge(d, body);
        return 0;
    }

    private int deviceDel(JsonObject body) {
        String id = deviceKey(body);
        return devices.remove(id) == null ? CODE_NO_DEVICE : 0;
    }

    private int deviceEdit(JsonObject body) {
        JsonObject d = devices.get(deviceKey(body));
        if (d == null) {
            return CODE_NO_DEVICE;
        }
        merge(d, body);
        return 0;
    }

    private int deviceInfo(JsonObject body, JsonObject out) {
        JsonArray list = new JsonArray();
        List<String> ids = deviceKeys(body);
        if (ids.isEmpty() && body.has("devices") && body.get("devices").isJsonArray()) {
            // the batch form names each device in an object of its own
            for (JsonElement e : body.getAsJsonArray("devices")) {
                if (e.isJsonObject() && e.getAsJsonObject().has("device_id")) {
                    ids.add(e.getAsJsonObject().get("device_id").getAsString());
                }
            }
        }
        for (String id : ids) {
            JsonObject d = devices.get(id);
            if (d != null) {
                JsonObject copy = d.deepCopy();
                if (!copy.has("band_status")) {
                    // a device of the signed-in account is bound to it (1) unless seeded otherwise
                    copy.addProperty("band_status", 1);
                }
                if (!copy.has("product_config")) {
                    // the camera stand-in's sound: 8 kHz to the phone and back (FakeCamera); it tells the days its
                    // SD card holds records of (hw feature 8) and takes the Huawei host's push (sw feature 19), in the
                    // same object, as the plug-in reads each object's sample rates and features together
                    copy.addProperty("product_config", "{\"audio\":{\"monitor_sampling_frequency\":8000,"
                            + "\"talkback_sampling_frequency\":8000,\"hw_feature\":[8],\"sw_feature\":[19]}}");
                }
                list.add(copy);
            }
        }
        if (list.size() == 0 && !ids.isEmpty()) {
            return CODE_NO_DEVICE;
        }
        if (list.size() == 1) {
            merge(out, list.get(0).getAsJsonObject());
        }
        out.add(LIST_KEY, list);
        return 0;
    }

    /**
     * Maps each host (phantom) device id to the id of the account's device it stands for: a device whose
     * "trd_cloud_devid" or "device_id" is that id. Ids of no device of the account are left out.
     */
    private int correctDeviceIds(JsonObject body, JsonObject out) {
        JsonArray list = new JsonArray();
        for (String phantom : strings(body, "phantom_device_ids", "phantom_device_id")) {
            for (JsonObject d : devices.values()) {
                if (phantom.equals(string(d, "trd_cloud_devid", null)) || phantom.equals(string(d, "device_id", null))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("phantom_device_id", phantom);
                    item.add("device_id", d.get("device_id"));
                    list.add(item);
                    break;
                }
            }
        }
        out.add(LIST_KEY, list);
        return 0;
    }

    /**
     * The gallery (the cloud's store of a device's pictures) of each asked device of the account: one is given to a
     * device when first asked for and kept with it.
     */
    private int galleryIds(JsonObject body, JsonObject out) {
        JsonArray list = new JsonArray();
        for (String id : deviceKeys(body)) {
            JsonObject d = devices.get(id);
            if (d == null) {
                continue;
            }
            if (!d.has("gallery_id")) {
                d.addProperty("gallery_id", "gallery-" + counter.incrementAndGet());
            }
            JsonObject item = new JsonObject();
            item.addProperty("device_id", id);
            item.add("gallery_id", d.get("gallery_id"));
            item.add("prev_gallery_ids", new JsonArray());
            list.add(item);
        }
        if (list.size() == 0) {
            return CODE_NO_DEVICE;
        }
        out.add(LIST_KEY, list);
        return 0;
    }

    private int messageList(JsonObject body, JsonObject out) {
        JsonArray list = new JsonArray();
        for (JsonObject m : selectMessages(body)) {
            list.add(m.deepCopy());
        }
        out.add("msg_list", list);
        out.addProperty("count", list.size());
        out.add(LIST_KEY, list);
        return 0;
    }

    private int messageAbstract(JsonObject body, JsonObject out) {
        List<String> ids = deviceKeys(body);
        int type = body.has("type") && body.get("type").isJsonPrimitive() ? body.get("type").getAsInt() : 0;
        int unread = 0;
        long last = 0;
        // one unread count a device, in the order the request names them
        int[] perDevice = new int[ids.size()];
        for (JsonObject m : messages) {
            int at = ids.indexOf(string(m, "device_id", ""));
            if (ids.isEmpty() || at >= 0) {
                boolean ofType = type == 0 || !m.has("msg_type") || type == m.get("msg_type").getAsInt();
                if (m.get("is_read").getAsInt() == 0 && ofType) {
                    unread++;
                    if (at >= 0) {
                        perDevice[at]++;
                    }
                }
                last = Math.max(last, m.get("create_time").getAsLong());
            }
        }
        if (ids.size() == 1) {
            out.addProperty("cid", ids.get(0));
        }
        out.addProperty("unread_count", unread);
        out.addProperty("last_time", last);
        JsonArray counts = new JsonArray();
        if (ids.isEmpty()) {
            counts.add(unread);
        }
        for (int n : perDevice) {
            counts.add(n);
        }
        out.add("unreadCountList", counts);
        return 0;
    }

    /**
     * The messages a list query names, newest first: of its devices, of its msg_type (0: all),
     * between start_time and end_time, or when no end_time is given a page going back from
     * start_time (each next page starts before the oldest message the app has), at most count.
     */
    private List<JsonObject> selectMessages(JsonObject body) {
        List<String> ids = deviceKeys(body);
        int type = body.has("msg_type") && body.get("msg_type").isJsonPrimitive() ? body.get("msg_type").getAsInt() : 0;
        long start = body.has("start_time") ? body.get("start_time").getAsLong() : 0;
        long end = body.has("end_time") ? body.get("end_time").getAsLong() : 0;
        int count = body.has("count") ? body.get("count").getAsInt() : 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : messages) {
            long created = m.get("create_time").getAsLong();
            if (!ids.isEmpty() && !ids.contains(string(m, "device_id", ""))) {
                continue;
            }
            if (type != 0 && m.has("msg_type") && m.get("msg_type").getAsInt() != type) {
                continue;
            }
            if (end > 0 ? created < start || created > end : start > 0 && created > start) {
                continue;
            }
            found.add(m);
        }
        found.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        return count > 0 && found.size() > count ? new ArrayList<>(found.subList(0, count)) : found;
    }

    private int messagesById(JsonObject body, JsonObject out) {
        List<String> msgIds = strings(body, "msg_ids", "msg_id");
        List<String> ids = deviceKeys(body);
        JsonArray list = new JsonArray();
        for (JsonObject m : messages) {
            if ((ids.isEmpty() || ids.contains(string(m, "device_id", ""))) && msgIds.contains(string(m, "msg_id", ""))) {
                list.add(m.deepCopy());
            }
        }
        out.add(LIST_KEY, list);
        return 0;
    }

    private int messageTimes(JsonObject body, JsonObject out) {
        JsonArray times = new JsonArray();
        for (JsonObject m : selectMessages(body)) {
            times.add(m.get("create_time").getAsLong());
        }
        out.addProperty("msg_type", body.has("msg_type") ? body.get("msg_type").getAsInt() : 0);
        out.addProperty("is_over", 1);
        out.add("create_times", times);
        out.addProperty("next_start_time", 0);
        out.addProperty("next_end_time", 0);
        return 0;
    }

    private int messageTimeline(JsonObject body, JsonObject out) {
        JsonArray timeline = new JsonArray();
        for (JsonObject m : selectMessages(body)) {
            JsonObject item = new JsonObject();
            item.add("create_time", m.get("create_time"));
            item.addProperty("msg_type", m.has("msg_type") ? m.get("msg_type").getAsInt() : 0);
            item.addProperty("time_len", m.has("time_len") ? m.get("time_len").getAsInt() : 0);
            item.addProperty("real_time_len", m.has("real_time_len") ? m.get("real_time_len").getAsInt() : 0);
            item.addProperty("has_save_path", m.has("save_path") ? 1 : 0);
            timeline.add(item);
        }
        out.addProperty("is_over", 1);
        out.add("timeline_info", timeline);
        return 0;
    }

    private int voipState(String cmd, JsonObject body, JsonObject out) {
        String id = deviceKey(body);
        JsonObject state = voipStates.get(id);
        if (cmd.equals("SetVoipState")) {
            state = new JsonObject();
            state.addProperty("createtime", (int) (System.currentTimeMillis() / 1000));
            state.addProperty("status", body.has("state") ? body.get("state").getAsInt() : 0);
            state.add("status_info", new JsonArray());
            voipStates.put(id, state);
            return 0;
        }
        if (state == null) {
            // no call was ever made to the device
            out.addProperty("createtime", 0);
            out.addProperty("status", 0);
            out.add("status_info", new JsonArray());
        } else {
            merge(out, state);
        }
        return 0;
    }

    /**
     * Face users of the account by id, each {face_user_id, face_user_name, faces:[{face_image_id,
     * face_url}]}; the list answers them grouped by name.
     */
    private int faces(String cmd, JsonObject body, JsonObject out) {
        List<String> userIds = strings(body, "face_user_ids", "face_user_id");
        String name = string(body, "face_user_name", null);
        JsonArray list = new JsonArray();
        switch (cmd) {
            case "HQfrsAddFaceUser": {
                JsonObject user = null;
                for (JsonObject u : faceUsers.values()) {
                    if (u.get("face_user_name").getAsString().equals(name)) {
                        user = u;
                    }
                }
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("face_user_id", "face-user-" + counter.incrementAndGet());
                    user.addProperty("face_user_name", name);
                    user.add("faces", new JsonArray());
                    faceUsers.put(user.get("face_user_id").getAsString(), user);
                }
                JsonObject face = new JsonObject();
                face.addProperty("face_image_id", string(body, "face_image_id", ""));
                face.addProperty("face_url", string(body, "face_url", ""));
                user.getAsJsonArray("faces").add(face);
                break;
            }
            case "HQfrsListFaceUsers": {
                Map<String, JsonObject> byName = new LinkedHashMap<>();
                for (JsonObject u : faceUsers.values()) {
                    String n = u.get("face_user_name").getAsString();
                    JsonObject group = byName.get(n);
                    if (group == null) {
                        group = new JsonObject();
                        group.addProperty("face_user_name", n);
                        group.add("face_users", new JsonArray());
                        byName.put(n, group);
                        list.add(group);
                    }
                    JsonObject fu = new JsonObject();
                    fu.add("face_user_id", u.get("face_user_id"));
                    fu.add("faces", u.get("faces").deepCopy());
                    group.getAsJsonArray("face_users").add(fu);
                }
                break;
            }
            case "HQfrsFaceUserInfo":
                for (String id : userIds) {
                    JsonObject u = faceUsers.get(id);
                    if (u != null) {
                        JsonObject info = new JsonObject();
                        info.add("face_user_id", u.get("face_user_id"));
                        info.add("face_user_name", u.get("face_user_name"));
                        list.add(info);
                    }
                }
                break;
            case "HQfrsUpdateFaceUser":
                for (String id : userIds) {
                    JsonObject u = faceUsers.get(id);
                    if (u != null && name != null) {
                        u.addProperty("face_user_name", name);
                    }
                }
                break;
            case "HQfrsDelFaceUser":
                for (String id : userIds) {
                    faceUsers.remove(id);
                }
                break;
            default: // HQfrsDelUserFace: drop the named face images
                List<String> imageIds = strings(body, "face_image_ids", "face_image_id");
                for (JsonObject u : faceUsers.values()) {
                    JsonArray keep = new JsonArray();
                    for (JsonElement f : u.getAsJsonArray("faces")) {
                        if (!imageIds.contains(string(f.getAsJsonObject(), "face_image_id", ""))) {
                            keep.add(f);
                        }
                    }
                    u.add("faces", keep);
                }
                break;
        }
        out.add(LIST_KEY, list);
        return 0;
    }

    /**
     * Face recognition switch a device: HQfrsUpdateFaceRStatus keeps it, HQfrsGetFaceRStatus
     * answers it (off, 0, until set).
     */
    private int faceRecognition(String cmd, JsonObject body, JsonObject out) {
        if (cmd.equals("HQfrsUpdateFaceRStatus")) {
            faceStatus.put(deviceKey(body), body.has("facer_status") ? body.get("facer_status").getAsInt() : 0);
            return 0;
        }
        JsonArray list = new JsonArray();
        for (String id : deviceKeys(body)) {
            JsonObject item = new JsonObject();
            item.addProperty("device_id", id);
            item.addProperty("facer_status", String.valueOf(faceStatus.containsKey(id) ? faceStatus.get(id) : 0));
            list.add(item);
        }
        out.add(LIST_KEY, list);
        return 0;
    }

    /**
     * Deletes the named messages of the device: the app names a message by its msg_id or by its
     * create_time (msg_id is a 32-bit number in the answers and cannot carry a time). A request
     * that names no messages at all deletes every message of its devices; one with an empty
     * msg_ids list deletes none.
     */
    private int messageDelete(JsonObject body) {
        List<String> msgIds = strings(body, "msg_ids", "msg_id");
        boolean named = body.has("msg_ids") || body.has("msg_id");
        List<String> devIds = deviceKeys(body);
        List<JsonObject> keep = new ArrayList<>();
        for (JsonObject m : messages) {
            boolean ofDevice = devIds.isEmpty() || devIds.contains(string(m, "device_id", ""));
            boolean byId = ofDevice && (msgIds.contains(string(m, "msg_id", "")) || msgIds.contains(string(m, "create_time", "")));
            boolean byDevice = !named && !devIds.isEmpty() && devIds.contains(string(m, "device_id", ""));
            if (!byId && !byDevice) {
                keep.add(m);
            }
        }
        messages.clear();
        messages.addAll(keep);
        return 0;
    }

    /**
     * Marks messages read: those named by msg_id, else those of the devices up to read_time when
     * it is given, else all of the devices.
     */
    private int messageRead(JsonObject body) {
        List<String> msgIds = strings(body, "msg_ids", "msg_id");
        List<String> devIds = deviceKeys(body);
        long readTime = body.has("read_time") ? body.get("read_time").getAsLong() : Long.MAX_VALUE;
        for (JsonObject m : messages) {
            boolean byDevice = msgIds.isEmpty() && devIds.contains(string(m, "device_id", ""))
                    && m.get("create_time").getAsLong() <= readTime;
            if (msgIds.contains(string(m, "msg_id", "")) || byDevice) {
                m.addProperty("is_read", 1);
                m.addProperty("msg_status", 2);
            }
        }
        return 0;
    }

    private int iotRun(JsonObject body, JsonObject out) {
        String cmd = string(body, "cmd", "");
        JsonObject slot = new JsonObject();
        for (String key : new String[]{"param1", "param2", "param3", "bin_params"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                slot.add(key, body.get(key).deepCopy());
            }
        }
        for (String id : new String[]{string(body, "device_id", ""), string(body, "sub_device_id", "")}) {
            if (!id.isEmpty()) {
                iotState.put(id + "|" + cmd, slot);
            }
        }
        merge(out, slot);
        out.addProperty("cmd", cmd);
        return 0;
    }

    private int iotReport(JsonObject body, JsonObject out) {
        String cmd = string(body, "cmd", "");
        JsonObject slot = iotState.get(string(body, "device_id", "") + "|" + cmd);
        out.addProperty("cmd", cmd);
        out.addProperty("device_id", string(body, "device_id", ""));
        if (slot != null) {
            merge(out, slot);
        }
        return 0;
    }

    private int romCheck(JsonObject body, JsonObject out) {
        JsonArray list = new JsonArray();
        for (String id : deviceKeys(body)) {
            JsonObject d = devices.get(id);
            if (d == null) {
                continue;
            }
            // the version the platform was told, else the one the camera runs (none known: empty)
            standin.camera.FakeCamera cameras = standin.camera.FakeCamera.get();
            String running = cameras.deviceIds().contains(id) ? cameras.device(id).firmware : "";
            String version = string(d, "rom_version", string(d, "rom_ver", running));
            String[] offer = firmware.get(Integer.parseInt(string(d, "class_code", "-1")));
            boolean newer = offer != null && compareVersions(offer[0], version) > 0;
            JsonObject item = new JsonObject();
            item.addProperty("device_id", id);
            item.addProperty("cur_rom_ver", version);
            item.addProperty("new_rom_ver", newer ? offer[0] : version);
            item.addProperty("rom_des", newer ? offer[1] : "");
            list.add(item);
        }
        out.add("rom_list", list);
        return 0;
    }

    private int romOrder(JsonObject body, JsonObject out) {
        // The order is taken; sending and installing the firmware is the device's part (the camera stand-in).
        if (!devices.containsKey(deviceKey(body))) {
            return CODE_NO_DEVICE;
        }
        out.addProperty("status", 0);
        return 0;
    }

    private int cloudStates(JsonObject body, JsonObject out) {
        JsonArray list = new JsonArray();
        List<String> ids = deviceKeys(body);
        if (ids.isEmpty() && body.has("device_channels") && body.get("device_channels").isJsonArray()) {
            // the channel form names each device in an object of its own
            for (JsonElement e : body.getAsJsonArray("device_channels")) {
                if (e.isJsonObject()) {
                    ids.add(string(e.getAsJsonObject(), "deviceId", string(e.getAsJsonObject(), "device_id", "")));
                }
            }
        }
        for (String id : ids) {
            JsonObject item = new JsonObject();
            item.addProperty("device_id", id);
            item.addProperty("chan_no", 1);
            // 1: the cloud service is open (a test paid it), 0: not open
            item.addProperty("state", cloudServices.containsKey(id) ? 1 : 0);
            list.add(item);
        }
        out.add(LIST_KEY, list);
        return 0;
    }

    /**
     * The recordings the cloud keeps of a device with a paid service, from pts_start (epoch ms) on, oldest first,
     * at most limit of them; none without a paid service.
     */
    private int cloudRecordList(JsonObject body, JsonObject out) {
        String id = string(body, "device_id", "");
        long from = body.has("pts_start") ? body.get("pts_start").getAsLong() : 0;
        int limit = body.has("limit") ? body.get("limit").getAsInt() : Integer.MAX_VALUE;
        List<JsonObject> kept = new ArrayList<>();
        if (cloudServices.containsKey(id) && cloudRecords.containsKey(id)) {
            for (JsonObject r : cloudRecords.get(id)) {
                if (r.get("startTime").getAsLong() + r.get("length").getAsLong() > from) {
                    kept.add(r);
                }
            }
        }
        kept.sort((a, b) -> Long.compare(a.get("startTime").getAsLong(), b.get("startTime").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject r : kept.subList(0, Math.min(limit, kept.size()))) {
            list.add(r.deepCopy());
        }
        out.add("cloudRecordList", list);
        return 0;
    }

    /**
     * Signed addresses of recording files of a device with a paid service: the file of the kept recording that
     * holds cur_time, with the byte offset of that time in it, or the files named in items under prefix (a
     * file that does not exist is refused with ret_code 1). Without a paid service or a recording there, none.
     */
    private int cloudTokens(JsonObject body, JsonObject out, String baseUrl) {
        JsonArray tokens = new JsonArray();
        for (JsonElement e : body.has(LIST_KEY) ? body.getAsJsonArray(LIST_KEY) : new JsonArray()) {
            JsonObject ask = e.getAsJsonObject();
            String id = string(ask, "device_id", "");
            long time = ask.has("cur_time") ? ask.get("cur_time").getAsLong() : 0;
            JsonObject token = new JsonObject();
            token.addProperty("device_id", id);
            token.addProperty("chan_no", ask.has("chan_no") ? ask.get("chan_no").getAsInt() : 1);
            token.addProperty("cur_time", time);
            token.addProperty("url_suffix", "?sign=");
            JsonArray signs = new JsonArray();
            JsonArray items = ask.has("items") ? ask.getAsJsonArray("items") : new JsonArray();
            String prefix = string(ask, "prefix", "");
            if (items.size() == 0 && cloudServices.containsKey(id) && cloudRecords.containsKey(id)) {
                for (JsonObject r : cloudRecords.get(id)) {
                    long start = r.get("startTime").getAsLong();
                    if (start <= time && time < start + r.get("length").getAsLong()) {
                        prefix = BLOB_PATH + CLOUD_OBJECTS + id + "/" + start + "/";
                        items.add("00000000");
                        token.addProperty("offset", (time - start) * standin.camera.FakeCamera.FPS / 1000
                                * standin.camera.TestPattern.PACKET_LEN);
                        token.addProperty("time_len", r.get("length").getAsLong());
                        break;
                    }
                }
            }
            token.addProperty("url_prefix", baseUrl + prefix);
            for (JsonElement item : items) {
                String path = prefix + item.getAsString();
                byte[] file = cloudServices.containsKey(id) && path.startsWith(BLOB_PATH)
                        ? blobs.get(path.substring(BLOB_PATH.length())) : null;
                JsonObject sign = new JsonObject();
                sign.addProperty("ret_code", file == null ? 1 : 0);
                sign.addProperty("name", item.getAsString());
                sign.addProperty("size", file == null ? 0 : file.length);
                sign.addProperty("sign", "s" + counter.incrementAndGet());
                signs.add(sign);
            }
            token.add("sign_info", signs);
            tokens.add(token);
        }
        out.add(LIST_KEY, tokens);
        return 0;
    }

    /**
     * Signed addresses of the clips of asked messages (device_id, msg_time, start_time_offset, play_time_len):
     * the file of the device's kept recording that holds the message time, with the byte offset of the clip's
     * start in it and the clip's length (play_time_len, or up to the recording's end). Without a paid service
     * the file is refused (ret_code 1); a message without a recording there gets no sign entry. Beside the
     * clip, the message's alarm snapshot (att_info), when it has one.
     */
    private int msgTokens(JsonObject body, JsonObject out, String baseUrl) {
        JsonArray tokens = new JsonArray();
        for (JsonElement e : body.has(LIST_KEY) ? body.getAsJsonArray(LIST_KEY) : new JsonArray()) {
            JsonObject ask = e.getAsJsonObject();
            String id = string(ask, "device_id", "");
            long msgTime = ask.has("msg_time") ? ask.get("msg_time").getAsLong() : 0;
            long clipStart = msgTime + (ask.has("start_time_offset") ? ask.get("start_time_offset").getAsLong() : 0);
            long asked = ask.has("play_time_len") ? ask.get("play_time_len").getAsLong() : 0;
            JsonObject token = new JsonObject();
            token.addProperty("device_id", id);
            token.addProperty("msg_time", msgTime);
            token.addProperty("record_type", ask.has("type") ? ask.get("type").getAsInt() : 0);
            token.addProperty("url_suffix", "?sign=");
            token.addProperty("url_prefix", baseUrl);
            JsonArray signs = new JsonArray();
            for (JsonObject r : cloudRecords.getOrDefault(id, new ArrayList<>())) {
                long start = r.get("startTime").getAsLong();
                long left = start + r.get("length").getAsLong() - clipStart;
                if (start <= clipStart && left > 0) {
                    String prefix = BLOB_PATH + CLOUD_OBJECTS + id + "/" + start + "/";
                    boolean paid = cloudServices.containsKey(id);
                    long length = asked > 0 ? Math.min(asked, left) : left;
                    token.addProperty("url_prefix", baseUrl + prefix);
                    token.addProperty("offset", (clipStart - start) * standin.camera.FakeCamera.FPS / 1000
                            * standin.camera.TestPattern.PACKET_LEN);
                    token.addProperty("time_len", length);
                    token.addProperty("playable_time_len", paid ? length : 0);
                    byte[] file = paid ? blobs.get(CLOUD_OBJECTS + id + "/" + start + "/00000000") : null;
                    JsonObject sign = new JsonObject();
                    sign.addProperty("ret_code", file == null ? 1 : 0);
                    sign.addProperty("name", "00000000");
                    sign.addProperty("size", file == null ? 0 : file.length);
                    sign.addProperty("sign", "s" + counter.incrementAndGet());
                    signs.add(sign);
                    break;
                }
            }
            token.add("sign_info", signs);
            // the snapshot of the device's message at msg_time, when it has one (att_info named by its att_path)
            JsonArray atts = new JsonArray();
            for (JsonObject m : messages) {
                String snapshot = attachment(m);
                if (snapshot != null && id.equals(string(m, "device_id", "")) && m.get("create_time").getAsLong() == msgTime) {
                    token.addProperty("att_url_prefix", baseUrl + BLOB_PATH + ATTACHMENTS + id + "/");
                    token.addProperty("att_url_suffix", "?sign=");
                    JsonObject att = new JsonObject();
                    att.addProperty("ret_code", 0);
                    att.addProperty("name", string(m, "att_path", ""));
                    att.addProperty("size", blobs.get(snapshot).length);
                    att.addProperty("sign", "s" + counter.incrementAndGet());
                    atts.add(att);
                    break;
                }
            }
            token.add("att_info", atts);
            tokens.add(token);
        }
        out.add(LIST_KEY, tokens);
        return 0;
    }

    /**
     * The fast-forward video of the first kept recording of a device with a paid service that runs past
     * start_time: every speed_rate-th frame of it from that time on, as a file of its own (with the file's
     * tail), and where the next recording starts (0: none). Without a paid service or such a recording, none.
     */
    private int fastForward(JsonObject body, JsonObject out, String baseUrl) {
        String id = string(body, "device_id", "");
        long from = body.has("start_time") ? body.get("start_time").getAsLong() : 0;
        int rate = Math.max(1, body.has("speed_rate") ? body.get("speed_rate").getAsInt() : 1);
        JsonArray urls = new JsonArray();
        long next = 0;
        List<JsonObject> kept = new ArrayList<>(cloudServices.containsKey(id)
                ? cloudRecords.getOrDefault(id, new ArrayList<>()) : new ArrayList<>());
        kept.sort((a, b) -> Long.compare(a.get("startTime").getAsLong(), b.get("startTime").getAsLong()));
        for (JsonObject r : kept) {
            long start = r.get("startTime").getAsLong();
            long length = r.get("length").getAsLong();
            if (!urls.isEmpty()) {
                next = start;
                break;
            }
            if (start + length > from) {
                int first = (int) (Math.max(0, from - start) * standin.camera.FakeCamera.FPS / 1000);
                int frames = (int) (length * standin.camera.FakeCamera.FPS / 1000);
                java.nio.ByteBuffer file = java.nio.ByteBuffer.allocate(
                        ((frames - first + rate - 1) / rate) * standin.camera.TestPattern.PACKET_LEN + 2048);
                for (int i = first; i < frames; i += rate) {
                    file.put(standin.camera.TestPattern.encodeFrame(320, 180, i, i * 1000L / standin.camera.FakeCamera.FPS));
                }
                file.put(file.position() + 1, (byte) DataCode.G711A.intVal()).put(file.position() + 2, (byte) DataCode.H264.intVal());
                String blob = CLOUD_OBJECTS + id + "/" + start + "/ff" + rate + "_" + first;
                blobs.put(blob, file.array());
                urls.add(baseUrl + BLOB_PATH + blob + "?sign=s" + counter.incrementAndGet() + "&protocol_version=1&offset=0"
                        + "&size=" + file.capacity() + "&video_type=3&audio_type=1&frame_gap=" + rate
                        + "&time_len=" + (length - Math.max(0, from - start)) / 1000);
            }
        }
        out.add("video_url", urls);
        out.addProperty("next_start_time", next);
        return 0;
    }

    /**
     * The cloud service of each asked device: what a test paid with payCloudService, else an unused entry
     * (never bought, nothing stored, no record type).
     */
    private int userCloudInfo(JsonObject body, JsonObject out) {
        JsonArray list = new JsonArray();
        List<String> ids = strings(body, "device_list", "device_id");
        int type = body.has("type") && body.get("type").isJsonPrimitive() ? body.get("type").getAsInt() : 0;
        for (String id : ids) {
            JsonObject paid = cloudServices.get(id);
            JsonObject item = paid != null ? paid.deepCopy() : new JsonObject();
            item.addProperty("device_id", id);
            item.addProperty("chan_no", 1);
            item.addProperty("service_type", type);
            if (paid == null) {
                item.addProperty("id", "");
                item.addProperty("cloud_id", "");
                item.addProperty("b_used", 0);
                item.addProperty("service_state", -1);
                item.addProperty("start_time", 0);
                item.addProperty("expire_time", 0);
            }
            list.add(item);
        }
        out.add(LIST_KEY, list);
        return 0;
    }

    /**
     * The cloud's list of its pay web servers: the purchase pages are served from this stand-in's own address
     * (a payment made there still answers unpaid). The path and version are those of the app's own pay page.
     */
    private int payWebServers(JsonObject out, String baseUrl) {
        JsonObject server = new JsonObject();
        server.addProperty("url", baseUrl);
        server.addProperty("path", "/Danapay/View/view");
        server.addProperty("version", "2");
        JsonArray list = new JsonArray();
        list.add(server);
        out.add("payWebServersList", list);
        return 0;
    }

    /**
     * No paid service, so the cloud holds no records: each list the app reads is empty.
     */
    private int noCloudRecords(String cmd, JsonObject out) {
        switch (cmd) {
            case "GetCvrsInfo":
                out.add("service_list", new JsonArray());
                out.add("trial_list", new JsonArray());
                out.add("activity_list", new JsonArray());
                out.add("adoptable_attr_service_list", new JsonArray());
                break;
            case "UserDeviceRecordList":
                out.add("cloudRecordList", new JsonArray());
                break;
            case "UserDeviceGetRecordInfo":
                out.add("cloudRecordPlayInfoList", new JsonArray());
                break;
            default: // RemoveCloudVideo: there is nothing to remove
                break;
        }
        return 0;
    }

    /**
     * The app's push switch of a device: is_set tells whether it was ever set, is_push_msg what.
     */
    private int pushSwitch(String cmd, JsonObject body, JsonObject out) {
        String id = deviceKey(body);
        if (cmd.equals("SetMsgPushSwitch")) {
            JsonObject s = new JsonObject();
            s.addProperty("is_push_msg", body.has("push_switch") && body.get("push_switch").getAsBoolean() ? 1 : 0);
            s.addProperty("is_set", 1);
            pushSwitches.put(id, s);
            return 0;
        }
        JsonObject s = pushSwitches.get(id);
        out.addProperty("is_push_msg", s == null ? 0 : s.get("is_push_msg").getAsInt());
        out.addProperty("is_set", s == null ? 0 : 1);
        return 0;
    }

    /** Push duration of each asked device: the one set, else 0 (no gap between pushes). */
    private int pushDuration(String cmd, JsonObject body, JsonObject out) {
        if (cmd.equals("SetPushDuration")) {
            pushDurations.put(deviceKey(body), body.has("duration") ? body.get("duration").getAsInt() : 0);
            return 0;
        }
        JsonArray list = new JsonArray();
        for (String id : deviceKeys(body)) {
            JsonObject item = new JsonObject();
            item.addProperty("device_id", id);
            item.addProperty("push_duration", pushDurations.getOrDefault(id, 0));
            list.add(item);
        }
        out.add(LIST_KEY, list);
        return 0;
    }

    /**
     * Alarm plans of a device by plan number: SetSafeGuardPlan keeps a plan (its end_time read
     * back as keep_time, as the app's presets compare it), SetSafeGuardPlanSwitch turns one on or
     * off, DelSafeGuardPlan drops one. The main switch reads on while any plan is on.
     */
    private int guardPlan(String cmd, JsonObject body, JsonObject out) {
        String id = deviceKey(body);
        Map<Integer, JsonObject> plans = guardPlans.get(id);
        if (plans == null) {
            plans = new java.util.TreeMap<>();
            guardPlans.put(id, plans);
        }
        switch (cmd) {
            case "SetSafeGuardPlan": {
                JsonObject sent = body.has("plan") && body.get("plan").isJsonObject() ? body.getAsJsonObject("plan") : new JsonObject();
                int no = sent.has("plan_id") ? sent.get("plan_id").getAsInt() : 0;
                // a new plan (number 0) gets the next free number after the all-day plan's 1
                for (int free = 2; no <= 0; free++) {
                    no = plans.containsKey(free) ? 0 : free;
                }
                JsonObject plan = new JsonObject();
                plan.addProperty("plan_no", no);
                plan.addProperty("status", sent.has("item_switch") && sent.get("item_switch").getAsBoolean() ? 1 : 0);
                plan.add("weekday_count", sent.has("weekday_count") ? sent.get("weekday_count") : new JsonPrimitive(0));
                plan.add("weekday", sent.has("weekday") ? sent.get("weekday").deepCopy() : new JsonArray());
                plan.addProperty("start_time", string(sent, "start_time", "00:00"));
                plan.addProperty("keep_time", string(sent, "end_time", "00:00"));
                plan.addProperty("time_zone", string(sent, "time_zone", ""));
                plans.put(no, plan);
                return 0;
            }
            case "SetSafeGuardPlanSwitch": {
                int no = body.has("plan_id") ? body.get("plan_id").getAsInt() : 0;
                JsonObject plan = plans.get(no);
                if (plan == null) {
                    // a plan never set (as the all-day plan 1 on a new device): kept with its switch alone
                    plan = new JsonObject();
                    plan.addProperty("plan_no", no);
                    plan.addProperty("weekday_count", 0);
                    plan.add("weekday", new JsonArray());
                    plan.addProperty("start_time", "00:00");
                    plan.addProperty("keep_time", "00:00");
                    plan.addProperty("time_zone", "");
                    plans.put(no, plan);
                }
                plan.addProperty("status", body.has("switch") && body.get("switch").getAsBoolean() ? 1 : 0);
                return 0;
            }
            case "DelSafeGuardPlan":
                plans.remove(body.has("plan_no") ? body.get("plan_no").getAsInt() : 0);
                return 0;
            default: {
                JsonArray list = new JsonArray();
                int on = 0;
                for (JsonObject plan : plans.values()) {
                    list.add(plan.deepCopy());
                    on |= plan.get("status").getAsInt();
                }
                out.addProperty("main_switch", on);
                out.add("plans", list);
                return 0;
            }
        }
    }

    /** Each entry of the batch puts its device in the online state it names (sleep, awake ...). */
    private int sleepStatus(JsonObject body) {
        if (!body.has(LIST_KEY)) {
            return 0;
        }
        for (JsonElement e : body.getAsJsonArray(LIST_KEY)) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject d = devices.get(string(entry, "device_id", ""));
            if (d == null) {
                return CODE_NO_DEVICE;
            }
            d.addProperty("online", string(entry, "online", "0"));
        }
        return 0;
    }

    /** Drops what the platform keeps for the device: its messages, settings and call state. */
    private int clearDeviceData(JsonObject body) {
        String id = deviceKey(body);
        if (id.isEmpty() || !body.has("clear_type") || body.getAsJsonArray("clear_type").size() == 0) {
            return 0;
        }
        messages.removeIf(m -> id.equals(string(m, "device_id", "")));
        records.keySet().removeIf(k -> k.endsWith("|" + id));
        voipStates.remove(id);
        faceStatus.remove(id);
        iotState.keySet().removeIf(k -> k.startsWith(id + "|"));
        pushSwitches.remove(id);
        pushDurations.remove(id);
        guardPlans.remove(id);
        visitPoints.remove(id);
        return 0;
    }

    /** Battery readings of each asked device whose record carries them. */
    private int batteryStatus(JsonObject body, JsonObject out) {
        JsonArray list = new JsonArray();
        for (String id : deviceKeys(body)) {
            JsonObject d = devices.get(id);
            if (d == null || !d.has("batteryFree")) {
                continue;
            }
            JsonObject info = new JsonObject();
            info.addProperty("deviceId", id);
            for (String f : new String[]{"batteryFree", "batterySize", "standbyPower", "workPower", "updateTime"}) {
                if (d.has(f)) {
                    info.add(f, d.get(f));
                }
            }
            list.add(info);
        }
        out.add("batteryInfos", list);
        return 0;
    }

    /**
     * Terms and AI terms: the version in force (termsVersion), and per kind the version the user
     * accepted (accept_agreement 1) or refused (2).
     */
    private int agreement(String cmd, JsonObject body, JsonObject out) {
        String kind = cmd.contains("Ai") ? "ai" : "terms";
        String inForce = termsVersion == null ? "" : termsVersion;
        switch (cmd) {
            case "GetUserAgreement": {
                JsonObject info = new JsonObject();
                info.addProperty("agreement_ver", inForce);
                out.add("agreementInfo", info);
                return 0;
            }
            case "AcceptUserAgreement":
            case "AcceptUserAiAgreement": {
                JsonObject a = new JsonObject();
                a.addProperty("accept_agreement", body.has("accept_agreement") ? body.get("accept_agreement").getAsInt() : 0);
                a.addProperty("agreement_ver", string(body, "agreement_ver", ""));
                acceptedAgreements.put(kind, a);
                return 0;
            }
            default: {
                JsonObject a = acceptedAgreements.get(kind);
                boolean accepted = a != null && a.get("accept_agreement").getAsInt() == 1;
                out.addProperty("accept_agreement", accepted ? 1 : 0);
                out.addProperty("agreement_ver", inForce);
                out.addProperty("now_agreement_ver", accepted ? a.get("agreement_ver").getAsString() : "");
                out.addProperty("agreement_url", "");
                out.addProperty("agreement_url_scroll", "");
                out.addProperty("agreement_term_url", "");
                out.addProperty("agreement_privacy_url", "");
                return 0;
            }
        }
    }

    /**
     * A device's panorama picture, kept under the name the app gives it (image_url); the upload
     * answers, and GetDevicePanorama reads back, its URL, which carries the picture's md5 that the
     * app compares with its own copy.
     */
    private int panorama(String cmd, JsonObject body, JsonObject out, String baseUrl) {
        String name = string(body, "image_url", "");
        if (cmd.equals("UploadDevicePanorama")) {
            String id = "panorama-" + counter.incrementAndGet();
            out.addProperty("image_url", storeBlob(id, string(body, "data", ""), baseUrl));
            panoramaBlobs.put(name, id);
            return 0;
        }
        String id = panoramaBlobs.get(name);
        out.addProperty("url", id == null ? "" : blobUrl(id, baseUrl));
        return 0;
    }

    /** The preset positions of a device as last sent. */
    private int visitPoints(String cmd, JsonObject body, JsonObject out) {
        String id = deviceKey(body);
        if (cmd.equals("SetDeviceVisitPoint")) {
            visitPoints.put(id, body.has("visit_points") && body.get("visit_points").isJsonArray()
                    ? body.getAsJsonArray("visit_points").deepCopy() : new JsonArray());
            return 0;
        }
        out.add(LIST_KEY, visitPoints.containsKey(id) ? visitPoints.get(id).deepCopy() : new JsonArray());
        return 0;
    }

    /**
     * Keeps an uploaded face picture; when the same picture belongs to a face user already, that
     * user is named in the answer.
     */
    private int faceImage(JsonObject body, JsonObject out, String baseUrl) {
        String imageId = "face-image-" + counter.incrementAndGet();
        out.addProperty("face_url", storeBlob(imageId, string(body, "image_base64", ""), baseUrl));
        out.addProperty("face_image_id", imageId);
        for (JsonObject u : faceUsers.values()) {
            for (JsonElement f : u.getAsJsonArray("faces")) {
                byte[] known = blobs.get(string(f.getAsJsonObject(), "face_image_id", ""));
                if (known != null && java.util.Arrays.equals(known, blobs.get(imageId))) {
                    out.add("face_user_id", u.get("face_user_id"));
                    out.add("face_user_name", u.get("face_user_name"));
                    return 0;
                }
            }
        }
        return 0;
    }

    /** The account's face users by name, each with its face pictures. */
    private int faceAbstracts(JsonObject out) {
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (JsonObject u : faceUsers.values()) {
            String n = string(u, "face_user_name", "");
            JsonObject group = byName.get(n);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("face_user_name", n);
                group.add("face_user_abs", new JsonArray());
                byName.put(n, group);
            }
            for (JsonElement f : u.getAsJsonArray("faces")) {
                JsonObject abs = f.getAsJsonObject().deepCopy();
                abs.add("face_user_id", u.get("face_user_id"));
                group.getAsJsonArray("face_user_abs").add(abs);
            }
        }
        JsonArray users = new JsonArray();
        for (JsonObject g : byName.values()) {
            users.add(g);
        }
        out.add("msg_types", new JsonArray());
        out.add("face_users", users);
        return 0;
    }

    /**
     * The infrared sub-devices of each hub camera: added with a name and class code, listed,
     * renamed (with their code data) and deleted by their sub_device_id.
     */
    private int infrared(String cmd, JsonObject body, JsonObject out) {
        switch (cmd) {
            case "InfraredHubAddDevice": {
                String hub = deviceKey(body);
                JsonObject sub = new JsonObject();
                String subId = "ir-" + counter.incrementAndGet();
                int classCode;
                try {
                    classCode = Integer.parseInt(string(body, "class_code", "0"));
                } catch (NumberFormatException e) {
                    classCode = 0;
                }
                sub.addProperty("class_code", classCode);
                sub.addProperty("sub_device_id", subId);
                sub.addProperty("sub_device_name", string(body, "device_name", ""));
                infraredSubDevices.computeIfAbsent(hub, k -> new LinkedHashMap<>()).put(subId, sub);
                out.addProperty("subDeviceId", subId);
                return 0;
            }
            case "InfraredHubListDevices": {
                JsonArray list = new JsonArray();
                Map<String, JsonObject> subs = infraredSubDevices.get(deviceKey(body));
                if (subs != null) {
                    for (JsonObject sub : subs.values()) {
                        JsonObject item = sub.deepCopy();
                        item.remove("data");
                        list.add(item);
                    }
                }
                out.add(LIST_KEY, list);
                return 0;
            }
            case "InfraredHubDelDevice": {
                Map<String, JsonObject> subs = infraredSubDevices.get(string(body, "hub_device_id", ""));
                return subs != null && subs.remove(string(body, "sub_device_id", "")) != null ? 0 : CODE_NO_DEVICE;
            }
            default: { // EditInfraredDevice names the sub-device by device_id
                String subId = deviceKey(body);
                for (Map<String, JsonObject> subs : infraredSubDevices.values()) {
                    JsonObject sub = subs.get(subId);
                    if (sub != null) {
                        sub.addProperty("sub_device_name", string(body, "device_name", string(sub, "sub_device_name", "")));
                        sub.addProperty("data", string(body, "data", ""));
                        return 0;
                    }
                }
                return CODE_NO_DEVICE;
            }
        }
    }

    /** Keeps base64 picture data under id and returns the URL that serves it. */
    private String storeBlob(String id, String base64, String baseUrl) {
        blobs.put(id, java.util.Base64.getMimeDecoder().decode(base64));
        return blobUrl(id, baseUrl);
    }

    private String blobUrl(String id, String baseUrl) {
        String md5;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(blobs.get(id))) {
                hex.append(String.format("%02x", b));
            }
            md5 = hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return baseUrl + BLOB_PATH + id + "?md5=" + md5;
    }

    private int unpaidState(JsonObject body, JsonObject out) {
        String id = deviceKey(body);
        if (!id.isEmpty()) {
            out.addProperty("device_id", id);
        }
        out.addProperty("state", 0);
        out.addProperty("service_state", 0);
        out.addProperty("is_paused", 0);
        out.add("service_list", new JsonArray());
        out.add("cloud_info", new JsonArray());
        return 0;
    }

    /**
     * Share permissions of a device: PlugSetDeviceSharePermission keeps each flag it sends (-1
     * leaves that flag as it was), PlugGetDeviceSharePermission answers both (0 until set).
     */
    private int sharePermission(String cmd, JsonObject body, JsonObject out) {
        String k = "SharePermission|" + deviceKey(body);
        JsonObject r = records.get(k);
        if (r == null) {
            r = new JsonObject();
            r.addProperty("is_share_cvr_msg", 0);
            r.addProperty("is_share_local_record", 0);
            records.put(k, r);
        }
        if (cmd.equals("PlugSetDeviceSharePermission")) {
            for (String flag : new String[]{"is_share_cvr_msg", "is_share_local_record"}) {
                if (body.has(flag) && body.get(flag).getAsInt() != -1) {
                    r.add(flag, body.get(flag));
                }
            }
        }
        merge(out, r);
        return 0;
    }

    /**
     * Set&lt;X&gt; / Add&lt;X&gt; keep the body as setting X of its device (merged into what was
     * there), Get&lt;X&gt; reads it back, Del&lt;X&gt; / Delete&lt;X&gt; / Remove&lt;X&gt; drops
     * it. Any other command is kept as sent and acknowledged.
     */
    private int generic(String cmd, JsonObject body, JsonObject out) {
        String key = deviceKey(body);
        String name;
        if ((name = suffix(cmd, "Set")) != null || (name = suffix(cmd, "Add")) != null) {
            String k = name + "|" + key;
            JsonObject r = records.get(k);
            if (r == null) {
                r = new JsonObject();
                records.put(k, r);
            }
            merge(r, body);
            return 0;
        }
        if ((name = suffix(cmd, "Get")) != null) {
            JsonObject r = records.get(name + "|" + key);
            if (r == null && !key.isEmpty()) {
                r = records.get(name + "|");
            }
            if (r != null) {
                merge(out, r);
            }
            return 0;
        }
        if ((name = suffix(cmd, "Del")) != null || (name = suffix(cmd, "Delete")) != null || (name = suffix(cmd, "Remove")) != null) {
            records.remove(name + "|" + key);
            return 0;
        }
        records.put(cmd + "|" + key, body.deepCopy());
        return 0;
    }

    // ------------------------------------------------------------------ helpers

    private static boolean isSignIn(String cmd) {
        switch (cmd) {
            case "UserLogin":
            case "ProduceAccessToken":
            case "RefreshAccessToken":
            case "ConnectEmailOrPhone":
            case "PlugConnectEmailOrPhone":
                return true;
            default:
                return false;
        }
    }

    private static String queryParam(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }

    private static String suffix(String cmd, String prefix) {
        return cmd.startsWith(prefix) && cmd.length() > prefix.length()
                && Character.isUpperCase(cmd.charAt(prefix.length())) ? cmd.substring(prefix.length()) : null;
    }

    private static String deviceKey(JsonObject body) {
        List<String> keys = deviceKeys(body);
        return keys.isEmpty() ? "" : keys.get(0);
    }

    private static List<String> deviceKeys(JsonObject body) {
        List<String> keys = strings(body, "device_ids", "device_id");
        if (keys.isEmpty()) {
            keys = strings(body, "dev_ids", "dev_id");
        }
        if (keys.isEmpty()) {
            keys = strings(body, "cids", "cid");
        }
        return keys;
    }

    private static List<String> strings(JsonObject body, String listKey, String oneKey) {
        List<String> out = new ArrayList<>();
        if (body.has(listKey) && body.get(listKey).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(listKey)) {
                if (e.isJsonPrimitive()) {
                    out.add(e.getAsString());
                }
            }
        }
        if (out.isEmpty() && body.has(oneKey) && body.get(oneKey).isJsonPrimitive()) {
            out.add(body.get(oneKey).getAsString());
        }
        return out;
    }

    /** Compares dotted versions part by part as numbers ("1.10.0" is newer than "1.9.2"). */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static String string(JsonObject o, String key, String fallback) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : fallback;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue().deepCopy());
        }
    }
}
