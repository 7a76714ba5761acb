/*
 * Builds a CheckDeviceRom request for several devices at once. It takes an int rom_type and
 * rom_channel, with app_id passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.romupdate;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class CheckDeviceRomRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        /**
         * The caller's list is kept by reference. A null argument leaves device_id_list null.
         */
        public List<String> device_id_list;
        public int rom_channel;
        public int rom_type;
    }

    public CheckDeviceRomRequest(int app_id, List<String> device_id_list, int rom_type, int rom_channel) {
        super("CheckDeviceRom", app_id);
        body.device_id_list = device_id_list;
        body.rom_type = rom_type;
        body.rom_channel = rom_channel;
    }
}
