/*
 * Sends a control request and a state request to one garage-door device back to back, each with
 * its own request id and its own Handler. It checks that each reply reaches the handler that asked
 * for it, with the matching result type and id. Handler only collects successes into a concurrent
 * list. Failures are dropped, so a failed request leaves its list empty.
 */
package com.velravik.sdk.iotdevice.func.garagedoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velravik.sdk.SdkTestSupport;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.iotdevice.func.garagedoor.result.BaseGarageDoorResult;
import com.velravik.sdk.iotdevice.func.garagedoor.result.ControlGarageDoorResult;
import com.velravik.sdk.iotdevice.func.garagedoor.result.GetGarageDoorStateResult;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A garage door's control and state requests, sent as extend data to the device and answered by its replies. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class GarageDoorFuncTest extends SdkTestSupport {
    @Test
    public void eachReplyReachesItsOwnRequest() throws Exception {
        SdkTestSupport.installAndSignIn();
        Device door = new Device();
        door.setDeviceId("door-1");
        door.setProductTypes(Collections.singletonList(ProductType.VISUAL_GARAGE_DOOR));
        // Replies may arrive off the test thread, so the lists allow adds and reads at the same
        // time.
        List<BaseGarageDoorResult> control = new CopyOnWriteArrayList<>();
        List<BaseGarageDoorResult> state = new CopyOnWriteArrayList<>();

        // Request ids 1 and 2 differ, so each result's getRequestId shows which request it
        // answers. A reply routed to the wrong handler fails the type or id asserts.
        Velravik.get().getIotDeviceService().getGarageDoorFunc(door).controlGarageDoor(1, new Handler(control));
        Velravik.get().getIotDeviceService().getGarageDoorFunc(door).getGarageDoorState(2, new Handler(state));
        // The wait ends once both lists hold at least one result; the order the replies arrive in
        // does not matter.
        SdkTestSupport.await(() -> !control.isEmpty() && !state.isEmpty());

        assertTrue(control.get(0) instanceof ControlGarageDoorResult);
        assertEquals(1, control.get(0).getRequestId());
        assertTrue(state.get(0) instanceof GetGarageDoorStateResult);
        assertEquals(2, state.get(0).getRequestId());
    }

    /**
     * Adds each successful result to the list it was given, so the test can inspect what arrived.
     */
    private static final class Handler implements GarageDoorFunc.GarageDoorHandler {
        private final List<BaseGarageDoorResult> results;

        Handler(List<BaseGarageDoorResult> results) {
            this.results = results;
        }

        @Override
        public void onSuccess(BaseGarageDoorResult result) {
            results.add(result);
        }

        /**
         * Failures are ignored, so the list stays empty.
         */
        @Override
        public void onFailed(int errorNo) {
        }
    }
}
