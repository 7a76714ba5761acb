/*
 * Hands out one lazily created FamilyService through getInstance; the class lock makes concurrent
 * first calls share it.
 */
package com.velravik.sdk.platform.service;

import com.velravik.sdk.platform.base.ModuleService;

public class FamilyService extends ModuleService {
    private static FamilyService mService;

    public static synchronized FamilyService getInstance() {
        if (mService == null) {
            mService = new FamilyService();
        }
        return mService;
    }
}
