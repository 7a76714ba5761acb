/*
 * Hands out one lazily created AppService; the class lock makes concurrent first calls share it.
 */
package com.velravik.sdk.platform.service;

import com.velravik.sdk.platform.base.ModuleService;

public class AppService extends ModuleService {
    private static AppService mService;

    public static synchronized AppService getService() {
        if (mService == null) {
            mService = new AppService();
        }
        return mService;
    }
}
