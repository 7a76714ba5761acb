/*
 * Runs the device list screen against the cloud state. Two cameras owned by the signed-in user are
 * added, and MainActivity is started the way a sign-in screen would start it. The test waits until
 * the list adapter holds both, then taps the second camera and checks the live screen's intent. A
 * second test points the cloud URL at an unreachable port and checks that a failed logout shows an
 * error rather than a message.
 */
package com.zendanor.video;

import static com.velravik.sdk.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.device.activity.MainLiveLandsVideoActivity;
import com.zendanor.video.devicelist.model.DeviceListModelImpl;
import com.zendanor.video.devicelist.presenter.DeviceListPresenterImpl;
import com.zendanor.video.devicelist.view.DeviceListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.cloud.CloudStandIn;

/**
 * The device list of the signed-in account (the screen a successful sign-in opens): the cloud's
 * cameras are listed and a tap opens the camera's live screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest extends CloudStandInSupport {
    /**
     * Adds one online camera in the cloud's device JSON, with class_code set to ProductType.IPC's
     * type.
     */
    private static void cloudCamera(String id, String name) {
        JsonObject device = new JsonObject();
        device.addProperty("device_id", id);
        device.addProperty("like_name", name);
        device.addProperty("online", 1);
        device.addProperty("class_code", ProductType.IPC.getType());
        // the signed-in account owns it
        device.addProperty("owner_name", "user1");
        CloudStandIn.get().state().addDevice(device);
    }

    @Test
    public void accountsCamerasAreListedAndATapOpensOne() throws Exception {
        // The cached user name matches the owner_name that cloudCamera sets, so both cameras
        // belong to this account.
        UserCache.getCache().saveUser("token-1", "user1", "", "uid-1", true, true);
        cloudCamera("list-cam-1", "Hall");
        cloudCamera("list-cam-2", "Yard");

        // A bare activity plays the caller, so the intent MainActivity.start fires can be read
        // from its shadow.
        Activity signIn = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.start(signIn);
        // The list activity is built from the intent that start produced, so whatever extras start
        // puts in reach it.
        MainActivity list = Robolectric.buildActivity(MainActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();

        // The adapter is filled asynchronously from the cloud's answer, so the test polls until it
        // exists and holds both cameras.
        await(() -> list.devList.getAdapter() != null && list.devList.getAdapter().getCount() == 2);
        // Confirms that a UserDeviceList request reached the cloud's request log.
        assertTrue(CloudStandIn.get().requestLog().stream().anyMatch(l -> l.endsWith(" UserDeviceList")));

        // The cloud's order is not assumed. If list-cam-2 is at index 1 it is tapped there,
        // otherwise at index 0; with devices [list-cam-1, list-cam-2] the tap goes to position 1.
        int yard = "list-cam-2".equals(list.devices.get(1).getDeviceId()) ? 1 : 0;
        // Position and id are both the chosen index, and the view argument is null.
        list.devList.performItemClick(null, yard, yard);
        Intent live = shadowOf(list).getNextStartedActivity();
        assertEquals(MainLiveLandsVideoActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("list-cam-2", live.getExtras().getString(MainLiveLandsVideoActivity.UUID_KEY));
    }

    @Test
    public void aLogoutThatFailsIsNotShownAsSuccess() throws Exception {
        UserCache.getCache().saveUser("token-1", "user1", "", "uid-1", true, true);
        List<String> shown = new CopyOnWriteArrayList<>();
        DeviceListView view = new DeviceListView() {
            public void showDevices(List<Device> devices) { }
            public void showLoadError() { }
            public void showEmpty() { }
            public void showLoading() { }
            public void hideLoading() { }
            public void showErrorMessage(String errorMessage) { shown.add("error"); }
            public void showMessage(String message) { shown.add(message); }
        };
        // the cloud cannot be reached
        String cloud = System.getProperty("velravik.cloud.url");
        // Port 1 on localhost is expected to refuse connections, so the logout request fails.
        System.setProperty("velravik.cloud.url", "http://127.0.0.1:1");
        try {
            new DeviceListPresenterImpl(view, new DeviceListModelImpl()).logout();
            // Waits for the first thing the view shows: an error is recorded as "error", and a
            // plain message as its own text.
            await(() -> !shown.isEmpty());
        } finally {
            System.setProperty("velravik.cloud.url", cloud);
        }
        // The first entry must be "error"; a message shown before any error fails here.
        assertEquals("error", shown.get(0));
    }
}
