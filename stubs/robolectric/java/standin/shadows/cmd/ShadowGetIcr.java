package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetIcrRequest;
import com.velravik.sdk.device.service.response.GetIcrResponse;
import com.velravik.sdk.device.service.cmd.GetIcr;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetIcr command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetIcr.class)
public class ShadowGetIcr {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetIcrRequest request, GetIcrResponse response) {
        return FakeCamera.get().command("GetIcr", deviceInfo, request, response);
    }
}
