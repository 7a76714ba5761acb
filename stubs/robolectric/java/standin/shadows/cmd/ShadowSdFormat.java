package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SdFormatRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SdFormat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SdFormat command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SdFormat.class)
public class ShadowSdFormat {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SdFormatRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SdFormat", deviceInfo, request, response);
    }
}
