/*
 * Copies each visit point entry of the response body into a VisitPoint and keeps them, in body
 * order, in a list read through getVisitPoints.
 */
package com.velravik.sdk.platform.result.iotdevice;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.iotdevice.VisitPoint;
import com.velravik.sdk.platform.response.iotdevice.GetDeviceVisitPointResponse;

import java.util.ArrayList;
import java.util.List;

public class GetDeviceVisitPointResult extends PlatformApiResult<GetDeviceVisitPointResponse> {

    /**
     * Created once and refilled in place by createBy, so a caller holding the returned list sees
     * its contents change if createBy runs again.
     */
    List<VisitPoint> visitPoints = new ArrayList<>();

    public GetDeviceVisitPointResult(GetDeviceVisitPointResponse response) {
        super(response);
        createBy(response);
    }

    public List<VisitPoint> getVisitPoints() {
        return visitPoints;
    }

    @Override
    public void createBy(GetDeviceVisitPointResponse response) {
        // Clearing first keeps a repeated createBy from duplicating points; a null body leaves the
        // list empty rather than null.
        visitPoints.clear();
        List<GetDeviceVisitPointResponse.Body> body = response.body;
        if (body != null) {
            for (GetDeviceVisitPointResponse.Body visitPoint : body) {
                VisitPoint point = new VisitPoint();
                point.setPoint_id(visitPoint.point_id);
                point.setPoint_int_id(visitPoint.point_int_id);
                point.setName(visitPoint.name);
                point.setImage_url(visitPoint.image_url);
                point.setPosition(visitPoint.position);
                visitPoints.add(point);
            }
        }
    }

}
