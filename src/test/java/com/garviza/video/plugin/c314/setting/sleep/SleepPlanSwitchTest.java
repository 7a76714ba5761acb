package com.garviza.video.plugin.c314.setting.sleep;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** Settings part 2: the sleep plan's master switch is read from the camera, switched on by the user and read back on. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SleepPlanSwitchTest {
    @BeforeClass
    public static void startCloud() {
        System.setProperty("velravik.cloud.url", standin.cloud.CloudStandIn.start());
    }

    static void await(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    @Before
    public void setUp() {
        SdkManager.get().openSdk(RuntimeEnvironment.getApplication());
        Device d = new Device();
        d.setDeviceId("cam-1");
        d.setDeviceType(DeviceType.values()[0]);
        d.setFeatures(new java.util.HashSet<>());
        d.setProductTypes(new java.util.ArrayList<>(java.util.Arrays.asList(com.velravik.sdk.platform.constant.device.ProductType.IPC)));
        DeviceCache.getInstance().putDevice(d);
    }

    @After
    public void tearDown() {
        com.velravik.sdk.Velravik.get().destroy();
    }

    static SleepManageActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SleepManageActivity.start(host, "cam-1");
        Intent started = shadowOf(host).getNextStartedActivity();
        final SleepManageActivity a = Robolectric.buildActivity(SleepManageActivity.class, started).setup().get();
        await(() -> a.planData != null);
        return a;
    }

    @Test
    public void masterSwitchIsSetAndReadBack() throws Exception {
        SleepManageActivity first = open();
        final CompoundButton toggle = first.findViewById(R.id.toggle_sleep_recognize);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(toggle.isChecked());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        final SleepManageActivity again = open();
        await(() -> ((CompoundButton) again.findViewById(R.id.toggle_sleep_recognize)).isChecked());
    }
}
