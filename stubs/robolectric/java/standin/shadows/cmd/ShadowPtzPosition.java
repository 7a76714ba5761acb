package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.PtzPositionRequest;
import com.velravik.sdk.device.service.response.PtzPositionResponse;
import com.velravik.sdk.device.service.cmd.PtzPosition;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native PtzPosition command of the device SDK library: the camera stand-in answers it.
 */
@Implements(PtzPosition.class)
public class ShadowPtzPosition {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, PtzPositionRequest request, PtzPositionResponse response) {
        return FakeCamera.get().command("PtzPosition", deviceInfo, request, response);
    }
}
