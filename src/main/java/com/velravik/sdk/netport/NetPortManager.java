/*
 * Keeps a process-wide manager that lazily obtains a shared port cache and task executor, answers
 * which ports are usable for an ssid, and gives out one detection task per ssid. A task stays in
 * the cache and is reused, so repeated requests for the same ssid share its result. recycle()
 * shuts the executor down and releases the cache and the instance.
 */
package com.velravik.sdk.netport;

import okhttp3.Request;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class NetPortManager {

    public static final int ERROR_PORT = -1;
    private static volatile NetPortManager INSTANCE;
    private NetPortCache mCache;
    private ExecutorService mExecutor;

    private NetPortManager() {
    }

    public static NetPortManager get() {
        if (INSTANCE == null) {
            synchronized (NetPortManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NetPortManager();
                }
            }
        }
        return INSTANCE;
    }

    public static void recycle() {
        if (INSTANCE != null) {
            INSTANCE.clear();
        }
        INSTANCE = null;
    }

    /**
     * Every public entry point runs this first, so an instance created after recycle() fetches
     * both again.
     */
    private void tryLoad() {
        if (mExecutor == null) {
            mExecutor = ExecutorFactory.taskExecutor();
        }
        if (mCache == null) {
            mCache = NetPortCache.get();
        }
    }

    public synchronized void clear() {
        if (mExecutor != null && !mExecutor.isShutdown()) {
            mExecutor.shutdown();
        }
        NetPortCache.recycle();
    }

    /**
     * Uses the first default HTTPS port when nothing usable is cached for the ssid.
     */
    public int getUsablePort(String ssid) {
        tryLoad();
        List<Integer> usablePorts = mCache.getUsablePorts(ssid);
        if (usablePorts == null || usablePorts.isEmpty()) {
            return NetportConstant.DEFAULT_HTTPS_PORTS[0];
        } else {
            return usablePorts.get(0);
        }
    }

    public List<Integer> getUsablePorts(String ssid) {
        tryLoad();
        return mCache.getUsablePorts(ssid);
    }

    /**
     * The lookup and the insert share one lock, so two callers with the same ssid cannot create
     * duplicate tasks; when a task already exists, the later caller's request is ignored.
     */
    public NetPortTask newTask(Request httpRequest, String ssid) {
        if (httpRequest == null) throw new NullPointerException("null request");
        tryLoad();
        synchronized (this) {
            if (mCache.containsTask(ssid)) {
                return mCache.getTask(ssid);
            }
            NetPortTask task = new NetPortTask(httpRequest, ssid, mCache, mExecutor);
            mCache.putTask(ssid, task);
            return task;
        }
    }
}
