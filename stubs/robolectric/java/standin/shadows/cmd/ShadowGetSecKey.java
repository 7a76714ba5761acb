package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetSecKeyRequest;
import com.velravik.sdk.device.service.response.GetSecKeyResponse;
import com.velravik.sdk.device.service.cmd.liyun.GetSecKey;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetSecKey command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetSecKey.class)
public class ShadowGetSecKey {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetSecKeyRequest request, GetSecKeyResponse response) {
        return FakeCamera.get().command("GetSecKey", deviceInfo, request, response);
    }
}
