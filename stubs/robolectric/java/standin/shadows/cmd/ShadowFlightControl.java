package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.FlightControlRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.flight.FlightControl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native FlightControl command of the device SDK library: the camera stand-in answers it.
 */
@Implements(FlightControl.class)
public class ShadowFlightControl {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, FlightControlRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("FlightControl", deviceInfo, request, response);
    }
}
