package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetScreenShotRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.GetScreenShot;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetScreenShot command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetScreenShot.class)
public class ShadowGetScreenShot {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetScreenShotRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("GetScreenShot", deviceInfo, request, response);
    }
}
