/*
 * Calls RemoteControlService through the same AIDL interface the host uses. setUp saves a
 * signed-in user and registers the host's HostRemoteControlService binder, so a bind to that
 * component resolves. It then starts the plug-in service and wraps its binder as
 * IPluginRemoteControlInterface. Each test sends a JSON string naming a functionName, and the
 * callback from recorder appends "success code" or "failure code" to answers, which the tests poll
 * with await. Devices and messages are seeded into the CloudStandIn state, and started activities
 * are read from the application's shadow.
 */
package com.zendanor.video.remote;

import static com.velravik.sdk.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.garviza.config.PluginConfig;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.google.gson.JsonObject;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;
import com.huawei.smarthome.plugin.communicate.IPluginRemoteControlInterface;
import com.huawei.smarthome.plugin.communicate.IRemoteControlCallback;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.zendanor.video.CloudStandInSupport;
import com.zendanor.video.agreement.TosPresenterImpl;
import com.zendanor.video.config2.ConfigStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.cloud.CloudStandIn;

/**
 * The plug-in's remote control service as the host calls it: unbinding a home device, and an
 * alarm message that opens the device's live screen at its messages.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlServiceTest extends CloudStandInSupport {
    private Application app;
    private RemoteControlService service;
    private IPluginRemoteControlInterface plugin;
    /**
     * Callback results in order of arrival; the tests poll it with await instead of reading it
     * right after the call.
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UserCache.getCache().saveUser("token-1", "user1", "", "uid-1", true, true);
        // the host's own service, which the plug-in binds for the host's codes
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, HostRemoteControlService.class),
                Robolectric.setupService(HostRemoteControlService.class).onBind(new Intent()));
        // the host binds the plug-in's service
        service = Robolectric.setupService(RemoteControlService.class);
        // The binder returned by onBind is wrapped as the host would wrap it, so each call takes
        // the interface's path into the service.
        plugin = IPluginRemoteControlInterface.Stub.asInterface(service.onBind(new Intent()));
    }

    /**
     * Adds an online IPC camera named Porch under the given id to the cloud state; device_owner 1
     * marks it as owned by the signed-in account.
     */
    private static void cloudDevice(String id) {
        JsonObject device = new JsonObject();
        device.addProperty("device_id", id);
        device.addProperty("like_name", "Porch");
        device.addProperty("online", 1);
        device.addProperty("class_code", ProductType.IPC.getType());
        // the signed-in account owns it
        device.addProperty("device_owner", 1);
        CloudStandIn.get().state().addDevice(device);
    }

    /**
     * Keeps only the code of each answer, so tests compare strings such as "success 2000"; message
     * and result are dropped.
     */
    private IRemoteControlCallback recorder() {
        return new IRemoteControlCallback.Stub() {
            @Override
            public void onFailure(int code, String message, String result) {
                answers.add("failure " + code);
            }

            @Override
            public void onSuccess(int code, String message, String result) {
                answers.add("success " + code);
            }
        };
    }

    @Test
    public void hostsDeleteOfAHomeDeviceUnbindsItInTheCloud() throws Exception {
        cloudDevice("del-cam");
        // deviceIds is a JSON array of strings, each an object pairing the cloud's device id
        // (vendorDeviceId) with the host's own id; the whole array is passed as a string inside
        // the call.
        JSONArray ids = new JSONArray().put(new JSONObject()
                .put("vendorDeviceId", "del-cam").put("deviceId", "hw-del").toString());
        JSONObject call = new JSONObject().put("functionName", "deleteHomeDevice")
                .put("accessId", "access-1").put("deviceIds", ids.toString());

        plugin.call(call.toString(), recorder());

        // The answer comes asynchronously; it must be success 2000, and del-cam must then be gone
        // from the cloud state.
        await(() -> !answers.isEmpty());
        assertEquals("success 2000", answers.get(0));
        assertNull(CloudStandIn.get().state().device("del-cam"));
    }

    @Test
    public void alarmMessageOpensTheDevicesLiveScreenAtItsMessages() throws Exception {
        cloudDevice("alarm-cam");
        // Cloud message 501 for alarm-cam; its msg_id matches the alarmId "501" sent in the call
        // below.
        JsonObject m = new JsonObject();
        m.addProperty("device_id", "alarm-cam");
        m.addProperty("msg_id", 501);
        m.addProperty("create_time", System.currentTimeMillis());
        m.addProperty("push_id", "push-501");
        m.addProperty("msg_type", 1);
        m.addProperty("chan_no", 1);
        m.addProperty("att_path", "alarm/501.jpg");
        CloudStandIn.get().state().addMessage(m);
        // Besides the device and alarm, the call carries the room name, room list and
        // invoke_intent that the started screen must pass on.
        JSONObject call = new JSONObject().put("functionName", "notifyPluginAlarmMessage")
                .put("uuid", "alarm-cam").put("messageType", "1").put("alarmId", "501")
                .put("deviceId", "hw-alarm").put("accessId", "access-1").put("sdkVersion", "10")
                .put("mac", "00:11").put("deviceName", "Porch").put("deviceRoomName", "Hall").put("role", "owner")
                .put("invoke_intent", "add_psp").put("roomList", new JSONArray().put("Hall").toString());
        // the host binds the service a second time, for another of its intents
        service.onBind(new Intent("second-binding"));

        // The call starts the screen from the application context, so the application's shadow,
        // not an activity's, holds its intent.
        plugin.call(call.toString(), recorder());
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SpecialVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("alarm-cam", next.getStringExtra("uuid"));
        assertEquals("Hall", next.getStringExtra("deviceRoomName"));
        assertEquals("add_psp", next.getStringExtra("invoke_intent"));
        // The need_to_messageActivity flag, read with default 0, must be 1 for the package after
        // the alarm.
        assertEquals(1, ConfigStore.getInstance(app).getIntForPackage("need_to_messageActivity", 0));
        // The service was bound twice before the call; three more seconds must pass with no second
        // screen for the same alarm.
        assertNoScreenWithin(3000, "one screen for one alarm");

        // once the service is gone, its receivers are too
        service.onDestroy();
        // The same alarm is sent as the to_alarm_message broadcast for the product series; after
        // onDestroy it must start nothing.
        app.sendBroadcast(new Intent("to_alarm_message-" + PluginConfig.productSeries)
                .putExtra("alarmId", "501").putExtra("messageType", "1"));
        assertNoScreenWithin(3000, "no screen from a destroyed service");
    }

    /**
     * Runs main-looper tasks every 20 ms for the given time, so work posted later than one idle is
     * still run, then asserts that no started activity is queued.
     */
    private void assertNoScreenWithin(long millis, String message) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(message, shadowOf(app).getNextStartedActivity());
    }

    /**
     * The host's voipCall asks for the device's terms first; with them agreed, the Haique host opens the incoming-call
     * screen itself (RemoteControlService.startVoipCall leaves it to that host), so the plug-in's service opens none.
     */
    @Test
    public void voipCallAsksForTheTermsAndLeavesTheRingToTheHaiqueHost() throws Exception {
        // devSn is given in upper case, while the terms are saved below under the lower-case
        // serial.
        JSONObject call = new JSONObject().put("functionName", "voipCall")
                .put("accessId", "access-1").put("devSn", "VOIP-CAM").put("devName", "Door");

        plugin.call(call.toString(), recorder());
        shadowOf(Looper.getMainLooper()).idle();
        // With no terms agreed, the call shows a toast naming the device "Door" and starts no
        // activity.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Door"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // the user agrees to the device's terms (the serial is kept in lower case)
        new TosPresenterImpl((deviceId, tosVersion, owner) -> {
        }).saveTermsVersion("voip-cam", true, "3");
        // Clears the first call's toast so the null check sees only toasts from the second call.
        ShadowToast.reset();
        plugin.call(call.toString(), recorder());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no terms prompt once agreed", ShadowToast.getTextOfLatestToast());
        // Even with terms agreed the plug-in's service starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
