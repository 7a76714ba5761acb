package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.FlightStatusRequest;
import com.velravik.sdk.device.service.response.FlightStatusResponse;
import com.velravik.sdk.device.service.cmd.flight.FlightStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native FlightStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(FlightStatus.class)
public class ShadowFlightStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, FlightStatusRequest request, FlightStatusResponse response) {
        return FakeCamera.get().command("FlightStatus", deviceInfo, request, response);
    }
}
