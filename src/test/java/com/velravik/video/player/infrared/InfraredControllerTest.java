/*
 * Drives InfraredController against a dynamic-proxy IrView that records each view call as its
 * method name plus first argument, for example "setLoading false". One test deletes an unknown
 * sub-device and waits for loading to end. The other adds a TV remote to a hub in the cloud, makes
 * the add-controller callback fail, and checks that the sub-device is removed again.
 */
package com.velravik.video.player.infrared;

import static com.velravik.sdk.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.video.player.irview.IrView;
import com.zendanor.video.CloudStandInSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.VelravikApplication;

/** The infrared remotes of a hub camera: deleting a sub-device in the cloud, and undoing an add that the host refuses. */
@RunWith(RobolectricTestRunner.class)
public class InfraredControllerTest extends CloudStandInSupport {
    /**
     * The controller writes to this list from whatever thread it calls the view on while await
     * reads it, so a concurrent list is used.
     */
    private final List<String> viewCalls = new CopyOnWriteArrayList<>();
    private InfraredController controller;

    @Before
    public void setUp() {
        // A signed-in user is cached first, so the controller's cloud calls have a user token to
        // send.
        UserCache.getCache().saveUser("token-1", "user1", "", "uid-1", true, true);
        controller = new InfraredController((IrView) Proxy.newProxyInstance(IrView.class.getClassLoader(),
                new Class<?>[]{IrView.class}, (proxy, method, args) -> {
                    // setLoading(false) is recorded as "setLoading false". A method with no
                    // arguments is recorded as its bare name, and only args[0] is kept.
                    viewCalls.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                }));
    }

    /**
     * Counts the hub's sub-devices by listing them from the cloud and taking the size of the raw
     * response body.
     */
    private static int subDevices(String hub) {
        return Velravik.get().getIotDeviceService().listInfraredSubDevices(1001, hub).toBlocking().first()
                .getOriginResponse().body.size();
    }

    @Test
    public void aFailedDeleteEndsLoading() throws Exception {
        // ir-unknown was never added, so the delete fails; the test only checks that loading is
        // ended afterwards.
        controller.deleteInfraredDevice(1001, "hub-cam", "ir-unknown");

        await(() -> viewCalls.contains("setLoading false"));
    }

    @Test
    public void aRemoteTheHostRefusesIsDeletedFromItsHub() throws Exception {
        VelravikApplication.getInstance().setSdkVersion("cam-1");
        String subId = Velravik.get().getIotDeviceService()
                .addInfraredSubDevice(1001, "hub-cam", "TV", ProductType.INFRARED_TV).toBlocking().first().getSubDeviceId();
        // Confirms the add landed, so the later count of 0 shows a delete and not an add that
        // never happened.
        assertEquals(1, subDevices("hub-cam"));

        // Calls the failure path directly, as if the host had refused the controller for the
        // sub-device just added.
        new AddIrControllerCallback(controller, "hub-cam", subId, "code-1").onFailure(-1, "unsupported function", "addIRController");

        await(() -> viewCalls.contains("setLoading false"));
        assertEquals("the refused remote is gone from its hub", 0, subDevices("hub-cam"));
    }
}
