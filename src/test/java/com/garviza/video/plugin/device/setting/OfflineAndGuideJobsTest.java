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
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;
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

/** Settings part 4: the offline settings screen shows the name the user gives the device; the user guide opens the guide page of the device's series. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class OfflineAndGuideJobsTest {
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
        d.setProductCode("113GA1");
        d.setOnlineType(com.velravik.sdk.platform.constant.device.OnlineType.ONLINE);
        d.setProductTypes(new java.util.ArrayList<>(java.util.Arrays.asList(com.velravik.sdk.platform.constant.device.ProductType.IPC)));
        DeviceCache.getInstance().putDevice(d);
    }

    @After
    public void tearDown() {
        com.velravik.sdk.Velravik.get().destroy();
    }

    @Test
    public void offlineSettingsShowTheNewName() throws Exception {
        android.app.Application a = RuntimeEnvironment.getApplication();
        com.huawei.smarthome.plugin.communicate.HostRemoteControlService svc = Robolectric.setupService(com.huawei.smarthome.plugin.communicate.HostRemoteControlService.class);
        Intent bind = new Intent().setClassName(a, "com.huawei.smarthome.plugin.communicate.HostRemoteControlService");
        shadowOf(a).setComponentNameAndServiceForBindServiceForIntent(bind, new android.content.ComponentName(a, com.huawei.smarthome.plugin.communicate.HostRemoteControlService.class), svc.onBind(bind));
        com.huawei.smarthome.plugin.communicate.HostRemoteControlService.putDevice("cam-1", "Old name", "Hall");
        app.VelravikApplication.getInstance().setDeviceGroup("cam-1");
        app.VelravikApplication.getInstance().setProductName("Old name");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OfflineSettingActivity.start(host);
        org.robolectric.android.controller.ActivityController<OfflineSettingActivity> offline = Robolectric.buildActivity(OfflineSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        assertEquals("Old name", ((TextView) offline.get().findViewById(R.id.tv_name_value)).getText().toString());
        offline.get().findViewById(R.id.name_rl).performClick();
        Intent toName = shadowOf(offline.get()).getNextStartedActivity();
        final com.zendanor.video.settings.DeviceNameActivity name = Robolectric.buildActivity(com.zendanor.video.settings.DeviceNameActivity.class, toName).setup().get();
        ((android.widget.EditText) name.findViewById(R.id.edt_rename)).setText("Porch");
        name.findViewById(R.id.save_btn).performClick();
        await(() -> name.isFinishing());
        offline.pause().resume();
        assertEquals("Porch", ((TextView) offline.get().findViewById(R.id.tv_name_value)).getText().toString());
    }

    @Test
    public void userGuideFromSettingsLoadsTheSeriesGuide() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(host, "cam-1");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.findViewById(R.id.dev_guide_rl).isShown());
        setting.findViewById(R.id.dev_guide_rl).performClick();
        Intent toGuide = shadowOf(setting).getNextStartedActivity();
        assertEquals(UserGuideActivity.class.getName(), toGuide.getComponent().getClassName());
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class, toGuide).setup().get();
        String url = shadowOf((android.webkit.WebView) guide.findViewById(R.id.webview)).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.contains("/hq3/index.html?lang="));
    }
}
