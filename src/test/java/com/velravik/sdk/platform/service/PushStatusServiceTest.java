/*
 * Sets two per-type push switches for one device and reads them back as an equal map. It then
 * checks that another device reads an empty map, showing the switches are kept per device.
 */
package com.velravik.sdk.platform.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velravik.sdk.SdkTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * A device's per-type alarm push switches (MsgTypePushSwitchPresenter's job): what the platform
 * service sets reads back for that device and no other.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PushStatusServiceTest extends SdkTestSupport {
    @Test
    public void typePushSwitchesSetReadBack() throws Exception {
        SdkTestSupport.installAndSignIn();
        // One switch is off (0) and one is on (1), so a read-back that loses or flips either value
        // fails the equality.
        Map<String, Integer> switches = new HashMap<>();
        switches.put("1", 0);
        switches.put("2", 1);

        PushStatusService.getInstance().setMsgTypePushSwitch(11, "push-cam", switches).toBlocking().first();

        assertEquals(switches, PushStatusService.getInstance().getMsgTypePushSwitch(12, "push-cam")
                .toBlocking().first().getTypeSwitchMap());
        // A device that was never set reads an empty map, not the other device's switches.
        assertTrue(PushStatusService.getInstance().getMsgTypePushSwitch(13, "other-cam")
                .toBlocking().first().getTypeSwitchMap().isEmpty());
    }
}
