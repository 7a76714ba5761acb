/*
 * Builds a SetDeviceVisitPoint request for one device and its list of VisitPoint entries. It uses
 * the V5BaseRequest constructor that takes only the operation name.
 */
package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.entity.iotdevice.VisitPoint;
import java.util.List;

public class SetDeviceVisitPointRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public List<VisitPoint> visit_points;
    }

    public SetDeviceVisitPointRequest(String device_id, List<VisitPoint> visit_points) {
        super("SetDeviceVisitPoint");
        body.device_id = device_id;
        // The caller's list is kept by reference. A null argument leaves visit_points null, and an
        // empty list is kept as empty.
        body.visit_points = visit_points;
    }
}
