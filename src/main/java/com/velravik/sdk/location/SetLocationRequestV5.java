/*
 * Builds the v5 SetLocation request: the name goes to V5BaseRequest and each argument is copied
 * into the matching body field.
 */
package com.velravik.sdk.location;

import com.velravik.sdk.platform.base.V5BaseRequest;

/**
 * v5 "SetLocation": stores the user's location (type, id, name and coordinates).
 */
public class SetLocationRequestV5 extends V5BaseRequest {
    /**
     * The initializer runs after super() and before the constructor body, so body already exists
     * when the assignments below run.
     */
    public Body body = new Body();

    public class Body {
        public int location_type;
        public int location_id;
        public String location_name;
        public double latitude;
        public double longitude;
    }

    public SetLocationRequestV5(int locationType, int locationId, String locationName, double latitude, double longitude) {
        super("SetLocation");
        body.location_type = locationType;
        body.location_id = locationId;
        body.location_name = locationName;
        body.latitude = latitude;
        body.longitude = longitude;
    }
}
