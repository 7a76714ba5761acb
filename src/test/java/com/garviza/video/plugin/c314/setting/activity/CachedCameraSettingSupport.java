package com.garviza.video.plugin.c314.setting.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** What the settings screens' tests share: the cloud stand-in, the SDK opened with camera cam-1 cached, and a wait. */
public abstract class CachedCameraSettingSupport {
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
    public void cacheCamera() {
        SdkManager.get().openSdk(RuntimeEnvironment.getApplication());
        Device d = new Device();
        d.setDeviceId("cam-1");
        d.setDeviceType(DeviceType.values()[0]);
        d.setFeatures(new java.util.HashSet<>());
        d.setProductTypes(new java.util.ArrayList<>(java.util.Arrays.asList(com.velravik.sdk.platform.constant.device.ProductType.IPC)));
        d.setOnlineType(OnlineType.ONLINE);
        d.setProductCode("113J");
        DeviceCache.getInstance().putDevice(d);
    }

    @After
    public void tearDown() {
        com.velravik.sdk.Velravik.get().destroy();
    }
}
