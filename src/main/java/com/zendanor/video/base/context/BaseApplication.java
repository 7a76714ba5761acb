package com.zendanor.video.base.context;

import android.app.Application;
import android.content.Context;

/**
 * The plug-in's application base: keeps the running application where every part reads it
 * (callers use all six names below; they are set together in onCreate).
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;
    public static BaseApplication app;
    public static BaseApplication application;
    public static Context appContext;
    public static Context context;
    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        app = this;
        application = this;
        appContext = getApplicationContext();
        context = appContext;
        applicationContext = appContext;
    }
}
