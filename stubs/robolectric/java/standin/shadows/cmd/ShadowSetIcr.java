package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetIcrRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetIcr;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetIcr command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetIcr.class)
public class ShadowSetIcr {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetIcrRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetIcr", deviceInfo, request, response);
    }
}
