package com.garviza.video.plugin.device.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Settings part 4: switches and the volume of the device settings screen are read from the camera, changed by the user and read back changed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SettingScreenJobsTest {
    @BeforeClass
    public static void startCloud() {
        System.setProperty("velravik.cloud.url", standin.cloud.CloudStandIn.start());
    }

    static void await(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (cond.call()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    static void settle() throws Exception {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        // a click's debounce is lifted by a task on the main looper; one left over from the last test must not drop this test's clicks
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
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

    static SettingActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(host, "cam-1");
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        settle();
        return s;
    }

    /** Switches a toggle and checks that a freshly opened screen shows it switched. */
    static void switchAndReadBack(int id) throws Exception {
        SettingActivity first = open();
        CompoundButton toggle = first.findViewById(id);
        final boolean was = toggle.isChecked();
        toggle.setChecked(!was);
        settle();
        final SettingActivity again = open();
        await(() -> ((CompoundButton) again.findViewById(id)).isChecked() == !was);
    }

    @Test
    public void cameraIsSwitchedAndReadBack() throws Exception {
        switchAndReadBack(R.id.toggle_device_carema);
    }

    @Test
    public void statusLightIsSwitchedAndReadBack() throws Exception {
        switchAndReadBack(R.id.velravik_setting_led_stb);
    }

    @Test
    public void volumeIsDraggedAndReadBack() throws Exception {
        final SettingActivity s = open();
        await(() -> s.findViewById(R.id.dev_volume_text).isShown());
        final String before = ((TextView) s.findViewById(R.id.dev_volume_text)).getText().toString();
        s.findViewById(R.id.dev_volume_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        View bar = d.findViewById(R.id.seek_bar);
        long t = android.os.SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, bar.getWidth() * 0.25f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, bar.getWidth() * 0.25f, y, 0));
        final String picked = ((TextView) d.findViewById(R.id.tv_volume)).getText().toString();
        assertNotEquals(before, picked);
        settle();
        d.findViewById(R.id.velravik_setting_alarm_popup_ok).performClick();
        settle();
        final SettingActivity again = open();
        await(() -> again.findViewById(R.id.dev_volume_text).isShown() && picked.equals(((TextView) again.findViewById(R.id.dev_volume_text)).getText().toString()));
    }
}
