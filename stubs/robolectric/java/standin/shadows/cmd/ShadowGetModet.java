package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetModetRequest;
import com.velravik.sdk.device.service.response.GetModetResponse;
import com.velravik.sdk.device.service.cmd.ring.GetModet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetModet command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetModet.class)
public class ShadowGetModet {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetModetRequest request, GetModetResponse response) {
        return FakeCamera.get().command("GetModet", deviceInfo, request, response);
    }
}
