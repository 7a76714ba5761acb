/*
 * Turns a SetLocation response into a result exposing the location id, which createBy copies out
 * once, from the constructor.
 */
package com.velravik.sdk.location;

import com.velravik.sdk.platform.base.PlatformApiResult;

/**
 * Result of "SetLocation".
 */
public class SetLocationResultV5 extends PlatformApiResult<SetLocationResponseV5> {
    private int locationId;

    public SetLocationResultV5(SetLocationResponseV5 response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SetLocationResponseV5 response) {
        // A null response, or one without a body, leaves locationId at its default of 0.
        if (response == null || response.body == null) {
            return;
        }
        locationId = response.body.location_id;
    }

    /**
     * The id the platform keeps the location under.
     */
    public int getLocationId() {
        return locationId;
    }
}
