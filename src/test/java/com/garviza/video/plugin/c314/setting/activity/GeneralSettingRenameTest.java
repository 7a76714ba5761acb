/*
 * Drives the plug-in through one path for a single camera. The live screen is launched, then the
 * host delivers an alarm notification for that camera over the remote-control binder, and then the
 * general settings screen renames it. The alarm step passes only after the application has sent a
 * broadcast with the action that reused() looks for. The rename step types the new name into the
 * dialog and waits until both the cloud device record and the settings row show it.
 * LiveJobsSupport.DEVICE is the id that ties together the live screen, the stored cloud message
 * and the settings screen.
 */
package com.garviza.video.plugin.c314.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.google.gson.JsonObject;
import com.huawei.smarthome.plugin.communicate.IPluginRemoteControlInterface;
import com.huawei.smarthome.plugin.communicate.IRemoteControlCallback;
import com.zendanor.video.remote.RemoteControlService;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import standin.cloud.CloudStandIn;

/**
 * Settings part 2: the owner opens the camera from the host, taps the host's alarm notification of the same camera
 * (the running live screen is reused) and renames the camera from the general settings; the account on the cloud keeps the new name.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralSettingRenameTest extends LiveJobsSupport {
    @Test
    public void deviceIsRenamedFromGeneralSettingsOnTheAccount() throws Exception {
        LiveJobsSupport.launchLive();
        alarmMessageFromTheHost();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric records the intent that start() fires from the host instead of running it,
        // so getNextStartedActivity takes that intent and the settings screen is built from it.
        GeneralSettingActivity.start(host, LiveJobsSupport.DEVICE);
        final GeneralSettingActivity general = Robolectric.buildActivity(GeneralSettingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Before the rename the row shows Hall, the same name the alarm call passes as deviceName.
        assertEquals("Hall", nameShown(general));

        general.findViewById(R.id.item_device_name).performClick();
        // Running the main looper lets the dialog opened by the click be shown before
        // getLatestDialog looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Porch");
        dialog.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();

        // Both names are awaited together because the cloud write and the on-screen update need
        // not finish at the same moment; the asserts after it make a timeout fail with the actual
        // values.
        LiveJobsSupport.waitFor(() -> "Porch".equals(cloudName()) && "Porch".equals(nameShown(general)));
        assertEquals("Porch", cloudName());
        assertEquals("Porch", nameShown(general));
    }

    /** The camera's name on the account, which the Haique host's plug-in renames on the cloud. */
    private static String cloudName() {
        // Reads the like_name field of the device's JSON record in CloudStandIn's state; if the
        // field is missing, get returns null and getAsString throws a NullPointerException.
        return CloudStandIn.get().state().device(LiveJobsSupport.DEVICE).get("like_name").getAsString();
    }

    /** The host hands the plug-in an alarm message of the camera on screen, as its notification does. */
    private static void alarmMessageFromTheHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject m = new JsonObject();
        m.addProperty("device_id", LiveJobsSupport.DEVICE);
        m.addProperty("msg_id", 601);
        m.addProperty("create_time", System.currentTimeMillis());
        m.addProperty("push_id", "push-601");
        m.addProperty("msg_type", 1);
        m.addProperty("chan_no", 1);
        m.addProperty("att_path", "alarm/601.jpg");
        // The message with msg_id 601 is stored first, so the alarmId "601" in the call below
        // matches a message the cloud holds for this device.
        CloudStandIn.get().state().addMessage(m);
        // onBind returns the service's binder, and asInterface wraps it as the call interface the
        // host uses.
        IPluginRemoteControlInterface plugin = IPluginRemoteControlInterface.Stub.asInterface(
                Robolectric.setupService(RemoteControlService.class).onBind(new Intent()));
        // The whole request is one JSON string in which functionName selects
        // notifyPluginAlarmMessage; roomList is itself a JSON array serialised to a string inside
        // the outer object.
        plugin.call(new JSONObject().put("functionName", "notifyPluginAlarmMessage")
                .put("uuid", LiveJobsSupport.DEVICE).put("messageType", "1").put("alarmId", "601")
                .put("deviceId", LiveJobsSupport.DEVICE).put("accessId", "access-1").put("sdkVersion", "10")
                .put("mac", "00:11").put("deviceName", "Hall").put("role", "owner")
                .put("invoke_intent", "").put("roomList", new JSONArray().put("Hall").toString()).toString(),
                new IRemoteControlCallback.Stub() {
                    // Both callbacks ignore the result, because the call is judged by the
                    // broadcast it leads to and not by the callback.
                    @Override
                    public void onFailure(int code, String message, String result) {
                    }

                    @Override
                    public void onSuccess(int code, String message, String result) {
                    }
                });
        // The assertTrue after the wait reports the failure with a message if the broadcast never
        // arrived.
        LiveJobsSupport.waitFor(() -> reused(app));
        assertTrue("the running live screen is reused", reused(app));
    }

    private static boolean reused(Application app) {
        // Scans every broadcast the application has sent during the test; one broadcast with this
        // action is enough, however many others were sent.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("to_other_activity-hq8c25k".equals(i.getAction())) {
                return true;
            }
        }
        return false;
    }

    private static String nameShown(GeneralSettingActivity general) {
        return ((TextView) general.findViewById(R.id.item_device_name).findViewById(R.id.normal_status_text))
                .getText().toString();
    }
}
