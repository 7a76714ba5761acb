package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetLayoutRequest;
import com.velravik.sdk.device.service.response.GetLayoutResponse;
import com.velravik.sdk.device.service.cmd.psp.GetLayout;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetLayout command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetLayout.class)
public class ShadowGetLayout {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetLayoutRequest request, GetLayoutResponse response) {
        return FakeCamera.get().command("GetLayout", deviceInfo, request, response);
    }
}
