/*
 * Carries the client type and device id of an IoT firmware upgrade, with a compatible-upgrade flag
 * and version and an audio-upgrade flag and audio id.
 */
package com.velravik.sdk.romupgrade.iot;

import com.velravik.sdk.platform.base.V5BaseRequest;

/**
 * v5 "RomUpdate": orders an IoT device to upgrade its firmware.
 */
public class IoTRomUpdateRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int client_type;
        public String device_id;
        public boolean is_compatible_upd;
        public String compatible_version;
        public boolean is_audio_upd;
        public String audio_id;
    }

    /**
     * Each argument is copied into the body unchecked, so the compatible version and audio id are
     * sent even when their flags are false.
     */
    public IoTRomUpdateRequest(int clientType, String deviceId, boolean isCompatibleUpd, String compatibleVersion, boolean isAudioUpd, String audioId) {
        super("RomUpdate");
        body.client_type = clientType;
        body.device_id = deviceId;
        body.is_compatible_upd = isCompatibleUpd;
        body.compatible_version = compatibleVersion;
        body.is_audio_upd = isAudioUpd;
        body.audio_id = audioId;
    }
}
