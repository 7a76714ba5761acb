/*
 * Holds the platform's answer to SetLocation, whose body carries the location id;
 * getRelateRequestClass ties it to SetLocationRequestV5.
 */
package com.velravik.sdk.location;

import com.velravik.sdk.platform.base.BaseResponse;

/**
 * Answer of "SetLocation".
 */
public class SetLocationResponseV5 extends BaseResponse {
    public Body body;

    public static class Body {
        public int location_id;
    }

    @Override
    public Class getRelateRequestClass() {
        return SetLocationRequestV5.class;
    }
}
