package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetWayPointRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.flight.SetWayPoint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetWayPoint command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetWayPoint.class)
public class ShadowSetWayPoint {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetWayPointRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetWayPoint", deviceInfo, request, response);
    }
}
