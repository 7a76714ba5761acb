package host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import com.garviza.plugin.authservice.DebugAuthService;
import com.garviza.plugin.domain.model.PluginAuthInfo;
import com.google.gson.JsonObject;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlManager;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;
import com.huawei.smarthome.plugin.communicate.ICallback;
import com.huawei.smarthome.plugin.communicate.IPluginRemoteControlInterface;
import com.huawei.smarthome.plugin.communicate.IRemoteControlCallback;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;
import com.garviza.video.plugin.specialvideo.VoipCallActivity;
import com.zendanor.video.remote.MediaControlService;
import com.zendanor.video.remote.RemoteControlService;

import standin.camera.FakeCamera;
import standin.cloud.CloudStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The host's part, and no more: Robolectric plays the host app and the phone's system, on a phone-sized screen. It
 * lets Robolectric create the plug-in's Application from the manifest, opens the activity named by -Dlaunch.activity
 * with the extras of -Dlaunch.extras (key=value;key:int=1;key:bool=true;key:long=2;key:list=a,b), prints the screen's
 * visible texts, saves a PNG of it (-Dlaunch.png, default target/screen.png), then runs each step of -Dlaunch.clicks
 * (comma-separated: id, type:id=text, row:id=N, popup=N, drag:id=dx/dy, long:id, tap:id=x/y, back, input, notification) in turn and
 * prints and saves what shows next. -Dlaunch.input names a file of what the account, the cloud and the camera give
 * (one item a line).
 * Run it through build/start.sh. Before the Application starts, it starts the cloud platform's stand-in on this
 * machine and points the SDK at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port", shadows = {DisplayTextureShadow.class, RealSleepShadow.class})
public class HostLauncher {

    /** The activities the plug-in opened, the top last, each with the Intent that opened it. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The plug-in's services that run, by class name, as the system keeps one of each. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** The input file's lines that happen at a step "input", in order. */
    private final Deque<String> events = new ArrayDeque<>();
    /** The user's extras that the host launched the plug-in with. */
    private Bundle userExtras = new Bundle();
    private ShadowActivity.PermissionsRequest answered;
    /** The plug-in's remote-control service, as the host binds it: the host hands it the account's alarm pushes. */
    private static IPluginRemoteControlInterface plugin;
    private int toasts;
    /** The plug-in's media players (a local video's, the ring's), whose picture the phone's decoder would show. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private int hostPages;
    private int hostVoiceStarts;
    /** Of each camera stand-in: how many of its commands and of its talk's bytes the start has printed. */
    private final Map<FakeCamera.Device, long[]> cameraSeen = new HashMap<>();
    private int npsAnswers;

    @BeforeClass
    public static void startCloud() {
        System.setProperty("velravik.cloud.url", CloudStandIn.start());
        // The phone's window manager gives a dialog or popup the size it asks for, placed by its gravity
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
    }

    @AfterClass
    public static void stopCloud() {
        CloudStandIn.stop();
    }

    @Test
    public void launch() throws Exception {
        Class<?> type = Class.forName(System.getProperty("launch.activity"));
        Intent intent = new Intent();
        Bundle extras = parseExtras(System.getProperty("launch.extras", ""));
        intent.putExtras(extras);
        userExtras = extras;
        bindHostServices(extras);
        standin.PhoneMediaFiles.install();
        standin.PhoneMicrophone.install();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // the graphics library's buffer classes are looked up once, on the main thread, as the phone's runtime has
        // them before any app thread (the loading animation decodes its frames into buffers on its own thread)
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        readInput(System.getProperty("launch.input", ""));
        if (extras.containsKey("device_id")) {
            cameraAsTheLiveScreenLeavesIt(extras.getString("device_id"), extras.getString("productCode"));
        }
        stack.add(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup());
        follow();
        String png = System.getProperty("launch.png", "target/screen.png");
        show(png);
        int step = 0;
        for (String spec : System.getProperty("launch.clicks", "").split(",")) {
            if (spec.trim().isEmpty()) {
                continue;
            }
            System.out.println("== step " + (++step) + ": " + spec.trim());
            if (!step(spec.trim())) {
                continue;
            }
            follow();
            if (stack.isEmpty()) {
                received();
                System.out.println("== the plug-in closed");
                return;
            }
            show(png.replace(".png", "-" + step + ".png"));
        }
    }

    /**
     * The host's services, as the host app offers them to the plug-in: the remote control service, knowing the
     * device that the extras name (the host's account holds the device on the cloud too), and the auth service,
     * with the signed-in user's auth info for that device.
     */
    private static void bindHostServices(Bundle extras) {
        Application app = RuntimeEnvironment.getApplication();
        String uuid = extras.getString("uuid");
        if (uuid != null) {
            addDevice(uuid, extras.getString("deviceName"), extras.getString("deviceRoomName"));
            PluginAuthInfo info = new PluginAuthInfo();
            info.setProductAlias(extras.getString("productAlias", "hq8"));
            info.setDeviceId(uuid);
            info.setUuid(uuid);
            info.setDeviceName(extras.getString("deviceName"));
            info.setOwnershipType(extras.getInt("getType"));
            info.setHostForm(extras.getString("hostFrom"));
            info.setToken(extras.getString("userControl"));
            info.setUserId(extras.getString("userId"));
            info.setAccountName(extras.getString("userName"));
            info.setAk(extras.getString("ak"));
            info.setSk(extras.getString("sk"));
            info.setDdp(extras.getInt("ddp"));
            info.setExtras(extras.getString("extras"));
            DebugAuthService.publish(Collections.singletonList(info));
        }
        bind(app, HostRemoteControlService.class);
        bind(app, DebugAuthService.class);
        // the plug-in's own service that its debug screen binds, as the system binds it
        bind(app, MediaControlService.class);
        plugin = IPluginRemoteControlInterface.Stub.asInterface(
                Robolectric.setupService(RemoteControlService.class).onBind(new Intent()));
    }

    private static void bind(Application app, Class<? extends Service> service) {
        ComponentName name = new ComponentName(app, service);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name,
                Robolectric.setupService(service).onBind(new Intent()));
    }

    /**
     * A screen that the live screen opens for its camera (its id as device_id, the settings say) opened directly: the
     * plug-in has the camera as the live screen leaves it, in its device cache (online, an IPC of that product code)
     * with its firmware state, which the live screen's firmware check asks the cloud for, and linked to the host's
     * remote-control service, which the live screen binds.
     */
    private static void cameraAsTheLiveScreenLeavesIt(String id, String productCode) {
        SdkManager.get().openSdk(RuntimeEnvironment.getApplication());
        Device camera = new Device();
        camera.setDeviceId(id);
        camera.setDeviceType(DeviceType.values()[0]);
        camera.setFeatures(new java.util.HashSet<>());
        camera.setProductTypes(new ArrayList<>(Collections.singletonList(ProductType.IPC)));
        camera.setOnlineType(OnlineType.ONLINE);
        if (productCode != null) {
            camera.setProductCode(productCode);
        }
        DeviceCache.getInstance().putDevice(camera);
        Velravik.get().getRomUpgradeCheckService().getRomCheck(1, Collections.singletonList(id), false).toBlocking().first();
        HostRemoteControlManager.getInstance().bindRemoteService(RuntimeEnvironment.getApplication(), new ICallback() {
            @Override
            public void onFailure(int code, String message, String response) {
                System.out.println("== host: the remote-control service did not bind: " + code + " " + message);
            }

            @Override
            public void onSuccess(int code, String message, String response) {
            }
        });
        ShadowLooper.idleMainLooper();
    }

    /** A device of the signed-in account, on the cloud and known to the host. */
    public static void addDevice(String id, String name) {
        addDevice(id, name, null);
    }

    /** A device of the signed-in account, on the cloud and known to the host in its room (null: none). */
    public static void addDevice(String id, String name, String room) {
        HostRemoteControlService.putDevice(id, name, room);
        JsonObject device = new JsonObject();
        device.addProperty("device_id", id);
        device.addProperty("like_name", name);
        device.addProperty("online", 1);
        device.addProperty("class_code", ProductType.IPC.getType());
        CloudStandIn.get().state().addDevice(device);
    }

    /**
     * Reads the input file: device, message, firmware, nosd, other, nps and picture lines are there from the start;
     * asleep, awake, call and push lines wait, in order, each for a step "input".
     */
    private void readInput(String path) throws Exception {
        if (path.isEmpty()) {
            return;
        }
        for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
            String[] item = line.trim().split("\\s+", 4);
            if (item[0].isEmpty() || item[0].startsWith("#")) {
                continue;
            }
            switch (item[0]) {
                case "device":
                    addDevice(item[1], rest(line, 2));
                    break;
                case "message":
                    String[] words = line.trim().split("\\s+");
                    boolean dated = words.length > 4;
                    addMessage(item[1], dated ? words[2] + " " + words[3] : item[2], Integer.parseInt(words[dated ? 4 : 3]));
                    break;
                case "other":
                    otherAccount(item[1], rest(line, 2));
                    break;
                case "nps":
                    npsQuestion(rest(line, 1));
                    break;
                case "picture":
                    picture = new File(rest(line, 1));
                    break;
                case "firmware":
                    JsonObject device = CloudStandIn.get().state().device(item[1]);
                    CloudStandIn.get().state().publishFirmware(device != null && device.has("class_code")
                            ? device.get("class_code").getAsInt() : Integer.parseInt(ProductType.IPC.getType()), item[2], rest(line, 3));
                    HostRemoteControlService.putFirmware(item[1], item[2], rest(line, 3));
                    break;
                case "nosd":
                    FakeCamera.get().device(item[1]).sdPresent = false;
                    break;
                case "asleep":
                case "awake":
                case "call":
                case "push":
                    events.add(line.trim());
                    break;
                default:
                    System.out.println("== input: not known: " + line);
            }
        }
        if (npsQuestions.length() > 0) {
            HostRemoteControlService.putNpsQuestionnaire(NPS_INTERVAL, new JSONObject().put("id", "q-1")
                    .put("queryTimes", 1).put("npsContent", new JSONObject().put("title", "Questionnaire")
                            .put("startDesc", "").put("endDesc", "").put("questions", npsQuestions)).toString());
        }
    }

    /** The host's questionnaire is due from the device's binding on (batch 1), for as long as the device is kept. */
    private static final String NPS_INTERVAL = "{\"npsId\":\"nps-1\",\"npsTitle\":\"Questionnaire\",\"batch\":\"1:0-100000\",\"qty\":1}";
    /** The questions of the host's questionnaire, from the input's nps lines, each leading to the next. */
    private final JSONArray npsQuestions = new JSONArray();
    /** The picture that the phone's gallery gives when the plug-in asks for one (input line picture), else null. */
    private File picture;

    /** A question of the host's questionnaire: "QUESTION | CHOICE | CHOICE ...", one choice to pick. */
    private void npsQuestion(String spec) throws Exception {
        String[] parts = spec.split("\\s*\\|\\s*");
        JSONArray options = new JSONArray();
        for (int i = 1; i < parts.length; i++) {
            options.put(new JSONObject().put("name", parts[i]));
        }
        int n = npsQuestions.length();
        if (n > 0) {
            npsQuestions.getJSONObject(n - 1).put("qNextId", "q" + n);
        }
        npsQuestions.put(new JSONObject().put("id", "q" + n).put("type", "option").put("question", parts[0])
                .put("required", "true").put("qNextId", "-1").put("options", options));
    }

    /**
     * The camera is bound to another account, owner its account's name: the cloud answers for it as for a camera
     * that another account added (band status 3, not the user's own, with its owner's account).
     */
    private static void otherAccount(String id, String owner) {
        JsonObject device = CloudStandIn.get().state().device(id);
        if (device == null) {
            addDevice(id, id);
            device = CloudStandIn.get().state().device(id);
        }
        device.addProperty("band_status", 3);
        device.addProperty("device_owner", 0);
        device.addProperty("owner_name", owner);
        CloudStandIn.get().state().addDevice(device);
    }

    /** The words of line from word index on (the rest of the line). */
    private static String rest(String line, int from) {
        String[] words = line.trim().split("\\s+", from + 1);
        return words.length > from ? words[from] : "";
    }

    /**
     * An alarm message of the device at HH:MM today (or "YYYY-MM-DD HH:MM" on that day), with the snapshot the camera
     * uploads with it; its push id.
     */
    private static String addMessage(String device, String time, int type) {
        String[] hm = time.substring(time.indexOf(' ') + 1).split(":");
        Calendar at = Calendar.getInstance();
        if (time.contains(" ")) {
            String[] day = time.split(" ")[0].split("-");
            at.set(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
        }
        at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        at.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        JsonObject m = new JsonObject();
        m.addProperty("device_id", device);
        m.addProperty("create_time", at.getTimeInMillis());
        m.addProperty("push_id", "push-" + at.getTimeInMillis());
        m.addProperty("msg_type", type);
        m.addProperty("chan_no", 1);
        m.addProperty("att_flag", 1);
        m.addProperty("att_path", "alarm/" + at.getTimeInMillis() + ".jpg");
        CloudStandIn.get().state().addMessage(m);
        return m.get("push_id").getAsString();
    }

    /**
     * An alarm of the camera now: the alarm message reaches the cloud, and the host hands its push to the plug-in's
     * remote-control service (notifyPluginAlarmMessage) with the message's id, the camera and the user's role.
     */
    public static void handAlarmPush(IPluginRemoteControlInterface plugin, String device, String type, String role)
            throws Exception {
        Calendar now = Calendar.getInstance();
        String pushId = addMessage(device, now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE),
                Integer.parseInt(type));
        String alarmId = "";
        for (JsonObject m : CloudStandIn.get().state().messages()) {
            alarmId = pushId.equals(m.get("push_id").getAsString()) ? m.get("msg_id").getAsString() : alarmId;
        }
        JsonObject camera = CloudStandIn.get().state().device(device);
        plugin.call(new JSONObject().put("functionName", "notifyPluginAlarmMessage").put("uuid", device)
                .put("messageType", type).put("alarmId", alarmId).put("deviceId", device)
                .put("accessId", "").put("sdkVersion", "").put("mac", "")
                .put("deviceName", camera != null && camera.has("like_name") ? camera.get("like_name").getAsString() : "")
                .put("role", role).put("invoke_intent", "").put("roomList", new JSONArray().toString()).toString(), null);
    }

    /** What happens at a step "input": the next waiting line of the input file. */
    private void nextEvent() throws Exception {
        String line = events.poll();
        if (line == null) {
            System.out.println("== input: nothing left");
            return;
        }
        System.out.println("== input: " + line);
        String[] item = line.split("\\s+");
        switch (item[0]) {
            case "asleep":
            case "awake":
                FakeCamera.get().setSleeping(item[1], item[0].equals("asleep"));
                break;
            case "call":
                // the camera's call reaches the cloud (the call's state, not answered yet) and the host
                CloudStandIn.get().state().ring(item[1]);
                if (HUAWEI_HOST.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    huaweiHostCalls(plugin, userExtras.getString("accessId", ""), item[1], rest(line, 2),
                            new IRemoteControlCallback.Stub() {
                                @Override
                                public void onFailure(int code, String message, String result) {
                                    System.out.println("== input: the plug-in refused the call: " + code + " " + message);
                                }

                                @Override
                                public void onSuccess(int code, String message, String result) {
                                }
                            });
                    break;
                }
                // the Haique host opens the plug-in's incoming-call screen with the user's extras, as it opens the
                // live screen (the Huawei host calls the plug-in's remote-control service instead: huaweiHostCalls)
                Bundle call = new Bundle(userExtras);
                call.putString(VoipCallActivity.KEY_UUID, item[1]);
                call.putString(VoipCallActivity.KEY_DEVICE_NAME, rest(line, 2));
                open(new Intent(RuntimeEnvironment.getApplication(), VoipCallActivity.class).putExtras(call));
                break;
            case "push":
                handAlarmPush(plugin, item[1], item.length > 2 ? item[2] : "1",
                        userExtras.getInt("getType") == 1 ? "owner" : "family");
                break;
            default:
                break;
        }
    }

    /** The Huawei host's package name (the plug-in runs under it with -Dhost.package=com.huawei.smarthome). */
    private static final String HUAWEI_HOST = "com.huawei.smarthome";

    /**
     * The Huawei host's call: it calls the plug-in's remote-control service's voipCall with its access id and the
     * camera's serial (upper case; the plug-in takes it in lower case) and name (the plug-in opens its incoming-call
     * screen once the camera's terms are agreed).
     */
    public static void huaweiHostCalls(IPluginRemoteControlInterface plugin, String accessId, String device,
            String name, IRemoteControlCallback callback) throws Exception {
        plugin.call(new JSONObject().put("functionName", "voipCall").put("accessId", accessId)
                .put("devSn", device.toUpperCase()).put("devName", name).toString(), callback);
    }

    /** Runs one step of CLICKS; false where it did nothing. */
    private boolean step(String spec) throws Exception {
        if (spec.equals("back")) {
            back();
            return true;
        }
        if (spec.equals("input")) {
            nextEvent();
            return true;
        }
        if (spec.equals("notification")) {
            return tapNotification();
        }
        String kind = "";
        String target = spec;
        String value = "";
        int colon = spec.indexOf(':');
        if (colon > 0) {
            kind = spec.substring(0, colon);
            target = spec.substring(colon + 1);
        }
        int eq = target.indexOf('=');
        if (eq > 0) {
            value = target.substring(eq + 1);
            target = target.substring(0, eq);
        }
        if (target.equals("popup")) {
            PopupWindow popup = popup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (popup == null && (dialog == null || !dialog.isShowing())) {
                return refused("no popup or dialog on screen");
            }
            return pickRow(popup != null ? popup.getContentView() : dialog.getWindow().getDecorView(), Integer.parseInt(value));
        }
        View view = find(target);
        if (view == null) {
            return false;
        }
        if (!onScreen(view)) {
            return refused("not shown");
        }
        if (!view.isEnabled()) {
            return refused("not enabled");
        }
        switch (kind) {
            case "type":
                if (!(view instanceof EditText)) {
                    return refused("not a text field");
                }
                view.requestFocus();
                ((EditText) view).setText(value);
                ((EditText) view).setSelection(value.length());
                return true;
            case "row":
                return pickRow(view, Integer.parseInt(value));
            case "drag":
                String[] d = value.split("/");
                drag(view, Float.parseFloat(d[0]), d.length > 1 ? Float.parseFloat(d[1]) : 0);
                return true;
            case "long":
                if (!view.isLongClickable()) {
                    return refused(idName(view) + " takes no long press");
                }
                view.performLongClick();
                return true;
            case "tap":
                String[] p = value.split("/");
                tapAt(view, Float.parseFloat(p[0]), Float.parseFloat(p[1]));
                return true;
            default:
                return click(view);
        }
    }

    /**
     * The user taps the latest notification that the plug-in posted, printed with its title and text: the system
     * sends its content intent (and drops it where it cancels itself).
     */
    private static boolean tapNotification() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification latest = null;
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            latest = latest == null || posted.getPostTime() >= latest.getPostTime() ? posted : latest;
        }
        if (latest == null) {
            return refused("no notification");
        }
        Notification notification = latest.getNotification();
        System.out.println("== notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            manager.cancel(latest.getTag(), latest.getId());
        }
        if (notification.contentIntent == null) {
            return refused("the notification opens nothing");
        }
        notification.contentIntent.send();
        return true;
    }

    private static boolean refused(String why) {
        System.out.println("== refused: " + why);
        return false;
    }

    /** A tap, as a finger gives it: refused on a view that takes no taps. */
    private static boolean click(View view) {
        if (!view.isClickable()) {
            return refused(idName(view) + " is not clickable");
        }
        view.performClick();
        return true;
    }

    /**
     * Picks row N (from 1) of the list in view: a list view (a finger on the row's middle: the clickable view there,
     * else the list's item click) or a RecyclerView (the first one shown inside view), else the N-th shown view that
     * takes taps and holds no other such view (a popup's own rows).
     */
    private static boolean pickRow(View view, int n) {
        View list = findList(view);
        if (list instanceof AdapterView) {
            AdapterView<?> adapter = (AdapterView<?>) list;
            if (n < 1 || n > adapter.getCount()) {
                return refused("the list has " + adapter.getCount() + " rows");
            }
            adapter.setSelection(n - 1);
            relayout(adapter);
            View row = adapter.getChildAt(n - 1 - adapter.getFirstVisiblePosition());
            // a finger on the row's middle: the clickable view there takes the tap, else the list's item click
            View under = clickableAt(row, row.getWidth() / 2f, row.getHeight() / 2f);
            if (under != null) {
                return under.isEnabled() ? under.performClick() || true : refused(idName(under) + " is not enabled");
            }
            return adapter.performItemClick(row, n - 1, adapter.getItemIdAtPosition(n - 1)) || true;
        }
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            int count = recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
            if (n < 1 || n > count) {
                return refused("the list has " + count + " rows");
            }
            recycler.scrollToPosition(n - 1);
            relayout(recycler);
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(n - 1);
            if (holder == null) {
                return refused("row " + n + " is not laid out");
            }
            List<View> rows = new ArrayList<>();
            tappable(holder.itemView, rows);
            if (rows.isEmpty()) {
                return refused("row " + n + " takes no taps");
            }
            rows.get(0).performClick();
            return true;
        }
        List<View> rows = new ArrayList<>();
        tappable(view, rows);
        if (n < 1 || n > rows.size()) {
            return refused("there are " + rows.size() + " rows");
        }
        rows.get(n - 1).performClick();
        return true;
    }

    /** The shown clickable view under x/y px of view's top left that a tap there reaches (the innermost), else null. */
    private static View clickableAt(View view, float x, float y) {
        if (!view.isShown() || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                View found = clickableAt(child, x + view.getScrollX() - child.getLeft(), y + view.getScrollY() - child.getTop());
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private static View findList(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof AdapterView || view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown, enabled views under view that take taps and hold no other such view, in order. */
    private static boolean tappable(View view, List<View> out) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        boolean inside = false;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                inside |= tappable(group.getChildAt(i), out);
            }
        }
        if (!inside && view.isClickable() && view.isEnabled()) {
            out.add(view);
            return true;
        }
        return inside;
    }

    private static void relayout(View view) {
        ShadowLooper.idleMainLooper();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        ShadowLooper.idleMainLooper();
    }

    /** A finger put on the view's middle, moved by dx/dy px in small steps, and lifted, in the view's window. */
    private static void drag(View view, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        int steps = 10;
        touch(root, down, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= steps; i++) {
            touch(root, down, down + 20L * i, MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps);
        }
        touch(root, down, down + 20L * steps + 300, MotionEvent.ACTION_UP, x + dx, y + dy);
        untilStill(root);
    }

    /** A tap of a finger at x/y px from the view's top left, in the view's window. */
    private static void tapAt(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        touch(view.getRootView(), down, down, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y);
        touch(view.getRootView(), down, down + 80, MotionEvent.ACTION_UP, at[0] + x, at[1] + y);
    }

    /**
     * After a fling: the main looper's clock runs on a frame at a time, each frame drawn (a scrolling view moves as
     * it draws), until no view under root scrolls any more, at most ten seconds.
     */
    private static void untilStill(View root) {
        Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888));
        String before = "";
        for (int i = 0; i < 600; i++) {
            root.draw(frame);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            String now = scrolls(root, new StringBuilder()).toString();
            if (now.equals(before) && !now.contains("moving")) {
                return;
            }
            before = now;
        }
    }

    /** Where each view under view is scrolled to, and "moving" for a list that still scrolls. */
    private static StringBuilder scrolls(View view, StringBuilder out) {
        out.append(view.getScrollX()).append(',').append(view.getScrollY()).append(';');
        if (view instanceof RecyclerView) {
            out.append(((RecyclerView) view).getScrollState() != RecyclerView.SCROLL_STATE_IDLE ? "moving" : "");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scrolls(group.getChildAt(i), out.append(group.getChildAt(i).getTop()).append(':'));
            }
        }
        return out;
    }

    private static void touch(View root, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    /** The back key: it closes the popup or the dialog on top, else goes to the activity. */
    private void back() {
        PopupWindow popup = popup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (popup != null) {
            popup.dismiss();
        } else if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
    }

    private Activity top() {
        return stack.getLast().get();
    }

    private static PopupWindow popup() {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /**
     * The view of that id name in the window on top (the popup, else the dialog, else the activity), a shown one
     * first; null, printed, where there is none, or where it lies only under the popup or the dialog.
     */
    private View find(String name) {
        Activity activity = top();
        int id = 0;
        for (String pkg : new String[]{activity.getPackageName(), "com.garviza.video.plugin", "android"}) {
            id = id != 0 ? id : activity.getResources().getIdentifier(name, "id", pkg);
        }
        List<View> windows = new ArrayList<>();
        PopupWindow popup = popup();
        if (popup != null) {
            windows.add(popup.getContentView().getRootView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            windows.add(dialog.getWindow().getDecorView());
        }
        windows.add(activity.getWindow().getDecorView());
        for (View window : windows) {
            List<View> found = new ArrayList<>();
            withId(window, id, found);
            if (found.isEmpty()) {
                continue;
            }
            if (window != windows.get(0)) {
                refused(name + " is under the " + (popup != null ? "popup" : "dialog"));
                return null;
            }
            for (View view : found) {
                if (onScreen(view)) {
                    return view;
                }
            }
            return found.get(0);
        }
        refused("no such view on screen");
        return null;
    }

    private static void withId(View view, int id, List<View> out) {
        if (id != 0 && view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                withId(group.getChildAt(i), id, out);
            }
        }
    }

    /** Whether some of the view shows on the screen. */
    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Runs the main looper until the screen settles, as a user waits for it: until no task has come to it from
     * the background (the network, the device) for a second and a half, at most ten seconds. The main looper's
     * clock moves on with the time waited, so the tasks posted for later and the screen's frames (an animation's
     * steps) run when they are due.
     */
    private static void settle() throws InterruptedException {
        ShadowChoreographer.setPaused(true);
        long end = System.currentTimeMillis() + 10000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1500) {
            ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
            if (!main.isIdle()) {
                ShadowLooper.idleMainLooper();
                quietSince = System.currentTimeMillis();
            } else {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Does what the system does for the plug-in until nothing is left: gives each SurfaceView laid out on the top
     * screen its surface, opens each activity it starts (the one below pauses and stops), starts each service of its
     * manifest it starts, answers its permission requests as a user who taps Allow, and closes a finished activity,
     * handing its result to the one below, which comes back.
     */
    private void follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean acted = true;
        while (acted && !stack.isEmpty()) {
            settle();
            acted = HostSurfaces.create(top().getWindow().getDecorView());
            acted |= answerPermissions();
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null) {
                acted = true;
                open(next);
            }
            Intent service = Shadows.shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null && declared(service.getComponent())) {
                acted = true;
                System.out.println("== service " + service.getComponent().getClassName());
                Class<?> type = Class.forName(service.getComponent().getClassName());
                ServiceController<? extends Service> running = services.get(type.getName());
                if (running == null) {
                    running = Robolectric.buildService(type.asSubclass(Service.class), service).create();
                    services.put(type.getName(), running);
                }
                running.startCommand(0, 1);
            }
            Intent stopped = Shadows.shadowOf(app).getNextStoppedService();
            if (stopped != null && stopped.getComponent() != null
                    && services.containsKey(stopped.getComponent().getClassName())) {
                acted = true;
                System.out.println("== service stopped " + stopped.getComponent().getClassName());
                services.remove(stopped.getComponent().getClassName()).destroy();
            }
            acted |= closeFinished();
            acted |= turn();
        }
    }

    /**
     * The phone turns its screen where the activity on top asks for landscape or portrait (the user holds the phone
     * that way); the activity gets the new configuration.
     */
    private boolean turn() {
        if (stack.isEmpty()) {
            return false;
        }
        int asked = top().getRequestedOrientation();
        boolean land = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || asked == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        boolean port = asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || asked == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
        int now = top().getResources().getConfiguration().orientation;
        if (!(land && now != Configuration.ORIENTATION_LANDSCAPE) && !(port && now != Configuration.ORIENTATION_PORTRAIT)) {
            return false;
        }
        System.out.println("== system: the screen turns to " + (land ? "landscape" : "portrait"));
        RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        stack.getLast().configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        stack.getLast().visible(); // an activity started again for the turn shows its window, as the first did
        return true;
    }

    private void open(Intent next) throws Exception {
        if (next.getComponent() == null || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                return; // the permission dialog: answered below, as a user who taps Allow
            } else if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.getAction())
                    && asked(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                // the system's overlay page: the user allows it and comes back
                System.out.println("== system: display over other apps allowed");
                ShadowSettings.setCanDrawOverlays(true);
                stack.getLast().pause().stop().restart().resume();
            } else if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
                answerPicture(next);
            } else {
                System.out.println("== system: not opened: " + next);
            }
            return;
        }
        Class<?> type;
        try {
            type = Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException notThePlugins) {
            // one of the host app's own pages (its shop, say): the host shows it; it is not rebuilt here
            System.out.println("== host: opens its page " + next.getComponent().getClassName() + " " + next.getExtras());
            return;
        }
        System.out.println("== started " + next.getComponent().getClassName());
        ActivityController<? extends Activity> below = stack.getLast();
        if (!below.get().isFinishing()) {
            below.pause().stop();
        }
        stack.add(Robolectric.buildActivity(type.asSubclass(Activity.class), next).setup());
    }

    /**
     * The phone's chooser for a picture: the user picks one in the gallery (the input's picture file, else a plain
     * grey picture with one light oval), which answers with its content uri.
     */
    private void answerPicture(Intent chooser) throws Exception {
        Intent asked = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        if (asked == null || asked.getType() == null || !asked.getType().startsWith("image/")) {
            System.out.println("== system: not opened: " + chooser);
            return;
        }
        byte[] bytes;
        if (picture != null) {
            bytes = Files.readAllBytes(picture.toPath());
        } else {
            Bitmap plain = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(plain);
            canvas.drawColor(0xff607080);
            android.graphics.Paint light = new android.graphics.Paint();
            light.setColor(0xffe0c8b0);
            canvas.drawOval(120, 140, 360, 460, light);
            java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
            plain.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            bytes = jpeg.toByteArray();
        }
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/1");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new java.io.ByteArrayInputStream(bytes));
        System.out.println("== system: the gallery gives " + (picture != null ? picture : "a plain picture"));
        Shadows.shadowOf(top()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Drops finished activities; where the top one finished, the one below gets its result and comes back. */
    private boolean closeFinished() {
        boolean closed = false;
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing() && c != stack.getLast()) {
                stack.remove(c);
                c.destroy();
            }
        }
        if (!stack.isEmpty() && stack.getLast().get().isFinishing()
                && Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            ActivityController<? extends Activity> done = stack.removeLast();
            done.pause().stop().destroy();
            closed = true;
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> back = stack.getLast();
                System.out.println("== back to " + back.get().getClass().getName());
                back.restart();
                ShadowActivity finished = Shadows.shadowOf(done.get());
                try {
                    Shadows.shadowOf(back.get()).receiveResult(done.get().getIntent(), finished.getResultCode(),
                            finished.getResultIntent());
                } catch (RuntimeException notForResult) {
                    // it was not started for a result
                }
                back.resume();
            }
        }
        return closed;
    }

    /**
     * Answers the top activity's newest permission request as a user who taps Allow: the permissions that the
     * manifest asks for are granted, others are refused (the system never grants them).
     */
    private boolean answerPermissions() {
        Activity activity = top();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            return false;
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            boolean allow = asked(permission);
            if (allow) {
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            }
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            System.out.println("== system: " + permission + (allow ? " allowed" : " refused (not in the manifest)"));
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /** Whether the plug-in's manifest asks for the permission. */
    private static boolean asked(String permission) {
        try {
            Application app = RuntimeEnvironment.getApplication();
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean declared(ComponentName service) {
        try {
            RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(service, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** What the plug-in asked the host's remote-control service to open or start since the last screen. */
    private void hostRequests() {
        List<String> pages = HostRemoteControlService.openedPages();
        for (; hostPages < pages.size(); hostPages++) {
            System.out.println("== host: opens its page " + pages.get(hostPages));
        }
        List<String> voice = HostRemoteControlService.voiceControlStarts();
        for (; hostVoiceStarts < voice.size(); hostVoiceStarts++) {
            System.out.println("== host: starts its voice control for product " + voice.get(hostVoiceStarts));
        }
    }

    /**
     * What each camera stand-in received since the last screen: one line for each command (its debug line: the
     * device, the command's name and its request's values), the talk's packets as one line with the bytes of the
     * phone's sound that reached the camera.
     */
    private void cameraReceived() {
        for (String id : FakeCamera.get().deviceIds()) {
            FakeCamera.Device camera = FakeCamera.get().device(id);
            long[] seen = cameraSeen.computeIfAbsent(camera, c -> new long[2]);
            List<String> lines = new ArrayList<>(camera.lines);
            boolean talk = false;
            for (int i = (int) seen[0]; i < lines.size(); i++) {
                String line = lines.get(i);
                if (line.startsWith("cmd SendMediaData ")) {
                    talk = true;
                } else {
                    System.out.println("== camera received: " + (line.length() > 240 ? line.substring(0, 240) + "..." : line));
                }
            }
            if (talk) {
                System.out.println("== camera received: talk dev=" + id + " " + (camera.talkBytes - seen[1])
                        + " bytes of the phone's sound");
            }
            seen[0] = lines.size();
            seen[1] = camera.talkBytes;
        }
    }

    /** The questionnaire answers that the plug-in submitted to the host since the last screen. */
    private void npsAnswers() {
        List<String> answers = HostRemoteControlService.submittedNpsAnswers();
        for (; npsAnswers < answers.size(); npsAnswers++) {
            System.out.println("== host: questionnaire answers " + answers.get(npsAnswers));
        }
    }

    /** Once the plug-in settled: what the host, the camera and the phone's toast got from it since the last screen. */
    private void received() throws InterruptedException {
        settle();
        hostRequests();
        cameraReceived();
        npsAnswers();
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void show(String png) throws Exception {
        // the screen draws its frames until nothing scrolls (a pager moves to its new page as it draws)
        untilStill(top().getWindow().getDecorView());
        received();
        Activity activity = top();
        System.out.println("== screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> windows = new ArrayList<>();
        windows.add(root);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: " + dialog.getClass().getName());
            printTexts(dialog.getWindow().getDecorView());
            windows.add(dialog.getWindow().getDecorView());
        }
        PopupWindow popup = popup();
        if (popup != null) {
            System.out.println("== popup: " + popup.getClass().getName());
            printTexts(popup.getContentView());
            windows.add(popup.getContentView().getRootView());
        }
        printPlayers(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            HostSurfaces.drawPosted(window, canvas);
            canvas.restore();
        }
        File file = new File(png);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + file.getAbsolutePath());
    }

    /**
     * Each media player that is not released (its state, its position and its length) and each video view on the
     * screen (its state, its position and what it plays): what the phone's decoder would show, which is not drawn.
     */
    private void printPlayers(View root) {
        for (ShadowMediaPlayer player : players) {
            if (player.getState() != ShadowMediaPlayer.State.END) {
                System.out.printf("== player: %s at %.1f s of %.1f s%n", player.getState(),
                        player.getCurrentPositionRaw() / 1000f, Math.max(player.getDurationRaw(), 0) / 1000f);
            }
        }
        for (View view : all(root, new ArrayList<>())) {
            if (view instanceof VideoView) {
                ShadowVideoView video = Shadows.shadowOf((VideoView) view);
                System.out.printf("== video: %s at %.1f s (%s)%n", new String[]{"STOP", "START", "SUSPEND", "PAUSE",
                        "RESUME"}[video.getCurrentVideoState()], ((VideoView) view).getCurrentPosition() / 1000f,
                        video.getVideoURIString());
            }
        }
    }

    /** The view and all views under it. */
    private static List<View> all(View view, List<View> out) {
        out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static void printTexts(View view) {
        if (!onScreen(view)) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (text != null && text.length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : " [" + idName(view) + "]";
            System.out.println("  " + text + id);
        } else if (view.getId() != View.NO_ID && (view.isClickable() || !kind(view).isEmpty())) {
            System.out.println("  [" + idName(view) + "]" + kind(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /** " (list)" for a list, " (drag)" for a view that follows a finger (its own onTouchEvent), else "". */
    private static String kind(View view) {
        if (view instanceof AdapterView || view instanceof RecyclerView) {
            return " (list)";
        }
        if (view instanceof AbsSeekBar) {
            return " (drag)";
        }
        for (Class<?> c = view.getClass(); !c.getName().startsWith("android.") && !c.getName().startsWith("androidx.appcompat."); c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("onTouchEvent", MotionEvent.class);
                return " (drag)";
            } catch (NoSuchMethodException e) {
                // not here; look in the superclass
            }
        }
        return "";
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toString(view.getId());
        }
    }

    static Bundle parseExtras(String spec) {
        Bundle extras = new Bundle();
        for (String pair : spec.split(";")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1);
            String kind = "";
            int colon = key.indexOf(':');
            if (colon > 0) {
                kind = key.substring(colon + 1);
                key = key.substring(0, colon);
            }
            switch (kind) {
                case "int": extras.putInt(key, Integer.parseInt(value)); break;
                case "long": extras.putLong(key, Long.parseLong(value)); break;
                case "bool": extras.putBoolean(key, Boolean.parseBoolean(value)); break;
                case "list": extras.putStringArray(key, value.split(",")); break;
                default: extras.putString(key, value);
            }
        }
        return extras;
    }
}
