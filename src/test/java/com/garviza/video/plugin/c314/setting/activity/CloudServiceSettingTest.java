package com.garviza.video.plugin.c314.setting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garviza.video.plugin.R;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.cloud.util.PayServerCache;
import com.velravik.sdk.platform.cache.UserCache;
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

/** Settings part 2: the cloud-service settings open from the recording settings' cloud order page; the camera has no cloud service on the stand-in, so the cloud record switch is shown off and greyed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class CloudServiceSettingTest {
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

    @Test
    public void cloudServiceScreenShowsNoServiceOff() throws Exception {
        // the order page's pay server is this machine, so the page stays open
        PayServerCache c = PayServerCache.getInstance();
        c.setUrl("http://127.0.0.1:9");
        c.setPath("/Danapay/View/view");
        c.setVersion(2);
        c.setInitialized(true);
        UserCache.getCache().setHasSetAutoPay(true);
        UserCache.getCache().setAutoPay(false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingSettingActivity.start(host, "cam-1");
        RecordingSettingActivity recording = Robolectric.buildActivity(RecordingSettingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        recording.findViewById(R.id.s2_recording_cloud_rl).performClick();
        OrderDetailWebViewActivity order = Robolectric.buildActivity(OrderDetailWebViewActivity.class,
                shadowOf(recording).getNextStartedActivity()).setup().get();
        View settingIcon = order.findViewById(R.id.img_titlebar_right);
        assertEquals(View.VISIBLE, settingIcon.getVisibility());
        settingIcon.performClick();
        Intent next = shadowOf(order).getNextStartedActivity();
        final CloudServiceSettingActivity cloud = Robolectric.buildActivity(CloudServiceSettingActivity.class, next).setup().get();
        assertEquals("cam-1", cloud.deviceId);
        await(() -> !cloud.mCloudRecordItem.isEnabled());
        assertFalse(cloud.findViewById(R.id.delete_cloud_record_item).isEnabled());
    }
}
