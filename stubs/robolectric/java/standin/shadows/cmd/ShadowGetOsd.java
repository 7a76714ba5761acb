package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetOsdRequest;
import com.velravik.sdk.device.service.response.GetOsdResponse;
import com.velravik.sdk.device.service.cmd.GetOsd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetOsd command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetOsd.class)
public class ShadowGetOsd {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetOsdRequest request, GetOsdResponse response) {
        return FakeCamera.get().command("GetOsd", deviceInfo, request, response);
    }
}
