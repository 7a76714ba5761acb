package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetPspImageRequest;
import com.velravik.sdk.device.service.response.GetPspImageResponse;
import com.velravik.sdk.device.service.cmd.psp.GetPspImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetPspImage command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetPspImage.class)
public class ShadowGetPspImage {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetPspImageRequest request, GetPspImageResponse response) {
        return FakeCamera.get().command("GetPspImage", deviceInfo, request, response);
    }
}
