/*
 * Builds a ListHomeArea request via the name-only base constructor; Body has no fields.
 */
package com.velravik.sdk.platform.request.home;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class ListHomeAreaRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public ListHomeAreaRequest() {
        super("ListHomeArea");
    }
}
