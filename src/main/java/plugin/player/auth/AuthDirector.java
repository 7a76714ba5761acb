package plugin.player.auth;

import app.device.repo.DeviceRepository;
import app.repository.SessionRepository;
import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.huawei.remote.mediacontrol.MediaControlParam;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;

import java.util.Collections;
import java.util.List;

import rx.Single;

/**
 * Authorises the host's play requests: the host's access id gets the cloud token (one fetch at a
 * time, SessionRepository), and with it the device of the request is loaded from the cloud.
 */
public class AuthDirector {
    private static final String TAG = "AuthDirector";
    private final SessionRepository sessionRepository;
    private final DeviceRepository deviceRepository;

    public AuthDirector(SessionRepository sessionRepository, DeviceRepository deviceRepository) {
        this.sessionRepository = sessionRepository;
        this.deviceRepository = deviceRepository;
    }

    /**
     * Fails when the cloud knows no device of the request's id. The devices asked for are the host's list that the
     * live screen loaded, or the request's device alone where no screen loaded one (the debug screens).
     */
    public Single<Device> authAndGetDevice(String accessId, MediaControlParam param) {
        final String playerId = param.getThirdPartyDeviceId();
        Log.d(TAG, "authAndGetDevice: playerId=" + playerId);
        List<PlugDevInfo> devices = VelravikApplication.getInstance().getDeviceInfoList();
        if (devices == null || devices.isEmpty()) {
            PlugDevInfo device = new PlugDevInfo();
            device.setDevice_id(playerId);
            devices = Collections.singletonList(device);
        }
        final List<PlugDevInfo> asked = devices;
        return sessionRepository.getToken(accessId, playerId)
                .flatMap(token -> deviceRepository.getDevice(token, playerId, asked))
                .flatMap(device -> device != null ? Single.just(device)
                        : Single.<Device>error(new IllegalStateException("device not found, id=" + playerId)));
    }

    /**
     * A token fetch that this player started no longer holds the others back.
     */
    public void cancelByPlayerId(String playerId) {
        sessionRepository.resetRequestState(playerId);
    }

    public void reset() {
        sessionRepository.clearRequestingFlag();
    }
}
