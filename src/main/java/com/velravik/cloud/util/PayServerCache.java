/*
 * Process-wide holder for the payment web server's URL, path and version, plus a flag that callers
 * set once these are filled. clear resets all four fields to their defaults.
 */
package com.velravik.cloud.util;

public class PayServerCache {

    private static PayServerCache instance;

    private String url;

    private String path;

    private int version;

    private boolean initialized = false;

    private PayServerCache() {

    }

    public static PayServerCache getInstance() {
        // The second null check inside the lock keeps two threads that both saw null from creating
        // two instances.
        if (instance == null) {
            synchronized (PayServerCache.class) {
                if (instance == null) {
                    instance = new PayServerCache();
                }
            }
        }
        return instance;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersion() {

        return version;
    }

    public String getUrl() {
        return url;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setPath(String viewPath) {
        this.path = viewPath;
    }

    public String getPath() {
        return path;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void clear() {
        version = 0;
        path = null;
        url = null;
        initialized = false;
    }
}
