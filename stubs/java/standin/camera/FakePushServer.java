package standin.camera;

import com.velravik.video.jni.DanaPush;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the push server behind the native push library (VelravikPush): it accepts the
 * app's registration and account, keeps the login and the subscriptions, answers the status
 * check, and delivers a published message to the app (through DanaPush's receive entry) when the
 * client is logged in and subscribed to the message's topic.
 */
public final class FakePushServer {
    public static final int OK = 0;
    public static final int ERR_NOT_READY = -1;

    private static final FakePushServer INSTANCE = new FakePushServer();

    public static FakePushServer get() {
        return INSTANCE;
    }

    private String appKey;
    private int appType;
    private int apiType;
    private String secretKey;
    private String terminalId;
    private boolean started;
    private long heartbeat;
    private String videoPolicy;
    private final List<DanaPush.SubInfo> subscriptions = new ArrayList<>();
    private final List<DanaPush.PushMsgInfo> delivered = new ArrayList<>();

    private FakePushServer() {
    }

    public synchronized int setAppInfo(int appType, int apiType, String key) {
        if (key == null || key.isEmpty()) {
            return ERR_NOT_READY;
        }
        this.appType = appType;
        this.apiType = apiType;
        this.appKey = key;
        return OK;
    }

    public synchronized int setAccountInfo(String secretKey, String terminalId, int appType) {
        if (secretKey == null || secretKey.isEmpty() || terminalId == null || terminalId.isEmpty()) {
            return ERR_NOT_READY;
        }
        this.secretKey = secretKey;
        this.terminalId = terminalId;
        this.appType = appType;
        return OK;
    }

    /** Logs the client in; it needs a registered terminal (app info) or an account. */
    public synchronized int start() {
        if (appKey == null && secretKey == null) {
            return ERR_NOT_READY;
        }
        started = true;
        return OK;
    }

    public synchronized void stop() {
        started = false;
    }

    public synchronized int logout() {
        started = false;
        appKey = null;
        secretKey = null;
        terminalId = null;
        subscriptions.clear();
        return OK;
    }

    public synchronized int checkStatus() {
        return started ? OK : ERR_NOT_READY;
    }

    public synchronized int setHeartbeat(long interval) {
        if (interval <= 0) {
            return ERR_NOT_READY;
        }
        heartbeat = interval;
        return OK;
    }

    public synchronized int setVideoPolicy(String policy) {
        videoPolicy = policy;
        return OK;
    }

    /** Adds (ACTION_SUB) or removes (ACTION_CANCEL_SUB) subscriptions by topic. */
    public synchronized int subscribe(int flag, List<DanaPush.SubInfo> list) {
        if (list == null) {
            return ERR_NOT_READY;
        }
        for (DanaPush.SubInfo s : list) {
            subscriptions.removeIf(o -> o.topic != null && o.topic.equals(s.topic));
            if (flag == DanaPush.SubInfo.ACTION_SUB || s.subAction == DanaPush.SubInfo.ACTION_SUB) {
                subscriptions.add(s);
            }
        }
        return OK;
    }

    public synchronized List<DanaPush.SubInfo> subscriptions() {
        return new ArrayList<>(subscriptions);
    }

    public synchronized boolean isStarted() {
        return started;
    }

    /**
     * Publishes a message; it reaches the app when the client is logged in and subscribed to its
     * topic (an empty subscription list takes every topic). Returns whether it was delivered.
     */
    public boolean publish(DanaPush.PushMsgInfo msg) {
        synchronized (this) {
            if (!started) {
                return false;
            }
            boolean wanted = subscriptions.isEmpty();
            for (DanaPush.SubInfo s : subscriptions) {
                wanted |= s.topic == null || s.topic.equals(msg.topic);
            }
            if (!wanted) {
                return false;
            }
            delivered.add(msg);
        }
        try {
            Method m = DanaPush.class.getDeclaredMethod("nativeReceiveMsg", int.class, DanaPush.PushMsgInfo.class);
            m.setAccessible(true);
            m.invoke(null, OK, msg);
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized List<DanaPush.PushMsgInfo> delivered() {
        return new ArrayList<>(delivered);
    }
}
