package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.DrawPanoramicRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.DrawPanoramic;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native DrawPanoramic command of the device SDK library: the camera stand-in answers it.
 */
@Implements(DrawPanoramic.class)
public class ShadowDrawPanoramic {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, DrawPanoramicRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("DrawPanoramic", deviceInfo, request, response);
    }
}
