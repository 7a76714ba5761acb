package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetEventRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.smarthome.SetEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetEvent command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetEvent.class)
public class ShadowSetEvent {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetEventRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetEvent", deviceInfo, request, response);
    }
}
