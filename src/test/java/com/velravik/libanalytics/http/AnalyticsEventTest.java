/*
 * Starts the live screen through LiveJobsSupport and waits until the analytics events in
 * CloudStandIn include a PlugGetDeviceInfo entry. It then checks that entry's device id, user id,
 * action result 1, the login action and the package name.
 */
package com.velravik.libanalytics.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudStandIn;

/**
 * Analytics: the login event that the app records once the host's launch has loaded the device
 * (PlugDeviceManager through DeviceLogReportCache.reportLoginLog) reaches the collector.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventTest extends LiveJobsSupport {
    @Test
    public void deviceInfoLoginEventFromTheLaunchReachesTheCollector() {
        LiveJobsSupport.launchLive();
        LiveJobsSupport.waitFor(() -> loginEvent() != null);
        // Read again after the wait, so every assertion works on one event object.
        JsonObject event = loginEvent();
        assertNotNull("the login event reached the collector", event);
        assertEquals(LiveJobsSupport.DEVICE, event.get("device_id").getAsString());
        assertEquals("u-7", event.get("user_id").getAsString());
        assertEquals(1, event.get("action_result").getAsInt());
        assertEquals("login", event.get("pecker_action").getAsString());
        assertEquals("com.garviza.video.plugin.hq8c25k", event.get("package_name").getAsString());
    }

    /**
     * Returns the first matching event in the order received, or null while there is none, which
     * is what waitFor polls on.
     */
    private static JsonObject loginEvent() {
        for (JsonElement e : CloudStandIn.get().state().analyticsEvents()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("cmd") && "PlugGetDeviceInfo".equals(o.get("cmd").getAsString())) {
                return o;
            }
        }
        return null;
    }
}
