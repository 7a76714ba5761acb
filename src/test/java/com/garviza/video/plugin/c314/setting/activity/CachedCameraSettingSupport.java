package com.garviza.video.plugin.c314.setting.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.device.setting.HouseGuardSettingActivity;
import com.garviza.video.plugin.device.setting.SettingActivity;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.IoWork;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * What the settings screens' tests share: the cloud stand-in, the SDK opened with camera cam-1 (an IPC) cached, clicks
 * let through, and the waits for the main looper.
 */
public abstract class CachedCameraSettingSupport {
    private final String productCode;
    private final boolean online;

    /** Camera cam-1 is cached without a product code or online state. */
    protected CachedCameraSettingSupport() {
        this(null, false);
    }

    /** Camera cam-1 is cached with this product code (none if null), and online if asked. */
    protected CachedCameraSettingSupport(String productCode, boolean online) {
        this.productCode = productCode;
        this.online = online;
    }

    @BeforeClass
    public static void startCloud() {
        System.setProperty("velravik.cloud.url", standin.cloud.CloudStandIn.start());
    }

    /** Runs the main looper until the condition holds, without moving its clock; fails after 60 s. */
    protected static void await(Callable<Boolean> cond) throws Exception {
        await(cond, null);
    }

    /** Runs the main looper until the condition holds, its clock moved 20 ms a round (tasks posted for later run); fails after 60 s. */
    protected static void awaitTicking(Callable<Boolean> cond) throws Exception {
        await(cond, Duration.ofMillis(20));
    }

    private static void await(Callable<Boolean> cond, Duration tick) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            if (tick == null) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(tick);
            }
            if (cond.call()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /**
     * Lets the device's answers come in: runs the main looper until no work that the screens started on the I/O
     * threads (the device's and the cloud's calls) is left and nothing they posted back is waiting; fails after 60 s.
     */
    protected static void settle() throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while ((!IoWork.done() || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        if (!IoWork.done()) {
            fail("the device's answers did not come in");
        }
    }

    /** The view (a row's value or mark) shows at the end of that row, inside it. */
    protected static boolean showsAtRowEnd(Activity a, int row, int view) {
        Rect r = new Rect();
        Rect v = new Rect();
        return a.findViewById(view).isShown() && a.findViewById(row).getGlobalVisibleRect(r)
                && a.findViewById(view).getGlobalVisibleRect(v) && r.contains(v) && v.left > r.centerX();
    }

    /** Opens the device settings screen as the program does (for a result). */
    protected static SettingActivity openDeviceSettings() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(host, "cam-1");
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SettingActivity.class, started).setup().get();
    }

    /** Opens the alarm plan screen as the user does: security settings, house guard, its time plan. */
    protected static HouseGuardTimePlanActivity openAlarmPlan() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SecuritySettingActivity.launch(host, "cam-1");
        SecuritySettingActivity security = Robolectric.buildActivity(SecuritySettingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        security.findViewById(R.id.s2_security_house_guard_item).performClick();
        final HouseGuardSettingActivity guard = Robolectric.buildActivity(HouseGuardSettingActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        final Intent[] next = new Intent[1];
        await(() -> {
            guard.findViewById(R.id.house_guard_time_plan_rl).performClick();
            next[0] = shadowOf(guard).getNextStartedActivity();
            return next[0] != null;
        });
        return Robolectric.buildActivity(HouseGuardTimePlanActivity.class, next[0]).setup().get();
    }

    @Before
    public void cacheCamera() throws Exception {
        IoWork.count();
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
        if (online) {
            d.setOnlineType(OnlineType.ONLINE);
        }
        if (productCode != null) {
            d.setProductCode(productCode);
        }
        DeviceCache.getInstance().putDevice(d);
    }

    @After
    public void tearDown() {
        com.velravik.sdk.Velravik.get().destroy();
    }
}
