/*
 * Checks how the device info loaded from the cloud at start shapes the live screen. The first test
 * adds a camera bound to another account to the cloud state, registers it with the host control
 * service and binds that service. It then launches through MainLiveVideoActivity into
 * SpecialVideoActivity, accepts the privacy dialog when it appears, and polls until a showing
 * dialog contains the no-permission text. The second test parses a device-info list reply and
 * checks that building the result stores the owner's third-party nickname as the cached alias.
 */
package com.zendanor.video.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.google.gson.JsonObject;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.v5.PlugDevStatus;
import com.velravik.sdk.platform.response.v5.deviceinfo.PlugGetDeviceInfoListResponse;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoListResult;
import com.zendanor.video.CloudStandInSupport;
import com.zendanor.video.agreement.PrivacyAlarmDialog;
import com.zendanor.video.device.activity.BasePluginLaunchActivity;
import com.zendanor.video.device.activity.hq8.MainLiveVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.cloud.CloudStandIn;

/**
 * The device info that the start loads from the cloud decides what the live screen may show: a
 * camera that another account has added gets the no-permission notice instead of its video.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoAtStartTest extends CloudStandInSupport {
    /**
     * Searches the view tree depth-first for a TextView whose text equals the given string
     * exactly, and returns false when nothing in the tree matches.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void cameraOfAnotherAccountGetsTheNoPermissionNotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject device = new JsonObject();
        device.addProperty("device_id", "other-cam");
        device.addProperty("like_name", "Gate");
        device.addProperty("online", 1);
        device.addProperty("class_code", ProductType.IPC.getType());
        // bound to another account, which owns it
        device.addProperty("band_status", PlugDevStatus.ISOTHER.ordinal() + 1);
        device.addProperty("device_owner", 0);
        device.addProperty("owner_name", "owner@example.com");
        CloudStandIn.get().state().addDevice(device);
        // The device is registered with the host's remote control service, and that service's
        // binder is made the result of binding its component, so the plug-in's bind reaches this
        // instance.
        HostRemoteControlService.putDevice("other-cam", "Gate", null);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, HostRemoteControlService.class),
                Robolectric.setupService(HostRemoteControlService.class).onBind(new Intent()));

        Bundle extras = new Bundle();
        extras.putString(BasePluginLaunchActivity.UUID, "other-cam");
        extras.putString(BasePluginLaunchActivity.DEVICE_NAME, "Gate");
        extras.putString(BasePluginLaunchActivity.USER_ID, "u-7");
        extras.putString(BasePluginLaunchActivity.USER_CONTROL, "token-7");
        extras.putInt(BasePluginLaunchActivity.GET_TYPE, 1);
        // The live screen is built from the Intent the launch activity started, which carries the
        // extras forwarded from this Bundle.
        Robolectric.buildActivity(MainLiveVideoActivity.class, new Intent().putExtras(extras)).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        SpecialVideoActivity live = Robolectric.buildActivity(SpecialVideoActivity.class, next).setup().get();

        String noPermission = app.getString(R.string.no_permission);
        long end = System.currentTimeMillis() + 60_000;
        boolean shown = false;
        // Each pass idles the main looper, then clicks OK on the privacy dialog if it is the
        // latest one showing, then checks whether the latest showing dialog contains the
        // no-permission text anywhere in its view tree.
        while (!shown && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof PrivacyAlarmDialog && dialog.isShowing()) {
                dialog.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
            }
            shown = dialog != null && dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), noPermission);
            Thread.sleep(50);
        }
        assertTrue(shown);
        // The cache holds the status read from band_status, which confirms that the notice comes
        // from the loaded device info.
        assertEquals(PlugDevStatus.ISOTHER, DeviceCache.getInstance().getDevice("other-cam").getPlugDevStatus());
        // The notice is shown as a dialog over the live screen, and the screen itself is not
        // finished.
        assertTrue(!live.isFinishing());
    }

    @Test
    public void ownersThirdPartyNicknameNamesTheOwner() {
        // The reply gives the owner both owner_like_name and a third-party account with its own
        // nick_name, and the expected alias is the third-party one, so it takes precedence.
        PlugGetDeviceInfoListResponse reply = new com.google.gson.Gson().fromJson("{\"body\":[{\"device_id\":\"shared-cam\","
                + "\"owner_like_name\":\"Ann\",\"owner_third_account\":[{\"account_type\":7,\"nick_name\":\"Annie\"}]}]}",
                PlugGetDeviceInfoListResponse.class);
        // Constructing the result is what writes the device into DeviceCache; the object itself is
        // not kept.
        new PlugGetDeviceInfoListResult(reply);
        assertEquals("Annie", DeviceCache.getInstance().getDevice("shared-cam").getOwnerAlias());
    }
}
