package com.garviza.video.plugin.c314.setting.sd_manage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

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

/** Settings part 3: the camera's SD record plan is listed, switched off by the user (confirmed) and listed off again. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SdRecordPlanSwitchTest {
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

    /** Opens the SD screen as the program does and returns the switch of its first plan row. */
    static CompoundButton firstPlanSwitch() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SdManageActivity.start(host, "cam-1");
        Intent started = shadowOf(host).getNextStartedActivity();
        SdManageActivity manage = Robolectric.buildActivity(SdManageActivity.class, started).setup().get();
        final ListView list = manage.findViewById(R.id.velravik_setting_sd_manage_list_lv);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        return row.findViewById(R.id.sd_manage_toggle);
    }

    @Test
    public void planSwitchedOffIsSavedAndListedOff() throws Exception {
        CompoundButton toggle = firstPlanSwitch();
        assertTrue(toggle.isChecked());
        toggle.setChecked(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(firstPlanSwitch().isChecked());
    }
}
