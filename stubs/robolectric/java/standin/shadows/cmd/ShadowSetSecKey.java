package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetSecKeyRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.liyun.SetSecKey;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetSecKey command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetSecKey.class)
public class ShadowSetSecKey {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetSecKeyRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetSecKey", deviceInfo, request, response);
    }
}
