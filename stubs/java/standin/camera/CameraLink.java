/*
 * Holds library state in the one instance from get(): a settings map that refuses null values, the
 * init flag and mode, and callback registrations handed straight to the shared FakeCamera.
 * setUserInfo stores the user on the camera and reports status on. Local search runs at once and
 * then every second on the camera's clock until stopped. An upgrade needs create before start;
 * start fails unless firmware is named and the device is online, and confirm succeeds only for
 * that Upgrade at progress 100. AppConf writes its conf fields plus accessToken as JSON through
 * the app's callback.
 */
package standin.camera;

import com.velravik.sdk.device.DeviceManager;
import com.velravik.sdk.device.OnDebugListener;
import com.velravik.sdk.device.bean.EucAppConf;
import com.velravik.sdk.device.callback.AppConfCallback;
import com.velravik.sdk.device.callback.OnConnectionStatusCallback;
import com.velravik.sdk.device.callback.OnDevStatusChangeCallback;
import com.velravik.sdk.device.callback.OnLocalSearchCallback;
import com.velravik.sdk.device.callback.OnVideoAutoStartCallback;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.callback.data.OnExtendDataCallback;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.UpgradeType;
import com.velravik.sdk.device.upgrade.OnProgressListener;
import com.velravik.sdk.device.upgrade.OnUpgradeFailedListener;
import com.velravik.sdk.device.upgrade.Upgrade;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the SDK side of the native device library (velravik_sdk_device): the settings the
 * app hands to the library (user, servers, cookie, app configuration), the callbacks it registers,
 * local search and firmware upgrades. The cameras themselves are FakeCamera.
 */
public final class CameraLink {

    public static final String LIB_VERSION = "standin-1.0";
    /** Result code of an upgrade step that the camera refuses. */
    public static final int ERR_UPGRADE = 9501;

    private static final CameraLink INSTANCE = new CameraLink();

    public static CameraLink get() {
        return INSTANCE;
    }

    private final FakeCamera camera = FakeCamera.get();
    private final Map<String, Object> settings = new HashMap<>();
    private final Upgrades upgrades = new Upgrades();
    private final AppConf appConf = new AppConf();
    private volatile boolean initialized;
    private volatile int mode;

    private CameraLink() {
    }

    public synchronized Object setting(String key) {
        return settings.get(key);
    }

    /** Keeps one setting the app gave the library; returns the library's result code 0. */
    public synchronized int setting(String key, Object value) {
        if (value == null) {
            return -1;
        }
        settings.put(key, value);
        return 0;
    }

    public int init(String cacheDir) {
        if (cacheDir != null) {
            camera.cacheDir = cacheDir;
        }
        initialized = true;
        return 0;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public int deinit() {
        initialized = false;
        camera.reset();
        return 0;
    }

    public int setMode(int mode) {
        this.mode = mode;
        return 0;
    }

    public int getMode() {
        return mode;
    }

    /** Signs the user in; the cameras then report themselves online. */
    public int setUserInfo(String username, String password, String clientId, int type) {
        if (username == null || username.isEmpty()) {
            return -1;
        }
        camera.userName = username;
        camera.clientId = clientId;
        setting("authType", type);
        camera.reportOnline();
        return 0;
    }

    public void updateConnections() {
        camera.reportConnections();
    }

    public void setConnectionCallback(OnConnectionStatusCallback c) {
        camera.connCallback = c;
    }

    public void setDevStatusCallback(OnDevStatusChangeCallback c) {
        camera.devStatusCallback = c;
    }

    public void setSearchCallback(OnLocalSearchCallback c) {
        camera.searchCallback = c;
    }

    public void setExtendCallback(OnExtendDataCallback c) {
        camera.extendCallback = c;
    }

    public void addVideoCallback(OnVideoDataCallback c) {
        camera.videoCallbacks.add(c);
    }

    public void addAudioCallback(OnAudioDataCallback c) {
        camera.audioCallbacks.add(c);
    }

    public void setAutoStartCallback(OnVideoAutoStartCallback c) {
        camera.autoStartCallback = c;
    }

    public void setDebug(boolean debug) {
        camera.debug = debug;
    }

    public void setDebugListener(OnDebugListener l) {
        camera.debugListener = l;
    }

    private volatile ScheduledFuture<?> search;

    /** Reports the cameras on the local network now and every second until stopped. */
    public int startLocalSearch() {
        if (search != null) {
            return 0;
        }
        search = camera.clock.scheduleAtFixedRate(camera::localSearch, 0, 1, TimeUnit.SECONDS);
        return 0;
    }

    public int stopLocalSearch() {
        ScheduledFuture<?> s = search;
        search = null;
        if (s != null) {
            s.cancel(false);
        }
        return 0;
    }

    public Upgrades upgrades() {
        return upgrades;
    }

    public AppConf appConf() {
        return appConf;
    }

    /**
     * The firmware upgrade of one camera at a time: create names the camera and the firmware,
     * start sends it (progress 0..100 in steps of 10 every 100 ms), pause/restore hold and go on,
     * cancel drops it, confirm succeeds once all was sent and then the camera runs the new
     * firmware.
     */
    public final class Upgrades {
        private volatile OnProgressListener progressListener;
        private volatile OnUpgradeFailedListener failedListener;
        private Upgrade upgrade;
        private String devId;
        private String firmware;
        private volatile int progress = -1;
        private volatile boolean paused;
        private ScheduledFuture<?> task;

        public void setProgressListener(OnProgressListener l) {
            progressListener = l;
        }

        public void setFailedListener(OnUpgradeFailedListener l) {
            failedListener = l;
        }

        public synchronized Upgrade create(DeviceManager dm, String devId, String typeStr, UpgradeType type, String url) {
            try {
                Constructor<Upgrade> c = Upgrade.class.getDeclaredConstructor();
                c.setAccessible(true);
                Upgrade u = c.newInstance();
                u.setDeviceManager(dm);
                Settings.write(u, "deviceId", devId);
                Settings.write(u, "upgradeTime", System.currentTimeMillis());
                this.upgrade = u;
                this.devId = devId;
                this.firmware = url;
                this.progress = -1;
                this.paused = false;
                return u;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        public synchronized int start() {
            if (upgrade == null) {
                return ERR_UPGRADE;
            }
            if (firmware == null || firmware.isEmpty() || !camera.device(devId).online) {
                final Upgrade u = upgrade;
                u.setErrorNo(ERR_UPGRADE);
                OnUpgradeFailedListener l = failedListener;
                if (l != null) {
                    l.onUpgradeFailed(u, ERR_UPGRADE);
                }
                return ERR_UPGRADE;
            }
            if (task != null) {
                return 0;
            }
            progress = 0;
            final Upgrade u = upgrade;
            task = camera.clock.scheduleAtFixedRate(() -> {
                if (paused || progress >= 100) {
                    return;
                }
                progress += 10;
                OnProgressListener l = progressListener;
                if (l != null) {
                    l.onProgress(u, progress);
                }
            }, 100, 100, TimeUnit.MILLISECONDS);
            return 0;
        }

        public int getProgress() {
            return progress;
        }

        public synchronized int pause() {
            if (task == null) {
                return ERR_UPGRADE;
            }
            paused = true;
            return 0;
        }

        public synchronized int restore() {
            if (task == null) {
                return ERR_UPGRADE;
            }
            paused = false;
            return 0;
        }

        public synchronized int cancel() {
            if (task == null) {
                return ERR_UPGRADE;
            }
            task.cancel(false);
            task = null;
            progress = -1;
            return 0;
        }

        public synchronized int confirm(Upgrade u) {
            if (u != upgrade || progress < 100) {
                return ERR_UPGRADE;
            }
            camera.device(devId).firmware = firmware;
            return 0;
        }

        public synchronized void destroy() {
            if (task != null) {
                task.cancel(false);
                task = null;
            }
            upgrade = null;
        }
    }

    /**
     * The app configuration the library keeps: it is persisted through the app's AppConfCallback
     * (key "app_conf", JSON) whenever it is set or updated, and read back from there when set
     * without a callback value.
     */
    public final class AppConf {
        private volatile AppConfCallback callback;
        private volatile EucAppConf conf;
        private volatile String accessToken;

        public int setCallback(AppConfCallback c) {
            callback = c;
            return 0;
        }

        public int init(EucAppConf c) {
            if (c == null) {
                return -1;
            }
            conf = c;
            return persist();
        }

        public int update(EucAppConf c) {
            if (c == null || conf == null) {
                return -1;
            }
            conf = c;
            return persist();
        }

        public int setAccessToken(String token) {
            accessToken = token;
            return conf == null ? 0 : persist();
        }

        public int uninit() {
            conf = null;
            accessToken = null;
            return 0;
        }

        public EucAppConf getConf() {
            return conf;
        }

        /** What the library last stored through the callback, or null. */
        public String stored() {
            AppConfCallback c = callback;
            if (c == null) {
                return null;
            }
            byte[] data = c.readDataFromFile("app_conf", 4096);
            return data == null ? null : new String(data).trim();
        }

        private int persist() {
            AppConfCallback c = callback;
            if (c == null) {
                return 0;
            }
            JSONObject json = new JSONObject();
            try {
                for (java.lang.reflect.Field f : Settings.fields(conf.getClass(), Object.class)) {
                    json.put(f.getName(), f.get(conf));
                }
                json.put("accessToken", accessToken);
            } catch (JSONException | IllegalAccessException e) {
                return -1;
            }
            byte[] data = json.toString().getBytes();
            return c.writeDataToFile("app_conf", data, data.length) >= 0 ? 0 : -1;
        }
    }
}
