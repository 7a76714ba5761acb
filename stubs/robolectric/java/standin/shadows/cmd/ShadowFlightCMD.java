package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.FlightCMDRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.flight.FlightCMD;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native FlightCMD command of the device SDK library: the camera stand-in answers it.
 */
@Implements(FlightCMD.class)
public class ShadowFlightCMD {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, FlightCMDRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("FlightCMD", deviceInfo, request, response);
    }
}
