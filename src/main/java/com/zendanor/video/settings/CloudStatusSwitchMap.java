/*
 * Builds a table, indexed by CloudStatus ordinal, that gives each known cloud state a case number
 * from 1 to 5.
 */
package com.zendanor.video.settings;

import com.zendanor.video.cloud.model.CloudStatus;

// Maps each cloud service state to its switch case index
class CloudStatusSwitchMap {
    /**
     * Sized to the enum, so any state not assigned below keeps the default 0.
     */
    static final int[] CLOUD_SERVICE_STATES = new int[CloudStatus.values().length];

    static {
        // Each assignment has its own try, so a missing constant skips only its own entry.
        try {
            CLOUD_SERVICE_STATES[CloudStatus.NOT_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CLOUD_SERVICE_STATES[CloudStatus.HAS_EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CLOUD_SERVICE_STATES[CloudStatus.NEAR_EXPIRE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CLOUD_SERVICE_STATES[CloudStatus.OPENED_NORMAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CLOUD_SERVICE_STATES[CloudStatus.NOT_SUPPORT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
