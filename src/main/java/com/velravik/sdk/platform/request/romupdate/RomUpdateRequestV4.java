/*
 * Builds a RomUpdate request for one device. The body holds the target rom_version, its download
 * URL and two boolean flags, and app_id is passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.romupdate;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class RomUpdateRequestV4 extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public boolean force_update;
        public boolean rom_check_sum;
        public String rom_download_url;
        public String rom_version;
    }

    /**
     * The parameters follow a different order from the fields. Because force_update and
     * rom_check_sum are both boolean, swapping them still compiles, so callers must follow this
     * exact order.
     */
    public RomUpdateRequestV4(int app_id, String device_id, boolean force_update, String rom_version, boolean rom_check_sum, String rom_download_url) {
        super("RomUpdate", app_id);
        body.device_id = device_id;
        body.force_update = force_update;
        body.rom_version = rom_version;
        body.rom_check_sum = rom_check_sum;
        body.rom_download_url = rom_download_url;
    }
}
