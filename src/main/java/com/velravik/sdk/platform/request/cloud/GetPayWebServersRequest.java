/*
 * Builds a GetPayWebServers request; server_type and platform_type are plain ints copied into Body
 * unchecked.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetPayWebServersRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int platform_type;
        public int server_type;
    }

    /**
     * server_type comes before platform_type; both are int, so a swapped call still compiles.
     */
    public GetPayWebServersRequest(int dana_id, int server_type, int platform_type) {
        super("GetPayWebServers", dana_id);
        body.server_type = server_type;
        body.platform_type = platform_type;
    }
}
