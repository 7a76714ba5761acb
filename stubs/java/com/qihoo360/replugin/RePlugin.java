package com.qihoo360.replugin;

import android.content.Context;

/**
 * Stand-in for the plug-in framework's entry class that the host app runs plug-ins in: it is not the framework; it
 * only answers the host's context, which the host side (the launcher) hands it with {@link #setHostContext}; without
 * a host it answers null, as when the plug-in runs on its own.
 */
public final class RePlugin {

    private static volatile Context hostContext;

    private RePlugin() {
    }

    public static void setHostContext(Context context) {
        hostContext = context;
    }

    public static Context getHostContext() {
        return hostContext;
    }
}
