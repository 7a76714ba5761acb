package com.garviza.video.plugin.setting.dvkit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.dvkit.DeviceDvKitManageActivity;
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

/** Settings part 4: the DV kit switch is read from the camera, switched by the user and read back; its guide pages move the dots. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class DvKitJobsTest {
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

    static int dot(Activity a, int id) {
        return shadowOf(((android.widget.ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dvKitIsSwitchedAndReadBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceDvKitManageActivity.start(host, "cam-1");
        Intent toKit = shadowOf(host).getNextStartedActivity();
        final DeviceDvKitManageActivity kit = Robolectric.buildActivity(DeviceDvKitManageActivity.class, toKit).setup().get();
        final CompoundButton sw = kit.findViewById(R.id.switchable_item_switch);
        await(() -> sw.isShown());
        assertFalse(sw.isChecked());
        sw.setChecked(true);
        settle();
        final DeviceDvKitManageActivity again = Robolectric.buildActivity(DeviceDvKitManageActivity.class, toKit).setup().get();
        await(() -> ((CompoundButton) again.findViewById(R.id.switchable_item_switch)).isShown()
            && ((CompoundButton) again.findViewById(R.id.switchable_item_switch)).isChecked());
    }

    @Test
    public void guidePagesMoveTheDots() throws Exception {
        // frames come when the clock moves, as on a device, so the guide's endless animation does not spin the looper
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceDvKitManageActivity.start(host, "cam-1");
        DeviceDvKitManageActivity kit = Robolectric.buildActivity(DeviceDvKitManageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(R.drawable.dot_indicator_blue_dot, dot(kit, R.id.dot_1));
        androidx.viewpager.widget.ViewPager pager = kit.findViewById(R.id.dvkit_pager);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(R.drawable.dot_indicator_blue_dot, dot(kit, R.id.dot_2));
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(R.drawable.dot_indicator_blue_dot, dot(kit, R.id.dot_3));
        assertEquals(R.drawable.dot_indicator_white_dot, dot(kit, R.id.dot_2));
    }
}
