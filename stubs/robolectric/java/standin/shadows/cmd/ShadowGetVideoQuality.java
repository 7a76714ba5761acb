package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetVideoQualityRequest;
import com.velravik.sdk.device.service.response.GetVideoQualityResponse;
import com.velravik.sdk.device.service.cmd.GetVideoQuality;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetVideoQuality command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetVideoQuality.class)
public class ShadowGetVideoQuality {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetVideoQualityRequest request, GetVideoQualityResponse response) {
        return FakeCamera.get().command("GetVideoQuality", deviceInfo, request, response);
    }
}
