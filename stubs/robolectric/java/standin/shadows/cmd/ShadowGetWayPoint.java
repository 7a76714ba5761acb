package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetWayPointRequest;
import com.velravik.sdk.device.service.response.GetWayPointResponse;
import com.velravik.sdk.device.service.cmd.flight.GetWayPoint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetWayPoint command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetWayPoint.class)
public class ShadowGetWayPoint {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetWayPointRequest request, GetWayPointResponse response) {
        return FakeCamera.get().command("GetWayPoint", deviceInfo, request, response);
    }
}
