/*
 * Holds the analytics SDK's process-wide setup in static fields. init stores the Application and
 * AppConfig and sets the debug flags, guarded by mHasInit so only the first call takes effect.
 * getContext and getAppConfig throw EventException until init has stored non-null values. Builder
 * gathers the debug mode and config, and its start() calls init only in the process whose name
 * equals the package name. cancelEventPush clears just the flag, so a later init runs again and
 * replaces the stored app and config.
 */
package com.velravik.libanalytics.http;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.exception.EventException;
import com.velravik.libanalytics.http.utils.DeviceUtils;

public final class EventManager {

    private static final String TAG = "EventManager";
    /**
     * Copies Constant.DEVELOP_MODE when the class loads; init later sets both to the same value.
     */
    public static boolean IS_DEBUG = com.velravik.libanalytics.http.Constant.DEVELOP_MODE;//全局开启调试用

    private static Application mApp;
    private static AppConfig mAppConfig;
    protected static volatile boolean mHasInit = false;

    /**
     * 初始化事件sdk，重复调用时直接返回。
     */
    public static void init(Application application, boolean isDebug, AppConfig appConfig) {
        if (application == null) {
            com.garviza.foundation.logger.Log.e(TAG, " EventManager application==null!");
            return;
        }
        // A repeat call returns before touching any state, so the first app, config and debug flag
        // stay until cancelEventPush resets the flag.
        if (mHasInit) {
            com.garviza.foundation.logger.Log.e(TAG, " EventManager 已经初始化init(),请勿重复操作!!!!!!");
            return;
        }
        mHasInit = true;
        com.velravik.libanalytics.http.Constant.SDK_DISABLED = false;
        com.velravik.libanalytics.http.Constant.DEVELOP_MODE = isDebug;
        IS_DEBUG = isDebug;
        mApp = application;
        // appConfig is stored without a null check, so getAppConfig can still throw after a
        // successful init.
        mAppConfig = appConfig;

        com.garviza.foundation.logger.Log.d(TAG, " EventManager run  on thread-->" + Thread.currentThread().getName() + "sdk init  success!----");
    }

    public static AppConfig getAppConfig() {
        if (mAppConfig == null) {
            throw new EventException("请先在application中实例化AppConfig");
        }
        return mAppConfig;
    }

    public static Context getContext() {
        if (mApp == null) {
            throw new EventException("请先在application中实例化EventManager");
        }
        return mApp;
    }

    public static void cancelEventPush() {

        // Only the flag is reset; mApp, mAppConfig and the Constant flags keep their values, so
        // getContext keeps working after this.
        mHasInit = false;
        com.garviza.foundation.logger.Log.d(TAG, " ----Event sdk is cancelEventPush---");
    }

    public static class Builder {

        private boolean DEVELOP_MODE;
        private Application application;
        private AppConfig APP_CONFIG;

        public Builder(Application application) {
            // The default comes from the global flag's value at the time the Builder is
            // constructed.
            DEVELOP_MODE = com.velravik.libanalytics.http.Constant.DEVELOP_MODE;
            this.application = application;
        }

        public Builder setDebug(boolean developMode) {//开启debug模式
            this.DEVELOP_MODE = developMode;
            return this;
        }

        /**
         * 设置推送url
         *
         * @param collectUrl 推送地址
         * @return
         */

        public Builder setPushUrl(String collectUrl) {
            // Writes the global Constant.COLLECT_URL at once, even if start() later returns
            // without calling init.
            Constant.COLLECT_URL = collectUrl;
            return this;
        }


        /**
         * Stores the AppConfig that start() passes to init; without it, getAppConfig throws after
         * init.
         */
        public Builder setDebug(AppConfig appConfig) {
            this.APP_CONFIG = appConfig;
            return this;
        }

        public void start() {//注意进入使用需要创建在主进程
            Log.d(TAG, " EventManager.Builder#start() ");
            if (application == null) {
                Log.d(TAG, " EventManager.Builder#start() application:不能为空!");
                return;
            }
            //返回当前程序的进程名
            String currentProcessName = DeviceUtils.getProcessName(application, Process.myPid());
            // On Android the default main process is named after the package, so in secondary
            // processes init is skipped and getContext throws there.
            if (!currentProcessName.equals(application.getPackageName())) {//非主进程不初始化
                Log.d(TAG, " EventManager.Builder#start() " + "初始化进程为:" + currentProcessName + " 不在主进程中!");
                return;
            }
            init(application, DEVELOP_MODE, APP_CONFIG);
        }

    }

}
