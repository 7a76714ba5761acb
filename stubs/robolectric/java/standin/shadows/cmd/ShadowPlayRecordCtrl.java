package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.PlayRecordCtrlRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.PlayRecordCtrl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native PlayRecordCtrl command of the device SDK library: the camera stand-in answers it.
 */
@Implements(PlayRecordCtrl.class)
public class ShadowPlayRecordCtrl {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, PlayRecordCtrlRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("PlayRecordCtrl", deviceInfo, request, response);
    }
}
